/*
 * Tallies direct-marketing applications for one plan and branch into three tables of counts and
 * amounts: by payment mode, by sex and by insured-age band. The tables go back to the task runner.
 * execute reads the year, branch and plan code from a String array and opens the two policy
 * masters. It then calls getValue, which zeroes the tables and walks three monthly application
 * files. For each qualifying record, getValue scales the premiums by the first-pay count and
 * passes the same values to calMode, calSex and calAge, which add into the shared arrays that
 * execute then appends to info as mode, sex, age.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Fields carry the request parameters and the running totals between execute and the helpers, so
 * one instance holds the state of a run.
 */
public class DMSSearchTaxMinus implements Task {
	Vector info = new Vector();
	Mrecord dmapp, ordmast, indmast;
	String Year = "", branch = "", planCode = "";
	/**
	 * Each table row is one group, and its four columns are: record count, summed lifeSum, summed
	 * scaled life premium and summed scaled rider premium. calMode fills rows 0 to 3, calSex rows
	 * 0 and 1, and calAge rows 0 to 12.
	 */
	int[][] imode = new int[5][4];
	int[][] isex = new int[3][4];
	int[][] iage = new int[14][4];
	int fpay = 1;

	/**
	 * Returns code -1 with a message when the argument is not a String array or when any step
	 * throws. The array needs at least three elements, since indexes 0 to 2 are read unguarded. On
	 * success the Vector is returned with code 0.
	 */
	public Result execute(Object Obj) {
		if (!(Obj instanceof String[]))
			return new Result(
					M.stou("Parameter must be String [] !! "), -1);
		String[] parameter = (String[]) Obj;

		Year = parameter[0]; // year
		System.out.println(" parameter [0] = " + Year);
		branch = parameter[1]; // branch
		System.out.println(" parameter [1] = " + branch);
		planCode = parameter[2]; // planCode
		System.out.println(" parameter [2] = " + planCode);
		try {
			System.out.println(" ### Start_DMSSearchTaxMinus ###");
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");

			System.out.println(" step ==> 1 ");
			// getValue must run before the arrays are added, so that the Vector carries the
			// finished totals.
			getValue(Year);
			System.out.println(" step ==> 2 ");
			info.addElement(imode);
			System.out.println(" step ==> 3 ");
			info.addElement(isex);
			System.out.println(" step ==> 4 ");
			info.addElement(iage);
			System.out.println("### finished insert Vector info !!!###");
		} catch (Exception e) {
			return new Result(M.stou("เกิดข้อผิดพลาดระหว่างการค้นหา : ")
					+ e.getMessage(), -1);
		}
		return new Result(info, 0);
	}

	/**
	 * The tables are zeroed first so totals reflect only this call. The first six characters of
	 * year are the effective month to match. The month string is stepped back one month, and the
	 * loop reads three consecutive monthly files (the one before, the same and the one after),
	 * collecting matching applications from each.
	 */
	private void getValue(String year) throws Exception {
		clearIntArray(imode, 0);
		clearIntArray(isex, 0);
		clearIntArray(iage, 0);

		String mEff = year.substring(0, 6);
		year = DateInfo.nextMonth(year, -1);

		System.out.println(" palnCode = " + planCode);

		for (int i = 0; i < 3; i++) {
			// The file name takes characters 2 to 5 of the current month string, so each pass
			// opens a different monthly application file.
			dmapp = CFile.opens("dmapplication" + year.substring(2, 6)
					+ "@cunderwrite");
			System.out.println(" openfile DMApplication = dmapplication"
					+ year.substring(2) + "@cunderwrite");
			// Key 1 is selected, and the scan starts at the first key not below 90000000 and runs
			// to the end of the file.
			dmapp.start(1);
			boolean ss = dmapp.equalGreat("90000000");

			while (ss) {
				String status = dmapp.get("status");

				String approve = dmapp.get("approve");

				String lifepremium = "";
				String riderpremium = "";
				System.out.println(" --------- ");
				// Only records whose effective date starts with the requested six characters are
				// counted. Others are passed over, but the cursor still advances at the bottom of
				// the loop.
				if (dmapp.get("effectiveDate").substring(0, 6).compareTo(mEff) == 0) {
					if (M.cmps(DMSInfo.getPolicyDMType(planCode), "I") == 0) {
						if (dmapp.get("planCode").equals(planCode)) {
							if (indmast.equal(dmapp.get("policyNo"))) {

								System.out.println("policyNo = "
										+ dmapp.get("policyNo"));
								if (indmast.get("branch").equals(branch)) {
									if (status.compareTo("C") != 0
											&& approve.compareTo("R") != 0) {
										System.out
												.println(" *************************** innerLoop **************");
										lifepremium = dmapp.get("lifePremium");
										System.out
												.println(" lifePremium = "
														+ lifepremium);
										riderpremium = dmapp
												.get("riderPremium");
										System.out.println(" riderPremium = "
												+ riderpremium);

										Insure.calPolicyAge(dmapp
												.get("effectiveDate"), dmapp
												.get("dueDate"));

										String periodNo = "00";
										String mode = "0";
										// Here the first-pay count is computed with mode 0
										// whatever the record's mode; calMode still groups by the
										// record's own mode.
										int fpay = M.ctoi(DMUtility.getFirstPay(dmapp.get("effectiveDate"),
												dmapp.get("dueDate"), mode));

										// Premiums are multiplied by the first-pay count before
										// summing. For example, lifePremium 1200 with fpay 3
										// becomes 3600.
										lifepremium = M.itoc(M.ctoi(lifepremium)
												* fpay);
										riderpremium = M.itoc(M
												.ctoi(riderpremium)
												* fpay);
										calMode(dmapp.get("mode"), dmapp.get("lifeSum"),
												lifepremium, riderpremium);
										calSex(dmapp.get("sex"), dmapp.get("lifeSum"), lifepremium,
												riderpremium);
										calAge(dmapp.get("insuredAge"), dmapp.get("lifeSum"),
												lifepremium, riderpremium);
									}
								}
							}
						}
					} else {
						if (dmapp.get("planCode").equals(planCode)) {
							if (ordmast.equal(dmapp.get("policyNo"))) {

								System.out.println("policyNo = "
										+ dmapp.get("policyNo"));
								if (ordmast.get("branch").equals(branch)) {
									if (status.compareTo("C") != 0
											&& approve.compareTo("R") != 0) {
										System.out
												.println(" *************************** innerLoop **************");
										lifepremium = dmapp.get("lifePremium");
										System.out
												.println(" lifePremium = "
														+ lifepremium);
										riderpremium = dmapp
												.get("riderPremium");
										System.out.println(" riderPremium = "
												+ riderpremium);

										// Plans DB and DC are treated as mode 0 for the first-pay
										// count, and other plans use the record's mode. Grouping
										// below still uses the stored mode.
										String mode = dmapp.get("mode");
										if (dmapp.get("planCode").trim().compareTo("DB") == 0 ||
												dmapp.get("planCode").trim().compareTo("DC") == 0) {
											mode = "0";
										}
										fpay = M.ctoi(DMUtility.getFirstPay(dmapp.get("effectiveDate"),
												dmapp.get("dueDate"), mode));
										lifepremium = M.itoc(M.ctoi(lifepremium)
												* fpay);
										riderpremium = M.itoc(M
												.ctoi(riderpremium)
												* fpay);
										calMode(dmapp.get("mode"), dmapp.get("lifeSum"),
												lifepremium, riderpremium);
										calSex(dmapp.get("sex"), dmapp.get("lifeSum"), lifepremium,
												riderpremium);
										calAge(dmapp.get("insuredAge"), dmapp.get("lifeSum"),
												lifepremium, riderpremium);
									}
								}
							}
						}
					}
				}
				ss = dmapp.next();
			}
			// Advances to the following month so the next pass opens the next monthly file.
			year = DateInfo.nextMonth(year, 1);
		}
	}

	private void calMode(String mode, String sum, String lifepremium,
			String riderpremium) throws Exception {
		System.out.println(" mode = " + mode + "| sum = " + sum +
				" | lifepremium = " + lifepremium +
				" | riderpremium = " + riderpremium);
		// Mode 4 goes to row 3. Any other mode value is not counted in this table, though the same
		// record is still counted in the sex and age tables.
		if (mode.compareTo("0") == 0) {
			imode[0][0] += 1;
			imode[0][1] += M.ctoi(sum);
			imode[0][2] += M.ctoi(lifepremium);
			imode[0][3] += M.ctoi(riderpremium);
		} else if (mode.compareTo("1") == 0) {
			imode[1][0] += 1;
			imode[1][1] += M.ctoi(sum);
			imode[1][2] += M.ctoi(lifepremium);
			imode[1][3] += M.ctoi(riderpremium);
		} else if (mode.compareTo("2") == 0) {
			imode[2][0] += 1;
			imode[2][1] += M.ctoi(sum);
			imode[2][2] += M.ctoi(lifepremium);
			imode[2][3] += M.ctoi(riderpremium);
		} else if (mode.compareTo("4") == 0) {
			imode[3][0] += 1;
			imode[3][1] += M.ctoi(sum);
			imode[3][2] += M.ctoi(lifepremium);
			imode[3][3] += M.ctoi(riderpremium);
		}
	}

	private void calSex(String sex, String sum, String lifepremium,
			String riderpremium) throws Exception {
		// Anything other than M, including a blank, is counted in row 1.
		if (sex.compareTo("M") == 0) { // male
			isex[0][0] += 1;
			isex[0][1] += M.ctoi(sum);
			isex[0][2] += M.ctoi(lifepremium);
			isex[0][3] += M.ctoi(riderpremium);
		} else {
			isex[1][0] += 1;
			isex[1][1] += M.ctoi(sum);
			isex[1][2] += M.ctoi(lifepremium);
			isex[1][3] += M.ctoi(riderpremium);
		}

	}

	private void calAge(String age, String sum, String lifepremium,
			String riderpremium) throws Exception {
		// The bands compare strings, not numbers, which matches numeric ranges for two-digit ages.
		// For example, "27" is >= "25" and <= "29" and lands in row 2. "80" fails every closed
		// band and falls into row 12 through the >= "75" test.
		if (age.compareTo("0") >= 0 && age.compareTo("19") <= 0) {
			iage[0][0] += 1;
			iage[0][1] += M.ctoi(sum);
			iage[0][2] += M.ctoi(lifepremium);
			iage[0][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("20") >= 0 && age.compareTo("24") <= 0) {
			iage[1][0] += 1;
			iage[1][1] += M.ctoi(sum);
			iage[1][2] += M.ctoi(lifepremium);
			iage[1][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("25") >= 0 && age.compareTo("29") <= 0) {
			iage[2][0] += 1;
			iage[2][1] += M.ctoi(sum);
			iage[2][2] += M.ctoi(lifepremium);
			iage[2][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("30") >= 0 && age.compareTo("34") <= 0) {
			iage[3][0] += 1;
			iage[3][1] += M.ctoi(sum);
			iage[3][2] += M.ctoi(lifepremium);
			iage[3][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("35") >= 0 && age.compareTo("39") <= 0) {
			iage[4][0] += 1;
			iage[4][1] += M.ctoi(sum);
			iage[4][2] += M.ctoi(lifepremium);
			iage[4][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("40") >= 0 && age.compareTo("44") <= 0) {
			iage[5][0] += 1;
			iage[5][1] += M.ctoi(sum);
			iage[5][2] += M.ctoi(lifepremium);
			iage[5][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("45") >= 0 && age.compareTo("49") <= 0) {
			iage[6][0] += 1;
			iage[6][1] += M.ctoi(sum);
			iage[6][2] += M.ctoi(lifepremium);
			iage[6][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("50") >= 0 && age.compareTo("54") <= 0) {
			iage[7][0] += 1;
			iage[7][1] += M.ctoi(sum);
			iage[7][2] += M.ctoi(lifepremium);
			iage[7][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("55") >= 0 && age.compareTo("59") <= 0) {
			iage[8][0] += 1;
			iage[8][1] += M.ctoi(sum);
			iage[8][2] += M.ctoi(lifepremium);
			iage[8][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("60") >= 0 && age.compareTo("64") <= 0) {
			iage[9][0] += 1;
			iage[9][1] += M.ctoi(sum);
			iage[9][2] += M.ctoi(lifepremium);
			iage[9][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("65") >= 0 && age.compareTo("69") <= 0) {
			iage[10][0] += 1;
			iage[10][1] += M.ctoi(sum);
			iage[10][2] += M.ctoi(lifepremium);
			iage[10][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("70") >= 0 && age.compareTo("74") <= 0) {
			iage[11][0] += 1;
			iage[11][1] += M.ctoi(sum);
			iage[11][2] += M.ctoi(lifepremium);
			iage[11][3] += M.ctoi(riderpremium);
		} else if (age.compareTo("75") >= 0) {
			iage[12][0] += 1;
			iage[12][1] += M.ctoi(sum);
			iage[12][2] += M.ctoi(lifepremium);
			iage[12][3] += M.ctoi(riderpremium);
		}
	}

	/**
	 * Sets every cell to value. The array must have at least one row, since s[0] supplies the
	 * column count used for every row.
	 */
	private void clearIntArray(int[][] s, int value) {
		final int first = s.length;
		final int second = s[0].length;

		for (int i = 0; i < first; i++)
			for (int j = 0; j < second; j++)
				s[i][j] = value;
	}

	/**
	 * Same fill for a String table.
	 */
	private void clearIntArray(String[][] s, String value) {
		final int first = s.length;
		final int second = s[0].length;

		for (int i = 0; i < first; i++)
			for (int j = 0; j < second; j++)
				s[i][j] = value;
	}

}
