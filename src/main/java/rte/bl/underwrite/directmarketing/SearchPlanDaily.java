/*
 * Builds per-plan and per-rider daily totals (count, sum, premium) and writes them into the daily
 * current table. readAllPlan and readAllRider build the row keys, and createTempFile indexes each
 * plan code to its row number in the shared temp field. searchProcess tallies one date from the
 * monthly daily file and from the DM master by approve date, and updateProcess then updates or
 * inserts one table row per result row. result instead re-totals existing daily current rows over
 * a date range. Both result and searchProcess reset temp and riderCheck before counting, and
 * checkRiderPlan reads riderCheck, so it only works after one of them has run.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.TLPlan;

import java.util.Vector;

import layout.bean.cunderwrite.DailycurrentBean;
import layout.bean.cunderwrite.DailycurrentRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailycurrentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchPlanDaily extends MrteUsr {
	/**
	 * Rebuilt by createTempFile on every result or searchProcess call, and read by the counting
	 * loops to turn a plan code into its arrPlan row index.
	 */
	TempFile temp;

	/**
	 * result reads the two strings as start date and end date.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 2);
	}

	/**
	 * Prefixes tested by checkPlan, so a short entry such as "MG" matches any code that begins
	 * with it.
	 */
	String[] planCheck = { "EN02", "EN03", "EN04", "EN05", "EN06", "EN07",
			"EN08", "EN09", "EN10", "EN11", "EN12", "EN13", "EN14", "EN15",
			"GI07", "GI08", "GI09", "GI10", "GI11", "GI12", "GI13", "GE05",
			"GE06", "GE07", "GA06", "GW01", "GT02", "NC01", "ND01", "TE04",
			"TE05", "MG", "MH", "WU", "YA", "YB", "YC", "YD", "YE", "YF" };

	/**
	 * Whitelist that readAllRider consults only for riders whose issue date is before its cutoff;
	 * riders issued later are taken whether listed here or not.
	 */
	String[] rider = { M.stou("คบ2"), M.stou("ฆจ1"), M.stou("ฆจ2"),
			M.stou("ฉพ3"), M.stou("ตสพ"), M.stou("ตสร"), M.stou("ตรพ"),
			M.stou("ตอ1"), M.stou("ตอ2"), M.stou("ตฆ1"), M.stou("ตฆ2"),
			M.stou("วพ3"), M.stou("วพ4"), M.stou("วพ5"), M.stou("วพ6"),
			M.stou("วพ7"), M.stou("วพ8"), M.stou("รพ"), M.stou("สร1"),
			M.stou("อ01"), M.stou("อ02"), M.stou("อ03"), "D01", "D02",
			"D03", "D04", "D05", "D06", "D07", "D08", "S10", "S15", "S20",
			"S25", "S30", "S40", "S50", "S60", "S80", "S1K", "T10", "T15",
			"T20", "T25", "T30", "T40", "T50", "V01", "V02", "V03" };

	/**
	 * Set by readAllRider; its order fixes the order of rider rows in the output and which prefix
	 * wins in the matching loops.
	 */
	String[] riderCheck;

	PolicyData policyData = new PolicyData();

	CunderwriteCenter cunCenter = new CunderwriteCenter();

	SelectDailycurrentCunderwrite selDlyc = new SelectDailycurrentCunderwrite();

	SelectDailyYYYYMMCunderwrite selDaily = new SelectDailyYYYYMMCunderwrite();

	SelectDmmasterCunderwrite selDmmst = new SelectDmmasterCunderwrite();

	@Override
	public Object result(Object obj) throws Exception {

		int all = 0, check = planCheck.length;

		String[] allPlan = readAllPlan();

		riderCheck = readAllRider();

		System.out.println("riderCheck : " + riderCheck.length);

		all = (allPlan == null) ? 0 : allPlan.length;

		// Must run before the date loop, because every plan hit is located through temp.equal.
		createTempFile(allPlan, all);

		Vector vfile = new Vector();

		String[] arDate = (String[]) obj;

		String startDate = arDate[0], endDate = arDate[1];

		String yyyymm = "000000";

		// Each row holds code, count, sum and premium as strings that start at "0" and are folded
		// through M.addnum with each matching value.
		String[][] arrPlan = new String[all][4];

		String[][] arrRider = new String[riderCheck.length][4];

		for (int b = 0; b < riderCheck.length; b++) {
			arrRider[b][0] = riderCheck[b];
			arrRider[b][1] = "0";
			arrRider[b][2] = "0";
			arrRider[b][3] = "0";
		}

		for (int x = 0; x < all; x++) {
			arrPlan[x][0] = allPlan[x];
			arrPlan[x][1] = "0";
			arrPlan[x][2] = "0";
			arrPlan[x][3] = "0";
		}

		// The bound only caps the number of passes; the real stop is the break once the day passes
		// endDate, compared as strings, so both dates must share one fixed-width format.
		for (int i = 0; i < manit.M.ctoi(endDate); i++) {

			String checkDate = DateInfo.nextDay(startDate, i);

			if (checkDate.compareTo(endDate) > 0) {
				break;
			}

			System.out.println("last Date : " + checkDate);

			XTempList xtmpDlyc = selDlyc.selectByTranDate(checkDate);

			for (boolean c = xtmpDlyc.first(); c; c = xtmpDlyc.next()) {

				System.out.println(" >>>>>>>>>>>>>>> eq temp "
						+ xtmpDlyc.get("planCode"));

				// Rider codes are tested first; a code that is not a rider goes to arrPlan only if
				// PlanSpec resolves it and temp holds its trimmed code.
				if (!checkRiderPlan(xtmpDlyc.get("planCode").trim())) {

					TLPlan tlplan = PlanSpec.getPlan(xtmpDlyc.get("planCode"));

					if (tlplan != null) {
						// equal positions temp on the matching key, so the following get("number")
						// reads that record's row index.
						if (temp.equal(xtmpDlyc.get("planCode").trim())) {
							int a = M.ctoi(temp.get("number"));

							arrPlan[a][1] = M.addnum(arrPlan[a][1], xtmpDlyc
									.get("amount"));
							arrPlan[a][2] = M.addnum(arrPlan[a][2], xtmpDlyc
									.get("sum"));
							arrPlan[a][3] = M.addnum(arrPlan[a][3], xtmpDlyc
									.get("premium"));
						}
					}

				} else if (checkRiderPlan(xtmpDlyc.get("planCode"))) {

					System.out.println(" >>>>>>>>>>>>>>> eq temp "
							+ xtmpDlyc.get("planCode"));

					// The first riderCheck prefix that matches takes the row, so a code matching
					// two prefixes is credited only to the earlier one.
					for (int b = 0; b < riderCheck.length; b++) {
						if (xtmpDlyc.get("planCode").startsWith(riderCheck[b])) {
							arrRider[b][1] = M.addnum(arrRider[b][1], xtmpDlyc
									.get("amount"));
							arrRider[b][2] = M.addnum(arrRider[b][2], xtmpDlyc
									.get("sum"));
							arrRider[b][3] = M.addnum(arrRider[b][3], xtmpDlyc
									.get("premium"));

							break;
						}
					}
				}
			}
		}

		// Output is all plan rows followed by all rider rows, each as {code, count, sum, premium};
		// updateProcess reads them by these positions.
		for (int c = 0; c < all; c++) {

			String[] arr = { arrPlan[c][0], arrPlan[c][1], arrPlan[c][2],
					arrPlan[c][3] };

			vfile.add(arr);
		}

		for (int c = 0; c < riderCheck.length; c++) {

			String[] arr = { arrRider[c][0], arrRider[c][1], arrRider[c][2],
					arrRider[c][3] };

			vfile.add(arr);
		}

		return vfile;
	}

	// Temp file keyed by plan code, giving the plan's row index in arrPlan
	public void createTempFile(String[] arr, int all) {

		String[] field = { "planCode", "number" };
		// Both fields are declared four characters wide.
		int[] len = { 4, 4 };

		temp = new TempFile(field, len);
		// A single key on planCode lets equal() look a record up by code.
		temp.setNoOfKey(1);
		temp.setKey(0, new String[] { "planCode" });

		for (int x = 0; x < all; x++) {

			temp.newRecord();

			temp.set("planCode", arr[x].trim());
			temp.set("number", "" + x);

			temp.add();
		}
	}

	/**
	 * Returns true when the trimmed code starts with any riderCheck entry; the loop does not stop
	 * at the first hit.
	 */
	public boolean checkRiderPlan(String rider) {

		boolean ok = false;

		for (int x = 0; x < riderCheck.length; x++)
			if (rider.trim().startsWith(riderCheck[x]))
				ok = true;

		return ok;
	}

	/**
	 * Same prefix test against planCheck, e.g. a code "EN021" gives true through the entry "EN02".
	 */
	public boolean checkPlan(String planCode) {

		boolean ok = false;

		for (int x = 0; x < planCheck.length; x++)
			if (planCode.trim().startsWith(planCheck[x]))
				ok = true;

		return ok;
	}

	/**
	 * For each row, looks up the daily current record for toDate and the trimmed code; an existing
	 * one is updated and a missing one inserted, and zero totals are written too.
	 */
	public void updateProcess(Vector vfile, String toDate) throws Exception {

		for (int x = 0; x < vfile.size(); x++) {

			String[] arr = (String[]) vfile.get(x);

			DailycurrentBean dlycBean = cunCenter.getDailycurrentByPlanCode(
					user, toDate, arr[0].trim());

			if (dlycBean != null) {

				System.out.println(arr[0] + " update");

				// A second bean is built from the existing bean's record, so updateDailycurrent
				// receives both the old bean and the new one.
				DailycurrentBean dlycBean_new = DailycurrentRecord
						.getDailycurrentBean(DailycurrentRecord
								.getRecord(dlycBean));

				dlycBean_new.setAmount(arr[1].trim());
				dlycBean_new.setSum(arr[2].trim());
				dlycBean_new.setPremium(arr[3].trim());
				dlycBean_new.setRemark("");

				cunCenter.updateDailycurrent(user, dlycBean, dlycBean_new);

			} else {

				System.out.println(arr[0] + " insert");

				dlycBean = DailycurrentBean.newInstance();

				dlycBean.setTranDate(toDate);
				dlycBean.setPlanCode(arr[0].trim());
				dlycBean.setAmount(arr[1].trim());
				dlycBean.setSum(arr[2].trim());
				dlycBean.setPremium(arr[3].trim());
				dlycBean.setRemark("");

				cunCenter.insertDailycurrent(user, dlycBean);
			}
		}
	}

	public Vector searchProcess(String toDate) throws Exception {

		int all = 0, check = planCheck.length;

		String[] allPlan = readAllPlan();

		riderCheck = readAllRider();

		all = (allPlan == null) ? 0 : allPlan.length;

		createTempFile(allPlan, all);

		Vector vfile = new Vector();

		// toDate must be at least eight characters: the first six select the monthly file and
		// characters six and seven give the day.
		String yyyymm = toDate.substring(0, 6), day2 = toDate.substring(6,
				8);

		String[][] arrPlan = new String[all][4];

		String[][] arrRider = new String[riderCheck.length][4];

		for (int b = 0; b < riderCheck.length; b++) {
			arrRider[b][0] = riderCheck[b];
			arrRider[b][1] = "0";
			arrRider[b][2] = "0";
			arrRider[b][3] = "0";
		}

		System.out.println(" >>>>>>>>>>>> ");

		for (int x = 0; x < all; x++) {

			System.out.println(" >>>>>>>>>>>>>>> " + allPlan[x]);

			arrPlan[x][0] = allPlan[x];
			arrPlan[x][1] = "0";
			arrPlan[x][2] = "0";
			arrPlan[x][3] = "0";
		}

		System.out.println(" >>>>>>>>>>>> ");

		XTempList xtmpDaily = selDaily.selectByPolicyDate(yyyymm, day2);

		for (boolean x = xtmpDaily.first(); x; x = xtmpDaily.next()) {

			// Only rows whose policyDate equals that day are counted.
			if (day2.compareTo(xtmpDaily.get("policyDate")) == 0) {

				// Riders are counted for every policy on the day except direct-marketing plans,
				// whose riders the approve-date pass below counts.
				XTempList xtmpRider = policyData
						.selectRiderByPolicyNo(xtmpDaily.get("policyNo"));

				for (boolean zz = xtmpRider.first(); zz; zz = xtmpRider.next()) {

					if (!PlanType.isDMPlan(xtmpDaily.get("planCode").trim())
							&& checkRiderPlan(xtmpRider.get("riderType"))) {
						for (int b = 0; b < riderCheck.length; b++) {
							if (xtmpRider.get("riderType").startsWith(
									riderCheck[b])) {
								// Each matching rider row counts as one, with its riderSum and
								// riderPremium added.
								arrRider[b][1] = M.addnum(arrRider[b][1], "1");
								arrRider[b][2] = M.addnum(arrRider[b][2],
										xtmpRider.get("riderSum"));
								arrRider[b][3] = M.addnum(arrRider[b][3],
										xtmpRider.get("riderPremium"));

								break;
							}
						}
					}
				}

				// Non-DM plans are counted here; DM plans are counted only in the approve-date
				// pass below.
				if (!PlanType.isDMPlan(xtmpDaily.get("planCode").trim())) {

					System.out.println(" >>>>>>>>>>>>>>>>> "
							+ xtmpDaily.get("policyDate").trim()
							+ "   policyNo : " + xtmpDaily.get("policyNo"));

					TLPlan tlplan = PlanSpec.getPlan(xtmpDaily.get("planCode")
							.trim());

					Record recMst = null;

					// The master record comes from the industrial or the ordinary master according
					// to the plan type; if none is found, the rest of this daily row is skipped,
					// though its riders were already counted above.
					if (PlanType.isIndustrialPlan(xtmpDaily.get("planCode"))) {

						recMst = policyData.getIndmastRecordByPolicyNo(user,
								xtmpDaily.get("policyNo"));

						if (recMst == null)
							continue;

						System.out.println("planCode : "
								+ recMst.get("planCode") + " policyDate : "
								+ xtmpDaily.get("policyDate"));

					} else {

						recMst = policyData.getOrdmastRecordByPolicyNo(user,
								xtmpDaily.get("policyNo"));

						if (recMst == null)
							continue;

						System.out.println("planCode : "
								+ recMst.get("planCode") + " policyDate : "
								+ xtmpDaily.get("policyDate"));
					}

					// The row is found by the master's plan code, not the daily row's.
					if (temp.equal(recMst.get("planCode").trim())) {

						int a = M.ctoi(temp.get("number"));

						System.out.println(recMst.get("planCode") + "  arr  "
								+ arrPlan[a][0]);

						if (PlanType.isPAPlan(recMst.get("planCode"))) {

							// PA plans: sum from the DD rider, premium summed over all riders
							String sumGT02 = "0", premiumGT02 = "0";

							xtmpRider = policyData.selectRiderByPolicyNo(xtmpDaily
									.get("policyNo"));

							for (boolean zz = xtmpRider.first(); zz; zz = xtmpRider
									.next()) {

								// With several DD riders the last one read gives the sum; e.g. DD
								// with sum 100000 and premium 300 plus another rider with premium
								// 50 yields sum 100000 and premium 350.
								if (xtmpRider.get("riderType").startsWith("DD"))
									sumGT02 = xtmpRider.get("riderSum");

								premiumGT02 = M.addnum(premiumGT02, xtmpRider
										.get("riderPremium"));
							}

							arrPlan[a][1] = M.addnum(arrPlan[a][1], "1");
							arrPlan[a][2] = M.addnum(arrPlan[a][2], sumGT02);
							arrPlan[a][3] = M.addnum(arrPlan[a][3],
									premiumGT02);

						} else {

							// Other plans add one policy, the master's sum and its lifePremium.
							arrPlan[a][1] = M.addnum(arrPlan[a][1], "1");
							arrPlan[a][2] = M.addnum(arrPlan[a][2], recMst
									.get("sum"));
							arrPlan[a][3] = M.addnum(arrPlan[a][3], recMst
									.get("lifePremium"));
						}
					}
				} // dm
			}
		} // xtmpDaily

		// Second pass: DM master rows approved on toDate; unlike the first pass, riders are
		// counted here without a DM check.
		XTempList xtmpDmmst = selDmmst.selectByApproveDate(toDate);

		for (boolean x = xtmpDmmst.first(); x; x = xtmpDmmst.next()) {

			// Rows with a blank plan code add nothing, not even riders.
			if (xtmpDmmst.get("planCode").trim().length() == 0)
				continue;

			XTempList xtmpRider = policyData.selectRiderByPolicyNo(xtmpDmmst
					.get("policyNo"));

			for (boolean zz = xtmpRider.first(); zz; zz = xtmpRider.next()) {

				if (checkRiderPlan(xtmpRider.get("riderType"))) {
					for (int b = 0; b < riderCheck.length; b++) {
						if (xtmpRider.get("riderType")
								.startsWith(riderCheck[b])) {
							arrRider[b][1] = M.addnum(arrRider[b][1], "1");
							arrRider[b][2] = M.addnum(arrRider[b][2], xtmpRider
									.get("riderSum"));
							arrRider[b][3] = M.addnum(arrRider[b][3], xtmpRider
									.get("riderPremium"));

							break;
						}
					}
				}
			}

			TLPlan tlplan = PlanSpec.getPlan(xtmpDmmst.get("planCode").trim());

			Record recMst = null;

			if (PlanType.isIndustrialPlan(xtmpDmmst.get("planCode"))) {

				recMst = policyData.getIndmastRecordByPolicyNo(user, xtmpDmmst
						.get("policyNo"));

				// A missing master record skips only the plan totals, since riders for this row
				// were already added.
				if (recMst == null)
					continue;

				System.out.println("planCode : " + recMst.get("planCode")
						+ " policyDate : " + xtmpDmmst.get("approveDate"));

			} else {

				recMst = policyData.getOrdmastRecordByPolicyNo(user, xtmpDmmst
						.get("policyNo"));

				if (recMst == null)
					continue;

				System.out.println("planCode : " + recMst.get("planCode")
						+ " policyDate : " + xtmpDmmst.get("approveDate"));
			}

			if (temp.equal(recMst.get("planCode").trim())) {

				int a = M.ctoi(temp.get("number"));

				System.out.println(recMst.get("planCode") + "  arr  "
						+ arrPlan[a][0]);

				if (PlanType.isPAPlan(recMst.get("planCode"))) {

					String sumGT02 = "0", premiumGT02 = "0";

					xtmpRider = policyData.selectRiderByPolicyNo(xtmpDmmst
							.get("policyNo"));

					for (boolean zz = xtmpRider.first(); zz; zz = xtmpRider
							.next()) {

						if (xtmpRider.get("riderType").startsWith("DD"))
							sumGT02 = xtmpRider.get("riderSum");

						premiumGT02 = M.addnum(premiumGT02, xtmpRider
								.get("riderPremium"));
					}

					arrPlan[a][1] = M.addnum(arrPlan[a][1], "1");
					arrPlan[a][2] = M.addnum(arrPlan[a][2], sumGT02);
					arrPlan[a][3] = M.addnum(arrPlan[a][3], premiumGT02);

				} else {

					arrPlan[a][1] = M.addnum(arrPlan[a][1], "1");
					arrPlan[a][2] = M.addnum(arrPlan[a][2], recMst.get("sum"));
					arrPlan[a][3] = M.addnum(arrPlan[a][3], recMst
							.get("lifePremium"));
				}
			}
		} // xtmpDmmst

		for (int c = 0; c < all; c++) {

			String[] arr = { arrPlan[c][0], arrPlan[c][1], arrPlan[c][2],
					arrPlan[c][3] };

			vfile.add(arr);
		}

		for (int c = 0; c < riderCheck.length; c++) {

			String[] arr = { arrRider[c][0], arrRider[c][1], arrRider[c][2],
					arrRider[c][3] };

			vfile.add(arr);
		}

		return vfile;
	}

	/**
	 * Walks RiderSpec.riderGroup in order, skipping groups RiderSpec cannot resolve, joins kept
	 * codes with ":" and splits them back; returns null when none are kept.
	 */
	public String[] readAllRider() {

		String riderAll = "";
		String[] arr = null;

		String[] riderGroup = RiderSpec.riderGroup;

		RiderPlan riderplan = null;

		int count = 0;

		System.out.println("rider : " + rider.length);

		for (int x = 0; x < riderGroup.length; x++) {

			riderplan = RiderSpec.riderType(riderGroup[x].trim());

			if (riderplan == null) {
				continue;
			}

			// Older riders are taken only when listed in rider; newer ones always
			if (riderplan.issueDate().compareTo("25570820") < 0) {
				// The inner loop does not stop at a match, so a code listed twice in rider would
				// be added twice.
				for (int y = 0; y < rider.length; y++) {
					if (riderGroup[x].trim().equals(rider[y].trim())) {
						System.out.println(">>> y : " + y);
						riderAll += (":" + riderGroup[x].trim());
						// count tallies only whitelisted older riders, not those taken by the
						// issue-date rule.
						count++;
					}
				}
			} else {
				riderAll += (":" + riderGroup[x].trim());
			}
		}

		System.out.println(">>> : " + riderAll.trim().length() + " count : "
				+ count);

		if (riderAll.trim().length() == 0)
			return arr;

		// substring(1) drops the leading ":", so ":A:B" splits to {"A","B"}.
		arr = riderAll.substring(1).split(":");

		return arr;

	}

	/**
	 * Collects ordinary plan codes first, then industrial ones, keeping only those PlanSpec
	 * resolves; this order becomes the arrPlan rows and temp numbers, and null is returned when
	 * none are kept.
	 */
	public String[] readAllPlan() {

		String[] ordMast = PlanSpec.planCodes('O');
		String[] indMast = PlanSpec.planCodes('I');

		String planAll = "";

		String[] arr = null;

		TLPlan tlplan = null;

		DateInfo.nextMonth(DateInfo.sysDate(), -3);

		for (int x = 0; x < ordMast.length; x++) {

			System.out.println("plan : " + ordMast[x].trim());

			tlplan = PlanSpec.getPlan(ordMast[x].trim());

			if (tlplan == null) {
				System.out.println("NULL");
				continue;
			}

			planAll += (":" + ordMast[x].trim());
		}

		for (int x = 0; x < indMast.length; x++) {

			System.out.println("plan : " + indMast[x].trim());

			tlplan = PlanSpec.getPlan(indMast[x].trim());

			if (tlplan == null) {
				System.out.println("NULL");
				continue;
			}

			planAll += (":" + indMast[x].trim());
		}

		System.out.println(">>> : " + planAll.trim().length());

		if (planAll.trim().length() == 0)
			return arr;

		arr = planAll.substring(1).split(":");

		return arr;
	}

	/**
	 * args[0] is the first date, defaulting to seven days before today, and args[1] the last,
	 * defaulting to today; each day is searched and then written before the next one starts.
	 */
	public static void main(String[] args) {

		try {

			SearchPlanDaily pd = new SearchPlanDaily();

			String toDate = DateInfo.sysDate(), issueDate = DateInfo.nextDay(
					DateInfo.sysDate(), -7);

			if (args.length > 0)
				issueDate = args[0];

			if (args.length > 1)
				toDate = args[1];

			for (int x = 0; x < manit.M.ctoi(toDate); x++) {

				String checkDate = DateInfo.nextDay(issueDate, x);

				System.out.println("Date : " + checkDate);

				// Passing the last date ends the process with exit code 0.
				if (checkDate.compareTo(toDate) > 0) {
					System.out.println("Date Break : " + checkDate);
					System.exit(0);
					break;
				}

				Vector vdata = pd.searchProcess(checkDate);

				pd.updateProcess(vdata, checkDate);
			}

			System.exit(0);

		} catch (Exception e) {

			// Any exception prints its message and exits with code 1.
			System.out.println("Error : " + e.getMessage());

			System.exit(1);

		}
	}

}
