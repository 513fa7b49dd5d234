/*
 * Builds a temporary file that totals group reinsurance amounts over a range of months. Each
 * month's endorsement, new-business (nbrn) and alteration files are opened in turn. For every nbrn
 * and alter row whose endorseNo+transactionID matches an endorsement, the report-type filter in
 * createReport decides whether the row counts. nbrnAddTemp or alterAddTemp then adds it to tmpAcc,
 * summing rows that share policy, year, card code, plan, benefit type and endorsement. Those
 * helpers read the current records of the shared endorse, nbrn and alter fields, so they only work
 * right after createReport has positioned them.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

public class RteSearchAccReport extends Mrte {
	/**
	 * Accumulation temp file, built anew by each createReport call and shared with both add
	 * helpers. Its key is the six identifying fields, so each distinct combination holds one
	 * summed row.
	 */
	TempMasicFile tmpAcc;
	/**
	 * Per-month record handles, reopened and closed on each pass of the month loop. The add
	 * helpers read whichever record these currently point at.
	 */
	Mrecord endorse;
	Mrecord trans;
	Mrecord nbrn;
	Mrecord alter;

	public RteSearchAccReport() {
	}

	/**
	 * MRTE
	 * @param param = Object[]{reportType , yyyymmFromTo[]} 
	 */
	public boolean paramOK(Object param) {
		// The param must carry the report type String and a String array of from and to months,
		// since result casts both elements that way.
		return CheckParam.checkObjectArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		System.out.println("========================= class RteSearchAccReport =========================");
		Object[] pm = (Object[]) param;
		String reportType = (String) pm[0];
		String[] yyyymm = (String[]) pm[1];
		return createReport(reportType, yyyymm);
	}

	public Object createReport(String reportType, String[] yyyymmFromTo) throws Exception {
		System.out.println("************* yyyymm = " + yyyymmFromTo[0] + " " + yyyymmFromTo[1]);

		// Field names pair by position with tmpLen, so adding or reordering a field needs the same
		// change in both arrays. Both arrays are also returned to the caller so it can read the
		// temp.
		String[] tmpField = { "polno", "polyear", "cardCode", "benefitPlan", "benefitType", "endorseNo", "person", "sumAssure", "retentionAmount", "reinsureAmount",
		        "basicPremium", "extraPremium", };
		int[] tmpLen = { 5, 2, 2, 3, 2, 7, 4, 24, 24, 24, 22, 22 };
		tmpAcc = new TempMasicFile("rptcunw", tmpField, tmpLen);
		tmpAcc.keyField(true, true, new String[] { "polno", "polyear", "cardCode", "benefitPlan", "benefitType", "endorseNo" });
		tmpAcc.buildTemp();
		System.out.println("==> build temp");

		int countNoPrem = 0;
		String yyyymmFrom = yyyymmFromTo[0];
		String yyyymmTo = yyyymmFromTo[1];
		int unusedCount = 0;
		// Walks month by month from yyyymmFrom up to yyyymmTo, but stops at the first month whose
		// nbrn file is missing, even if later months exist. yyyymmFrom is advanced in place, so
		// the checks inside the loop compare the current month against yyyymmTo.
		for (; M.cmps(yyyymmFrom, yyyymmTo) <= 0 && CFile.isFileExist("nbrn" + yyyymmFrom + "@groupreinsurance"); yyyymmFrom = DateInfo.nextMonth(yyyymmFrom)) {
			endorse = CFile.opens("endorsetrans" + yyyymmFrom + "@groupreinsurance");
			trans = CFile.opens("transaction" + yyyymmFrom + "@groupreinsurance");
			nbrn = CFile.opens("nbrn" + yyyymmFrom + "@groupreinsurance");
			alter = CFile.opens("alter" + yyyymmFrom + "@groupreinsurance");
			System.out.println("==> open file : " + yyyymmFrom);
			endorse.start(0);
			trans.start(0);
			nbrn.start(0);
			// The alteration file is started on key 1, unlike the other three files, which use key
			// 0.
			alter.start(1);
			System.out.println("==> start key");
			/* new business -------------------------------------------------------- */
			int countBusiness = 0;
			for (boolean nbFound = nbrn.first(); nbFound; nbFound = nbrn.next()) {
				System.out.println("======>>>>> open nbrn");
				// find endorse
				if (!endorse.equal(nbrn.get("endorseNo") + nbrn.get("transactionID"))) {
					continue;
				}

				// For ALL, rows are only taken in the last month of the range; earlier months are
				// read, but nothing from them is added. Example: the range 202301 to 202303 adds
				// only rows of 202303.
				if (reportType.equals("ALL") && M.cmps(yyyymmTo, yyyymmFrom) != 0) {
					continue;
				} else if (reportType.equals("RE")) {
					// For RE before the last month, a row counts only if its endorsement effDate
					// month equals yyyymmTo. In the last month, rows with an effective month after
					// yyyymmTo are dropped. Any other report type takes every matched row.
					if (M.cmps(yyyymmTo, yyyymmFrom) != 0 && M.cmps(endorse.get("effDate").substring(0, 6), yyyymmTo) != 0) {
						continue;
					} else if (M.cmps(yyyymmTo, yyyymmFrom) == 0 && M.cmps(endorse.get("effDate").substring(0, 6), yyyymmTo) > 0) {
						continue;
					}
				}
				// end else if (reportType.equals("RE"))
				countBusiness++;
				System.out.println("==> open endorsetrans");
				System.out.println("-- card code : " + endorse.get("cardCode"));

				// Rows whose basic plus extra premium sums to 0 are counted and left out of the
				// temp. Example: basic 0 and extra 0 give 0 and are skipped, while basic 0 and
				// extra 150 give 150 and are kept.
				String premium = M.addnum(nbrn.get("basicPremium"), nbrn.get("extraPremium"));
				if (M.cmps(premium, "0") == 0) {
					countNoPrem++;
					System.out.println("---nbrn checkPremium=" + premium);
					continue;
				}

				// change card code 2 digit check number
				String cardCode = GroupReins.cardCodeToNumber(endorse.get("cardCode"));
				// The converted card code becomes part of the temp key, so rows group on the
				// converted form rather than the raw endorsement value.
				nbrnAddTemp(cardCode);
			} // end nbrn

			System.out.println("------nbrn noPrem = " + countNoPrem);

			/* alter -------------------------------------------------------- */
			countNoPrem = 0;
			// add
			for (boolean alFound = alter.first(); alFound; alFound = alter.next()) {
				System.out.println("======>>>>> open alter");
				// find endorse
				if (!endorse.equal(alter.get("endorseNo") + alter.get("transactionID"))) {
					continue;
				}

				// Same report-type filter as the new-business loop. Alteration rows are not
				// checked for a zero premium before being added.
				if (reportType.equals("ALL") && M.cmps(yyyymmTo, yyyymmFrom) != 0) {
					continue;
				} else if (reportType.equals("RE")) {
					if (M.cmps(yyyymmTo, yyyymmFrom) != 0 && M.cmps(endorse.get("effDate").substring(0, 6), yyyymmTo) != 0) {
						continue;
					} else if (M.cmps(yyyymmTo, yyyymmFrom) == 0 && M.cmps(endorse.get("effDate").substring(0, 6), yyyymmTo) > 0) {
						continue;
					}
				}
				// end else if (reportType.equals("RE"))
				countBusiness++;
				System.out.println("==> open endorsetrans");
				System.out.println("-- card code : " + endorse.get("cardCode"));

				// change card code 2 digit check number
				String cardCode = GroupReins.cardCodeToNumber(endorse.get("cardCode"));
				alterAddTemp(cardCode);
			} // end alter

			// All four files are closed before the next month opens files under that month's
			// names.
			endorse.close();
			trans.close();
			nbrn.close();
			alter.close();

			System.out.println("------alter noPrem = " + countNoPrem);
			System.out.println("----- yyyymmFrom : " + yyyymmFrom + " : " + countBusiness);
		} // end month loop

		// The temp file's name, not its rows, goes back together with the field layout so the
		// caller can open and read it.
		Object[] returnObj = { tmpAcc.name(), tmpField, tmpLen };
		return returnObj;
	}

	/**
	 * Adds the current nbrn row into tmpAcc under the key built from the current endorse record
	 * and the converted card code. A hit adds one person and sums each amount into the stored row;
	 * a miss inserts a new row with person 1. Example: two rows on one key with sumAssure 100000
	 * and 50000 end as person 2 and sumAssure 150000.
	 */
	public void nbrnAddTemp(String cardCode) throws Exception {
		System.out.println(">>> add nbrn in temp >>> " + endorse.get("polno") + " " + endorse.get("polyear") + " " + cardCode + " " + endorse.get("benefitPlan")
		        + " " + nbrn.get("benefitType") + " " + endorse.get("endorseNo"));
		System.out.println("-- change card code : " + cardCode);

		boolean ok = false;
		System.out.println("--------------------------------------------");
		System.out.println("sum       = " + nbrn.get("sumAssure"));
		System.out.println("retention = " + nbrn.get("retentionAmount"));
		System.out.println("reinsure  = " + nbrn.get("reinsureAmount"));
		System.out.println("basic     = " + nbrn.get("basicPremium"));
		System.out.println("extra     = " + nbrn.get("extraPremium"));

		// The concatenated parts follow the order of the key fields set in createReport.
		if (tmpAcc.equal(endorse.get("polno") + endorse.get("polyear") + cardCode + endorse.get("benefitPlan") + nbrn.get("benefitType") + nbrn.get("endorseNo"))) {
			// M.addnum(value1, value2)
			String[] sum = { M.addnum(tmpAcc.get("person"), "1"), M.addnum(tmpAcc.get("sumAssure"), nbrn.get("sumAssure")),
			        M.addnum(tmpAcc.get("retentionAmount"), nbrn.get("retentionAmount")), M.addnum(tmpAcc.get("reinsureAmount"), nbrn.get("reinsureAmount")),
			        M.addnum(tmpAcc.get("basicPremium"), nbrn.get("basicPremium")), M.addnum(tmpAcc.get("extraPremium"), nbrn.get("extraPremium")), };

			tmpAcc.set("person", sum[0]);
			tmpAcc.set("sumAssure", sum[1]);
			tmpAcc.set("retentionAmount", sum[2]);
			tmpAcc.set("reinsureAmount", sum[3]);
			tmpAcc.set("basicPremium", sum[4]);
			tmpAcc.set("extraPremium", sum[5]);
			// update writes back the row found by equal; its boolean result is only logged.
			ok = tmpAcc.update();
			System.out.println("= update tmpAcc => " + ok);

			System.out.println("--------------------------------------------");
			System.out.println("add => person    = " + sum[0]);
			System.out.println("add => sum       = " + sum[1]);
			System.out.println("add => retention = " + sum[2]);
			System.out.println("add => reinsure  = " + sum[3]);
			System.out.println("add => basic     = " + sum[4]);
			System.out.println("add => extra     = " + sum[5]);
			System.out.println("--------------------------------------------");
		} else {
			tmpAcc.set("polno", endorse.get("polno"));
			tmpAcc.set("polyear", endorse.get("polyear"));
			tmpAcc.set("cardCode", cardCode);
			tmpAcc.set("benefitPlan", endorse.get("benefitPlan"));
			tmpAcc.set("benefitType", nbrn.get("benefitType"));
			tmpAcc.set("endorseNo", endorse.get("endorseNo"));
			tmpAcc.set("person", "1");			// person
			tmpAcc.set("sumAssure", nbrn.get("sumAssure"));
			tmpAcc.set("retentionAmount", nbrn.get("retentionAmount"));
			tmpAcc.set("reinsureAmount", nbrn.get("reinsureAmount"));
			tmpAcc.set("basicPremium", nbrn.get("basicPremium"));
			tmpAcc.set("extraPremium", nbrn.get("extraPremium"));
			ok = tmpAcc.insert();
			System.out.println("= insert tmpAcc => " + ok);
		}
	}

	/**
	 * Same accumulation as nbrnAddTemp, but from the current alter row, and each premium stored or
	 * summed is the premium plus its matching return field.
	 */
	public void alterAddTemp(String cardCode) throws Exception {
		System.out.println(">>> add alter in temp >>> " + endorse.get("polno") + " " + endorse.get("polyear") + " " + cardCode + " " + endorse.get("benefitPlan")
		        + " " + alter.get("benefitType") + " " + endorse.get("endorseNo"));
		System.out.println("-- change card code : " + cardCode);

		// M.addnum(value1, value2)
		boolean ok = false;
		// Example: basicPremium 500 and basicPremiumReturn 200 give 700, and that combined value
		// is what gets inserted or added.
		String basic = M.addnum(alter.get("basicPremium"), alter.get("basicPremiumReturn"));
		String extra = M.addnum(alter.get("extraPremium"), alter.get("extraPremiumReturn"));

		System.out.println("--------------------------------------------");
		System.out.println("sum       = " + alter.get("sumAssure"));
		System.out.println("retention = " + alter.get("retentionAmount"));
		System.out.println("reinsure  = " + alter.get("reinsureAmount"));
		System.out.println("basic     = " + basic);
		System.out.println("extra     = " + extra);

		// A match adds one person and each amount to the stored row; otherwise a new row starts at
		// person 1 with this row's values.
		if (tmpAcc.equal(endorse.get("polno") + endorse.get("polyear") + cardCode + endorse.get("benefitPlan") + alter.get("benefitType") + endorse.get("endorseNo"))) {
			// M.addnum(value1, value2)
			String[] sum = { M.addnum(tmpAcc.get("person"), "1"), M.addnum(tmpAcc.get("sumAssure"), alter.get("sumAssure")),
			        M.addnum(tmpAcc.get("retentionAmount"), alter.get("retentionAmount")), M.addnum(tmpAcc.get("reinsureAmount"), alter.get("reinsureAmount")),
			        M.addnum(tmpAcc.get("basicPremium"), basic), M.addnum(tmpAcc.get("extraPremium"), extra), };

			tmpAcc.set("person", sum[0]);
			tmpAcc.set("sumAssure", sum[1]);
			tmpAcc.set("retentionAmount", sum[2]);
			tmpAcc.set("reinsureAmount", sum[3]);
			tmpAcc.set("basicPremium", sum[4]);
			tmpAcc.set("extraPremium", sum[5]);
			ok = tmpAcc.update();
			System.out.println("= update tmpAcc => " + ok);

			System.out.println("--------------------------------------------");
			System.out.println("add => person    = " + sum[0]);
			System.out.println("add => sum       = " + sum[1]);
			System.out.println("add => retention = " + sum[2]);
			System.out.println("add => reinsure  = " + sum[3]);
			System.out.println("add => basic     = " + sum[4]);
			System.out.println("add => extra     = " + sum[5]);
			System.out.println("--------------------------------------------");
		} else {
			tmpAcc.set("polno", endorse.get("polno"));
			tmpAcc.set("polyear", endorse.get("polyear"));
			tmpAcc.set("cardCode", cardCode);
			tmpAcc.set("benefitPlan", endorse.get("benefitPlan"));
			tmpAcc.set("benefitType", alter.get("benefitType"));
			tmpAcc.set("endorseNo", endorse.get("endorseNo"));
			tmpAcc.set("person", "1"); // person
			tmpAcc.set("sumAssure", alter.get("sumAssure"));
			tmpAcc.set("retentionAmount", alter.get("retentionAmount"));
			tmpAcc.set("reinsureAmount", alter.get("reinsureAmount"));
			tmpAcc.set("basicPremium", basic);
			tmpAcc.set("extraPremium", extra);
			ok = tmpAcc.insert();
			System.out.println("= insert tmpAcc => " + ok);
		}
	}

}
