/*
 * Builds a credit-card payment report by scanning policy master records, filtering them by
 * channel, status, due date, request date, age limit, pay period and direct-marketing master data,
 * and writing each match as a row in a temp file. makeReport calls startSearch, which creates the
 * temp file and sends the code either to searchCredit, which reads omast, or to searchCreditInd,
 * which reads imast. Both scans share the open cursors dmaster, dcredit, omast and imast. Each
 * equal or equalGreat call moves a cursor, and later get calls read the record it last found.
 * startSearch has to run before the copy and close in makeReport, because it is what creates temp.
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

public class SearchReportCreditCard_15 implements UnwRpt {
	/**
	 * Record cursors shared by every search and helper method. A lookup such as dcredit.equal
	 * inside getDueInd changes what a later dcredit.get returns in the calling loop.
	 */
	Mrecord dmaster, dcredit,omast,imast;
	/**
	 * Rebuilt on each startSearch call. The report rows gathered here are copied out by makeReport
	 * and then closed.
	 */
	TempMasicFile temp;
	/**
	 * Column names of the temp file, paired by position with the widths in tlen. Both arrays have
	 * 20 entries and must stay in the same order, so dueDate has width 2 and holds a day, and
	 * requestDate has width 4 and holds a month-day pair.
	 */
	String[] tfield = { "planCode", "policyNo", "firstName", "lastName",
			"creditNo", "expiryDate", "lifePremium", "channelCode",
			"totalPeriod", "payPeriod", "dueDate", "phoneNumber",
			"mobilePhone", "effectiveDate", "mode", "due", "requestDate", "rePlusDue","policyStatus", "ownerName"};
	int[] tlen = { 4, 8, 30, 30, 20, 4, 9, 3, 10, 6, 2, 10, 10, 8, 2, 8, 4,8, 1, 50 };
	boolean remote = false;
	/**
	 * Opens the four record files and calls start(0) on dmaster, dcredit and omast before any
	 * search looks records up in them.
	 */
	public SearchReportCreditCard_15() throws Exception {
		dmaster = CFile.opens("dmmaster@cunderwrite");
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		imast = CFile.opens("indmast@mstpolicy");
		dmaster.start(0);
		dcredit.start(0);
		omast.start(0);

	}

	/**
	 * args[2] to args[6] go to startSearch as code, start date, end date, check mode and channel,
	 * so args needs at least seven entries. A shorter array throws before temp is built.
	 */
	@Override
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];

		System.out.println("before into startSearch process" + args.length);
		startSearch(args[2], args[3], args[4], args[5], args[6]);
		System.out.println("End startSearch process! ");
		// The order matters: rows are copied only after the search fills temp, the status row with
		// value 1 is written after the copy, and temp is closed last because recToTemp still reads
		// it.
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write status report --> complete");
		temp.close();
		System.out.println("---------after temp close--------");
	}

	/**
	 * Builds a new temp file with two keys, one on channelCode/dueDate/policyNo/planCode and one
	 * on rePlusDue/planCode/policyNo. It then runs exactly one scan. buildTemp must come before
	 * any insert the scans make.
	 */
	private void startSearch(String code, String startDate, String endDate,
			String chk , String channel) throws Exception {
		temp = new TempMasicFile("dmapp", tfield, tlen);
		temp.keyField(false, false, new String[] { "channelCode", "dueDate",
				"policyNo", "planCode" });
		temp.keyField(false, false, new String[] { "rePlusDue", "planCode",
				"policyNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch " + code);
		// Only the exact code 92000000 runs the imast scan. Every other code scans omast, starting
		// at that code.
		if (code.equals("92000000")) {
			searchCreditInd(code, startDate, endDate, chk , channel);
		}else{
			searchCredit(code, startDate, endDate, chk , channel);
		}
		System.out.println(" temp size = " + temp.fileSize());
	}
	/**
	 * Walks omast from the first policyNo at or above code, for as long as the first two
	 * characters match code's. A record is rejected by advancing omast and continuing, so every
	 * path through the body must call omast.next() or the loop never ends. Accepted records with a
	 * dmaster row in pay status P, payment type 1 and a dcredit row are inserted into temp.
	 */
	public void searchCredit(String code,String startDate,String endDate,String chk ,String channel) throws Exception {
		boolean ok = omast.equalGreat(code);
		int count = 0;
		String strC = "", str = "";
		// Picks which date rules apply below. Code 91000000 gives strC "90", which skips the bank
		// checks in the credit-card branch; any other code gives strC "91".
		if (code.equals("91000000")) {
			str = "90000000";
			strC = str.substring(0, 2);
		} else {
			str = "91000000";
			strC = str.substring(0, 2);
		}
		while (ok && omast.get("policyNo").substring(0, 2).compareTo(code.substring(0, 2)) == 0) {
			System.out.println("++++++++++++++"+omast.get("policyNo")+"++++++++++++++++++++++"+DateInfo.nextMonth(startDate, -4));
			// Channel "99" or "00" accepts every policy, and so does a policy with no dmaster
			// record. Otherwise the dmaster channelCode must equal channel. The lookup also leaves
			// dmaster on this policy.
			if( channel.equals("99")|| channel.equals("00") 
					|| !dmaster.equal(omast.get("policyNo")) 
					|| channel.equals(dmaster.get("channelCode"))){
				
				String sDate = DateInfo.sysDate();
				System.out.println("------- equal dcredit ------"+ dcredit.equal(omast.get("policyNo"))+"  "+ strC);

				// With a dcredit record, a candidate date is formed from the due year-month plus
				// the request day. For example, dueDate 20230715 with requestDate "0705" gives
				// 20230705. The record is dropped when that date is before
				// DateInfo.nextMonth(startDate, -4) or after endDate.
				if (dcredit.equal(omast.get("policyNo"))) {
					
					System.out.println(omast.get("policyNo")+"----- endDate:"+ endDate.substring(6)+"  "+DateInfo.lastDayOfMonth(endDate).substring(6));
					if (strC.equals("90")) {
					
						// The day of endDate equals the day of its month's last day only when
						// endDate is the last day of its month. In that case the upper check uses
						// the due year-month plus that last day instead of the request day.
						if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
							if (M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2),DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0,6)+ DateInfo.lastDayOfMonth(endDate).substring(6), endDate) > 0) {
								System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2) +":"+DateInfo.nextMonth(startDate, -4));
								System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)+DateInfo.lastDayOfMonth(endDate).substring(6)+":"+endDate);
								ok = omast.next();
								continue;
							}
						}else{
							if (M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2),DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2), endDate) > 0) {
								System.out.println("---------- return due");
								ok = omast.next();
								continue;
							}
						}
						
					} else {
				
						if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
							if (M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2),DateInfo.nextMonth(startDate, -4)) < 0
									|| M.cmps(omast.get("dueDate").substring(0,6)+ DateInfo.lastDayOfMonth(endDate).substring(6), endDate) > 0) {
								System.out.println("222---------- return due");
								ok = omast.next();
								continue;
							}
						}else {
							if (M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2),DateInfo.nextMonth(startDate, -4)) < 0 
									|| M.cmps(omast.get("dueDate").substring(0,6)+ dcredit.get("requestDate").substring(2), endDate) > 0) {
								System.out.println("222---------- return due");
								ok = omast.next();
								continue;
							}
						}
						System.out.println("------ Bank -----" + chk);
						// Bank mode adds a rule only when the next pay period's first two
						// characters are "01". The record is then dropped if the candidate date is
						// not after today and is before the nextMonth(startDate, -4) bound.
						if (chk.equals("bank")) {
							System.out.println("------ payPeriod ------"
									+ Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));

							if (M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2), "01") == 0) {
								System.out.println("------ dueDate -----"
										+ omast.get("dueDate").substring(0, 6)
										+ dcredit.get("requestDate").substring(2));

								if (M.cmps(omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2),
										DateInfo.sysDate()) <= 0) {
									System.out.println("------ calDay -----"
											+ DateInfo.calDay(omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2),
													DateInfo.sysDate()));

									if (M.cmps(DateInfo.sysDate(),
											omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2)) >= 0
											&& M.cmps(omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2),
													DateInfo.nextMonth(startDate, -4)) < 0) {
										ok = omast.next();
										continue;
									}
								}
							}
						}
					}
				} else {
					// Without a dcredit record the full omast dueDate is tested against the same
					// window of nextMonth(startDate, -4) to endDate.
					if (strC.equals("90")) {
						if (M.cmps(omast.get("dueDate"),
								DateInfo.nextMonth(startDate, -4)) < 0 
								|| M.cmps(omast.get("dueDate"), endDate) > 0) {

							ok = omast.next();
							continue;
						}
					} else {
						if (M.cmps(omast.get("dueDate"),
								DateInfo.nextMonth(startDate, -4)) < 0
								|| M.cmps(omast.get("dueDate"), endDate) > 0) {

							ok = omast.next();
							continue;
						}
						// Bank mode with a next pay period starting "01" drops a due date that is
						// on or before today and more than 31 days before it by DateInfo.calDay.
						if (chk.equals("bank")) {
							if ((M.cmps(
									Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")).substring(0, 2),"01") == 0)) {
								System.out.println("---------DueDate 2 "+omast.get("dueDate"));

								if (M.cmps(omast.get("dueDate"),DateInfo.sysDate()) <= 0 &&
										M.cmps(DateInfo.sysDate(), omast.get("dueDate")) >= 0 &&
										DateInfo.calDay(omast.get("dueDate"), DateInfo.sysDate()) > 31){
									ok = omast.next();
									continue;
								}
							}
						}
					}
				}
				System.out.println("===== check PolicyNo ==========");
				// Only policy statuses I, L, A and J go on; every other status just advances omast
				// at the end of the loop.
				if (omast.get("policyStatus1").equals("I")
						|| omast.get("policyStatus1").equals("L")
						|| omast.get("policyStatus1").equals("A") 
						|| omast.get("policyStatus1").equals("J")) {
					String lastDay = DateInfo.lastDayOfMonth(endDate);
					boolean chkDay = checkDate(startDate, omast
							.get("dueDate")), chkEnd = checkDate(omast
							.get("dueDate"), endDate);
					boolean chkNewDay = false, chkRequestDate = false;
					String startChk = startDate.substring(6), lastChk = endDate.substring(6), dueChk = omast.get(
							"dueDate").substring(6);

					if (lastDay.compareTo(endDate) == 0) { // end date is the last day of its month: accept any due day
						lastChk = "31";
					}
					System.out.println("====== before check age ========");
					// For plans that DMUtility.dmPAPlan reports, the record is dropped when the
					// plan's maxAge at the effective date compares below the insured age under
					// M.cmps.
					if (DMUtility.dmPAPlan(omast.get("planCode"))) {
						TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
						System.out.println("------------- PlanSpec Age --------------" + omast.get("insuredAge"));
						System.out.println("maxAge:" + tlplan.maxAge(omast.get("effectiveDate")));
						if (M.cmps(tlplan.maxAge(omast.get("effectiveDate")), omast.get("insuredAge")) < 0) {
							ok = omast.next();
							continue;
						}
						System.out.println("-------- Age Over maxAge ");
					}

					System.out.println("---dueDate+++++++++++++" + omast.get("dueDate"));
					// Replaces the checkDate results with day-only tests. chkDay needs the due day
					// at or after the start day, and chkEnd compares due month+day with end month
					// plus lastChk. For example, due 20230715 against end 20230731 (lastChk "31")
					// compares "0715" with "0731", so chkEnd is true.
					chkDay = M.cmps(dueChk,	startChk) >= 0;
					chkEnd = M.cmps(omast.get("dueDate").substring(4,6) + dueChk, endDate.substring(4,6) + lastChk) <= 0;
					System.out.println("ord = I policyNo:"+omast.get("policyNo"));
					System.out.println("chkDay---"+chkDay);
					System.out.println("chkEnd---"+chkEnd);
					System.out.println("omast dueDate"+omast.get("dueDate"));
					System.out.println("----PlanCode---"+omast.get("planCode"));
					// For modes other than "0", the branch depends on whether the full dueDate
					// lies within startDate..endDate by string order. Inside the range, mode "1"
					// compares the whole requestDate as month-day, while the other modes compare
					// only its day.
					if(!omast.get("mode").trim().equals("0")){
						System.out.println("mode != 0"+omast.get("mode"));
						System.out.println("dueDate:"+omast.get("dueDate").compareTo(startDate)+" "+omast.get("dueDate").compareTo(endDate));
						if (omast.get("dueDate").compareTo(startDate) >= 0 && omast.get("dueDate").compareTo(endDate) <= 0) { 
							if (dcredit.equal(omast.get("policyNo"))) {
								System.out.println("credit OK---- mode:"+omast.get("mode"));
								if (omast.get("mode").equals("1"))  {
									// The four-character requestDate is compared with startDate
									// and endDate characters 4 to 8, both read as MMDD. In a
									// 30-day end month, a request on day 31 also counts.
									if (M.cmps(dcredit.get("requestDate").substring(0, 4),startDate.substring(4, 8)) >= 0
											&& M.cmps(dcredit.get("requestDate").substring(0,4), endDate.substring(4,8)) <= 0) {
										chkNewDay = true;
									}else{
										System.out.println("------ check Tue Test ");
										if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")== 0){
											if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
												chkNewDay = true;
											}
											System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
										}
									}
								} else {
									System.out.println("-----RequestDate-1----"+dcredit.get("requestDate"));
									if (M.cmps(dcredit.get("requestDate").substring(2, 4),startDate.substring(6, 8)) >= 0
											&& M.cmps(dcredit.get("requestDate").substring(2, 4), endDate.substring(6, 8)) <= 0) {
										chkNewDay = true;
									}else{
										// When the request day is outside the start..end days and
										// endDate is its month's last day, the record is dropped
										// by the same window test used earlier on the candidate
										// date.
										if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
											if (M.cmps(omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2),
													DateInfo.nextMonth(startDate, -4)) < 0
													|| M.cmps(omast.get("dueDate").substring(0, 6) + DateInfo.lastDayOfMonth(endDate).substring(6),
															endDate) > 0) {
												System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2) +":"+DateInfo.nextMonth(startDate, -4));
												System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)+DateInfo.lastDayOfMonth(endDate).substring(6)+":"+endDate);
												ok = omast.next();
												continue;
											}
										}

										// short month: request days past the month's end fall on its last day
										if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")== 0){
											if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
												chkNewDay = true;
											}
											System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
										}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29")== 0){
											if (M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0) {
												chkNewDay = true;
											} else if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
												chkNewDay = true;
											}
										}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")== 0){
											if (M.cmps(dcredit.get("requestDate").substring(2,4),"29") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"29") <= 0) {
												chkNewDay = true;
											} else if (M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0) {
												chkNewDay = true;
											}else if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
													&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
												chkNewDay = true;
											}
										}
									}
								}
							}
						} else {
							// The due date lies outside the requested range. If endDate is its
							// month's last day, request days past the month's end are accepted as
							// above, and a request day within the start..end days is always
							// accepted.
							if (dcredit.equal(omast.get("policyNo"))) {
								System.out.println("-----RequestDate-2----"+dcredit.get("requestDate"));
								if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),endDate.substring(6))== 0){
									if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")== 0){
										if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
											chkNewDay = true;
										}
									}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29")== 0){
										if (M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0) {
											chkNewDay = true;
										} else if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
											chkNewDay = true;
										}
									}else if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")== 0){
										if (M.cmps(dcredit.get("requestDate").substring(2,4),"29") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"29") <= 0) {
											chkNewDay = true;
										} else if (M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0) {
											chkNewDay = true;
										}else if (M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
												&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0) {
											chkNewDay = true;
										}
									}
								}

								if (M.cmps(dcredit.get("requestDate").substring(2, 4), startDate.substring(6,8)) >= 0
										&& M.cmps(dcredit.get("requestDate").substring(2, 4), endDate.substring(6,8)) <= 0) {
									chkNewDay = true;
								}
							}
						}
					} else {
						// Mode "0" works from the request day. Within startChk..lastChk it is
						// accepted outright unless chk is "bank". In bank mode, the due year-month
						// plus the request day must not pass the end year-month plus lastChk.
						// Otherwise due month plus request day must fall between start MMDD and
						// end month plus lastChk.
						if (dcredit.equal(omast.get("policyNo"))) {
							System.out.println("-----RequestDate-3----"+dcredit.get("requestDate"));
							if (M.cmps(dcredit.get("requestDate").substring(2, 4),startChk) >= 0
									&& M.cmps(dcredit.get("requestDate").substring(2, 4), lastChk) <= 0) {
								if (!chk.equals("bank")) {
									chkRequestDate = true;
								} else {
									if (M.cmps(omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2,4), endDate.substring(0, 6)+ lastChk) <= 0) {
										chkRequestDate = true;
									}
								}
							} else {

								if (M.cmps(omast.get("dueDate").substring(4, 6)+ dcredit.get("requestDate").substring(2,4), startDate.substring(4, 6)+ startChk) >= 0
										&& M.cmps(omast.get("dueDate").substring(4, 6)+ dcredit.get("requestDate").substring(2,4),endDate.substring(4, 6)+ lastChk) <= 0) {
									chkRequestDate = true;
									System.out.println("=====chk chk chk=====");
								}
							}
						}
					}
					
					System.out.println("*****PolicyNo****----"+omast.get("policyNo"));
					System.out.println("***************chkDay:"+chkDay);
					System.out.println("***************chkEnd:"+chkEnd);
					System.out.println("***************chkRequestDate:"+chkRequestDate);
					System.out.println("***************chkNewDay:"+chkNewDay);
					// The first group already requires chkRequestDate, so a record passes exactly
					// when chkRequestDate or chkNewDay is true.
					if ((chkDay && chkEnd && M.cmps(omast.get("dueDate"),
							endDate) <= 0 && chkRequestDate)|| (chkRequestDate)|| chkNewDay) {

						System.out.println("checkDay&&chkEnd ok  policyNo:"+ omast.get("policyNo"));
						sDate = DateInfo.sysDate();
						int countDay = 0;
						// countDay is the day count between dueDate and today, with the earlier
						// date passed first. If DateInfo.calDay throws, the record is skipped and
						// not reported.
						try {
							System.out.println("------omast due and sDate "+omast.get("dueDate")+"  "+sDate);
							if(M.cmps(omast.get("dueDate"),sDate) < 0){
								countDay = DateInfo.calDay(omast.get("dueDate"),sDate);
							}else{
								countDay = DateInfo.calDay(sDate,omast.get("dueDate"));	
							}
							System.out.println("------omast due and sDate calDay"+omast.get("dueDate")+"  "+sDate+"   "+countDay);
						} catch (Exception e) {			
							ok = omast.next();
							continue;
						}
						
						if (countDay > 90) { // due date more than 90 days away from today
							ok = omast.next();
							continue;
						}
						// A policy with no dmaster record is not inserted but still advances at
						// the end. Pay status C is skipped, pay statuses other than C or P are
						// skipped, and status P with a payment type other than "1" advances
						// without an insert.
						if (dmaster.equal(omast.get("policyNo"))) {// Chk Master payStatus
									
							if (dmaster.get("payStatus").equals("C")) {
								ok = omast.next();
								continue;
							} else {
								if (dmaster.get("payStatus").equals("P")) {
									System.out.println("dmmaster ok  policyNo:"+ omast.get("policyNo"));
									if (dmaster.get("paymentType").trim().equals("1")) {
										System.out.println("paymentType ok  policyNo:"+ omast.get("policyNo"));
										temp.set("policyNo", dmaster.get("policyNo"));
										temp.set("firstName", dmaster.get("engFirstName"));
										temp.set("lastName",dmaster.get("engLastName"));
										temp.set("channelCode", dmaster.get("channelCode"));
										temp.set("mode", omast.get("mode"));
										System.out.println("set Mode : "+omast.get("mode"));
										// A policy number whose second character is '1' takes its
										// mode from dmaster instead of omast.
										if(temp.get("policyNo").charAt(1) == '1'){
											System.out.println("set Mode PA : "+dmaster.get("mode"));
											temp.set("mode", dmaster.get("mode"));		
										}
										
										
										// A number starting "02" goes to phoneNumber. Any other
										// prefix except "00" goes to mobilePhone. The unused
										// column, or both columns for "00", is filled by
										// M.clears('0', 10).
										if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) { 
											temp.set("phoneNumber", dmaster.get("mobilePhone"));
											temp.set("mobilePhone",M.clears('0', 10));
										} else {
											if (!dmaster.get("mobilePhone").substring(0, 2).equals("02")
													&& !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
												temp.set("mobilePhone",	dmaster.get("mobilePhone"));
												temp.set("phoneNumber",M.clears('0', 10));
											} else {
												temp.set("phoneNumber",M.clears('0', 10));
												temp.set("mobilePhone",M.clears('0', 10));
											}
										}

										if (dcredit.equal(dmaster.get("policyNo"))) {
											System.out.println("creditCard ok  policyNo:"+ omast.get("policyNo"));

											temp.set("creditNo", dcredit.get("creditNo"));
											temp.set("ownerName", dcredit.get("ownerName"));

											temp.set("expiryDate", dcredit.get("expiryDate"));
											temp.set("requestDate", dcredit.get("requestDate"));
											// dueDate keeps only the request day. rePlusDue, which
											// feeds the second temp key, joins the due year-month
											// and the request day, for example 20230715 and "0705"
											// giving "20230705".
											temp.set("dueDate", dcredit.get("requestDate").substring(2));
											temp.set("rePlusDue", omast.get("dueDate").substring(0, 6)+ dcredit.get("requestDate").substring(2,4));
											// Looks omast up again by the dmaster policy number.
											// If that fails, the row is still inserted with period
											// 0 and blank plan code and premium.
											if (omast.equal(dmaster.get("policyNo"))) {
												System.out.println("==========Chk DueDate Last============"+omast.get("dueDate")+"  "+getDueDate(omast.get("dueDate"),startDate,endDate));
												// The pay date passed in is getDueDate of the due
												// year-month plus the request day. The period count
												// is measured from the effective date and current
												// pay period up to that date.
												int tpd = calculateNumberOfPeriod(omast.get("mode"), temp.get("policyNo"), getDueDate(omast.get("dueDate").substring(0, 6)	+ dcredit.get("requestDate").substring(2), startDate, endDate),
														omast.get("effectiveDate"),omast.get("payPeriod"),temp.get("mode"),omast.get("planCode"));
												
												System.out.println("tpd = "+tpd);
												System.out.println("                 "+getDueDate(omast.get("dueDate").substring(0, 6)	+ dcredit.get("requestDate").substring(2), startDate, endDate));
												System.out.println("                  total Period                             "+ tpd);
												System.out.println("                payPeriod                                  "+ omast.get("payPeriod") + " "+omast.get("mode"));
												System.out.println("\t\t\t\tnext payPeriod                                  "	+ Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));

												// Channels other than "99" and "00" keep only
												// policies whose next pay period starts "01",
												// channel "99" keeps only those that don't, and
												// channel "00" has no pay-period filter.
												if(!channel.equals("99") && !channel.equals("00")){
													if (M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast
															.get("mode")).substring(0, 2), "01") != 0) {
														ok = omast.next();
														continue;
													}
												}else if (channel.equals("99")  ){
													if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"), omast
															.get("mode")).substring(0, 2), "01") == 0) {
														ok = omast.next();
														continue;
													}
												}	
												
												temp.set("payPeriod",Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
												temp.set("planCode",omast.get("planCode"));
												temp.set("totalPeriod", M.itoc(tpd));
												temp.set("due", omast.get("dueDate"));
												temp.set("effectiveDate", omast.get("effectiveDate"));
												

												System.out.println(code+"\tCode");
												// Premium is looked up for the next pay period
												// stored just above, not for the current one in
												// omast.
												temp.set("lifePremium",calPremium(omast.get("policyNo"),temp.get("payPeriod"), omast.get("mode")));
											} else {

												temp.set("totalPeriod", "0");
												temp.set("planCode", " ");
												temp.set("lifePremium", " ");
											}
											
		
											// policyStatus is set last, just before insert, for
											// both the found and not-found omast cases.
											temp.set("policyStatus",omast.get("policyStatus1"));	
											temp.insert();
											System.out.println("insert temp ok  policyNo:"+ omast.get("policyNo") + "dueDate:"
													+ temp.get("dueDate")+"totPeriod:" 
													+temp.get("totalPeriod")); 
										} else {
											System.out.println("creditCard notfound  policyNo:"+ omast.get("policyNo"));
											ok = omast.next();
											continue;
										}
									}
								} else {
									ok = omast.next();
									continue;
								}
							}
						}
						System.out.println(temp.fileSize()+"fileSize");
						ok = omast.next();
						System.out.println("endok  ="+ok);
					} else {
						ok = omast.next();
					}
				} else {
					ok = omast.next();
				}
			}else{
				System.out.println("channel not math " + channel + "   getDM : " + dmaster.get("channelCode"));
				ok = omast.next();
			}
		}
	}

	/**
	 * Builds endDate's year-month with dueDate's day. nextDay starts with dueDate's own day, so
	 * the first pass of the loop returns it: dueDate 20230705 and endDate 20230831 give 20230805.
	 */
	public String getDueDate(String dueDate, String startDate, String endDate) {
		String nextDay = endDate.substring(0, 6) + dueDate.substring(6);

		do {
			if (M.cmps(nextDay.substring(6), dueDate.substring(6)) == 0)
				return nextDay;

			nextDay = DateInfo.nextDay(nextDay, 1);
		} while (M.cmps(nextDay, endDate) <= 0);

		System.out.println("----------CHECK---------DUE"+startDate.substring(0, 6) + dueDate.substring(6));
		System.out.println("----------CHECK---------DUE"+DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6)));

		if (dueDate.substring(6).equals("29")
				&& DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6))
				.substring(6).equals("28")) {
			dueDate = DateInfo.lastDayOfMonth(startDate.substring(0, 6)
					+ dueDate.substring(6));
		}

		return dueDate.substring(0, 6) + dueDate.substring(6, 8);
	}


	/**
	 * Returns true when sdate is on or before edate, comparing year, then month, then day as
	 * integers from M.ctoi. A later year in edate returns true without looking at months; 20230315
	 * against 20230310 returns false.
	 */
	public boolean checkDate(String sdate, String edate) {
		boolean ch = false;
		int s = M.ctoi(sdate.substring(0, 4));
		int e = M.ctoi(edate.substring(0, 4));
		if (s > e)
			return ch;
		if (s == e) {
			int ms = M.ctoi(sdate.substring(4, 6));
			int me = M.ctoi(edate.substring(4, 6));
			if (ms > me)
				return ch;
			if (ms == me) {
				int ds = M.ctoi(sdate.substring(6));
				int de = M.ctoi(edate.substring(6));
				if (ds <= de)
					ch = true;
				return ch;
			} else {
				ch = true;
				return ch;
			}
		} else {
			return true;
		}
	}

	/**
	 * Starts from DMUtility.getMasterPremium for the policy and pay period. For an individual
	 * direct-marketing plan with a mode starting '1', the premium is multiplied by 12 and then by
	 * 0.95 through M.multiply.
	 */
	public String calPremium(String policyNo, String payPeriod, String mode) throws Exception {
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo, payPeriod);
		if (DMUtility.isDMIndPlanByPolicy(policyNo) && (mode.charAt(0) == '1')) {
			premium = M.multiply(premium, "12", 2);
			premium = M.multiply(premium, "0.95", 0);
		}
		return premium;
	}
	
	/**
	 * Walks imast from the first policyNo at or above "92" while numbers start with "92". It
	 * shares the channel filter, status filter, day checks, payStatus and phone handling of
	 * searchCredit. It has no age check and no early window rejection. The due date comes from
	 * getDueInd, the mode from dmaster, the next period from getNextPeriodInd and the period count
	 * from calPeriod.
	 */
	public void searchCreditInd(String code, String startDate, String endDate,
			String chk , String channel) throws Exception {
		boolean ok = imast.equalGreat("92");
		System.out.println("-------equalGreat imast "+ok);
		int count = 0;
		String strC = "", str = "";
		
		while (ok && imast.get("policyNo").substring(0, 2).equals("92")) {
			
			System.out.println("-------- policyNo -----------  "+imast.get("policyNo")+" "+channel);
			if( channel.equals("99")|| channel.equals("00") 
					|| !dmaster.equal(imast.get("policyNo")) 
					|| channel.equals(dmaster.get("channelCode"))){
				System.out.println("-------- status ----------- "+imast.get("policyStatus1")+" "+imast.get("policyNo"));

				String sDate = DateInfo.sysDate();

				if (imast.get("policyStatus1").equals("I")
						|| imast.get("policyStatus1").equals("L")
						|| imast.get("policyStatus1").equals("A")
						|| imast.get("policyStatus1").equals("J")) {
					
					// Due date is the month after payPeriod with the request day, or day 01 when
					// no dcredit record exists. This lookup also positions dcredit for the check
					// below.
					String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));
					String lastDay = DateInfo.lastDayOfMonth(endDate);
					boolean chkDay = checkDate(startDate, dueInd), chkEnd = checkDate(
							dueInd, endDate);
					boolean chkNewDay = false, chkRequestDate = false;
					String startChk = startDate.substring(6), lastChk = endDate
							.substring(6), dueChk = dueInd.substring(6);

				
					// When endDate is the last day of its month, any due day up to 31 is accepted
					// by the checks below.
					if (lastDay.compareTo(endDate) == 0) { // end date is the last day of its month: accept any due day
						lastChk = "31";
					}

					System.out.println("-ind --dueDate+++++++++++++ "+ dueInd);
					chkDay = M.cmps(dueChk, startChk) >= 0;
					chkEnd = M.cmps(dueInd.substring(4, 6) + dueChk, endDate
							.substring(4, 6)
							+ lastChk) <= 0;

					System.out.println("ind = I policyNo:"
							+ imast.get("policyNo" ));
					System.out.println("chkDay---" + chkDay);
					System.out.println("chkEnd---" + chkEnd);
					System.out.println("imast dueDate "+ dueInd);
					System.out.println("----PlanCode---"
							+ imast
									.get("planCode"));
					
					// Uses the same request-day rules as the mode "0" branch of searchCredit, with
					// dueInd in place of the omast dueDate.
					if (dcredit.equal(imast.get("policyNo"))) {	
						System.out.println("-----RequestDate-3----"+dcredit.get("requestDate").substring(2, 4)+":"+startChk+":"+lastChk);
						if (M.cmps(dcredit.get("requestDate").substring(2, 4), startChk) >= 0
								&& M.cmps(dcredit.get("requestDate").substring(2, 4), lastChk) <= 0) {
							if (!chk.equals("bank")) {
								chkRequestDate = true;
							} else {
								if (M.cmps(dueInd.substring(0, 6) + dcredit.get("requestDate").substring(2, 4), endDate.substring(0, 6) + lastChk) <= 0) {
									chkRequestDate = true;
								}
							}
						} else {

							if (M.cmps(dueInd.substring(4, 6) + dcredit.get("requestDate").substring(2, 4),startDate.substring(4, 6) + startChk) >= 0
									&& M.cmps(dueInd.substring(4, 6) + dcredit.get("requestDate").substring(2, 4),
											endDate.substring(4, 6) + lastChk) <= 0) {
								chkRequestDate = true;
								System.out.println("=====chk chk chk=====");
							}
						}
					}
					System.out.println("***************" + chkRequestDate);
					System.out.println("***************" + chkNewDay);
					if ((chkDay && chkEnd && M.cmps(dueInd,
							endDate) <= 0 && chkRequestDate) || (chkRequestDate)|| (chkNewDay)) {

						System.out.println("checkDay&&chkEnd ok  policyNo:"
								+ imast.get("policyNo"));
						sDate = DateInfo.sysDate();
						int countDay = 0;
						try {
							if(M.cmps(dueInd,sDate) < 0){
								countDay = DateInfo.calDay( dueInd,sDate);
							}else{
								countDay = DateInfo.calDay(sDate,dueInd);	
							}
						} catch (Exception e) {			
							ok = imast.next();
							continue;
						}
						
						if (countDay > 90) { // due date more than 90 days away from today
							ok = imast.next();
							continue;
						}
						if (dmaster.equal(imast
								.get("policyNo"))) {// Chk Master payStatus
							if (dmaster.get("payStatus").equals("C")) {
								ok = imast.next();
								continue;
							} else {
								if (dmaster.get("payStatus").equals("P")) {
									System.out.println("dmmaster ok  policyNo:"
											+ imast.get("policyNo"));
									if (dmaster.get("paymentType").trim().equals("1")) {
										System.out.println("paymentType ok  policyNo:"+imast.get("policyNo"));
										temp.set("policyNo",dmaster.get("policyNo"));
										temp.set("firstName",dmaster.get("engFirstName"));
										temp.set("lastName",dmaster.get("engLastName"));
										temp.set("channelCode",dmaster.get("channelCode"));
										temp.set("mode", dmaster.get("mode"));
										
										
										
										if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) { 
											
											temp.set("phoneNumber", dmaster.get("mobilePhone"));
											temp.set("mobilePhone",M.clears('0', 10));
										} else {
											
											if (!dmaster.get("mobilePhone").substring(0, 2).equals("02")
													&& !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
												
												temp.set("mobilePhone",	dmaster.get("mobilePhone"));
												temp.set("phoneNumber",M.clears('0', 10));
											} else {
												
												temp.set("phoneNumber",M.clears('0', 10));
												temp.set("mobilePhone",M.clears('0', 10));
											}
										}
										if (dcredit.equal(dmaster.get("policyNo"))) {
											System.out.println("creditCard ok  policyNo:"
													+ imast.get("policyNo"));
											temp.set("creditNo", dcredit.get("creditNo"));
											temp.set("ownerName", dcredit.get("ownerName"));
											temp.set("expiryDate", dcredit.get("expiryDate"));
											temp.set("requestDate", dcredit.get("requestDate"));
											temp.set("dueDate", dcredit.get("requestDate").substring(2));
											temp.set("rePlusDue", dueInd.substring(0, 6)+ dcredit.get("requestDate").substring(2,4));
											if (imast.equal(dmaster.get("policyNo"))) {
												System.out.println("                  total Period  "+ calPeriod(dueInd, startDate, dmaster.get("mode")));
												System.out.println("                payPeriod  "+ imast.get("payPeriod"));

												System.out.println("\t\t\t\tnext payPeriod Ind    "+ getNextPeriodInd(imast.get("payPeriod")));
												
												// Channels other than "99" and "00" skip a policy
												// whose next period equals the year-month from
												// DateInfo.nextMonth of the effective date by 12.
												// Channel "99" skips a policy whose next period
												// falls in the effective date's year.
												if(!channel.equals("99") && !channel.equals("00")){
												
													String nextYear = DateInfo.nextMonth(imast.get("effectiveDate"),12).substring(0,6);

													if (getNextPeriodInd(imast.get("payPeriod")).compareTo(nextYear)== 0) {
														ok = imast.next();continue;							
													}
											  
												}else if (channel.equals("99")){
												 
													if(M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0,4) ,imast.get("effectiveDate").substring(0,4)) == 0){
														ok = imast.next();continue;							
													}
												 
												}	
												temp.set("payPeriod",getNextPeriodInd(imast.get("payPeriod")));
			
												temp.set("planCode",
														imast
																.get("planCode"));
												// totalPeriod comes from calPeriod using dueInd,
												// startDate and the dmaster mode, and is stored as
												// the string it returns.
												temp.set("totalPeriod", calPeriod(dueInd, startDate, dmaster.get("mode")));
												temp.set("due", dueInd);
												temp.set("effectiveDate", imast.get("effectiveDate"));
												System.out.println(code+"\tCode");
												temp.set("lifePremium",calPremium(imast.get("policyNo"),getNextPeriodInd(imast.get("payPeriod")),dmaster.get("mode")));
											} else {
												temp.set("totalPeriod", "0");
												temp.set("planCode", " ");
												temp.set("lifePremium", " ");
											}
	
											temp.set("policyStatus",imast.get("policyStatus1"));	
											
											temp.insert();
											System.out.println("****"+dmaster
													.get("policyNo")+"-Mode:"+dmaster.get("mode"));
											System.out.println("insert temp ok  policyNo:"
													+ imast.get("policyNo")
													+ "dueDate:"
													+ temp.get("dueDate")); 
										} else {
											System.out.println("creditCard notfound  policyNo:"
													+ imast.get("policyNo"));
											ok = imast.next();
											continue;
										}
									}
								} else {
									ok = imast.next();
									continue;
								}
							}
						}
						System.out.println(temp.fileSize()
								+ "fileSize");
						ok = imast.next();
						System.out.println("endok  =" + ok);
					} else {

						ok = imast.next();
					}
				} else {

					ok = imast.next();
				}
			}else{
				ok = imast.next();
			}
		}
			
	}
	/**
	 * Splits payPeriod as YYYYMM and advances the month with M.inc. A month above "12" wraps to
	 * "01" and the year is advanced too. The day comes from the dcredit request date, with "01"
	 * when the policy has no dcredit record.
	 */
	public String getDueInd(String payPeriod, String policyNo) {
		String day = "01";
		String year = payPeriod.substring(0, 4);
		String period = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) {
			period = "01";
			year = M.inc(year);
		}
		
		if (dcredit.equal(policyNo))
			day = dcredit.get("requestDate").substring(2, 4);
		
		return year + period + day;
	}
	/**
	 * Same year-month step as getDueInd without a day, giving the YYYYMM that the individual scan
	 * treats as the next pay period.
	 */
	public String getNextPeriodInd(String payPeriod) {
		String year = payPeriod.substring(0, 4);
		String period = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) {
			period = "01";
			year = M.inc(year);
		}

		return year + period;
	}
	/**
	 * Returns "0" when dueDate and startDate share a year-month, and "1" when mode starts with
	 * '1'. In the same year it returns start month minus due month through M.subnum, with
	 * negatives floored at 0. For an earlier due year it adds 12 to the start month first. A later
	 * due year returns "0".
	 */
	public String calPeriod(String dueDate, String startDate, String mode) {
		if (M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6)) == 0){
			return "0";
		}else if (mode.charAt(0) == '1') {
			return "1";
		}else if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) == 0) {
			int ind = M.ctoi(M.subnum(startDate.substring(4, 6),dueDate.substring(4, 6)));
			return M.itoc(ind < 0 ? 0 : ind);
		} else if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) < 0) {
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6),"12"), dueDate.substring(4, 6)));	
			return M.itoc(ind);
		}else{
			return "0";
		}
	}



/**
 * The first due date comes from Insure.nextDueDate for the current period, with payDate's day put
 * in its place. When the policy number's second character is '1' and modeM starts '0', modes 4, 2
 * and 1 return the fixed counts 2, 5 and 11 without stepping; any other mode falls through to
 * stepping.
 */
public int calculateNumberOfPeriod(String modeM, String policyNo,
		String payDate, String effectiveDate, String period,
		String mode, String planCode) {
	System.out.println("---------CalculateNumber-----------------");
	int totalPD = 0;
	String dueDate = Insure.nextDueDate(mode, effectiveDate,period);
	dueDate = dueDate.substring(0, 6)+ payDate.substring(6, 8);
	System.out.println("planCode : "+planCode+"  dueDate:"+dueDate+" payDate:"+payDate+" " +effectiveDate+" "
			+ period );
	System.out.println("mode : "+mode );
	
	if(policyNo.charAt(1) == '1'){
		if(modeM.charAt(0) == '0'){
			if(mode.charAt(0) == '4')
				return 2;
			else if(mode.charAt(0) == '2')
				return 5;
			else if(mode.charAt(0) == '1')
				return 11;
		}
		// A first due date equal to payDate gives 0. Otherwise the count starts at 1 and gains one
		// for each Insure.nextPayPeriod step until the due date reaches or passes payDate, so a
		// first due date already after payDate returns 1.
		if (M.cmps(dueDate, payDate) == 0){
			return totalPD;
		}
		totalPD = 1;	
		while (M.cmps(dueDate, payDate) < 0) {
			period = Insure.nextPayPeriod(period, mode);
			dueDate = Insure.nextDueDate(mode, effectiveDate,period);
			dueDate = dueDate.substring(0, 6)+ payDate.substring(6, 8);
			totalPD++;		
		}
		return totalPD;
	}else{
		// The branch for other policy numbers steps the same way, with no fixed counts.
		if (M.cmps(dueDate, payDate) == 0) { 
			return totalPD;
		}
		totalPD = 1;
		while (M.cmps(dueDate, payDate) < 0) {
			period = Insure.nextPayPeriod(period, mode);
			dueDate = Insure.nextDueDate(mode, effectiveDate,period);
			dueDate = dueDate.substring(0, 6)+ payDate.substring(6, 8);
			totalPD++;
		
		}
		return totalPD;
	}
}


}
