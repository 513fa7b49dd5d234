/*
 * Builds a report of credit-card direct-marketing policies whose next premium falls inside a
 * requested date window. makeReport reads the arguments, opens the direct-marketing files and
 * builds a keyed temp file. startSearch then walks the policy master for the chosen policy type
 * and matches each policy to its dmmaster and dmcredit rows. It filters each policy through
 * checkConditionInd or checkCondition, and addTemp writes one temp row per period that
 * calculateNumberOfPeriod produces. updateModeInTemp refreshes mode columns, the rows go to the
 * report file and a status is recorded. master, ctrl and dmrecuring are opened only in
 * startSearch, so it must run before the period and mode steps that read them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchReportCreditCard_new implements UnwRpt {

	/**
	 * dmmast is a second handle on the same file as dmmaster and is used only by updateModeDM, so
	 * mode writes do not move dmmaster's position during the search; master, ctrl and dmrecuring
	 * are chosen by policyType in startSearch.
	 */
	Mrecord    dmmaster, dmmast, dmcredit, master, dmrecuring, ctrl; 
	TempMasicFile temp;
	/**
	 * Captured once per instance and compared as a string with yyyymmdd dates to measure how far a
	 * due date lies from today.
	 */
	String sysDate          = DateInfo.sysDate();
	String startDate, endDate, policyType, channelCode, bank;
	/**
	 * True when the bank argument starts with 'b'; it switches several request-day rules in both
	 * condition checks.
	 */
	boolean bBank;
	/**
	 * Last day of endDate's month; calculateNumberOfPeriod keeps adding periods until a due date
	 * passes it.
	 */
	String lastCheck;
	
	/**
	 * The arguments are, in order: app server, output file name, start date, end date, policy type
	 * (I, O or P), channel code and bank flag. The status written is 0 when rows were produced, 1
	 * when none were and 9 on any exception.
	 */
	public void makeReport(String[] args) {
		System.out.println("--------markReport--------");
		String appserv   = args[0];
		System.out.println("appserv : "+appserv);
		String fileName  = args[1];
		System.out.println("fileName : "+fileName);
		try {
			dmmaster = CFile.opens("dmmaster@cunderwrite");
			dmmast = CFile.opens("dmmaster@cunderwrite");
			dmcredit = CFile.opens("dmcreditcard@cunderwrite");
			System.out.println("-----open file ------");
			startDate = args[2];
			endDate = args[3];
			policyType = args[4];
			channelCode = args[5];
			bank = args[6];
			// An empty bank argument throws here and so ends with status 9.
			bBank = bank.charAt(0)=='b';
			System.out.println("startDate : "+startDate+ " endDate : "+endDate+ " policyType : "+policyType+ " channelCode : "+channelCode+" bank : "+bank);
			lastCheck = DateInfo.lastDayOfMonth(endDate);
			
			// getTemp must run before startSearch because addTemp inserts into temp, and
			// updateModeInTemp needs the master file that startSearch opens.
			getTemp();
			startSearch();
			updateModeInTemp();
			if(temp.fileSize()>0) {
				RteRpt.recToTemp(temp,fileName);
				System.out.println("rectToTemp");
				RteRpt.insertReportStatus(appserv,fileName,0);
				System.out.println("insertReportStatus");
			} else {
				RteRpt.insertReportStatus(appserv,fileName,1);					
			}	
		} catch(Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			RteRpt.insertReportStatus(appserv,fileName,9);
			temp.close();
		}
	temp.close();
	}
	
	/**
	 * Re-reads master and dmmaster for every temp row and copies their current modes, so rows pick
	 * up mode changes that updateModeDM wrote during the search. Policies on a DM individual plan
	 * are skipped and keep the modeMaster "0" set by addTemp.
	 */
	void updateModeInTemp() throws Exception {
		for(boolean more = temp.first(); more; more = temp.next()) {
			if(master.equal(temp.get("policyNo")) && dmmaster.equal(temp.get("policyNo")) && !DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))) {
				temp.set("modeDM",dmmaster.get("mode"));
				temp.set("modeMaster",master.get("mode"));
				temp.update();
			}
		}
	}
	
	void getTemp() throws Exception {
		// Field names pair by index with the widths in tlen, 21 of each; requestDate is four
		// characters, month then day, as the substrings elsewhere read it.
		String [] tfield = {
							"planCode","policyNo","firstName","lastName"
							,"creditNo","expiryDate","lifePremium"
							,"channelCode","payPeriod","dueDate"
							,"phoneNumber","mobilePhone","effectiveDate","mode"
							,"requestDate","policyStatus","ownerName","preDate", "modeDM", "modeMaster", "sendStatus"
							};
		int [] tlen = {
						   4,8,30,30
						  ,20,4,9
						  ,3,6,8
						  ,10,10,8,1
						  ,4,1,90,2, 1, 1, 1
						  };
		temp =  new TempMasicFile("dmapp",tfield,tlen);
		// Two keys are declared: channel, due date, policy and plan; and due date, plan and
		// policy.
		temp.keyField(false,false,new String[]{"channelCode","dueDate","policyNo","planCode"});	
		temp.keyField(false,false,new String[]{"dueDate","planCode", "policyNo"});
		temp.buildTemp();	
	 	System.out.println(" build Temp ");
	}
	
	void startSearch() throws Exception {
		System.out.println("---------StartSearch----------");
		boolean found = false;
		String startKey = "";
		// 'I' scans the individual master from key "92", while 'O' and 'P' scan the ordinary
		// master from "90" and "91". Any other letter leaves ctrl null, so the next line throws
		// and makeReport records status 9.
		switch(policyType.charAt(0)) {
			case 'I' :
				master     = CFile.opens("indmast@mstpolicy");
				ctrl       = CFile.opens("irctrl@receipt");
				dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
				startKey = "92";
				found      = master.equalGreat(startKey);
				break;
			case 'O' :
				master = CFile.opens("ordmast@mstpolicy");
				ctrl   = CFile.opens("orctrl@receipt");
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
				startKey = "90";
				found      = master.equalGreat(startKey);
				break;
			case 'P' :
				master = CFile.opens("ordmast@mstpolicy");
				ctrl   = CFile.opens("orctrl@receipt");
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
				startKey = "91";
				found      = master.equalGreat(startKey);
				break;	
		}
		ctrl.start(1);
		boolean check = false;
		// Only the second character of the policy number is checked against the start key. For
		// example, a scan from "90" stops at the first policy numbered 91xxxxxx.
		while(found && master.get("policyNo").charAt(1)==startKey.charAt(1)) {
			System.out.println("======== policyNo : "+master.get("policyNo")+"========");
			// A policy needs both a dmmaster and a dmcredit row under its number; otherwise it is
			// logged and skipped.
			if(!dmmaster.equal(master.get("policyNo"))) {
				System.out.println("no equal dmmaster@cunderwrite");
			} else {
				if(!dmcredit.equal(master.get("policyNo"))) {
					System.out.println("no equal dmcredit@cunderwrite");
				} else {
					switch(policyType.charAt(0)) {
						case 'I' :
							check = checkConditionInd(master.copy(),dmmaster.copy(),dmcredit.copy());
							break;
						case 'O' :
							check = checkCondition(master.copy(),dmmaster.copy(),dmcredit.copy());
							break;
						case 'P' :
							check = checkCondition(master.copy(),dmmaster.copy(),dmcredit.copy());
							break;
					}	
					System.out.println("check : "+check);
					if(check) addTemp(master.copy(),dmmaster.copy(),dmcredit.copy());
				}
			}
			found = master.next();	
		}	
	}
	
	/**
	 * Accepts an individual-plan policy only if it pays by type "1" with pay status "P" and has a
	 * live status. Its next period must also fit the channel rule, its due date must fall in the
	 * window, and that date must be no more than 90 days from today.
	 */
	boolean checkConditionInd(Record master,Record dmmaster,Record dmcredit) throws Exception {
		if(!dmmaster.get("paymentType").trim().equals("1")) {
			System.out.println("return paymentType"+dmmaster.get("paymentType"));
			return false;
		}
		if(!dmmaster.get("payStatus").equals("P")) {
			System.out.println("return payStatus"+dmmaster.get("payStatus"));
			return false;
		}
		if("IAJLN".indexOf(master.get("policyStatus1")) < 0) { // I, A, J, L, N
			System.out.println("return policyStatus : "+master.get("policyStatus1"));
			return false;
		} else if(master.get("policyStatus1").charAt(0)=='N' && master.get("policyStatus2").charAt(0) != '2') {
			return false;
		}
		// A policy is first-year when the month after its pay period is no later than twelve
		// months after the effective date. For example, effective 202303xx gives 202403, and pay
		// period 202402 moves to 202403, so it counts as first-year.
		String nextYear = DateInfo.nextMonth(master.get("effectiveDate"),12).substring(0,6);
		System.out.println("effectiveDate : "+master.get("effectiveDate")+"   nextYear : "+nextYear);
		String payPeriod = DateInfo.nextMonth(master.get("payPeriod")+"01",1).substring(0,6);
		System.out.println("payPeriod : "+payPeriod);
		boolean firstYear = M.cmps(payPeriod,nextYear) <=0;
		System.out.println("firstYear : "+firstYear);
		// Channel "999" keeps only renewal years, "000" keeps every year, and any other code keeps
		// first-year policies sold through that same channel.
		if(channelCode.equals("999") || channelCode.equals("000")) {
			if(channelCode.equals("999") && firstYear) {
				System.out.println("firstYear");
				return false;
			}
		} else {
			if(!firstYear) {
				System.out.println("not firstYear");
				return false;
			} else {
				if(!channelCode.equals(dmmaster.get("channelCode"))) {
					System.out.println("found channelCode : "+dmmaster.get("channelCode"));
					return false;
				}
			}
		}
		
		// The due date is the next period's year and month plus the card's request day.
		String dueDate = payPeriod + dmcredit.get("requestDate").substring(2,4);
		System.out.println("dueDate : "+dueDate);
		boolean chkRequestDate = false;
		String startChk = startDate.substring(6);
		String lastChk   = endDate.substring(6);
		boolean lastDayOfMonth = DateInfo.lastDayOfMonth(endDate).compareTo(endDate)==0;
		// When endDate is a month end, the day limit becomes 31, so request days beyond a short
		// month's last day still qualify.
		if(lastDayOfMonth) lastChk = "31";
		boolean chkDay = M.cmps(dueDate.substring(6),startDate.substring(6))>=0;
		boolean chkEnd = M.cmps(dueDate,endDate.substring(0,6)+lastChk)<=0;
		
		System.out.println("checkday : "+chkDay+"  chkEnd : "+chkEnd);
		if(chkDay && chkEnd) {
			// In mode 1 (by dmmaster), the request month and day must fall between the window's
			// month-days. Failing that, the request is rebuilt as a full date using getYear and
			// must lie between four months before startDate and endDate. Otherwise only day 31 in
			// a 30-day end month passes.
			if(dmmaster.get("mode").charAt(0)=='1') {
				System.out.println("mode 1");
				String day = dmcredit.get("requestDate").substring(2);
				String month 	= dmcredit.get("requestDate").substring(0,2);
				String year   = getYear(master.get("payPeriod")+"01",month);
				if(M.cmps(dmcredit.get("requestDate"),startDate.substring(4,8))>=0 && M.cmps(dmcredit.get("requestDate"),endDate.substring(4,8))<=0) {		
					System.out.println("mode 1 true  ---- 1");
					chkRequestDate = true;
				} else if(M.cmps(year+month+day,DateInfo.nextMonth(startDate,-4))>=0 && M.cmps(year+month+day,endDate)<=0) {
					chkRequestDate = true;
				} else {
					System.out.println("mode 1 no in pay");
					if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0 && M.cmps(dmcredit.get("requestDate").substring(2,4),"31")==0)  {
						System.out.println("mode 1 true  ---- 2");
						chkRequestDate = true;
					}
				}
			} else {
				// For other modes, the request day must sit inside the window's day range; for
				// non-bank runs the due date must also not pass the end limit. Failing that, the
				// due date's month and day must sit inside the window.
				if(M.cmps(dmcredit.get("requestDate").substring(2,4),startChk)>=0 && M.cmps(dmcredit.get("requestDate").substring(2,4),lastChk)<=0) {
					if (bBank) {
						chkRequestDate = true;
					} else {
						if(M.cmps(dueDate,endDate.substring(0,6)+lastChk)<=0) chkRequestDate = true;
					} 
				} else {
					if(M.cmps(dueDate.substring(4),startDate.substring(4))>=0 && M.cmps(dueDate.substring(4),endDate.substring(4,6)+lastChk)<=0) {
						chkRequestDate = true;	
					}
				}
			}
			
			// The last gate requires the due date to be on or before endDate. The absolute day
			// distance between the due date and today must then be at most 90, and a date that
			// calDay cannot handle rejects the policy.
			if(M.cmps(dueDate,endDate)<=0 && chkRequestDate) {		
				int countDay = 0;
				try {
					if(M.cmps(dueDate,sysDate) < 0 ) {
						countDay = DateInfo.calDay(dueDate,sysDate);
					} else {
						countDay = DateInfo.calDay(sysDate,dueDate);
					}	
				} catch (Exception e) {
					System.out.println("Err count day : "+e.getMessage());
					return false;
				}
				System.out.println("countDay : "+countDay);
				if(countDay > 90) {
					System.out.println("countdat > 90");
					return false;
				}
				return true;
			}
		} 
		return false;	
	} 
	
	/**
	 * Filter for ordinary policies (types O and P), with the same payment and status rules as
	 * checkConditionInd plus these. Mode 9 is excluded, and lapsed DG2 to DG7 policies more than
	 * 60 days past due are excluded. PA plans over their maximum age are excluded. The rest are
	 * filtered by the due-window and request-day rules and the 90-day distance from today.
	 */
	boolean checkCondition(Record master,Record dmmaster,Record dmcredit) throws Exception {
		System.out.println("----checkCondition-----");
		if(master.get("mode").compareTo("9")==0) {
			System.out.println("return mod : "+master.get("mode"));
			return false;
		}
		if(!dmmaster.get("paymentType").trim().equals("1")) {
			System.out.println("return paymentType"+dmmaster.get("paymentType"));
			return false;
		}
		if(!dmmaster.get("payStatus").equals("P")) {
			System.out.println("return payStatus"+dmmaster.get("payStatus"));
			return false;
		}
		if("IAJLN".indexOf(master.get("policyStatus1")) < 0) { // I, A, J, L, N
			System.out.println("return policyStatus : "+master.get("policyStatus1"));
			return false;
		} else if(master.get("policyStatus1").charAt(0)=='N' && master.get("policyStatus2").charAt(0) != '2') {
			return false;
		}
		if((master.get("planCode").trim().compareTo("DG2")==0 
				|| master.get("planCode").trim().compareTo("DG3")==0 
				|| master.get("planCode").trim().compareTo("DG4")==0
				|| master.get("planCode").trim().compareTo("DG5")==0
				|| master.get("planCode").trim().compareTo("DG6")==0
				|| master.get("planCode").trim().compareTo("DG7")==0)
			&& master.get("policyStatus1").compareTo("L")==0) {
			if(DateInfo.calDay(master.get("dueDate"),DateInfo.sysDate()) > 60) return false;
		}
		boolean lastDayOfMonth = M.cmps(endDate.substring(6),DateInfo.lastDayOfMonth(endDate).substring(6))==0;
		// duePlus combines the master due date's year and month with the card's request day, since
		// requestDate's last two characters are the day.
		String duePlus = master.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2);
		System.out.println("duePlus : "+duePlus);
		String checkLast = endDate;
		boolean check = false;
		String dayRequest = dmcredit.get("requestDate").substring(2,4);
		String dayStart = startDate.substring(6);
		String dayEnd = endDate.substring(6);
		// As in checkConditionInd, a month-end endDate raises the day limit to 31.
		if(DateInfo.lastDayOfMonth(endDate).compareTo(endDate)==0) dayEnd = "31";
		
		if(lastDayOfMonth) {
			System.out.println("----- lastDayOfMonth");
			checkLast = endDate.substring(0,6)+"31";	
		}
		System.out.println("checkLast : "+checkLast);
		
		// The overall window runs from four months before startDate up to endDate, or up to day 31
		// of endDate's month when endDate is a month end.
		if(M.cmps(duePlus,DateInfo.nextMonth(startDate,-4))>= 0 && M.cmps(duePlus,checkLast)<=0 ) {
			// Here first-year means the next pay period from Insure.nextPayPeriod begins with
			// "01".
			boolean firstYear = M.cmps(Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")).substring(0,2),"01")==0;
			if(bBank && firstYear) {
				if(M.cmps(duePlus,sysDate)<=0 && M.cmps(sysDate,duePlus)>=0 
						&& M.cmps(duePlus,DateInfo.nextMonth(startDate,-4))<0) {
					System.out.println("return firstYear > 4 month");
					return false;
				}
			} 
			if(channelCode.equals("999") || channelCode.equals("000")) {
				if(channelCode.equals("999") && firstYear) {
					System.out.println("firstYear");
					return false;
				}
			} else {
				if(!firstYear) {
					System.out.println("not firstYear");
					return false;
				} else {
					if(!channelCode.equals(dmmaster.get("channelCode"))) {
						System.out.println("found channelCode : "+dmmaster.get("channelCode"));
						return false;
					}
				}
			}
			// For DM PA plans, the age at the next period is the insured age plus the next
			// period's first two characters, minus one. For example, 40 with period "03" gives 42,
			// which must not exceed the plan's maximum age at the effective date.
			if(DMUtility.dmPAPlan(master.get("planCode"))) {
				TLPlan tlplan = PlanSpec.getPlan(master.get("planCode"));
				String insuredAge = M.subnum(M.addnum(master.get("insuredAge"),
									Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode")).substring(0,2))	,"1");
				System.out.println("maxAge : "+tlplan.maxAge(master.get("effectiveDate"))+"    insureAge : "+insuredAge);
				if(M.cmps(tlplan.maxAge(master.get("effectiveDate")),insuredAge)<0) {
					System.out.println("return max age");
					return false;
				}
			}
			// A mode of '\0' skips to the day-range rules at the end of this block.
			if(master.get("mode").charAt(0)!='\0') {
				System.out.println("mode != 0");
				// When the master due date lies within the window, mode 1 compares request
				// month-day with the window's month-days. Other modes compare the request day with
				// the window days, or accept a request day that M.cmps ranks as 1 against a 28, 29
				// or 30 last day.
				if(master.get("dueDate").compareTo(startDate)>=0 && master.get("dueDate").compareTo(endDate)<=0) {
					System.out.println("due in pay");
					if(master.get("mode").equals("1")) {
						System.out.println("mode 1");
						if(M.cmps(dmcredit.get("requestDate"),startDate.substring(4,8))>=0 && M.cmps(dmcredit.get("requestDate"),endDate.substring(4,8))<=0) {
							System.out.println("mode 1 true  ---- 1");
							check = true;
						} else {
							System.out.println("mode 1 no in pay");
							if(M.cmps(DateInfo.lastDayOfMonth(endDate).substring(6),"30")==0 && M.cmps(dayRequest,"31")==0)  {
								System.out.println("mode 1 true  ---- 2");
								check = true;
							}
						}
					} else {
						System.out.println("mode != 1");
						if((M.cmps(dayRequest,startDate.substring(6,8))>=0 && M.cmps(dayRequest,endDate.substring(6,8))<=0)) {
							System.out.println("mode !=1 --------- 1");
							check = true;
						} else {
							String lastDay =  DateInfo.lastDayOfMonth(endDate).substring(6);
							if((lastDay.equals("28")||lastDay.equals("29")||lastDay.equals("30")) && M.cmps(dayRequest,lastDay)==1) {
								System.out.println("mode !=1 --------2");
								check = true;
							}
						}
					}
				} else {
					// Outside the window only bank runs can pass. This happens through the
					// month-end rule, through the mode 1 rebuilt-date check (which rejects
					// outright when it fails), or through the request day being in range with the
					// due month not after endDate's month.
					System.out.println("not in pay");
					if(bBank) {
						System.out.println(" is bank "+lastDayOfMonth);
						if(lastDayOfMonth) { 
							System.out.println("lastDayOfMonth");
							String lastDay =  DateInfo.lastDayOfMonth(endDate).substring(6);
							if((lastDay.equals("28")||lastDay.equals("29")||lastDay.equals("30")) && M.cmps(dayRequest,lastDay)==1) {
								check = true;
							}
						}
						if(master.get("mode").compareTo("1")==0) {
							String day = dmcredit.get("requestDate").substring(2);
							String month 	= dmcredit.get("requestDate").substring(0,2);
							String year   = getYear(master.get("dueDate"),month);
							if(M.cmps(	year+month+day,DateInfo.nextMonth(startDate,-4))<0 || M.cmps(year+month+day,endDate)>0 
										|| M.cmps(day,startDate.substring(6,8))<0  || M.cmps(day,endDate.substring(6,8))>0) {	
								return false;
							} else {
								check = true;
							}
						}
						if((M.cmps(dayRequest,startDate.substring(6,8))>=0 && M.cmps(dayRequest,endDate.substring(6,8))<=0)) {
							System.out.println("due : "+master.get("dueDate").substring(0,6)+"  end "+endDate.substring(0,6));
							System.out.println("date req : "+M.cmps(master.get("dueDate").substring(0,6),endDate.substring(0,6)));
							if(M.cmps(master.get("dueDate").substring(0,6),endDate.substring(0,6))<=0) check = true;
						}	
					}
				}
			} else {
				// For a '\0' mode, the request day must lie in the day range, and bank runs must
				// also keep duePlus within the end limit. Otherwise duePlus's month and day must
				// lie in the window.
				if((M.cmps(dayRequest,dayStart)>=0 && M.cmps(dayRequest,dayEnd)<=0)) {
					if(bBank) {
						if(M.cmps(duePlus,endDate.substring(0,6)+dayEnd)<=0) check = true;		
					} else {
						check = true;
					}
				} else {
					if(M.cmps(duePlus.substring(4),startDate.substring(4,6)+dayStart)>=0 && M.cmps(duePlus.substring(4),endDate.substring(4,6)+dayEnd)<=0) check = true;
				}
			}
			// The 90-day limit is measured from the master due date in either direction, and a
			// calDay failure rejects the policy.
			if(check) {
				int countDay = 0;
				try {
					if(M.cmps(master.get("dueDate"),sysDate) < 0 ) {
						countDay = DateInfo.calDay(master.get("dueDate"),sysDate);
					} else {
						countDay = DateInfo.calDay(sysDate,master.get("dueDate"));
					}	
				} catch (Exception e) {
					System.out.println("error in calDay : "+e.getMessage());
					return false;
				}
				System.out.println("countDay : "+countDay);
				if(countDay > 90) {
					System.out.println("return countDay > 90 ");
					return false;
				}
				return true;
			}
		} else {
			System.out.println("return CheckDue ");
		}
	return false;
	}
	
	/**
	 * Writes one temp row per period from calculateNumberOfPeriod. A null result (zero premium) or
	 * more than three periods skips the policy; an empty result writes nothing.
	 */
	void addTemp(Record master,Record dmmaster,Record dmcredit) throws Exception {
		System.out.println("---- AddTemp ------");
		Vector vDetail = calculateNumberOfPeriod(master,dmmaster,dmcredit);
		
		if(vDetail == null || vDetail.size() > 3) {
			System.out.println("vDetail : null || size > 3 ");
			return;
		}
		System.out.println("vDetail Size : "+vDetail.size());
		String [] sDetail;
		String premium, payPeriod, dueDate, mode;
		String preDate = "00";
		for(int i=0;i<vDetail.size();i++) {
			sDetail = (String[])vDetail.elementAt(i);
			premium = sDetail[0];
			payPeriod = sDetail[1];
			// Each row's due date uses that period's year and month with the card's request day.
			// preDate keeps the first row's day for all rows of the policy.
			dueDate =  sDetail[2].substring(0,6)+dmcredit.get("requestDate").substring(2,4);
			mode = sDetail[3];
			if(i==0) preDate = dueDate.substring(6);
			System.out.println("premium : "+premium+" payPeriod : "+payPeriod+ " dueDate : "+dueDate+ " mode : "+mode+ " preDate : "+preDate);
			temp.set("planCode",master.get("planCode"));
			temp.set("policyNo",master.get("policyNo"));
			temp.set("firstName",dmmaster.get("engFirstName"));
			temp.set("lastName",dmmaster.get("engLastName"));
			temp.set("creditNo",dmcredit.get("creditNo"));
			temp.set("expiryDate",dmcredit.get("expiryDate"));
			temp.set("lifePremium",premium);
			temp.set("payPeriod",payPeriod);
			temp.set("channelCode",dmmaster.get("channelCode"));
			temp.set("dueDate",dueDate);
			temp.set("effectiveDate",master.get("effectiveDate"));
			temp.set("mode",mode);
			temp.set("requestDate",dmcredit.get("requestDate"));
			temp.set("policyStatus",master.get("policyStatus1"));
			temp.set("ownerName",dmcredit.get("ownerName"));
			temp.set("preDate", preDate);
			temp.set("modeDM", dmmaster.get("mode"));
			temp.set("sendStatus", "Y");
			// DM individual-plan policies record modeMaster "0", which updateModeInTemp leaves
			// untouched.
			if (DMUtility.isDMIndPlanByPolicy(master.get("policyNo"))) {
				temp.set("modeMaster","0");
			} else {
				temp.set("modeMaster",master.get("mode"));	
			}
			// A number starting "02" is stored as the landline, and one starting "00" fills
			// neither field. Anything else is stored as the mobile.
			if(dmmaster.get("mobilePhone").substring(0,2).equals("02")) {
				temp.set("phoneNumber",dmmaster.get("mobilePhone"));
				temp.set("mobilePhone",M.clears('0',10));	
			} else if(!dmmaster.get("mobilePhone").substring(0,2).equals("02") && !dmmaster.get("mobilePhone").substring(0,2).equals("00")) {
				temp.set("mobilePhone",dmmaster.get("mobilePhone"));
				temp.set("phoneNumber",M.clears('0',10));
			} else {
				temp.set("phoneNumber",M.clears('0',10));
				temp.set("mobilePhone",M.clears('0',10));	
			}
			// A failed insert throws, which makes makeReport record status 9.
			if(!temp.insert()) throw new Exception(M.stou("no insert to temp Policy : "+temp.get("policyNo")+"  payPeriod : "+temp.get("payPeriod")));
			System.out.println("temp size : "+temp.fileSize());
		}
	}
	
	/**
	 * Returns endDate's year and month joined with dueDate's day, because the first pass of the
	 * loop already matches the day. For example, end 20240630 with due 20240315 gives 20240615.
	 */
	public String getDueDate(String dueDate) {
		String nextDay =  endDate.substring(0,6)+dueDate.substring(6);
		do {
			if(M.cmps(nextDay.substring(6),dueDate.substring(6))==0) return nextDay;
			nextDay = DateInfo.nextDay(nextDay,1);
		} while(M.cmps(nextDay,endDate)<=0);
		if(dueDate.substring(6).equals("29")) {
			if(DateInfo.lastDayOfMonth(startDate.substring(0,6)+dueDate.substring(6)).substring(6).equals("28")) {
				dueDate = DateInfo.lastDayOfMonth(startDate.substring(0,6)+dueDate.substring(6));
			}
		}
		return dueDate.substring(0,6)+dueDate.substring(6,8);
	}
	
	/**
	 * Returns true when sdate is on or before edate, comparing year, then month, then day
	 * numerically. For example, 20240115 against 20240115 gives true, and against 20231231 gives
	 * false.
	 */
	public boolean checkDate(String sdate,String edate) {
		boolean ch = false;
		int s = M.ctoi(sdate.substring(0,4));
		int e = M.ctoi(edate.substring(0,4));
		if(s>e)       return ch;
		else if(s==e) {
			int ms = M.ctoi(sdate.substring(4,6));
			int me = M.ctoi(edate.substring(4,6));
			if(ms>me) return ch;
			else if(ms==me) {
				int ds = M.ctoi(sdate.substring(6));
				int de = M.ctoi(edate.substring(6));
				if(ds<=de) ch = true;
				else return ch;
			} else return true;
		} else return true;		
		return ch;
	}
	
	/**
	 * Returns false only when dmrecuring holds a row keyed by policy number plus pay period with
	 * status "P", meaning that period was already collected.
	 */
	public boolean checkRecuringAndReceipt(String policyNo, String payPeriod) throws Exception {
		System.out.println("policyNo : "+policyNo+" payPeriod : "+payPeriod);
		System.out.println("checkrecuring and receive");
		if(dmrecuring.equal(policyNo+payPeriod)) {
			System.out.println("eq receiveDate : "+dmrecuring.get("receiveDate"));
			if(dmrecuring.get("status").equals("P")) {
				System.out.println("found checkRecuring status : "+dmrecuring.get("status"));
				return false;
			}
		}
		return true;	
	}
	
	/**
	 * Produces entries of premium, pay period, due date and mode. It returns an empty list when
	 * the first period is already collected, and null when a premium looked up is all zeros.
	 */
	public Vector calculateNumberOfPeriod(Record master,Record dmmaster,Record dmcredit) throws Exception {
		System.out.println("---calculateNumberOfPeriod---");
		Vector vDetail = new Vector<String[]>();
		String [] sDetail = new String[4]; // [premium,payPeriod,dueDate,mode]
		if (DMUtility.isDMIndPlanByPolicy(master.get("policyNo"))) {
			// DM individual plans take the month after the pay period plus the request day, and
			// the dmmaster mode. Others take the master due date and next pay period, with the
			// dmmaster mode for DM PA policies.
			sDetail[2] = (DateInfo.nextMonth(master.get("payPeriod")+"01",1).substring(0,6))+dmcredit.get("requestDate").substring(2);
			sDetail[1] = sDetail[2].substring(0,6);
			sDetail[3] = dmmaster.get("mode");
		} else {
			sDetail[2] = master.get("dueDate");
			sDetail[3] = master.get("mode");
			if (DMUtility.isDMPAPlanByPolicy(master.get("policyNo"))) {
				sDetail[3] = dmmaster.get("mode");
			}
			sDetail[1] = Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode"));
		}
		System.out.println("dueDate : "+sDetail[2]+" payPeriod : "+sDetail[1]+" mode : "+sDetail[3]);
		
		boolean checkR = checkRecuringAndReceipt(master.get("policyNo"),sDetail[1]);
		System.out.println("checkR : "+checkR);
		if(!checkR) return new Vector<String[]>();
		// A PA plan billed annually in master but not in dmmaster gets one entry for several
		// periods. Mode 4 multiplies by 3 and mode 2 by 6; mode 1 multiplies by 12 for DB and DC
		// and by 1 otherwise, and in that case resets dmmaster's mode to 0. For example, premium
		// 100 in mode 2 gives 600.
		if(DMUtility.dmPAPlan(master.get("planCode")) && master.get("mode").charAt(0)=='0' && dmmaster.get("mode").charAt(0)!='0') {
			System.out.println("PA mode mode !=0");
			String count = "1";
			if(dmmaster.get("mode").charAt(0)=='4') {
				count = "3";
			} else if(dmmaster.get("mode").charAt(0)=='2') {
				count = "6";
			} else if(dmmaster.get("mode").charAt(0)=='1') {
				String plan = master.get("planCode");
				if(plan.compareTo("DB") == 0 || plan.compareTo("DC") == 0) {
					count = "12";
				} else {
					updateModeDM("0", master.get("policyNo"));
				}
			}
			System.out.println("count : "+count);
			sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
			if(M.itis(sDetail[0],'0')) return null;
			System.out.println("step ---1 premium : "+sDetail[0]+"  payPeriod : "+sDetail[1]);
			sDetail[0] = M.multiply(count,sDetail[0],0);
			System.out.println("step ---2 premium : "+sDetail[0]+"  payPeriod : "+sDetail[1]);
			vDetail.add(sDetail);
		} else if(master.get("planCode").trim().compareTo("DN")==0 && dmmaster.get("mode").charAt(0)=='1') {
			System.out.println("ind mode !=0 ");
			sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
			if(M.itis(sDetail[0],'0')) return null;
			sDetail[0] = M.multiply(sDetail[0],"12",2);
			sDetail[0] = M.multiply(sDetail[0],"0.95",0);
			vDetail.add(sDetail);
		} else if(master.get("planCode").trim().compareTo("DN2")==0 && dmmaster.get("mode").charAt(0)!= '0') {
			if(dmmaster.get("mode").charAt(0)=='1') {
				sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
				if(M.itis(sDetail[0],'0')) return null;
				sDetail[0] = M.multiply(sDetail[0],"12",2);
				sDetail[0] = M.multiply(sDetail[0],"0.95",0);
				vDetail.add(sDetail);
			} else if(dmmaster.get("mode").charAt(0)=='2') {
				sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
				sDetail[0] = M.multiply(sDetail[0],"6",2);
				sDetail[0] = M.multiply(sDetail[0],"0.95",0);
				vDetail.add(sDetail);
			} else if(dmmaster.get("mode").charAt(0)=='5') {
				sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
				sDetail[0] = M.multiply(sDetail[0],"24",2);
				sDetail[0] = M.multiply(sDetail[0],"0.90",0);
				vDetail.add(sDetail);
			}
		} else {
			// For plans that are not DM individual, dmmaster's mode is first aligned with
			// master's.
			if(!DMUtility.dmIndPlan(master.get("planCode")) && master.get("mode").compareTo(dmmaster.get("mode"))!=0) {
				updateModeDM(master.get("mode"), master.get("policyNo"));
			}
			// Adds consecutive periods until the due date passes the end month's last day. DM
			// individual plans step one month; others step through Insure.
			while(M.cmps(sDetail[2],lastCheck)<=0) {
				System.out.println("cal premium policyNo : "+master.get("policyNo")+"  payPeriod : "+sDetail[1]);
				sDetail[0] = DMUtility.getMasterPremium(master.get("policyNo"),sDetail[1]);
				if(M.itis(sDetail[0],'0')) return null;
				System.out.println("add premium : "+sDetail[0]);
				System.out.println("add payPeriod : "+sDetail[1]);
				System.out.println("add dueDate : "+sDetail[2]);
				System.out.println("add mode : "+sDetail[3]);
				// A fresh array is added because sDetail is changed for the next period right
				// after.
				vDetail.add(new String[]{sDetail[0],sDetail[1],sDetail[2],sDetail[3]});
				if (DMUtility.isDMIndPlanByPolicy(master.get("policyNo"))) {
					sDetail[2] = DateInfo.nextMonth(sDetail[2], 1);
					sDetail[1] = sDetail[2].substring(0,6);
					sDetail[3] = dmmaster.get("mode");
				} else {
					sDetail[3] = master.get("mode");
					if (DMUtility.isDMPAPlanByPolicy(master.get("policyNo"))) {
						sDetail[3] = dmmaster.get("mode");
					}
					sDetail[1] = Insure.nextPayPeriod(sDetail[1],sDetail[3]);
					sDetail[2] = Insure.dueDate(sDetail[3],master.get("effectiveDate"),sDetail[1]);
				}
			}	
		}
		return vDetail;
	}
	
	/**
	 * Writes through the dmmast handle; a policy missing from dmmaster is left alone.
	 */
	void updateModeDM(String mode, String policyNo) throws Exception {
		if(dmmast.equal(policyNo)) {
			dmmast.set("mode", mode);
			dmmast.update();
		}
	}

	/**
	 * Finds the year for month mm by checking the months from three before to three after dueDate,
	 * and falls back to dueDate's own year. For example, due 20240115 with mm "12" matches at
	 * minus one and returns 2023.
	 */
	String getYear(String dueDate, String mm) throws Exception {
		String m = "00";
		String month = "00";
		for(int x = -3; x<=3; x++) {
			month = DateInfo.nextMonth(dueDate,x);
			m =  month.substring(4,6);
			if(m.equals(mm)) return month.substring(0,4);
		}
		return dueDate.substring(0,4);
	}
}
