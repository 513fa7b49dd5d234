/*
 * Collects direct-marketing policies paid by credit card into a keyed TempMasicFile, keeping those
 * whose collection date falls in a start/end window; the file serves makeReport or callers of
 * searchPolicy. startSearch rebuilds that file. Code 92000000 walks indmast through
 * searchCreditInd. Any other code walks ordmast by policy prefix in searchCredit, then walks it
 * again by branch through searchCreditOrdBranch. Each path joins the master record to its dmmaster
 * and dmcreditcard records by policy number, then filters on channel, date window, status, age,
 * request day, a 90-day limit and pay status before writing one row. All cursors and temp are
 * shared instance fields.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Implements UnwRpt through makeReport. The record cursors live in fields, so every search method
 * reads and moves the same positions, and a lookup in one method changes what the next get()
 * returns in another.
 */
public class SearchReportCreditCard implements UnwRpt {
	/**
	 * dmmaster cursor, positioned with equal(policyNo). The code reads channel, pay status,
	 * payment type, English names, phone and mode from it.
	 */
	Mrecord dmaster;
	/**
	 * dmcreditcard cursor keyed by policy number. Its requestDate is read two ways: chars 0-4 are
	 * compared with the month-day part of a date, and chars 2-4 serve as a day of month.
	 */
	Mrecord dcredit;
	/**
	 * ordmast cursor. searchCredit walks it in policy-number order on index 0, and startSearch
	 * walks it on index 2, starting from branch 802.
	 */
	Mrecord omast;
	/**
	 * indmast cursor, walked only by searchCreditInd for policies whose number starts with 92.
	 */
	Mrecord imast;
	/**
	 * Replaced on every startSearch call, so rows never carry over between searches. After
	 * searchPolicy the caller holds the open file.
	 */
	TempMasicFile temp;
	/**
	 * Column names of the temp file, paired by position with the widths in tlen. Both arrays must
	 * keep the same order and length, 19 entries each.
	 */
	String[] tfield = { "planCode", "policyNo", "firstName", "lastName",
			"creditNo", "expiryDate", "lifePremium", "channelCode",
			"totalPeriod", "payPeriod", "dueDate", "phoneNumber",
			"mobilePhone", "effectiveDate", "mode", "due", "requestDate",
			"rePlusDue", "policyStatus" };
	/**
	 * Column widths, index for index with tfield. dueDate is 2 wide because it stores only the day
	 * taken from requestDate. rePlusDue and due are 8 wide for full yyyymmdd values.
	 */
	int[] tlen = new int[] { 4, 8, 30, 30, 20, 4, 9, 3, 10, 6, 2, 10, 10, 8, 2,
			8, 4, 8, 1 };
	boolean remote = false;

	/**
	 * Opens all four files. start(0) is set on three cursors before any policy-number lookups.
	 * startSearch later moves omast to start(2), and searchCredit sets start(0) again before its
	 * own walk.
	 */
	public SearchReportCreditCard() throws Exception {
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
		// args[0] - application server
		// args[1] - report file name
		// args[2] - policy code
		// args[3] - start date
		// args[4] - end date
		// args[5] - check type
		// args[6] - channel code
		String appserv = args[0];
		String filename = args[1];
		System.out.println("--before into startSearch process" + args.length);
		// Needs at least seven arguments. args[2] to args[6] map to code, startDate, endDate,
		// check type and channel, in that order.
		startSearch(args[2], args[3], args[4], args[5], args[6]);
		System.out.println( "End startSearch process! " );
		// temp exists only after startSearch. Calling recToTemp earlier would use the previous
		// run's file or null.
		RteRpt.recToTemp(temp, filename);
		System.out.println( "write record --> complete" );
		System.out.println("appserv--->" + appserv);
		// The status row is written after the file, so status 1 is set only once the output
		// exists.
		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println( "write status report --> complete" );
		// Closed after the status insert. makeReport owns temp; searchPolicy hands the same field
		// to its caller instead.
		temp.close();
		System.out.println( "---------after temp close--------" );
	}
	
	/**
	 * Runs the same search without writing a report and returns the still-open temp file. The
	 * caller must close it, and the next search replaces the field this method returned.
	 */
	public TempMasicFile searchPolicy(String code,String startDate
			,String endDate, String chk, String channel)throws Exception{
			startSearch(code, startDate, endDate,chk,channel);
			return temp;
		
	}
	/**
	 * Dates are 8-character yyyymmdd strings throughout. The code takes substring(0,6) as
	 * year-month and substring(6) as day, and compares dates as strings.
	 */
	private void startSearch(String code,String startDate
				,String endDate,String chk,String channel) throws Exception{
		System.out.println("--------------na ana na ");
		// A new temp file per run, with the tfield columns and tlen widths.
		temp = new TempMasicFile("dmapp", tfield, tlen);
		System.out.println("++++++++++++++++++++++++++");
		// Two keys are declared before buildTemp: channel/day/policy/plan, and
		// rePlusDue/plan/policy. Rows inserted later are indexed by both.
		temp.keyField(false, false, new String[] { "channelCode", "dueDate",
				"policyNo", "planCode" });
		temp.keyField(false, false, new String[] { "rePlusDue", "planCode",
				"policyNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch "+code);
		// Only the exact code 92000000 takes the indmast path. Every other code runs searchCredit
		// and then the branch pass below, both adding to the same temp.
		if(code.equals("92000000")){
			searchCreditInd(code, startDate, endDate,chk,channel);
		}else{
			searchCredit(code, startDate, endDate,chk,channel);
			System.out.println("end SearchCredit size : " + temp.fileSize() );
			// Switches omast to index 2 and positions it with great("802"). The loop ends when
			// great or next() reports no record, or when branch compares at or above 804 (M.cmps
			// not -1).
			omast.start(2);
			boolean st = omast.great("802");
			while(true){
				if(st==false||M.cmps(omast.get("branch"),"804")!=-1)break;
				System.out.println("search branch");
				if(code.charAt(1)==0){
					if(omast.get("policyNo").charAt(0)!='8'){
						st = omast.next();
						continue;
					}
				}else{
					// When the second character of code is '1', policies whose number starts with
					// '8' are skipped in this branch pass.
					if(code.charAt(1)=='1'){
						if(omast.get("policyNo").charAt(0)=='8'){
							st = omast.next();
							continue;
						}
					}
				}
				// Both a dmmaster and a dmcreditcard record must exist for the policy. Every skip
				// calls next() before continue; otherwise the loop would test the same record
				// forever.
				if(!dmaster.equal(omast.get("policyNo"))){
					st = omast.next();
					continue;
				}
				if(!dcredit.equal(dmaster.get("policyNo"))){
					st = omast.next();
					continue;
				}
				System.out.println("policyNo :  "+omast.get("policyNo"));
				// Passes copy() of the three current records, so the checks below read fixed
				// values for this policy while the shared cursors stay where they are.
				searchCreditOrdBranch(code, startDate, endDate,chk,channel,omast.copy(),dmaster.copy(),dcredit.copy());
				st = omast.next();
			}
			
		}
		System.out.println(" temp size = " + temp.fileSize() );	
	}
	/**
	 * Runs one branch-pass policy through the filter chain. Any failed check returns at once, and
	 * at most one temp row is inserted per call.
	 */
	public void searchCreditOrdBranch(String code,String startDate
			,String endDate,String chk,String channel,Record master,Record dmmaster,Record dmcredit)throws Exception{
		int count = 0;
		String codePrefix = "";
		String otherCode = "";
		// codePrefix becomes 90 only when code is 91000000, and 91 for every other code. Only the
		// 91 case adds the bank check further down.
		if(code.equals("91000000")){
			otherCode = "90000000";
			codePrefix = otherCode.substring(0, 2);
		}else{
			otherCode = "91000000";
			codePrefix = otherCode.substring(0,2);
		}	
		// Channels 99 and 00 accept every channel. Any other value must equal the dmmaster
		// channelCode.
		if(!channel.equals("99")&&!channel.equals("00")){
			if(!channel.equals(dmmaster.get("channelCode")))
				return;
		}
		// Builds a collection date from master dueDate's year-month and the dcredit request day.
		// That date must not fall before startDate moved back four months by DateInfo.nextMonth,
		// and must not fall after endDate.
		if(codePrefix.equals("90")){
			// When endDate is its month's last day, the upper test uses that last day instead of
			// the request day. Example: due 202405 and end 20240531 gives 20240531, which passes;
			// due 202406 gives 20240631, which fails.
			if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
				if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
						DateInfo.nextMonth(startDate,-4))<0||M.cmps(master.get("dueDate").substring(0,6)+
						DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
					return ;
				}
			}else{
				if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
						DateInfo.nextMonth(startDate,-4))<0||M.cmps(master.get("dueDate").substring(0,6)+
						dmcredit.get("requestDate").substring(2),endDate)>0){
					return ;
				}
			}		
		}else{	
			// Same window as the 90 branch. Policies that pass it also meet the bank check below.
			if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
			if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
					DateInfo.nextMonth(startDate,-4))<0||M.cmps(master.get("dueDate").substring(0,6)+
					DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
				return ;
			}
			}else{
				if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
						DateInfo.nextMonth(startDate,-4))<0||M.cmps(master.get("dueDate").substring(0,6)+
						dmcredit.get("requestDate").substring(2),endDate)>0){
						return ;
						}
					}
					
			
			// Applies only when check type is bank and the next pay period's first two characters
			// are 01. A collection date on or before today that lies more than four months before
			// startDate is dropped.
			if(chk.equals("bank")){
				if(M.cmps(Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")).substring(0,2),"01")==0){
					if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
							DateInfo.sysDate())<=0
							&&M.cmps(DateInfo.sysDate(),master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2))>=0)
						if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
								DateInfo.nextMonth(startDate,-4))<0){
							return;
						}
					
				}
			}				
		}
		// Plans DG2 to DG7 with status L are dropped once more than 60 days lie between dueDate
		// and today, as DateInfo.calDay counts them.
		if(master.get("planCode").trim().compareTo("DG2") == 0||
			master.get("planCode").trim().compareTo("DG3") == 0||
			master.get("planCode").trim().compareTo("DG4") == 0||
			master.get("planCode").trim().compareTo("DG5") == 0||
			master.get("planCode").trim().compareTo("DG6") == 0||
			master.get("planCode").trim().compareTo("DG7") == 0){
			if(master.get("policyStatus1").compareTo("L") == 0){
				if(DateInfo.calDay(master.get("dueDate"), DateInfo.sysDate())>60){
					return;
				}
			}
		}
			// Only statuses I, L, A, J and R go on. Any other status produces no row, and the
			// method ends silently.
			if(master.get("policyStatus1").equals("I")||master.get("policyStatus1").equals("L")
					||master.get("policyStatus1").equals("A")||master.get("policyStatus1").equals("J")||
					master.get("policyStatus1").equals("R")){
		// lastChk is the end day, widened to 31 when endDate is the month's last day. For end
		// 20240229, lastDayOfMonth equals endDate, so every request day up to 31 passes the
		// day-range tests below.
		String lastDay = DateInfo.lastDayOfMonth(endDate);
		boolean chkDay = checkDate(startDate,master.get("dueDate")); //check dueDate between start and end Date
		boolean chkEnd = checkDate(master.get("dueDate"),endDate);   //check endDate over dueDate
		boolean chkNewDay = false ;
		boolean chkRequestDate = false ;
		String startChk = startDate.substring(6);
		String lastChk = endDate.substring(6);
		String dueChk = master.get("dueDate").substring(6);
		if(lastDay.compareTo(endDate)==0){
			lastChk = "31"; //Change last day to --> 31
		}
		System.out.println( "====== before check age ========");
//		check insuredAge vs maxAge
		if(DMUtility.dmPAPlan(master.get("planCode"))){
			TLPlan tlplan = PlanSpec.getPlan(master.get("planCode"));
			if(M.cmps(tlplan.maxAge(master.get("effectiveDate")),master.get("insuredAge")) < 0){
				return;
			}
		}
//			end maxAge
		chkDay = (M.cmps(dueChk, startChk)>=0)?true:false;
		chkEnd = (M.cmps(master.get("dueDate").substring(4,6)+dueChk, 
				endDate.substring(4,6)+lastChk)<=0)?true:false;
		// Modes other than 0 set chkNewDay. Mode 0, in the else branch, sets chkRequestDate
		// instead.
		if(!master.get("mode").trim().equals("0")){
			// Full-date string comparison, inclusive at both ends, for example 20240501 <= due <=
			// 20240531.
			if(master.get("dueDate").compareTo(startDate)>=0
				&&master.get("dueDate").compareTo(endDate)<=0){
					// Mode 1 compares requestDate's first four characters, as month-day, with
					// startDate and endDate chars 4-8. Example: request 0515 lies between 0501 and
					// 0531.
					if(master.get("mode").equals("1")){
						if(M.cmps(dmcredit.get("requestDate").substring(0,4),startDate.substring(4,8))>=0
						 &&M.cmps(dmcredit.get("requestDate").substring(0,4),endDate.substring(4,8))<=0){
							chkNewDay = true;
						}else{
							// Fallback for mode 1 when the end month has 30 days: a request day of
							// 31 still counts.
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0){
								if(M.cmps(dmcredit.get("requestDate").substring(2,4), "31")>=0
									&&M.cmps(dmcredit.get("requestDate").substring(2,4), "31")<=0){
										chkNewDay = true;
								}	
							}
						}			
					}else{
						// Other modes compare only the request day (chars 2-4) with the start and
						// end days.
						if(M.cmps(dmcredit.get("requestDate").substring(2,4),startDate.substring(6,8))>=0
							&&M.cmps(dmcredit.get("requestDate").substring(2,4),endDate.substring(6,8))<=0){
							chkNewDay = true;
						}else{
		
						// When the day test fails and endDate is a month end, the collection
						// window from above is applied again. Failing it ends the method.
						if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
							if(M.cmps(master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2),
									DateInfo.nextMonth(startDate,-4))<0||M.cmps(master.get("dueDate").substring(0,6)+
									DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
								return ;
							}
						}
					
						// Short-month fallback: a request day beyond the end month's last day is
						// matched. A 30-day month accepts 31, a 29-day month accepts 30 or 31, and
						// a 28-day month accepts 29, 30 or 31. Each >= x && <= x pair is an
						// equality test.
						if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "30")==0){
							if(M.cmps(dmcredit.get("requestDate").substring(2,4), "31")>=0
									&&M.cmps(dmcredit.get("requestDate").substring(2,4), "31")<=0){
								chkNewDay = true;									
							}
						}else{
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "29")==0){
							if(M.cmps(dmcredit.get("requestDate").substring(2,4), "30")>=0
								&&M.cmps(dmcredit.get("requestDate").substring(2,4), "30")<=0){
								chkNewDay = true;
							}else{
								if(M.cmps(dmcredit.get("requestDate").substring(2,4), "31")>=0
									&&M.cmps(dmcredit.get("requestDate").substring(2,4), "31")<=0){
									chkNewDay = true;
								}
							}
					
					}else{
					if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "28")==0){
							if(M.cmps(dmcredit.get("requestDate").substring(2,4), "29")>=0
								&&M.cmps(dmcredit.get("requestDate").substring(2,4), "29")<=0){
								chkNewDay = true;
							}else{							
							if(M.cmps(dmcredit.get("requestDate").substring(2,4), "30")>=0
								&&M.cmps(dmcredit.get("requestDate").substring(2,4), "30")<=0){
								chkNewDay = true;
									}else{
								if(M.cmps(dmcredit.get("requestDate").substring(2,4), "31")>=0
									&&M.cmps(dmcredit.get("requestDate").substring(2,4), "31")<=0){
									chkNewDay = true;
								}
							}
							}
								}
							}
								}
							}
					}
				}else {
					// dueDate lies outside the start/end range. Only non-bank runs can set
					// chkNewDay here: through the month-end fallback, or through a request
					// month-day inside the start/end month-days.
					if (!chk.equals("bank")) {
						if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), endDate.substring(6)) == 0) {
							if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "30") == 0) {
								if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") >= 0
										&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") <= 0) {
									chkNewDay = true;
								}
							} else if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "29") == 0) {
								if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "30") >= 0
										&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "30") <= 0) {
									chkNewDay = true;
								} else {
									if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") >= 0
											&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") <= 0) {
										chkNewDay = true;
									}
								}

							} else {
								if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "28") == 0) {
									if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "29") >= 0
											&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "29") <= 0) {
										chkNewDay = true;
									} else {
										if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "30") >= 0
												&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "30") <= 0) {
											chkNewDay = true;
										} else {
											if (M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") >= 0
													&& M.cmps(dmcredit.get("requestDate").substring(2, 4), "31") <= 0) {
												chkNewDay = true;
											}
										}
									}
								}
							}
						}

						if (M.cmps(dmcredit.get("requestDate").substring(0, 4), startDate.substring(4, 8)) >= 0
								&& M.cmps(dmcredit.get("requestDate").substring(0, 4), endDate.substring(4, 8)) <= 0) {
							chkNewDay = true;
						}
					}
				}
			}else{
				// check mode 0
				if (M.cmps(dmcredit.get("requestDate").substring(2, 4), startChk) >= 0 && 
						M.cmps(dmcredit.get("requestDate").substring(2, 4), lastChk) <= 0) {
            		// For bank runs, the collection date (due year-month plus request day) must
            		// also not exceed the end year-month plus lastChk.
            		if( !chk.equals("bank") ){
            			chkRequestDate = true;
            		}else{
            			if( M.cmps(master.get("dueDate").substring(0, 6)+dmcredit.get("requestDate").substring(2, 4), 
                				endDate.substring(0,6)+lastChk) <= 0 ){
                			chkRequestDate = true;
                		}	
            		}	
        		}
				else if (M.cmps(master.get("dueDate").substring(4, 6)+dmcredit.get("requestDate").substring(2, 4), 
						startDate.substring(4, 6)+startChk) >= 0 && 
						M.cmps(master.get("dueDate").substring(4, 6)+dmcredit.get("requestDate").substring(2, 4), 
								endDate.substring(4, 6)+lastChk) <= 0) {
						
					// Reached when the request day falls outside the day range. Month plus request
					// day is then compared with start and end month plus day. Example: due 05, day
					// 10, start 0420, end 0531 gives 0510, which lies inside.
					chkRequestDate = true;
					
        		}
						
		}

		// Because && binds tighter than ||, this is true exactly when chkRequestDate or chkNewDay
		// is true.
		if ((chkDay && chkEnd) && M.cmps(master.get("dueDate"), endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
			String sDate = DateInfo.sysDate();
			int countDay = 0;
			try {
				// countDay is the absolute day distance between dueDate and today; the earlier
				// date is passed first to calDay. A calDay failure ends the method with no row.
				if( M.cmps(master.get("dueDate"),sDate) < 0 )
					countDay = DateInfo.calDay(master.get("dueDate"),sDate);
				else
					countDay = DateInfo.calDay(sDate,master.get("dueDate"));
			} catch(Exception e) {
				System.out.println("err countDay : " + e.getMessage() );
				return ;
			}
			// Policies more than 90 days from today in either direction are dropped.
			if (countDay > 90)
				return ;
			// Only payStatus P continues. C and every other value end here.
			if (dmmaster.get("payStatus").equals("C"))
				return ;
			if (!dmmaster.get("payStatus").equals("P"))
				return ;		
			// Only payment type 1 writes a row. The first two characters of code must also match
			// the dmmaster policy number, so a branch-pass policy from another series is dropped.
			if(dmmaster.get("paymentType").trim().equals("1")){
				// check code prefix
				if(code.substring(0,2).compareTo(dmmaster.get("policyNo").substring(0,2)) != 0)
					return;
				temp.set("policyNo", dmmaster.get("policyNo"));
				temp.set("firstName", dmmaster.get("engFirstName"));
				temp.set("lastName", dmmaster.get("engLastName"));
				temp.set("channelCode", dmmaster.get("channelCode"));
				temp.set("mode", master.get("mode"));
				// Plans DB and DC take their mode from dmmaster rather than the master record. The
				// mode column feeds calculateNumberOfPeriod below.
				if(master.get("planCode").trim().compareTo("DB") == 0||
					master.get("planCode").trim().compareTo("DC")== 0)
					temp.set("mode", dmmaster.get("mode"));
      			// A number starting 02 goes to phoneNumber. Any other number not starting 00 goes
      			// to mobilePhone. Whichever column is left empty, or both for 00, gets
      			// M.clears('0',10), matching the 10-wide columns.
      			if( dmmaster.get("mobilePhone").substring(0 , 2).equals("02") ){
					temp.set("phoneNumber", dmmaster.get("mobilePhone"));
					temp.set("mobilePhone", M.clears('0',10));	
      			}else if(!dmmaster.get("mobilePhone").substring(0 , 2).equals("02") && !dmmaster.get("mobilePhone").substring(0 , 2).equals("00")){
					temp.set("mobilePhone", dmmaster.get("mobilePhone"));
					temp.set("phoneNumber", M.clears('0',10));
      			}else{
      				temp.set("phoneNumber", M.clears('0',10));
					temp.set("mobilePhone", M.clears('0',10));
      			}
      			
				temp.set("creditNo", dmcredit.get("creditNo"));
				temp.set("expiryDate", dmcredit.get("expiryDate"));
				temp.set("requestDate", dmcredit.get("requestDate"));
				// dueDate keeps only the request day (requestDate from char 2). rePlusDue joins
				// the master due year-month with that day; it is the second temp key.
				temp.set("dueDate", dmcredit.get("requestDate").substring(2));
				temp.set("rePlusDue",master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2,4)); 			
				// The period count uses getDueDate on the collection date, master effectiveDate
				// and payPeriod, and the mode already set in temp, so the DB/DC override above
				// applies.
				int tpd = calculateNumberOfPeriod(getDueDate(master.get("dueDate").substring(0,6)+
						dmcredit.get("requestDate").substring(2),startDate,endDate), master.get("effectiveDate"), 
						master.get("payPeriod"),temp.get("mode"),master.get("planCode"));
				// A named channel keeps only policies whose next pay period starts with 01.
				// Channel 99 keeps only the others, and 00 keeps all. The fields already set stay
				// in temp's buffer when this returns.
				if (!(channel.equals("99") || channel.equals("00"))){
					if(M.cmps(Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")).substring(0,2),"01")!=0){
						return;
					}
				}else if (channel.equals("99")) {
					if(M.cmps(Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")).substring(0,2),"01")==0){
						return;
					}
				}				
				// Stores the next pay period after the master's, the same value the channel test
				// used.
				temp.set("payPeriod", Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")));
				temp.set("planCode", master.get("planCode"));
				temp.set("totalPeriod", M.itoc(tpd) );
				temp.set("due", master.get("dueDate"));
				temp.set("effectiveDate", master.get("effectiveDate"));
				// Premium is looked up for the next pay period just stored, using the master mode
				// even where the mode column was overridden.
				temp.set("lifePremium", calPremium(master.get("policyNo"), temp.get("payPeriod"),master.get("mode")));
				temp.set("policyStatus",master.get("policyStatus1"));
				// One row per accepted policy, indexed under both keys.
				temp.insert();

			}
		}
		}

	}
	
	/**
	 * Walks ordmast from code upward. Each policy that passes the filters becomes a temp row.
	 * Every rejection path calls omast.next() before continue, and the loop ends at the first
	 * policy outside code's two-character prefix.
	 */
	public void searchCredit(String code,String startDate
			,String endDate,String chk,String channel)throws Exception{
		// Resets omast to index 0, because an earlier startSearch may have left it on index 2 from
		// the branch pass.
		omast.start(0);
		boolean ok = omast.equalGreat(code);
		int count = 0 ;
		String codePrefix = "";
		String otherCode = "";
		if(code.equals("91000000")){
			otherCode = "90000000";
			codePrefix = otherCode.substring(0, 2);
		}else{
			otherCode = "91000000";
			codePrefix = otherCode.substring(0,2);
		}
		
		System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXxx-------ordmast:"+omast.get("policyNo")+" code:"+code);		
		// Only the first two characters of code bound the walk. For example, 91000000 covers every
		// policy number starting with 91.
		while (ok && omast.get("policyNo").substring(0, 2).compareTo(code.substring(0, 2)) == 0) {
		
			System.out.println("++++++++++++++"+omast.get("policyNo")+"++++++++++++++++++++++"
					+DateInfo.nextMonth(startDate,-4));
			// The channel filter applies only when a dmmaster record exists. A policy without one
			// passes here but is later dropped at the dmaster.equal check before the insert.
			if(!channel.equals("99")&&!channel.equals("00")){
				if(dmaster.equal(omast.get("policyNo"))){
					
					
					if(!channel.equals(dmaster.get("channelCode"))){
						System.out.println("channel not math "+channel+"   getDM : "+dmaster.get("channelCode"));
						ok = omast.next();
						continue;
					}
				}
			}
			String sDate = DateInfo.sysDate();
			System.out.println("------- equal dcredit ------"+dcredit.equal(omast.get("policyNo"))+"  "+codePrefix);
			// With a card record, the window uses due year-month plus request day. Without one,
			// the branch at the matching else uses dueDate itself.
			if (dcredit.equal(omast.get("policyNo"))){
				System.out.println(omast.get("policyNo")+"----- endDate:"+endDate.substring(6)
				+"  "+DateInfo.lastDayOfMonth(endDate).substring(6));
				// codePrefix 90, which applies when code is 91000000: window check only, no bank
				// check.
				if(codePrefix.equals("90")){
					if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
						if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
								DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate").substring(0,6)+
								DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
							System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)
									+dcredit.get("requestDate").substring(2)+":"+DateInfo.nextMonth(startDate,-4));
							System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)
									+DateInfo.lastDayOfMonth(endDate).substring(6)+":"+endDate);
							ok = omast.next();
							continue;
						}
					}else{
						if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
								DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate").substring(0,6)+
								dcredit.get("requestDate").substring(2),endDate)>0){
							System.out.println("---------- return due");
							ok = omast.next();
							continue;
					}
					}
				}else{
					System.out.println("dueDate : "+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2));
					System.out.println("startDate - 4 : "+DateInfo.nextMonth(startDate,-4)+"endDate : "+endDate);
					// For other codes: the same window, then the bank check below.
					if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0){
					if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
							DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate").substring(0,6)+
							DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
						System.out.println("222---------- return due");
						ok = omast.next();
						continue;
						}
					}else{
						if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
								DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate").substring(0,6)+
								dcredit.get("requestDate").substring(2),endDate)>0){
							System.out.println("222---------- return due");
							ok = omast.next();
							continue;
							}
						}					
					System.out.println("------ Bank -----"+chk);		
					// Bank runs with a next pay period starting 01 drop a collection date on or
					// before today that lies more than four months before startDate.
					if(chk.equals("bank")){
						System.out.println("------ payPeriod ------"+Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
						if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01")==0){				
							System.out.println("------ dueDate -----"+omast.get("dueDate").substring(0,6)
									+dcredit.get("requestDate").substring(2));
							if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
									DateInfo.sysDate())<=0){
								System.out.println("------ calDay -----"+DateInfo.calDay(omast.get("dueDate").substring(0,6)
										+dcredit.get("requestDate").substring(2),DateInfo.sysDate()));
								if(M.cmps(DateInfo.sysDate(),omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2))>=0
								&&M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
										DateInfo.nextMonth(startDate,-4))<0){
									ok = omast.next();
									continue;
								}
							}				
						}
					}			
				}
			}else{
				// No card record: dueDate must lie between startDate moved back four months and
				// endDate.
				if(codePrefix.equals("90")){
					if(M.cmps(omast.get("dueDate"),DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate"),endDate)>0){
						ok = omast.next();
						continue;
					}
				}else{
					if(M.cmps(omast.get("dueDate"),DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate"),endDate)>0){
						ok = omast.next();
						continue;
					}
		
				// Without a card record, a bank run with next pay period 01 also drops a policy
				// whose dueDate is on or before today by more than 31 days.
				if (chk.equals("bank")
						&& M.cmps(Insure.nextPayPeriod(
								omast.get("payPeriod"), omast
										.get("mode")).substring(0,
								2), "01") == 0) {
					System.out.println("---------DueDate 2 "+omast.get("dueDate"));
					if (M.cmps(omast.get("dueDate"), DateInfo
							.sysDate()) <= 0
							&& M.cmps(DateInfo.sysDate(), omast
									.get("dueDate")) >= 0) {
						if (DateInfo.calDay(omast.get("dueDate"),
								DateInfo.sysDate()) > 31){
							ok = omast.next();
							continue;
						}
					}
				}
			}
			}
			// Plans DG2 to DG7 with status L more than 60 days past dueDate are skipped.
			if(omast.get("planCode").trim().compareTo("DG2") == 0||
				omast.get("planCode").trim().compareTo("DG3") == 0||
				omast.get("planCode").trim().compareTo("DG4") == 0||
				omast.get("planCode").trim().compareTo("DG5") == 0||
				omast.get("planCode").trim().compareTo("DG6") == 0||
				omast.get("planCode").trim().compareTo("DG7") == 0){
				if(omast.get("policyStatus1").compareTo("L") == 0){
					if(DateInfo.calDay(omast.get("dueDate"), DateInfo.sysDate())>60){
						ok = omast.next();
						continue;
					}
				}
			}
			
			System.out.println("===== check PolicyNo ==========");
			// Statuses I, L, A, J and R go on. Others fall to the final else, which only advances
			// the cursor.
			if(omast.get("policyStatus1").equals("I")||omast.get("policyStatus1").equals("L")
					||omast.get("policyStatus1").equals("A")||omast.get("policyStatus1").equals("J")||
					omast.get("policyStatus1").equals("R")){
			// lastChk becomes 31 when endDate is its month's last day, so the day-range tests
			// accept any request day in that month.
			String lastDay = DateInfo.lastDayOfMonth(endDate);
			boolean chkDay = checkDate(startDate,omast.get("dueDate")); //check dueDate between start and end Date
			boolean chkEnd = checkDate(omast.get("dueDate"),endDate);   //check endDate over dueDate
			boolean chkNewDay = false ;
			boolean chkRequestDate = false ;
			
			String startChk = startDate.substring(6);
			String lastChk = endDate.substring(6);
			String dueChk = omast.get("dueDate").substring(6);
			if(lastDay.compareTo(endDate)==0){
				lastChk = "31"; //Change last day to --> 31
			}
			System.out.println( "====== before check age ========");
//			check insuredAge vs maxAge
			if(DMUtility.dmPAPlan(omast.get("planCode"))){
				TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
				System.out.println("------------- PlanSpec Age --------------" + omast.get("insuredAge") );
				System.out.println("maxAge:"+tlplan.maxAge(omast.get("effectiveDate")) );
				if(M.cmps(tlplan.maxAge(omast.get("effectiveDate")),omast.get("insuredAge")) < 0){
					ok = omast.next();
					continue;
				}
				System.out.println( "-------- Age Over maxAge " );
			}
			System.out.println("---dueDate+++++++++++++"+omast.get("dueDate"));
			System.out.println("dueChk : "+omast.get("dueDate").substring(0,6)+dueChk);
			System.out.println("endChk : "+endDate.substring(0,6)+lastChk);
//			end maxAge
			chkDay = (M.cmps(dueChk, startChk)>=0)?true:false;
			chkEnd = (M.cmps(omast.get("dueDate").substring(0,6)+dueChk, 
					endDate.substring(0,6)+lastChk)<=0)?true:false;
			System.out.println("ord = I policyNo:"+omast.get("policyNo"));
			System.out.println("chkDay---"+chkDay);
			System.out.println("chkEnd---"+chkEnd);
			System.out.println("omast dueDate"+omast.get("dueDate"));
			System.out.println("----PlanCode---"+omast.get("planCode"));	
			// Modes other than 0 try to set chkNewDay. Every case needs a card record, because
			// each sub-branch calls dcredit.equal first.
			if(!omast.get("mode").trim().equals("0")){
				System.out.println("mode != 0"+omast.get("mode"));
				System.out.println("dueDate:"+omast.get("dueDate").compareTo(startDate)+" "+omast.get("dueDate").compareTo(endDate));
				if(omast.get("dueDate").compareTo(startDate)>=0
						&&omast.get("dueDate").compareTo(endDate)<=0){
						if(dcredit.equal(omast.get("policyNo"))){
							System.out.println("credit OK---- mode:"+omast.get("mode"));
							// Mode 1 matches requestDate chars 0-4 as month-day against the
							// start/end month-days. In a 30-day end month, a request day of 31
							// also counts.
							if(omast.get("mode").equals("1")){
								if(M.cmps(dcredit.get("requestDate").substring(0,4),startDate.substring(4,8))>=0
										&&M.cmps(dcredit.get("requestDate").substring(0,4),endDate.substring(4,8))<=0){
										chkNewDay = true;
								}else{
									System.out.println("------ check Tue Test ");							
									if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0){
										if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0
											&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
											chkNewDay = true;
											
										}
										System.out.println("------ check Tue Test chkNewDay "+
												chkNewDay);
									}
								}
						}else{
							System.out.println("-----RequestDate-1----"+dcredit.get("requestDate"));
							// Other modes first match the request day against the start/end days.
							if(M.cmps(dcredit.get("requestDate").substring(2,4),
									startDate.substring(6,8))>=0
								&&M.cmps(dcredit.get("requestDate").
										substring(2,4),endDate.substring(6,8))<=0){
								chkNewDay = true;
							}else{
							// When endDate is a month end, the collection-date window is checked
							// again, and a miss skips the policy.
							if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).
									substring(6))==0){
								if(M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),
										DateInfo.nextMonth(startDate,-4))<0||M.cmps(omast.get("dueDate").substring(0,6)+
										DateInfo.lastDayOfMonth(endDate).substring(6),endDate)>0){
									System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2)
											+":"+DateInfo.nextMonth(startDate,-4));
									System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)+DateInfo.lastDayOfMonth(endDate).substring(6)
											+":"+endDate);
									ok = omast.next();
									continue ;								
								}
							  }						
							// Short-month fallback: a 30-day month accepts 31, a 29-day month
							// accepts 30 or 31, and a 28-day month accepts 29, 30 or 31.
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "30")==0){
								if(M.cmps(dcredit.get("requestDate").substring(2,4), "31")>=0
										&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
									chkNewDay = true;									
								}
								System.out.println("------ check Tue Test chkNewDay "+
										chkNewDay);
							}else{
								if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29")==0){
								if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
									chkNewDay = true;
								}else{
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0
										&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}
						
						}else{
						if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")==0){
								if(M.cmps(dcredit.get("requestDate").substring(2,4),"29")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4),"29")<=0){
									chkNewDay = true;
								}else{							
								if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
									chkNewDay = true;
										}else{
									if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0
										&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
										chkNewDay = true;
									}
								}
								}
									}
								}
									}
								}
						}
					}
				}else{
					// dueDate lies outside the range. The short-month fallback applies only at
					// month end. Then both the day test and the month-day test can still set
					// chkNewDay, for bank and non-bank runs alike.
					if(dcredit.equal(omast.get("policyNo"))){
						System.out.println("-----RequestDate-2----"+dcredit.get("requestDate"));
					if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),
						endDate.substring(6))==0){
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6), "30")==0){
							if(M.cmps(dcredit.get("requestDate").substring(2,4), "31")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4), "31")<=0){
								chkNewDay = true;
								
							}
						}else{
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).
									substring(6),"29")==0){
							if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0
								&&M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
								chkNewDay = true;
							}else{
								if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
									chkNewDay = true;
								}
							}
					}else{
					if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28")==0){
							if(M.cmps(dcredit.get("requestDate").substring(2,4),"29")>=0
								&&M.cmps(dcredit.get("requestDate").substring(2,4),"29")<=0){
								chkNewDay = true;
							}else{							
							if(M.cmps(dcredit.get("requestDate").substring(2,4),"30")>=0
								&&M.cmps(dcredit.get("requestDate").substring(2,4),"30")<=0){
								chkNewDay = true;
									}else{
								
								if(M.cmps(dcredit.get("requestDate").substring(2,4),"31")>=0
									&&M.cmps(dcredit.get("requestDate").substring(2,4),"31")<=0){
									chkNewDay = true;
								}
							}
							}
					}						
					}
				}
					}
					if(M.cmps(dcredit.get("requestDate").substring(2,4),
							startDate.substring(6,8))>=0
						&&M.cmps(dcredit.get("requestDate").
								substring(2,4),endDate.substring(6,8))<=0){
							chkNewDay = true;
					}
					
					if(M.cmps(dcredit.get("requestDate").substring(0,4),
							startDate.substring(4,8))>=0
						&&M.cmps(dcredit.get("requestDate").
								substring(0,4),endDate.substring(4,8))<=0){
							chkNewDay = true;
					}				
				}
				}
					}else{
						// Mode 0: the request day is tested against startChk..lastChk. Bank runs
						// also cap the collection date at the end year-month plus lastChk.
						if(dcredit.equal(omast.get("policyNo"))){
						System.out.println("-----RequestDate-3----"+dcredit.get("requestDate"));
						System.out.println("requestDate : "+dcredit.get("requestDate").substring(2,4));
						System.out.println("startChk : "+startChk);
						System.out.println("endChk : "+lastChk);
						if (M.cmps(dcredit.get("requestDate").substring(2, 4), startChk) >= 0
								&& M.cmps(dcredit.get("requestDate").substring(2, 4), lastChk) <= 0) {
					            	if( !chk.equals("bank") ){
						                    chkRequestDate = true;
					            	}else{
					                    if( M.cmps(omast.get("dueDate").substring(0, 6)+
								dcredit.get("requestDate").substring(2, 4), 
								endDate.substring(0,6)+lastChk) <= 0 ){
						                    chkRequestDate = true;
					                    }	
					            	}	
				            	}
						else if (M.cmps(omast.get("dueDate").substring(0,6)+
								dcredit.get("requestDate").substring(2, 4), 
								DateInfo.nextMonth(startDate.substring(0,6)+startChk,-4)) >= 0 && 
								M.cmps(omast.get("dueDate").substring(0,6)+
										dcredit.get("requestDate").substring(2, 4), 
										endDate.substring(0,6)+lastChk) <= 0) {
								
							// This fallback's lower bound is startDate's year-month plus day moved
							// back four months, compared on the full year-month plus request day.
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
			// True exactly when chkRequestDate or chkNewDay is true, because && binds tighter than
			// ||.
			if ((chkDay && chkEnd) && M.cmps(omast.get("dueDate"), endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
				System.out.println("checkDay&&chkEnd ok  policyNo:"
						+omast.get("policyNo"));
				sDate = DateInfo.sysDate();  // sDate = sysDate System
				int countDay = 0;
				try {
					System.out.println("------omast due and sDate "+omast.get("dueDate")+"  "+sDate);
					// countDay is the absolute day distance from today. A calDay exception or more
					// than 90 days skips the policy.
					if( M.cmps(omast.get("dueDate"),sDate) < 0 )
						countDay = DateInfo.calDay(omast.get("dueDate"),sDate);
					else
						countDay = DateInfo.calDay(sDate,omast.get("dueDate"));
					System.out.println("------omast due and sDate calDay"+
							omast.get("dueDate")+"  "+sDate+"   "+countDay);
				} catch(Exception e) {
					ok = omast.next();
					continue;
				}
				if (countDay > 90){
					ok = omast.next();
					continue;
				}
				// No dmmaster record, a payStatus other than P, or a payment type other than 1
				// means no row, though the cursor still advances.
				if(dmaster.equal(omast.get("policyNo"))){
					if (dmaster.get("payStatus").equals("C")){
						ok = omast.next();
						continue;
					}
					if (!dmaster.get("payStatus").equals("P")){
						ok = omast.next();
						continue;
					}					
						System.out.println("dmmaster ok  policyNo:"+omast.get("policyNo"));
						if (dmaster.get("paymentType").trim().equals("1")){ // 1 = credit Card
							
							System.out.println("paymentType ok  policyNo:"+omast.get("policyNo"));
							temp.set("policyNo", dmaster.get("policyNo"));
							temp.set("firstName", dmaster.get("engFirstName"));
							temp.set("lastName", dmaster.get("engLastName"));
							temp.set("channelCode", dmaster.get("channelCode"));
							temp.set("mode",omast.get("mode"));
							// DB and DC plans take their mode from dmmaster.
							if(omast.get("planCode").trim().compareTo("DB") == 0||
								omast.get("planCode").trim().compareTo("DC")== 0)
								temp.set("mode", dmaster.get("mode"));
	      					// Phone routing: 02 goes to phoneNumber, any other prefix except 00
	      					// goes to mobilePhone, and the empty column is zero-filled.
	      					if( dmaster.get("mobilePhone").substring(0 , 2).equals("02") ){
								temp.set("phoneNumber", dmaster.get("mobilePhone"));
								temp.set("mobilePhone", M.clears('0',10));	
	      					}else if(!dmaster.get("mobilePhone").substring(0 , 2).equals("02") && !dmaster.get("mobilePhone").substring(0 , 2).equals("00")){
								temp.set("mobilePhone", dmaster.get("mobilePhone"));
								temp.set("phoneNumber", M.clears('0',10));
	      					}else{
	      						temp.set("phoneNumber", M.clears('0',10));
								temp.set("mobilePhone", M.clears('0',10));
	      					}			
							// The card record is looked up again. If it is missing, the row is
							// abandoned even though name and phone fields were already set in
							// temp's buffer.
							if( dcredit.equal(dmaster.get("policyNo")) ){
								System.out.println("creditCard ok  policyNo:"+omast.get("policyNo"));
								temp.set("creditNo", dcredit.get("creditNo"));
								temp.set("expiryDate", dcredit.get("expiryDate"));
								temp.set("requestDate", dcredit.get("requestDate"));
								temp.set("dueDate", dcredit.get("requestDate").substring(2));
								temp.set("rePlusDue",omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2,4)); 			
							}else{
								System.out.println("creditCard notfound  policyNo:"+omast.get("policyNo"));
								ok = omast.next();
								continue;							
							}
							// Looks the policy up in ordmast again by the dmmaster policy number.
							// If found, period count, plan and premium come from it; otherwise the
							// row gets total period 0 and blank plan and premium.
							if (omast.equal(dmaster.get("policyNo"))){
								System.out.println("==========Chk DueDate Last============"
										+omast.get("dueDate")+"  "+
										getDueDate(omast.get("dueDate"),startDate,endDate));
								// Period count for the collection date moved into endDate's month
								// by getDueDate, using the mode held in temp.
								int tpd = calculateNumberOfPeriod(getDueDate(omast.get("dueDate").substring(0,6)+
												dcredit.get("requestDate").substring(2),startDate,endDate), 
												omast.get("effectiveDate"), 
												omast.get("payPeriod"),temp.get("mode"),omast.get("planCode"));
								System.out.println("                 "+getDueDate(omast.get("dueDate").substring(0,6)+
												dcredit.get("requestDate").substring(2),startDate,endDate));
								System.out.println("                  total Period                             "+tpd);
								System.out.println("                payPeriod                                  "+
										omast.get("payPeriod")+" "+omast.get("mode"));
								System.out.println("\t\t\t\tnext payPeriod                                  "+
										Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
								// A named channel keeps only next pay periods starting 01. Channel
								// 99 keeps the rest, and 00 keeps all.
								if (!(channel.equals("99") || channel.equals("00"))){
									if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01")!=0){
										ok = omast.next();
										continue;
									}
								}else if (channel.equals("99")) {
									if(M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01")==0){
										ok = omast.next();
										continue;
									}
								}
								
								temp.set("payPeriod",Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
								temp.set("planCode", omast.get("planCode"));
								temp.set("totalPeriod", M.itoc(tpd));
								temp.set("due", omast.get("dueDate"));
								temp.set("effectiveDate", omast.get("effectiveDate"));
								System.out.println(code+"\tCode");
								temp.set("lifePremium", calPremium(omast.get("policyNo"), temp.get("payPeriod"),omast.get("mode") ));
							}else{
								temp.set("totalPeriod", "0");
								temp.set("planCode"," ");
								temp.set("lifePremium"," ");
							}	
							temp.set("policyStatus",omast.get("policyStatus1"));
							// Inserted on both the found and not-found paths of the lookup above.
							temp.insert();
							System.out.println("insert temp ok  policyNo:"+omast.get("policyNo")+
									"dueDate:"+temp.get("dueDate")+"totPeriod:"+temp.get("totalPeriod"));
						}						
				}
				System.out.println(temp.fileSize()+"fileSize");
				// Advances after each fully processed policy, whether or not a row was written.
				ok = omast.next();

				System.out.println( "endok  =" + ok );
			}else{
				ok = omast.next();
			} 
		}else{
			ok = omast.next();
		}
	}
	}
	
	/**
	 * On the first pass nextDay's day equals dueDate's day by construction, so the result is
	 * endDate's year-month with dueDate's day. Example: due 20240315 and end 20240531 give
	 * 20240515.
	 */
	public String getDueDate(String dueDate,String startDate,String endDate){

		String nextDay = endDate.substring(0, 6) + dueDate.substring(6);
		do {
			if (M.cmps(nextDay.substring(6), dueDate.substring(6)) == 0)
				return nextDay;
			nextDay = DateInfo.nextDay(nextDay, 1);
		} while (M.cmps(nextDay, endDate) <= 0);
		System.out.println("----------CHECK---------DUE"+startDate.substring(0, 6) + dueDate.substring(6));
		System.out.println("----------CHECK---------DUE"+DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6)));
		if( dueDate.substring(6).equals("29") ){
			if( DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6)).substring(6).equals("28") )
				dueDate = DateInfo.lastDayOfMonth(startDate.substring(0, 6) + dueDate.substring(6));
		}		
		return dueDate.substring(0, 6) + dueDate.substring(6,8);
	}

	/**
	 * True when sdate is on or before edate, comparing year, then month, then day as integers.
	 * Example: 20240131 against 20240201 gives s == e, ms 01 < me 02, so true.
	 */
	public boolean checkDate(String sdate , String edate) {
		boolean ch = false ;
		int s = M.ctoi(sdate.substring(0,4));
		int e = M.ctoi(edate.substring(0,4));
		int ms,me,ds,de ;
		if( s > e )
			return ch ;
		else if( s == e ) {
			ms = M.ctoi(sdate.substring(4,6));
			me = M.ctoi(edate.substring(4,6));
			if( ms > me )
				return ch ;
			else if( ms == me ) {
				ds = M.ctoi(sdate.substring(6));
				de = M.ctoi(edate.substring(6));
				if( ds <= de)
					ch = true ;
			}
			else
				ch = true ;
		}
		else
			ch = true ;
		return ch ;
	}

	/**
	 * Starts from the master premium for the given pay period. For a DM industrial plan in mode 1,
	 * it is multiplied by 12 and then by 0.95, with 2 and then 0 passed as M.multiply's third
	 * argument. Example: 100 gives 1200, then 1140.
	 */
	public String calPremium(String policyNo,String payPeriod,String mode) throws Exception{
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		if( DMUtility.isDMIndPlanByPolicy(policyNo) && mode.charAt(0) == '1' ) {
			premium = M.multiply(premium,"12",2);
			premium = M.multiply(premium,"0.95",0);
		}
		return premium ;
	}
	//for Industry/Discount Plan
	public void searchCreditInd(String code,String startDate
			,String endDate,String chk,String channel) throws Exception{
		// Handles the 92 series. The due date comes from getDueInd, not a stored dueDate, and only
		// chkRequestDate can be set, so the mode branches of the ordinary path do not apply.
		boolean ok = imast.equalGreat("92");
		System.out.println("-------equalGreat imast " + ok);
		int count = 0 ;
		String codePrefix = "";
		String otherCode = "";
		// Stops at the first indmast policy number not starting with 92, or when equalGreat or
		// next() finds no record.
		while (ok && imast.get("policyNo").substring(0, 2).equals("92")) { //for Ind/Discount
		System.out.println("-------- policyNo -----------  "+imast.get("policyNo")+" "+channel);		
			if(!channel.equals("99")&&!channel.equals("00")){
				if(dmaster.equal(imast.get("policyNo"))){			
					if(!channel.equals(dmaster.get("channelCode"))){
						ok = imast.next();
						continue;
					}
				}
			}	
			System.out.println("-------- status ----------- "+imast.get("policyStatus1")+" "+imast.get("policyNo"));	
			String sDate = DateInfo.sysDate();
			// Statuses I, L, A and J only. R is not accepted on this path.
			if(imast.get("policyStatus1").equals("I")||imast.get("policyStatus1").equals("L")
					||imast.get("policyStatus1").equals("A")||imast.get("policyStatus1").equals("J")
					){
			// getDueInd also positions dcredit on this policy, so the dcredit.equal below finds
			// the same record.
			String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));
			String lastDay = DateInfo.lastDayOfMonth(endDate);
			boolean chkDay = checkDate(startDate,dueInd); //check dueDate between start and end Date
			boolean chkEnd = checkDate(dueInd,endDate);   //check endDate over dueDate
			boolean chkNewDay = false ;
			boolean chkRequestDate = false ;
			
			String startChk = startDate.substring(6);
			String lastChk = endDate.substring(6);
			String dueChk = dueInd.substring(6);
			if(lastDay.compareTo(endDate)==0){
				lastChk = "31"; //Change last day to --> 31
			}
			System.out.println("-ind --dueDate+++++++++++++ "+dueInd);
			chkDay = (M.cmps(dueChk, startChk)>=0)?true:false;
			chkEnd = (M.cmps(dueInd.substring(4,6)+dueChk, 
					endDate.substring(4,6)+lastChk)<=0)?true:false;
			System.out.println("ind = I policyNo:"+imast.get("policyNo"));
			System.out.println("chkDay---"+chkDay);
			System.out.println("chkEnd---"+chkEnd);
			System.out.println("imast dueDate "+dueInd);
			System.out.println("----PlanCode---"+imast.get("planCode"));	
				// Request-day tests as in mode 0. The fallback compares month plus request day
				// against start and end month plus day.
				if(dcredit.equal(imast.get("policyNo"))){
						System.out.println("-----RequestDate-3----"+
								dcredit.get("requestDate").substring(2,4)+":"+startChk+":"+lastChk);
						if (M.cmps(dcredit.get("requestDate").substring(2, 4), startChk) >= 0
								&& M.cmps(dcredit.get("requestDate").substring(2, 4), lastChk) <= 0) {
					            	if( !chk.equals("bank") ){
						                    chkRequestDate = true;
					            	}else{
					                    if( M.cmps(dueInd.substring(0, 6)+
								dcredit.get("requestDate").substring(2, 4), 
								endDate.substring(0,6)+lastChk) <= 0 ){
						                    chkRequestDate = true;
					                    }	
					            	}	
				            	}
						else if (M.cmps(dueInd.substring(4,6)+
								dcredit.get("requestDate").substring(2, 4), 
								startDate.substring(4,6)+startChk) >= 0 && 
								M.cmps(dueInd.substring(4,6)+
									dcredit.get("requestDate").substring(2, 4), 
									endDate.substring(4,6)+lastChk) <= 0) {
								
							chkRequestDate = true;
							System.out.println("=====chk chk chk=====");
						}
				}
			
			System.out.println("***************" + chkRequestDate);
			System.out.println("***************" + chkNewDay);
			// chkNewDay is never set in this method, so only chkRequestDate decides.
			if ((chkDay && chkEnd) && M.cmps(dueInd, endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
				System.out.println("checkDay&&chkEnd ok  policyNo:"
						+imast.get("policyNo"));
				sDate = DateInfo.sysDate();  // sDate = sysDate System
				int countDay = 0;
				try {
					// Absolute day distance between dueInd and today. A calDay exception or more
					// than 90 days skips the policy.
					if( M.cmps(dueInd,sDate) < 0 )
						countDay = DateInfo.calDay(dueInd ,sDate);
					else
						countDay = DateInfo.calDay(sDate,dueInd );
				} catch(Exception e) {
					ok = imast.next();
					continue;
				}
				if (countDay > 90){
					ok = imast.next();
					continue;
				}
				// Requires a dmmaster record with payStatus P and payment type 1. Otherwise the
				// cursor advances with no row.
				if(dmaster.equal(imast.get("policyNo"))){
					if (dmaster.get("payStatus").equals("C")){
						ok = imast.next();
						continue;
					}
					if (!dmaster.get("payStatus").equals("P")){
						ok = imast.next();
						continue;
					}					
						System.out.println("dmmaster ok  policyNo:"+imast.get("policyNo"));
						if (dmaster.get("paymentType").trim().equals("1")){ // 1 = credit Card
							
							System.out.println("paymentType ok  policyNo:"+imast.get("policyNo"));
							temp.set("policyNo", dmaster.get("policyNo"));
							temp.set("firstName", dmaster.get("engFirstName"));
							temp.set("lastName", dmaster.get("engLastName"));
							temp.set("channelCode", dmaster.get("channelCode"));
							// Mode comes from dmmaster for every industrial row. calPeriod and
							// calPremium use the same mode.
							temp.set("mode", dmaster.get("mode"));
		      				if( dmaster.get("mobilePhone").substring(0 , 2).equals("02") ){
								temp.set("phoneNumber", dmaster.get("mobilePhone"));
								temp.set("mobilePhone", M.clears('0',10));	
		      				}else if(!dmaster.get("mobilePhone").substring(0 , 2).equals("02") && !dmaster.get("mobilePhone").substring(0 , 2).equals("00")){
								temp.set("mobilePhone", dmaster.get("mobilePhone"));
								temp.set("phoneNumber", M.clears('0',10));
		      				}else{
		      					temp.set("phoneNumber", M.clears('0',10));
								temp.set("mobilePhone", M.clears('0',10));
		      				}
							
							if( dcredit.equal(dmaster.get("policyNo")) ){
								System.out.println("creditCard ok  policyNo:"+imast.get("policyNo"));
								temp.set("creditNo", dcredit.get("creditNo"));
								temp.set("expiryDate", dcredit.get("expiryDate"));
								temp.set("requestDate", dcredit.get("requestDate"));
								temp.set("dueDate", dcredit.get("requestDate").substring(2));
								temp.set("rePlusDue",dueInd.substring(0,6)+dcredit.get("requestDate").substring(2,4)); 			
							}else{
								System.out.println("creditCard notfound  policyNo:"+imast.get("policyNo"));
								ok = imast.next();
								continue;							
							}
							// If imast finds the dmmaster policy number, period, plan and premium
							// are filled; otherwise zero and blanks, as on the ordinary path.
							if (imast.equal(dmaster.get("policyNo"))){
								System.out.println("                  total Period  "+
										calPeriod(dueInd, startDate,dmaster.get("mode")));
								System.out.println("                payPeriod  "+imast.get("payPeriod"));
								System.out.println("\t\t\t\tnext payPeriod Ind    "+
										getNextPeriodInd(imast.get("payPeriod")));
								// A named channel skips a policy whose next period equals the
								// effective year-month plus 12 months. Channel 99 skips one whose
								// next period's year equals the effective year.
								if (!(channel.equals("99") || channel.equals("00"))){
									String nextYear = DateInfo.nextMonth(imast.get("effectiveDate"),12).substring(0,6);
									if(getNextPeriodInd(imast.get("payPeriod")).compareTo(nextYear) == 0){
										ok = imast.next();
										continue;
									}
								}else if (channel.equals("99")) {
									if(M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0,4)
											,imast.get("effectiveDate").substring(0,4))==0){
										ok = imast.next();
										continue;
								}
								}
								temp.set("payPeriod",getNextPeriodInd(imast.get("payPeriod")));
								temp.set("planCode", imast.get("planCode"));
								// Period count from dueInd and startDate. See calPeriod for the
								// mode and year cases.
								temp.set("totalPeriod", calPeriod(dueInd, startDate,dmaster.get("mode")));
								temp.set("due", dueInd);
								temp.set("effectiveDate", imast.get("effectiveDate"));
								System.out.println(code+"\tCode");
								// Premium uses the period after the stored payPeriod and the
								// dmmaster mode.
								temp.set("lifePremium", calPremium(imast.get("policyNo"), getNextPeriodInd(imast.get("payPeriod")),
										dmaster.get("mode")));
							}else{
								temp.set("totalPeriod", "0");
								temp.set("planCode"," ");
								temp.set("lifePremium"," ");
							}	
							temp.set("policyStatus",imast.get("policyStatus1"));
							temp.insert();
							System.out.println("****"+dmaster.get("policyNo")+"-Mode:"+dmaster.get("mode"));
							System.out.println("insert temp ok  policyNo:"+imast.get("policyNo")+
									"dueDate:"+temp.get("dueDate"));
						}						
				}
				System.out.println(temp.fileSize()+"fileSize");
				ok = imast.next();

				System.out.println( "endok  =" + ok );
			}else{
				ok = imast.next();
				
			}
			}else{
				ok = imast.next();
				
			}
			}
	}
	
	/**
	 * Returns the month after payPeriod as yyyymmdd. The day is the card's request day, or 01
	 * without a card record. Example: payPeriod 202412 with request 0315 gives 20250115. Side
	 * effect: moves the dcredit cursor to policyNo.
	 */
	public String getDueInd(String payPeriod,String policyNo){
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		// Month 13 wraps to 01 and the year is incremented.
		if(M.cmps(period,"12")>0){
			period = "01";
			year = M.inc(year);
		}
		if(dcredit.equal(policyNo)){
			day = dcredit.get("requestDate").substring(2,4);
		}		
		return year+period+day;
	}
	/**
	 * Same month step as getDueInd without a day. Example: 202412 gives 202501.
	 */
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
	 * Same due and start year-month gives 0, and mode 1 always gives 1.
	 */
	public String calPeriod(String dueDate,String startDate,String mode){
		if(M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6))==0)
			return "0";
		if(mode.charAt(0)=='1'){
			return "1";
		}
		if(M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4))==0){
			// A due month after the start month gives 0. Start 05 and due 02 give
			// 3.
			int ind = M.ctoi(M.subnum(startDate.substring(4,6), dueDate.substring(4,6)));
			return M.itoc(ind < 0 ? 0 : ind);
			}
		else if(M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4))<0){			
			// Due in an earlier year: start month plus 12 minus due month. Example: start 202402
			// and due 202311 give 2 + 12 - 11 = 3. A due year after startDate falls through to 0.
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6), "12"), dueDate.substring(4, 6)));			
			return M.itoc(ind);
		}
		return "0";
	}
	/**
	 * Counts periods from the next due date after period up to payDate, with both dates put on
	 * payDate's day. Plans DB and DC in mode 1 add 11 to the count.
	 */
	public int calculateNumberOfPeriod(String payDate, String effectiveDate,
			String period,String mode,String planCode) {
		int totalPD = 0;
		String dueDate = Insure.nextDueDate(mode, effectiveDate, period);
		dueDate = dueDate.substring(0, 6) + payDate.substring(6, 8);
		System.out.println("---------dueDate:"+dueDate+" payDate:"+payDate+" "+effectiveDate+" "+period);
		// Next due date already equals payDate: the count is 0, or 11 for DB/DC in mode 1.
		if (M.cmps(dueDate, payDate) == 0) {
			if ((planCode.trim().compareTo("DB") == 0 || 
					planCode.trim().compareTo("DC")== 0)&&mode.charAt(0)=='1'){
					totalPD = totalPD+11;
			}
			return totalPD;
		}
		// Otherwise counting starts at 1, and each step adds one until the due date reaches or
		// passes payDate. Example: one step needed gives 2; a due date already after payDate gives
		// 1.
		totalPD=1;
		
		while (M.cmps(dueDate, payDate) < 0) {
			// Advances period by mode and rebuilds the due date on payDate's day each step, so the
			// comparison stays on the same day.
			period = Insure.nextPayPeriod(period, mode);
			dueDate = Insure.nextDueDate(mode, effectiveDate, period);
			dueDate = dueDate.substring(0, 6) + payDate.substring(6, 8);
			totalPD++;
		}
		if((planCode.trim().compareTo("DB") == 0 || 
				planCode.trim().compareTo("DC")== 0)&&mode.charAt(0)=='1'){
			totalPD = totalPD + 11;
		}
		return totalPD;
	}
}
