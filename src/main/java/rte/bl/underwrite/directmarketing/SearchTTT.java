/*
 * Computes premium totals for direct-marketing policies, grouped by plan code, sales channel and
 * month. startsearch does the work: for one yyyyMM month it reads application rows and joins each
 * with its master and ordinary records. It then buckets receipt premiums by calendar month,
 * appends one 19-column row per policy to vec, and leaves [vec, sum] in info, where sum holds
 * twelve monthly totals plus a grand total at index 12. execute adds index 12 over three months
 * and the given plan codes, and the two getPremium methods run startsearch across the twelve
 * months of a year. Fields such as vec, policy, count, premium, temp and sort are shared by every
 * call.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchTTT implements TaskUsr {
	/**
	 * Holds the output of the latest startsearch: element 0 is the row vector and element 1 is the
	 * 13-entry sum array.
	 */
	Vector info = new Vector();
	String finishDate;
	String premium = "";
	UserInfo user = UserInfo.getInstance();
	PolicyData policyData = new PolicyData();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();

	/**
	 * Expects an Object[] holding the start month yyyyMM at index 0, a String[] of plan codes at
	 * 1, the channel code at 2 and the cutoff date at 4; index 3 is not read. Returns the premium
	 * with code 0, -1 when obj is not an array, and -2 with the exception message on any failure,
	 * such as a bad cast or a short array.
	 */
	public Result execute(UserInfo user, Object obj) {
		try {
			this.user = user;
			job = 0;
			System.out.println(" =========== SearchTTT ================== ");
			if (!(obj instanceof Object[])) {
				return new Result(M.stou("Parameter must be Object Array "), -1);
			}
			Object[] parameter = (Object[]) obj;
			finishDate = (String) parameter[4];
			System.out.println(" ---------- >> finishDate = " + finishDate);
			String[] planCode = (String[]) parameter[1];
			displayArray(planCode);
			String smonth = (String) parameter[0];
			System.out.println(" ---------- >> smonth = " + smonth);
			String channelCode = (String) parameter[2];
			System.out.println(" ---------- >> channelCode  = " + channelCode);
			// Each of the three passes sends count as the round, so later passes admit fewer
			// payment periods: round 0 allows periods up to "04" and round 2 up to "02".
			int count = 0;
			while (count < 3) {
				for (int i = 0; i < planCode.length; i++) {
					// A fresh info for each search keeps elementAt(1) pointing at this search's
					// sum array.
					info = new Vector();
					startsearch(smonth, planCode[i], channelCode, "0", M.itoc(count));
					String[] sum = (String[]) info.elementAt(1);
					System.out.println(" -- sum planCode - " + planCode[i]);
					for (int m = 0; m < sum.length; m++) {
						System.out.println(" sum [" + m + " ] = " + sum[m]);
						// Only index 12, the grand total of the twelve months, is added to
						// premium.
						if (m == 12) {
							System.out.println("=====+++ m = " + m);
							premium = M.addnum(premium, sum[m]);
						}
					}
					System.out.println(" premium = " + premium);
				}
				// M.inc advances smonth before the next pass.
				smonth = M.inc(smonth);
				count = count + 1;
				System.out.println(" ----------- > count = " + count);
				System.out.println(" ----------- > smonth = " + smonth);
			}
			System.out.println(" ----------- > Sum Premium = " + premium);
			System.out.println(" =============== End SearchTTT  =============== ");
		} catch (Exception e) {
			return new Result(e.getMessage(), -2);
		}
		return new Result(premium, 0);
	}

	/**
	 * policy keeps the last policy number written and count the running row number; like vec, both
	 * persist across startsearch calls.
	 */
	Vector vResult = new Vector();
	Vector vec = new Vector();
	String policy = "";
	String count = "0";
	boolean fst = false;
	TempFile temp;
	TempFile sort;

	/**
	 * year "0" matches receipts against the year of yyyymm, and any other value against the
	 * following year; round limits the payment periods counted. finishDate must already be set,
	 * because receipts are compared with it.
	 */
	public void startsearch(String yyyymm, String planCode, String channelCode, String year, String round)
		throws Exception {
		System.out.println("yyyymm = " + yyyymm + "/planCode = " + planCode + "/channelCode = " + channelCode + "/year = " + year);
		System.out.println("In openfile = " + yyyymm + "   " + DateInfo.sysDate().substring(0, 6));
		System.out.println(" === " + yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)));
		// Only months up to the current system month (yyyyMM) are searched; for a later month
		// info gets the row vector and an all-zero sum.
		if (yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)) < 1) {
			loadTemp();
			String yPeriod = "";
			String ckPlan = "";
			String ckPol = "";
			String[] month = new String[12];
			String[] sum = new String[13];
			clearStringArray(month, "0");
			clearStringArray(sum, "0");
			if (year.compareTo("0") == 0) {
				yPeriod = yyyymm.substring(0, 4);
			} else {
				yPeriod = M.addnum(yyyymm.substring(0, 4), "1");
			}
			System.out.println("yPeriod = " + yPeriod);
			String policyNo = "";
			// Applications are selected by the yyMM part of the month, so "202403" becomes "2403".
			XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(yyyymm.substring(2));
			for(boolean st = xtmpDmapp.first(); st; st = xtmpDmapp.next()){
				ckPlan = xtmpDmapp.get("planCode");
				ckPol = xtmpDmapp.get("policyNo");
				String effdate = xtmpDmapp.get("effectiveDate");
				// When a master record exists, its approveDate replaces the application's
				// effectiveDate for every later check and for the row.
				Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user, xtmpDmapp.get("policyNo"));
				if (dmmast != null) {
					effdate = dmmast.get("approveDate");
				}
				// Compares only the month digits; the full yyyyMM comparison below sets fst.
				if (effdate.substring(4, 6).equals(yyyymm.substring(4))) {
					Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, xtmpDmapp.get("policyNo"));
					if ((ordmast != null) && (dmmast != null) && (!temp.equal(xtmpDmapp.get("policyNo")))) {
						if (!effdate.substring(0, 6).equals(yyyymm)) {
							fst = false;
							System.out.println("POLICY >>>>>>>> " + ordmast.get("policyNo"));
						} else {
							fst = true;
						}
						// Rows with another plan, another channel or an effective date outside
						// yyyymm are skipped.
						if ((xtmpDmapp.get("planCode").equals(planCode))
							&& (dmmast.get("channelCode").equals(channelCode))
							&& fst) {
							try {
								vResult = SearchReceipt.searchReceipt("O", xtmpDmapp.get("policyNo"), "999");
								for (int i = 0; i < vResult.size(); i++) {
									System.out.println(" i = " + i);
									String[] data = (String[]) vResult.elementAt(i);
									// A policy whose status is "#" with a status date before
									// finishDate gets the receipt's month set to "0" instead of
									// having the premium added.
									if ((ordmast.get("policyStatus1").equals("#"))
										&& (ordmast.get("policyStatusDate1").compareTo(finishDate) < 0)) {
										month[M.ctoi(data[1].substring(4, 6)) - 1] = "0";
									} else
										if (ckPlanPA(ckPlan) && (year.compareTo("1") == 0)) {
											if (data[1].substring(0, 4).equals(yPeriod) && data[0].substring(0, 2).equals("01")) {
												sort.newRecord();
												sort.set("payDate", data[1]);
												sort.set("payPeriod", data[0]);
												sort.set("premium", data[4]);
												sort.add();
											}
										} else {
											System.out.println(" @@@ round = " + round);
											// Example: round "1" gives "0" + 3 = "03", so a
											// receipt with period "0212" counts and "0401" does
											// not. The payDate "20240315" then lands in month[2].
											String period = "0" + M.subnum("4", round);
											if (data[0].substring(0, 2).compareTo(period) <= 0) {
												if (data[1].compareTo(finishDate) <= 0) {
													month[M.ctoi(data[1].substring(4, 6)) - 1] =
														M.addnum(
															month[M.ctoi(data[1].substring(4, 6)) - 1],
															data[4]);
												}
											}
										}
								}
								// Walks the staged receipts and stops at the first one whose
								// period is "0101", adding only the receipts before it.
								if (ckPlanPA(ckPlan) && (year.compareTo("1") == 0)) {
									for (boolean ss = sort.first(); ss && !sort.get("payPeriod").equals("0101");
										ss = sort.next()) {
										month[M.ctoi(sort.get("payDate").substring(4, 6)) - 1] =
											M.addnum(
												month[M.ctoi(sort.get("payDate").substring(4, 6)) - 1],
												sort.get("premium"));
									}
								}
								// Emptying sort keeps staged receipts from carrying over into the
								// next policy.
								sort.removeAllData();
								// A policy number equal to the previous one is skipped, so
								// consecutive duplicate rows are written once; month is
								// cleared after every policy.
								if (!policy.equals(xtmpDmapp.get("policyNo"))) {
									// Row layout: 0 row number, 1 effective date, 2 policy, 3-4
									// names, 5-16 January to December, 17 row total, 18 status.
									String[] ar = new String[19];
									ar[0] = M.addnum(count, "1");
									count = ar[0];
									ar[1] = effdate;
									ar[2] = xtmpDmapp.get("policyNo");
									ar[3] = xtmpDmapp.get("firstName");
									ar[4] = xtmpDmapp.get("lastName");
									ar[5] = month[0];
									sum[0] = M.addnum(month[0], sum[0]);
									ar[6] = month[1];
									sum[1] = M.addnum(month[1], sum[1]);
									ar[7] = month[2];
									sum[2] = M.addnum(month[2], sum[2]);
									ar[8] = month[3];
									sum[3] = M.addnum(month[3], sum[3]);
									ar[9] = month[4];
									sum[4] = M.addnum(month[4], sum[4]);
									ar[10] = month[5];
									sum[5] = M.addnum(month[5], sum[5]);
									ar[11] = month[6];
									sum[6] = M.addnum(month[6], sum[6]);
									ar[12] = month[7];
									sum[7] = M.addnum(month[7], sum[7]);
									ar[13] = month[8];
									sum[8] = M.addnum(month[8], sum[8]);
									ar[14] = month[9];
									sum[9] = M.addnum(month[9], sum[9]);
									ar[15] = month[10];
									sum[10] = M.addnum(month[10], sum[10]);
									ar[16] = month[11];
									sum[11] = M.addnum(month[11], sum[11]);
									// The row total converts each month with M.ctoi and adds the
									// results as ints, unlike the M.addnum sums used for the
									// columns.
									ar[17] =
										M.itoc(
											M.ctoi(month[0])
												+ M.ctoi(month[1])
												+ M.ctoi(month[2])
												+ M.ctoi(month[3])
												+ M.ctoi(month[4])
												+ M.ctoi(month[5])
												+ M.ctoi(month[6])
												+ M.ctoi(month[7])
												+ M.ctoi(month[8])
												+ M.ctoi(month[9])
												+ M.ctoi(month[10])
												+ M.ctoi(month[11]));
									sum[12] = M.addnum(ar[17], sum[12]);

									// Status "I" shows blank, and any other status shows with two
									// leading spaces.
									if (!ordmast.get("policyStatus1").equals("I")) {
										ar[18] = "  " + ordmast.get("policyStatus1");
									} else {
										ar[18] = "";
									}
									MUMU(ar);
									policy = xtmpDmapp.get("policyNo");
								}
								clearStringArray(month, "0");
							} catch (Exception e) {
								System.out.println(e.getMessage());
							}
						}
					}
				}

			}
			// vec is the shared row vector, so rows from earlier calls remain in it.
			info.addElement(vec);
			info.addElement(sum);
		} else {
			// Future months still push two elements, so callers can always read elementAt(1).
			String[] sum = new String[13];
			clearStringArray(sum, "0");
			info.addElement(vec);
			info.addElement(sum);
		}
	}

	public void displayArray(String[] arr) throws Exception {
		for (int i = 0; i < arr.length; i++) {
			System.out.println("a [" + i + "] = " + arr[i]);
		}

	}

	/**
	 * Layout of temp: a single policyNo field of width 8, keyed on itself; startsearch only
	 * queries it through equal.
	 */
	String[] field = { "policyNo" };
	String[] key = { "policyNo" };
	int[] len = { 8 };

	/**
	 * Layout of sort: payDate 8, payPeriod 4 and premium 9 characters, keyed on payDate.
	 */
	String[] field1 = { "payDate", "payPeriod", "premium" };
	String[] key1 = { "payDate" };
	int[] len1 = { 8, 4, 9 };

	/**
	 * Replaces both TempFiles, dropping earlier contents; startsearch calls it for every month it
	 * searches.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field, len);
		temp.setNoOfKey(1);
		temp.setKey(0, key);

		sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0, key1);

	}
	int job = 0;
	//------------------------------------------------------------
	// premium policy  basis on month of specific year
	//------------------------------------------------------------
	String[] arrSum = new String[12];
	/**
	 * param holds year yyyy, plan code, channel and the year flag. Returns twelve 13-entry sum
	 * arrays, starting with month 1, searched with round "0".
	 */
	public Vector getPremiumByPlanTypeAllMonth(String[] param) throws Exception {
		job = 1;
		displayArray(param);
		Vector vecMonth = new Vector();
		String[] sumMonth;
		clearStringArray(arrSum, "0");
		for (int i = 1; i < 13; i++) {
			if(i == 1)loadTemp();
			startsearch(param[0] + M.itoc(i, 2), param[1], param[2], param[3], "0");
			sumMonth = new String[13];
			System.out.println("--------------------------------loop >stup2" + i);
			sumMonth = (String[]) info.elementAt(1);
			System.out.println("--------------------------------loop >stup3" + i);
			vecMonth.addElement(sumMonth);
			System.out.println("--------------------------------loop >stup4" + i);
			// startsearch appends to info, so without this clear elementAt(1) would keep returning
			// month 1's sum.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5" + i);
			System.out.println("---------------> loop for in getPremium " + i);
			
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = " + vecMonth.size());
		return vecMonth;
	}

	/**
	 * Adds month element by element into arrSum; month may have at most 12 entries.
	 */
	private void addToJob(String[] month) throws Exception {
		System.out.println(" addToJob ");
		for (int i = 0; i < month.length; i++) {
			System.out.println(" ----- null");
			arrSum[i] = M.addnum(arrSum[i], month[i]);
			System.out.println("arrSum [" + i + "] = " + arrSum[i]);
		}
	}
	//------------------------------------------------------------
	// premium of each plan policy  type basis on effective of specific year 
	//---------------------------------------------------
	String[] arrSumPlan = new String[12];
	/**
	 * Returns a two-element Vector: the totals for each DMUtility.taxPlan code, then for each
	 * DMUtility.paPlan code. Each total is a 13-entry array summed over the twelve months of
	 * param[0], with channel param[2], year flag param[3] and round "".
	 */
	public Vector getPremiumByEffectiveDateAllPlanType(String[] param) throws Exception {
		new DMUtility();
		int i;
		Vector data = new Vector();
		System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(param);
		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");

		Vector vecTAX = new Vector();
		String[] sumPlan;
		String[] sumTotalPlan;
		clearStringArray(arrSumPlan, "0");
		String[] planCodeTAX = DMUtility.taxPlan;
		String[] planCodePA = DMUtility.paPlan;
		boolean flag = true;

		for (int col = 0; col < planCodeTAX.length; col++) {
			sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan, "0");
			for (i = 1; i < 13; i++) {
				System.out.println("yyyy + concatinate = " + param[0] + M.itoc(i,2));
				if(i == 1 && flag){
					loadTemp();
					flag = false;
				}
				startsearch(param[0] + M.itoc(i, 2), planCodeTAX[col].trim(), param[2],param[3], "");
				sumPlan = new String[13]; //เก็บ SUM plan
				sumPlan = (String[]) info.elementAt(1);
				System.out.println("-----------ARAIVA----> loop 1 " + i);
				
				sumTotalPlan = addArray(sumTotalPlan, sumPlan);

				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println("---------------> loop for in getPremium " + i);
			}
			vecTAX.addElement(sumTotalPlan);
		}

		data.addElement(vecTAX);
		System.out.println("================================= SEARCH TAX PLAN ===============================");
		Vector vecPA = new Vector();
		for (int col = 0; col < planCodePA.length; col++) {
			sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan, "0");
			for (i = 1; i < 13; i++) {
				System.out.println("yyyy + concatinate = " + param[0] + M.itoc(i,2));
				startsearch(param[0] + M.itoc(i, 2), planCodePA[col].trim(),
                                            param[2],param[3], "");
				sumPlan = new String[13]; //เก็บ SUM plan
				sumPlan = (String[]) info.elementAt(1);
				System.out.println("---------------> loop 1 month = " + i);
				
				sumTotalPlan = addArray(sumTotalPlan, sumPlan);

				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println("---------------> loop for in getPremium " + i);
			}
			vecPA.addElement(sumTotalPlan);
		}

		data.addElement(vecPA);
		System.out.println("================================= SEARCH PA PLAN ===============================");

		return data;
	}

	/**
	 * Builds a new array of sArray's length from element-wise M.addnum; dArray must be at least as
	 * long, and neither input is changed.
	 */
	private String[] addArray(String[] sArray, String[] dArray) throws Exception {
		String[] result = new String[sArray.length];
		for (int i = 0; i < sArray.length; i++) {
			result[i] = M.addnum(sArray[i], dArray[i]);
		}
		System.out.println("result = " + result.length);
		return result;
	}

	/**
	 * Adds month element by element into arrSumPlan, which has 12 entries.
	 */
	private void addToArrayPlan(String[] month) throws Exception {
		System.out.println(" addToArrayPlan ");
		for (int i = 0; i < month.length; i++) {
			arrSumPlan[i] = M.addnum(arrSumPlan[i], month[i]);
			System.out.println("arrSumPlan [" + i + "] = " + arrSumPlan[i]);
		}
	}

	/**
	 * Returns true only for the codes DB, DC, DE and DF, compared without trimming.
	 */
	public boolean ckPlanPA(String plan) { //function check Plantype
		if (plan.equals("DB") || plan.equals("DC") || plan.equals("DE") || plan.equals("DF")) {
			return true;
		}
		return false;
	}

	/**
	 * Overwrites every element in place with value.
	 */
	public void clearStringArray(String[] s, String value) {
		int first = s.length;
		for (int i = 0; i < first; i++) {
			s[i] = value;
		}
	}

	/**
	 * Appends one policy row to the shared vec that startsearch places in info.
	 */
	public void MUMU(String[] ar) {
		vec.addElement(ar);
	}
}
