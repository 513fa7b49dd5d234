/*
 * Builds a direct-debit collection listing in a keyed temporary file. makeReport reads the run
 * arguments, and startSearch creates the temp file and picks a scan: indmast@mstpolicy for key
 * 92000000, ordmast@mstpolicy for any other key. Each scanned policy is filtered by due date,
 * status, plan age limit, its dmmaster record (pay status P, payment type 3) and its bank account.
 * getDetailPremium then expands it into installment rows, and checkDMDebit screens those against
 * dmdirectdebit before insertion. Values shared by one policy's rows go into temp's current
 * record, which is copied once and re-stamped for each installment. The cursors opened in the
 * constructor and the payDate and bankCode fields are shared state, so makeReport must set both
 * fields before a scan runs, and temp exists only after startSearch.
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

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * temp is created by startSearch and closed at the end of makeReport, so the output file lives
 * only between those two calls.
 */
public class SearchReportDirectDebit implements UnwRpt{
	/**
	 * Keyed record cursors shared by every scan method; equal and equalGreat move a cursor and get
	 * reads the record it currently sits on, so each lookup must come before the reads that depend
	 * on it.
	 */
	Mrecord dmaster,daccp,omast,imast,dmdebit;
	TempMasicFile temp;
	/**
	 * Set from args[5] and args[6] by makeReport; getDetailPremium passes payDate to
	 * DMUtility.getAllPremium, and every scan filters accounts by bankCode, where 999 accepts any
	 * bank and also policies with no dmaccpremium record.
	 */
	String payDate,bankCode;
	/**
	 * Temp-file column names, paired by position with tlen; both arrays have 24 entries and must
	 * keep the same length and order, e.g. policyNo is 8 wide and accountName 120.
	 */
	String[] tfield = { "planCode","policyNo","firstName","lastName","accountNo","bankCode","transDate","lifePremium",
								"channelCode","totalPeriod","payPeriod","dueDate",
								"phoneNumber","mobilePhone","effectiveDate","policyStatus",
								"accountName","interest","totalPremium","sendStatus",
								"preName","modeDM","modeMaster","first"};

	/**
	 * Widths for the tfield columns in the same order; totalPeriod is 2 wide, enough for the row
	 * counts of up to 24 that getDetailPremium writes.
	 */
	int[] tlen = { 4,8,30,30,20,3,8,9,
						   3,2,6,8,
						   10,10,8,1,
						   120,9,9,1,50,1,1,1};

	/**
	 * Opens the five record files the scans read; dmdirectdebit is read only through checkDMDebit.
	 */
	public SearchReportDirectDebit() throws Exception{

		dmaster = CFile.opens("dmmaster@cunderwrite");
		daccp = CFile.opens("dmaccpremium@cunderwrite");

		omast = CFile.opens("ordmast@mstpolicy");

		imast = CFile.opens("indmast@mstpolicy");

		dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
	}

	@Override
	public void makeReport(String args[]) throws Exception {

		// Argument layout: 0 app server and 1 output file name, both also used for the status row;
		// 2 start key of the scan; 3 and 4 the date window as eight-digit year-month-day strings;
		// 5 pay date; 6 bank code.
		String appserv = args[0];
	    String filename = args[1];
		// These must be stored before startSearch, because the scans and getDetailPremium read the
		// fields rather than parameters.
		payDate  = args[5];
		bankCode = args[6];

		System.out.println("payDate\t: "+payDate+"  bankCode : "+bankCode);
		System.out.println("before into startSearch process");

		startSearch(args[2],args[3],args[4]);

		System.out.println("End startSearch process! ");

		// temp is created and filled only inside startSearch, so this copy and the close below
		// depend on the call above having run.
		RteRpt.recToTemp(temp,filename);

		System.out.println("write record --> complete");
		// The status row with value 1 is written only after the records are copied; an exception
		// raised earlier skips both it and temp.close.
		RteRpt.insertReportStatus(appserv,filename,1);
		System.out.println("write status report --> complete");

		temp.close();
	}

	private void	startSearch(String code,String startDate,String endDate) throws Exception{

		System.out.println("**START SEARCH");
		// A fresh temp file with the tfield/tlen layout replaces any earlier one held in the
		// field.
		temp = new TempMasicFile("dmapp",tfield,tlen);
		// Two keys are declared: plan, policy and pay period; and channel, due date, policy and
		// plan.
		temp.keyField(false,false,new String[]{"planCode","policyNo","payPeriod"});
		temp.keyField(false,false,new String[]{"channelCode","dueDate","policyNo","planCode"});
		temp.buildTemp();

		System.out.println(" can build Temp in startSearch");

		// Only the exact key 92000000 selects the indmast scan; any other key, such as 90000000 or
		// 91000000, goes to the ordmast scan, which derives its stop prefix from the key.
		if(code.equals("92000000"))
			searchCreditIndNew(code,startDate,endDate);
		else
			searchCreditNew(code,startDate,endDate);

		System.out.println(" temp size = "+temp.fileSize());

	}

	/**
	 * Older ordmast scan: accepts due dates from six months before startDate up to endDate, and
	 * copies every installment getDetailPremium returns, each with its own totalPeriod, until
	 * checkDMDebit refuses one.
	 */
	public void searchCredit(String code,String startDate,String endDate) throws Exception {

		System.out.println("===============Start "+startDate);
		System.out.println("===============END "+endDate);

		boolean ok = omast.equalGreat(code);
		int count=0;
		String strC= "" ,str= "";

		// Stop prefix: key 91000000 stops at policies beginning 90, and any other key stops at 91.
		// With key 90000000 the scan covers the 90 block; with 91000000 it runs on in ascending
		// key order until a policy no longer starts with 9.
		if (code.equals("91000000")) {
			str = "90000000";
			strC = str.substring(0,2);
		} else {
			str = "91000000";
			strC = str.substring(0,2);
		}

		while(ok && !omast.get("policyNo").substring(0,2).equals(strC) && omast.get("policyNo").charAt(0)=='9') {

				System.out.println(omast.get("policyNo")+"      dueDate : "+omast.get("dueDate"));

				DateInfo.sysDate();

				// The window reaches back six months from startDate, offset by DateInfo.nextMonth
				// with -6, while anything after endDate is skipped.
				if(M.cmps(omast.get("dueDate"),DateInfo.nextMonth(startDate,-6))<0 || M.cmps(omast.get("dueDate"),endDate)>0 ) {
					ok = omast.next();
					System.out.println("con due");
					continue;
				}

				// Only status1 values I, L, A, N, J and R go on; N additionally needs status2
				// equal to 2 in the next test.
				if(!omast.get("policyStatus1").equals("I") && !omast.get("policyStatus1").equals("L") &&
					!omast.get("policyStatus1").equals("A") && !omast.get("policyStatus1").equals("N") &&
					!omast.get("policyStatus1").equals("J") && !omast.get("policyStatus1").equals("R")) { //con condition pay status

					ok = omast.next();
					continue;
				}

				if(omast.get("policyStatus1").equals("N") && !omast.get("policyStatus2").equals("2")) { //con policy status
					ok = omast.next();
					continue;
				}

				// For plans DMUtility.dmPAPlan accepts, a policy is dropped when the plan's maxAge
				// at its effective date compares below insuredAge under M.cmps.
				if(DMUtility.dmPAPlan(omast.get("planCode"))) {
					TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));

			        if(M.cmps(tlplan.maxAge(omast.get("effectiveDate")),omast.get("insuredAge"))<0)
			        {
			        	System.out.println("return max age");
			        	ok = omast.next();
			        	continue;
			        }
				}

				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,omast.get("dueDate"));
				boolean chkEnd = checkDate(omast.get("dueDate"),endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;

				String startChk = startDate.substring(6);
				String lastChk = endDate.substring(6);
				String dueChk = omast.get("dueDate").substring(6);

				// When DateInfo.lastDayOfMonth(endDate) equals endDate, the day bound becomes 31,
				// so for endDate 20240229 the month-day bound is 0231 and every February due day
				// passes chkEnd.
				if(lastDay.compareTo(endDate)==0)
					lastChk = "31";

				System.out.println("---dueDate+++++++++++++"+omast.get("dueDate"));

					// These overwrite the checkDate results: chkDay compares only the day of month
					// with startDate's day, and chkEnd compares month plus day against endDate's
					// month plus lastChk, with the year ignored. In this method both values are
					// only printed.
					chkDay = M.cmps(dueChk,startChk)>=0 ;
					chkEnd = M.cmps(omast.get("dueDate").substring(4,6)+dueChk,endDate.substring(4,6)+lastChk)<=0;

				System.out.println("chkDay---"+chkDay);
				System.out.println("chkEnd---"+chkEnd);

				System.out.println("omast dueDate "+omast.get("dueDate")+" mode "+omast.get("mode"));

				// Mode 0 sets chkRequestDate and is always kept; any other mode is kept only when
				// the due date lies inside startDate to endDate, not the six-month-widened window.
				if(!(omast.get("mode").trim()).equals("0")) {
					if(omast.get("dueDate").compareTo(startDate)>=0 && omast.get("dueDate").compareTo(endDate) <=0) {
						chkNewDay = true;
					}
				}else{
					chkRequestDate = true;
				}


				System.out.println("***************"+chkRequestDate);
				System.out.println("***************"+chkNewDay);

				// Since !chkRequestDate is one of the conjuncts, the parenthesised term cannot
				// change the result: the policy is skipped exactly when it is not mode 0 and
				// chkNewDay is false.
				if (!(chkDay && chkEnd && M.cmps(omast.get("dueDate"),endDate)<=0 && chkRequestDate) && !chkRequestDate && !(chkNewDay)){
					ok = omast.next();
					continue;
				}

					System.out.println("in con");

					// A missing dmmaster record is only logged, and a paymentType other than 3
					// adds nothing; both reach the cursor advance at the bottom of the loop.
					if(dmaster.equal(omast.get("policyNo"))){

						if(!dmaster.get("payStatus").equals("P")) {
							System.out.println("payStatus != P");
							ok = omast.next();
							continue;
						}

						if (dmaster.get("paymentType").equals("3")) {

							// These go into temp's current record, which persists from one policy
							// to the next; rd copies it once below, so every per-policy column has
							// to be set before that copy.
							temp.set("modeMaster",omast.get("mode"));
							temp.set("modeDM",dmaster.get("mode"));

							temp.set("policyNo",dmaster.get("policyNo"));
							temp.set("firstName",dmaster.get("firstName"));
							temp.set("lastName",dmaster.get("lastName"));

							// A blank or all-zero prefix code gives an empty preName instead of a
							// Prename lookup.
							if(dmaster.get("preName").trim().length()>0 && !M.itis(dmaster.get("preName"),'0'))
								temp.set("preName",Prename.getFull(dmaster.get("preName")));
							else
								temp.set("preName","");

							temp.set("channelCode",dmaster.get("channelCode"));

							// Routing by the first two characters: 02 goes to phoneNumber, 00
							// clears both, and anything else goes to mobilePhone, with the other
							// side set to ten zeros. The stored value needs at least two
							// characters, or substring throws.
							if(dmaster.get("mobilePhone").substring(0,2).equals("02")) {
								temp.set("phoneNumber",dmaster.get("mobilePhone"));
								temp.set("mobilePhone",M.clears('0',10));
							} else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
								temp.set("mobilePhone",dmaster.get("mobilePhone"));
								temp.set("phoneNumber",M.clears('0',10));
							} else {
								temp.set("phoneNumber",M.clears('0',10));
								temp.set("mobilePhone",M.clears('0',10));
							}

							// With a dmaccpremium record, the policy is skipped when its bank
							// differs from the requested one, unless bankCode is 999. The account
							// keeps digits only, and sendStatus is Y only for exactly ten of them,
							// e.g. 123-4-56789-0 gives 1234567890 and Y.
							if(daccp.equal(dmaster.get("policyNo"))) {
								if(bankCode.compareTo(daccp.get("bankCode"))!=0 && bankCode.compareTo("999")!=0) {
									System.out.println("con bankCode");
									ok = omast.next();
									continue;
								}

								temp.set("accountNo",getAccountNo(daccp.get("accountNo")));
								temp.set("sendStatus",temp.get("accountNo").trim().length()==10?"Y":"N");
								temp.set("transDate",daccp.get("transDate"));
								temp.set("accountName",daccp.get("accountName"));
								temp.set("bankCode",daccp.get("bankCode"));
							}else{
								// Without a dmaccpremium record the policy is kept only for
								// bankCode 999, with a zero account, transDate 00, bank 000 and
								// sendStatus N.
								if(bankCode.compareTo("999")!=0) {
									System.out.println("con bankCode2");
									ok = omast.next();
									continue;
								} else {
									temp.set("accountNo","0000000000");
									temp.set("sendStatus","N");
									temp.set("transDate","00");
									temp.set("accountName","");
									temp.set("bankCode","000");
								}
							}

							temp.set("effectiveDate",omast.get("effectiveDate"));
							temp.set("policyStatus",omast.get("policyStatus1"));
							temp.set("planCode",omast.get("planCode"));

							Vector vDetail = getDetailPremium(omast.copy(),dmaster.copy());

							// A null or empty expansion, e.g. when getAllPremium finds nothing for
							// payDate, drops the policy.
							if(vDetail == null || vDetail.size()==0) {
								System.out.println("vDetail == null || size ==0");
								ok = omast.next();
								continue;
							}

							// rd starts as the policy-level record and is re-stamped and inserted
							// once per installment, so the previous installment's values are
							// replaced before each insert.
							Record rd = temp.copy();

							for(int i=0;i<vDetail.size();i++) {

								String detailPremium[] = (String[])vDetail.get(i);

								// The first installment that dmdirectdebit already blocks ends the
								// loop, so no later installment of this policy is listed either.
								if(!checkDMDebit(temp.get("policyNo"),detailPremium[1]))
									break;

								rd.set("dueDate",detailPremium[0]);
								rd.set("payPeriod",detailPremium[1]);
								rd.set("lifePremium",detailPremium[2]);
								rd.set("interest",detailPremium[3]);
								rd.set("totalPeriod",detailPremium[4]);
								rd.set("totalPremium",detailPremium[5]);

								System.out.println("--------------------------->> checkBank : "+rd.get("policyNo")+" "+rd.get("payPeriod")+" "+rd.get("bankCode"));
								String first = "2";

								// first is 1 when the pay period begins with 01, otherwise 2.
								if(detailPremium[1].trim().startsWith("01"))
									first = "1";

								rd.set("first",first);

								// A Y status drops to N when totalPremium does not compare above 0
								// under M.cmps; an N stays N.
								if(rd.get("sendStatus").compareTo("Y")==0)
									rd.set("sendStatus",M.cmps(rd.get("totalPremium"),"0")<=0?"N":"Y");

								// A failed insert is only logged, and the loop goes on with the
								// next installment.
								if(!temp.insert(rd))
									System.out.println("not insert "+temp.lastError());
							}

						}

				}else {
					System.out.println("not eq dmmaster");
				}
			ok = omast.next();
		}
	}

	/**
	 * Ordmast scan used by startSearch: due dates must lie inside startDate to endDate with no
	 * look-back, the due day may be replaced by the account's transDate, and at most three
	 * installments are listed per policy.
	 */
	public void searchCreditNew(String code,String startDate,String endDate) throws Exception {

		System.out.println("===============Start "+startDate);
		System.out.println("===============END "+endDate);

		boolean ok = omast.equalGreat(code);
		int count=0;
		String strC= "" ,str= "";
		// dueOrd is the due date used by the later checks; it starts as the ordmast dueDate and
		// changes only when dmaccpremium supplies a transfer day.
		String dueOrd ="00000000";

		if (code.equals("91000000")) {
			str = "90000000";
			strC = str.substring(0,2);
		} else {
			str = "91000000";
			strC = str.substring(0,2);
		}

		while(ok && !omast.get("policyNo").substring(0,2).equals(strC) && omast.get("policyNo").charAt(0)=='9') {

				System.out.println(omast.get("policyNo")+"      dueDate : "+omast.get("dueDate"));

				dueOrd = omast.get("dueDate");

				DateInfo.sysDate();

				if(daccp.equal(omast.get("policyNo"))) {
					System.out.println("chk accpremium");
					// A two-character transDate that is not all zeros moves the due day within the
					// same month. The range test clamps that day to the day part of
					// DateInfo.lastDayOfMonth, e.g. dueDate 20240210 with transDate 31 tests
					// 20240229, while dueOrd is built from the raw transDate.
					if(!M.itis(daccp.get("transDate"),'0') && daccp.get("transDate").trim().length()==2) {
						String lastDay = DateInfo.lastDayOfMonth(omast.get("dueDate")).substring(6);
						String dd = daccp.get("transDate");

						if(M.cmps(lastDay,daccp.get("transDate")) < 0)
							dd = lastDay;

						String date = omast.get("dueDate").substring(0,6)+dd;

						System.out.println("chk date "+date);

						if(M.cmps(date,startDate)<0 || M.cmps(date,endDate)>0 ) {
							ok = omast.next();
							System.out.println("con due");
							continue;
						}

						dueOrd = omast.get("dueDate").substring(0,6)+daccp.get("transDate")	;
						System.out.println("**set new due "+dueOrd);
					} else {
						// Without a usable transDate, the plain ordmast dueDate must lie inside
						// the window.
						if(M.cmps(omast.get("dueDate"),startDate)<0 || M.cmps(omast.get("dueDate"),endDate)>0 ) {
							System.out.println("chk ordmast");
							ok = omast.next();
							System.out.println("con due");
							continue;
						}
					}
				} else {
					if(M.cmps(omast.get("dueDate"),startDate)<0 || M.cmps(omast.get("dueDate"),endDate)>0 ) {
						System.out.println("chk ordmast");
						ok = omast.next();
						System.out.println("con due");
						continue;
					}
				}

				if(!omast.get("policyStatus1").equals("I") && !omast.get("policyStatus1").equals("L") &&
					!omast.get("policyStatus1").equals("A") && !omast.get("policyStatus1").equals("N") &&
					!omast.get("policyStatus1").equals("J") && !omast.get("policyStatus1").equals("R")) { //con condition pay status

					ok = omast.next();
					continue;
				}

				if(omast.get("policyStatus1").equals("N") && !omast.get("policyStatus2").equals("2")) { //con policy status
					ok = omast.next();
					continue;
				}

				if(DMUtility.dmPAPlan(omast.get("planCode"))) {
					TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));

			        if(M.cmps(tlplan.maxAge(omast.get("effectiveDate")),omast.get("insuredAge"))<0)
			        {
			        	System.out.println("return max age");
			        	ok = omast.next();
			        	continue;
			        }
				}

				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,omast.get("dueDate"));
				boolean chkEnd = checkDate(dueOrd,endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;

				String startChk = startDate.substring(6);
				String lastChk = endDate.substring(6);
				String dueChk = dueOrd.substring(6);

				if(lastDay.compareTo(endDate)==0)
					lastChk = "31";

				System.out.println("---dueDate+++++++++++++"+omast.get("dueDate"));

					// chkDay and chkEnd are only printed here; lastChk, however, is reused as the
					// day of the bound in the installment loop below.
					chkDay = M.cmps(dueChk,startChk)>=0 ;
					chkEnd = M.cmps(dueOrd.substring(4,6)+dueChk,endDate.substring(4,6)+lastChk)<=0;

				System.out.println("chkDay---"+chkDay);
				System.out.println("chkEnd---"+chkEnd);

				System.out.println("omast dueDate "+omast.get("dueDate")+" mode "+omast.get("mode"));

				// Mode 0 is always kept; other modes need dueOrd inside startDate to endDate, and
				// the skip test below uses only these two flags.
				if(!(omast.get("mode").trim()).equals("0")) {
					if(dueOrd.compareTo(startDate)>=0 && dueOrd.compareTo(endDate) <=0) {
						chkNewDay = true;
					}
				}else{
					chkRequestDate = true;
				}


				System.out.println("***************"+chkRequestDate);
				System.out.println("***************"+chkNewDay);

				if (!chkRequestDate && !chkNewDay){
					ok = omast.next();
					continue;
				}

					System.out.println("in con");

					// Same dmmaster, prefix, phone, bank and account handling as in searchCredit.
					if(dmaster.equal(omast.get("policyNo"))){

						if(!dmaster.get("payStatus").equals("P")) {
							System.out.println("payStatus != P");
							ok = omast.next();
							continue;
						}

						if (dmaster.get("paymentType").equals("3")) {

							temp.set("modeMaster",omast.get("mode"));
							temp.set("modeDM",dmaster.get("mode"));

							temp.set("policyNo",dmaster.get("policyNo"));
							temp.set("firstName",dmaster.get("firstName"));
							temp.set("lastName",dmaster.get("lastName"));

							if(dmaster.get("preName").trim().length()>0 && !M.itis(dmaster.get("preName"),'0'))
								temp.set("preName",Prename.getFull(dmaster.get("preName")));
							else
								temp.set("preName","");

							temp.set("channelCode",dmaster.get("channelCode"));

							if(dmaster.get("mobilePhone").substring(0,2).equals("02")) {
								temp.set("phoneNumber",dmaster.get("mobilePhone"));
								temp.set("mobilePhone",M.clears('0',10));
							} else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
								temp.set("mobilePhone",dmaster.get("mobilePhone"));
								temp.set("phoneNumber",M.clears('0',10));
							} else {
								temp.set("phoneNumber",M.clears('0',10));
								temp.set("mobilePhone",M.clears('0',10));
							}

							if(daccp.equal(dmaster.get("policyNo"))) {
								if(bankCode.compareTo(daccp.get("bankCode"))!=0 && bankCode.compareTo("999")!=0) {
									System.out.println("con bankCode");
									ok = omast.next();
									continue;
								}

								temp.set("accountNo",getAccountNo(daccp.get("accountNo")));
								temp.set("sendStatus",temp.get("accountNo").trim().length()==10?"Y":"N");
								temp.set("transDate",daccp.get("transDate"));
								temp.set("accountName",daccp.get("accountName"));
								temp.set("bankCode",daccp.get("bankCode"));
							}else{
								if(bankCode.compareTo("999")!=0) {
									System.out.println("con bankCode2");
									ok = omast.next();
									continue;
								} else {
									temp.set("accountNo","0000000000");
									temp.set("sendStatus","N");
									temp.set("transDate","00");
									temp.set("accountName","");
									temp.set("bankCode","000");
								}
							}

							temp.set("effectiveDate",omast.get("effectiveDate"));
							temp.set("policyStatus",omast.get("policyStatus1"));
							temp.set("planCode",omast.get("planCode"));

							Vector vDetail = getDetailPremium(omast.copy(),dmaster.copy());

							if(vDetail == null || vDetail.size()==0) {
								System.out.println("vDetail == null || size ==0");
								ok = omast.next();
								continue;
							}

							Record rd = temp.copy();

							// At most three installments are taken, and totalPeriod is replaced by
							// that count, e.g. 12 rows from getDetailPremium give 3, and two rows
							// give 2.
							int loopDetail = vDetail.size();
							String tolPer = "0";

							if(vDetail.size()>3) {
								loopDetail = 3;
								tolPer = "3";
							}
							else
								tolPer = M.itoc(loopDetail);

							for(int i=0;i<loopDetail;i++) {

								String detailPremium[] = (String[])vDetail.get(i);

								if(!checkDMDebit(temp.get("policyNo"),detailPremium[1]))
									break;

								// daccp is positioned on this policy again, and when it has a
								// usable transDate each installment's day is replaced by it before
								// the bound test.
								if(daccp.equal(omast.get("policyNo")) && !M.itis(daccp.get("transDate"),'0') && daccp.get("transDate").trim().length()==2) {
									detailPremium[0] = detailPremium[0].substring(0,6)+daccp.get("transDate");
								}

								System.out.println("**chk endDate "+endDate+", dueDate "+detailPremium[0]);
								// Only installments due on or before endDate's year and month with
								// day lastChk are inserted; with endDate 20240120 the bound is
								// 20240120, so 20240215 is skipped while the loop continues, but
								// 20240115 is kept.
								if(M.cmps(endDate.substring(0,6)+lastChk,detailPremium[0])>=0) {
									rd.set("dueDate",detailPremium[0]);
									rd.set("payPeriod",detailPremium[1]);
									rd.set("lifePremium",detailPremium[2]);
									rd.set("interest",detailPremium[3]);
									rd.set("totalPeriod",tolPer);
									rd.set("totalPremium",detailPremium[5]);

									System.out.println("--------------------------->> checkBank : "+rd.get("policyNo")+" "+rd.get("payPeriod")+" "+rd.get("bankCode")+rd.get("dueDate"));
									String first = "2";

									if(detailPremium[1].trim().startsWith("01"))
										first = "1";

									rd.set("first",first);

									if(rd.get("sendStatus").compareTo("Y")==0)
										rd.set("sendStatus",M.cmps(rd.get("totalPremium"),"0")<=0?"N":"Y");

									System.out.println("**insert temp policyNo "+temp.get("policyNo")+", dueDate "+detailPremium[0]+", payPeriod "+detailPremium[1]);
									if(!temp.insert(rd))
										System.out.println("not insert "+temp.lastError());
								}
							}

						}

				}else {
					System.out.println("not eq dmmaster");
				}
			ok = omast.next();
		}
	}

	/**
	 * Expands one policy into rows of six strings: due date, pay period, life premium, interest,
	 * total period and total premium. Real rows come from DMUtility.getAllPremium for payDate,
	 * read at indexes 0, 1, 3 and 4. Some branches add synthetic rows after the real ones. Returns
	 * null when getAllPremium gives nothing.
	 */
	Vector getDetailPremium(Record master,Record dmmaster) throws Exception {
	Vector vDetail = new Vector();

	String policyType = DMUtility.getPolicyTypeByPolicy(master.get("policyNo"));
	String policyNo = master.get("policyNo");

	System.out.println("getDetailPremium policyType : "+policyType+" policyNo : "+policyNo+" payDate"+payDate);

	// vPremium holds at least one row past the null check, so index 0 is always real and synthetic
	// rows continue from the last real row's pay period and premium, never from these defaults.
	String dueDate ="00000000",payPeriod="0000",lifePremium="000000000",interest="00000000",totalPeriod="00",totalPremium="0000000000";

	Vector vPremium = DMUtility.getAllPremium(policyType,policyNo,payDate);

	if(vPremium==null || vPremium.size()<=0)
		return null;
	System.out.println("vPremium : "+vPremium.size());

	// Plan DN (trimmed) with dmmaster mode 1 gives exactly 12 rows with totalPeriod 12, and real
	// rows beyond 12 are ignored. The premium is taken at 95 percent before interest is added,
	// e.g. lifePremium 1000 and interest 20 give 950 plus 20, which is 970.
	if (master.get("planCode").trim().compareTo("DN")==0 && dmmaster.get("mode").charAt(0)=='1') {

		System.out.println("IND PAY YEAR");
		totalPeriod = "12";

		for(int i=0;i<12;i++) {

			if(i<vPremium.size()) {

				String s[] = (String[])vPremium.get(i);

				dueDate = s[0];
				payPeriod = s[1];
				lifePremium = M.setlen(s[3],9);
				interest = M.setlen(s[4],9);
				totalPremium = M.setlen(M.addnum(M.multiply(lifePremium,"0.95",0),interest),9);

				vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
			}else{
				// Synthetic rows pass payPeriod followed by 01 to DateInfo.nextMonth with offset
				// 1, take the pay period from that result, and have zero interest. totalPremium is
				// the carried lifePremium at 95 percent, not passed through setlen.
				dueDate = DateInfo.nextMonth(payPeriod+"01",1);
				payPeriod = dueDate.substring(0,6);
				interest = "0";
				totalPremium = M.multiply(lifePremium,"0.95",0);

				vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
			}
		}

		return vDetail;

	}else if(M.cmps(master.get("planCode"),"DN2")==0 && dmmaster.get("mode").charAt(0)!='0') {

		String sPremium = "000000000",discount = "0.90";
		int count = 0;

		if(dmmaster.get("mode").charAt(0)=='1') {
			discount = "0.95";
			count = 12;
		} else if(dmmaster.get("mode").charAt(0)=='2') {
			discount = "0.95";
			count = 6;
		} else if(dmmaster.get("mode").charAt(0)=='5') {
			discount = "0.90";
			count = 24;
		}

			for(int i=0;i<count;i++) {

				// totalPeriod is the target count, not the number of real rows.
				totalPeriod = M.setlen(M.itoc(count),2);

				if(i<vPremium.size()) {

					String s[] = (String[])vPremium.get(i);

					dueDate = s[0];
					payPeriod = s[1];
					lifePremium = M.setlen(s[3],9);
					interest = M.setlen(s[4],9);
					totalPremium = M.setlen(M.addnum(M.multiply(lifePremium,discount,0),interest),9);

					vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
				}else{
					dueDate = DateInfo.nextMonth(payPeriod+"01",1);
					payPeriod = dueDate.substring(0,6);
					interest = "0";
					totalPremium = M.multiply(lifePremium,discount,0);

					vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
				}
			}

			return vDetail;
	}else if(DMUtility.dmPAPlan(master.get("planCode")) && master.get("mode").charAt(0)=='0' && dmmaster.get("mode").charAt(0)!='0') {

		System.out.println("PA mode mode !=0");

		if(dmmaster.get("mode").charAt(0)=='4')
			totalPeriod = "03";
		else if(dmmaster.get("mode").charAt(0)=='2')
			totalPeriod = "06";
		else if(dmmaster.get("mode").charAt(0)=='1') {
			if(master.get("planCode").compareTo("DB")==0 || master.get("planCode").compareTo("DC")==0)
				totalPeriod = "12";
			else {
					totalPeriod = M.setlen(M.itoc(vPremium.size()),2);

				for(int i=0;i<vPremium.size();i++) {
					String s[] = (String[])vPremium.get(i);

					dueDate = s[0];
					payPeriod = s[1];
					lifePremium = M.setlen(s[3],9);
					interest = M.setlen(s[4],9);
					totalPremium = M.setlen(M.addnum(lifePremium,interest),9);

					vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
				}
				return vDetail;
			}
		}

		// PA rows are not discounted. Synthetic ones advance the pay period with
		// Insure.nextPayPeriod, take the due date from Insure.dueDate for mode 0 and the effective
		// date, and use the carried lifePremium as totalPremium.
		for(int i=0;i<M.ctoi(totalPeriod);i++){

			if(i<vPremium.size()) {

				String s[] = (String[])vPremium.get(i);

				dueDate = s[0];
				payPeriod = s[1];
				lifePremium = M.setlen(s[3],9);
				interest = M.setlen(s[4],9);
				totalPremium = M.setlen(M.addnum(lifePremium,interest),9);

				vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});

			}else{
					payPeriod = Insure.nextPayPeriod(payPeriod,"0");
					dueDate = Insure.dueDate("0",master.get("effectiveDate"),payPeriod);
					interest = "0";
					totalPremium = lifePremium;

					vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});

			}
		}

		return vDetail;

	}

		// Every other case lists all real rows undiscounted, with totalPeriod set to their count.
		totalPeriod = M.setlen(M.itoc(vPremium.size()),2);

		for(int i=0;i<vPremium.size();i++) {
			String s[] = (String[])vPremium.get(i);

			dueDate = s[0];
			payPeriod = s[1];
			lifePremium = M.setlen(s[3],9);
			interest = M.setlen(s[4],9);
			totalPremium = M.setlen(M.addnum(lifePremium,interest),9);

			vDetail.add(new String[]{dueDate,payPeriod,lifePremium,interest,totalPeriod,totalPremium});
		}

		System.out.println("return vDetail = "+vDetail.size());
		return vDetail;

	}

	/**
	 * Keeps each character M.numeric accepts, in order; input with no digits yields an empty
	 * string, which the scans turn into sendStatus N.
	 */
	String getAccountNo(String account) throws Exception{
		String accountNo = "";
		for(int i=0;i<account.length();i++)
			if(M.numeric(account.substring(i,i+1)))
				accountNo += account.substring(i,i+1);

		return accountNo;
	}

	/**
	 * True when sdate is on or before edate, comparing year, then month, then day numerically;
	 * both need a day part after six characters. E.g. 20240115 against 20240114 gives false, and
	 * 20231231 against 20240101 gives true.
	 */
	public boolean checkDate(String sdate,String edate) {
		boolean ch = false;

		int s = M.ctoi(sdate.substring(0,4));
		int e = M.ctoi(edate.substring(0,4));

		if(s>e)
			return ch;

		if(s==e) {
			int ms = M.ctoi(sdate.substring(4,6));
			int me = M.ctoi(edate.substring(4,6));

			if(ms>me)
				return ch;

			if(ms==me) {
				int ds = M.ctoi(sdate.substring(6));
				int de = M.ctoi(edate.substring(6));

				if(ds<=de) {
					ch = true;
					return ch;
				}else
					return ch;
			}
				ch = true;
				return ch;
		}
		ch = true;
		return ch;
	}

	/**
	 * Returns what DMUtility.getMasterPremium gives for the policy and pay period; the initial 0
	 * is always replaced.
	 */
	public String calPa(String policyNo,String payPeriod) throws Exception {
		String premium = "0";

		premium = DMUtility.getMasterPremium(policyNo,payPeriod);

		return premium;

	}

	//======================index manual credit card
	public void searchCreditInd(String code,String startDate,String endDate) throws Exception {

		// Older indmast scan over policies beginning 92: the same six-month look-back as
		// searchCredit, no age check, and every installment from getDetailPremium until
		// checkDMDebit refuses one.
		System.out.println("+===============Start "+startDate);
		System.out.println("+===============END "+endDate);

		boolean ok = imast.equalGreat(code);
		int count=0;
		String strC= "" ,str= "";

		while(ok && imast.get("policyNo").substring(0,2).equals("92")) {

				// The due date is derived as the first day of the month after payPeriod, e.g.
				// 202403 gives 20240401.
				String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));

				System.out.println(imast.get("policyNo"));
				System.out.println("dueDate : "+dueInd);

				DateInfo.sysDate();

				if(M.cmps(dueInd,DateInfo.nextMonth(startDate,-6))<0 || M.cmps(dueInd,endDate)>0 ) {
					ok = imast.next();
					continue;
				}

				if(!imast.get("policyStatus1").equals("I") && !imast.get("policyStatus1").equals("L") &&
					!imast.get("policyStatus1").equals("A") && !imast.get("policyStatus1").equals("N") &&
					!imast.get("policyStatus1").equals("J") && !imast.get("policyStatus1").equals("R")) { //con condition pay status

					ok = imast.next();
					System.out.println("endok  ="+ok);
					continue;
				}

				if(imast.get("policyStatus1").equals("N") && !imast.get("policyStatus2").equals("2")) { //con policy status
					ok = imast.next();
					continue;
				}

				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,dueInd);
				boolean chkEnd = checkDate(dueInd,endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;

				String startChk = startDate.substring(6);
				String lastChk = endDate.substring(6);
				String dueChk = dueInd.substring(6);

				if(lastDay.compareTo(endDate)==0)
					lastChk = "31";

				System.out.println("---dueDate+++++++++++++  "+dueInd);

					chkDay = M.cmps(dueChk,startChk)>=0 ;
					chkEnd = M.cmps(dueInd.substring(4,6)+dueChk,endDate.substring(4,6)+lastChk)<=0;

				System.out.println("chkDay---"+chkDay);
				System.out.println("chkEnd---"+chkEnd);

				System.out.println("imast dueDate  "+dueInd);

					// chkRequestDate is set unconditionally, so the skip test below can never be
					// true, and chkDay and chkEnd only feed the log.
					chkRequestDate = true;

				System.out.println("***************"+chkRequestDate);
				System.out.println("***************"+chkNewDay);

				if (!(chkDay && chkEnd && M.cmps(dueInd,endDate)<=0 && chkRequestDate) && !chkRequestDate ){
					ok = imast.next();
					continue;
				}

					if(dmaster.equal(imast.get("policyNo"))){

						if(!dmaster.get("payStatus").equals("P")) {
							ok = imast.next();
							continue;
						}

						if (dmaster.get("paymentType").equals("3")) {

							// indmast rows are stored with master mode 0 rather than a value read
							// from the master record.
							temp.set("modeDM",dmaster.get("mode"));
							temp.set("modeMaster","0");

							temp.set("policyNo",dmaster.get("policyNo"));
							temp.set("firstName",dmaster.get("firstName"));
							temp.set("lastName",dmaster.get("lastName"));
							temp.set("channelCode",dmaster.get("channelCode"));

							// Unlike the ordmast scans, an all-zero prefix code still goes to
							// Prename.getFull.
							if(dmaster.get("preName").trim().length()>0)
								temp.set("preName",Prename.getFull(dmaster.get("preName")));
							else
								temp.set("preName","");

							if(dmaster.get("mobilePhone").substring(0,2).equals("02")) {
								temp.set("phoneNumber",dmaster.get("mobilePhone"));
								temp.set("mobilePhone",M.clears('0',10));
							} else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
								temp.set("mobilePhone",dmaster.get("mobilePhone"));
								temp.set("phoneNumber",M.clears('0',10));
							} else {
								temp.set("phoneNumber",M.clears('0',10));
								temp.set("mobilePhone",M.clears('0',10));
							}

							if(daccp.equal(dmaster.get("policyNo"))) {
								if(bankCode.compareTo(daccp.get("bankCode"))!=0  && bankCode.compareTo("999")!=0) {
									ok = imast.next();
									continue;
								}
								temp.set("accountNo",getAccountNo(daccp.get("accountNo")));
								temp.set("sendStatus",temp.get("accountNo").trim().length()==10?"Y":"N");
								temp.set("transDate",daccp.get("transDate"));
								temp.set("accountName",daccp.get("accountName"));
								temp.set("bankCode",daccp.get("bankCode"));
							}else{
								if(bankCode.compareTo("999")!=0) {
									ok = imast.next();
									continue;
								} else {
									temp.set("accountNo","0000000000");
									temp.set("sendStatus","N");
									temp.set("transDate","00");
									temp.set("accountName","");
									temp.set("bankCode","000");
								}
							}

							temp.set("effectiveDate",imast.get("effectiveDate"));
							temp.set("policyStatus",imast.get("policyStatus1"));
							temp.set("planCode",imast.get("planCode"));

							Vector vDetail = getDetailPremium(imast.copy(),dmaster.copy());

							if(vDetail == null || vDetail.size()==0) {
								System.out.println("vDetail == null || size ==0");
								ok = imast.next();
								continue;
							}

							System.out.println("vDetail size : "+vDetail.size());

							Record rd = temp.copy();

							for(int i=0;i<vDetail.size();i++) {

								String detailPremium[] = (String[])vDetail.get(i);
								System.out.println("detailPremium[1] : "+detailPremium[1]);

								if(!checkDMDebit(temp.get("policyNo"),detailPremium[1]))
									break;

								System.out.println("detailPremium[1] : "+detailPremium[1]+ "  true");

								rd.set("dueDate",detailPremium[0]);
								rd.set("payPeriod",detailPremium[1]);
								rd.set("lifePremium",detailPremium[2]);
								rd.set("interest",detailPremium[3]);
								rd.set("totalPeriod",detailPremium[4]);
								rd.set("totalPremium",detailPremium[5]);

								System.out.println("--------------------------->> checkBank : "+rd.get("policyNo")+" "+rd.get("payPeriod")+" "+rd.get("bankCode"));
								String first = "2";

								// first comes from SMFunction.getPremiumFlag for type I, the
								// effective date and the pay period, instead of the 01 prefix
								// test.
								if(SMFunction.getPremiumFlag("I",imast.get("effectiveDate"),detailPremium[1]).compareTo("1")==0)
									first = "1";
								rd.set("first",first);

								if(rd.get("sendStatus").compareTo("Y")==0)
									rd.set("sendStatus",M.cmps(rd.get("totalPremium"),"0")<=0?"N":"Y");

								if(!temp.insert(rd))
									System.out.println("not insert "+temp.lastError());
							}

						}

				}
				// Printed for each policy that reaches this point, including those without a
				// dmmaster record or with another payment type.
				System.out.println(temp.fileSize()+"fileSize");
			ok = imast.next();
			System.out.println("endok  ="+ok);
		}
	}


	//======================index manual credit card New
	public void searchCreditIndNew(String code,String startDate,String endDate) throws Exception {

		// Indmast scan used by startSearch for key 92000000; it works like searchCreditNew, but
		// the due date is derived from payPeriod, mode is not consulted, and chkEnd alone decides
		// whether a policy goes on.
		System.out.println("+===============Start "+startDate);
		System.out.println("+===============END "+endDate);

		boolean ok = imast.equalGreat(code);
		int count=0;
		String strC= "" ,str= "";

		while(ok && imast.get("policyNo").substring(0,2).equals("92")) {

				String dueInd = getDueInd(imast.get("payPeriod"),imast.get("policyNo"));

				System.out.println(imast.get("policyNo"));
				System.out.println("dueDate : "+dueInd);

				DateInfo.sysDate();

				// Same transDate adjustment as searchCreditNew, applied to dueInd; the adjusted
				// dueInd then feeds chkEnd.
				if(daccp.equal(imast.get("policyNo"))) {
					System.out.println("chk accpremium");
					if(!M.itis(daccp.get("transDate"),'0') && daccp.get("transDate").trim().length()==2) {
						String lastDay = DateInfo.lastDayOfMonth(dueInd).substring(6);
						String dd = daccp.get("transDate");

						if(M.cmps(lastDay,daccp.get("transDate")) < 0)
							dd = lastDay;

						String date = dueInd.substring(0,6)+dd;

						System.out.println("chk date "+date);

						if(M.cmps(date,startDate)<0 || M.cmps(date,endDate)>0 ) {
							ok = imast.next();
							System.out.println("con due");
							continue;
						}

						dueInd = dueInd.substring(0,6)+daccp.get("transDate");
						System.out.println("**set new due "+dueInd);
					} else {
						if(M.cmps(dueInd,startDate)<0 || M.cmps(dueInd,endDate)>0 ) {
							System.out.println("chk indmast");
							ok = imast.next();
							System.out.println("con due");
							continue;
						}
					}
				} else {
						if(M.cmps(dueInd,startDate)<0 || M.cmps(dueInd,endDate)>0 ) {
							System.out.println("chk indmast");
							ok = imast.next();
							System.out.println("con due");
							continue;
						}
				}

				if(!imast.get("policyStatus1").equals("I") && !imast.get("policyStatus1").equals("L") &&
					!imast.get("policyStatus1").equals("A") && !imast.get("policyStatus1").equals("N") &&
					!imast.get("policyStatus1").equals("J") && !imast.get("policyStatus1").equals("R")) { //con condition pay status

					ok = imast.next();
					System.out.println("endok  ="+ok);
					continue;
				}

				if(imast.get("policyStatus1").equals("N") && !imast.get("policyStatus2").equals("2")) { //con policy status
					ok = imast.next();
					continue;
				}

				String lastDay = DateInfo.lastDayOfMonth(endDate);
				boolean chkDay = checkDate(startDate,dueInd);
				boolean chkEnd = checkDate(dueInd,endDate);
				boolean chkNewDay = false;
				boolean chkRequestDate = false;

				String startChk = startDate.substring(6);
				String lastChk = endDate.substring(6);
				String dueChk = dueInd.substring(6);

				if(lastDay.compareTo(endDate)==0)
					lastChk = "31";

				System.out.println("---dueDate+++++++++++++  "+dueInd);

					chkDay = M.cmps(dueChk,startChk)>=0 ;
					chkEnd = M.cmps(dueInd.substring(4,6)+dueChk,endDate.substring(4,6)+lastChk)<=0;

				System.out.println("chkDay---"+chkDay);
				System.out.println("chkEnd---"+chkEnd);

				System.out.println("imast dueDate  "+dueInd);

					chkRequestDate = true;

				System.out.println("***************"+chkRequestDate);
				System.out.println("***************"+chkNewDay);

				// chkRequestDate is always true, so only chkEnd decides: dueInd's month and day
				// must not exceed endDate's month and lastChk, e.g. endDate 20240120 gives bound
				// 0120, so dueInd 20240105 passes and 20240125 is skipped.
				if (!chkEnd || !chkRequestDate){
					ok = imast.next();
					continue;
				}

					if(dmaster.equal(imast.get("policyNo"))){

						if(!dmaster.get("payStatus").equals("P")) {
							ok = imast.next();
							continue;
						}

						if (dmaster.get("paymentType").equals("3")) {

							temp.set("modeDM",dmaster.get("mode"));
							temp.set("modeMaster","0");


							temp.set("policyNo",dmaster.get("policyNo"));
							temp.set("firstName",dmaster.get("firstName"));
							temp.set("lastName",dmaster.get("lastName"));
							temp.set("channelCode",dmaster.get("channelCode"));

							if(dmaster.get("preName").trim().length()>0)
								temp.set("preName",Prename.getFull(dmaster.get("preName")));
							else
								temp.set("preName","");

							if(dmaster.get("mobilePhone").substring(0,2).equals("02")) {
								temp.set("phoneNumber",dmaster.get("mobilePhone"));
								temp.set("mobilePhone",M.clears('0',10));
							} else if(!dmaster.get("mobilePhone").substring(0,2).equals("02") && !dmaster.get("mobilePhone").substring(0,2).equals("00")){
								temp.set("mobilePhone",dmaster.get("mobilePhone"));
								temp.set("phoneNumber",M.clears('0',10));
							} else {
								temp.set("phoneNumber",M.clears('0',10));
								temp.set("mobilePhone",M.clears('0',10));
							}

							if(daccp.equal(dmaster.get("policyNo"))) {
								if(bankCode.compareTo(daccp.get("bankCode"))!=0  && bankCode.compareTo("999")!=0) {
									ok = imast.next();
									continue;
								}
								temp.set("accountNo",getAccountNo(daccp.get("accountNo")));
								temp.set("sendStatus",temp.get("accountNo").trim().length()==10?"Y":"N");
								temp.set("transDate",daccp.get("transDate"));
								temp.set("accountName",daccp.get("accountName"));
								temp.set("bankCode",daccp.get("bankCode"));
							}else{
								if(bankCode.compareTo("999")!=0) {
									ok = imast.next();
									continue;
								} else {
									temp.set("accountNo","0000000000");
									temp.set("sendStatus","N");
									temp.set("transDate","00");
									temp.set("accountName","");
									temp.set("bankCode","000");
								}
							}

							temp.set("effectiveDate",imast.get("effectiveDate"));
							temp.set("policyStatus",imast.get("policyStatus1"));
							temp.set("planCode",imast.get("planCode"));

							Vector vDetail = getDetailPremium(imast.copy(),dmaster.copy());

							if(vDetail == null || vDetail.size()==0) {
								System.out.println("vDetail == null || size ==0");
								ok = imast.next();
								continue;
							}

							System.out.println("vDetail size : "+vDetail.size());

							Record rd = temp.copy();

							int loopDetail = vDetail.size();
							String tolPer = "0";

							// Capped at three installments, as in searchCreditNew.
							if(vDetail.size()>3) {
								loopDetail = 3;
								tolPer = "3";
							}
							else
								tolPer = M.itoc(loopDetail);

							for(int i=0;i<loopDetail;i++) {

								String detailPremium[] = (String[])vDetail.get(i);
								System.out.println("detailPremium[1] : "+detailPremium[1]);

								if(!checkDMDebit(temp.get("policyNo"),detailPremium[1]))
									break;

								System.out.println("detailPremium[1] : "+detailPremium[1]+ "  true");

								if(daccp.equal(imast.get("policyNo")) && !M.itis(daccp.get("transDate"),'0') && daccp.get("transDate").trim().length()==2) {
									detailPremium[0] = detailPremium[0].substring(0,6)+daccp.get("transDate");
								}

								System.out.println("**chk endDate "+endDate+", dueDate "+detailPremium[0]);
								// The same endDate bound as in searchCreditNew filters each
								// installment after its day has been replaced.
								if(M.cmps(endDate.substring(0,6)+lastChk,detailPremium[0])>=0) {

									rd.set("dueDate",detailPremium[0]);
									rd.set("payPeriod",detailPremium[1]);
									rd.set("lifePremium",detailPremium[2]);
									rd.set("interest",detailPremium[3]);
									rd.set("totalPeriod",tolPer);
									rd.set("totalPremium",detailPremium[5]);

									System.out.println("--------------------------->> checkBank : "+rd.get("policyNo")+" "+rd.get("payPeriod")+" "+rd.get("bankCode"));

									String first = "2";

									if(SMFunction.getPremiumFlag("I",imast.get("effectiveDate"),detailPremium[1]).compareTo("1")==0)
										first = "1";
									rd.set("first",first);

									if(rd.get("sendStatus").compareTo("Y")==0)
										rd.set("sendStatus",M.cmps(rd.get("totalPremium"),"0")<=0?"N":"Y");

									System.out.println("**insert temp policyNo "+temp.get("policyNo")+", dueDate "+detailPremium[0]+", payPeriod "+detailPremium[1]);
									if(!temp.insert(rd))
										System.out.println("not insert "+temp.lastError());
								}
							}

						}

				}
				System.out.println(temp.fileSize()+"fileSize");
			ok = imast.next();
			System.out.println("endok  ="+ok);
		}
	}

	/**
	 * Returns the first day of the month after payPeriod's year and month. The month is advanced
	 * with M.inc, and a value above 12 wraps to 01 with the year advanced, so 202412 gives
	 * 20250101. policyNo has no effect on the result.
	 */
	public String getDueInd(String payPeriod,String policyNo) {
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);

		period = M.inc(period);

		if(M.cmps(period,"12")>0) {
			period = "01";
			year = M.inc(year);
		}

		return year+period+day;
	}

	/**
	 * Same month advance as getDueInd, but returns only year and month, e.g. 202412 gives 202501.
	 */
	public String getNextPeriodInd(String payPeriod) {
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);

		period = M.inc(period);

		if(M.cmps(period,"12")>0) {
			period = "01";
			year = M.inc(year);
		}

		return year+period;
	}

	/**
	 * Months from dueDate to startDate as a string. The same year and month gives 0, and the same
	 * year gives start month minus due month, e.g. 202402 to 202405 gives 3. An earlier due year
	 * adds 12 to the start month, e.g. 202411 to 202502 gives 2 plus 12 minus 11, which is 3. A
	 * later due year gives 0.
	 */
	public String  calPeriod(String dueDate,String startDate) {

		if(M.cmps(dueDate.substring(0,6),startDate.substring(0,6)) == 0)
			return "0";

		if(M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) == 0) {
			int ind = M.ctoi(M.subnum(startDate.substring(4,6),dueDate.substring(4,6)));
			return M.itoc(ind);
		} else if(M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) < 0) {
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4,6),"12"),dueDate.substring(4,6)));
			return M.itoc(ind);
		}

		return "0";
	}

	boolean checkDMDebit(String policyNo,String payPeriod) throws Exception{

		// The key is policyNo followed by payPeriod. With no record the installment may be listed;
		// an existing record blocks it when its status is P or its receiveDate is all zeros.
		if(dmdebit.equal(policyNo+payPeriod)) {
			System.out.println("eq : "+dmdebit.get("status")+"   "+dmdebit.get("receiveDate"));
			if(dmdebit.get("status").compareTo("P")==0 || M.itis(dmdebit.get("receiveDate"),'0')) //ถ้าจ่ายแล้วให้ return false เพราะ ไม่เอาไป ทำรายการซ้ำ
				return false;
		}

			return true;

	}
}
