/*
 * Builds a yearly summary of applications per month, plan type and branch. result scans every
 * nbapplication record whose payDate starts with the given year and groups them in an in-memory
 * TempFile keyed by month, type and branch. Each group accumulates case counts and premium totals
 * in four buckets. Each group is then inserted into the sumapp table named after that year.
 * searchType turns a plan code into the one-letter type used in the group key.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteInsertSumAppYYYY extends Mrte {

	public RteInsertSumAppYYYY() {
	}

	public boolean paramOK(Object object) {
		return object instanceof String;
	}

	public Object result(Object object) throws Exception {
		String yy = (String) object;
		System.out.println("============  InsertSummary Application "+yy+ " =============");
		Mrecord chkappYYYY =
			CFile.opens(
				"nbapplication@cbranch");
		// The loop reads every record with first/next and filters on the year itself, so the
		// result does not depend on the order of key 4.
		chkappYYYY.start(4);
		Mrecord sumappYYYY =
			CFile.opens(
				"sumapp" + yy + "@cunderwrite");
		boolean insertresult = false;
		int countInsert = 0;
		String type;
		String zero = "0";

		String[] field =
			{ "month", "type", "branch", "case1", "premium1", "case2", "premium2", "case3", "premium3", "case4", "premium4" };
		// Widths match the fields above: month 2, type 1, branch 3, each case count 6 and each
		// premium 9 characters.
		int[] lengthfield = { 2, 1, 3, 6, 9, 6, 9, 6, 9, 6, 9 };
		String[] key = { "month", "type", "branch" };
		TempFile sumYYYY = new TempFile(field, lengthfield);
		sumYYYY.setNoOfKey(1);
		sumYYYY.setKey(0, key);
		boolean hasRecord = chkappYYYY.first();
		while (hasRecord) {
			String yymm = chkappYYYY.get("payDate");
			// The first four characters of payDate are the year and characters 4 to 6 the month;
			// payDate "25640315" with yy "2564" is kept and grouped under month "03".
			if (yymm.substring(0, 4).equals(yy)) {
				type =
					searchType(
						chkappYYYY.get("planCode"));

				// The lookup string joins the key fields in key order, so month "03", type "W" and
				// branch "001" give "03W001".
				boolean hasYYYY =
					sumYYYY.equal(
						chkappYYYY.get("payDate").substring(4, 6)
							+ type
							+ chkappYYYY.get("caseOwnerBranch"));
				if (!hasYYYY) {
					sumYYYY.newRecord();
					// Filling a new group with '0' gives inc and addnum a zero starting value for
					// every count and premium.
					sumYYYY.initRecord('0');
					sumYYYY.set("month", chkappYYYY.get("payDate").substring(4, 6));
					sumYYYY.set("type", type);
					sumYYYY.set("branch", chkappYYYY.get("caseOwnerBranch"));
				}
				// Bucket 1 counts every application in the group, and the status test below adds
				// the same case to exactly one of buckets 2 to 4.
				sumYYYY.set("case1", M.inc(sumYYYY.get("case1")));
				sumYYYY.set("premium1", M.addnum(sumYYYY.get("premium1"), chkappYYYY.get("totalPremium")));
				// Statuses beginning with P, M or W go to bucket 2 (policyNum), R goes to bucket 3
				// (refuseNum), and any other letter goes to bucket 4 (backlogNum).
				if (chkappYYYY.get("applicationStatus").charAt(0) == 'P' || chkappYYYY.get("applicationStatus").charAt(0) == 'M' || chkappYYYY.get("applicationStatus").charAt(0) == 'W') {
					sumYYYY.set("case2", M.inc(sumYYYY.get("case2")));
					sumYYYY.set("premium2", M.addnum(sumYYYY.get("premium2"), chkappYYYY.get("totalPremium")));
				} else if (chkappYYYY.get("applicationStatus").charAt(0) == 'R') {
					sumYYYY.set("case3", M.inc(sumYYYY.get("case3")));
					sumYYYY.set("premium3", M.addnum(sumYYYY.get("premium3"), chkappYYYY.get("totalPremium")));
				} else {
					sumYYYY.set("case4", M.inc(sumYYYY.get("case4")));
					sumYYYY.set("premium4", M.addnum(sumYYYY.get("premium4"), chkappYYYY.get("totalPremium")));
				}  
				// A new group is added and counted in countInsert, and an existing group is
				// rewritten with its new totals.
				if (!hasYYYY) {
					sumYYYY.add();
					countInsert++;
					
				} else {
					sumYYYY.update();
				
				}
			}
			hasRecord = chkappYYYY.next();
		}


		System.out.println("Insert sumapp" + yy);
		hasRecord = sumYYYY.first();
		while (hasRecord) {

			sumappYYYY.set(
				"month",
				sumYYYY.get("month"));
			sumappYYYY.set(
				"type",
				sumYYYY.get("type"));
			sumappYYYY.set(
				"branch",
				sumYYYY.get("branch"));

			sumappYYYY.set(
				"appNum",
				sumYYYY.get("case1"));
			sumappYYYY.set(
				"appPremium",
				sumYYYY.get("premium1"));

			sumappYYYY.set(
				"policyNum",
				sumYYYY.get("case2"));
			sumappYYYY.set(
				"policyPremium",
				sumYYYY.get("premium2"));

			sumappYYYY.set(
				"refuseNum",
				sumYYYY.get("case3"));
			sumappYYYY.set(
				"refusePremium",
				sumYYYY.get("premium3"));

			sumappYYYY.set(
				"backlogNum",
				sumYYYY.get("case4"));
			sumappYYYY.set(
				"backlogPremium",
				sumYYYY.get("premium4"));

			// insertresult is overwritten on each pass, so the returned Boolean reflects only the
			// last group inserted and stays false when the year has no applications.
			insertresult =
				sumappYYYY.insert();
			hasRecord = sumYYYY.next();
		}
		if (insertresult) {
			return new Boolean(true);
		}
		return new Boolean(false);
	}

	/**
	 * Checks run in order industrial, PA, whole life, so a plan matching more than one test takes
	 * the first letter; anything else becomes "O".
	 */
	String searchType(String planCode) {
		if (PlanType.isIndustrialPlan(planCode)) {
			return "I";
		} else if (PlanType.isPAPlan(planCode)) {
			return "P";
		} else if (PlanType.isWholeLifePlan(planCode)) {
			return "W";
		}
		return "O"; //other life plan
	}

}
