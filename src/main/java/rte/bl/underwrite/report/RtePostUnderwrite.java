/*
 * Builds a monthly post-underwriting report. startSearch scans job-11 postings in the current and
 * history post files and tallies ordinary (O or P) and individual (I) cases per employee into temp
 * files keyed on employee number. It then merges those files into tmp3, adds claim results for
 * each employee, and stamps every tmp3 row with report-wide section counts and averages.
 * makeReport drives the run and hands tmp3 to RteRpt, recording status 1, or 2 when tmp3 is empty.
 * chkYYMM relies on the inpM field and on tmp5, so it only works after startSearch has set them.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.underwrite.MiscFnc;

public class RtePostUnderwrite implements UnwRpt {
	/**
	 * tmp1 counts postings whose period equals the shifted month, tmp2 counts every posting
	 * chkYYMM accepts, tmp5 counts postings per calendar month, and tmp3 merges them into the
	 * output rows.
	 */
	TempMasicFile tmp1;
	TempMasicFile tmp2;
	TempMasicFile tmp3;
	TempMasicFile tmp5;
	/**
	 * post is reopened for each post file in turn, and claim is reopened on every addDetail call.
	 */
	Mrecord post;
	Mrecord emp;
	Mrecord claim;
	String yymm;
	/**
	 * Holds the unshifted month given to startSearch; chkYYMM reads its year, while the
	 * startSearch local of the same name ends up three months earlier.
	 */
	String inpM;
	boolean chkMM = false;

	/**
	 * inputS needs at least three entries: the app server, the output file name and a YYYYMM month
	 * string.
	 */
	public void makeReport(String[] inputS) throws Exception {
		String appserv;
		String filename;
		int condition = 2;
		System.out.println("== RtePostUnderwrite ==");
		System.out.println("args length = " + inputS.length);
		appserv = inputS[0];
		filename = inputS[1];
		System.out.println("appserv  = "+appserv);
		System.out.println("filename = "+filename);
		
		// Fills tmp3, one row per employee with postings in the accepted window.
		startSearch(inputS[2]);
		
		// An empty tmp3 records status 2 and ends the run.
		if(tmp3.fileSize()==0){
			RteRpt.insertReportStatus(appserv,filename,condition );
			return;
		}
		
		System.out.println("size -->"+tmp3.fileSize());

		
		// Any exception thrown here or in startSearch skips the status write entirely.
		RteRpt.recToTemp(tmp3,filename);
		
		System.out.println("write record -------complete--------");
		condition = 1 ; // success
		
		RteRpt.insertReportStatus(appserv,filename,condition);
		
		System.out.println("write report status --------complete---------");
	} //makeReport

	/**
	 * Works in stages: tally postings into tmp1, tmp2 and tmp5, merge tmp1 and tmp2 into tmp3, add
	 * claim counts row by row, then write the shared totals into every tmp3 row.
	 */
	private void startSearch(String inpM)throws Exception {

		String tmp1_names[] =
									{
										"section",
										"employeeNo",
										"empName",
										"policyNo",
										"policyType",
										"underwriter",
										"effectiveDate",
										"caseOrd1",
										"caseInd1",
										"position"};

		String tmp2_names[] =
									{
										"section",
										"employeeNo",
										"empName",
										"policyNo",
										"policyType",
										"underwriter",
										"effectiveDate",
										"caseOrd2",
										"caseInd2",
										"position"};
		String tmp3_names[] =
										{
										"empName",
										"empNo",
										"section",
										"caseOrd1",
										"pay1",
										"wash1",
										"wash2",
										"caseInd1",
										"pay2",
										"wash3",
										"caseOrd2",
										"pay3",
										"wash4",
										"wash5",
										"caseInd2",
										"pay4",
										"wash6",
										"position",
										"sumS1",
										"sumS2",
										"sumS3",
										"sumS4",
										"sumS5",
										"sumS6",
										"p2",
										"p3",
										};
		String buff_names[] =
										{
										"empName",
										"empNo",
										"caseOrd1",
										"pay1",
										"wash1",
										"wash2",
										"caseInd1",
										"pay2",
										"wash3",
										"caseOrd2",
										"pay3",
										"wash4",
										"wash5",
										"caseInd2",
										"pay4",
										"wash6",
										"position"};
		String[] tmp5Name=
										{
											"empNo",
											"section",
											"jan",
											"feb",
											"mar",
											"apr",
											"may",
											"jun",
											"july",
											"aug",
											"sep",
											"oct",
											"nov",
											"dec" };
		
		int[] tmp1_LeNG =
							{
								4, 7, 70, 8, 1, 7, 8, 6, 6, 2
							};
		int[] tmp2_LeNG =
							{
								4, 7, 70, 8, 1, 7, 8, 6, 6, 2
							};
		// Names and lengths pair by position: tmp3 has 26 of each, and the 6-wide counters sit in
		// the 6-long slots.
		int tmp3_LeNG[] =
						{
							70, 7, 4, 6, 4, 4, 4, 6, 4, 4, 6, 4, 4, 4, 6, 4, 4, 2, 6, 6, 6, 6, 6, 6, 6, 6
						};
	    int buff_LeNG[] =
	     				{
		     			70, 7, 6, 4, 4, 4, 6, 4, 4, 6, 4, 4, 4, 6, 4, 4, 2
	     				};
	    int[] tmp5Leng=
						    {
						    	7,1,6,6,6,6,6,6,6,6,6,6,6,6,2
						    };		
	     				
		String tmp1_flds[] =
							{
								"employeeNo"
							};
		String tmp2_flds[] =
							{
								"employeeNo"
							};
		String tmp5_flds[] =
							{
								"empNo"
							};
		String buff_flds[] =
							{
								"position",
								"empNo"
							};			

		tmp1 = new TempMasicFile("rptcunw", tmp1_names, tmp1_LeNG);
		System.out.println("build tmp file -----------");
		tmp1.keyField(true, true, tmp1_flds);
		tmp1.buildTemp();
		tmp1.set('0');

		tmp2 = new TempMasicFile("rptcunw", tmp2_names, tmp2_LeNG);
		System.out.println("build tmp file -----------");
		tmp2.keyField(true, true, tmp2_flds);
		tmp2.buildTemp();
		tmp2.set('0');

		tmp5 = new TempMasicFile("rptcunw", tmp5Name, tmp5Leng);
		System.out.println("build tmp file -----------");
		tmp5.keyField(true, true, tmp5_flds);
		tmp5.buildTemp();
		tmp5.set('0');

		System.out.println("--------- print post  ----------");

		String str = "0";
		String str1 = "";
		int p1 = 0;
		int p2 = 0;
		int p3 = 0;
		String d[] =
							{
								"0",
								"0",
								"0",
								"0",
								"0",
								"0",
								"0"
							};
		String res[] =
							{
								"0",
								"0",
								"0",
								"0",
								"0",
								"0",
								"0"
							};						
		String p;
		
		this.inpM = inpM;
		System.out.println("input1 = " + inpM);
		// go back three months
		for(int i=0;i<3;i++){
			p = previousYYYYMM(inpM);
			inpM = p;
		}
		

		System.out.println("input2 = " + inpM);
		String openFn = inpM;
		String str3 = "";
		
		emp = Masic.opens("employee@cunderwrite");
		String postFn[] =
					{
						"postunderwrt@cunderwrite",
						"hispostunderwrt@cunderwrite"
					};
		int k = postFn.length;
		post = Masic.opens("postunderwrt@cunderwrite");
		for (int i = 0; i < k; i++)
		{
			post = Masic.opens(postFn[i]);
			System.out.println("open " + postFn[i] );
			boolean chk = post.first();
			while (chk)
			{
			// Only job 11 postings are counted; every other record is skipped without touching any
			// temp file.
			if (post.get("jobNo").equals("11"))
			{
				emp.equal(post.get("employeeID"));

				String s = emp.get("section");
				String t = MiscFnc.toUnderwrite(s);

				// chkYYMM returns "0" (outside the window), "1" (the shifted month itself) or "2"
				// (earlier in the window), and bumps tmp5 for "1" and "2".
				String chkRes = chkYYMM(openFn, post.get("policyPeriod"), post.get("employeeID"), t);

				if (M.cmps(chkRes, str) != 0)
				{
					if (M.cmps(chkRes, "1") == 0)
					{
						boolean chk1 = tmp1.equal(post.get("employeeID"));

						if (!chk1)
						{
							tmp1.set("employeeNo", post.get("employeeID"));
						}

						tmp1.set("section", t);
						tmp1.set("empName", (
						((emp.get("firstName") + " ") + emp.get("lastName"))));
						tmp1.set("policyNo", post.get("policyNo"));

						if (post.get("typeOfPolicy").equals("O")
						|| post.get("typeOfPolicy").equals("P"))	tmp1.set("caseOrd1", M.inc(tmp1.get("caseOrd1")));
						else
						{
						if (post.get("typeOfPolicy").equals("I"))
						{
						tmp1.set("caseInd1", M.inc(tmp1.get("caseInd1")));
					}
					}

// p1 counts employees newly added to tmp1.
if (!chk1)
{
	tmp1.insert();
	p1++;
}else{
	tmp1.update();
}

}//Case1 =========================================================



				// This tally runs for both "1" and "2"; p3 counts new tmp2 employees and is later
				// copied into every tmp3 row.
				boolean chk2 = tmp2.equal(emp.get("employeeNo"));

				if (!chk2)
				{
					tmp2.set("employeeNo", post.get("employeeID"));
				}

				tmp2.set("section", t);
				tmp2.set("empName", (
				((emp.get("firstName") + " ") + emp.get("lastName"))));
				tmp2.set("policyNo", post.get("policyNo"));

				if (post.get("typeOfPolicy").equals("O")
				|| post.get("typeOfPolicy").equals("P"))	tmp2.set("caseOrd2", M.inc(tmp2.get("caseOrd2")));
				else
				{
				if (post.get("typeOfPolicy").equals("I"))
				{
				tmp2.set("caseInd2", M.inc(tmp2.get("caseInd2")));
			}
			}

			if (!chk2)
			{
			tmp2.insert();
			p3++;
			}else{
			tmp2.update();
			}



		}
	}//job ==11
	chk = post.next();
	}//while
	}//k
	
	System.out.println("------------- size tmp1 = "+tmp1.fileSize());
	System.out.println("------------- add tmp1");
	System.out.println("------------- p1 = "+p1);
	
	//create tmp3  ====================================================
	tmp3 = new TempMasicFile("rptcunw", tmp3_names, tmp3_LeNG); 
	System.out.println("build tmp file -----------");
	// tmp3 is keyed on empNo, so an employee present in both tmp1 and tmp2 ends up in a single
	// row.
	tmp3.keyField(true, true, tmp5_flds);
	tmp3.buildTemp();
	tmp3.set('0');
	//tmp1
	System.out.println("tmp1---------------------------");
	boolean chkt1 = tmp1.first();
	while (chkt1)
	{
		boolean chkt3 = tmp3.equal(tmp1.get("employeeNo"));
		if (!chkt3)
		{
			tmp3.set("empNo", tmp1.get("employeeNo"));	
			
		}
		tmp3.set("empName", tmp1.get("empName"));
		tmp3.set("section",tmp1.get("section"));
		tmp3.set("caseOrd1",tmp1.get("caseOrd1"));
		tmp3.set("caseInd1",tmp1.get("caseInd1"));
		if (!chkt3) tmp3.insert();
		else	{tmp3.update();}
		chkt1 = tmp1.next();
		
	
	}
	//tmp2
	System.out.println("tmp2---------------------------");
	boolean chkt2 = tmp2.first();
	while (chkt2)
	{
		boolean chkt3 = tmp3.equal(tmp2.get("employeeNo"));
		if (!chkt3)
		{
			tmp3.set("empNo", tmp2.get("employeeNo"));
		}	
		tmp3.set("empName", tmp2.get("empName"));
		tmp3.set("section",tmp2.get("section"));
		tmp3.set("caseOrd2",tmp2.get("caseOrd2"));
		tmp3.set("caseInd2",tmp2.get("caseInd2"));
		if (!chkt3) tmp3.insert();
		else	{tmp3.update();}
		chkt2 = tmp2.next();
	
	
	}
	
	// addDetail gets the shifted month and writes its counts into the current tmp3 row, which this
	// loop then saves.
	boolean chk = tmp3.first();
	while (chk)
	{
	    System.out.println("employeeNo = "+tmp3.get("empNo"));
		addDetail(tmp3.get("empNo"), inpM);
		tmp3.update();
		chk = tmp3.next();
	}
	//go p2 =============================================================================
	String p2Val= "0000";
	System.out.println("------------------------------------------");
	
	boolean chkt5 = tmp5.first();
	while (chkt5)
	{
		int i;
		
		String[] mainName={
				"jan",
				"feb",
				"mar",
				"apr",
				"may",
				"jun",
				"july",
				"aug",
				"sep",
				"oct",
				"nov",
				"dec"
		};
		
		// Runs once per month up to the shifted month, for each tmp5 row. Each employee adds 1 to
		// p2Val and to the d counter for their section for every such month with postings.
		for (i=0; i<M.ctoi(inpM.substring(4,6)); i++)
			{
			    // A month counts when its posting count compares above "0"; for example, an
			    // employee in section 2 with postings in jan and mar adds 2 to p2Val and 2 to
			    // d[2].
			    if (M.cmps (tmp5.get(mainName[i]),"0")>0){
		
		    p2Val=M.inc (p2Val);
			p2Val=M.setlen(p2Val,4);
		    
			if (M.cmps(tmp5.get("section"),M.itoc(1))==0){d[1] = M.inc (d[1]);}
			else if (M.cmps(tmp5.get("section"),M.itoc(2))==0){d[2] = M.inc (d[2]);}
			else if (M.cmps(tmp5.get("section"),M.itoc(3))==0){d[3] = M.inc (d[3]);}
		    else if (M.cmps(tmp5.get("section"),M.itoc(4))==0){d[4] = M.inc (d[4]);}
			else if (M.cmps(tmp5.get("section"),M.itoc(5))==0){d[5] = M.inc (d[5]);}
			    }
			}
				chkt5 = tmp5.next();
		}
	System.out.println("size tmp5 = "+tmp5.fileSize());
	
	// p2Val becomes the per-month average; for a shifted month of 202312, 18 employee-months
	// divide by "12".
	p2Val = M.divide(p2Val,inpM.substring(4,6),2);
	
	String tQ=	"0";
	String lQ=	"0";
	

System.out.println("p3 = "+p3);
	
	System.out.println("p2 = "+p2Val);
						
	// Every row gets the same totals; only d[1] to d[5] ever change, so sumS6 receives "0".
	boolean ct3 = tmp3.first();
	while (ct3)
	{
		
			tmp3.set("sumS1",d[1]);
			tmp3.set("sumS2",d[2]);
			tmp3.set("sumS3",d[3]);
			tmp3.set("sumS4",d[4]);           
			tmp3.set("sumS5",d[5]);
			tmp3.set("sumS6",d[6]);
			tmp3.set("p2",p2Val);
			tmp3.set("p3",M.itoc(p3));
			tmp3.update();
			ct3 = tmp3.next();
		}
		System.out.println("-------------------------------------------------------");
	}
	
	/**
	 * Classifies a posting period against the window. With input 202403, openFile is 202312 and
	 * the year check uses 2023: 202312 gives "1", 202310 or 202311 gives "2", and 202309 or 202401
	 * gives "0".
	 */
	public String chkYYMM(String openFile, String postFile, String id, String sec)
	{
		String chk = "0";
		String s;
		String tStr = "";
		
		if (M.cmps(postFile, openFile) == 0)
		{
			s = "1";
		}

		else
		{
			String stg = postFile.substring(0,4);
			// ol is the year before the unshifted input, taken from the field rather than from
			// openFile.
			String ol  = M.dec(inpM.substring(0,4));

			// Any of these makes the posting fall outside the window; the early return leaves tmp5
			// untouched.
			if ( (M.cmps(stg,ol)!=0) || (M.cmps(postFile,M.dec(inpM.substring(0,4))+"10") <0) || (M.cmps(postFile,openFile)>0) )	{
					return chk;
					}
			s="2";
		}

		switch (M.ctoi(postFile.substring(4,6)))
		{
			case 1	:
			tStr = "jan";
			break;
			case 2	:
			tStr = "feb";
			break;
			case 3 :
			tStr = "mar";
			break;
			case 4:
			tStr = "apr";
			break;
			case 5:
			tStr = "may";
			break;
			case 6:
			tStr = "jun";
			break;
			case 7:
			tStr = "july";
			break;
			case 8:
			tStr = "aug";
			break;
			case 9:
			tStr = "sep";
			break;
			case 10:
			tStr = "oct";
			break;
			case 11:
			tStr = "nov";
			break;
			case 12:
			tStr = "dec";
			break;

			default:break;
		}//sw

		// Adds one to the column for the posting's month, creating the employee's row on first
		// sight; the section is overwritten with the latest posting's value.
		boolean chk3 = tmp5.equal(id);
		if (!chk3)
		{
			tmp5.set("empNo", id);	

		}
		tmp5.set(tStr, M.inc(tmp5.get(tStr)));
		tmp5.set("section", sec);

		if (!chk3) { tmp5.insert();}
		else {tmp5.update();}
		return s;
	}

	/**
	 * Expects YYYYMM; when the decremented month reads "00", the result is "12" of the previous
	 * year.
	 */
	public String previousYYYYMM(String date)
	{
	    chkMM = true;
		String mm = date.substring(4);
		String yyyy = date.substring(0,4);
		String tmm = M.dec(mm);
		if (tmm.compareTo("00")==0)
		{
			tmm="12";
			yyyy = M.dec(yyyy);
		}
		

		return yyyy+tmm;
	}

	/**
	 * Scans claims from the employee's key for January of inputD's year, and stops once the
	 * claim's postunderwriter sorts past empno or its void month sorts past inputD.
	 */
	public void addDetail(String empno, String inputD)
	{
	    
		
		
			claim = Masic.opens("unwmisclaim@cunderwrite");
			claim.start(2);
			// equalGreat positions the cursor at the first key not below this composite, so the
			// scan starts there even without an exact match.
			boolean chk = claim.equalGreat(empno+ inputD.substring(0,4)+"01");
			
			// Writes go to the tmp3 row current from the caller's loop, which saves them with
			// update.
			while ((chk) && (M.cmps(claim.get("postunderwriter"),empno) <= 0) && (M.cmps(claim.get("voidDate").substring(0,6),inputD) <= 0))
			{
				
				// The first tally counts only claims for this employee voided in exactly inputD:
				// pay1, wash1 and wash2 for O or P, and pay2 and wash3 for I. The block after it
				// counts every claim the loop visits into pay3 to pay4 and wash4 to wash6.
				if (M.cmps(claim.get("postunderwriter"),empno) == 0)

				{
				  if (M.cmps(claim.get("voidDate").substring(0,6),inputD) == 0)
				{
				    System.out.println("postU = "+empno+"   input = "+inputD);
					if (claim.get("policyType").equals("O") || claim.get("policyType").equals("P"))
					{
						if (claim.get("reason").equals("01"))	{
							if ( M.cmps(claim.get("result"), "01") ==0)	{

							 tmp3.set("pay1",M.inc(tmp3.get("pay1")));
							}
							else if ( M.cmps(claim.get("result"), "02") ==0)	{tmp3.set("wash1",M.inc(tmp3.get("wash1")));}
						}
						else	{tmp3.set("wash2",M.inc(tmp3.get("wash2")));}
					}
					else if (claim.get("policyType").equals("I"))
					{
						if (claim.get("reason").equals("01"))	{
							if ( M.cmps(claim.get("result"), "01") == 0)	{tmp3.set("pay2",M.inc(tmp3.get("pay2")));}
							if ( M.cmps(claim.get("result"), "02") == 0)	{tmp3.set("wash3",M.inc(tmp3.get("wash3")));}

							}
						 }//typeo || to
			    } //ins
			}//postU
//===========================================================================
		        if (claim.get("policyType").equals("O") || claim.get("policyType").equals("P"))
						{
							if (claim.get("reason").equals("01"))	{
								if (claim.get("result").equals("01"))	{tmp3.set("pay3",M.inc(tmp3.get("pay3")));}
								else  {tmp3.set("wash4",M.inc(tmp3.get("wash4")));}
							}
							else	{tmp3.set("wash5",M.inc(tmp3.get("wash5")));}
						}
						else if (claim.get("policyType").equals("I"))
						{
							if (claim.get("reason").equals("01"))	{if ( M.cmps(claim.get("result"), "01") == 0)	{tmp3.set("pay4",M.inc(tmp3.get("pay4")));}
							if ( M.cmps(claim.get("result"), "02") == 0)	{tmp3.set("wash6",M.inc(tmp3.get("wash6")));}
								}
							 }//typeo || to

			// next advances in the key order chosen by start(2); the loop condition rechecks both
			// bounds on each record.
			chk = claim.next();
			}




	}
}
