/*
 * Builds a direct-marketing credit-card billing report: it scans either the ordinary policy file
 * (omast) or the industrial one (imast) from a policy-number prefix, drops policies that fail
 * channel, status, due-window, card-request-day, pay-status and payment-type checks, and writes
 * the rest into a temporary file with two keys. makeReport drives the run; startSearch must build
 * temp before either search method calls temp.insert. The search methods reposition dmaster and
 * dcredit with equal() on each policy number and then read their current fields, so every field
 * read depends on the most recent equal() on that file.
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

/**
 * One instance serves one run, because temp is rebuilt in startSearch and closed at the end of
 * makeReport.
 */
public class SearchReportCreditCard_14 implements UnwRpt {
	/**
	 * DM master record, looked up by policy number for channel, pay status, payment type, names,
	 * phones and (for some policies) mode.
	 */
	Mrecord dmaster;
	/**
	 * Card record keyed by policy number; requestDate from character 2 is used throughout as a
	 * two-digit day that is appended to a YYYYMM due month.
	 */
	Mrecord dcredit;
	/**
	 * Ordinary policy file walked by searchCredit; calls to omast.equal inside the loop reposition
	 * the same cursor that omast.next advances.
	 */
	Mrecord omast;
	/**
	 * Industrial policy file walked by searchCreditInd, starting from the first key at or after
	 * "92".
	 */
	Mrecord imast;
	/**
	 * Created in startSearch, so it is null until a search has started; makeReport copies and
	 * closes it.
	 */
	TempMasicFile temp;
	/**
	 * Column names of the temp file; each index matches the width at the same index in tlen.
	 */
	String[] tfield = { "planCode", "policyNo", "firstName", "lastName", "creditNo",
		"expiryDate", "lifePremium", "channelCode", "totalPeriod", "payPeriod", "dueDate",
		"phoneNumber", "mobilePhone", "effectiveDate", "mode", "due", "requestDate", "rePlusDue","policyStatus"};
	/**
	 * Column widths, 19 entries to match the 19 names in tfield; dueDate is 2 wide because it
	 * holds only the card's request day, while rePlusDue holds a full 8-character date.
	 */
	int[] tlen = { 4, 8, 30, 30, 20, 4, 9, 3, 10, 6, 2, 10, 10, 8, 2, 8, 4, 8, 1 };
	boolean remote = false;
	/**
	 * Opens the four record files used by the searches and starts three of them on key 0.
	 */
	public SearchReportCreditCard_14() throws Exception {
		dmaster = CFile.opens("dmmaster@cunderwrite");
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		imast = CFile.opens("indmast@mstpolicy");
		dmaster.start(0);
		dcredit.start(0);
		omast.start(0);
	}

	@Override
	public void makeReport(String[] args) throws Exception {
		// Expects at least seven arguments: server, output file name, then policy code, start
		// date, end date, chk and channel, passed in that order to startSearch.
		String appserv = args[0];
		String filename = args[1];
		System.out.println("before into startSearch process" + args.length);
		startSearch(args[2], args[3], args[4], args[5], args[6]);
		System.out.println("End startSearch process! ");
		// The temp records are copied to the output file only after the whole scan, and the status
		// row (1) is written after that, so an exception during the search leaves no status row.
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write status report --> complete");
		temp.close();
		System.out.println("---------after temp close--------");
	}

	private void startSearch(String code, String startDate, String endDate, String chk,
			String channel) throws Exception {
		// A fresh temp file per run; both keyField calls must precede buildTemp so the file is
		// built with its two indexes.
		temp = new TempMasicFile("dmapp", tfield, tlen);
		temp.keyField(false, false, new String[] { "channelCode", "dueDate", "policyNo",
			"planCode" });
		// Second index orders the report by full due date (due month plus request day), then plan
		// and policy.
		temp.keyField(false, false, new String[] { "rePlusDue", "planCode", "policyNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch " + code);
		// The code "92000000" selects the industrial scan, which ignores the code and always
		// starts at "92"; any other code scans ordinary policies from that code.
		if (code.equals("92000000")) {
			searchCreditInd(code, startDate, endDate, chk, channel);
		}
		else {
			searchCredit(code, startDate, endDate, chk, channel);
		}
		System.out.println(" temp size = " + temp.fileSize());
	}

	/**
	 * Walks omast while the first two digits of the policy number match the code's. Each filter
	 * that rejects a policy calls omast.next() before continue; leaving that out would re-test the
	 * same record forever. Survivors need a DM master with pay status "P", payment type "1" and a
	 * card record, and only then is a row inserted into temp.
	 */
	public void searchCredit(String code, String startDate, String endDate, String chk,
			String channel) throws Exception {
		// Positions on the first policy at or after code; if none exists ok is false and the loop
		// never runs.
		boolean ok = omast.equalGreat(code);
		int count = 0;
		String strC = "";
		String str = "";
		// Only strC's value matters below: "90" for code "91000000" and "91" for every other code;
		// "90" skips the bank check in the first due-window filter.
		if (code.equals("91000000")) {
			str = "90000000";
			strC = str.substring(0, 2);

		}
		else {
			str = "91000000";
			strC = str.substring(0, 2);
		}
		// Example: code "91000000" keeps scanning through policies starting "91" and stops at the
		// first one starting with other digits.
		while (ok && omast.get("policyNo").substring(0, 2).compareTo(code.substring(0, 2)) == 0) {
			System.out.println("++++++++++++++"+omast.get("policyNo")+"++++++++++++++++++++++"+DateInfo.nextMonth(startDate, -4));
			// Channels "99" and "00" accept every channel; any other channel rejects a policy
			// whose DM master has a different channelCode. A policy with no DM master passes this
			// check because dmaster.equal is false.
			if (!channel.equals("99")&&!channel.equals("00") && dmaster.equal(omast.get("policyNo"))
					&& !channel.equals(dmaster.get("channelCode"))) {
				System.out.println("channel not math "+channel +"   getDM : "+dmaster.get("channelCode"));
				{
					ok = omast.next();
					continue;
				}
			}
			String sDate = DateInfo.sysDate();
			System.out.println("------- equal dcredit ------"+dcredit.equal(omast.get("policyNo"))+"  "+strC);		
			{
				// First due-window filter. With a card record, the tested date is the policy's due
				// month (dueDate characters 0 to 6) plus the card request day; the lower bound is
				// startDate shifted by nextMonth(-4), and the upper bound is endDate.
				if (dcredit.equal(omast.get("policyNo"))) {
					System.out.println(omast.get("policyNo")+"----- endDate:"+endDate.substring(6)+"  "+DateInfo.lastDayOfMonth(endDate).substring(6));
					// When endDate is the last day of its month, the upper test uses that last day
					// instead of the request day, so a request day larger than the month's length
					// (for example 31 in a 30-day month) does not push the policy out.
					if (strC.equals("90")) {
							if (M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0) {
							if (M.cmps(omast.get("dueDate").substring(0, 6)
									+ dcredit.get("requestDate").substring(2),
									DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0, 6)
											+ DateInfo.lastDayOfMonth(endDate).substring(6), endDate) > 0) {
										System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0, 6)
									+ dcredit.get("requestDate").substring(2)+":"+DateInfo.nextMonth(startDate, -4));
									System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0, 6)
											+ DateInfo.lastDayOfMonth(endDate).substring(6)+":"+endDate);
								ok = omast.next();
								continue;
							}
						}else{
							// endDate inside its month: both bounds are tested against due month
							// plus request day.
							if (M.cmps(omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2),
									DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0, 6)
											+ dcredit.get("requestDate").substring(2), endDate) > 0) {									
								System.out.println("---------- return due");
								ok = omast.next();
								continue;
							}
						}
					}
					else {
						if (M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0) {
							if (M.cmps(omast.get("dueDate").substring(0, 6)
									+ dcredit.get("requestDate").substring(2),
									DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0, 6)
											+ DateInfo.lastDayOfMonth(endDate).substring(6), endDate) > 0) {
								System.out.println("222---------- return due");
								ok = omast.next();
								continue;
							}
						}
						else {
							if (M.cmps(omast.get("dueDate").substring(0, 6)
									+ dcredit.get("requestDate").substring(2),
									DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0, 6)
											+ dcredit.get("requestDate").substring(2), endDate) > 0) {
								System.out.println("222---------- return due");
								ok = omast.next();
								continue;
							}
						}
						// For chk "bank", a policy whose next pay period starts with "01" and
						// whose combined due date is not after today is dropped when that date
						// falls before the lower bound.
						System.out.println("------ Bank -----"+chk);
						if(chk.equals("bank")){
						  System.out.println("------ payPeriod ------"+Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
						  if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2),"01") ==0 ){
							System.out.println("------ dueDate -----"+omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2));
							if(M.cmps(omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2), DateInfo.sysDate())<=0){
								System.out.println("------ calDay -----"+DateInfo.calDay(omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2), DateInfo.sysDate()));
								if(M.cmps(DateInfo.sysDate(),omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2))>=0){
									if(M.cmps(omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2), DateInfo.nextMonth(startDate, -4))<0){
										ok =omast.next();
										continue;
									}
								}
							}
							
						  }
						}
					}
				}
				else {
					// With no card record the stored dueDate itself is tested against the same
					// lower bound and endDate.
					if(strC.equals("90")){
						if (M.cmps(omast.get("dueDate"), DateInfo.nextMonth(startDate, -4)) < 0
								|| M.cmps(omast.get("dueDate"), endDate) > 0) {
							ok = omast.next();
							continue;
						}
					}else{
						if (M.cmps(omast.get("dueDate"), DateInfo.nextMonth(startDate, -4)) < 0
								|| M.cmps(omast.get("dueDate"), endDate) > 0) {
							ok = omast.next();
							continue;
						}
						// For non-"90" codes with chk "bank" and a next pay period starting with
						// "01", a due date not after today is dropped when calDay counts more than
						// 31 days from it to today.
						if(chk.equals("bank")){
						  if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2),"01") ==0 ){
								System.out.println("---------DueDate 2 "+omast.get("dueDate"));
								if(M.cmps(omast.get("dueDate"), DateInfo.sysDate())<=0&&M.cmps(DateInfo.sysDate(),omast.get("dueDate"))>=0){
									if(DateInfo.calDay(omast.get("dueDate"), DateInfo.sysDate()) > 31){
										ok = omast.next();
										continue;
									}
								}
						  }
						}
					}
				}
			}
			System.out.println("===== check PolicyNo ==========");
			// only policies with status I, L, A or J are reported
			if (omast.get("policyStatus1").equals("I")
					|| omast.get("policyStatus1").equals("L")
					|| omast.get("policyStatus1").equals("A")
					|| omast.get("policyStatus1").equals("J")) {
			}

			else {
				ok = omast.next();
				continue;
			}
			{
				// Second stage: decides from day parts and the card request day whether the policy
				// is billed in the window. The checkDate results are overwritten below before
				// being read.
				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,omast.get("dueDate"));
				boolean chkEnd = checkDate(omast.get("dueDate"), endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;
				// Day-of-month parts (characters from 6) of the YYYYMMDD start, end and due dates.
				String startChk =startDate.substring(6);
				String lastChk  = endDate.substring(6);
				String dueChk   = omast.get("dueDate").substring(6);
				
				// when the range ends on the last day of the month, accept any day up to 31
				if(lastDay.compareTo(endDate)==0){
					lastChk ="31";
				}
				System.out.println("====== before check age ========");
				// For PA plans, a policy whose insured age exceeds the plan's maximum age at its
				// effective date is skipped.
				if(DMUtility.dmPAPlan(omast.get("planCode"))){
					TLPlan tlplan=PlanSpec.getPlan(omast.get("planCode"));
						
							System.out.println("------------- PlanSpec Age --------------"+omast.get("insuredAge"));
							System.out.println("maxAge:"+tlplan.maxAge(omast.get("effectiveDate")));
							if (M.cmps(tlplan.maxAge(omast.get("effectiveDate")), omast.get("insuredAge")) < 0) {
								ok = omast.next();
								continue;
							}
							System.out.println("-------- Age Over maxAge ");
							
				}
				System.out.println("---dueDate+++++++++++++"+omast.get("dueDate"));
				// chkDay compares days of month only; chkEnd compares month plus day. Example:
				// dueDate 20240520 and endDate 20240531 (the last day, so lastChk is "31") compare
				// "0520" with "0531", which sets chkEnd true.
				chkDay = M.cmps(dueChk, startChk)>=0;
				if(M.cmps(omast.get("dueDate").substring(4,6)+dueChk, endDate.substring(4,6)+lastChk)<=0)
					chkEnd = true;
				else
					chkEnd = false;
				System.out.println("ord = I policyNo:"+omast.get("policyNo"));
				System.out.println("chkDay---"+chkDay); 
				System.out.println("chkEnd---"+chkEnd); 
				System.out.println("omast dueDate"+omast.get("dueDate"));
				System.out.println("----PlanCode---"+omast.get("planCode"));
				// For non-zero modes, a dueDate inside [startDate, endDate] (String.compareTo on
				// equal-length digit strings) sets chkNewDay from the card request date; a dueDate
				// outside the range uses only the request day.
				if (!omast.get("mode").trim().equals("0")) {
					System.out.println("mode != 0"+omast.get("mode"));
					System.out.println("dueDate:"+omast.get("dueDate").compareTo(startDate)+" "+omast.get("dueDate").compareTo(endDate));
					if (omast.get("dueDate").compareTo(startDate) >= 0
							&& omast.get("dueDate").compareTo(endDate) <= 0) {
					if (dcredit.equal(omast.get("policyNo"))) {						
							System.out.println("credit OK---- mode:"+omast.get("mode"));
							// Mode "1" compares the first four characters of requestDate with the
							// MMDD parts of startDate and endDate; other modes compare only the
							// request day.
							if(omast.get("mode").equals("1")){
								if(M.cmps(dcredit.get("requestDate").substring(0,4),startDate.substring(4,8))>=0 &&
									 	M.cmps(dcredit.get("requestDate").substring(0,4),endDate.substring(4,8))<=0){
									chkNewDay = true;
								}else{
									System.out.println("------ check Tue Test ");
									// When endDate's month has 30 days, a request day of 31 is
									// also accepted.
									if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0){
										if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
											 	M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
											chkNewDay = true;
										}
										System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
									}
								}								
							}else{							
							System.out.println("-----RequestDate-1----"+dcredit.get("requestDate"));
							if(M.cmps(dcredit.get("requestDate").substring(2,4),startDate.substring(6,8))>=0 &&
							 	M.cmps(dcredit.get("requestDate").substring(2,4),endDate.substring(6,8))<=0){
							 	chkNewDay = true;
							}else{
								// If endDate is the month's last day, the policy is dropped here
								// when its due month plus request day precedes the shifted lower
								// bound, or when its due month plus the last day is after endDate.
								if (M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0) {
									if (M.cmps(omast.get("dueDate").substring(0, 6)
											+ dcredit.get("requestDate").substring(2),
											DateInfo.nextMonth(startDate, -4)) < 0
											|| M.cmps(omast.get("dueDate").substring(0, 6)
													+ DateInfo.lastDayOfMonth(endDate).substring(6), endDate) > 0) {
										System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0, 6)
											+ dcredit.get("requestDate").substring(2)+":"+DateInfo.nextMonth(startDate, -4));
										System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0, 6)
												+ DateInfo.lastDayOfMonth(endDate).substring(6)+":"+endDate);
										ok = omast.next();
										continue;
									}
								}
								
								// request days beyond a short month's last day fall on its last day
								if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
										 	M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
									System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
								}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"29")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"29")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}
							}
							
							}
						}
					} else {
						// dueDate outside the range: a request day inside the start and end days
						// sets chkNewDay; if endDate is its month's last day, request days beyond
						// that month's length also do. Example: endDate 20240229 has last day 29,
						// so request days 30 and 31 are accepted.
						if (dcredit.equal(omast.get("policyNo"))) {
							System.out.println("-----RequestDate-2----"+dcredit.get("requestDate"));
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),endDate.substring(6))==0){
								if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
									 	M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")==0){
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"29")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"29")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
										chkNewDay = true;
									}else if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0 &&
											M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}
							}
							if(M.cmps(dcredit.get("requestDate").substring(2,4),startDate.substring(6,8))>=0 &&
							 	M.cmps(dcredit.get("requestDate").substring(2,4),endDate.substring(6,8))<=0){
							 	chkNewDay = true;
							}
						}
					}
				} else {
					// Mode "0": chkRequestDate is set when the request day lies between startChk
					// and lastChk, or when due month plus request day lies between the start and
					// end month-day pairs.
					if (dcredit.equal(omast.get("policyNo"))) {
						System.out.println("-----RequestDate-3----"+dcredit.get("requestDate"));
						if(M.cmps(dcredit.get("requestDate").substring(2,4),startChk)>=0 && M.cmps(dcredit.get("requestDate").substring(2,4),lastChk)<=0 ){							
							if(!chk.equals("bank"))
								chkRequestDate = true;
							else{
								// For chk "bank", the due year-month plus request day must also
								// not be after endDate's year-month plus lastChk.
								if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2,4), endDate.substring(0,6)+lastChk)<=0)
									chkRequestDate = true;
							}
						}
						
						else if(M.cmps(omast.get("dueDate").substring(4,6)+dcredit.get("requestDate").substring(2,4),startDate.substring(4,6)+startChk)>=0 && M.cmps(omast.get("dueDate").substring(4,6)+dcredit.get("requestDate").substring(2,4),endDate.substring(4,6)+lastChk)<=0 ){
							chkRequestDate = true;
							System.out.println("=====chk chk chk=====");
						}
					}
				}
				System.out.println("*****PolicyNo****----"+omast.get("policyNo"));
				System.out.println("***************chkDay:"+chkDay);
				System.out.println("***************chkEnd:"+chkEnd);
				System.out.println("***************chkRequestDate:"+chkRequestDate);
				System.out.println("***************chkNewDay:"+chkNewDay);
				// Because && binds tighter than ||, this passes whenever chkRequestDate or
				// chkNewDay is true; chkDay and chkEnd alone never admit a policy.
				if (chkDay && chkEnd && M.cmps(omast.get("dueDate"), endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
					System.out.println("checkDay&&chkEnd ok  policyNo:"+omast.get("policyNo"));
					sDate = DateInfo.sysDate();
					int countDay = 0;
					try {
						System.out.println("------omast due and sDate "+omast.get("dueDate") + "  "+ sDate);
						// countDay is the day distance between dueDate and today, with the earlier
						// date always passed first to calDay; a calDay exception skips the policy.
						if (M.cmps(omast.get("dueDate"), sDate) < 0) {
							countDay = DateInfo.calDay(omast.get("dueDate"), sDate);
						}
						else {
							countDay = DateInfo.calDay(sDate, omast.get("dueDate"));
						}
						System.out.println("------omast due and sDate calDay"+omast.get("dueDate") + "  "+ sDate+ "   "+ countDay);
					}
					catch (Exception e) {
						ok = omast.next();
						continue;
					}
					// skip policies whose due date is more than 90 days from today
					if (countDay > 90) {
						ok = omast.next();
						continue;
					}
				} else {
					ok = omast.next();
					continue;
				}
			}
			// A policy with no DM master is never inserted, and the scan moves on at the end of
			// the loop body.
			if (dmaster.equal(omast.get("policyNo"))) {
				if (dmaster.get("payStatus").equals("C")) {
					ok = omast.next();
					continue;
				}
				else if (!dmaster.get("payStatus").equals("P")) {
					ok = omast.next();
					continue;
				}
				System.out.println("dmmaster ok  policyNo:"+omast.get("policyNo"));
				// Only payment type "1" produces a row; other types fall through to the next
				// record without an insert.
				if (dmaster.get("paymentType").trim().equals("1")) {
					System.out.println("paymentType ok  policyNo:"+omast.get("policyNo"));
					temp.set("policyNo", dmaster.get("policyNo"));
					temp.set("firstName", dmaster.get("engFirstName"));
					temp.set("lastName", dmaster.get("engLastName"));
					temp.set("channelCode", dmaster.get("channelCode"));
					temp.set("mode", omast.get("mode"));
					System.out.println("set Mode : "+ omast.get("mode"));
					// When the second character of the policy number is '1', the mode column comes
					// from the DM master instead of the policy file.
					if(temp.get("policyNo").charAt(1)=='1'){
						System.out.println("set Mode PA : "+ dmaster.get("mode"));
						temp.set("mode", dmaster.get("mode"));
					}
					// A number starting with "02" goes to phoneNumber, and other numbers except
					// those starting with "00" go to mobilePhone; the unused column, or both for
					// "00", gets M.clears('0', 10).
					if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
						temp.set("phoneNumber", dmaster.get("mobilePhone"));
						temp.set("mobilePhone", M.clears('0', 10));
					}
					else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02")
							&& !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
						temp.set("mobilePhone", dmaster.get("mobilePhone"));
						temp.set("phoneNumber", M.clears('0', 10));
					}
					else {
						temp.set("phoneNumber", M.clears('0', 10));
						temp.set("mobilePhone", M.clears('0', 10));
					}

					// Looks up the card again by the DM master's policy number; fields already set
					// in temp stay in its buffer if the policy is skipped here.
					if (!dcredit.equal(dmaster.get("policyNo"))) {
						System.out.println("creditCard notfound  policyNo:"+omast.get("policyNo"));
						ok = omast.next();
						continue;
					}
					System.out.println("creditCard ok  policyNo:"+omast.get("policyNo"));
					temp.set("creditNo", dcredit.get("creditNo"));
					temp.set("expiryDate", dcredit.get("expiryDate"));
					temp.set("requestDate", dcredit.get("requestDate"));
					// The dueDate column keeps only the request day, while rePlusDue joins the due
					// year-month with that day to feed the second index.
					temp.set("dueDate", dcredit.get("requestDate").substring(2));
					temp.set("rePlusDue",omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2,4));

					// Repositions omast on the DM master's policy number; when found, the plan,
					// period and premium columns are filled, otherwise they get placeholders.
					if (omast.equal(dmaster.get("policyNo"))) {
						System.out.println(
										"==========Chk DueDate Last============"+omast.get("dueDate")+"  "+
										getDueDate(omast.get("dueDate"), startDate, endDate));
						// Counts periods up to the due date rebuilt from the due month plus
						// request day and placed by getDueDate in endDate's month.
						int tpd = calculateNumberOfPeriod(omast.get("mode"),temp.get("policyNo"),getDueDate(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),startDate, endDate),
										omast.get("effectiveDate"),
										omast.get("payPeriod"), temp.get("mode"),omast.get("planCode"));
						System.out.println("tpd = " + tpd);
						System.out.println("                 "+getDueDate(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),startDate, endDate));
						System.out.println("                  total Period                             " + tpd);
						System.out.println("                payPeriod                                  "+ omast.get("payPeriod") + " "+ omast.get("mode"));
						System.out.println("				next payPeriod                                  "+ Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
						
						// A specific channel keeps only policies whose next pay period starts with
						// "01"; channel "99" drops exactly those; "00" keeps both.
						if (!channel.equals("99")&&!channel.equals("00")) {
							if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2),"01")!=0 ){
								ok = omast.next();
								continue;
							}							
						}else{
							if (channel.equals("99")) {
								if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2),"01")==0 ){
									ok = omast.next();
									continue;
								}
							}
						}
						// The reported pay period is the one after the stored payPeriod, and the
						// premium below is priced for that same period.
						temp.set("payPeriod", Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
						temp.set("planCode", omast.get("planCode"));
						temp.set("totalPeriod", M.itoc(tpd));
						temp.set("due", omast.get("dueDate"));
						temp.set("effectiveDate", omast.get("effectiveDate"));
						System.out.println(code + "	Code");
						temp.set("lifePremium", calPremium(omast.get("policyNo"), temp.get("payPeriod"),omast.get("mode")));
					}
					else {
						// Placeholders when the policy record cannot be found again by the DM
						// master's policy number.
						temp.set("totalPeriod", "0");
						temp.set("planCode", " ");
						temp.set("lifePremium", " ");
					}
					// The insert writes every column currently set in temp's buffer, so columns
					// not set for this policy keep the previous row's values.
					temp.set("policyStatus", omast.get("policyStatus1"));
					temp.insert();
					System.out.println("insert temp ok  policyNo:"+omast.get("policyNo")+"dueDate:"+temp.get("dueDate")+"totPeriod:"+temp.get("totalPeriod"));
				}
				
			}
			System.out.println(temp.fileSize()+"fileSize");
			// Normal advance after a policy has been processed, whether or not a row was inserted.
			ok = omast.next();
			System.out.println("endok  ="+ok);
		}
	}


	/**
	 * Moves dueDate's day into endDate's month. Example: dueDate 20240315 and endDate 20240531
	 * give 20240515; the day part of the first candidate always matches, so the loop returns on
	 * its first pass.
	 */
	public String getDueDate(String dueDate, String startDate, String endDate) {
		String nextDay = endDate.substring(0, 6) + dueDate.substring(6);
		do {
			if (M.cmps(nextDay.substring(6), dueDate.substring(6)) == 0) {
				return nextDay;
			}
			nextDay = DateInfo.nextDay(nextDay, 1);
		} while((M.cmps(nextDay, endDate) <= 0));

		System.out.println(
				"----------CHECK---------DUE" + startDate.substring(0, 6) + dueDate.substring(6));
		System.out.println("----------CHECK---------DUE"
				+ DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6)));
		// In that branch a day of 29 in a month whose last day is 28 is replaced by that month's
		// last day.
		if (dueDate.substring(6).equals("29")
				&& DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6))
						.substring(6).equals("28")) {
			dueDate = DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6));
		}
		return dueDate.substring(0, 6) + dueDate.substring(6, 8);
	}

	/**
	 * True when sdate is not after edate, deciding by year, then month, then day. Example:
	 * 20240131 against 20240201 has equal years and month 1 before 2, so it returns true without
	 * comparing days.
	 */
	public boolean checkDate(String sdate, String edate) {
		boolean ch = false;
		// Assumes both dates are YYYYMMDD with at least eight characters; shorter strings make
		// substring throw.
		int s=M.ctoi(sdate.substring(0, 4));
		int e=M.ctoi(edate.substring(0, 4));
		if(s>e)
			return ch;
		if(s==e){
			int ms=M.ctoi(sdate.substring(4, 6));
			int me=M.ctoi(edate.substring(4, 6));
			if(ms>me)
				return ch;
			if(ms==me){
				int ds=M.ctoi(sdate.substring(6));
				int de=M.ctoi(edate.substring(6));
				if(ds<=de){
					ch=true;
				}
				return ch;
			}
			ch=true;
			return ch;
		}
		ch=true;
		return ch;
	}
	

	
	/**
	 * Returns the master premium for the given policy and pay period, adjusted only for the yearly
	 * case below.
	 */
	public String calPremium(String policyNo,String payPeriod,String mode) throws Exception{
		String premium="0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		// yearly mode on DM industrial plans: twelve months less 5%
		if(DMUtility.isDMIndPlanByPolicy(policyNo) && (mode.charAt(0)=='1')){
			premium = M.multiply(premium,"12",2);
			premium = M.multiply(premium,"0.95", 0);
		}
		return premium;
	}
	
	

	/**
	 * Same flow as searchCredit, but over imast from "92": the due date is derived from payPeriod
	 * and the card request day by getDueInd. There is no PA age or mode-specific check, and
	 * chkNewDay is never set, so acceptance depends on chkRequestDate. The mode column always
	 * comes from the DM master.
	 */
	public void searchCreditInd(String code, String startDate, String endDate, String chk,
			String channel) throws Exception {
		boolean ok = imast.equalGreat("92");
		System.out.println("-------equalGreat imast "+ok);
		int count = 0;
		String strC = "";
		String str = "";
		// Stops at the first policy whose number does not start with "92"; every rejection
		// advances imast before continue.
		while (ok&&imast.get("policyNo").substring(0, 2).equals("92")) {
			System.out.println("-------- policyNo -----------  "+ imast.get("policyNo") + " " +channel);
			if (!channel.equals("99")&&!channel.equals("00") && dmaster.equal(imast.get("policyNo"))
					&& !channel.equals(dmaster.get("channelCode"))) {
				{
					ok = imast.next();
					continue;
				}
			}
			System.out.println("-------- status ----------- "+ imast.get("policyStatus1")+ " "+imast.get("policyNo"));
			String sDate = DateInfo.sysDate();
			// only policies with status I, L, A or J are reported
			if (imast.get("policyStatus1").equals("I")
					|| imast.get("policyStatus1").equals("L")
					|| imast.get("policyStatus1").equals("A")
					|| imast.get("policyStatus1").equals("J")) {
			}

			else {
				ok = imast.next();
				continue;
			}
			
			{
				// The due date is built from the period after payPeriod; without a card record its
				// day is "01".
				String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));
				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,dueInd);
				boolean chkEnd = checkDate(dueInd, endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;
				String startChk =startDate.substring(6);
				String lastChk  = endDate.substring(6);
				String dueChk   = dueInd.substring(6);
				
				// when the range ends on the last day of the month, accept any day up to 31
				if(lastDay.compareTo(endDate)==0){
					lastChk ="31";
				}
				System.out.println("-ind --dueDate+++++++++++++ "+dueInd);
				// Same day-part tests as the ordinary scan, applied to dueInd.
				chkDay = M.cmps(dueChk, startChk)>=0;
				if(M.cmps(dueInd.substring(4,6)+dueChk, endDate.substring(4,6)+lastChk)<=0)
					chkEnd = true;
				else
					chkEnd = false;
				System.out.println("ind = I policyNo:"+imast.get("policyNo"));
				System.out.println("chkDay---"+chkDay); 
				System.out.println("chkEnd---"+chkEnd); 
				System.out.println("imast dueDate "+dueInd);
				System.out.println("----PlanCode---"+imast.get("planCode"));
					// A policy without a card record leaves chkRequestDate false and is dropped by
					// the acceptance test below.
					if (dcredit.equal(imast.get("policyNo"))) {
					System.out.println("-----RequestDate-3----"+dcredit.get("requestDate").substring(2,4)+":"+startChk+":"+lastChk);
						if(M.cmps(dcredit.get("requestDate").substring(2,4),startChk)>=0 && M.cmps(dcredit.get("requestDate").substring(2,4),lastChk)<=0 ){							
							if(!chk.equals("bank"))
								chkRequestDate = true;
							else{
								if(M.cmps(dueInd.substring(0,6)+dcredit.get("requestDate").substring(2,4), endDate.substring(0,6)+lastChk)<=0)
									chkRequestDate = true;
							}
						}
						
						else if(M.cmps(dueInd.substring(4,6)+dcredit.get("requestDate").substring(2,4),startDate.substring(4,6)+startChk)>=0 && M.cmps(dueInd.substring(4,6)+dcredit.get("requestDate").substring(2,4),endDate.substring(4,6)+lastChk)<=0 ){
							chkRequestDate = true;
							System.out.println("=====chk chk chk=====");
						}
					}
				
				System.out.println("***************"+chkRequestDate);
				System.out.println("***************"+chkNewDay);
				// chkNewDay stays false here, so this reduces to chkRequestDate.
				if (chkDay && chkEnd && M.cmps(dueInd, endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
					System.out.println("checkDay&&chkEnd ok  policyNo:"+imast.get("policyNo"));
					sDate = DateInfo.sysDate();
					int countDay = 0;
					try {
						if (M.cmps(dueInd, sDate) < 0) {
							countDay = DateInfo.calDay(dueInd, sDate);
						}
						else {
							countDay = DateInfo.calDay(sDate, dueInd);
						}
					}
					catch (Exception e) {
						ok = imast.next();
						continue;
					}
					// skip policies whose due date is more than 90 days from today
					if (countDay > 90) {
						ok = imast.next();
						continue;
					}
				} else {
					ok = imast.next();
					continue;
				}
			
			
			// Pay status "P" and payment type "1" are required, as in the ordinary scan.
			if (dmaster.equal(imast.get("policyNo"))) {
				if (dmaster.get("payStatus").equals("C")) {
					ok = imast.next();
					continue;
				}
				else if (!dmaster.get("payStatus").equals("P")) {
					ok = imast.next();
					continue;
				}
				System.out.println("dmmaster ok  policyNo:"+imast.get("policyNo"));
				if (dmaster.get("paymentType").trim().equals("1")) {
					System.out.println("paymentType ok  policyNo:"+imast.get("policyNo"));
					temp.set("policyNo", dmaster.get("policyNo"));
					temp.set("firstName", dmaster.get("engFirstName"));
					temp.set("lastName", dmaster.get("engLastName"));
					temp.set("channelCode", dmaster.get("channelCode"));
					// Mode comes from the DM master for all industrial policies, and the same
					// value feeds calPeriod and calPremium.
					temp.set("mode", dmaster.get("mode"));
					if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
						temp.set("phoneNumber", dmaster.get("mobilePhone"));
						temp.set("mobilePhone", M.clears('0', 10));
					}
					else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02")
							&& !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
						temp.set("mobilePhone", dmaster.get("mobilePhone"));
						temp.set("phoneNumber", M.clears('0', 10));
					}
					else {
						temp.set("phoneNumber", M.clears('0', 10));
						temp.set("mobilePhone", M.clears('0', 10));
					}

					if (!dcredit.equal(dmaster.get("policyNo"))) {
						System.out.println("creditCard notfound  policyNo:"+imast.get("policyNo"));
						ok = imast.next();
						continue;
					}
					System.out.println("creditCard ok  policyNo:"+imast.get("policyNo"));
					temp.set("creditNo", dcredit.get("creditNo"));
					temp.set("expiryDate", dcredit.get("expiryDate"));
					temp.set("requestDate", dcredit.get("requestDate"));
					temp.set("dueDate", dcredit.get("requestDate").substring(2));
					// rePlusDue uses dueInd's year-month, which already follows payPeriod.
					temp.set("rePlusDue",dueInd.substring(0,6)+dcredit.get("requestDate").substring(2,4));

					// Repositions imast on the DM master's policy number; the scan then continues
					// from that record.
					if (imast.equal(dmaster.get("policyNo"))) {
						System.out.println("                  total Period  " + calPeriod(dueInd,startDate,dmaster.get("mode")));
						System.out.println("                payPeriod  " + imast.get("payPeriod"));
						System.out.println("				next payPeriod Ind    " + getNextPeriodInd(imast.get("payPeriod")));						
						if (!channel.equals("99")&&!channel.equals("00")) {
							// A specific channel drops a policy whose next period equals the
							// YYYYMM of the effective date moved 12 months on; channel "99" drops
							// one whose next period is still in the effective year.
							String nextYear = DateInfo.nextMonth(imast.get("effectiveDate"),12).substring(0,6);
							if(getNextPeriodInd(imast.get("payPeriod")).compareTo(nextYear)==0 ){
								ok = imast.next();
								continue;
							}							
						}else{
							if (channel.equals("99")) {
								if(M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0, 4),imast.get("effectiveDate").substring(0, 4))==0 ){
									ok = imast.next();
									continue;
								}
							}
						}
						temp.set("payPeriod", getNextPeriodInd(imast.get("payPeriod")));
						temp.set("planCode", imast.get("planCode"));
						// totalPeriod counts months from dueInd to startDate, as worked in
						// calPeriod.
						temp.set("totalPeriod", calPeriod(dueInd,startDate,dmaster.get("mode")));
						temp.set("due", dueInd);
						temp.set("effectiveDate", imast.get("effectiveDate"));
						System.out.println(code + "	Code");
						temp.set("lifePremium", calPremium(imast.get("policyNo"), getNextPeriodInd(imast.get("payPeriod")),dmaster.get("mode")));
					}
					else {
						temp.set("totalPeriod", "0");
						temp.set("planCode", " ");
						temp.set("lifePremium", " ");
					}
					temp.set("policyStatus", imast.get("policyStatus1"));
					temp.insert();
					System.out.println("****"+dmaster.get("policyNo")+"-Mode:"+dmaster.get("mode"));
					System.out.println("insert temp ok  policyNo:"+imast.get("policyNo")+"dueDate:"+temp.get("dueDate")+"");
				}
			}
			System.out.println(temp.fileSize()+"fileSize");
			// Normal advance of the industrial scan.
			ok = imast.next();
			System.out.println("endok  ="+ok);
			}
		}
	}
	
	// due date following payPeriod (YYYYMM); the day comes from the card's request date, else "01"
	public String getDueInd(String payPeriod,String policyNo){
		// A period past "12" is reset to "01" and the year is passed through M.inc, so December
		// rolls into the next year.
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12")>0){
		 period = "01";
		 year = M.inc(year);
		}
		// This equal() also repositions dcredit, which the caller reads next for the same policy.
		if (dcredit.equal(policyNo)) {
			day = dcredit.get("requestDate").substring(2,4);
		}
		return year+period+day;
	} 
	
	// payPeriod (YYYYMM) advanced by one month
	public String getNextPeriodInd(String payPeriod){
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12")>0){
		 period = "01";
		 year = M.inc(year);
		}
		return year+period;
	}
	
	/**
	 * Returns "0" when due and start share a month, "1" for modes starting '1', the month gap
	 * within the same year (not below 0), the gap across a year boundary, and "0" when the due
	 * year is later than the start year.
	 */
	public String calPeriod(String dueDate,String startDate,String mode){
		if(M.cmps(dueDate.substring(0,6),startDate.substring(0,6)) == 0)
			return "0";
		if(mode.charAt(0)=='1')
			return "1";
		if(M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) == 0){
			int ind = M.ctoi(M.subnum(startDate.substring(4,6),dueDate.substring(4,6)));
			return M.itoc(ind < 0 ? 0 : ind);
		}else if(M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) < 0){
			// Example: dueDate 20231120 and startDate 20240215 give 02 + 12 - 11 = 3.
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4,6),"12"),dueDate.substring(4,6)));
			return M.itoc(ind);
		}
		return "0";
	}

	/**
	 * Counts pay periods from the next due date after period up to payDate, with each candidate
	 * due date taking payDate's day. A match returns 0; otherwise counting starts at 1 and adds
	 * one per nextPayPeriod step until the candidate is no longer before payDate, so a candidate
	 * already after payDate returns 1.
	 */
	public int calculateNumberOfPeriod(String modeM, String policyNo, String payDate, String effectiveDate,
			String period, String mode,String planCode) {
		System.out.println("---------CalculateNumber-----------------");
		int totalPD = 0;
		// Each candidate date keeps the YYYYMM from nextDueDate and takes its day from payDate, so
		// only months decide the count.
		String dueDate = Insure.nextDueDate(mode, effectiveDate, period);
		dueDate = (dueDate.substring(0, 6) + payDate.substring(6, 8));
		System.out.println("planCode : "+planCode+"  dueDate:"+dueDate + " payDate:"+payDate+ " "+ effectiveDate+" "+period);
		System.out.println("mode : "+mode);
		// When the second character of the policy number is '1' and modeM starts with '0', modes
		// '4', '2' and '1' return fixed counts of 2, 5 and 11; any other mode uses the loop.
		if(policyNo.charAt(1)=='1'){
			if(modeM.charAt(0)=='0'){
				if(mode.charAt(0)=='4'){
					return 2;
				}else if(mode.charAt(0)=='2'){
					return 5;
				}else if(mode.charAt(0)=='1'){
					return 11;
				}
			}
			if (M.cmps(dueDate, payDate) == 0){
				return totalPD;
			}
			else {
			totalPD = 1;
			while (M.cmps(dueDate, payDate) < 0) {
					period = Insure.nextPayPeriod(period, mode);
					dueDate = Insure.nextDueDate(mode, effectiveDate, period);
					dueDate = (dueDate.substring(0, 6) + payDate.substring(6, 8));
					totalPD += 1;

				}
				return totalPD;
			}
		}else{
			// Other policies use the same counting loop without the fixed counts.
			if (M.cmps(dueDate, payDate) == 0)
				return totalPD;
			else {
			totalPD = 1;
			while (M.cmps(dueDate, payDate) < 0) {
				period = Insure.nextPayPeriod(period, mode);
				dueDate = Insure.nextDueDate(mode, effectiveDate, period);
				dueDate = (dueDate.substring(0, 6) + payDate.substring(6, 8));
				totalPD += 1;
				}
				return totalPD;
			}
		}

	}

}
