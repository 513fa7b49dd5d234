/*
 * Builds a direct-marketing credit-card billing report. makeReport reads the run arguments and
 * calls searchReportCredit, which walks ordmast from the plan-type prefix and filters each policy
 * by channel, due and request dates, status and pay details. For each policy that has a dmmaster
 * payment record and a dmcreditcard record, it inserts a row into a temp file. That file is keyed
 * two ways, then copied to the named report file, and a status is recorded. The four Mrecord
 * handles, temp and sysDate are set up in the constructor and shared by every method, so lookups
 * in one step move the cursors that later steps read.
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

public class SearchReportCreditCard_w implements UnwRpt {

	Mrecord dmaster ;
	Mrecord dcredit ;
	Mrecord omast ;
	Mrecord imast ;
	
	TempMasicFile temp ; 
	/**
	 * sysDate is taken once, when the object is built, and is the today used by checkOrd31day and
	 * the day count before each insert.
	 */
	String sysDate = DateInfo.sysDate();
	String appserv  ;
	String filename ;
        
        /**
         * Field names of each temp row; tlen gives their widths at the same index.
         */
        String tfield[] = new String[]{"planCode", "policyNo" , 
                        "firstName", 				//30
                        "lastName", 				//30
                        "creditNo", 				//20
                        "expiryDate", 				//4
                        "lifePremium", 				//9
                        "channelCode", 				//3
                        "totalPeriod", 				//10
                        "payPeriod", 				//6
                        "dueDate",					//2 
                        "phoneNumber",				//10
        		"mobilePhone",				//10
        		"effectiveDate",            //8
        		"mode"						//2
        		,"due"
        		,"requestDate"				//4
        		,"rePlusDue"            //8
        		,"policyStatus"			//1
        		,"ownerName"			//50
                        };        
        
       /**
        * Widths pair with tfield by position, 20 names and 20 widths, so planCode is 4, policyNo
        * 8, due 8 and ownerName 50; a new field needs a width at the same index.
        */
       int tlen [] = new int[]{4, 8, 
                       30, 
                       30, 
                       20, 
                       4, 
                       9, 
                       3, 
                       10, 
                       6, 
                       2, 
                       10, 
                       10, 
                       8 
                       ,2,8,
			   4,8,1,
			   50 
                       };    
       

	/**
	 * Constructor
	 * @throws Exception
	 */
	public SearchReportCreditCard_w() throws Exception
	{
		// The cursors opened here are shared by searchReportCredit, checkChannel and getDueInd, so
		// each lookup repositions them for the others.
		dmaster = CFile.opens("dmmaster@cunderwrite");
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		imast = CFile.opens("indmast@mstpolicy");
		
		temp = new TempMasicFile("dmapp",tfield,tlen);
		// One key groups rows by channel and due day, then policy and plan; the other orders them
		// by the full rePlusDue date, then plan and policy.
		temp.keyField(false,false, new String[]{"channelCode","dueDate","policyNo","planCode"});
		temp.keyField(false,false, new String[]{"rePlusDue","planCode","policyNo"});
		temp.buildTemp();
	}
	
	public void makeReport(String[] argv) 
	{
		try 
		{
			// argv must hold six entries: app server, output file, start and end dates as yyyymmdd
			// (the substring calls assume eight characters), plan type and channel code. A shorter
			// array throws and is reported as status -1.
			appserv = argv[0];
			filename = argv[1];
			
			String startDate = argv[2];
			String endDate = argv[3];
			String planType = argv[4];	//O = ORDINARY INSURANCE TYPE	
			String channelCode = argv[5];

			searchReportCredit(startDate,endDate,planType,channelCode);
			// Reached only when the search finishes; the temp rows are copied to filename and
			// status 0 is recorded.
			RteRpt.recToTemp(temp,filename);
			RteRpt.insertReportStatus(appserv,filename,0);
			
			temp.close();
		} 
		catch(Exception e) 
		{
			// Any exception from the search or the copy records -1 for this file, and the
			// exception itself is dropped.
			RteRpt.insertReportStatus(appserv,filename,-1);
		}
	} 
	
	boolean checkChannel(String channelCode,String policyNo) throws Exception {
		 boolean check = false;
		// Codes 000 and 999 let every policy pass. Any other code is matched against the
		// policy's channel in dmmaster.
		if (channelCode.equals("000") || channelCode.equals("999")) {
			return true;
		} else {			
			// For any other code, a policy with no dmmaster record is rejected. This lookup moves
			// the dmmaster cursor to that policy.
			if (dmaster.equal(policyNo)) {
				if (channelCode.equals(dmaster.get("channelCode"))) {
					return true;
				}
			}
		}
		return check;	   		
	}
	
	/**
	 * Returns false only when the pay period after payPeriod begins with 01, dateCheck is on or
	 * before sysDate and DateInfo.calDay counts more than 31 days between them; every other case
	 * passes.
	 */
	boolean checkOrd31day(String payPeriod,String mode,String dateCheck) throws Exception {
		boolean check = true;
		String nextPayPeriod = Insure.nextPayPeriod(payPeriod,mode);
		if (M.cmps(nextPayPeriod.substring(0,2),"01") == 0) {
			// Both comparisons test the same thing: dateCheck is not after sysDate.
			if (M.cmps(dateCheck,sysDate) <= 0 && M.cmps(sysDate,dateCheck) >=0) {
				if (DateInfo.calDay(dateCheck,sysDate) > 31) {
					return false;		
				}
			}
		}
		return check;
	}
	
	/**
	 * Accepts statuses whose first character is I, L, A or J; an empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	boolean checkStatus(String policyStatus) throws Exception {
		 if (policyStatus.charAt(0) == 'I') {
			 return true;
		 } else if (policyStatus.charAt(0) == 'L') {
			 return true;
		 } else if (policyStatus.charAt(0) == 'A') {
			 return true;
		 } else if (policyStatus.charAt(0) == 'J') {
			 return true;
		 } else {
			 return false;
		 }
	}
	/**
	 * searchReport
	 */
    public void searchReportCredit(String startDate,String endDate,String planType,String channelCode) throws Exception 
    {
        // endLast is true when endDate is the last day of its month, e.g. endDate 20240430 gives
        // day 30 on both sides.
        String dayEndDate = endDate.substring(6);
        String lastDayEndDate = DateInfo.lastDayOfMonth(endDate).substring(6);
        boolean endLast = M.cmps(dayEndDate,lastDayEndDate) == 0;

        String code = "";
        int checkMonth = 0;
        // Plan type O scans policy numbers starting 90 and uses -3 with
        // DateInfo.nextMonth(startDate, checkMonth) as the earliest due date accepted; any other
        // type scans 91 with -4.
        if (planType.equals("O")) {
                code = "90";
                checkMonth = -3;
        } else {
                code = "91";
                checkMonth = -4;
        }
        // equalGreat positions at the first key at or after the prefix; if there is none, ok is
        // false and no record is read.
        boolean ok = omast.equalGreat(code);
        int count = 0;
        // walk ordmast while the policy number keeps the prefix of the plan type
        for (; ok && omast.get("policyNo").substring(0,2).compareTo(code) == 0; ok = omast.next()) 
        {          		
                 if (checkChannel(channelCode,omast.get("policyNo"))) {
                        String dayRequest = "";
                        String dueDate = omast.get("dueDate");
                        String dateCheck = "";
                        // With a card record, the due date keeps ordmast's year and month but
                        // takes its day from the last two characters of requestDate, e.g. due
                        // 20240305 and requestDate 0315 give 20240315. dateCheck then uses the end
                        // month's last day when endLast, otherwise that same request day.
                        if (dcredit.equal(omast.get("policyNo"))) {
                            dayRequest = dcredit.get("requestDate").substring(2);
                            dueDate = dueDate.substring(0,6) + dayRequest;
                            if (endLast) {
                                dateCheck = dueDate.substring(0,6) + lastDayEndDate;
                            } else {
                                dateCheck = dueDate.substring(0,6) + dayRequest;
                            }
                        } else {
                            // Without a card record, both compared dates are ordmast's own due
                            // date.
                            dateCheck = dueDate;
                        }
                        // checkOrd31day receives the yyyymmdd due date, which already carries the
                        // request day when a card record exists.
                        if (M.cmps(dueDate, DateInfo.nextMonth(startDate, checkMonth)) >= 0 && M.cmps(dateCheck,endDate)<=0 
                                && checkOrd31day(omast.get("payPeriod"),omast.get("mode"),dueDate)
                                  && checkStatus(omast.get("policyStatus1"))
                                ) {
                                
                                // From here on, dueDate is ordmast's unadjusted due date, not the
                                // card-adjusted one.
                                dueDate = omast.get("dueDate");
                                String lastDay = DateInfo.lastDayOfMonth(endDate);
                                boolean chkDay = checkDate(startDate, dueDate);
                                boolean chkEnd = checkDate(dueDate, endDate);
                                boolean chkNewDay = false;
                                boolean chkRequestDate = false;
                                String startChk = startDate.substring(6);
                                String lastChk = endDate.substring(6);
                                String dueChk = dueDate.substring(6);
                                
                                // When endDate is its month's last day, lastChk becomes 31, so
                                // endDate 20240430 lets chkEnd accept any mmdd up to 0431.
                                if (lastDay.compareTo(endDate) == 0) {
                                    lastChk = "31";
                                }
                                // chkDay compares only the day of month, and chkEnd compares month
                                // and day as mmdd; neither includes the year.
                                chkDay = M.cmps(dueChk, startChk) >= 0;
                                chkEnd = M.cmps(dueDate.substring(4, 6) + dueChk, endDate.substring(4, 6) + lastChk) <= 0;

                                // PA plans are skipped once the insured is past the plan's maximum age
                                if (DMUtility.dmPAPlan(omast.get("planCode"))) {
                                    TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
                                    if (M.cmps(tlplan.maxAge(omast.get("effectiveDate")), omast.get("insuredAge")) < 0) {
                                        continue;
                                    }
                                }

                                // For non-zero modes, when ordmast's due date lies inside
                                // startDate..endDate and a card record exists, the request date
                                // decides chkNewDay.
                                if (!omast.get("mode").trim().equals("0")) {
                                    if (dueDate.compareTo(startDate) >= 0 && dueDate.compareTo(endDate) <= 0) {
                                        if(dcredit.equal(omast.get("policyNo"))) {
                                            String requestDate = dcredit.get("requestDate");
                                            // Mode 1 compares the whole four-character requestDate
                                            // with the mmdd parts of the range, e.g. 0315 against
                                            // 0301..0331. Failing that, a request day of 31 is
                                            // accepted when the end month has 30 days.
                                            if (omast.get("mode").equals("1")) {
                                                if ((M.cmps(requestDate.substring(0, 4), startDate.substring(4, 8)) >= 0 && M.cmps(requestDate.substring(0, 4), endDate.substring(4, 8)) <= 0) ) {
                                                    chkNewDay = true;
                                                } else if (M.cmps(lastDayEndDate, "30") == 0) { 
                                                    if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                        chkNewDay = true;
                                                    }
                                                }
                                            } else {
                                                // Other modes compare only the request day with the
                                                // start and end days. Otherwise the short-month
                                                // mapping is tried when endDate is not its month's
                                                // last day, or when the card-adjusted date is within
                                                // the widened range. In every remaining case the
                                                // policy is skipped.
                                                if (M.cmps(requestDate.substring(2, 4), startDate.substring(6, 8)) >= 0 && 
                                                        M.cmps(requestDate.substring(2, 4), endDate.substring(6, 8)) <= 0) {
                                                    chkNewDay = true;
                                                } else if (M.cmps(endDate.substring(6), lastDayEndDate) != 0 
                                                    || (M.cmps(dueDate.substring(0, 6) + requestDate.substring(2), DateInfo.nextMonth(startDate, -4)) >= 0 &&  
                                                        M.cmps(dueDate.substring(0, 6) + lastDayEndDate, endDate) <= 0) ) {
                                                    // request days beyond the last day of a short month fall on its last day
                                                    if (M.cmps(lastDayEndDate, "30") == 0) {
                                                        if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                            chkNewDay = true;
                                                        } 
                                                    } else if (M.cmps(lastDayEndDate, "29") == 0) {
                                                        if (M.cmps(requestDate.substring(2, 4), "30") == 0) {
                                                            chkNewDay = true;
                                                        } else if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                            chkNewDay = true;
                                                        }
                                                    }
                                                } else {
                                                    continue;
                                                }
                                            }
                                        }
                                    } else if (dcredit.equal(omast.get("policyNo"))) {
                                        String requestDate = dcredit.get("requestDate");
                                        // Only when endDate is its month's last day do missing
                                        // request days count: 31 for a 30-day month, 30 or 31 for
                                        // a 29-day month, and 29 to 31 for a 28-day month.
                                        if (M.cmps(lastDayEndDate, endDate.substring(6)) == 0) {
                                            if (M.cmps(lastDayEndDate, "30") == 0) {
                                                if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                    chkNewDay = true;
                                                }
                                            } else if (M.cmps(lastDayEndDate, "29") == 0) {
                                                if (M.cmps(requestDate.substring(2, 4), "30") == 0) {
                                                    chkNewDay = true;
                                                } else if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                    chkNewDay = true;
                                                }
                                            } else if (M.cmps(lastDayEndDate, "28") == 0) {
                                                if (M.cmps(requestDate.substring(2, 4), "29") == 0) {
                                                    chkNewDay = true;
                                                } else if (M.cmps(requestDate.substring(2, 4), "30") == 0) {
                                                    chkNewDay = true;
                                                } else if (M.cmps(requestDate.substring(2, 4), "31") == 0) {
                                                    chkNewDay = true;
                                                }
                                            }
                                        }
                                        // A request day between the start and end days also sets
                                        // the flag, whatever the month length.
                                        if ((M.cmps(requestDate.substring(2, 4), startDate.substring(6, 8)) >= 0 && 
                                                M.cmps(requestDate.substring(2, 4), endDate.substring(6, 8)) <= 0)) {
                                            chkNewDay = true;
                                        }
                                    }
                                } else if (dcredit.equal(omast.get("policyNo"))) {
                                    String requestDate = dcredit.get("requestDate");
                                    if (M.cmps(requestDate.substring(2, 4), startChk) >= 0
                                            && M.cmps(requestDate.substring(2, 4), lastChk) <= 0) {
                                        chkRequestDate = true;
                                    } else if (M.cmps(dueDate.substring(4, 6) + requestDate.substring(2, 4), startDate.substring(4, 6) + startChk) >= 0
                                            && M.cmps(dueDate.substring(4, 6) + requestDate.substring(2, 4), endDate.substring(4, 6) + lastChk) <= 0) {
                                        chkRequestDate = true;
                                    }
                                }
				
                                // Because && binds tighter than ||, the test is true exactly when
                                // chkRequestDate or chkNewDay is set. chkDay, chkEnd and the
                                // due-date comparison do not change the outcome.
                                if (chkDay && chkEnd && M.cmps(dueDate, endDate) <= 0 && chkRequestDate || chkRequestDate || chkNewDay) {
                                    System.out.println("in condition ");
                                    int countDay = 0;
                                    // If DateInfo.calDay throws for the due date and sysDate, the
                                    // policy is skipped.
                                    try {
                                        if (M.cmps(omast.get("dueDate"), sysDate) < 0) {
                                            countDay = DateInfo.calDay(omast.get("dueDate"), sysDate);
                                        } else {
                                            countDay = DateInfo.calDay(sysDate, omast.get("dueDate"));
                                        }
                                    } catch (Exception ex) {
                                        continue;
                                    }
                                    // Rows come only from dmmaster records with payStatus P and a
                                    // trimmed paymentType of 1.
                                    if (dmaster.equal(omast.get("policyNo")) && !dmaster.get("payStatus").equals("C")
                                            && dmaster.get("payStatus").equals("P") && dmaster.get("paymentType").trim().equals("1")) {
                                        temp.set("policyNo",dmaster.get("policyNo"));
                                        temp.set("firstName",dmaster.get("engFirstName"));
                                        temp.set("lastName",dmaster.get("engLastName"));	
                                        temp.set("channelCode",dmaster.get("channelCode"));
                                        temp.set("mode",omast.get("mode"));
                                        // A number starting 02 goes to phoneNumber, one starting
                                        // 00 clears both fields, and any other goes to
                                        // mobilePhone. Each field not given the number is set to
                                        // M.clears('0', 10).
                                        if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
                                            temp.set("phoneNumber",dmaster.get("mobilePhone"));
                                            temp.set("mobilePhone",M.clears('0',10));
                                        } else {														
                                            if ((dmaster.get("mobilePhone").substring(0, 2).equals("02") || dmaster.get("mobilePhone").substring(0, 2).equals("00"))){
                                                temp.set("phoneNumber",M.clears('0',10));
                                                temp.set("mobilePhone",M.clears('0',10));
                                            } else {
                                                temp.set("mobilePhone",dmaster.get("mobilePhone"));
                                                temp.set("phoneNumber",M.clears('0',10));
                                            }
                                        }
                                        // A row is inserted only when a card record exists;
                                        // otherwise nothing is written for the policy.
                                        if (dcredit.equal(dmaster.get("policyNo"))) {
                                            String requestDate = dcredit.get("requestDate");
                                            temp.set("creditNo",dcredit.get("creditNo"));
                                            temp.set("expiryDate",dcredit.get("expiryDate") );
                                            temp.set("requestDate", dcredit.get("requestDate"));  
                                            // dueDate stores the last two characters of
                                            // requestDate, matching its width of 2. rePlusDue
                                            // joins ordmast's year and month with them, e.g.
                                            // 202403 and 0315 give 20240315.
                                            temp.set("dueDate",dcredit.get("requestDate").substring(2));
                                            temp.set("rePlusDue", dueDate.substring(0, 6) + requestDate.substring(2,4));
                                            temp.set("ownerName",dcredit.get("ownerName"));
                                            if (omast.equal(dmaster.get("policyNo"))) {
                                                String requestDate1 = dcredit.get("requestDate");
                                                // Since getDueDate returns endDate's year and month
                                                // with the request day, totalPeriod counts periods
                                                // from the next due date up to that date in the end
                                                // month.
                                                int tpd = calculateNumberOfPeriod(getDueDate(
                                                        dueDate.substring(0, 6) + requestDate1.substring(2),
                                                        startDate, endDate), omast.get("effectiveDate"),
                                                        omast.get("payPeriod"), omast.get("mode"));
                                                // For a specific channel, the row is dropped unless
                                                // the next pay period begins with 01. For 000 it is
                                                // dropped when it does begin with 01, and 999 is
                                                // never dropped here. E.g. channel 005 with a next
                                                // period not starting 01 is skipped.
                                                if (!channelCode.equals("000") && !channelCode.equals("999") ? M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") != 0 : channelCode.equals("000") && M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") == 0 ) {
                                                    continue;
                                                }
                                                temp.set("payPeriod", Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
                                                temp.set("planCode",omast.get("planCode"));
                                                temp.set("totalPeriod",M.itoc(tpd));
                                                temp.set("due", omast.get("dueDate"));
                                                temp.set("effectiveDate",omast.get("effectiveDate"));
                                                // The premium comes from DMUtility.getMasterPremium
                                                // for the next pay period already stored in temp.
                                                temp.set("lifePremium",calPa(omast.get("policyNo"),temp.get("payPeriod")));
                                            } else {
                                                // If ordmast has no record for the policy, the row
                                                // keeps placeholders for plan, period count and
                                                // premium.
                                                temp.set("totalPeriod", "0");
                                                temp.set("planCode", " ");
                                                temp.set("lifePremium", " ");
                                            }
                                            temp.set("policyStatus",omast.get("policyStatus1"));
                                            temp.insert();
                                        }
                                    }
                                }
                        }
                 }
        }
    }

    /**
     * Finds the pay date with the due day inside the report range.
     */
    public String getDueDate(String dueDate, String startDate, String endDate) {
            // nextDay is built with dueDate's own day, so the method returns endDate's year and
            // month with that day, e.g. dueDate 20240315 and endDate 20240531 give 20240515.
            String nextDay = (endDate.substring(0, 6) + dueDate.substring(6));
            while (M.cmps(nextDay.substring(6), dueDate.substring(6)) != 0) {
                nextDay = DateInfo.nextDay(nextDay, 1);
                if (M.cmps(nextDay, endDate) > 0) {
                    if (dueDate.substring(6).equals("29")) {
                        String sDate = startDate.substring(0, 6) + dueDate.substring(6);
                        String lastDueDate = DateInfo.lastDayOfMonth(sDate);
                        if (lastDueDate.substring(6).equals("28")) {
                            dueDate = DateInfo.lastDayOfMonth(sDate);
                        }
                    }
                    return dueDate.substring(0, 6) + dueDate.substring(6, 8);
                }
            }
            return nextDay;
    }
    
    /**
     * True when sdate is on or before edate, comparing year, then month, then day as integers;
     * e.g. 20240131 against 20240201 is true because month 1 is before 2.
     */
    public boolean checkDate(String sdate, String edate) {
            boolean ch = false;
            int s = M.ctoi(sdate.substring(0, 4));
            int e = M.ctoi(edate.substring(0, 4));
            if (s > e) {
                return ch;
            } else {
                if (s == e) {
                    int ms = M.ctoi(sdate.substring(4, 6));
                    int me = M.ctoi(edate.substring(4, 6));
                    if (ms > me) {
                        return ch;
                    } else if (ms == me) {
                        int ds = M.ctoi(sdate.substring(6));
                        int de = M.ctoi(edate.substring(6));
                        if (ds <= de) {
                            ch = true;
                        }
                    } else {
                        ch = true;
                    }
                } else {
                    ch = true;
                }
            }
            return ch;
    }
    /**
     * The string from DMUtility.getMasterPremium is returned unchanged and stored as lifePremium.
     */
    public String calPa(String policyNo,String payPeriod) throws Exception
    {
    	String premium = "0";
        premium = DMUtility.getMasterPremium(policyNo, payPeriod);
    	return premium;
    }
    
    /**
     * Builds yyyymmdd for the period after payPeriod: 202412 becomes 202501. The day is taken from
     * the card's requestDate, or 01 when there is no card record; the lookup moves the dcredit
     * cursor.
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

            if (dcredit.equal(policyNo)) {
                day = dcredit.get("requestDate").substring(2, 4);
            }
            return year + period + day;
    }
    
    /**
     * Same step as getDueInd without the day: 202406 gives 202407, and 202412 gives 202501.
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
     * Months from dueDate to startDate: 0 in the same month or when dueDate is in a later year.
     * Within one year it is the start month minus the due month. For an earlier year 12 is added,
     * e.g. due 20231105 and start 20240210 give 2 + 12 - 11 = 3; a gap of more years still adds
     * only 12.
     */
    public String calPeriod(String dueDate, String startDate) {
    	if ( M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6)) == 0 ) {
    		return "0";
    	} else {
	    	if ( M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) == 0 ) {
	    	    int ind = M.ctoi(M.subnum(startDate.substring(4, 6),dueDate.substring(4, 6)));
	    	    return M.itoc(ind);
	    	} else if ( M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) < 0 ) {
	    	    int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6), "12"), dueDate.substring(4, 6)));
	    	    return M.itoc(ind);
	    	} else {
	    		return "0";
	    	}
    	}	
    }
    /**
     * Counts the pay periods from the next due date up to the pay date.
     */
    public int calculateNumberOfPeriod(String payDate,String effectiveDate,String period,String mode) {
        int totalPD=0;
        String dueDate=Insure.nextDueDate(mode, effectiveDate, period);
        dueDate=dueDate.substring(0,6)+payDate.substring(6,8);
        // Returns 0 when the first due date carrying payDate's day equals payDate. Otherwise
        // counting starts at 1 and adds one per period stepped until the due date reaches or
        // passes payDate, so a first due date one period earlier gives 2, and one already later
        // gives 1.
        if(M.cmps(dueDate,payDate)==0) return totalPD;
        totalPD=1;
        while(M.cmps(dueDate,payDate)<0) {
                period=Insure.nextPayPeriod(period, mode);
                dueDate=Insure.nextDueDate(mode, effectiveDate, period);
                dueDate=dueDate.substring(0,6)+payDate.substring(6,8);
                totalPD++;
        }
        return totalPD;
    }
}
