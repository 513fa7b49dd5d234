/*
 * Builds a direct-marketing credit-card collection report from four record files opened by the
 * constructor. makeReport calls startSearch, which creates a keyed temporary file and then scans
 * either the indmast file (code 92000000) or the ordmast file (any other code) by policy-number
 * prefix. A row is written for each policy whose due date or card request day falls in the
 * requested window and that passes the status, age, day-count, pay-status, payment-type and
 * pay-period checks. Each row combines fields from the DM master, the credit-card record and the
 * policy master, with a premium from calPremium and a period count from calculateNumberOfPeriod or
 * calPeriod. makeReport then copies the temporary file to the named report, records a status row
 * and closes it; temp is only created in startSearch, so that step must run first.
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

public class SearchReportCreditCard_bbk implements UnwRpt {
        /**
         * Record cursors shared by every method. Each equal or equalGreat call moves one of them,
         * so a later get reads whichever record that cursor last matched.
         */
        Mrecord dmaster,dcredit,omast,imast;
	TempMasicFile temp;
	/**
	 * Column names of the temporary report file, paired by index with the widths in tlen; the two
	 * arrays must keep the same length and order.
	 */
	String[] tfield = {"planCode","policyNo","firstName","lastName","creditNo","expiryDate","lifePremium",
					   "channelCode","totalPeriod","payPeriod","dueDate","phoneNumber","mobilePhone",
					   "effectiveDate","mode","due","requestDate","rePlusDue",
					   "policyStatus","ownerName"};
	/**
	 * Field widths in the same order as tfield. Dates are eight characters (yyyymmdd), dueDate
	 * holds only a two-character day, and requestDate holds four characters compared as month plus
	 * day, so its substring(2) is the day.
	 */
	int[] tlen ={ 4, 8, 30, 30, 20, 4, 9, 3, 10, 6, 2, 10, 10, 8,  2, 8, 4,8, 1,50};

	boolean remote = false;
	/**
	 * Opens the DM master, the credit-card file and the two policy masters, and calls start(0) on
	 * three of them before any lookup is made.
	 */
	public SearchReportCreditCard_bbk() throws Exception {
	    dmaster = CFile.opens("dmmaster@cunderwrite");
	    dcredit = CFile.opens("dmcreditcard@cunderwrite");
	    omast  = CFile.opens("ordmast@mstpolicy");
	    imast  = CFile.opens("indmast@mstpolicy");
	    
	    dmaster.start(0);
	    dcredit.start(0);
	    omast.start(0);
	}
	
	/*
	 *  args[0] = appserv
	 *  args[1] = filename
	 *  args[2] = dmcode
	 *  args[3] = startDate
	 *  args[4] = endDate
	 *  args[5] = check bank
	 *  args[6] = channelCode
	 */
	public void makeReport(String[] args) throws Exception {
	    
		// args must hold at least seven elements; args[2] through args[6] are passed on to
		// startSearch.
		String appserv = args[0];
		String filename = args[1];
		
	    	System.out.println("before into startSearch process"+args.length);
		
		// Creates and fills temp; it must run before recToTemp and close, which both use it.
		startSearch(args[2],args[3],args[4],args[5],args[6]);
		
		System.out.println("End startSearch process! ");
		
		// Copies the records gathered in temp into the report file named by args[1].
		RteRpt.recToTemp(temp,filename);
		System.out.println("write record --> complete");
		
		System.out.println("appserv--->"+appserv);
		// Status 1 is recorded only after the report records have been written.
		RteRpt.insertReportStatus(appserv,filename,1);
		
		System.out.println("write status report --> complete");
		
		// Closed last, because both RteRpt calls above read it.
		temp.close();
		System.out.println("---------after temp close--------");
		
	    }
	
	/*
	 * (1) create tempMastic file
	 * (2) check code between PA and Ind
	 */
	private void startSearch(String code, String startDate, String endDate,String chk, String channel)
	    throws Exception {
		
		// The temporary file gets its layout from tfield and tlen. The first key orders rows by
		// channel, due day, policy and plan; the second orders them by rePlusDue (due year-month
		// plus card day), plan and policy.
		temp = new TempMasicFile("dmapp",tfield,tlen);
		
		temp.keyField(false,false,new String[] {"channelCode","dueDate","policyNo","planCode"});
		temp.keyField(false,false,new String[] {"rePlusDue","planCode","policyNo"});
		// Must be called after the keys are declared and before any set or insert.
		temp.buildTemp();
		
		System.out.println(" can build Temp in startSearch "+code);
		
		// Only the exact code 92000000 takes the indmast scan with a fixed prefix "92"; every
		// other code scans ordmast starting at that code.
		if(code.equals("92000000"))
		    searchCreditInd(code,startDate,endDate,chk,channel);
		else
		    searchCredit(code,startDate,endDate,chk,channel);
		
		System.out.println("End temp size = "+temp.fileSize());
	    }
	
	//( startDate < Due Day < endDate)
	public void searchCredit(String code,String startDate,String endDate,String chk, String channel)
	    throws Exception {
		
		// Positions at the first policy key not less than code; if there is none, ok is false, the
		// loop never runs and the report is empty.
		boolean ok = omast.equalGreat(code);
		String sDate;
		
		int count=0;
		String strC = "";
		String str = "";
		// strC becomes "90" only for code 91000000 and "91" otherwise, so the strC "90" branches
		// below run only for that code.
		if(code.equals("91000000")) {
		    str = "90000000";
		    strC = str.substring(0,2);
		} else {
		    str = "91000000";
		    strC = str.substring(0,2);
		}
		
		// The scan stops at the first policy whose first two characters differ from code's, e.g.
		// code 91000000 covers only policies beginning 91.
		while(ok && omast.get("policyNo").substring(0,2).compareTo(code.substring(0,2)) == 0 ) {
		    
		    System.out.println("++++++++++++++"+omast.get("policyNo")+"++++++++++++++++++++++"
		    		      +DateInfo.nextMonth(startDate,-4));
		    
		    //Skip policies whose channel differs from the requested one
		    if (!channel.equals("99") && !channel.equals("00")){
			 // Channels "99" and "00" disable this filter, and a policy with no DM master record
			 // is not skipped here.
			 if( dmaster.equal(omast.get("policyNo")) )
			     if (!channel.equals(dmaster.get("channelCode"))){
				 System.out.println("channel not math "+channel+"   getDM : "+dmaster.get("channelCode"));
				 ok  = omast.next();
				 continue;
			     }
		    }
		    
		    sDate = DateInfo.sysDate(); 
		    System.out.println("------- equal dcredit ------"+dcredit.equal(omast.get("policyNo"))+"  "+strC);
		    
		    // With a card record, the test date is the policy due year-month plus the card request
		    // day, e.g. dueDate 20240315 and requestDate 0320 give 20240320. That date must not be
		    // earlier than four months before startDate and not later than endDate.
		    if(dcredit.equal(omast.get("policyNo"))){
			System.out.println(omast.get("policyNo")+"----- endDate:"+endDate.substring(6)+"  "+DateInfo.lastDayOfMonth(endDate).substring(6));
			// For strC "90" only the window test applies; the other branch also goes through the
			// bank check.
			if(strC.equals("90")) {
			    // When endDate is the last day of its month, the upper bound uses due year-month
			    // plus that last day instead of the card day, e.g. due 202404 and endDate 20240430
			    // give 20240430.
			    if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0 ){
				if( (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,DateInfo.nextMonth(startDate,-4)) < 0) 
				    || (M.cmps(omast.get("dueDate").substring(0,6) + DateInfo.lastDayOfMonth(endDate).substring(6)
					       ,endDate) > 0) ){
				    System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2)
						       +":"+DateInfo.nextMonth(startDate,-4));
				    System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)+DateInfo.lastDayOfMonth(endDate).substring(6)
						       +":"+endDate);
				    ok = omast.next();
				    continue;
				}
			    } else {
				if( (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,DateInfo.nextMonth(startDate,-4)) < 0) 
				    ||  (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,endDate) > 0) ){
				    System.out.println("---------- return due");
				    ok = omast.next();
				    continue;
				}
			    }
			} else {
			    if(M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0 ){
				if( (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,DateInfo.nextMonth(startDate,-4)) < 0) 
				    || (M.cmps(omast.get("dueDate").substring(0,6) + DateInfo.lastDayOfMonth(endDate).substring(6)
					       ,endDate) > 0) ){
				    System.out.println("222---------- return due");
				    ok = omast.next();
				    continue;
				}
			    } else {
				if( (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,DateInfo.nextMonth(startDate,-4)) < 0) 
				    ||  (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
					    ,endDate) > 0) ){
				    System.out.println("222---------- return due");
				    ok = omast.next();
				    continue;
				}
			    }
			    
			    System.out.println("------ Bank -----"+chk);
			    if(chk.equals("bank")){	//Check bank
				System.out.println("------ payPeriod ------"
						   +Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
				
				if( M.cmps(Insure.nextPayPeriod(omast.get("payPeriod")
							       ,omast.get("mode")).substring(0,2),"01") == 0){
					System.out.println("------ dueDate -----"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2));
					if( M.cmps(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),DateInfo.sysDate()) <= 0 ){
						
						System.out.println("------ calDay -----"
								   +DateInfo.calDay((omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2))
										    ,DateInfo.sysDate()));
						
						if( M.cmps(DateInfo.sysDate(),(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2))) >= 0
						    && M.cmps((omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2))
							      ,DateInfo.nextMonth(startDate,-4)) < 0 ){
						    ok = omast.next();
						    continue;
						}
					}
				}
			    }
			}
		    } else {
			// Without a card record, the full policy dueDate itself must lie between four months
			// before startDate and endDate.
			if(strC.equals("90")) {
			    if( (M.cmps(omast.get("dueDate"),DateInfo.nextMonth(startDate,-4)) < 0) 
				|| (M.cmps(omast.get("dueDate"),endDate) > 0) ){
				ok = omast.next();
				continue;
			    }
			} else {
			    if( (M.cmps(omast.get("dueDate"),DateInfo.nextMonth(startDate,-4)) < 0) 
				|| (M.cmps(omast.get("dueDate"),endDate) > 0) ){
				ok = omast.next();
				continue;
			    }
			    // For the bank check, when the next pay period starts with "01", a due date
			    // already passed by more than 31 days (calDay from due to today) is skipped.
			    if(chk.equals("bank")){	//Check bank
				if( M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") == 0){
				    System.out.println("---------DueDate 2 "+omast.get("dueDate"));

				    if( M.cmps(omast.get("dueDate"),DateInfo.sysDate()) <= 0 
					&& (M.cmps(DateInfo.sysDate(),omast.get("dueDate")) >= 0)
					&& DateInfo.calDay(omast.get("dueDate"),DateInfo.sysDate()) > 31 ){
					ok = omast.next();
					continue;
				    } 
				}
			    }
			}
		    }
		    
		    
		    System.out.println("===== check PolicyNo ==========");
		    //Only policies with status I, L, A or J are processed
		    if( omast.get("policyStatus1").equals("I") || omast.get("policyStatus1").equals("L")
			|| omast.get("policyStatus1").equals("A") || omast.get("policyStatus1").equals("J") ){
			
			boolean chkDay = false;
			boolean chkEnd = false;
			boolean chkNewDay = false;
			boolean chkRequestDate = false;
			
			// When endDate is its month's last day, lastChk becomes "31", so any day comparison
			// against it passes, e.g. endDate 20240229 still admits day 30.
			String lastDay = DateInfo.lastDayOfMonth(endDate);
			chkDay = checkDate(startDate,omast.get("dueDate"));	//if dueDate < startDate  return false
			chkEnd = checkDate(omast.get("dueDate"),endDate);	//if endDate < dueDate  return false
			String startChk = startDate.substring(6);
			String lastChk = endDate.substring(6);
			String dueChk = omast.get("dueDate").substring(6);
			
			if(lastDay.compareTo(endDate)==0)
			    lastChk = "31";
			
			System.out.println("====== before check age ========");
			
			//Check insured age against the maximum age of PA plans
			if( DMUtility.dmPAPlan(omast.get("planCode")) ) {
			    TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
			    
			    System.out.println("------------- PlanSpec Age --------------"+omast.get("insuredAge"));
			    System.out.println("maxAge:"+tlplan.maxAge(omast.get("effectiveDate")));
			    
			    if( M.cmps(tlplan.maxAge(omast.get("effectiveDate")),omast.get("insuredAge")) < 0 ){
				ok = omast.next();
				continue;
			    }
			    
			    System.out.println("-------- Age Over maxAge ");
			}

			System.out.println("---dueDate+++++++++++++"+omast.get("dueDate"));
			// chkDay compares day of month only; chkEnd compares month plus day, e.g. due 20240315
			// and endDate 20240331 give "0315" <= "0331", so it is true.
			chkDay = M.cmps(dueChk,startChk) >= 0;
			chkEnd = M.cmps(omast.get("dueDate").substring(4,6)+dueChk
					,endDate.substring(4,6)+lastChk) <=0;
			
			System.out.println("ord = I policyNo:"+omast.get("policyNo"));
			System.out.println("chkDay---"+chkDay);
			System.out.println("chkEnd---"+chkEnd);
			System.out.println("omast dueDate"+omast.get("dueDate"));
			System.out.println("----PlanCode---"+omast.get("planCode"));
			
			// Mode "0" is single premium and goes to the request-date check in the else branch;
			// every other mode uses chkNewDay.
			if (omast.get("mode").trim().equals("0")==false){	// not Single Premium
			    System.out.println("mode != 0"+omast.get("mode"));
			    
			    System.out.println("dueDate:"+omast.get("dueDate").compareTo(startDate)+" "+omast.get("dueDate").compareTo(endDate));
			    // The due date must lie in [startDate, endDate] inclusive, compared as yyyymmdd
			    // strings.
			    if( ( omast.get("dueDate").compareTo(startDate) >= 0 &&  omast.get("dueDate").compareTo(endDate) <= 0 ) ){ //case monthly, quarterly
				 if (dcredit.equal(omast.get("policyNo"))) {
				    System.out.println("credit OK---- mode:"+omast.get("mode"));
				    //monthly
				    if (omast.get("mode").equals("1"))
				    {
					// Monthly: the card request month+day must lie between the month+day of
					// startDate and of endDate, e.g. 0315 between 0301 and 0331.
					if( M.cmps(dcredit.get("requestDate").substring(0,4),startDate.substring(4,8)) >= 0
					    && M.cmps(dcredit.get("requestDate").substring(0,4),endDate.substring(4,8)) <= 0){ 
					    chkNewDay = true;
					}else {
					    System.out.println("------ check Tue Test ");
					    // Otherwise, when endDate's month ends on day 30, a card day of 31 is
					    // still accepted, since that day never occurs in such a month.
					    if( M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30") == 0 ){
						if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
						    && M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						    chkNewDay = true;
						System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
					    }
					}
				    }
				    else{	//Period > 1 
					System.out.println("-----RequestDate-1----"+dcredit.get("requestDate"));
					// Non-monthly modes compare only the card day with the start and end days.
					if( M.cmps(dcredit.get("requestDate").substring(2,4),startDate.substring(6,8)) >= 0
					    && M.cmps(dcredit.get("requestDate").substring(2,4),endDate.substring(6,8)) <= 0) 
					    chkNewDay = true;
					else {
					    // Same window skip as the card-record test at the top of the loop.
					    if( M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6)) == 0 ){
						if( (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2)
							    ,DateInfo.nextMonth(startDate,-4)) < 0) 
						    || (M.cmps(omast.get("dueDate").substring(0,6) + DateInfo.lastDayOfMonth(endDate).substring(6)
							       ,endDate) > 0) ){
						    System.out.println("---------- return due 1 :"+omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2)
								       +":"+DateInfo.nextMonth(startDate,-4));
						    System.out.println("---------- return due 2 :"+omast.get("dueDate").substring(0,6)+DateInfo.lastDayOfMonth(endDate).substring(6)
								       +":"+endDate);
						    ok = omast.next();
						    continue;
						}
					    }
					    
					    // Short months accept card days that do not exist in them: a month ending
					    // on 30 accepts 31, one ending on 29 accepts 30 or 31, and one ending on
					    // 28 accepts 29 through 31.
					    if( M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30") == 0 ){
						if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
						    && M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						    chkNewDay = true;
						System.out.println("------ check Tue Test chkNewDay "+chkNewDay);
					    } else if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29") == 0 ){
						if( M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
						    && M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0 )
						    chkNewDay = true;
						else if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
							 && M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						    chkNewDay = true;
					    } else if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28") == 0 ){
						if( M.cmps(dcredit.get("requestDate").substring(2,4),"29") >= 0
						    && M.cmps(dcredit.get("requestDate").substring(2,4),"29") <= 0 )
						    chkNewDay = true;
						else if( M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
							 && M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0 )
						    chkNewDay = true;
						else if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
							 && M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						    chkNewDay = true;
					    }
					}
				    }
				}
			    }else {
				// Due date outside the window: chkNewDay is set by the short-month rule, which
				// applies only when endDate is its month's last day, or when the card day lies
				// between the start day and the end day.
				if (dcredit.equal(omast.get("policyNo"))) {
				    System.out.println("-----RequestDate-2----"+dcredit.get("requestDate"));
				    if( M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),endDate.substring(6)) == 0 ){
					if( M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30") == 0 ){
					    if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
						&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						chkNewDay = true;
					} else if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"29") == 0 ){
					    if( M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
						&& M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0 )
						chkNewDay = true;
					    else if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
						&& M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						chkNewDay = true;
					} else if (M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"28") == 0 ){
					    if( M.cmps(dcredit.get("requestDate").substring(2,4),"29") >= 0
						&& M.cmps(dcredit.get("requestDate").substring(2,4),"29") <= 0 )
						chkNewDay = true;
					    else if( M.cmps(dcredit.get("requestDate").substring(2,4),"30") >= 0
						     && M.cmps(dcredit.get("requestDate").substring(2,4),"30") <= 0 )
						chkNewDay = true;
					    else if( M.cmps(dcredit.get("requestDate").substring(2,4),"31") >= 0
						     && M.cmps(dcredit.get("requestDate").substring(2,4),"31") <= 0 )
						chkNewDay = true;
					}
				    }
				    
				    if( M.cmps(dcredit.get("requestDate").substring(2,4),startDate.substring(6,8)) >= 0
					&& M.cmps(dcredit.get("requestDate").substring(2,4),endDate.substring(6,8)) <= 0) 
					chkNewDay = true;
				}
			    }
			    
			}else {
			    // Single premium: the card day between startChk and lastChk sets chkRequestDate.
			    // With "bank", due year-month plus card day must also not pass endDate's
			    // year-month plus lastChk. Failing the day range, a month-plus-day comparison
			    // against both bounds is tried.
			    if (dcredit.equal(omast.get("policyNo"))) {
				System.out.println("-----RequestDate-3----"+dcredit.get("requestDate"));
				if (M.cmps(dcredit.get("requestDate").substring(2,4),startChk) >= 0
				    && M.cmps(dcredit.get("requestDate").substring(2,4),lastChk) <= 0){
				    if(chk.equals("bank") == false)
					chkRequestDate = true;
				    else {
					if (M.cmps(omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2,4),
						   endDate.substring(0,6)+lastChk) <=0)
					    chkRequestDate = true;
				    }
				} else if (M.cmps(omast.get("dueDate").substring(4,6)+dcredit.get("requestDate").substring(2,4),
					      startDate.substring(4,6)+startChk) >= 0
					   &&
					   M.cmps(omast.get("dueDate").substring(4,6)+dcredit.get("requestDate").substring(2,4),
						       endDate.substring(4,6)+lastChk) <=0) {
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
			
			// A row is attempted when chkRequestDate or chkNewDay is true; the bracketed part also
			// requires chkRequestDate.
			if( (chkDay &&  chkEnd && M.cmps(omast.get("dueDate"),endDate) <= 0 && chkRequestDate) || chkRequestDate || chkNewDay ){
			    System.out.println("checkDay&&chkEnd ok  policyNo:"+omast.get("policyNo"));
			    sDate = DateInfo.sysDate();
			    int countDay = 0;
			    
			    try{
				
				System.out.println("------omast due and sDate "+omast.get("dueDate")+"  "+sDate);
				
				// countDay is the day distance between dueDate and today in either direction; a
				// calDay exception skips the policy.
				if( M.cmps(omast.get("dueDate"),sDate) < 0 )
				    countDay = DateInfo.calDay(omast.get("dueDate"),sDate);
				else
				    countDay = DateInfo.calDay(sDate,omast.get("dueDate"));
				
				System.out.println("------omast due and sDate calDay"+omast.get("dueDate")+"  "+sDate+"   "+countDay);
				
			    }catch(Exception e){
				ok = omast.next();
				continue;
			    }
			    
			    // Policies more than 90 days away from today are left out.
			    if (countDay > 90){
				ok = omast.next();
				continue;
			    }
			    
			    // Only pay status "P" continues; "C" and every other status are skipped. A policy
			    // with no DM master record writes no row and advances at the end of this branch.
			    if( dmaster.equal(omast.get("policyNo")) ){
				// cancel and pending
				if(dmaster.get("payStatus").equals("C")) {
				    ok = omast.next();
				    continue;
				}
				
				if(dmaster.get("payStatus").equals("P") == false){
				    ok = omast.next();
				    continue;
				}
				
				System.out.println("dmmaster ok  policyNo:"+omast.get("policyNo"));
				// Only payment type "1" produces a row.
				if ( dmaster.get("paymentType").trim().equals("1") ) {
				    System.out.println("paymentType ok  policyNo:"+omast.get("policyNo"));
				    temp.set("policyNo" ,dmaster.get("policyNo"));
				    temp.set("firstName",dmaster.get("engFirstName"));
				    temp.set("lastName" ,dmaster.get("engLastName"));
				    temp.set("channelCode" ,dmaster.get("channelCode"));
				    temp.set("mode" ,omast.get("mode"));
				    // check case DB or DC mode get from master
				    if(omast.get("planCode").trim().compareTo("DB") == 0 ||
				       omast.get("planCode").trim().compareTo("DC") == 0)
					temp.set("mode" ,dmaster.get("mode"));
				    
				    // A number starting "02" goes to phoneNumber, with mobilePhone zero-filled;
				    // one starting "00" zero-fills both; any other goes to mobilePhone.
				    if( dmaster.get("mobilePhone").substring(0,2).equals("02")) {
					temp.set("phoneNumber" ,dmaster.get("mobilePhone"));
					temp.set("mobilePhone" ,M.clears('0',10));
				    } else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")) {
					temp.set("mobilePhone" ,dmaster.get("mobilePhone"));
					temp.set("phoneNumber" ,M.clears('0',10));
				    } else {
					temp.set("phoneNumber" ,M.clears('0',10));
					temp.set("mobilePhone" ,M.clears('0',10));
				    }
				    
				    // A card record is required. dueDate receives the card day, and rePlusDue
				    // receives due year-month plus card day, which the second key sorts on.
				    if( dcredit.equal(dmaster.get("policyNo")) ){
					System.out.println("creditCard ok  policyNo:"+omast.get("policyNo"));
					temp.set("creditNo" ,dcredit.get("creditNo"));
					temp.set("expiryDate" ,dcredit.get("expiryDate"));
					temp.set("requestDate",dcredit.get("requestDate"));
					temp.set("dueDate" ,dcredit.get("requestDate").substring(2));
					temp.set("rePlusDue" ,omast.get("dueDate").substring(0,6) + dcredit.get("requestDate").substring(2,4) );
				    }else {
					System.out.println("creditCard notfound  policyNo:"+omast.get("policyNo"));
					ok = omast.next();
					continue;
				    }
				    
				    // Seeks omast to the DM master's policy; the scan then continues with next()
				    // from this position.
				    if(omast.equal(dmaster.get("policyNo"))){
					System.out.println("==========Chk DueDate Last============"+omast.get("dueDate")+"  "+getDueDate(omast.get("dueDate"),startDate,endDate));
					
					// The pay date passed in is the due year-month plus card day, moved into
					// endDate's month by getDueDate.
					int tpd = calculateNumberOfPeriod(getDueDate(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),startDate,endDate)
									  ,omast.get("effectiveDate"),omast.get("payPeriod"),temp.get("mode"),omast.get("planCode"));
					System.out.println("                 "+getDueDate(omast.get("dueDate").substring(0,6)+dcredit.get("requestDate").substring(2),startDate,endDate));
					System.out.println("                  total Period                             "+tpd);
					System.out.println("                payPeriod                                  "+omast.get("payPeriod")+" "+omast.get("mode"));
					System.out.println("\t\t\t\tnext payPeriod                                  "+Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
					
					// For a specific channel, only policies whose next pay period starts with "01"
					// are kept; channel "99" drops exactly those; channel "00" keeps both.
					if(!channel.equals("99") && !channel.equals("00")) {
					    
					    if( M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") != 0) {
						ok = omast.next();
						continue;
					    }
					    
					} else if( channel.equals("99")) {
					    
					    if( M.cmps(Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2),"01") == 0) {
						ok = omast.next();
						continue;
					    }
					}
					
					temp.set("payPeriod" ,Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")));
					temp.set("planCode" ,omast.get("planCode"));
					temp.set("totalPeriod" ,M.itoc(tpd));
					temp.set("due" ,omast.get("dueDate"));
					temp.set("effectiveDate" ,omast.get("effectiveDate"));
					
					System.out.println(code+"\tCode");
					// Premium for the next pay period, using the mode of the policy master.
					temp.set("lifePremium" ,calPremium(omast.get("policyNo"),temp.get("payPeriod"),omast.get("mode")));
				    }
				    else {
					// Without the policy master record, the period, plan and premium columns are
					// written as "0" or blank.
					temp.set("totalPeriod", "0");
					temp.set("planCode", " ");
					temp.set("lifePremium", " ");
				    }
				    
				    temp.set("policyStatus",omast.get("policyStatus1"));
				    
				    temp.insert();
				    System.out.println("insert temp ok  policyNo:"+omast.get("policyNo")+"dueDate:"+temp.get("dueDate")+"totPeriod:"+temp.get("totalPeriod"));
				    
				}
			    }
			    
			    System.out.println(temp.fileSize()+"fileSize");
			    ok = omast.next();
			    System.out.println("endok  ="+ok);
			    
			} else 
			    ok = omast.next();
		    }
		    else
			ok = omast.next();
		}
		
	    }
	
	/*-----------------------------------------*/
	/* returns dueDate placed in the month of endDate
	*/
	public String getDueDate(String dueDate, String startDate, String endDate) {
	    
	    // Returns endDate's year and month with dueDate's day, e.g. dueDate 20240315 and endDate
	    // 20240430 give 20240415.
	    String nextDay = endDate.substring(0,6) + dueDate.substring(6);
	    
	    while(true){
		if( M.cmps(nextDay.substring(6),dueDate.substring(6)) == 0 ) return nextDay;
		nextDay = DateInfo.nextDay(nextDay,1);
		if( M.cmps(nextDay,endDate) > 0 ) break;
	    }
	    
	    System.out.println("----------CHECK---------DUE"+startDate.substring(0,6)+dueDate.substring(6));
	    System.out.println("----------CHECK---------DUE"+DateInfo.lastDayOfMonth(startDate.substring(0,6)+dueDate.substring(6)));
	    if(dueDate.substring(6).equals("29") && DateInfo.lastDayOfMonth(startDate.substring(0,6)+dueDate.substring(6)).substring(6).equals("28")){
		dueDate = DateInfo.lastDayOfMonth(startDate.substring(0,6)+dueDate.substring(6));
	    }
	    
	    return dueDate.substring(0,6)+dueDate.substring(6,8);
	
	}
	
	/*-----------------------------------------*/
	/* returns true if Sdate <= Edate 
	 */
	public boolean checkDate(String sdate, String edate) {
		// Compares year, then month, then day as integers and returns true when sdate is not after
		// edate, e.g. 20240315 against 20240401 is true because month 3 < 4.
		boolean ch = false;
	        int s = M.ctoi(sdate.substring(0,4));
		int e = M.ctoi(edate.substring(0,4));
		if(s > e) return ch;
		if(s == e) {
		    int ms = M.ctoi(sdate.substring(4,6));
		    int me = M.ctoi(edate.substring(4,6));
		    if(ms > me) return ch;
		    if(ms == me) {
			int ds = M.ctoi(sdate.substring(6));
			int de = M.ctoi(edate.substring(6));
			if(ds <= de) ch = true;
			return ch;
		    } 
		    return true;
		}
		return true;
	    }
	    
	/*-----------------------------------------*/
	/* returns premium of policy and payperiod
	 */
	public String calPremium(String policyNo, String payPeriod,String mode) throws Exception {
		String premium	="0";
		// Reads the master premium for the given policy and pay period.
		premium =	DMUtility.getMasterPremium(policyNo,payPeriod);
		// For DM Ind plans with monthly mode (first character '1'), the premium is multiplied by
		// 12 and then by 0.95, e.g. 100 becomes 1200 and then 1140.
		if( DMUtility.isDMIndPlanByPolicy(policyNo) && mode.charAt(0)=='1') {  //case Ind	add premium * 12 * 0.95
		    premium = M.multiply(premium,"12",2);
		    premium = M.multiply(premium,"0.95",0);
		}
		
		return premium;
	    }
	
	
	
	/*-----------------------------------------*/
	/* returns nothing, start report for code '92000000'
	 */
	public void searchCreditInd(String code,String startDate, String endDate,String chk, String channel) throws Exception {
	    
	    // Positions at the first key not less than "92" and scans while policy numbers start with
	    // "92"; no match leaves the report empty.
	    boolean ok = imast.equalGreat("92");
	    System.out.println("-------equalGreat imast "+ok);
	    
	    int count=0;
	    String strC = "";
	    String str = "";
	    while(ok && imast.get("policyNo").substring(0,2).equals("92")) {
		
		System.out.println("-------- policyNo -----------  "+imast.get("policyNo")+" "+channel);
		// Same channel filter as the ordmast scan: "99" and "00" disable it, and a policy with no
		// DM master record passes.
		if (!channel.equals("99") && !channel.equals("00")){ 
		     if( dmaster.equal(imast.get("policyNo")) )
			 if (!channel.equals(dmaster.get("channelCode"))) {
			     ok  = imast.next();
			     continue;
			 }
		}
		System.out.println("-------- status ----------- "+imast.get("policyStatus1")+" "+imast.get("policyNo"));
		
		String sDate = DateInfo.sysDate();
		//Only policies with status I, L, A or J are processed
		if( imast.get("policyStatus1").equals("I") || imast.get("policyStatus1").equals("L")
		    || imast.get("policyStatus1").equals("A") || imast.get("policyStatus1").equals("J") ) {
		    
		    // dueInd is the month after the last paid period, on the card request day or day 01.
		    // The call also moves dcredit to this policy.
		    String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));
		    
		    String lastDay = DateInfo.lastDayOfMonth(endDate);
		    boolean chkDay = false;
		    boolean chkEnd = false;
		    boolean chkNewDay = false;
		    boolean chkRequestDate = false;
		    chkDay = checkDate(startDate,dueInd);
		    chkEnd = checkDate(dueInd,endDate);
		    
		    String startChk = startDate.substring(6);
		    String lastChk = endDate.substring(6);
		    String dueChk = dueInd.substring(6);
		    
		    // As in the ordmast scan, lastChk becomes "31" when endDate is the last day of its
		    // month.
		    if(lastDay.compareTo(endDate)==0)
			lastChk = "31";
		    
		    System.out.println("-ind --dueDate+++++++++++++ "+dueInd);
		    chkDay = M.cmps(dueChk,startChk) >= 0;
		    chkEnd = M.cmps(dueInd.substring(4,6)+dueChk,endDate.substring(4,6)+lastChk) <=0;
		    
		    System.out.println("ind = I policyNo:"+imast.get("policyNo"));
	    		System.out.println("chkDay---"+chkDay);
	    		System.out.println("chkEnd---"+chkEnd);
	    		System.out.println("imast dueDate "+dueInd);
	    		System.out.println("----PlanCode---"+imast.get("planCode"));
	    		
			// Same request-date rule as the single-premium branch of searchCredit, applied to
			// dueInd.
			if (dcredit.equal(imast.get("policyNo"))) {
			    System.out.println("-----RequestDate-3----"+dcredit.get("requestDate").substring(2,4)+":"+startChk+":"+lastChk);
			    if (M.cmps(dcredit.get("requestDate").substring(2,4),startChk) >= 0
				&& M.cmps(dcredit.get("requestDate").substring(2,4),lastChk) <= 0) {
				if(chk.equals("bank") == false)
				    chkRequestDate = true;
				else {
				    if (M.cmps(dueInd.substring(0,6) + dcredit.get("requestDate").substring(2,4),
					       endDate.substring(0,6)+lastChk) <=0)
					chkRequestDate = true;	//Cut out case start day < request day < second of enddate
				}
			    }
			    else if (M.cmps(dueInd.substring(4,6)+dcredit.get("requestDate").substring(2,4),
					    startDate.substring(4,6)+startChk) >= 0
				     &&
				     M.cmps(dueInd.substring(4,6)+dcredit.get("requestDate").substring(2,4),
					    endDate.substring(4,6)+lastChk) <=0) {
				chkRequestDate = true;
				System.out.println("=====chk chk chk=====");
			    }
			}
	    		System.out.println("***************"+chkRequestDate);
	    		System.out.println("***************"+chkNewDay);
	    		
			// chkNewDay is never set in this method, so chkRequestDate alone decides whether a row
			// is attempted.
			if( (chkDay &&  chkEnd && M.cmps(dueInd,endDate) <= 0 && chkRequestDate) || chkRequestDate || chkNewDay ){
			    System.out.println("checkDay&&chkEnd ok  policyNo:"+imast.get("policyNo"));
			    sDate = DateInfo.sysDate();
			    int countDay = 0;
			    
			    // Same 90-day limit as searchCredit, measured between dueInd and today; a calDay
			    // exception skips the policy.
			    try{
				if( M.cmps(dueInd,sDate) < 0 )
				    countDay = DateInfo.calDay(dueInd,sDate);
				else
				    countDay = DateInfo.calDay(sDate,dueInd);
			    }catch(Exception e){
				ok = imast.next();
				continue;
			    }
			    
			    if (countDay > 90){
				ok = imast.next();
				continue;
			    }
			    
			    if( dmaster.equal(imast.get("policyNo")) ){
				// cancel and pending
				if(dmaster.get("payStatus").equals("C")) {
				    ok = imast.next();
				    continue;
				}
				
				if(dmaster.get("payStatus").equals("P") == false){
				    ok = imast.next();
				    continue;
				}
				System.out.println("dmmaster ok  policyNo:"+imast.get("policyNo"));
				if ( dmaster.get("paymentType").trim().equals("1") ) {
				    System.out.println("paymentType ok  policyNo:"+imast.get("policyNo"));
				    temp.set("policyNo" ,dmaster.get("policyNo"));
				    temp.set("firstName",dmaster.get("engFirstName"));
				    temp.set("lastName" ,dmaster.get("engLastName"));
				    temp.set("channelCode" ,dmaster.get("channelCode"));
				    // The mode always comes from the DM master here.
				    temp.set("mode" ,dmaster.get("mode"));
				    
				    if( dmaster.get("mobilePhone").substring(0,2).equals("02")) {
					temp.set("phoneNumber" ,dmaster.get("mobilePhone"));
					temp.set("mobilePhone" ,M.clears('0',10));
				    } else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")) {
					temp.set("mobilePhone" ,dmaster.get("mobilePhone"));
					temp.set("phoneNumber" ,M.clears('0',10));
				    } else {
					temp.set("phoneNumber" ,M.clears('0',10));
					temp.set("mobilePhone" ,M.clears('0',10));
				    }
				    
				    if( dcredit.equal(dmaster.get("policyNo")) ){
					System.out.println("creditCard ok  policyNo:"+imast.get("policyNo"));
					temp.set("creditNo" ,dcredit.get("creditNo"));
					temp.set("expiryDate" ,dcredit.get("expiryDate"));
					temp.set("requestDate",dcredit.get("requestDate"));
					temp.set("dueDate" ,dcredit.get("requestDate").substring(2));
					temp.set("rePlusDue" ,dueInd.substring(0,6) + dcredit.get("requestDate").substring(2,4) );
				    }else {
					System.out.println("creditCard notfound  policyNo:"+imast.get("policyNo"));
					ok = imast.next();
					continue;
				    }
				    
				    if(imast.equal(dmaster.get("policyNo"))){
					System.out.println("                  total Period  "+calPeriod(dueInd,startDate,dmaster.get("mode")));
					System.out.println("                payPeriod  "+imast.get("payPeriod"));
					System.out.println("\t\t\t\tnext payPeriod Ind    "+getNextPeriodInd(imast.get("payPeriod")));
					//check Annual Code skip
					if(!channel.equals("99") && !channel.equals("00")) { 

					    // For a specific channel, a policy is skipped when its next pay period
					    // equals the year-month twelve months after the effective date, e.g.
					    // effective 20230510 gives 202405.
					    String nextYear = DateInfo.nextMonth(imast.get("effectiveDate"),12).substring(0,6);
					    
					    if( getNextPeriodInd(imast.get("payPeriod")).compareTo(nextYear) == 0) {
						ok = imast.next();
						continue;
					    }
					    
					} else if( channel.equals("99")) {
					    
					    // Channel "99" skips a policy whose next pay period falls in the same year
					    // as its effective date.
					    if( M.cmps(getNextPeriodInd(imast.get("payPeriod")).substring(0,4),imast.get("effectiveDate").substring(0,4)) == 0) {
						ok = imast.next();
						continue;
					    }
					}
					
					temp.set("payPeriod" ,getNextPeriodInd(imast.get("payPeriod")));
					temp.set("planCode"	,imast.get("planCode"));
					// calPeriod counts months from dueInd back to startDate rather than stepping
					// through pay periods.
					temp.set("totalPeriod",calPeriod(dueInd,startDate,dmaster.get("mode")));
					temp.set("due" ,dueInd);
					temp.set("effectiveDate",imast.get("effectiveDate"));
					
					System.out.println(code+"\tCode");
					temp.set("lifePremium" ,calPremium(imast.get("policyNo"),getNextPeriodInd(imast.get("payPeriod")),dmaster.get("mode")));
				    }
				    else {
					temp.set("totalPeriod", "0");
					temp.set("planCode", " ");
					temp.set("lifePremium", " ");
				    }
				    
				    temp.set("policyStatus",imast.get("policyStatus1"));
				    
				    temp.insert();
				    System.out.println("****"+dmaster.get("policyNo")+"-Mode:"+dmaster.get("mode"));
				    System.out.println("insert temp ok  policyNo:"+imast.get("policyNo")+"dueDate:"+temp.get("dueDate"));
				    
				}
			    }
			    
			    System.out.println(temp.fileSize()+"fileSize");
			    ok = imast.next();
			    System.out.println("endok  ="+ok);
			    
			} else 
			    ok = imast.next();
		    }
		    else
			ok = imast.next();
	    }
	    
	}
	
	/*-----------------------------------------*/
	/* returns next due date of ID Program 
	 */
	public String getDueInd(String payPeriod,String policyNo) {
	    // Advances payPeriod (yyyymm) by one month, rolling into the next year after month 12,
	    // e.g. 202412 becomes 202501. The day is the card request day when a card record exists
	    // and 01 otherwise, e.g. 202403 with requestDate 0315 gives 20240415.
	    String day = "01";
	    String year = payPeriod.substring(0,4);
	    String period = payPeriod.substring(4,6);
	    period = M.inc(period);
	    if(M.cmps(period,"12") > 0){ 
		period = "01";
		year = M.inc(year);
	    }
	    
	    if(dcredit.equal(policyNo))
		day = dcredit.get("requestDate").substring(2,4);
	    
	    return year+period+day;
	}
	
	/*-----------------------------------------*/
	/* returns next payperiod of ID Program 
	 */
	public String getNextPeriodInd(String payPeriod) {
	    // Same month advance as getDueInd without a day, e.g. 202312 gives 202401.
	    String year = payPeriod.substring(0,4);
	    String period = payPeriod.substring(4,6);
	    period = M.inc(period);
	    if(M.cmps(period,"12") > 0){ 
		period = "01";
		year = M.inc(year);
	    }
	    
	    return year+period;
	}
	
	/*-----------------------------------------*/
	/* returns difference month between dueDate and startDate
	 */
	public String calPeriod(String dueDate, String startDate,String mode) {
	    // The same year-month gives "0", and monthly mode gives "1". Otherwise, in the same year
	    // the result is start month minus due month, floored at 0. For a due date in an earlier
	    // year it is start month plus 12 minus due month, e.g. due 20231105 and start 20240201
	    // give 2 + 12 - 11 = 3. A later year gives "0".
	    if( M.cmps(dueDate.substring(0,6), startDate.substring(0,6)) == 0 ) return "0";
	    if( mode.charAt(0) == '1' ) return "1";
	    if( M.cmps(dueDate.substring(0,4), startDate.substring(0,4)) == 0 ) {
		int ind = M.ctoi(M.subnum(startDate.substring(4,6), dueDate.substring(4,6)));
		return M.itoc(ind < 0 ? 0 : ind);
	    } else if (M.cmps(dueDate.substring(0,4), startDate.substring(0,4)) < 0){
		int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4,6), "12"), dueDate.substring(4,6)));
		return M.itoc(ind);
	    }
	    return "0";
	}
	
	/*-----------------------------------------*/
	/*
	 *returns number of periods from the next due date up to payDate
	 */
	public int calculateNumberOfPeriod(String payDate,String effectiveDate,String period,String mode,String planCode) {
	    
	    int totalPD = 0;
	    
	    // First due date after the paid period, with its day replaced by payDate's day so the two
	    // compare as equal dates.
	    String dueDate = Insure.nextDueDate(mode, effectiveDate, period);
	    dueDate = dueDate.substring(0,6)+ payDate.substring(6,8);
	    System.out.println("---------dueDate:"+dueDate+" payDate:"+payDate+" "+effectiveDate+" "+period);
	    // When the pay date is that next due date, the count is 0, or 11 for DB or DC plans in
	    // monthly mode.
	    if( M.cmps(dueDate,payDate) == 0 ) {
		if((planCode.trim().compareTo("DB") == 0 || planCode.trim().compareTo("DC") == 0) && mode.charAt(0) == '1')
		    totalPD += 11;
		
		return totalPD;
	    }
	    
	    // Otherwise counting starts at 1, and each pay-period step that still leaves the due date
	    // before payDate adds one. If payDate is already earlier, the loop does not run and the
	    // result stays 1.
	    totalPD = 1;
	    
	    while ( M.cmps(dueDate,payDate) < 0) {
		period = Insure.nextPayPeriod(period, mode);
		dueDate = Insure.nextDueDate(mode, effectiveDate, period);
		dueDate = dueDate.substring(0,6)+ payDate.substring(6,8);
		totalPD++;
	    }
	    
	    // DB and DC plans in monthly mode add 11 to the count, e.g. 2 becomes 13.
	    if((planCode.trim().compareTo("DB") == 0 || planCode.trim().compareTo("DC") == 0) && mode.charAt(0) == '1')
		totalPD += 11;
	    
	    return totalPD;
	}
	
	}
