/*
 * Lists direct-marketing policies numbered 90000000 to 99999999, except those starting 91, whose
 * first status has a given prefix and whose status date falls within a range, optionally limited
 * to a plan. For S statuses, each match gets surrender details from the POS surrender
 * transactions. Otherwise it gets close, cover, paid-up and extend-return values from the POS
 * status record. The result holds a Vector of 17-field rows, then the count of plan-matching
 * policies as a string.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.branch.SMFunction;
import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class SearchRenewPolicyStatus extends MrteUsr {

	public boolean paramOK(Object param) {
		if (param instanceof Vector) {
			return true;
		} else {
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		Vector<String> v = new Vector<String>();
		v.add("90000000");
		v.add("25601001");
		v.add("25610930");
		v.add("DN");

		new SearchRenewPolicyStatus().result(v);

	}

	/**
	 * param must be a Vector holding status prefix, start date, end date and planCode at indexes 0
	 * to 3.
	 */
	public Object result(Object param) throws Exception {

		Record pc;

		Vector vdata = new Vector();
		Vector vtemp = new Vector();

		PolicyData policyData = new PolicyData();
		POSData posData = new POSData();

		Vector vfile = (Vector) param;
		String statusPol = (String) vfile.get(0);
		String startDate = (String) vfile.get(1);
		String endDate = (String) vfile.get(2);
		String planCode = (String) vfile.get(3);
		int policyAmt = 0;
		int policyCheck = 0;

		XTempList ms = new SelectDmmasterCunderwrite().selectBetweenPolicyNo("90000000", "99999999");
		System.out.println("SelectDmmaster.searchByPolicyNoBetween(90000000-99999999) >>>> " + ms.recordSize());

		for (boolean x = ms.first(); x; x = ms.next()) {

			// skip policy numbers made only of zeros and those starting with 91
			if (!M.itis(ms.get("policyNo"), '0') && !ms.get("policyNo").startsWith("91")) {
				policyCheck++;
				System.out.println("policyNo : " + ms.get("policyNo"));

				if (ms.get("policyNo").startsWith("92")) {
					pc = policyData.getIndmastRecordByPolicyNo(user, ms.get("policyNo"));
				} else {
					pc = policyData.getOrdmastRecordByPolicyNo(user, ms.get("policyNo"));
				}

				if (pc != null) {
					System.out.println("policyNo : " + pc.get("policyNo"));
					System.out.println("planCode1 : " + pc.get("planCode"));
					// Unlike the claim report, a planCode other than 0000 matches as a prefix of
					// the policy's plan code. policyAmt counts every plan match, even those later
					// dropped by date or status.
					if (planCode.trim().compareTo("0000") == 0 || pc.get("planCode").startsWith(planCode.trim())) {
						policyAmt++;
						System.out.println("planCode2 : " + pc.get("planCode"));

						System.out.println("date1 : " + pc.get("policyStatusDate1"));

						// Both bounds are inclusive and compared as strings, so all dates must
						// share one fixed-width format such as yyyymmdd.
						if (startDate.compareTo(pc.get("policyStatusDate1")) <= 0 && endDate.compareTo(pc.get("policyStatusDate1")) >= 0) {
							System.out.println("date2 : " + pc.get("policyStatusDate1"));

							// The defaults below stand for any detail the lookups do not supply.
							if (pc.get("policyStatus1").startsWith(statusPol))
							{
								String surType = "";
								String suryymm = "00000";
								String surAmount = "0";
								String closeDate = "00000000";
								String coverDate = "00000000";
								String paidUp = "0";
								String extendReturn = "0";

								String firstYear = SMFunction.getPremiumFlag(pc.get("policyNo"), pc.get("effectiveDate"), pc.get("payPeriod"));

								if (statusPol.charAt(0) == 'S') {

									// surrender transactions are filed on the 15th or the 30th
									String yyyymmdd = "00000000";
									// Surrender transactions are read for the 15th or the 30th of
									// the status month. A status date on day 20 looks up day 30;
									// day 15 or earlier looks up day 15.
									if (pc.get("policyStatusDate1").substring(6, 8).compareTo("15") > 0) {
										yyyymmdd = pc.get("policyStatusDate1").substring(0, 6) + "30";
									} else {
										yyyymmdd = pc.get("policyStatusDate1").substring(0, 6) + "15";
									}
									XTempList sr;
									if (pc.get("policyNo").startsWith("92")) {
										sr = posData.selectsrtraniYYYYMMDDByPolicyno(yyyymmdd, pc.get("policyNo"));
									} else {
										sr = posData.selectsrtranoYYYYMMDDByPolicyno(yyyymmdd, pc.get("policyNo"));
									}

									if (sr.first()) {

										System.out.println("policyDate : " + pc.get("policyStatusDate1") + " yyyymmdd : " + yyyymmdd);
										System.out.println("policy pc : " + pc.get("policyNo") + " policy sr : " + sr.get("policyNo"));

										// Only the first transaction row is checked. If it belongs
										// to another policy, continue drops this policy from the
										// report, while no rows at all keep the zero defaults.
										if (sr.get("policyNo").compareTo(pc.get("policyNo")) == 0) {

											surType = sr.get("surType");
											suryymm = sr.get("suryymm");
											surAmount = sr.get("surAmount");

										} else {
											continue;
										}

									}

								} else {

									// A missing status record also drops the policy. Status U
									// supplies paidUp and E supplies coverDate, while closeDate
									// and extendReturn are taken for any status.
									Record st = posData.getStatusueRecordByPolicyNo(user, pc.get("policyNo"));

									if (st != null) {

										closeDate = st.get("closeDate");

										if (st.get("status").compareTo("U") == 0)
										{

											paidUp = st.get("paidUp");

										} else if (st.get("status").compareTo("E") == 0)
										{

											coverDate = st.get("coverDate");
										}

									} else {
										continue;
									}
									extendReturn = st.get("extendReturn");

									System.out.println("status : " + st.get("status"));

								}

								String cusName = DMUtility.preNameFormat(ms.get("preName")) + " " + ms.get("firstName") + "  " + ms.get("lastName");

								// The last field is the running policyAmt when this row was added,
								// not the final total.
								String[] data = { pc.get("policyStatusDate1"), pc.get("policyNo"), cusName, pc.get("planCode"), pc.get("effectiveDate"), pc.get("sum"),
										pc.get("lifePremium"), pc.get("branch"), surType, suryymm, surAmount, closeDate, coverDate, paidUp, extendReturn, firstYear, M.itoc(policyAmt) };

								vtemp.add(data);
							}

						}
					}
				}

			}

		}

		System.out.println("policyNo Total Master: " + policyCheck);
		vdata.add(vtemp);
		vdata.add(M.itoc(policyAmt));
		return vdata;
	}

}
