/*
 * Builds a temporary report of direct-marketing policies for one channel and month, selected by
 * payment status, then writes it out and records a report status. makeReport unpacks the arguments
 * and startSearch creates the keyed temp file. searchData then walks the dmmaster records of the
 * channel and matches each to an ordinary (ordmast) policy or, failing that, an individual
 * (indmast) one. It filters each record by status, plan and due month and inserts one temp row per
 * kept record. Each row combines card or account data, the holder's ID, phones from per-batch
 * application files, computed premiums and a receipt total fetched by a remote search.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.receipt.Rcorctrlyymm;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.DMUtility;

public class SearchReportNotPassPolicy implements UnwRpt {
	/**
	 * Cursors shared by searchData and getDueInd; dmapp and dmphone are not opened in the
	 * constructor but per kept record, from that record's referenceNo.
	 */
	Mrecord dmapp, dmmast, ordmast, indmast, person, name, dmcredit, dmphone,
			dmacc;
	TempMasicFile temp;
	/**
	 * Field names of the temp file, parallel to tlen: entry i of tfield gets width tlen[i], so
	 * both arrays must keep the same 18-entry order (remark, for instance, is 100 wide).
	 */
	String tfield[] = { "policyNo", "approveDate", "planType", "mode",
			"monthPremium", "yearPremium", "realPremium", "period", "day",
			"remark", "idNo", "dueDate", "effectiveDate", "creditNo",
			"homePhone", "mobilePhone", "expiryDate", "bankCode" };
	int tlen[] = { 8, 8, 1, 1, 10, 10, 10, 2, 8, 100, 13, 8, 8, 20, 30, 30, 4,
			3 };

	/**
	 * Passed to PublicRte.setRemote before each receipt search; nothing in this class changes it.
	 */
	boolean remote = false;

	/**
	 * Opens the shared files; dmmast.start(5) must run before searchData, whose equal(channel) and
	 * channelCode loop test rely on dmmast being searched by channel.
	 */
	public SearchReportNotPassPolicy() throws Exception {
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		person = CFile.opens("person@mstperson");
		name = CFile.opens("name@mstperson");
		dmcredit = CFile.opens("dmcreditcard@cunderwrite");
		dmacc = CFile.opens("dmaccpremium@cunderwrite");
		dmmast.start(5);

	}

	/**
	 * Expects at least seven arguments: app server, output file name, then channel, yymm, type,
	 * policy prefix and plan for startSearch. temp exists only after startSearch, so that call
	 * must come before recToTemp and close; the status 1 entry is written only if every earlier
	 * step returned without throwing.
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];
		System.out.println("before into startSearch process");
		System.out.println("args " + args[2]);
		System.out.println("args4 " + args[4]);
		startSearch(args[2], args[3], args[4], args[5], args[6]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write status report --> complete");
		temp.close();

	}

	private void startSearch(String channelCode, String yymm, String type,
			String policy, String plan) throws Exception {

		// The key orders rows by day (day of month first), then approve date, then policy number;
		// see how day is built in searchData.
		temp = new TempMasicFile("dmapp", tfield, tlen);
		temp.keyField(false, false, new String[] { "day", "approveDate",
				"policyNo" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");

		searchData(channelCode, yymm, type, policy, plan);
		System.out.println(" temp size = " + temp.fileSize());

	}

	public void searchData(String channel, String yymm, String type,
			String policy, String plan) throws Exception {
		System.out.println("+++++++++++Type++++++++++++++  " + type);
		String getPeriod = "0000";
		// Positions on the first record for the channel; the loop ends at the first record with
		// another channelCode or when next fails.
		boolean ok = dmmast.equal(channel);
		while (ok && dmmast.get("channelCode").equals(channel)) {
			System.out.println("++++++++++++before++++++++++"
					+ dmmast.get("policyNo"));
			// policy is a two-character prefix; records whose number starts otherwise get no
			// lookups at all.
			if (dmmast.get("policyNo").substring(0, 2).equals(policy)) {
				// Type 1 keeps only records whose payStatus is not P; any other type keeps only P
				// records.
				if (type.equals("1")) { // ประวัติการชำระเบี้ยประกันภัยที่ตก
					if (dmmast.get("payStatus").equals("P")) {
						// Every skip must advance dmmast itself before continue, otherwise the
						// loop would read the same record again forever.
						ok = dmmast.next();
						continue;
					}
				} else {
					if (!dmmast.get("payStatus").equals("P")) {
						ok = dmmast.next();
						continue;
					}
				}
				
				// Ordinary policies are looked up first; indmast is tried only when ordmast has no
				// match, so a number present in both is reported as ordinary.
				if (ordmast.equal(dmmast.get("policyNo"))) {
					System.out.println("++++++++++++behind++++++++++"
							+ dmmast.get("policyNo"));
					System.out.println("++++++++++++behind++++++++++"
							+ ordmast.get("dueDate").substring(0, 6));
					getPeriod = Insure.nextPayPeriod(
							ordmast.get("payPeriod"), ordmast.get("mode"));
					// Only policies whose next pay period from Insure.nextPayPeriod starts with 01
					// go on, and policyStatus1 # drops the policy.
					if (getPeriod.substring(0, 2).equals("01")) {
						if (!ordmast.get("policyStatus1").equals("#")) {
							// For types other than 1 the record must have paymentType equal to
							// plan and a dueDate in the month yymm.
							if(!type.equals("1")){
								if(!dmmast.get("paymentType").equals(plan)) {
									ok = dmmast.next();
									continue;
								} else {
									if (!ordmast.get("dueDate").substring(0, 6)
											.equals(yymm)) {
										ok = dmmast.next();
										continue;
									}
								}
							} else {
								
								// Type 1 chooses which date must fall in yymm. If the month of
								// dueDate dd is earlier than that of payStatusDate pd, pd is used
								// only when yymm equals pd's month. Otherwise mode 0 uses dd, and
								// other modes use dd when yymm matches it, else pd. E.g. dd
								// 20240315, pd 20240410: yymm 202404 picks pd and passes, yymm
								// 202403 keeps dd and also passes.
								String dd = ordmast.get("dueDate");
								String pd = dmmast.get("payStatusDate");
								String dateChk =  dd;
								
								if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
									
									if(M.cmps(yymm, pd.substring(0,6))==0){
										dateChk =  pd;	
									}
									
								} else {
									if(ordmast.get("mode").equals("0")){
										dateChk =  dd;
									} else {
										if(M.cmps(yymm, dd.substring(0,6))==0){
											dateChk =  dd;
										} else {
											dateChk =  pd;
										}
									}
								}
								
								if (!dateChk
											.substring(0, 6)
											.equals(yymm)) {
									System.out.println("*-------Date Error-------");
									ok = dmmast.next();
									continue;
								}

							}

							// day reorders the 8-character approveDate from yyyymmdd to
							// dd+yyyy+mm, e.g. 20240315 becomes 15202403, so the temp key sorts by
							// day of month before year and month.
							temp.set("day", dmmast.get("approveDate")
									.substring(6, 8)
									+ dmmast.get("approveDate").substring(0, 4)
									+ dmmast.get("approveDate")
											.substring(4, 6));
							temp.set("policyNo", ordmast.get("policyNo"));
							temp.set("approveDate", dmmast.get("approveDate"));
							temp.set("effectiveDate", ordmast
									.get("effectiveDate"));
							temp.set("remark", dmmast.get("remark").trim());

							// Card data is used only for plan 1 with a dmcreditcard match and
							// account data only for plan 3 with a dmaccpremium match; otherwise
							// creditNo, bankCode and expiryDate get zero strings of 16, 3 and 4
							// characters.
							if (plan.equals("1")
									&& dmcredit.equal(ordmast.get("policyNo"))) {
								temp.set("creditNo", dmcredit.get("creditNo"));
								temp.set("bankCode", dmcredit.get("bankCode"));
								temp.set("expiryDate", dmcredit
										.get("expiryDate"));
							} else if (plan.equals("3")
									&& dmacc.equal(ordmast.get("policyNo"))) {
								temp.set("creditNo", dmacc.get("accountNo"));
								temp.set("bankCode", dmacc.get("bankCode"));
								temp.set("expiryDate", M.clears('0', 4));
							} else {
								temp.set("creditNo", M.clears('0', 16));
								temp.set("bankCode", M.clears('0', 3));
								temp.set("expiryDate", M.clears('0', 4));
							}
							// idNo is the person's referenceID unless the name or person lookup
							// fails or the referenceID starts with TL; each of those cases gets 13
							// zeros.
							if (name.equal(ordmast.get("nameID"))) {
								if (person.equal(name.get("personID"))) {
									if (M
											.cmps("TL", person.get(
													"referenceID").substring(
													0, 2)) != 0) {
										temp.set("idNo", person
												.get("referenceID"));
									} else {
										temp.set("idNo", M.clears('0', 13));
									}
								} else {
									temp.set("idNo", M.clears('0', 13));
								}
							} else {
								temp.set("idNo", M.clears('0', 13));
							}
							temp.set("dueDate", ordmast.get("dueDate"));

							// The application and phone files are chosen by the first four
							// characters of referenceNo and opened again for each kept record.
							dmapp = CFile.opens("dmapplication"
									+ dmmast.get("referenceNo").substring(0, 4)
									+ "@cunderwrite");
							dmphone = CFile.opens("dmphone"
									+ dmmast.get("referenceNo").substring(0, 4)
									+ "@cunderwrite");
							dmapp.start(1);

							// planType is set only when dmapplication holds the policy.
							if (dmapp.equal(ordmast.get("policyNo"))) {
								System.out.println("9999999999999999  "
										+ dmapp.get("planType"));
								temp.set("planType", dmapp.get("planType"));
							}

							temp.set("mode", ordmast.get("mode"));

							// Home phone prefers the H1 entry, then O1, and falls back to ten
							// zeros; the mobile phone comes only from M1.
							if (dmphone.equal(dmapp.get("applicationNo")
									+ "H1")) {
								temp.set("homePhone", dmphone.get("phoneNo"));
							} else if (dmphone.equal(dmapp
									.get("applicationNo")
									+ "O1")) {
								temp.set("homePhone", dmphone.get("phoneNo"));
							} else {
								temp.set("homePhone", M.clears('0', 10));
							}

							if (dmphone.equal(dmapp.get("applicationNo") + "M1")) {
								temp.set("mobilePhone", dmphone.get("phoneNo"));
							} else {
								temp.set("mobilePhone", M.clears('0', 10));
							}

							// For prefix 90 the master premium is sized to 9 characters with
							// M.setlen before the yearly figure is derived; other prefixes use the
							// master premium as returned, fetched once for each field.
							if (policy.equals("90")) {
								String prem = calPa(ordmast.get("policyNo"),
										ordmast.get("payPeriod"));
								temp.set("monthPremium", M.setlen(prem, 9));
								temp.set("yearPremium", calLifePremium(M
										.setlen(prem, 9), ordmast.get("mode")));
							} else {
								temp.set("monthPremium", calPa(ordmast
										.get("policyNo"), ordmast
										.get("payPeriod")));
								temp.set("yearPremium", calLifePremium(calPa(
										ordmast.get("policyNo"), ordmast
												.get("payPeriod")), ordmast
										.get("mode")));
							}

							System.out.println("-----------before------------"
									+ ordmast.get("policyNo") + "   "
									+ ordmast.get("effectiveDate"));

							// Runs the receipt search SearchPaymentInSpecifyTime through the
							// blcunderwrite task with the arguments O, the policy number and 999.
							PublicRte.setRemote(remote);
							Object obj = new Object[] {
									"searchreceipt",
									"rte.search.receipt.SearchPaymentInSpecifyTime",
									new String[] { "O",
											ordmast.get("policyNo"), "999" } };
							RemoteTask task = new RemoteTask("blcunderwrite");
							Result rs = task.exec("rte.ForwardRequest", obj);

							System.out
									.println("-----------behind------------     "
											+ rs.status());
							// On status 0 the first element of the result Vector holds receipt
							// records as byte arrays; each is parsed into Rcorctrlyymm and its
							// premium added to a total that starts at ten zeros, so three receipts
							// of 500 give realPremium 1500 and a period count of 3. An empty list
							// or a nonzero status gives zero values.
							if (rs.status() == 0) {
								Vector vd = (Vector) rs.value();
								Vector v = (Vector) vd.elementAt(0);
								System.out
										.println("++++++++++++++++++++++++"
												+ dmmast.get("approveDate"));
								System.out
										.println("------------------searchReceipt chk----------------"
												+ v.size());
								Rcorctrlyymm rdp = new Rcorctrlyymm();
								if (v.size() != 0) {
									String totalPre = M.clears('0', 10);
									for (int i = 0; i < v.size(); i++) {
										rdp.putBytes((byte[]) v.elementAt(i));
										System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++"+rdp.get("premium"));
										totalPre = M.addnum(totalPre, rdp.get("premium"));
									}
									System.out.println("++++++++++++++++++++ sum +++++++++++++++++++++++++++++++"+totalPre);
									temp.set("realPremium", totalPre);
									temp.set("period", M.itoc(v.size()));

								} else {
									temp.set("realPremium", M.clears('0', 10));
									temp.set("period", M.clears('0', 2));
								}
								
							} else {
								temp.set("realPremium", M.clears('0', 10));
								temp.set("period", M.clears('0', 2));
							}

							// One temp row is inserted per dmmaster record that passed every
							// filter.
							temp.insert();
						}
					}
				}else if (indmast.equal(dmmast.get("policyNo"))) {
					/****** for individual ******/
					String indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
					System.out.println("++++++++++++behind++++++++++"+ dmmast.get("policyNo"));
					System.out.println("++++++++++++behind++++++++++"+ indDue);
					System.out.println("++++++++++++behind++++++++++"+ indDue.substring(0, 6));
					// Individual policies go on only when the year of the period after payPeriod
					// equals the effective year; payPeriod 202412 gives 202501, which passes only
					// for policies effective in 2025.
					getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
					if (getPeriod.substring(0, 4).equals(indmast.get("effectiveDate").substring(0, 4))) {
						if (!indmast.get("policyStatus1").equals("#")) {
							System.out.println("------- type "+type);
							
							if(!type.equals("1")){
								System.out.println("------- plan "+plan);
								System.out.println("------- indDue "+yymm);

								if(!dmmast.get("paymentType").equals(plan)) {
									ok = dmmast.next();
									continue;
								}else{
									if (!indDue.substring(0, 6).equals(yymm)) {
										ok = dmmast.next();
										continue;
									}
								}
							}else{
								// Type 1 here uses the computed due date: pd replaces it only when
								// dd's month is earlier than pd's and yymm equals pd's month, with
								// no choice by mode.
								String dd = indDue;
								String pd = dmmast.get("payStatusDate");
								String dateChk =  dd;
								if(M.cmps(dd.substring(0,6),pd.substring(0,6))<0){
									if(M.cmps(yymm, pd.substring(0,6))==0){
										dateChk =  pd;	
									}
								}else{
									dateChk =  dd;
								}
								
								if (!dateChk.substring(0, 6).equals(yymm)) {
									System.out.println("*-------Date Error-------");
									ok = dmmast.next();
									continue;
								}
							}
							
							System.out.println("-----approve "+dmmast.get("approveDate"));
							temp.set("day", dmmast.get("approveDate").substring(
									6, 8)
									+ dmmast.get("approveDate").substring(0, 4)
									+ dmmast.get("approveDate")
											.substring(4, 6));
							temp.set("policyNo", indmast.get("policyNo"));
							temp.set("approveDate", dmmast.get("approveDate"));
							temp.set("effectiveDate", indmast
									.get("effectiveDate"));
							temp.set("remark", dmmast.get("remark").trim());

							if (plan.equals("1")
									&& dmcredit.equal(indmast.get("policyNo"))) {
								temp.set("creditNo", dmcredit.get("creditNo"));
								temp.set("bankCode", dmcredit.get("bankCode"));
								temp.set("expiryDate", dmcredit
										.get("expiryDate"));
							} else if (plan.equals("3")
									&& dmacc.equal(indmast.get("policyNo"))) {
								temp.set("creditNo", dmacc.get("accountNo"));
								temp.set("bankCode", dmacc.get("bankCode"));
								temp.set("expiryDate", M.clears('0', 4));
							} else {
								temp.set("creditNo", M.clears('0', 16));
								temp.set("bankCode", M.clears('0', 3));
								temp.set("expiryDate", M.clears('0', 4));
							}
							if (name.equal(indmast.get("nameID"))) {
								if (person.equal(name.get("personID"))) {
									if (M
											.cmps("TL", person.get(
													"referenceID").substring(
													0, 2)) != 0) {
										temp.set("idNo", person
												.get("referenceID"));
									} else {
										temp.set("idNo", M.clears('0', 13));
									}
								} else {
									temp.set("idNo", M.clears('0', 13));
								}
							} else {
								temp.set("idNo", M.clears('0', 13));
							}
							temp.set("dueDate", indDue);

							dmapp = CFile.opens("dmapplication"
									+ dmmast.get("referenceNo").substring(0, 4)
									+ "@cunderwrite");
							dmphone = CFile.opens("dmphone"
									+ dmmast.get("referenceNo").substring(0, 4)
									+ "@cunderwrite");
							dmapp.start(1);

							if (dmapp.equal(indmast.get("policyNo"))) {
								System.out.println("9999999999999999  "
										+ dmapp.get("planType"));
								temp.set("planType", dmapp.get("planType"));
							}

							temp.set("mode", "0"); // individual : always  0

							if (dmphone.equal(dmapp.get("applicationNo")
									+ "H1")) {
								temp.set("homePhone", dmphone.get("phoneNo"));
							} else if (dmphone.equal(dmapp
									.get("applicationNo")
									+ "O1")) {
								temp.set("homePhone", dmphone.get("phoneNo"));
							} else {
								temp.set("homePhone", M.clears('0', 10));
							}

							if (dmphone.equal(dmapp.get("applicationNo") + "M1")) {
								temp.set("mobilePhone", dmphone.get("phoneNo"));
							} else {
								temp.set("mobilePhone", M.clears('0', 10));
							}
							
							// For prefix 92 the premium is the stored lifePremium, sized to 9
							// characters and multiplied by 12 because mode 0 is passed; other
							// prefixes use the master premium and the policy's own mode.
							if (policy.equals("92")) {
								String prem = indmast.get("lifePremium");
								temp.set("monthPremium", M.setlen(prem, 9));
								temp.set("yearPremium", calLifePremium(M
										.setlen(prem, 9), "0"));
							} else {
								temp.set("monthPremium", calPa(indmast
										.get("policyNo"), indmast
										.get("payPeriod")));
								temp.set("yearPremium", calLifePremium(calPa(
										indmast.get("policyNo"), indmast
												.get("payPeriod")), indmast
										.get("mode")));
							}

							System.out.println("-----------before------------"
									+ indmast.get("policyNo") + "   "
									+ indmast.get("effectiveDate"));

							PublicRte.setRemote(remote);
							Object obj = new Object[] {
									"searchreceipt",
									"rte.search.receipt.SearchPaymentInSpecifyTime",
									new String[] { "O",
											indmast.get("policyNo"), "999" } };
							RemoteTask task = new RemoteTask("blcunderwrite");
							Result rs = task.exec("rte.ForwardRequest", obj);

							System.out
									.println("-----------behind------------     "
											+ rs.status());
							if (rs.status() == 0) {
								Vector vd = (Vector) rs.value();
								Vector v = (Vector) vd.elementAt(0);
								System.out
										.println("++++++++++++++++++++++++"
												+ dmmast.get("approveDate"));
								System.out
										.println("------------------searchReceipt chk----------------"
												+ v.size());
								Rcorctrlyymm rdp = new Rcorctrlyymm();
								if (v.size() != 0) {
									String totalPre = M.clears('0', 10);
									for (int i = 0; i < v.size(); i++) {
										rdp.putBytes((byte[]) v.elementAt(i));
										System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++"+rdp.get("premium"));
										totalPre = M.addnum(totalPre, rdp.get("premium"));
									}
									System.out.println("++++++++++++++++++++ sum +++++++++++++++++++++++++++++++"+totalPre);
									temp.set("realPremium", totalPre);
									temp.set("period", M.itoc(v.size()));

								} else {
									temp.set("realPremium", M.clears('0', 10));
									temp.set("period", M.clears('0', 2));
								}
							}else {
								temp.set("realPremium", M.clears('0', 10));
								temp.set("period", M.clears('0', 2));
							}

							temp.insert();
						}
					}
					
				}

			}
			// Reached for every record not skipped by a continue, including those dropped by a
			// failed lookup, period or status test.
			ok = dmmast.next();
		}

	}

	/**
	 * Scales a premium by a factor picked from mode: 0 gives ×12, 4 gives ×4, 2 gives ×2, and any
	 * other mode returns the premium unchanged; e.g. 500 in mode 0 gives 6000.
	 */
	private String calLifePremium(String premium, String mode) {

		if (mode.equals("0")) {
			return M.multiply(premium, "12", 0);
		} else if (mode.equals("4")) {
			return M.multiply(premium, "4", 0);
		} else if (mode.equals("2")) {
			return M.multiply(premium, "2", 0);
		}
		return premium;

	}

	/**
	 * Returns DMUtility.getMasterPremium for the policy and period; the starting 0 is always
	 * overwritten and any exception from that call propagates.
	 */
	public String calPa(String policyNo, String payPeriod) throws Exception {
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo, payPeriod);
		return premium;
	}
	
	/**
	 * Builds a yyyymmdd due date from the period after payPeriod (yyyymm). The day is 01 unless
	 * dmcreditcard holds the policy, in which case characters 2–3 of its requestDate are used;
	 * this moves the shared dmcredit cursor. E.g. 202412 with no card record gives 20250101.
	 */
	public String getDueInd(String payPeriod,String policyNo) {
		
		String day ="01";
		  String year = payPeriod.substring(0,4);
		  String period = payPeriod.substring(4,6);
		  period = M.inc(period);
		  // Rolls past December: an incremented month 13 becomes 01 and the year goes up by one.
		  if(M.cmps(period,"12")>0){
		    period = "01";
		    year = M.inc(year);
		  }
		  if(dmcredit.equal(policyNo)){	  
			  day = dmcredit.get("requestDate").substring(2,4);
		  }
		  return year+period+day;
		}
	
	/**
	 * Same month step as getDueInd without the day: 202405 gives 202406 and 202412 gives 202501.
	 */
	public String getNextPeriodInd(String payPeriod) {
		  String year = payPeriod.substring(0,4);
		  String period = payPeriod.substring(4,6);
		  period = M.inc(period);
		  if(M.cmps(period,"12")>0){
		    period = "01";
		    year = M.inc(year);
		  }
		  return year+period;
		}

}
