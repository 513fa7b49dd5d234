/*
 * Collects paid direct-marketing receipts within a date range into a temp file, which makeReport
 * writes out with a report status and searchPolicy returns. startSearch builds the temp file, then
 * scans two receipt control files: the unsuffixed one and the one suffixed with the start year. It
 * uses the irctrl files for code 92 and the orctrl files otherwise. Each receipt must pass period,
 * recurring-payment, status, date-range and master-record filters before a row is inserted.
 * checkPApay applies extra period rules to non-90 orctrl policies, with the plan in ordmast
 * deciding which rule applies.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchReportAccountDaily implements UnwRpt {

	/**
	 * Opened once in the constructor and shared by every search; dmaster uses index 0 for lookups
	 * by policy number.
	 */
	Mrecord dmaster, rppay, daccp, recur, omast;

	/**
	 * Replaced on each startSearch call.
	 */
	TempMasicFile temp;
	
	/**
	 * Cached handle for checkPApay, reopened only when a different file name is requested.
	 */
	Mrecord orc;

	String orcFile;

	String[] tfield = { "payDate", "policyNo", "payPeriod", "accountNo",
			"premium", "planCode", "interest" };

	/**
	 * Field lengths for tfield, in the same order.
	 */
	int[] tlen = { 8, 8, 6, 20, 9, 4, 9 };

	public SearchReportAccountDaily() throws Exception {
		dmaster = CFile.opens("dmmaster@cunderwrite");
		daccp = CFile.opens("dmaccpremium@cunderwrite");
		recur = CFile.opens("dmrecuring@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		dmaster.start(0);
	}

	/**
	 * args holds the app server and the output file name, followed by the code, start date, end
	 * date and bank flag passed to startSearch.
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];

		System.out.println("before into startSearch process");
		startSearch(args[2], args[3], args[4], args[5]);
		System.out.println("End startSearch process! ");
		// Status 1 marks a report that has rows and 2 marks an empty one.
		if (temp.fileSize() != 0) {
			RteRpt.recToTemp(temp, filename);
			System.out.println("write record --> complete");
			System.out.println("++++++++++++++++++  " + appserv + "   "
					+ filename);
			RteRpt.insertReportStatus(appserv, filename, 1);

		} else {
			RteRpt.insertReportStatus(appserv, filename, 2);
		}
		System.out.println("write status report --> complete");
		temp.close();
	}

	public TempMasicFile searchPolicy(String code, String startDate,
			String endDate, String bank) throws Exception {
		startSearch(code, startDate, endDate, bank);
		return temp;
	}

	private void startSearch(String code, String startDate, String endDate,
			String bank) throws Exception {

		temp = new TempMasicFile("dmapp", tfield, tlen);
		// The first key orders rows by date, policy and period; the second groups them by plan
		// code, policy and date.
		temp.keyField(false, false, new String[] { "payDate", "policyNo",
				"payPeriod" });
		temp.keyField(true, false, new String[] { "planCode", "policyNo",
				"payDate" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		if (code.equals("92")) {
			createFileInd(code, startDate, endDate, "irctrl", bank);
			// The second file name carries the first four characters of the start date.
			createFileInd(code, startDate, endDate, "irctrl"
					+ startDate.substring(0, 4), bank);
		} else {
			createFile(code, startDate, endDate, "orctrl", bank);
			createFile(code, startDate, endDate, "orctrl"
					+ startDate.substring(0, 4), bank);
		}
		System.out.println(" temp size = " + temp.fileSize());

	}

	private void createFile(String code, String startYYMMDD, String endYYMMDD,
			String file, String bank) throws Exception {
		Mrecord orctrl = CFile.opens(file + "@receipt");
		orctrl.start(1);
		boolean ok = false;
		// Code 90 seeks 90 and every other code seeks 91; the loop then runs only while the policy
		// prefix equals code.
		if (code.equals("90")) {
			ok = orctrl.equalGreat("90");
		} else {
			ok = orctrl.equalGreat("91");
		}
		while (ok && orctrl.get("policyNo").substring(0, 2).equals(code)) {
			// st tells whether a recurring record exists for this policy and period; recur stays
			// on that record for the bank checks below.
			boolean st = recur.equal(orctrl.get("policyNo")
					+ orctrl.get("payPeriod"));
			System.out.println("---check recuring---policyNo+period:"
					+ orctrl.get("policyNo") + " " + orctrl.get("payPeriod"));
			System.out.println("---bank:" + bank + "---haveRecur:" + st);

			if (orctrl.get("policyNo").substring(0, 2).equals("90")) {
				// For 90 policies, the earliest accepted period depends on effectiveDate compared
				// with 25520727: on or after it, periods below 0102 are skipped, and before it,
				// periods below 0103 are skipped.
				if (M.cmps(orctrl.get("effectiveDate"), "25520727") >= 0) {
					if (M.cmps(orctrl.get("payPeriod"), "0102") < 0) {
						ok = orctrl.next();
						continue;
					}
				} else {
					if (M.cmps(orctrl.get("payPeriod"), "0103") < 0) {
						ok = orctrl.next();
						continue;
					}
				}
			} else {
				System.out
						.println("-------checkPA policyNo -------- "
								+ orctrl.get("policyNo") + "  "
								+ orctrl.get("payPeriod"));
				// Other policies stay only if checkPApay accepts this exact policy, period and
				// receipt number in the same file.
				if (!checkPApay(orctrl.get("policyNo"), orctrl
						.get("payPeriod"), startYYMMDD.substring(0, 4), file,
						orctrl.get("rpNo"))) {
					System.out
							.println("--------policyNo behind nana orctrl"
									+ orctrl.get("policyNo") + "  "
									+ orctrl.get("payPeriod"));
					ok = orctrl.next();
					continue;
				}
			}

			// Bank flag 1 drops receipts whose recurring record has status P. Flag 2 keeps only
			// receipts that have a recurring record with status P paid within the range. Any other
			// flag applies no recurring filter.
			if (bank.charAt(0) == '1' && st) {
				if (recur.get("status").equals("P")) {
					ok = orctrl.next();
					continue;
				}
			} else if (bank.charAt(0) == '2') {
				if (!st) {
					ok = orctrl.next();
					continue;
				}
				System.out.println("------ PAYDATE " + orctrl.get("payDate")
						+ " " + recur.get("payDate"));
				System.out.println("------ Status " + recur.get("status"));
				if (M.cmps(startYYMMDD, recur.get("payDate")) > 0
						|| M.cmps(endYYMMDD, recur.get("payDate")) < 0
						|| !recur.get("status").equals("P")) {
					System.out.print("--- spilt ");
					ok = orctrl.next();
					continue;
				}
			}
			// Only receipts whose current status is P go on.
			if (M.cmps(orctrl.get("currentStatus"), "P") != 0) {
				ok = orctrl.next();
				continue;
			}

			// The date range is inclusive at both ends and is compared as strings.
			if (M.cmps(startYYMMDD, orctrl.get("payDate")) <= 0
					&& M.cmps(endYYMMDD, orctrl.get("payDate")) >= 0) {
				// A row is inserted when the policy has no dmmaster entry or its paymentType is 3.
				if (!dmaster.equal(orctrl.get("policyNo"))
						|| M.cmps(dmaster.get("paymentType"), "3") == 0) {
					temp.set("payDate", orctrl.get("payDate"));
					temp.set("policyNo", orctrl.get("policyNo"));
					temp.set("payPeriod", orctrl.get("payPeriod"));
					temp.set("premium", orctrl.get("premium"));
					temp.set("planCode", dmaster.get("planCode"));
					temp.set("interest", "0");

					// The account number defaults to 20 zeros when dmaccpremium has no entry for
					// the policy.
					String accountNo = M.clears('0', 20);
					if (daccp.equal(orctrl.get("policyNo"))) {
						accountNo = daccp.get("accountNo");
					}
					temp.set("accountNo", accountNo);

					temp.insert();
				}
				ok = orctrl.next();
			} else {
				ok = orctrl.next();
			}
		}
	}

	/**
	 * Returns whether a non-90 receipt counts. It first finds the receipt by policy, period and
	 * rpNo, scanning the policy's records in year files and using the exact key in orctrl, and
	 * returns false if the receipt is not found. Plans other than DC and DB need period 0103 or
	 * later, so 0102 is rejected and 0103 is accepted.
	 */
	boolean checkPApay(String policyNo, String payPeriod, String yyyymm,
			String file, String rpNo) throws Exception {
		System.out.println("----Ch " + policyNo + "  " + payPeriod + "  "
				+ rpNo);
		// Opening the file resets the handle, so the cache is keyed on the file name.
		if (orc == null || !file.equals(orcFile)) {
			orc = CFile.opens(file + "@receipt");
			orcFile = file;
		}
		orc.start(1);
		boolean ok = false;
		if (!file.equals("orctrl")) {
			for (ok = orc.equal(policyNo); ok
					&& orc.get("policyNo").equals(policyNo); ok = orc.next()) {
				System.out.println("---file " + file + "  "
						+ orc.get("policyNo"));
				if (payPeriod.equals(orc.get("payPeriod")))
					break;
			}
		} else {
			ok = orc.equal(policyNo + payPeriod + rpNo);
		}

		System.out.println("----Ch " + orc.get("policyNo") + "  "
				+ orc.get("payPeriod") + "  " + orc.get("rpNo"));
		if (ok && orc.get("policyNo").equals(policyNo)
				&& orc.get("payPeriod").equals(payPeriod)
				&& orc.get("rpNo").equals(rpNo)) {
			// Policies missing from ordmast are treated like plans other than DC and DB.
			if (!omast.equal(policyNo)
					|| (!omast.get("planCode").trim().equals("DC") && !omast.get(
							"planCode").trim().equals("DB"))) {
				if (M.cmps(orc.get("payPeriod"), "0103") >= 0) {
					return true;
				}
				return false;
			} else {
				// DC and DB plans accept any period whose first two characters are not 01.
				if (!orc.get("payPeriod").substring(0, 2).equals("01")) {
					return true;
				} else {
					System.out.println("---- payDate " + orc.get("payDate"));
					String pay = orc.get("payDate");
					boolean ce;
					System.out.println("  file " + file);
					// For 01 periods in orctrl, pay takes the 0111 receipt's payDate if there is
					// one. A 0112 receipt paid on that same date rejects the receipt; otherwise
					// the 0103 threshold decides.
					if (file.equals("orctrl")) {
						System.out.println("----------- 1 ");
						if (orc.equalGreat(policyNo
								+ "0111")
								&& orc.get("policyNo").equals(policyNo)
								&& orc.get("payPeriod").equals("0111")) {
							pay = orc.get("payDate");

						}
						if (orc.equalGreat(policyNo
								+ "0112")
								&& orc.get("policyNo").equals(policyNo)
								&& orc.get("payPeriod").equals("0112")) {
							System.out.println("----------- 2 ");
							if (pay.equals(orc.get("payDate"))) {
								return false;
							}
							if (M.cmps(payPeriod, "0103") >= 0) {
								return true;
							}
							return false;
						}
						// Re-seeks the original receipt because the 0111 and 0112 seeks moved orc.
						orc.equal(policyNo + payPeriod + rpNo);
						System.out.println("----------- 3 "
								+ orc.get("payPeriod"));
						System.out.println("-----------pay 3 "
								+ (M.cmps(orc.get("payPeriod"), "0103") >= 0));
						if (M.cmps(orc.get("payPeriod"), "0103") >= 0) {
							return true;
						}
						return false;

					} else {
						System.out.println("----------- 4 ");
						// In year files the 0112 receipt is found by scanning the policy's
						// records, and pay remains the current receipt's own payDate.
						for (ce = orc.equal(policyNo); ce
								&& orc.get("policyNo").equals(policyNo); ce = orc
								.next()) {
							if (orc.get("payPeriod").equals("0112")) {
								if (pay.equals(orc.get("payDate"))) {
									return false;
								}
								if (M.cmps(payPeriod, "0103") >= 0) {
									return true;
								}
								return false;
							}
						}
						// When the policy has no 0112 receipt, the 0103 threshold decides.
						if (!ce || !orc.get("policyNo").equals(policyNo)) {
							if (M.cmps(payPeriod, "0103") >= 0) {
								return true;
							}
							return false;
						}
					}
				}
			}
			if (M.cmps(orc.get("payPeriod"), "0103") >= 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Applies the same filters as createFile except the period and checkPApay rules, reads
	 * dmrecuringind instead of dmrecuring, and starts the scan at 92.
	 */
	private void createFileInd(String code, String startYYMMDD,
			String endYYMMDD, String file, String bank) throws Exception {

		Mrecord irctrl = CFile.opens(file + "@receipt");
		Mrecord recurind = CFile.opens("dmrecuringind@cunderwrite");
		irctrl.start(1);
		boolean ok = false;
		ok = irctrl.equalGreat("92");
		// The scan ends once the policy prefix differs from code.
		while (ok && irctrl.get("policyNo").substring(0, 2).equals(code)) {
			boolean st = recurind.equal(irctrl.get("policyNo")
					+ irctrl.get("payPeriod"));
			System.out.println("-ind--check recuring---policyNo+period:"
					+ irctrl.get("policyNo") + " " + irctrl.get("payPeriod"));
			System.out.println("-ind--bank:" + bank + "---haveRecur:" + st);
			if (bank.charAt(0) == '1' && st) {
				if (recurind.get("status").equals("P")) {
					ok = irctrl.next();
					continue;
				}
			} else if (bank.charAt(0) == '2') {
				if (!st) {
					ok = irctrl.next();
					continue;
				}
				System.out.println("------ PAYDATE " + irctrl.get("payDate")
						+ " " + recurind.get("payDate"));
				System.out.println("------ Status " + recurind.get("status"));
				if (M.cmps(startYYMMDD, recurind.get("payDate")) > 0
						|| M.cmps(endYYMMDD, recurind.get("payDate")) < 0
						|| !recurind.get("status").equals("P")) {
					System.out.print("--- spilt ");
					ok = irctrl.next();
					continue;
				}
			}
			if (M.cmps(irctrl.get("currentStatus"), "P") != 0) {
				ok = irctrl.next();
				continue;
			}

			if (M.cmps(startYYMMDD, irctrl.get("payDate")) <= 0
					&& M.cmps(endYYMMDD, irctrl.get("payDate")) >= 0) {
				// Uses the same master-record rule as createFile: no dmmaster entry, or
				// paymentType 3.
				if (!dmaster.equal(irctrl.get("policyNo"))
						|| M.cmps(dmaster.get("paymentType"), "3") == 0) {
					temp.set("payDate", irctrl.get("payDate"));
					temp.set("policyNo", irctrl.get("policyNo"));
					temp.set("payPeriod", irctrl.get("payPeriod"));
					temp.set("premium", irctrl.get("premium"));
					temp.set("planCode", dmaster.get("planCode"));
					temp.set("interest", "0");

					String accountNo = M.clears('0', 20);
					if (daccp.equal(irctrl.get("policyNo"))) {
						accountNo = daccp.get("accountNo");
					}
					temp.set("accountNo", accountNo);

					temp.insert();
				}
				ok = irctrl.next();
			} else {
				ok = irctrl.next();
			}
		}
	}
}
