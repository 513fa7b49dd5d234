/*
 * Scans submission records from a fixed starting key and reports on those whose plan code is MF,
 * in one of four modes picked by the first command-line argument. Each mode walks dsubmit forward
 * and filters on the original and current status fields and on whether benefitType is blank. It
 * then looks the policy up in indmast first and otherwise in nbapplication. Mode 0 asks
 * SMFunction.getCommsRate for a commission and writes a pipe-separated line for each policy whose
 * lookups succeed. Modes 1 to 3 derive an indicator with Insure.calIndPremiumAge, recompute a
 * value with calCommission, and write a row only where that value differs from the reformatted
 * saleBenefit.
 */
import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.branch.SMFunction;

/**
 * Holds no fields; all state lives in locals of the mode method the constructor chooses, so
 * nothing is shared between modes.
 */
public class ReadCheckMF {
	/**
	 * Needs at least one argument; with none, args[0] throws ArrayIndexOutOfBoundsException before
	 * any file is opened. The constructor does all the work.
	 */
	public static void main(String[] args) {
		new ReadCheckMF(args[0]);
	}

	/**
	 * Dispatches on an exact match of option against "0" to "3", since compareTo returns 0 only
	 * for equal strings. At most one branch can run because the four literals differ. Any other
	 * value, such as "4" or " 1", runs nothing, and no file is written.
	 */
	ReadCheckMF(String option) {
		if (option.compareTo("0") == 0)
			this.checkdsubmit();
		if (option.compareTo("1") == 0)
			this.checkdsubmit1();
		if (option.compareTo("2") == 0)
			this.checkdsubmit2();
		if (option.compareTo("3") == 0)
			this.checkdsubmit3();
	}

	/**
	 * Mode 0 handles MF submissions moving from N to B with a non-blank benefitType, and writes
	 * tempPolicyNo|premium|commission with no header line. Any exception stops the scan and prints
	 * its message and stack trace. Lines already written stay in the file.
	 */
	public void checkdsubmit() {
		try {
			// Opening this stream truncates any earlier output at the path, so rerunning the mode
			// replaces its previous report.
			FileOutputStream out = new FileOutputStream("/home/oper/MF_COM.txt");
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			// start(2) is called once, before the first equalGreat, so the key scan below runs
			// under whatever that call selects; every mode keeps this same order.
			dsubmit.start(2);

			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Masic.opens("rider@mstpolicy");
			Mrecord firstissue = Masic.opens("firstissue@mstpolicy");
			Mrecord application = Masic.opens("nbapplication@cbranch");
			Masic.opens("nbrider@cbranch");
			Mrecord nbinsured = Masic.opens("nbinsured@cbranch");

			// These are declared outside the loop and reused for every record. Each lookup path
			// below assigns every value it passes to getCommsRate before the call, so no value
			// from a previous record reaches it.
			String tempPolicyNo = "";
			String effectiveDate = "";
			String age = "";
			String payPeriod = "";
			String planCode = "";
			String branch = "";
			String payDate = "";
			String benefitRate = "";

			String firstPayDate = "";
			String commission = "";

			int i = 1;
			// Walks dsubmit from the fixed key "25560520" onward and ends when equalGreat or next
			// returns false. The counter is printed for every record but only advances on MF
			// records with matching statuses.
			for (boolean success = dsubmit.equalGreat("25560520"); success; success = dsubmit.next()) {
				System.out.println("--------------------------------" + i);
				if (dsubmit.get("planCode").compareTo("MF") == 0 && dsubmit.get("originalStatus").compareTo("N") == 0
						&& dsubmit.get("currentStatus").compareTo("B") == 0) {
					// Records whose benefitType is blank or all spaces are passed over here, but
					// they still advance i, because the increment sits outside this check.
					if (dsubmit.get("benefitType").trim().length() != 0) {
						tempPolicyNo = dsubmit.get("tempPolicyNo");
						System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));

						// Lookup order: indmast first, and nbapplication only when indmast has no
						// entry. If indmast matches but firstissue does not, no line is written
						// and nbapplication is never consulted for that policy.
						if (indmast.equal(tempPolicyNo)) {
							effectiveDate = indmast.get("effectiveDate");
							age = indmast.get("insuredAge");
							payPeriod = ((dsubmit.get("payPeriod")));
							planCode = (dsubmit.get("planCode"));
							branch = indmast.get("branch");
							benefitRate = indmast.get("benefitRate");

							// On this path the pay-date argument given to getCommsRate is
							// firstissue's firstPayDate. The nbapplication path passes its own
							// payDate in the same position.
							if (firstissue.equal(tempPolicyNo)) {
								firstPayDate = firstissue.get("firstPayDate");
								System.out.println("firstPayDate : " + firstPayDate);

								// The arguments are the plan code, the literal "I", the M.stou
								// value of a fixed escape, then effective date, age, pay period,
								// branch, a pay date and benefit rate. The premium written beside
								// the result comes straight from dsubmit.
								commission = SMFunction.getCommsRate(planCode, "I", M.stou("\u0e0a\u0e27"), effectiveDate, age,
										payPeriod, branch, firstPayDate, benefitRate);

								System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));

								System.out.println("com : " + commission);

								out.write(M.utos(tempPolicyNo + "|" + dsubmit.get("premium") + "|" + commission + "\n"));
							} // firstissue
						} // indmast
						else if (application.equal(tempPolicyNo)) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							planCode = dsubmit.get("planCode");
							effectiveDate = application.get("effectiveDate");
							payPeriod = dsubmit.get("payPeriod");
							// On this path the branch comes from caseOwnerBranch. Age is only set
							// once nbinsured matches, so a policy that is missing from nbinsured
							// writes nothing.
							branch = application.get("caseOwnerBranch");
							payDate = application.get("payDate");
							benefitRate = application.get("benefitRate");

							if (nbinsured.equal(tempPolicyNo)) {
								age = nbinsured.get("age");
								commission = SMFunction.getCommsRate(planCode, "I", M.stou("\u0e0a\u0e27"), effectiveDate, age,
										payPeriod, branch, payDate, benefitRate);

								out.write(M.utos(tempPolicyNo + "|" + dsubmit.get("premium") + "|" + commission + "\n"));
							}
						}
					} // benefit type
					i += 1;
				}
			}

		}// try
		catch (Exception er) {
			System.out.println("ERROR : " + er.getMessage());
			er.printStackTrace();
		}
	}

	/**
	 * Mode 1 handles MF submissions moving from N to B with a non-blank benefitType. It writes a
	 * header first, then one row per policy where the reformatted saleBenefit differs from
	 * calCommission's value. An exception prints only its message and ends the scan.
	 */
	public void checkdsubmit1() {
		try {
			System.out.println("1111111111111111111111111111111");
			FileOutputStream out = new FileOutputStream("/home/oper/MF_1.txt");
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(2);
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord application = Masic.opens("nbapplication@cbranch");

			String premium = "";
			String salesBenefit = "";
			String calInd = "";
			String newCommit = "";

			int i = 1;

			// The header names eleven pipe-separated columns. The row writes below emit them in
			// the same order, taking effectiveDate from whichever master record matched.
			out.write(M
					.utos("tempPolicyNo|sysDate|submitNo|rpNo|payPeriod|currentStatus|effectiveDate|premium|saleBenefit|calInd|newCommit\n"));

			for (boolean success = dsubmit.equalGreat("25560520"); success; success = dsubmit.next()) {
				if (dsubmit.get("planCode").compareTo("MF") == 0 && dsubmit.get("currentStatus").compareTo("B") == 0
						&& dsubmit.get("originalStatus").compareTo("N") == 0) {
					// The continue jumps to the next dsubmit record, so in this mode a policy with
					// a blank benefitType never reaches either lookup.
					if (dsubmit.get("benefitType").trim().length() == 0)
						continue;
					if (indmast.equal(dsubmit.get("tempPolicyNo"))) {
						System.out.println("tempPolicyNo ==========  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						// saleBenefit goes through M.undot, then M.rshift with width 2 and fill
						// '0', then M.edits, before the string comparison with newCommit below.
						// Every path in modes 1 to 3 applies the same three steps.
						salesBenefit = M.undot(dsubmit.get("saleBenefit"));
						salesBenefit = M.edits(M.rshift(salesBenefit, 2, '0'));
						// calInd is built from the policy's effective date and dsubmit's pay
						// period. Only indicators beginning with "00", "01" or "02" go on. A
						// calInd shorter than two characters makes substring throw, and the catch
						// then ends the whole scan.
						calInd = Insure.calIndPremiumAge(indmast.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd =========== " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + salesBenefit);

							// The filter above admits only prefixes that calCommission handles, so
							// its empty default is never returned here.
							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							// This is a string comparison, not a numeric one. A row is written
							// whenever the two texts differ in any character, formatting included,
							// and skipped only when they are identical.
							if (salesBenefit.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ indmast.get("effectiveDate") + "|" + premium + "|" + salesBenefit + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						}
					}

					else if (application.equal(dsubmit.get("tempPolicyNo"))) {
						// These are the same steps as the indmast path, except that effectiveDate
						// is read from nbapplication, both for calInd and for the written row.
						System.out.println("tempPolicyNo ==========  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						salesBenefit = M.undot(dsubmit.get("saleBenefit"));
						salesBenefit = M.edits(M.rshift(salesBenefit, 2, '0'));
						calInd = Insure.calIndPremiumAge(application.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd =========== " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + salesBenefit);

							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							if (salesBenefit.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ application.get("effectiveDate") + "|" + premium + "|" + salesBenefit + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						} // calInd
					} // application
				} // dsubmit
			}// dsubmit
		} // try
		catch (Exception er) {
			System.out.println("ERROR : " + er.getMessage());
		}
	}

	/**
	 * Mode 2 follows the same steps as mode 1 but selects MF submissions whose originalStatus is B
	 * and currentStatus is P, writing to its own output file. benefitType must again be non-blank.
	 */
	public void checkdsubmit2() {
		try {
			System.out.println("22222222222222222222222222222222");
			FileOutputStream out = new FileOutputStream("/home/oper/MF_2.txt");
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(2);
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord application = Masic.opens("nbapplication@cbranch");

			String premium = "";
			String saleBenefit = "";
			String calInd = "";
			String newCommit = "";

			int i = 1;

			out.write(M
					.utos("tempPolicyNo|sysDate|submitNo|rpNo|payPeriod|currentStatus|effectiveDate|premium|saleBenefit|calInd|newCommit\n"));

			for (boolean success = dsubmit.equalGreat("25560520"); success; success = dsubmit.next()) {
				if (dsubmit.get("planCode").compareTo("MF") == 0 && dsubmit.get("currentStatus").compareTo("P") == 0
						&& dsubmit.get("originalStatus").compareTo("B") == 0) {
					if (dsubmit.get("benefitType").trim().length() == 0)
						continue;
					if (indmast.equal(dsubmit.get("tempPolicyNo"))) {
						System.out.println("tempPolicyNo > > > > >  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						saleBenefit = M.undot(dsubmit.get("saleBenefit"));
						saleBenefit = M.edits(M.rshift(saleBenefit, 2, '0'));
						calInd = Insure.calIndPremiumAge(indmast.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd > > > > > " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + saleBenefit);

							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							if (saleBenefit.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ indmast.get("effectiveDate") + "|" + premium + "|" + saleBenefit + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						}
					}

					else if (application.equal(dsubmit.get("tempPolicyNo"))) {
						System.out.println("tempPolicyNo ==========  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						saleBenefit = M.undot(dsubmit.get("saleBenefit"));
						saleBenefit = M.edits(M.rshift(saleBenefit, 2, '0'));
						calInd = Insure.calIndPremiumAge(application.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd =========== " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + saleBenefit);

							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							if (saleBenefit.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ application.get("effectiveDate") + "|" + premium + "|" + saleBenefit + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						} // calInd
					} // application
				} // dsubmit
			}// dsubmit
		} // try
		catch (Exception er) {
			System.out.println("ERROR : " + er.getMessage());
		}
	}

	/**
	 * Mode 3 follows the same steps as modes 1 and 2, for MF submissions moving from N to P, but
	 * its benefitType test is inverted.
	 */
	public void checkdsubmit3() {
		try {
			System.out.println("333333333333333333333333333333333");
			FileOutputStream out = new FileOutputStream("/home/oper/MF_3.txt");
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(2);
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			Mrecord application = Masic.opens("nbapplication@cbranch");

			String premium = "";
			String saleBenefit1 = "";
			String calInd = "";
			String newCommit = "";

			int i = 1;

			out.write(M
					.utos("tempPolicyNo|sysDate|submitNo|rpNo|payPeriod|currentStatus|effectiveDate|premium|saleBenefit|calInd|newCommit\n"));

			for (boolean success = dsubmit.equalGreat("25560520"); success; success = dsubmit.next()) {
				if (dsubmit.get("planCode").compareTo("MF") == 0 && dsubmit.get("currentStatus").compareTo("P") == 0
						&& dsubmit.get("originalStatus").compareTo("N") == 0) {
					// Unlike modes 1 and 2, this skips records with a non-blank benefitType, so
					// only submissions with a blank benefitType are checked.
					if (dsubmit.get("benefitType").trim().length() != 0)
						continue;
					if (indmast.equal(dsubmit.get("tempPolicyNo"))) {
						System.out.println("tempPolicyNo > > > > >  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						saleBenefit1 = M.undot(dsubmit.get("saleBenefit"));
						saleBenefit1 = M.edits(M.rshift(saleBenefit1, 2, '0'));
						calInd = Insure.calIndPremiumAge(indmast.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd > > > > > " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + saleBenefit1);

							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							if (saleBenefit1.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ indmast.get("effectiveDate") + "|" + premium + "|" + saleBenefit1 + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						}
					}

					else if (application.equal(dsubmit.get("tempPolicyNo"))) {
						System.out.println("tempPolicyNo ==========  " + dsubmit.get("tempPolicyNo"));
						premium = dsubmit.get("premium");
						saleBenefit1 = M.undot(dsubmit.get("saleBenefit"));
						saleBenefit1 = M.edits(M.rshift(saleBenefit1, 2, '0'));
						calInd = Insure.calIndPremiumAge(application.get("effectiveDate"), dsubmit.get("payPeriod"));

						System.out.println("calInd =========== " + calInd);
						if (calInd.substring(0, 2).compareTo("00") == 0 || calInd.substring(0, 2).compareTo("01") == 0
								|| calInd.substring(0, 2).compareTo("02") == 0) {
							System.out.println("tempPolicyNo : " + dsubmit.get("tempPolicyNo"));
							System.out.println("premium : " + premium);
							System.out.println("salesBenefit : " + saleBenefit1);

							newCommit = calCommission(calInd, premium);
							System.out.println("newCommit : " + M.edits(newCommit));
							System.out.println(
									"----------------------------------------------------------------------------");

							if (saleBenefit1.compareTo(newCommit) != 0) {
								out.write(M.utos(dsubmit.get("tempPolicyNo") + "|" + dsubmit.get("sysDate") + "|"
										+ dsubmit.get("submitNo") + "|" + dsubmit.get("rpNo") + "|"
										+ dsubmit.get("payPeriod") + "|" + dsubmit.get("currentStatus") + "|"
										+ application.get("effectiveDate") + "|" + premium + "|" + saleBenefit1 + "|"
										+ calInd + "|" + newCommit + "\n"));
							}
						} // calInd
					} // application
				} // dsubmit
			}// dsubmit
		} // try
		catch (Exception er) {
			System.out.println("ERROR : " + er.getMessage());
		}
	}

	/**
	 * Picks a factor from calInd and returns M.divide(M.multiply(premium, factor, 0), "100", 0).
	 * The first two characters select a group. For groups "01" and "02", the rest of the string is
	 * compared whole against "00" to choose between two factors. Any other prefix leaves the empty
	 * string, and a calInd shorter than two characters throws StringIndexOutOfBoundsException.
	 */
	public String calCommission(String calInd, String premium) {
		String commission = "";
		// Prefix "00" takes factor "30" whatever follows, so for example "0007" lands here.
		if (calInd.substring(0, 2).compareTo("00") == 0) {
			System.out.println(" ========== 30 % =========");
			commission = M.divide(M.multiply(premium, "30", 0), "100", 0);
		}

		else if (calInd.substring(0, 2).compareTo("01") == 0
				&& calInd.substring(2).compareTo("00") != 0) {
			// Example: "0103" has prefix "01" and remainder "03", which is not "00", so factor
			// "15" is used.
			System.out.println(" ========== 15 % =========");
			commission = M.divide(M.multiply(premium, "15", 0), "100", 0);
		} else if (calInd.substring(0, 2).compareTo("01") == 0
				&& calInd.substring(2).compareTo("00") == 0) {
			// Example: "0100" has remainder exactly "00" and gets factor "30", the same as prefix
			// "00". A three-character "010" has remainder "0" and falls into the "15" branch above
			// instead.
			System.out.println(" ========== 30 % =========");
			commission = M.divide(M.multiply(premium, "30", 0), "100", 0);
		}

		else if (calInd.substring(0, 2).compareTo("02") == 0
				&& calInd.substring(2).compareTo("00") != 0) {
			// Example: "0205" gives factor "10", while "0200" skips this branch and takes the next
			// one.
			System.out.println(" ========== 10 % =========");
			commission = M.divide(M.multiply(premium, "10", 0), "100", 0);
		} else if (calInd.substring(0, 2).compareTo("02") == 0
				&& calInd.substring(2).compareTo("00") == 0) {
			// Remainder "00" under prefix "02" gives factor "15", so in both the "01" and "02"
			// groups a "00" remainder selects the higher factor.
			System.out.println(" ========== 15 % =========");
			commission = M.divide(M.multiply(premium, "15", 0), "100", 0);
		}
		// The result is empty unless one of the five branches matched. Prefixes "00", "01" and
		// "02" each always reach a branch, since "01" and "02" test both "00" and not "00".
		return commission;
	}

}
