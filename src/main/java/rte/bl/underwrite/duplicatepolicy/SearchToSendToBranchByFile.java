/*
 * Builds a temporary report of duplicate-policy letters to be sent to branches for one user
 * number, then marks the report as done. The constructor opens the policy, letter and
 * receiving-branch files. makeReport runs searchToSendToBranch, which creates the temp file and
 * walks the policy index, calling addToTempSendToBranch for each letter that passes the status and
 * print checks. That method fills the shared temp record from the current dppol and dpletter
 * positions, so it must only run while both are positioned on matching records. Branch codes met
 * along the way are collected, sorted and without duplicates, in trbranch.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchToSendToBranchByFile implements UnwRpt {

	/**
	 * These cursors are shared between the search loop and addToTempSendToBranch, and their
	 * current positions carry the data from one to the other.
	 */
	Mrecord dppol,dpletter,dprbranch;
	TempMasicFile tempforsbranch;
	/**
	 * Sorted list of distinct branch codes, recreated on each search and filled only through
	 * addToVector.
	 */
	Vector trbranch;

	public SearchToSendToBranchByFile( ) throws Exception {
		dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
		dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
		dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
		System.out.println("can opens file success !!");
	}

	/**
	 * param[0] is the report code, param[1] the report date and param[2] the user number. The temp
	 * file exists only after the search has run, so recToTemp must follow it.
	 */
	public void makeReport( String[] param) throws Exception {
		String reportCode = param[0];
		String reportDate = param[1];

		searchToSendToBranch( param[2] );
		System.out.println("End startSearch process! ");

		RteRpt.recToTemp( tempforsbranch, reportDate );
		System.out.println("write temp --> complete");

		RteRpt.insertReportStatus( reportCode, reportDate, 1 );
		System.out.println("write status report --> complete");
	}

	private void searchToSendToBranch(String userNo) throws Exception{
		String[] f = {"branch","sdate","policyNo","name","book","sendDate",
								"rgPrint","remark",
								"receiveType","tabian","ownerBranch","receiveBranch","status","loanstatus"};
		// Widths line up by position with the names in f: for example name is 80 wide and tabian
		// is 9.
		int[] l = {3,8,8,80,24,8,1,1,1,9,3,3,1,1};
		tempforsbranch = new TempMasicFile("rptcunw",f,l);
		tempforsbranch.keyField(false,false,new String[] {f[0],f[1],f[2]});
		tempforsbranch.buildTemp();
		trbranch = new Vector();
		System.out.println("buildTemp success !!");
		int count = 0;
		// The policy file is read through index 4 from the first record equal to userNo. The loop
		// stops at the first record whose userNo differs, except for user number 9009999, which
		// reads on to the end of the index.
		dppol.start(4);
		for(boolean ok = dppol.equal(userNo) ; ok ; ok = dppol.next() ) {	
			// count is tested before it is incremented, so progress prints as 1, 1001, 2001 and so
			// on.
			if( (count++)%1000 == 0 ) {
				System.out.println("count == " + count);
					}
			// เลือกไม่ให้อ่านจนจบ
			if(dppol.get("userNo").compareTo(userNo) != 0 && userNo.compareTo("9009999") != 0 ) break;

			// A policy qualifies when a letter exists for its registerNo, the letter status is
			// found in "9", policyPrint does not start with Y and totalPrint does.
			if( dpletter.equal(dppol.get("registerNo")) && "9".indexOf(dpletter.get("dupPolicyStatus")) >= 0 
				 && dpletter.get("policyPrint").charAt(0) != 'Y' && dpletter.get("totalPrint").charAt(0) == 'Y') {
				addToTempSendToBranch(); 
			}
		}
	}

	/**
	 * Writes one temp row for the current policy and letter pair. Both branch and ownerBranch
	 * start as the letter's sender.
	 */
	public void addToTempSendToBranch() { 
		System.out.println(dpletter.get("registerNo") + "-----" + dpletter.get("dupPolicyStatusDate") + "  " + dpletter.get("sender") );
       String[] buf = new String[2];
       tempforsbranch.set("tabian",dpletter.get("registerNo"));
       tempforsbranch.set("branch",dpletter.get("sender") );
       tempforsbranch.set("ownerBranch",dpletter.get("sender") );
       tempforsbranch.set("status",dpletter.get("dupPolicyStatus")); 
       // Every row carries the letter's status date as its sdate.
       tempforsbranch.set("sdate", dpletter.get("dupPolicyStatusDate"));

       tempforsbranch.set("policyNo",dppol.get("policyNo") );
       // The trimmed prefix and first name are joined with no space between them, followed by a
       // space and the trimmed last name.
       tempforsbranch.set("name",dppol.get("preName").trim() + dppol.get("firstName").trim()+" "+dppol.get("lastName").trim());
       tempforsbranch.set("rgPrint",dpletter.get("totalPrint") );

       // Both paths add the sender branch to trbranch. Only the remark differs: it is 2 for
       // receiveType 2, and otherwise it copies the letter's receiveType.
       if (dpletter.get("receiveType").charAt(0) == '2'){
				tempforsbranch.set("remark","2"); // ส่ง
				addToVector(tempforsbranch.get("branch")) ;
       }else{
				tempforsbranch.set("remark",dpletter.get("receiveType") );
				addToVector(tempforsbranch.get("branch")) ;
			}
       tempforsbranch.set("book",dpletter.get("iletterNo") );
       tempforsbranch.set("sendDate",dpletter.get("sendDate"));    

		// The row's receiveType is set to 1 whatever the letter's receiveType is.
		tempforsbranch.set("receiveType","1");

		// getLoanMaster returns null when the lookup status is not 0; such a row is marked loanstatus 0.
		String loanMaster[] = getLoanMaster(dppol.get("policyNo"));
		// loanstatus is 1 only when a loan master was returned and its first value is not
		// 00000000.
		if( loanMaster != null && loanMaster[0].compareTo("00000000") != 0 ){

			tempforsbranch.set("loanstatus","1");

		}else{ 
			//loanMaster[0] = "00000000"
			tempforsbranch.set("loanstatus","0");
		}

		// The row is inserted first, so the update calls below act on the record just written.
		tempforsbranch.insert();

		// ปรับปรุงข้อมูลหน่วยส่งแทน
		if (dpletter.get("receiveType").charAt(0) == '2' && dprbranch.equal(dppol.get("registerNo"))){
			if( tempforsbranch.get("branch").compareTo(dprbranch.get("receivedBranch")) != 0 ){ //ถ้าชื่อสาขาส่ง ไม่เหมือนกับชื่อสาขาถือต้นฉบับ
				tempforsbranch.set("receiveBranch", dprbranch.get("receivedBranch") ); //หน่วยที่ส่งแทน
       
				//แก้ข้อมูล ให้  branch = หน่วยเจ้าของต้นฉบับ
				String tmp[] = new String [14];
				// All fourteen fields are copied in the order of f, because the set calls below
				// overwrite the shared record before the second insert.
				tmp[0] = tempforsbranch.get("branch");
				tmp[1] = tempforsbranch.get("sdate");
				tmp[2] = tempforsbranch.get("policyNo");
				tmp[3] = tempforsbranch.get("name");
				tmp[4] = tempforsbranch.get("book");
				tmp[5] = tempforsbranch.get("sendDate");
				tmp[6] = tempforsbranch.get("rgPrint");
				tmp[7] = tempforsbranch.get("remark"); // ส่ง
				tmp[8] = tempforsbranch.get("receiveType");
				tmp[9] = tempforsbranch.get("tabian");
				tmp[10] = tempforsbranch.get("ownerBranch");
				tmp[11] = tempforsbranch.get("receiveBranch");
				tmp[12] = tempforsbranch.get("status");
				tmp[13] = tempforsbranch.get("loanstatus");
			
				//update ของเดิม
				tempforsbranch.update();
				
				//หน่วยเจ้าของ 
				tmp[0] = dprbranch.get("receivedBranch");
				
				// The second row is filed under the receiving branch with remark 3, while
				// ownerBranch stays the sender. The updated original keeps the sender as its
				// branch, with receiveBranch now filled in.
				tmp[7] = "3";
				addToVector(tmp[0]) ;
				tempforsbranch.set("branch",tmp[0]);
				tempforsbranch.set("sdate",tmp[1]);
				tempforsbranch.set("policyNo",tmp[2]);
				tempforsbranch.set("name",tmp[3]);
				tempforsbranch.set("book",tmp[4]);
				tempforsbranch.set("sendDate",tmp[5]);
				tempforsbranch.set("rgPrint",tmp[6]);
				tempforsbranch.set("remark",tmp[7]);
				tempforsbranch.set("receiveType",tmp[8]);
				tempforsbranch.set("tabian",tmp[9]);
				tempforsbranch.set("ownerBranch",tmp[10]);
				tempforsbranch.set("receiveBranch",tmp[11]);
				tempforsbranch.set("status",tmp[12]);
				tempforsbranch.set("loanstatus",tmp[13]);
	     
				// insert ของใหม่
				tempforsbranch.insert();
			}else{ // ชื่อสาขาเหมือนกันเลยเอา "4"
				// When the receiving branch equals the sender, no second row is written and the
				// existing row is only re-marked 4.
				tempforsbranch.set("remark","4");
				tempforsbranch.update();
			}	 
		}				
	}

	// inserts the branch into the sorted list, skipping duplicates
	private void addToVector(String c) {
		// The scan stops at the first element greater than c, which leaves i as the insertion
		// point. For example, with [001, 005] and c = 003, c is inserted at index 1, while c = 005
		// returns without any change.
		int i;
		for( i = 0 ; i < trbranch.size() ; i++ ) {
			int k = c.compareTo((String)trbranch.elementAt(i));
			if( k == 0 ) 
				return ;
			else if ( k < 0 ) 
				break;
		}
		trbranch.insertElementAt(c,i);
	}

	/**
	 * Method getLoanMaster.
	 * @param policyNo
	 * @return String[]
	 */
	private String[] getLoanMaster(String policyNo) {
		// Only status 0 yields the value array. Any other status gives null, which the caller
		// treats as no loan.
		Result result = new GetLoanMaster().execute(policyNo);
		String[] re = null;
		if (result.status() == 0)
			re = (String[])result.value();
		return re;
	}
}
