/*
 * Builds a report of duplicate-policy records owned by one user whose letter status is '8' or '9'
 * and whose policyPrint is 'Y'. The constructor opens the three files and creates the keyed
 * rptcunw temp once, so each instance serves one makeReport call. makeReport fills temp through
 * searchRejectPass, copies it to the output file and then records status 1. Any exception
 * propagates from makeReport before a status is written.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

/**
  ทำงานค้นหาข้อมูลในการต่างๆของเอกสาร duppolicy@unwduplicatedpolicy
	<p>
	Step การทำงาน<br>
		1. เปิดเอกสาร duppolicy,duppolicyletter,duppolicyrbranch<br>
		2. สร้างเอกสาร rptcunw 12 Field<br>
		3. ทำการค้นหาข้อมูล ใน duppolicy ตาม userNo<br>
		4. อ่าน duppolicyletter ที่ตรงกับ registerNo<br>
		ถ้า dupPolicyStatus ตรงตามเงื่อนไข และ policyPrint เป็น Y จะเก็บลง rptcunw<br>
	<p>
	@param arg -&gt; String[],4,<br>
 									rptDot, fname, passReject, userNo<br>
*/
public class SearchRejectPassByFile implements UnwRpt {
	Mrecord dppol,dpletter,dprbranch;
	TempMasicFile  temp;


	/**
	 * เปิดไฟล์และสร้าง temp
	 * @throws Exception
	 */
	public SearchRejectPassByFile() throws Exception{

		this.dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
		this.dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
		this.dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
		System.out.println("can opens file  CFile.opens(duppolicy@unwduplicatedpolicy)");
		String field[] ={"statusDate","policyNo","tabian","senddate","branchBook","name","underwriter","branch","supplement","policyPrint","receiveType","receiveBranch"};
		int size[]={8,8,9,8,24,80,7,3,5,1,1,3};
		temp =new TempMasicFile("rptcunw",field,size);
		// Rows are keyed by status date then policy number, which sets the report's order.
		temp.keyField(true,true,new String[]{"statusDate","policyNo"});
		temp.buildTemp();
		System.out.println("success buildTemp()");
	}
	/* (non-Javadoc)
	 * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
	 */
	public void makeReport(String[] m)throws Exception{
		String rptdot= m[0];
		String fname = m[1];

			// m[2] selects the status and m[3] is the owner number.
			this.searchRejectPass(m[2],m[3]);
			System.out.println("End startSearch process! ");
			RteRpt.recToTemp(temp,fname);
			System.out.println("write temp --> complete");

			RteRpt.insertReportStatus(rptdot,fname,1);
			System.out.println("write status report --> complete");

	}
	
	/**
	 * ค้นหาข้อมูลของ การต่างๆของเอกสาร ที่ คนอนุมัติดู
	 * @param passReject -> "true" หา status 9, อื่นๆ หา status 8
	 * @param userNo
	 * @throws Exception
	 */
	private void searchRejectPass(String passReject,String userNo)throws Exception{
		int reject=0; // pass
		if("true".compareTo(passReject)==0){
			reject=1;		//reject
		}	
			System.out.println(" -> searchRejectPass -->");
			// Key 4 is searched with a user number; records for one user are contiguous, so the
			// loop breaks at the first record with a different userNo.
			dppol.start(4);
			boolean can=dppol.equal(userNo);
			while(can){
				if(userNo.compareTo(dppol.get("userNo"))!=0){
					break;
				}
				// Records with no letter are skipped; next must be called before continue or the
				// loop would repeat the same record.
				if(!dpletter.equal(dppol.get("registerNo")) ) {
					can =dppol.next();
					continue;	
				}
				// reject 0 matches status '8' and reject 1 (passReject "true") matches '9'; only
				// the first character is compared.
				if((reject==0)?(dpletter.get("dupPolicyStatus").charAt(0)=='8'):(dpletter.get("dupPolicyStatus").charAt(0)=='9')){
					
					if(dpletter.get("policyPrint").charAt(0)=='Y'){
						
						temp.set("statusDate",dpletter.get("dupPolicyStatusDate"));
						temp.set("policyNo",dppol.get("policyNo"));
						temp.set("tabian",dppol.get("registerNo"));
						temp.set("branchBook",dpletter.get("iletterNo"));
						temp.set("senddate",dpletter.get("sendDate"));
						// Prefix and first name are joined without a space and the last name
						// follows one space, so "A ", "B ", "C " becomes "AB C".
						String s = dppol.get("preName").trim()+dppol.get("firstName").trim()+" "+dppol.get("lastName").trim();
	
						temp.set("name",s);
						temp.set("underwriter",dppol.get("underwriter"));
						temp.set("branch",dpletter.get("sender"));
						temp.set("supplement",dppol.get("supplement"));
						temp.set("policyPrint",dpletter.get("policyPrint"));
						temp.set("receiveType",dpletter.get("receiveType"));
						// receiveBranch is written on both branches, so each inserted row sets all
						// twelve fields.
						if(dprbranch.equal(dppol.get("registerNo")) ){	
							temp.set("receiveBranch",dprbranch.get("receivedBranch"));
						}else{
							 temp.set("receiveBranch","");
						 }
						temp.insert();	
					}
					
				}//end if	

			 can=dppol.next();			
			}//end while
	}//end searchRejectPass
}
