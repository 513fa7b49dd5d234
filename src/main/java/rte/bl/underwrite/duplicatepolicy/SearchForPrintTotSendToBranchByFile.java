package rte.bl.underwrite.duplicatepolicy;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.HUtility;

/**
  ทำงานค้นหาข้อมูลในการต่างๆของเอกสาร duppolicy@unwduplicatedpolicy
	<p>
	Step การทำงาน<br>
		1. เปิดเอกสาร duppolicy,duppolicyletter,duppolicyrbranch<br>
		2. สร้างเอกสาร rptcunw 9 Field<br>
		3. ค้นหาทุกๆ record ใน duppolicy ของ userNo
		แล้วหาข้อมูล duppolicyletter ที่ตรงกับ registerNo<br>
		4. ถ้า receiveType เป็น 2 ให้เปรียบเทียบกับ duppolicyrbranch<br>
		ถ้าสาขาที่รับไม่ตรงกับผู้ส่ง จะเพิ่มอีก record สำหรับสาขาที่รับ
	<p>
	@param arg -&gt; String[],5,<br>
 									rptDot, fname, userNo, type ของสาขา, dupPolicyStatus ที่ต้องการ<br>
	     							type ของสาขา<br>
	     							0 -&gt; กรุงเทพ+ไม่มีตัวแทน<br>
    								1 -&gt; ตจว<br>
*/


public class SearchForPrintTotSendToBranchByFile implements UnwRpt {
	/**
	 * These records are opened once in the constructor and shared by every makeReport call on this
	 * instance.
	 */
	Mrecord dppol,dpletter,dprbranch;
	TempMasicFile  tmptot;


	/**
	 * เปิดไฟล์ที่ต้องใช้
	 * @throws Exception
	 */
	public SearchForPrintTotSendToBranchByFile()throws Exception{

		this.dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
		this.dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
		this.dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
		System.out.println("can opens All file success !!");
	}
	/* (non-Javadoc)
	 * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
	 */
	public void makeReport(String[] m)throws Exception{
		String rptdot= m[0];
		String fname = m[1];

			// m must hold at least five entries: rptDot, fname, userNo, branch type and the status
			// set.
			this.startSearch(m[2],m[3],m[4]);
			System.out.println("tmptot.size() = "+tmptot.fileSize());
			System.out.println("End startSearch process !");
			RteRpt.recToTemp(tmptot,fname);
			System.out.println("write Temp --> complete");

			// Status 1 is written only after the temp file has been written. An exception
			// propagates and no status is written.
			RteRpt.insertReportStatus(rptdot,fname,1);
			System.out.println("write status report --> complete");

	}
	
	/**
	 * ทำงานหาทุกๆ registerNo จาก ไฟล์ DPPOL 
	 * @param userNo
	 * @param branchType
	 * @param condiDup
	 * @throws Exception
	 */
	public void startSearch(String userNo,String branchType,String condiDup)throws Exception{
		// A non-numeric branchType throws here. Only 0 and 1 let checkBranchBeforeAdd accept
		// anything.
		int comi = Integer.parseInt(branchType);
		
		String field[]={"receiveType","outBook","policyNo","firstName","sdate","ownerBranch","receiveBranch","status","tabian"};
		int size[]={1,24,8,30,8,3,3,1,9};
		tmptot= new TempMasicFile("rptcunw",field,size);
		tmptot.keyField(true,true,new String[]{"outBook"});
		tmptot.buildTemp();
		
		// This is a full scan of dppol, and userNo is filtered by comparison, so every record is
		// read.
		boolean eof = dppol.first();
		while(eof){
			if(dppol.get("userNo").compareTo(userNo)==0){
			if(
					dpletter.equal(dppol.get("registerNo"))
					&& condiDup.indexOf(dpletter.get("dupPolicyStatus"))>=0
					&& dpletter.get("policyPrint").charAt(0)!='Y'
					&& dpletter.get("totalPrint").charAt(0)=='S'
				){
				// Default row: receiveType "1", with both ownerBranch and receiveBranch taken from
				// the letter's sender.
				tmptot.set("outBook",dpletter.get("oletterNo"));
				tmptot.set("policyNo",dppol.get("policyNo"));
				tmptot.set("firstName",dppol.get("firstName"));
				tmptot.set("sdate",dpletter.get("replyDate"));
				tmptot.set("tabian",dpletter.get("registerNo"));
	    	  	tmptot.set("ownerBranch",dpletter.get("sender"));
				tmptot.set("receiveBranch",dpletter.get("sender"));
	    	  	tmptot.set("receiveType","1");
	    	  	tmptot.set("status",dpletter.get("dupPolicyStatus"));
	    	  	// When another branch receives the document, the sender row is stored with
	    	  	// receiveType "2". The same row buffer is then reused for the receiving branch
	    	  	// with its own oletterNo.
	    	  	if(
	    	  			dpletter.get("receiveType").charAt(0)=='2'
	    	  			&& dprbranch.equal(dppol.get("registerNo"))
	    	  			&& dprbranch.get("receivedBranch").compareTo(dpletter.get("sender"))!=0
	    	  		){

	    	  		tmptot.set("receiveType","2");
	    	  		// The branch filter is bypassed when condiDup is a substring of "BD", such as
	    	  		// "B", "D" or "BD". Status '8' never produces the sender row.
	    	  		if(
	    	  				("BD".indexOf(condiDup)>=0
	    	  						|| checkBranchBeforeAdd(comi,tmptot.get("receiveBranch")) )
	    	  				&& dpletter.get("dupPolicyStatus").charAt(0)!='8'
	    	  			)
	    	  		{tmptot.insert();  }

	    	  		tmptot.set("receiveBranch",dprbranch.get("receivedBranch"));
					tmptot.set("receiveType","1");
					tmptot.set("outBook",dprbranch.get("oletterNo"));
	    	  	}//end if

	    	  	// receiveBranch is now the receiving branch if the block above rewrote it.
	    	  	if(
	    	  			"BD".indexOf(condiDup)>=0
	    	  			|| checkBranchBeforeAdd(comi,tmptot.get("receiveBranch"))
	    	  	  )
	    	  	{tmptot.insert();  }

		 }//end if

	    }//end if


			eof= dppol.next();
		}//end while

	}
	/**
	 * Three-character branch codes counted as having no sales agent.
	 */
	String no_agent[]={"812","813","814","815","816","817"};
	/**
	 * ถ้าต้องการ เฉพาะ กรุงเทพ ให้ใส่ type = 0<br>
	 * ถ้าต้องการ เฉพาะ ตจว ให้ใส่ type = 1<br>
	 * @param type
	 * @param front
	 */
	public boolean checkBranchBeforeAdd(int type, String front){
		// Type 0 keeps metro or no-agent branches. Type 1 keeps branches that are neither. Any
		// other type rejects every branch.
		if(type==0){
			if(HUtility.isMetro(front)||noAgentBranch(front)) return true;
		}else if(type==1){
			if((!HUtility.isMetro(front))&&!noAgentBranch(front)) return true;
		}
		return false;
	}
	/**
	 * check ว่า branch นี้เป็นสาขาที่ไม่มีตัวแทนการขาย
	 * @param branch
	 */
	boolean noAgentBranch(String branch){
		// This is an exact string match, so codes with padding or of another length never match.
		for(int i=0;i<no_agent.length ;i++){
			if(no_agent[i].compareTo(branch)==0)
				return true;
		}
		return false;
	}
}
