/*
 * Builds a credit-card collection list from policy master records. It walks the records in
 * policy-number order within a two-character prefix, and keeps only policies whose status, card
 * request day, due date, channel and payment data in dmmaster fit the requested range. Each kept
 * policy becomes one row in a temporary keyed file. makeReport and searchPolicy both go through
 * startSearch, which creates that file and then runs one of two scans: searchCreditInd for code
 * 92000000, searchCredit for any other code. Both scans share the four record cursors opened by
 * the constructor. They reposition those cursors with equal, equalGreat and next, so dmaster and
 * dcredit always hold the record from the last lookup.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchReportCreditCard_b implements UnwRpt 
{
	/**
	 * Cursors shared by every search method; omast drives searchCredit, imast drives
	 * searchCreditInd, and dmaster and dcredit are looked up by policy number inside both scans,
	 * so any helper that calls equal on them changes the current record.
	 */
	Mrecord dmaster,dcredit,omast,imast;
	TempMasicFile temp;
	/**
	 * Taken once when the object is built, so a long-lived instance compares against the
	 * construction day; searchCreditInd uses its own local copy instead.
	 */
	String sysDate = DateInfo.sysDate();
	/**
	 * Column names of the temporary file, matched by index to the widths in tlen; requestDate is 4
	 * characters, which the scans split as month (0-2) and day (2-4), while dueDate keeps only the
	 * 2-character day.
	 */
	String[] tfield = {"planCode","policyNo","firstName","lastName",
			   "creditNo","expiryDate","lifePremium","channelCode","totalPeriod","payPeriod",
			   "dueDate","phoneNumber","mobilePhone","effectiveDate","mode","due","requestDate","rePlusDue","policyStatus","ownerName"};
	int[] tlen = {4,8,30,30,20,4,9,3,10,6,2,10,10,8,2,8,4,8,1,50};
	
	boolean remote = false;
	
	/**
	 * Opens the four files and calls start(0) on three of them; imast gets its position only from
	 * the equalGreat call in searchCreditInd.
	 */
	public SearchReportCreditCard_b() throws Exception 
	{
    	System.out.println("--------- IN SearchReportCreditCard_b ---------- ");
		dmaster = CFile.opens("dmmaster@cunderwrite");
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		imast = CFile.opens("indmast@mstpolicy");

		dmaster.start(0);
		dcredit.start(0); 
		omast.start(0);
   	}
   	
	/**
	 * args[0] is the server name, args[1] the output file name, and args[2]..args[6] are code,
	 * start date, end date, check mode and channel; temp is copied out and then closed, so each
	 * report needs a fresh startSearch.
	 */
	@Override
	public void makeReport(String args[]) throws Exception
	{
		String appserv = args[0];
		String filename = args[1];
		startSearch(args[2],args[3],args[4],args[5],args[6]);
		System.out.println("---- end startSearch-----");
		RteRpt.recToTemp(temp,filename);
	    RteRpt.insertReportStatus(appserv,filename,1);	
		temp.close();	    
	}	
 		
	/**
	 * Returns the open temporary file; closing it is left to the caller.
	 */
	public TempMasicFile searchPolicy(String code,String startDate,String endDate,String chk,String channel) throws Exception{
		startSearch(code,startDate,endDate,chk,channel);
		return temp;   	
	}
	private void startSearch(String code,String startDate,String endDate,String chk,String channel) throws Exception 
 	{ 		
 		// Every call replaces temp with a new file, so results from an earlier search are no
 		// longer reachable through this object.
 		temp = new TempMasicFile("dmapp", tfield, tlen);
  		// Two indexes: one ordered by channel, request day, policy and plan, the other by
  		// rePlusDue (due year-month plus request day), plan and policy.
  		temp.keyField(false,false,new String[]{"channelCode","dueDate","policyNo","planCode"}); 		
  		temp.keyField(false,false,new String[]{"rePlusDue","planCode","policyNo"});
  		temp.buildTemp(); 		
   		if(code.equals("92000000")){
   			searchCreditInd(code,startDate,endDate,chk,channel);
   		}
   		else{
   			searchCredit(code,startDate,endDate,chk,channel);
   		}
  	}
  	
  	/**
  	 * Dates are 8-character strings split as year (0-4), month (4-6) and day (6-8); each omast
  	 * record passes a chain of skip tests, and only one that survives all of them is written to
  	 * temp.
  	 */
  	public void searchCredit(String code,String startDate,String endDate,String chk,String channel) throws Exception 
 	{ 		
		// Starts at the first key not below code and stops once the policy number's first two
		// characters differ from code's, e.g. code 90000000 visits every policy beginning with 90.
		boolean ok = omast.equalGreat(code);
	 	int count = 0;
	 	String codePlan = code.substring(0,2);
		String dayEndDate = endDate.substring(6);	 	
	 	String lastEndDate = DateInfo.lastDayOfMonth(endDate).substring(6);
	 	while(ok && omast.get("policyNo").substring(0,2).compareTo(codePlan) == 0){
	 		/*------------------ ตรวจสอบ  choice  channel   --------------------------*/
	 		String dueDate = omast.get("dueDate");
	 		dayEndDate = endDate.substring(6);
			// Channels 99 and 00 turn this filter off; a policy with no dmmaster record also
			// passes here but is dropped later when dmaster.equal fails.
			if (!channel.equals("99") && !channel.equals("00") && dmaster.equal(omast.get("policyNo"))) {
				if (!channel.equals(dmaster.get("channelCode"))){
					ok = omast.next();
						continue;
				}
			}
			// How many months before startDate a card request may fall: four for prefix 91, three
			// otherwise.
			int checkPrevious = 0;
			if(codePlan.equals("91")){
				checkPrevious = -4;
			}
			else{
				checkPrevious = -3;
			}
			if (dcredit.equal(omast.get("policyNo"))) {
					// Joins the due year-month with the request day, e.g. due 20240515 and request
					// 0520 give 20240520.
					String dueDateRequest = omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2);
					// When endDate's day matches lastEndDate, the upper bound uses the due month
					// joined with that last day rather than the request date itself.
					if ( M.cmps(dayEndDate,lastEndDate) == 0 ) {
						if ( M.cmps(dueDateRequest,DateInfo.nextMonth(startDate,checkPrevious)) < 0  ||
							 M.cmps(omast.get("dueDate").substring(0,6) + lastEndDate,endDate) > 0){
							ok = omast.next();
							continue ;
						}
					}
					else {		
						if( M.cmps(dueDateRequest,DateInfo.nextMonth(startDate,checkPrevious)) < 0 ||
							M.cmps(dueDateRequest,endDate) > 0) {
							ok = omast.next();
							continue ;
						}
					}
					// Only prefix 90 under the bank check applies this rule: skip when the next
					// pay period starts with 01 and the request date is more than 31 days in the
					// past.
					if (codePlan.equals("90")) {
						if ( chk.equals("bank") && 
							 M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") == 0  &&
							 M.cmps(dueDateRequest,sysDate)<=0 && 
							 DateInfo.calDay(dueDateRequest,sysDate) > 31 ) {
						 	ok = omast.next();
						 	continue ;
						} 
					}
			}
			// Only statuses I, L, A and J go on; every other status is skipped.
			if (!omast.get("policyStatus1").equals("I") && !omast.get("policyStatus1").equals("L") &&
				!omast.get("policyStatus1").equals("A") && !omast.get("policyStatus1").equals("J"))
			{
		 		ok = omast.next();
		 		continue ;
		 	}

			boolean chkDay = checkDate(startDate,dueDate);
			boolean chkEnd = checkDate(dueDate,endDate);
			boolean chkNewDay = false;
			boolean chkRequestDate = false;			
			String lastDate = DateInfo.lastDayOfMonth(endDate);
			String dayDue = dueDate.substring(6);
			String dayStart = startDate.substring(6);
			if(lastDate.compareTo(endDate) == 0){			
				// When endDate is a month end, the end day becomes "31" so request days past a
				// short month's last day still pass. The variable is reset at the start of each
				// policy, so the change holds only for the current one.
				dayEndDate = "31";
			}
			
			// For plans DMUtility marks as PA, the policy is skipped when the plan's maximum age
			// for its effective date is below the insured age.
			if( DMUtility.dmPAPlan(omast.get("planCode")) ) 
			{
				TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
					if(M.cmps(tlplan.maxAge(omast.get("effectiveDate")),omast.get("insuredAge"))<0){
						ok = omast.next();
						continue ;
					}
			}			
			// Both flags are rebuilt from the day and month-day parts, using dayEndDate, which may
			// now be 31.
			chkDay =  (M.cmps(dayDue,dayStart) >= 0);
			chkEnd =  (M.cmps(dueDate.substring(4,6)+dayDue , endDate.substring(4,6)+dayEndDate) <= 0);
			
			// Policies whose mode is not 0 take this branch and can set chkNewDay; mode 0 goes to
			// the else-if at the end and can set chkRequestDate.
			if ( !omast.get("mode").trim().equals("0") ) {
			   if( ( M.cmps(dueDate,startDate) >= 0 && M.cmps(dueDate,endDate) <= 0 ) ) {
				 if (dcredit.equal(omast.get("policyNo"))) {
					String dueDateRequest = dueDate.substring(0,6) + dcredit.get("requestDate").substring(2);
					String requestDate = dcredit.get("requestDate");
					// For mode 1 the full month-day of the request must lie between startDate's
					// and endDate's month-day; a day-31 request also counts when lastEndDate is
					// 30.
					if ( omast.get("mode").equals("1") ) {
						if( M.cmps(requestDate.substring(0,4),startDate.substring(4,8)) >= 0 &&
							M.cmps(requestDate.substring(0,4),endDate.substring(4,8)) <= 0 ) {
							chkNewDay = true;
						}
						else {
							if(M.cmps(lastEndDate,"30") == 0 && M.cmps(requestDate.substring(2,4),"31") == 0){
								chkNewDay = true;
							}
						}
					}
					else {
						if( M.cmps(requestDate.substring(2,4),startDate.substring(6,8)) >= 0 &&
							M.cmps(requestDate.substring(2,4),endDate.substring(6,8)) <= 0 ) {
							chkNewDay = true;
						}
						else {
							// Same month-end look-back test as above, here with a fixed four-month
							// window.
							if ( M.cmps(dayEndDate,lastEndDate) == 0 ) {
								if ( 	  M.cmps(dueDateRequest,DateInfo.nextMonth(startDate,-4)) < 0 ||
									M.cmps(dueDate.substring(0,6) + lastEndDate,endDate) > 0) {
									ok = omast.next();
									continue ;
								}
							}
							
							if ( M.cmps(lastEndDate,dayEndDate) == 0 && M.cmps(requestDate.substring(2,4),"31") == 0) {
								chkNewDay = true;
							}							
						}
					}
				}
			   }
			   else {
			   	   if (dcredit.equal(omast.get("policyNo"))) {
					String dueDateRequest = dueDate.substring(0,6) + dcredit.get("requestDate").substring(2);
					String requestDate = dcredit.get("requestDate");
					// When the end day is the month's last day, request days that the month lacks
					// still count, e.g. in a 28-day month requests on 29, 30 or 31 qualify.
					if ( M.cmps(lastEndDate,dayEndDate) == 0 ) {
						if ( M.cmps(lastEndDate,"30") == 0 ) {
							if ( M.cmps(requestDate.substring(2,4),"31") == 0 )
								chkNewDay = true;
						}
						else if ( M.cmps(lastEndDate,"29") == 0 ) {
							if ( M.cmps(requestDate.substring(2,4),"30") == 0 )
								chkNewDay = true;
							else if ( M.cmps(requestDate.substring(2,4),"31") == 0 )
								chkNewDay = true;
						}
						else if ( M.cmps(lastEndDate,"28") == 0 ) {
							if ( M.cmps(requestDate.substring(2,4),"29") == 0 )
								chkNewDay = true;
							else if ( M.cmps(requestDate.substring(2,4),"30") == 0 )
								chkNewDay = true;
							else if ( M.cmps(requestDate.substring(2,4),"31") == 0 )
								chkNewDay = true;
						}
					}
					// Otherwise the request day must lie between startDate's day and dayEndDate.
					if( M.cmps(requestDate.substring(2,4),startDate.substring(6,8)) >= 0 &&
							M.cmps(requestDate.substring(2,4),dayEndDate) <= 0 ) {
							chkNewDay = true;					
					}
				}				
			   }
			}
			else if( dcredit.equal(omast.get("policyNo")) ) {
				String dueDateRequest = dueDate.substring(0,6) + dcredit.get("requestDate").substring(2);
				String requestDate = dcredit.get("requestDate");
				// Mode 0 accepts a request day inside the start-to-end day range; under the bank
				// check the due year-month plus request day must also not pass the end year-month
				// plus dayEndDate.
				if( M.cmps(requestDate.substring(2,4),dayStart) >= 0 &&
					M.cmps(requestDate.substring(2,4),dayEndDate) <= 0 ) {
					if (!chk.equals("bank")) {
							chkRequestDate = true;
					}
					else {
						if ( M.cmps(dueDate.substring(0,6) + requestDate.substring(2,4),
								endDate.substring(0,6) + dayEndDate) <= 0 ) {
								chkRequestDate = true;
						}					
					}
				}
				else {
					// When the request day is outside the day range, month plus day is tested
					// against the start and end month-day bounds instead.
					if( M.cmps(dueDate.substring(4,6) + requestDate.substring(2,4),startDate.substring(4,6) + dayStart) >= 0 &&
						M.cmps(dueDate.substring(4,6) + requestDate.substring(2,4),endDate.substring(4,6) + dayEndDate) <= 0 ) {
						chkRequestDate = true;
					}
				}
			}
			// The first clause already requires chkRequestDate, so a policy goes on exactly when
			// chkRequestDate or chkNewDay is set.
			if ( (chkDay &&	chkEnd && M.cmps(dueDate,endDate) <= 0 &&
				chkRequestDate) || chkRequestDate || chkNewDay )
			{
						int countDay = 0;
						try {
							// days between dueDate and today, in either direction
							if(M.cmps(dueDate, sysDate)<0){
								countDay = DateInfo.calDay(dueDate,sysDate);
							}
							else{
								countDay = DateInfo.calDay(sysDate,dueDate);
							}
						}catch(Exception e){
							// A date pair DateInfo.calDay cannot handle drops the policy instead
							// of ending the scan.
							ok = omast.next();
							continue;
						}
						if(countDay > 90){  // skip dues more than 90 days from today
							ok = omast.next();
							continue;
						}
						// The dmmaster record must exist, have payStatus P (C and any other value
						// are skipped) and have paymentType 1.
						if (! dmaster.equal(omast.get("policyNo")) ) {
							ok = omast.next();
							continue;						
						}
						else {
							if( dmaster.get("payStatus").equals("C") ){
								ok = omast.next();
								continue;
							}
							else if( !dmaster.get("payStatus").equals("P") ){
								ok = omast.next();
								continue;
							}
							else if( ! dmaster.get("paymentType").trim().equals("1") ) {
								ok = omast.next();
								continue;							
							} 
							else {
								temp.set("policyNo",dmaster.get("policyNo"));
								temp.set("firstName",dmaster.get("engFirstName"));
								temp.set("lastName",dmaster.get("engLastName"));
								temp.set("channelCode",dmaster.get("channelCode"));
								temp.set("mode",omast.get("mode"));								
								// A number starting with 02 is stored as phoneNumber, one starting
								// with 00 is dropped, and any other prefix is stored as
								// mobilePhone; an unused slot gets 10 zero characters.
								if(dmaster.get("mobilePhone").substring(0,2).equals("02")){
									temp.set("phoneNumber",dmaster.get("mobilePhone"));
									temp.set("mobilePhone",M.clears('0',10));
								}
								else if( !dmaster.get("mobilePhone").substring(0,2).equals("02")  && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
									temp.set("mobilePhone",dmaster.get("mobilePhone"));
									temp.set("phoneNumber",M.clears('0',10));
								}
								else{
									temp.set("phoneNumber",M.clears('0',10));
									temp.set("mobilePhone",M.clears('0',10));
								}
								
								// Without a card record the policy is skipped; values already set
								// on temp for it are not inserted and are overwritten by the next
								// match.
								if( dcredit.equal(dmaster.get("policyNo")) ) {
									temp.set("creditNo",dcredit.get("creditNo"));
									temp.set("expiryDate",dcredit.get("expiryDate"));
									temp.set("requestDate",dcredit.get("requestDate"));
									temp.set("dueDate",dcredit.get("requestDate").substring(2));
									temp.set("rePlusDue",omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2, 4));
									temp.set("ownerName",dcredit.get("ownerName"));
								}
								else {
									ok = omast.next();
									continue;
								}
								// Looks up the same policy again in omast, so the following next()
								// continues from this record.
								if( omast.equal(dmaster.get("policyNo")) ) {
									// The pay date passed in is endDate's year-month joined with
									// the request day, as built by getDueDate.
									int tpd = calculateNumberOfPeriod(getDueDate(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2),startDate,endDate), omast.get("effectiveDate"), omast.get("payPeriod"),omast.get("mode"));
									// A specific channel keeps only policies whose next pay period
									// starts with 01, channel 99 keeps only those that do not, and
									// channel 00 keeps both.
									if (!channel.equals("99") && !channel.equals("00")) { 
										if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") != 0){
											ok = omast.next();
											continue;
										}
									}									 
									else if ( channel.equals("99") &&
											  M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") == 0) {									
										ok = omast.next();
										continue;
									}
									temp.set("payPeriod",Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));									
									temp.set("planCode",omast.get("planCode"));
									temp.set("totalPeriod",M.itoc(tpd));
									temp.set("due",omast.get("dueDate"));
									temp.set("effectiveDate",omast.get("effectiveDate"));
									temp.set("lifePremium",calPa(omast.get("policyNo"),temp.get("payPeriod")));	
								}
								else{
									temp.set("totalPeriod","0");
									temp.set("planCode"," ");
									temp.set("lifePremium"," ");
								}
								temp.set("policyStatus",omast.get("policyStatus1"));
								// Inserts the row built from the current temp field values.
								temp.insert();									
							}
						}						
			}
			ok = omast.next();		
	 	}
 	}
 	
	/**
	 * nextDay is built with dueDate's own day, so the first check matches at once and the result
	 * is endDate's year-month with dueDate's day, e.g. due 20240315 and end 20240630 give
	 * 20240615.
	 */
	public String getDueDate(String dueDate, String startDate,
			String endDate) {
		String nextDay = endDate.substring(0, 6) + dueDate.substring(6);
		while (true) {
				if (M.cmps(nextDay.substring(6), dueDate.substring(6)) == 0)
					return nextDay;
				nextDay = DateInfo.nextDay(nextDay, 1);
				if (M.cmps(nextDay, endDate) > 0) 
					break;
		}
		if (dueDate.substring(6).equals("29")
				&& DateInfo.lastDayOfMonth(
						startDate.substring(0,6) 
						+ dueDate.substring(6)).substring(6).equals("28")) {
				dueDate = DateInfo.lastDayOfMonth(startDate.substring(0,6) 
						+ dueDate.substring(6));				
		}
		return dueDate.substring(0,6) + dueDate.substring(6,8);
		
	}

	/**
	 * Returns true when sdate is on or before edate, checked year first, then month, then day,
	 * e.g. 20240131 and 20240201 give true because the months decide before the days are read.
	 */
	public boolean checkDate(String sdate,String edate){
		boolean ch = false;
		int s = M.ctoi(sdate.substring(0,4));
		int e = M.ctoi(edate.substring(0,4));
		if(s>e){
			return ch;
		}
		else if(s==e){
			int ms = M.ctoi(sdate.substring(4,6));
			int me = M.ctoi(edate.substring(4,6));
			if(ms > me){
				return ch;
			}
			else if(ms == me){
				int ds = M.ctoi(sdate.substring(6));
				int de = M.ctoi(edate.substring(6));
				if(ds <= de){
					ch = true;
				}
				return ch;
			}
			else{
				ch = true;
				return ch;
			}
		} 
		else {
			ch = true;
			return ch;
		}
		 
	}
	
	/**
	 * Gets the premium for the policy and pay period from DMUtility.getMasterPremium.
	 */
	public String calPa(String policyNo,String payPeriod) throws Exception
	{
		String premium = "0";
 		premium = DMUtility.getMasterPremium(policyNo,payPeriod);  		
		return premium;
	}

  	
 /*------------------------- this section for individual ------------------------*/

  	public void searchCreditInd(String code,String startDate,String endDate,String chk,String channel) throws Exception 
 	{ 
 		System.out.println("----- IN SearehCreditInd ----- ");		
		// Uses the fixed prefix 92 rather than the passed code, which startSearch has already
		// matched against 92000000.
		boolean ok = imast.equalGreat("92");
	 	int count = 0;
	 	String sysDate = DateInfo.sysDate();
	 	while(ok && imast.get("policyNo").substring(0,2).equals("92")){	 		
			if (!channel.equals("99") && !channel.equals("00") &&  dmaster.equal(imast.get("policyNo"))) {
				if (!channel.equals(dmaster.get("channelCode"))) {
					ok = imast.next();
						continue;
				}
			}			
			if (!imast.get("policyStatus1").equals("I") && !imast.get("policyStatus1").equals("L") &&
				!imast.get("policyStatus1").equals("A") && !imast.get("policyStatus1").equals("J"))
			{
		 		ok = imast.next();
		 		continue ;
		 	}	 		
			// The due date here is derived from the pay period and the card request day, not read
			// from a due-date field.
			String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));
			String lastDay = DateInfo.lastDayOfMonth(endDate);
			boolean chkDay = checkDate(startDate,dueInd);
			boolean chkEnd = checkDate(dueInd,endDate);
			boolean chkNewDay = false;	
			boolean chkRequestDate = false;
			String startChk = startDate.substring(6);
			String lastChk = endDate.substring(6);
			String dueChk = dueInd.substring(6);
			// A month-end endDate widens the day bound to 31, as in searchCredit.
			if(lastDay.compareTo(endDate) == 0){
				lastChk = "31";
			}
			chkDay =  (M.cmps(dueChk,startChk) >= 0);
			chkEnd =  (M.cmps(dueInd.substring(4,6) + dueChk,endDate.substring(4,6) + lastChk ) <= 0);
			// Without a card record chkRequestDate stays false and the policy is not written.
			if (dcredit.equal(imast.get("policyNo"))) {
					if (M.cmps(dcredit.get("requestDate").substring(2,4),startChk) >= 0 &&
						M.cmps(dcredit.get("requestDate").substring(2,4),lastChk) <= 0) {
						if (!chk.equals("bank")) {
								chkRequestDate = true;
						}
						else {
							// Reached only under the bank check, so the date comparison alone
							// decides.
							if ( (!chk.equals("bank") || M.cmps(dueInd.substring(0,6) + dcredit.get("requestDate").substring(2,4),
								endDate.substring(0,6) + lastChk) <= 0) ) {
									chkRequestDate = true;
							}
						}
					}
					else {
						if( M.cmps(dueInd.substring(4,6) + dcredit.get("requestDate").substring(2,4),startDate.substring(4,6) + startChk) >= 0 &&
							M.cmps(dueInd.substring(4,6) + dcredit.get("requestDate").substring(2,4),endDate.substring(4,6) + lastChk) <= 0 ) {
								chkRequestDate = true;
						}
					}
				
			}
			// chkNewDay is never set in this method, so the outcome rests on chkRequestDate.
			if ( (chkDay &&	chkEnd && M.cmps(dueInd,endDate) <= 0 &&
				chkRequestDate) || chkRequestDate || chkNewDay )
			{
				int countDay = 0;
				try {
					if(M.cmps(dueInd,sysDate)<0){
						countDay = DateInfo.calDay(dueInd,sysDate);
					}
					else{
						countDay = DateInfo.calDay(sysDate,dueInd);
					}
				}catch(Exception e){
					ok = imast.next();
					continue;
				}
				if(countDay > 90){
					ok = imast.next();
					continue;
				}
				
				if (! dmaster.equal(imast.get("policyNo")) ) {
					ok = imast.next();
					continue;
				}
				else {
					if( dmaster.get("payStatus").equals("C") ){
						ok = imast.next();
						continue;
					}
					else if( !dmaster.get("payStatus").equals("P")){
						ok = imast.next();
						continue;
					}					
					else if( ! dmaster.get("paymentType").trim().equals("1") )	{
						ok = imast.next();
						continue;
					}
					else {
						temp.set("policyNo",dmaster.get("policyNo"));
						temp.set("firstName",dmaster.get("engFirstName"));
						temp.set("lastName",dmaster.get("engLastName"));
						temp.set("channelCode",dmaster.get("channelCode"));
						// Rows from this scan always carry mode 0.
						temp.set("mode","0");
						if(dmaster.get("mobilePhone").substring(0,2).equals("02")){
							temp.set("phoneNumber",dmaster.get("mobilePhone"));
							temp.set("mobilePhone",M.clears('0',10));
						}
						else if( !dmaster.get("mobilePhone").substring(0,2).equals("02")  && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
							temp.set("mobilePhone",dmaster.get("mobilePhone"));
							temp.set("phoneNumber",M.clears('0',10));
						}
						else{							
							temp.set("phoneNumber",M.clears('0',10));
							temp.set("mobilePhone",M.clears('0',10));
						}
						if( dcredit.equal(dmaster.get("policyNo")) ) {
							temp.set("creditNo",dcredit.get("creditNo"));
							temp.set("expiryDate",dcredit.get("expiryDate"));
							temp.set("requestDate",dcredit.get("requestDate"));
							temp.set("dueDate",dcredit.get("requestDate").substring(2));		
							temp.set("rePlusDue",dueInd.substring(0,6) + dcredit.get("requestDate").substring(2, 4));
							temp.set("ownerName",dcredit.get("ownerName"));
						}
						else {
							ok = imast.next();
							continue;
						}
						if( imast.equal(dmaster.get("policyNo")) ) {
							// A specific channel keeps policies whose next period is in the
							// effective date's year, channel 99 keeps those in a different year,
							// and channel 00 applies neither test.
							if (!channel.equals("99") && !channel.equals("00")) { 
								if( M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0,4),imast.get("effectiveDate").substring(0,4)) != 0){
									ok = imast.next();
									continue;
								}
							}
							else if (channel.equals("99")) {
								if( M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0,4),imast.get("effectiveDate").substring(0,4)) == 0){
									ok = imast.next();
									continue;
								}
							}
							temp.set("payPeriod",getNextPeriodInd(imast.get("payPeriod")));
							temp.set("planCode",imast.get("planCode"));
							// totalPeriod comes from the month gap between the derived due date
							// and startDate.
							temp.set("totalPeriod",calPeriod(dueInd , startDate));
							temp.set("due",dueInd);
							temp.set("effectiveDate",imast.get("effectiveDate"));
							temp.set("lifePremium",calPa(imast.get("policyNo"),getNextPeriodInd(imast.get("payPeriod"))));	
						}
						else{
							temp.set("totalPeriod","0");
							temp.set("planCode"," ");
							temp.set("lifePremium"," ");
						}						
						temp.set("policyStatus",imast.get("policyStatus1"));
						temp.insert();									
					}
				}				
			}
			ok = imast.next();
	 	}
 	}

	/**
	 * Uses the month after payPeriod, rolling 12 over to 01 of the next year, and the card request
	 * day, or 01 when the policy has no card record.
	 */
	public String getDueInd(String payPeriod,String policyNo) {
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if (M.cmps(period,"12") > 0 ) {
			period = "01";
			year = M.inc(year);
		}
		if (dcredit.equal(policyNo) ) {
			day = dcredit.get("requestDate").substring(2,4);
		}
		return year + period + day;
		
	}	
	/**
	 * Same month rollover as getDueInd, returning only the year and month.
	 */
	public String getNextPeriodInd(String payPeriod){
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if (M.cmps(period,"12") > 0 ) {
			period = "01";
			year = M.inc(year);
		}
		return year + period;
	}
	
	/**
	 * Returns 0 when both dates share year and month, or when dueDate's year is later. Otherwise
	 * the result comes from the two month parts, with startDate's month counted 12 higher when
	 * dueDate's year is earlier.
	 */
	public String calPeriod(String dueDate, String startDate) {
		if (M.cmps(dueDate.substring(0,6),startDate.substring(0,6)) == 0 ) {
			return "0";
		}
		else if (M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) == 0 ) {
			int ind = M.ctoi(M.subnum(startDate.substring(4,6),dueDate.substring(4,6)));
			return M.itoc(ind);
		}
		else if (M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) < 0 ) {
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4,6),"12"),dueDate.substring(4,6))) ;
			return M.itoc(ind);
		}
		return "0";
	}	
	/**
	 * Returns 0 when the next due date, with its day replaced by payDate's day, equals payDate.
	 * Otherwise it returns 1 plus the number of pay periods stepped forward until that date
	 * reaches or passes payDate.
	 */
	public int calculateNumberOfPeriod(String payDate,String effectiveDate,String period,String mode) {
		 int totalPD = 0;
		 String dueDate = Insure.nextDueDate(mode,effectiveDate,period);
		 dueDate = dueDate.substring(0,6) + payDate.substring(6,8);
		 if(M.cmps(dueDate,payDate)==0){
		 	return totalPD;
		 }
		  else{
		  	totalPD = 1;
			 while(M.cmps(dueDate,payDate) < 0){
			 	period = Insure.nextPayPeriod(period, mode);
			 	dueDate = Insure.nextDueDate(mode,effectiveDate,period);
				dueDate = dueDate.substring(0,6) + payDate.substring(6,8);
				totalPD++;
			 }
		 	return totalPD;
		 }		 
	}
}
