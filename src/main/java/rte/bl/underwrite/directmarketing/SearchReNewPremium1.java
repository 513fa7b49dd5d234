/*
 * Builds a premium report for applications whose effective month matches a requested month,
 * filtered by plan code and channel code: one row of monthly receipt totals per policy, plus a
 * 13-entry array of column totals. execute and the two batch methods all drive startsearch.
 * startsearch reads the dmapplication table named by the yymm field, matches each application to
 * its dmmaster row and master record, gathers receipts through SearchReceipt, and appends rows to
 * vec and totals to info. vec, count and policy are instance fields that no call resets, so rows
 * and numbering keep growing across startsearch calls. loadTemp must run before startsearch, and
 * yymm must be set by execute or openfile to choose the table.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.mstperson.NameRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchReNewPremium1 implements TaskUsr {
	/**
	 * Result payload. Each startsearch call appends vec and then its own sum array, so after one
	 * call on an empty vector, index 0 is the row list and index 1 the totals.
	 */
	Vector info = new Vector();
	private UserInfo user;
	int job = 0;
	/**
	 * Four-character table suffix read by startsearch. execute and openfile overwrite it, and
	 * openfile leaves it unchanged for months after the current system month.
	 */
	private String yymm = "0000";

	private PolicyData policyData = new PolicyData();

	/**
	 * Parameters are, in order, yyyyMM, plan code, channel code and year. A non-String[] argument
	 * returns code -1, and any exception returns its message with -2. Otherwise info is returned
	 * with 0, holding a vec and sum pair for each month whose table exists in cunderwrite.
	 */
	public Result execute(UserInfo user, Object Obj) {

		try {
			if (!(Obj instanceof String[])) {
				return new Result(M.stou("Parameter must be Vector"), -1);
			}
			System.out.println(" ================== SearchReNewPremium  ==================== ");
			this.user = user;
			String[] parameter = (String[]) Obj;
			String yyyymm = parameter[0];
			// search the month before, the month itself and the month after
			loadTemp();
			for (int i = -1; i <= 1; i++) {
				// Characters 2 to 5 of the nextMonth result become both the table suffix checked
				// here and this.yymm.
				String yymm = DateInfo.nextMonth(yyyymm, i).substring(2, 6);
				System.out.println(new StringBuilder().append("YYMM : ").append(yymm).toString());
				if (DBFactory.isExist(new StringBuilder().append("dmapplication").append(yymm).toString(), "cunderwrite")) {
					System.out.println(new StringBuilder().append("OK YYMM : ").append(yymm).toString());
					this.yymm = yymm;
					// startsearch receives parameter[0] unchanged, not the shifted month. So
					// whichever table is read, only applications whose effective month equals the
					// requested month pass its filters.
					startsearch(parameter[0], parameter[1], parameter[2], parameter[3]);
				}
			}
		} catch (Exception e) {
			return new Result(e.getMessage(), -2);
		}
		return new Result(info, 0);
	}

	/**
	 * Runs execute once with a fixed parameter set in the order month, plan code, channel code,
	 * year.
	 */
	public static void main(String[] args) throws Exception {
		String[] s = { "256010", "DP4", "919", "2560" };
		new SearchReNewPremium1().execute(UserInfo.getInstance(), s);
	}

	/**
	 * Receipt rows from SearchReceipt, each a String[] read as pay period at 0, pay date at 1 and
	 * premium at 4.
	 */
	Vector vResult = new Vector();
	Vector vec = new Vector();
	/**
	 * Policy number of the last emitted row, compared before emitting, so the same policy is not
	 * written twice in a row.
	 */
	String policy = "";
	/**
	 * Running row number kept as a numeric string and advanced with M.addnum; it is never reset,
	 * so numbering continues across months.
	 */
	String count = "0";
	/**
	 * True only when the effective date's yyyyMM equals the requested yyyyMM exactly, year
	 * included.
	 */
	boolean fst = false;

	String premiumYear = "000000000";
	@SuppressWarnings("unused")
	public void startsearch(String yyyymm, String planCode, String channelCode, String year) throws Exception {
		System.out.println(new StringBuilder().append("yyyymm = ").append(yyyymm).append("/planCode = ")
				.append(planCode).append("/channelCode = ").append(channelCode).append("/year = ").append(year)
				.toString());
		String yPeriod = year;
		String ckPlan = "";
		String[] month = new String[12];
		String[] sum = new String[13];

		// ///////////////////////////////////////////////
		// clear string in array
		// ///////////////////////////////////////////////
		clearStringArray(month, "0");
		clearStringArray(sum, "0");
		System.out.println(new StringBuilder().append("payPeriod = ").append(yPeriod).toString());
		String policyNo = "";
		// select from dmapplicationYYMM by yyyymm

		XTempList data = new SelectDmapplicationYYMMCunderwrite().selectAllByPolicyNo(yymm);

		for (boolean st = data.first(); st; st = data.next()) {
			Record mast = null;
			ckPlan = data.get("planCode");

			// Applications with no dmmaster row are passed over without any log line.
			XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(data.get("policyNo"));
			if (dmmast.first()) {
				Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, data.get("policyNo"));
				Record indmast = policyData.getIndmastRecordByPolicyNo(user, data.get("policyNo"));
				// The getOrdmastRecordByPolicyNo result takes precedence; when both lookups return
				// null the application is skipped.
				if (ordmast != null) {
					mast = ordmast.copy();
				} else if (indmast != null) {
					mast = indmast.copy();
				} else {
					continue;
				}
				String effdate = mast.get("effectiveDate");
				System.out.println(new StringBuilder().append("effDate : ").append(effdate.substring(4, 6))
						.append(" yyyymm : ").append(yyyymm.substring(4)).toString());
				// Compares only the month, characters 4 and 5 of effectiveDate. For example,
				// effdate 25591015 with yyyymm 256010 passes here, but fst below is false because
				// 255910 differs from 256010, so no row is written.
				if (effdate.substring(4, 6).equals(yyyymm.substring(4))) {

					dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(data.get("policyNo"));
					// Keying on policyNo lets equal() look the current policy up in the fresh
					// dmmaster result.
					dmmast.addKey(new String[] { "policyNo" });

					if (dmmast.equal(data.get("policyNo")) && !temp.equal(data.get("policyNo"))) {
						System.out.println(new StringBuilder().append(" -----------------------------------------> policyNo 3 = ")
								.append(data.get("policyNo")).toString());
						// First-year premium is life plus rider premium, fitted to 9 characters.
						// For example, 1000 plus 200 gives 1200. Plans DB and DC, or a mode
						// starting with '0', multiply it by 12 to get 14400. Plan DN with a mode
						// starting with '1' gives 14400 times 0.95, which is 13680. Any other case
						// multiplies by the mode value itself.
						String fyPM = M.setlen(M.addnum(data.get("lifePremium"), data.get("riderPremium")), 9);
						String totalFYPM = M.multiply(fyPM, data.get("mode"), 0);
						if (data.get("mode").charAt(0) == '0' || M.cmps(data.get("planCode").trim(), "DB") == 0 || M.cmps(data.get("planCode").trim(), "DC") == 0) {
							totalFYPM = M.multiply(fyPM, "12", 0);
						} else if ((data.get("mode").charAt(0) == '1') && M.cmps(data.get("planCode").trim(), "DN") == 0) {
							totalFYPM = M.multiply(fyPM, "12", 0);
							totalFYPM = M.multiply(totalFYPM, "0.95", 0);
						} else {
							totalFYPM = M.multiply(fyPM, data.get("mode"), 0);
						}
						totalFYPM = M.setlen(totalFYPM, 9);
						if (!effdate.substring(0, 6).equals(yyyymm)) {
							fst = false;
							System.out.println(new StringBuilder().append("POLICY >>>>>>>> ").append(mast.get("policyNo")).toString());
						} else {
							fst = true;
						}
						System.out.println(new StringBuilder().append(" -----------------------------------------> policyNo  6*= ")
								.append(data.get("policyNo")).toString());
						// planCode is compared untrimmed against the parameter here, while the DB,
						// DC and DN checks above trim it.
						if (data.get("planCode").equals(planCode) && // planCode from
																		// parameter
																		// input
								dmmast.get("channelCode").equals(channelCode)) // channelCode from
																				// parameter
																				// input
						{
							System.out.println(new StringBuilder().append("fst : ").append(fst).toString());
							if (fst) {
								try {
									clearStringArray(month, "0");
									// receipt file (call searchReceipt by
									// PolicyNO)
									policyNo = data.get("policyNo");
									// A '2' at index 1 of the policy number selects receipt type
									// "I"; anything else selects "O".
									if (data.get("policyNo").charAt(1) == '2') {
										vResult = SearchReceipt.searchReceipt("I", data.get("policyNo"), "999");
									} else {
										vResult = SearchReceipt.searchReceipt("O", data.get("policyNo"), "999");
									}
									System.out.println(" ======================================================= ");
									System.out.println(new StringBuilder().append(" ++++ policyNo = ").append(policyNo)
											.append(" result ").append(vResult.size()).toString());
									for (int i = 0; i < vResult.size(); i++) {
										System.out.println(new StringBuilder().append(" i = ").append(i).toString());
										String[] dat = (String[]) vResult.elementAt(i);
										// month was cleared just before this loop, so a policy
										// whose policyStatus1 is "#" ends with every month at "0".
										if (mast.get("policyStatus1").equals("#"))
											month[M.ctoi(dat[1].substring(4, 6)) - 1] = "0";
										else {
											System.out.println(new StringBuilder().append(" !!!!!!!! mast policyNo = ").append(mast.get("policyNo"))
																				  .append(" effective DATE = ").append(mast.get("effectiveDate"))
																				  .append(mast.get("planCode")).toString());
											System.out.println(new StringBuilder().append(" !!!!!!!! payPeriod = ").append(dat[0]).toString());
											System.out.println(new StringBuilder().append(" !!!!!!!! payDate = ").append(dat[1]).toString());
											System.out.println(new StringBuilder().append(" !!!!!!!! rpNo = ").append(dat[1]).toString());
											System.out.println(new StringBuilder().append(" !!!!!!!! premium = ").append(dat[4]).toString());
											if (mast.get("policyNo").charAt(1) == '2') {

												// For these policies a receipt counts only when the
												// year part of calyymmdd, from the effective date to
												// the pay date, compares as "01" or more. The year
												// parameter is not used in this branch.
												String years = DateInfo.calyymmdd(mast.get("effectiveDate"), dat[1]);
												if (M.cmps(years.substring(0, 2), "01") >= 0) {

													System.out.println(new StringBuilder().append(" condition ind:")
																						  .append(dat[1].substring(0, 4).equals(yPeriod)).toString());
													month[M.ctoi(dat[1].substring(4, 6)) - 1] = M.addnum(
															month[M.ctoi(dat[1].substring(4, 6)) - 1], dat[4]);
													System.out.println(new StringBuilder().append("policy = ").append(policyNo)
																						  .append(" payperiod = ")
																						  .append(dat[0]).append("  premium = ")
																						  .append(dat[4]).toString());
												}
											} else {
												System.out.println(new StringBuilder().append("year : ").append(dat[1].substring(0, 4))
																					  .append(" check year : ").append(yPeriod)
																					  .toString());
												// Other policies count a receipt only if it was paid
												// in the year given as parameter and its pay period
												// does not start with "01".
												if (dat[1].substring(0, 4).equals(yPeriod) && !dat[0].substring(0, 2).equals("01")) {
													System.out.println(new StringBuilder().append(" condition 2")
																						  .append(dat[1].substring(0, 4).equals(yPeriod)).append("-")
																						  .append(dat[0].substring(0, 2).equals("01")).toString());
													month[M.ctoi(dat[1].substring(4, 6)) - 1] = M.addnum(
															month[M.ctoi(dat[1].substring(4, 6)) - 1], dat[4]);
													System.out.println(new StringBuilder().append("policy = ").append(policyNo)
																						  .append(" payperiod = ")
																						  .append(dat[0]).append("  premium = ")
																						  .append(dat[4]).toString());
												}
											}
										}
										System.out.println(" ======================================================= ");
									}

									// Applies only to PA plans when year is exactly "1". It adds
									// sort entries into their pay month until it reaches pay
									// period 0101.
									if (ckPlanPA(ckPlan) && year.compareTo("1") == 0) {
										for (boolean ss = sort.first(); ss; ss = sort.next()) {
											if (sort.get("payPeriod").equals("0101"))
												break;
											month[M.ctoi(sort.get("payDate").substring(4, 6)) - 1] = M.addnum(
													month[M.ctoi(sort.get("payDate").substring(4, 6)) - 1],
													sort.get("premium"));
										}
									}
									// monthly mode: 5% off the premium of the effective month
									if (data.get("policyNo").charAt(1) == '2' && data.get("mode").charAt(0) == '1') {
										// The index comes from the application's effective date,
										// not the master's. For example, month 03 becomes index 2.
										int mm = M.ctoi(data.get("effectiveDate").substring(4, 6));
										mm--;
										month[mm] = M.multiply(month[mm], "0.95", 0);
									}
									System.out.println("NNNNNNNNNNNNNn");
									// sort is emptied after every policy so its entries are not
									// added into the next policy's months.
									sort.removeAllData();
									System.out.println(new StringBuilder().append("---------------------------------> policyNo = ").append(policy).append(" data-policyNo = ").append(data.get("policyNo")).toString());
									if (!policy.equals(data.get("policyNo"))) {
										String firstName = "";
										String lastName = "";
										Record name = NameRecord.getRecord(policyData.getNameByNameID(user,
												mast.get("nameID")));
										if (name != null) {
											firstName = name.get("firstName").trim();
											lastName = name.get("lastName").trim();
										}
										// Row layout: 0 row number, 1 effective date, 2 policy, 3
										// and 4 names, 5 mode, 6 first-year premium, 7 to 18 the
										// twelve months, 19 yearly total, 20 status.
										String[] ar = new String[21];
										ar[0] = M.addnum(count, "1");
										count = ar[0];
										ar[1] = effdate;
										ar[2] = data.get("policyNo");
										ar[3] = firstName;
										ar[4] = lastName;
										ar[5] = data.get("mode");
										ar[6] = totalFYPM;
										ar[7] = month[0];
										sum[0] = M.addnum(month[0], sum[0]);
										ar[8] = month[1];
										sum[1] = M.addnum(month[1], sum[1]);
										ar[9] = month[2];
										sum[2] = M.addnum(month[2], sum[2]);
										ar[10] = month[3];
										sum[3] = M.addnum(month[3], sum[3]);
										ar[11] = month[4];
										sum[4] = M.addnum(month[4], sum[4]);
										ar[12] = month[5];
										sum[5] = M.addnum(month[5], sum[5]);
										ar[13] = month[6];
										sum[6] = M.addnum(month[6], sum[6]);
										ar[14] = month[7];
										sum[7] = M.addnum(month[7], sum[7]);
										ar[15] = month[8];
										sum[8] = M.addnum(month[8], sum[8]);
										ar[16] = month[9];
										sum[9] = M.addnum(month[9], sum[9]);
										ar[17] = month[10];
										sum[10] = M.addnum(month[10], sum[10]);
										ar[18] = month[11];
										sum[11] = M.addnum(month[11], sum[11]);
										// The yearly total is built by integer conversion of each
										// month through M.ctoi rather than with M.addnum, which
										// adds the months into sum.
										ar[19] = M.itoc(M.ctoi(month[0]) + M.ctoi(month[1]) + M.ctoi(month[2])
												+ M.ctoi(month[3]) + M.ctoi(month[4]) + M.ctoi(month[5])
												+ M.ctoi(month[6]) + M.ctoi(month[7]) + M.ctoi(month[8])
												+ M.ctoi(month[9]) + M.ctoi(month[10]) + M.ctoi(month[11]));
										sum[12] = M.addnum(ar[19], sum[12]);
										// The status column is empty for status "I"; otherwise it
										// is the status prefixed by two spaces.
										if (!mast.get("policyStatus1").equals("I")) {
											ar[20] = new StringBuilder().append("  ").append(mast.get("policyStatus1")).toString();
										} else {
											ar[20] = "";
										}
										MUMU(ar);
										policy = data.get("policyNo");

										// month is reset after a row is emitted, and again before
										// each policy's receipts are gathered.
										clearStringArray(month, "0");
									}
								} catch (Exception e) {
									// A failure for one policy only logs its message. That policy
									// gets no row, and the loop moves on to the next application.
									System.out.println(e.getMessage());
								}
							}
						} // Matching Plan code,Channel
					}
					else {
						System.out.println(new StringBuilder().append("NO DATA    ").append(data.get("policyNo")).append("    ").toString());
					}
				}
				else {

					System.out.println(new StringBuilder().append("DATE ERROR    ").append(data.get("policyNo")).append("    ").toString());
				}

			}
		}
		// The same vec object is added on every call, so every entry of info taken from it shows
		// all rows gathered so far.
		info.addElement(vec);
		print(sum);
		info.addElement(sum);
		System.out.println("------------------------------------------------------------------------------------");
	}

	/**
	 * Writes each total twice back to back, then a bar, so 150 prints as 150150|.
	 */
	private void print(String[] sum) throws Exception {
		String s;
		for (String result2 : sum) {
			s = result2;
			s = new StringBuilder().append(s).append(s).append("|").toString();
			System.out.print(s);
		}
	}
	public void displayArray(String[] a) throws Exception {
		for (int i = 0; i < a.length; i++)
			System.out.println(new StringBuilder().append("a [").append(i).append("] = ").append(a[i]).toString());
	}

	TempFile temp;
	TempFile sort;
	String[] field = { "policyNo" };
	String[] key = { "policyNo" };
	int[] len = { 8 };

	String[] field1 = { "payDate", "payPeriod", "premium" };
	String[] key1 = { "payDate" };
	int[] len1 = { 8, 4, 9 };

	/**
	 * Recreates both files, dropping any previous content. temp has one 8-character policyNo field
	 * used as its key. sort holds payDate, payPeriod and premium at lengths 8, 4 and 9, keyed on
	 * payDate.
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

	public void openfile(String yyyymm) throws Exception {
		System.out.println(new StringBuilder().append("In openfile = ").append(yyyymm).append("   ").append(DateInfo.sysDate().substring(0,
				6)).toString());
		System.out.println(new StringBuilder().append(" === ").append(yyyymm.compareTo(DateInfo.sysDate().substring(0, 6))).toString());
		// compareTo below 1 means the month is at or before the system month. For example, 256003
		// against a system month of 256005 sets yymm to 6003; a later month keeps the previous
		// table.
		if (yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)) < 1) {
			yymm = yyyymm.substring(2);
			return;
		}
	}

	String[] arrSum = new String[12];

	/**
	 * Runs startsearch for months 01 to 12 of param[0] and collects each month's sum array, giving
	 * 12 arrays of 13 totals. loadTemp runs only in the first month, so temp and sort carry over
	 * for the rest of the year.
	 */
	public Vector getPremiumByPlanTypeAllMonth(String[] param) throws Exception {
		job = 1;
		System.out.println(" --- > Parameter Input ----- getPremiumByPlanTypeAllMonth === > ");
		displayArray(param);

		System.out.println("Begin getPremiumByPlanTypeAllMonth === > ");
		Vector vecMonth = new Vector();

		clearStringArray(arrSum, "0");
		for (int i = 1; i < 13; i++) {
			System.out.println(new StringBuilder().append("yyyy + concatinate = ").append(param[0]).append(M.itoc(i, 2)).toString());
			openfile(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString());
			System.out.println(" ------ AFter --- ");
			if (i == 1)
				loadTemp();
			System.out.println(" ------ AFter loadTemp ()-- ");
			startsearch(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString(), param[1], param[2], param[3]);
			System.out.println(new StringBuilder().append("-------------------------------loop >stup1").append(i).toString());
			String[] sumMonth = new String[13];
			System.out.println(new StringBuilder().append("--------------------------------loop >stup2").append(i).toString());
			// Index 1 holds the latest sum only because info is emptied after each month, and only
			// if info was empty on entry.
			sumMonth = (String[]) info.elementAt(1);
			System.out.println(new StringBuilder().append("--------------------------------loop >stup3").append(i).toString());
			vecMonth.addElement(sumMonth);
			System.out.println(new StringBuilder().append("--------------------------------loop >stup4").append(i).toString());
			info.removeAllElements();
			System.out.println(new StringBuilder().append("--------------------------------loop >stup5").append(i).toString());
			System.out.println(new StringBuilder().append("---------------> loop for in getPremium ").append(i).toString());
		}
		System.out.println(new StringBuilder().append("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = ").append(vecMonth.size()).toString());

		return vecMonth;

	}

	/**
	 * Adds arrMonth into arrSum element by element; arrMonth must have at most 12 entries, the
	 * size of arrSum.
	 */
	private void addToJob(String[] arrMonth) throws Exception {
		System.out.println(" addToJob ");
		for (int i = 0; i < arrMonth.length; i++) {
			System.out.println(" ----- null");
			arrSum[i] = M.addnum(arrSum[i], arrMonth[i]);
			System.out.println(new StringBuilder().append("arrSum [").append(i).append("] = ").append(arrSum[i]).toString());
		}
	}

	String[] arrSumPlan = new String[12];

	/**
	 * For each plan in DMUtility.taxPlan, then each in DMUtility.paPlan, it adds up the 12 monthly
	 * sum arrays into one 13-entry total. The result has the tax vector at index 0 and the PA
	 * vector at index 1. param[1] is not read; the plan code comes from the lists instead.
	 */
	public Vector getPremiumByEffectiveDateAllPlanType(String[] param) throws Exception {
		DMUtility dmu;
		dmu = new DMUtility();
		Vector data = new Vector();
		System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(param);

		System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
		Vector vecTAX = new Vector();

		clearStringArray(arrSumPlan, "0");
		String[] planCodeTAX = DMUtility.taxPlan;
		String[] planCodePA = DMUtility.paPlan;

		boolean flag = true;

		for (int col = 0; col < planCodeTAX.length; col++) {
			String[] sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan, "0");
			for (int i = 1; i < 13; i++) {
				System.out.println(new StringBuilder().append("yyyy + concatinate = ").append(param[0]).append(M.itoc(i, 2)).toString());
				openfile(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString());
				// flag limits loadTemp to the first month of the first tax plan, so every later
				// plan, PA plans included, reuses those files.
				if (i == 1 && flag) {
					loadTemp();
					flag = false;
				}

				startsearch(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString(), planCodeTAX[col].trim(), param[2], param[3]);
				String[] sumPlan = new String[13];
				sumPlan = (String[]) info.elementAt(1);
				System.out.println(new StringBuilder().append("-----------ARAIVA----> loop 1 ").append(i).toString());
				sumTotalPlan = addArray(sumTotalPlan, sumPlan);
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println(new StringBuilder().append("---------------> loop for in getPremium ").append(i).toString());
			}

			vecTAX.addElement(sumTotalPlan);
		}
		data.addElement(vecTAX);

		System.out.println("================================= SEARCH TAX PLAN ===============================");
		Vector vecPA = new Vector();
		for (int col = 0; col < planCodePA.length; col++) {
			String[] sumTotalPlan = new String[13];
			clearStringArray(sumTotalPlan, "0");
			for (int i = 1; i < 13; i++) {
				System.out.println(new StringBuilder().append("yyyy + concatinate = ").append(param[0]).append(M.itoc(i, 2)).toString());
				openfile(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString());
				startsearch(new StringBuilder().append(param[0]).append(M.itoc(i, 2)).toString(), planCodePA[col].trim(), param[2], param[3]);
				String[] sumPlan = new String[13];
				sumPlan = (String[]) info.elementAt(1);
				System.out.println(new StringBuilder().append("---------------> loop 1 month = ").append(i).toString());
				sumTotalPlan = addArray(sumTotalPlan, sumPlan);
				System.out.println("---------------> loop 2");
				info.removeAllElements();
				System.out.println(new StringBuilder().append("---------------> loop for in getPremium ").append(i).toString());
			}

			vecPA.addElement(sumTotalPlan);
		}
		data.addElement(vecPA);
		System.out.println("================================= SEARCH PA PLAN ===============================");

		return data;

	}

	/**
	 * Element-wise M.addnum over the length of s; sa must be at least as long.
	 */
	private String[] addArray(String[] s, String[] sa) throws Exception {

		String[] result = new String[s.length];
		for (int i = 0; i < s.length; i++) {
			result[i] = M.addnum(s[i], sa[i]);
		}
		System.out.println(new StringBuilder().append("result = ").append(result.length).toString());
		return result;
	}

	/**
	 * Adds arrMonth into arrSumPlan; more than 12 entries would overrun the array.
	 */
	private void addToArrayPlan(String[] arrMonth) throws Exception {
		System.out.println(" addToArrayPlan ");
		for (int i = 0; i < arrMonth.length; i++) {
			arrSumPlan[i] = M.addnum(arrSumPlan[i], arrMonth[i]);
			System.out.println(new StringBuilder().append("arrSumPlan [").append(i).append("] = ").append(arrSumPlan[i]).toString());
		}
	}

	/**
	 * True when s exactly matches a trimmed entry of DMUtility.paPlan. s itself is not trimmed, so
	 * trailing spaces make the match fail.
	 */
	public boolean ckPlanPA(String s) {
		boolean is = false;
		String[] arPA = DMUtility.paPlan;
		for (int i = 0; i < arPA.length; i++) {
			String plan = arPA[i].trim();
			if (plan.compareTo(s) == 0) {
				is = true;
				break;
			}
		}
		return is;
	}

	/**
	 * Overwrites every slot with the given value. The callers pass "0" so that M.addnum and M.ctoi
	 * start from zero.
	 */
	public void clearStringArray(String[] ar, String space) {
		int first = ar.length;
		for (int i = 0; i < first; i++) {
			ar[i] = space;
		}
	}
	/**
	 * Appends one finished report row to vec, the list placed into info.
	 */
	public void MUMU(String[] s){
		vec.addElement(s);
	}
}
