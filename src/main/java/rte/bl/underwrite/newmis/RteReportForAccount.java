/*
 * Builds report rows for one submission date given as yyyymmdd. It reads dsubmit by key 2 for that
 * date and matches each submission by submitNo to an account table chosen by the half of the
 * month. It keeps submissions whose account branch is 799 or 795 and for which
 * M.itis(submitLinker,'0') holds. For each kept submission it derives a branch from the
 * application and its distributor, maps that branch to a bank name, and appends a ten-element
 * String array to rows.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class RteReportForAccount extends Mrte{
		
	public boolean paramOK(Object param){
		return param instanceof String;
	}//end param
	
	/**
	 * rows is a field, so a second result call on the same instance appends to the rows of the
	 * first.
	 */
	Vector rows = new Vector();
	Mrecord submit;
	Mrecord application;
	Mrecord distributor;

	Mrecord account;
	
	public Object result(Object param) throws Exception {
		try{
			String yyyymmdd = (String)param;
			int i = 0;
			
			submit = Masic.opens("dsubmit@cbranch");
			submit.start(2);
			
			application = Masic.opens("nbapplication@cbranch");
			distributor = Masic.opens("distributor@cunderwrite");
			
			System.out.println("===== yyyymmdd =====" + yyyymmdd);
			// paramOK only checks for a String; the value must be at least eight characters long,
			// because the day is read from index 6 onward.
			String day = yyyymmdd.substring(6);
			String start = yyyymmdd.substring(0,6) + "15";
			String end = DateInfo.lastDayOfMonth(yyyymmdd);
			String [] arrdate = {start,end};
			// Day "15" itself takes the first branch. Example: 20150310 opens ac20150315@cbranch,
			// while 20150320 opens the table named after the date DateInfo.lastDayOfMonth returns.
			if(M.cmps(day,"15") <= 0){
				System.out.println(" <<<<< 15 ");
				account  = Masic.opens("ac"+arrdate[0]+"@cbranch");
			}else if(M.cmps(day,"15") >= 0){
				System.out.println(" >>>>> 15 ");
				account  = Masic.opens("ac"+arrdate[1]+"@cbranch"); 
			}
			String parentID = "";
			String sid = "";
			String docNo = "";
			String pay = "";
			String branch = "";
			String bankName = "";
			String forBranch = "";

			// equalGreat positions on the first submission at or after the date. The loop stops at
			// the first record whose sysDate differs, so only that one date is read.
			boolean status  = submit.equalGreat(yyyymmdd);
			while(status && submit.get("sysDate").compareTo(yyyymmdd) == 0){
				String tempPN = submit.get("tempPolicyNo");
				String sdate  = submit.get("sysDate");
				String payDate  = submit.get("payDate");
				String submitLinker = submit.get("submitLinker");
				
				// Key 3 is selected again before each lookup so that equal searches account by
				// submitNo.
				account.start(3);
				if(account.equal(submit.get("submitNo"))){
					System.out.println("TEMP ------- " + tempPN + " ++++++ "+" "+account.get("branch") + " " + (account.get("branch").compareTo("799") != 0));
					if((account.get("branch").compareTo("799") == 0 ||
					   account.get("branch").compareTo("795") == 0) &&
					   M.itis(submitLinker,'0')){
						
						// A numeric temp policy number is looked up by key 3 of nbapplication, any
						// other by key 0.
						if(M.numeric(tempPN)){
							application.start(3);
						}else{
							application.start(0);
						}//end if
						System.out.println("1111111111111");
						if(application.equal(tempPN)){
							System.out.println("22222222222222");
							// The outer test already guarantees 799 or 795 here, so branch starts
							// as 795 on this path as well.
							if(account.get("branch").compareTo("799") == 0 ||
							   account.get("branch").compareTo("795") == 0){
								
								branch = "795";
							}//end if	
							String salesID = application.get("salesID");
							System.out.println("TEMP PPPP: " + tempPN);
							// salesID must be at least four characters long. When its characters 1
							// to 3 read 799 or 795 and a distributor record matches, branch
							// becomes characters 1 to 3 of parentStrID.
							if(salesID.substring(1,4).compareTo("799") == 0 ||
							   salesID.substring(1,4).compareTo("795") == 0){
								   
								if(distributor.equal(salesID)){
									branch = distributor.get("parentStrID").substring(1,4);
								}//end if
							}//end if
						}else{
							branch = "795";
						}//end if
						
						System.out.println("----------------- : " + tempPN + " " + branch);
						
						// A branch outside these cases, such as 795, shows no bank name.
						if(branch.compareTo("799") == 0){
							bankName = M.stou("799 (\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4)");
						}else if(branch.compareTo("066") == 0){
							bankName = M.stou("066 (iBank)");
						}else if(branch.compareTo("034") == 0){
							bankName = M.stou("027 (\u00b8\u00a1\u00ca. \u00a8\u00b5\u00d8\u00a8\u00d1\u00a1\u00c3)");
						}else{
							bankName = "";
						}//end if
						
						// Column 9 is the account's own branch, 799 or 795. The derived branch
						// appears only through the bank name in column 4.
						String [] res = new String []{ account.get("forBranch"),  /* 0 */
						                             tempPN,                  	  /* 1 */
													  	payDate,                  	  /* 2 */
													  	submit.get("planCode"), 	  /* 3 */
													  	bankName,            		  /* 4 */
													  	submit.get("rpNo"),           /* 5 */
													  	submit.get("payPeriod"),      /* 6 */
													  	submit.get("premium"),        /* 7 */
													  	account.get("docNo"),         /* 8 */
													  	account.get("branch")};		  /* 9 */
					  
					  	rows.addElement(res);
					}//end if
				}//end if
				status = submit.next();
				i++;
			}//end while
		}catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
			// Rethrowing after the print passes the failure to the caller, and the rows gathered
			// so far are not returned.
			throw e;
		}//end try & catch
		return rows;
	}//end method
}//end Class
