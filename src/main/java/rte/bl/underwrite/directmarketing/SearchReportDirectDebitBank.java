/*
 * Builds a temporary report file of direct-debit policies whose due date falls in a window that
 * starts three months before the given start date, filling each row with policy, customer, bank
 * and premium data. makeReport reads six arguments and sets the window bounds, then startSearch
 * builds the temp, opens the files and walks a policy-number range chosen by the policy type. Each
 * policy that passes checkCondition is written by addData. The record fields act as shared
 * cursors: checkCondition positions dmmaster and dmaccp on the current policy, and addData reads
 * them, so addData must only follow a true checkCondition.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 *	propose		: Search Policy that will pay by 3 months
 *
 */

public class SearchReportDirectDebitBank implements UnwRpt {

	/**
	 * Record cursors shared by the search methods; their current position, not just their
	 * contents, is the state the other methods read.
	 */
	Mrecord dmmaster;
	Mrecord dmaccp;
	Mrecord master;
	TempMasicFile temp;

	/**
	 * Due-date window bounds, set in makeReport before startSearch and read by checkCondition for
	 * every policy.
	 */
	String startCheck;
	String endCheck;
	String policyType;
	String startDate;
	String endDate;
	String payDate;

	// table temp
	String[] tfield = {"planCode","policyNo","policyStatus","effectiveDate",
                       "preName","firstName","lastName","channelCode",
		               "accountNo","bankCode","transDate","accountName",
		               "lifePremium","totalPeriod","payPeriod","dueDate",
		               "interest","sum","sendStatus"};
	/**
	 * Field widths matched to tfield by position, so both arrays must keep the same length and
	 * order.
	 */
	int[] tlen = {4,8,1,8,30,30,30,3,20,3,8,50,9,2,6,8,9,9,1};

	public SearchReportDirectDebitBank(){}

	public void makeReport(String[] argument) throws Exception{
		String apperv 	 = argument[0];
		System.out.println("apperv      :   "+apperv);
		String fileName  = argument[1];
		System.out.println("fileName    :   "+fileName);
		policyType       = argument[2];
		System.out.println("policyType  :   "+policyType);
		startDate        = argument[3];
		System.out.println("startDate   :   "+startDate);
		endDate          = argument[4];
		System.out.println("endDate     :   "+endDate);
		payDate          = argument[5];
		System.out.println("payDate     :   "+payDate);

		// Lower bound of the window: startDate moved back three months, so due dates from earlier
		// months are still picked up.
		startCheck 		 = DateInfo.nextMonth(startDate,-3);
		System.out.println("startCheck \t:\t"+startCheck);
		String lastDay   = DateInfo.lastDayOfMonth(endDate);
		// Both branches leave endCheck with the value of endDate; it is the inclusive upper bound.
		if(lastDay.compareTo(endDate) == 0){
			endCheck = lastDay;
		}else{
			endCheck = endDate;
		}
		System.out.println("lastCheck\t:\t"+endCheck);
		// startSearch creates and fills temp, so it must run before temp is copied to the report
		// file and closed.
		startSearch();
		RteRpt.recToTemp(temp,fileName);
		RteRpt.insertReportStatus(apperv,fileName,1);
		temp.close();
	}

	private void startSearch() throws Exception{
		temp = new TempMasicFile("dmapp",tfield,tlen);
		temp.keyField(false,false,new String[]{"planCode","policyNo"});
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		dmmaster 		= CFile.opens("dmmaster@cunderwrite");
		dmaccp 			= CFile.opens("dmaccpremium@cunderwrite");// key policyNo
		String startPolicy 	= "00000000";
		String endPolicy	= "00000000";
		String masterFile = "ordmast@mstpolicy";

		// check plan
		switch(policyType.charAt(0)){
			case 'O': // Ordinary Plan
				startPolicy 	= "90000000";
				endPolicy		= "91000000";
				break;
			case 'P' :
				startPolicy 	= "91000000";
				endPolicy		= "92000000";
				break;
			case 'I':
				startPolicy 	= "92000000";
				endPolicy		= "93000000";
				masterFile		= "indmast@mstpolicy";
				break;
		}
		System.out.println("masterFile :  "+masterFile);
		master = CFile.opens(masterFile);
		System.out.println("startPolicy\t:\t"+startPolicy+"\tendPolicy\t:\t"+endPolicy);
		// Starts at the first record at or after startPolicy and advances with next() until the
		// file ends or the end-bound test on policyNo fails.
		boolean fnd = master.equalGreat(startPolicy);
		while(fnd && M.cmps(master.get("policyNo"),endPolicy) == -1){
			boolean check = checkCondition();
			System.out.println("check : "+check);
			if(check){
				addData();
			}// end if
			fnd = master.next();
		}// end while
		System.out.println(" temp size = "+temp.fileSize());
	}// end method startSearch

// check Condition
	boolean checkCondition() throws Exception{
		System.out.println("checkCondition "+master.get("policyNo"));
		// Passes only if a dmmaster row exists for the policy, with paymentType "3", payStatus
		// "P", and policyStatus1 found in "IALJ"; an empty status also passes, since indexOf("")
		// returns 0.
		if(dmmaster.equal(master.get("policyNo")) &&
		   dmmaster.get("paymentType").compareTo("3") == 0 &&
		   dmmaster.get("payStatus").compareTo("P") == 0 &&
		   "IALJ".indexOf(master.get("policyStatus1"))>=0){


			String dueDate = getDueDate();
			System.out.println("dueDate\t: "+dueDate);

			// Both window ends are inclusive.
			if(M.cmps(dueDate,startCheck) >= 0 &&
			   M.cmps(dueDate,endCheck) <= 0 ){ // dueDate is between 3 month last

				// skip policies overdue by more than 90 days at the pay date
				if (DateInfo.calDay(dueDate,payDate)>90) {
					System.out.println("90 day");
					return false;
				}

				// This lookup both requires a bank record and positions dmaccp for addData.
				if(dmaccp.equal(master.get("policyNo") )){// check bank
					return true;
				}// end if
			}// end if
		}// end if
		return false;
	}// end checkCondition

// add data to temp
	void addData()throws Exception{

		// Fetched before any field is set, since it calls DMUtility with the current policy number
		// and payDate.
		String[] detailPremium = getDetailPremium();

		temp.set("planCode",master.get("planCode"));
		temp.set("policyNo",master.get("policyNo"));
		temp.set("policyStatus",master.get("policyStatus1"));
		temp.set("effectiveDate",master.get("effectiveDate"));
		temp.set("preName",Prename.getFull(dmmaster.get("preName")));
		temp.set("firstName",dmmaster.get("firstName"));
		temp.set("lastName",dmmaster.get("lastName"));
		
		temp.set("channelCode",dmmaster.get("channelCode"));
		temp.set("accountNo",getAccountNo(dmaccp.get("accountNo")));
		// A bank code is kept only when its trimmed length is 3; anything else is stored as "000".
		temp.set("bankCode",dmaccp.get("bankCode").trim().length() == 3 ? dmaccp.get("bankCode") : "000");
		temp.set("transDate",dmaccp.get("transDate").trim());
		temp.set("accountName",dmaccp.get("accountName"));
		temp.set("totalPeriod",detailPremium[0]); // total period
		temp.set("payPeriod",detailPremium[1]); // pay period
		temp.set("dueDate",detailPremium[2]); // duedate
		temp.set("interest",detailPremium[3]); // interest
		temp.set("lifePremium",detailPremium[4]);
		temp.set("sum",detailPremium[5]); // sum
		// Reads back the cleaned account number; only one of exactly 10 characters is marked
		// sendable.
		temp.set("sendStatus",temp.get("accountNo").trim().length() == 10 ? "Y" : "N" ); // status check account
		temp.insert();
	}// end addData

	/**
	 * The first premium entry supplies dueDate (ss[0]) and payPeriod (ss[1]); every entry adds
	 * ss[3] to lifePremium and ss[4] to interest, and sum combines the two totals.
	 */
	String[] getDetailPremium() throws Exception{
		Vector vDetail = DMUtility.getAllPremium(
			DMUtility.getPolicyTypeByPolicy(master.get("policyNo")),
			master.get("policyNo"),
			payDate);
		System.out.println("vDetail size : "+vDetail.size());

		//$ 0 = totalPeriod
		//$ 1 = payPeriod
		//$ 2 = dueDate
		//$ 3 = interest
		//$ 4 = lifePremium
		//$ 5 = sum
		String totalPeriod = M.itoc(vDetail.size());
		String payPeriod = "0";
		String dueDate   = "00000000";
		// The zero defaults match the temp widths (8 for dueDate, 9 for interest and lifePremium)
		// and remain when no entries are returned.
		String interest  = "000000000";
		String lifePremium = "000000000";

		for(int i=0;i<vDetail.size();i++){
			String[] ss = (String[]) vDetail.get(i);
			if(i == 0){
				payPeriod = ss[1];
				dueDate	  = ss[0];
			}
			lifePremium = M.addnum(lifePremium,ss[3]);
			interest = M.addnum(interest,ss[4]);
		}
		String sum = M.addnum(lifePremium,interest);
		return new String[]{totalPeriod,payPeriod,dueDate,interest,lifePremium,sum};
	}

// get Only accont number
	String getAccountNo(String accountNo) throws Exception{
		String result = "";
		for(int i=0;i<accountNo.length();i++){
			if(M.numeric(accountNo.substring(i,(i+1)))){
				result += accountNo.substring(i,(i+1));
			}// end if
		}// end for
		return result;
	}// end function

// get dueDate
	String getDueDate() throws Exception{
		String defaultDate = "00000000";
		String dueDate;
		// For plans DMUtility flags, the due date is the first day of payPeriod moved forward one
		// month; other plans use the master dueDate directly.
		if(DMUtility.isDMIndPlanByPolicy(master.get("policyNo"))){
			dueDate = DateInfo.nextMonth(master.get("payPeriod")+"01",1);

		}else{
			dueDate = master.get("dueDate");
		}
		return dueDate;
	}
}
