/*
 * Builds a duplicate-policy report in a temporary file, with one row for each matching duppolicy
 * record and data joined from the duppolicyletter and duppolicyrbranch files. The constructor
 * opens the three files. makeReport picks a search mode from its parameters, and each mode
 * rebuilds the shared temp file held in tfile. The rows are then copied to the report under its
 * name, and a status of 1 is recorded. insertToTemp reads whichever record the dppol cursor is on,
 * so it is called only from inside a search loop that has positioned that record.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetTotalDupPolicyByFile implements UnwRpt
{
 	
	Mrecord dppol, dpletter, dprbranch;
	
	TempMasicFile tfile;
	
	public GetTotalDupPolicyByFile ()
	throws Exception
	{
		
		dppol 				= CFile.opens("duppolicy@unwduplicatedpolicy");
		dpletter 			= CFile.opens("duppolicyletter@unwduplicatedpolicy");
		dprbranch 			= CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
		
		System.out.println("Can Open All File");
	}

	public void makeReport(String[] param )
	throws Exception
	{
		System.out.println("args size length = "+param.length);
		for (int i = 0; i < param.length; i++)
			System.out.println("args [ "+i+"] = "+param[i]);
			
		// param[0] and param[1] are the report code and name. A leading 'S' in param[2] selects a
		// search by first name, last name and policy number in param[3] to param[5]. Otherwise
		// param[2] equal to "true" sets flagInLetter, and param[3] is the user number.
		String rptCode = param[0];
		String rptName = param[1];
		
		if (param[2].charAt(0) == 'S')
		{	
			System.out.println(" Hey ! ");
			getTotalDupsPolicy(param[3], param[4], param[5]);
		}
		else
		{
			boolean flagInLetter = false;
			if ("true".compareTo(param[2]) == 0)
				flagInLetter = true;
			System.out.println("flagInLetter = "+flagInLetter);
			getTotalDupsPolicy(flagInLetter, param[3]);
		}
		System.out.println("End startSearch process! ");
	
		// tfile is built by whichever getTotalDupsPolicy branch ran above, so both modes leave it
		// ready before it is copied.
		RteRpt.recToTemp(tfile, rptName);

		System.out.println("write temp --> complete");
		RteRpt.insertReportStatus(rptCode, rptName, 1);
		System.out.println("write status report --> complete");
	}	
	
	/**
	 * Column names here and widths in tl are matched by position, so tf[i] has width tl[i]. Both
	 * arrays have 22 entries and must change together.
	 */
	String[] tf = { "firstName", "lastName", "policyNo", "tabian","status", "sdate","registerDate",
					"registerUser","bookDate","bookNo","underwriter", 
					"typeOfPolicy",
					"policyPrint","rgPrint","totalPrint","facePrint",
					"newstatus", "newrgPrint", "newfacePrint","receiveType",
					"branch","sendBook"				};
	int[]    tl = { 30,   		 30,          8,		 9, 	        1,      8,
	                8,               7,         8,             24,            7, 
					1,
					1,               1,      1,      1,
					1,       1,               1,              1, 3, 24};

	//ดึงทั้งหมดLink กับ duppolicyletter
	// insert record if user = userNo
	public void getTotalDupsPolicy(boolean flagInLetter, String userNo)
	throws Exception
	{
		System.out.println("flagInLetter = "+flagInLetter);
		System.out.println("pwdEmpNo = "+userNo);
		// report from temp
		tfile = new TempMasicFile("rptcunw", tf, tl);
		tfile.buildTemp();
	
	    	// Scans every duppolicy record and keeps those whose userNo equals the given number
	    	// exactly, so a padded or shorter number matches nothing. flagInLetter is passed
	    	// through to choose the letter number and date and to decide whether unprinted letters
	    	// are skipped.
	    	for (boolean f = dppol.first(); f; f= dppol.next())
		{
			System.out.println("dppol.get(userNo) = "+dppol.get("userNo"));
				if (dppol.get("userNo").compareTo(userNo) == 0 )
				{
				System.out.println("5d5d5d5d5");
					insertToTemp (flagInLetter);
				}
		}
		System.out.println("tfile size = "+tfile.fileSize());
	}
	/**
	 * Only one criterion is used, in the order policy number, first name, last name, and a value
	 * that is empty or "0" counts as absent. Each branch moves dppol to a different key (1, 3 or
	 * 2), and the final start(0) puts it back on key 0. Rows are always inserted with flagInLetter
	 * true, so none are filtered by letter status.
	 */
	public void getTotalDupsPolicy(String firstName, String lastName, String policyNo)
	throws Exception
	{
		System.out.println("Search by firstName + lastName + policyNo");
		// report from temp
		tfile = new TempMasicFile("rptcunw", tf, tl);
		tfile.buildTemp();
	
		// -- policyNo
		if (policyNo.length() != 0 && policyNo.compareTo("0") != 0)
		{
			System.out.println("1");
			dppol.start(1);
			// The loop stops at the first record whose policyNo differs, which collects every
			// record stored under that policy number on key 1.
			for (boolean f = dppol.equal(policyNo); f && policyNo.compareTo(dppol.get("policyNo")) == 0 ; f= dppol.next())
				insertToTemp(true);
		}
		else if (firstName.length() != 0 && firstName.compareTo("0") != 0)
		{			
			dppol.start(3);
			System.out.println("2");
			// equalGreat positions the cursor at the first key not below firstName, and the loop
			// keeps records whose first name starts with it. For example, with "SOM" a record
			// "SOMCHAI" is kept and "SUDA" ends the scan. A stored name whose trimmed length is
			// shorter than the prefix also ends the scan.
			boolean f = dppol.equalGreat(firstName);
			int as = firstName.length();
			int ay = lastName.length();
			
			while (f)
			{
				if (as > dppol.get("firstName").trim().length())
					break;
				if (!(firstName.compareTo(dppol.get("firstName").substring(0,as)) == 0))
					break;
				// A one-character lastName, including "0", is treated as no filter, so every
				// record with the first-name prefix is inserted; any other last name must equal
				// the stored value exactly.
				if (ay == 1 ||lastName.compareTo(dppol.get("lastName")) == 0 )			
				{
					insertToTemp (true);
					f = dppol.next();
				}
				else
					f = dppol.next();
			}
		}
		else if (lastName.length() != 0 && lastName.compareTo("0") != 0)			
		{
			System.out.println("3");
			dppol.start(2);
			boolean f = dppol.equalGreat(lastName);
		
			while (f)
			{
			
					// The last-name search needs an exact match rather than a prefix, and it ends
					// at the first record with a different last name.
					if ( lastName.compareTo(dppol.get("lastName")) != 0)
					{
						break;
					}
					else
						insertToTemp (true);
			 	f = dppol.next();
			}
		}
		dppol.start(0);
		System.out.println("--------------");
	}
	
	/**
	 * Copies the current dppol record into a temp row, but the row is inserted only when
	 * duppolicyletter has a record under the register number, so records without a letter are left
	 * out of the report.
	 */
	public void insertToTemp(boolean flagInLetter)
	throws Exception
	{
		System.out.println("dfjidfd");
		// policy
		tfile.set("firstName", dppol.get("firstName"));
		tfile.set("lastName", dppol.get("lastName"));
		tfile.set("policyNo", dppol.get("policyNo"));
		tfile.set("tabian", dppol.get("registerNo"));
		tfile.set("registerUser", dppol.get("userNo"));
		tfile.set("underwriter", dppol.get("underwriter"));

		//letter
		System.out.println("tfile.get(tabian) = "+tfile.get("tabian"));
		if (dpletter.equal(tfile.get("tabian")))
		{
			System.out.println("dfffffffffffffffffffff");
			// not flag : skip status in 98BDT when policy and total are not printed yet
			if (!flagInLetter &&
			    "98BDT".indexOf(dpletter.get("dupPolicyStatus")) >= 0 &&
			    dpletter.get("policyPrint").charAt(0) != 'Y' &&
			    dpletter.get("totalPrint").charAt(0) == ' ')
				return;
				
				
			tfile.set("registerDate", dpletter.get("receiveDate"));
			// flag = true -> oletterNo / replyDate
	  		// flag = false -> iletterNo / sendDate
	    		if (flagInLetter)
	    		{
				tfile.set("bookNo", dpletter.get("oletterNo"));
				tfile.set("bookDate", dpletter.get("replyDate"));
			}
			else
			{
				tfile.set("bookNo", dpletter.get("iletterNo"));
				tfile.set("bookDate", dpletter.get("sendDate"));			
			}
			tfile.set("status", dpletter.get("dupPolicyStatus"));
			tfile.set("sdate", dpletter.get("dupPolicyStatusDate"));
			tfile.set("rgPrint", dpletter.get("rgPrint"));
			tfile.set("policyPrint", dpletter.get("policyPrint"));
			tfile.set("facePrint", dpletter.get("facePrint"));
			tfile.set("totalPrint", dpletter.get("totalPrint"));
			tfile.set("receiveType", dpletter.get("receiveType"));
			// newstatus, newrgPrint and newfacePrint start as copies of status, rgPrint and
			// facePrint.
			tfile.set("newstatus",tfile.get("status"));
			tfile.set("branch",dpletter.get("sender"));
			tfile.set("newrgPrint", tfile.get("rgPrint"));
			tfile.set("newfacePrint" , tfile.get("facePrint"));
			tfile.set("typeOfPolicy", dppol.get("typeOfPolicy"));
			// sendBook defaults to blanks and branch to the letter's sender. For receiveType '2'
			// with a duppolicyrbranch record, branch becomes the received branch, and sendBook
			// takes that record's oletterNo only when the sender differs from the received branch.
			tfile.set("sendBook","  ");
				
			if (dpletter.get("receiveType").charAt(0) =='2')
			{	
				if (dprbranch.equal(dppol.get("registerNo")))
				{	
					tfile.set("branch",dprbranch.get("receivedBranch"));
					if  ((dpletter.get("sender")).compareTo(dprbranch.get("receivedBranch")) !=0)
						tfile.set("sendBook", dprbranch.get("oletterNo"));
				}
			}	
			//	if 2 duppolicybranch branch = receiveBranch, sendBook= oletterNo
				
			tfile.insert();
			System.out.println("+===================== insert success =============");
		
			
	    	}
		
		
	}
}
