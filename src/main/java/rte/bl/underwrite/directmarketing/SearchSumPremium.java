/*
 * Computes premium totals for channels "905" and "908" over a range of yyyymm periods and returns
 * them as a two-element String array. execute checks for a three-element String[] parameter, then
 * calls findProcess. findProcess walks each period from start to end and reads that month's
 * application records through selDmapp. It looks each policy up through policyData and passes
 * qualifying premiums to addPremium, which adds them to sum905 or sum908 by channel. A TempFile
 * keyed on policyNo lasts for one findProcess call and skips policies already counted in any
 * earlier period.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrppaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPapaymentCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchSumPremium implements TaskUsr {

	String startPeriod = "";			// period yyyymm
	String endPeriod = "";				// period yyyymm
	/**
	 * Totals are kept as strings: findProcess resets both to "0" and only addPremium changes them,
	 * so execute compares them with "0" afterwards to choose status 2.
	 */
	String sum905 = "0";
	String sum908 = "0";
	String endDate = "";
	String[] result = new String[2];

	/**
	 * execute replaces this with its own argument before findProcess passes it to policyData.
	 */
	UserInfo user = UserInfo.getInstance();

	PolicyData policyData = new PolicyData();
	SelectPapaymentCunderwrite selPapay = new SelectPapaymentCunderwrite();
	SelectDmrppaymentCunderwrite selDmrppay = new SelectDmrppaymentCunderwrite();
	SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();

	/** Creates new SearchSumPremium */
	public SearchSumPremium() {

	}

	/**
	 * Any parameter that is not a String[] of length 3 returns status -1 with a message before any
	 * lookup runs. An exception thrown during the search also becomes status -1, carrying the
	 * exception's message.
	 */
	public Result execute(UserInfo user, Object userObj) {

		// Must be assigned before findProcess, because the ordmast lookups use this.user.
		this.user = user;

		if (!(userObj instanceof String[]))
			return new Result(M.stou("Parameter must be String []"), -1);

		String[] param = (String[]) userObj;

		if (param.length != 3)
			return new Result(M.stou("Element number of parameters not match !!"), -1);

		try {
			System.out.println("============ SearchSumPremium =============");
			this.startPeriod = param[0];
			this.endPeriod = param[1];
			this.endDate = param[2];

			System.out.println("startPeriod = " + this.startPeriod + "  endPeriod = " + this.endPeriod);

			findProcess(this.startPeriod, this.endPeriod);
			System.out.println(" exit FindProcess!!!!!");

			System.out.println("closeFile !!!!");

			// Index 0 always carries the 905 total and index 1 the 908 total.
			result[0] = this.sum905;
			System.out.println("result [0] = " + result[0]);
			result[1] = this.sum908;
			System.out.println("result [1] = " + result[1]);

			System.out.println("========= End of SearchSumPremium =========");

		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}

		// Reached only when the try finished normally; if both totals are still the literal "0",
		// status 2 with a message replaces the array.
		if (this.sum908.compareTo("0") == 0
				&& this.sum905.compareTo("0") == 0) {
			return new Result(M.stou("ไม่พบข้อมูลตามช่วงที่ระบุ!"), 2);
		}

		return new Result(result, 0);
	}

	/**
	 * The last two characters are the month and the first four are the year. For "255112" the year
	 * part goes through M.inc and "01" is appended. For "255103" the year is kept and the month
	 * part "03" goes through M.inc.
	 */
	public String getNextPeriod(String period) {

		String nextPeriod = "";

		System.out.println("period = " + period);

		if (period.substring(4).equals("12")) {
			nextPeriod = M.inc(period.substring(0, 4)) + "01";
		} else {
			nextPeriod = period.substring(0, 4) + M.inc(period.substring(4));
		}

		return nextPeriod;
	}

	/**
	 * The loop continues while M.cmps(period, endPeriod) is not positive and moves period forward
	 * with getNextPeriod after each pass. As a result, both periods must be six-character yyyymm
	 * strings.
	 */
	public void findProcess(String startPeriod, String endPeriod)
			throws Exception {
		
		// The cancel and count locals below feed only the console output after each period; the
		// returned totals come from addPremium alone.
		String premium = "";
		String countCancel905 = "0";
		String countCancel908 = "0";
		String count905 = "0";

		String cancel908 = "0";
		String cancel905 = "0";
		
		// Resetting here makes a repeated call on the same instance start from "0" instead of
		// adding to the previous run.
		this.sum905 = "0";
		this.sum908 = "0";

		// One key field, policyNo, eight characters wide, used to remember policies already
		// counted.
		String[] fields = { "policyNo" };
		int[] lengths = { 8 };

		// policies already counted
		TempFile temp = new TempFile(fields, lengths);
		temp.setNoOfKey(1);
		temp.setKey(0, fields); 

		String period = startPeriod;

		int countloop = 0;
		
		System.out.println("Before LOOP While");

		while (M.cmps(period, endPeriod) <= 0) {

			countloop++;
			System.out.println("countLoop " + countloop);

			// The selector takes the period without its first two characters, so "255103" is
			// passed as "5103".
			XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(period
					.substring(2));
			System.out.println("After openFile");

			boolean st = xtmpDmapp.first();

			while (st) {

				System.out.println("=====================");
				System.out.println("dmapp.get(status)"
						+ xtmpDmapp.get("status"));

				// temp outlives each period's pass, so a policy counted in an earlier month is
				// skipped in every later month.
				if (temp.equal(xtmpDmapp.get("policyNo"))) {
					st = xtmpDmapp.next();
					continue;
				}
				// Application numbers starting with "I" never contribute, whatever their status.
				if (xtmpDmapp.get("applicationNo").substring(0, 1).equals("I")) {
					st = xtmpDmapp.next();
					continue;
				}

				System.out.println("step ------ > 1");
				// Only status "M" records are evaluated; every other status goes straight to the
				// next record.
				if (xtmpDmapp.get("status").equals("M")) {

					Record ordmast = policyData.getOrdmastRecordByPolicyNo(
							this.user, xtmpDmapp.get("policyNo"));

					// A policy without an ordmast record is skipped without being recorded in
					// temp, so its record in a later period is looked at again.
					if (ordmast == null) {
						st = xtmpDmapp.next();
						continue;
					}

					// For policyStatus "I", premium is built from lifePremium and riderPremium.
					// Mode "0" doubles it via M.multiply before adding. It then adds the first row
					// for pay periods "0103" and "0104": from dmrppayment for "T" applications, or
					// from papayment for "P" applications.
					if (ordmast.get("policyStatus").equals("I")) {
						// กรมธรรม์ยังไม่ออก ให้บวกเบี้ยที่ dmapp

						premium = M.addnum(xtmpDmapp.get("lifePremium"),
								xtmpDmapp.get("riderPremium"));
						System.out.println("step ------ > 2");
						if (xtmpDmapp.get("mode").equals("0")) {
							// เบี้ยคูณ 2
							premium = M.multiply(premium, "2", 0);
							this.addPremium(premium,
									xtmpDmapp.get("channelCode"));

							if (xtmpDmapp.get("applicationNo").substring(0, 1)
									.equals("T")) { // Teller
								System.out.println("step ------ > 3");
								XTempList xtmpDmrppay = selDmrppay
										.selectByPayPeriod(xtmpDmapp
												.get("policyNo"), "0103");
								if (xtmpDmrppay.first()) {
									System.out.println("step ------ > 4");
									if (xtmpDmapp.get("channelCode").equals(
											"905")) {
										count905 = M.addnum(count905, xtmpDmrppay.get("premium"));
									}
									this.addPremium(xtmpDmrppay
											.get("premium"), xtmpDmapp
											.get("channelCode"));
									System.out.println("step ------ > 5");
								}

								xtmpDmrppay = selDmrppay.selectByPayPeriod(
										xtmpDmapp.get("policyNo"), "0104");
								if (xtmpDmrppay.first()) {
									if (xtmpDmapp.get("channelCode").equals(
											"905")) {
										count905 = M.addnum(count905, xtmpDmrppay.get("premium"));
									}
									this.addPremium(xtmpDmrppay
											.get("premium"), xtmpDmapp
											.get("channelCode"));
								}

							}

							else if (xtmpDmapp.get("applicationNo")
									.substring(0, 1).equals("P")) { // Post
								System.out.println("step ------ > 6");
								XTempList xtmpPapay = selPapay.selectByPayPeriod(
										xtmpDmapp.get("policyNo"), "0103");
								if (xtmpPapay.first()) {
									if (xtmpDmapp.get("channelCode").equals(
											"905")) {
										count905 = M.addnum(count905, xtmpPapay.get("premium"));
									}
									this.addPremium(xtmpPapay.get("premium"), xtmpDmapp.get("channelCode"));
								}

								xtmpPapay = selPapay.selectByPayPeriod(
										xtmpDmapp.get("policyNo"), "0104");
								if (xtmpPapay.first()) {
									if (xtmpDmapp.get("channelCode").equals(
											"905")) {
										count905 = M.addnum(count905, xtmpPapay.get("premium"));
									}
									this.addPremium(xtmpPapay.get("premium"),
											xtmpDmapp.get("channelCode"));
								}

							}

						} else {
							// Any mode other than "0" adds the combined premium once, with no
							// payment-file lookups.
							this.addPremium(premium, xtmpDmapp.get("channelCode"));
						}
						
						
						// Recording the policy after adding its premium keeps later periods from
						// counting it twice.
						temp.set("policyNo", xtmpDmapp.get("policyNo"));
						temp.add();
						

					} else { // กรมธรรม์ออกไปแล้ว
						
						System.out.println(ordmast.get("policyStatus") + " ==== " + ordmast.get("policyStatusDate"));
						// Status dates after the last day of endPeriod go to the countCancel
						// locals. Earlier dates go to the cancel locals only when their first four
						// characters are "2551".
						if (M.cmps(ordmast.get("policyStatusDate"), DateInfo.lastDayOfMonth(endPeriod)) > 0) {
							// นับยกเลิก
							
							if (xtmpDmapp.get("channelCode").equals("905")) {
								countCancel905 = M.addnum(countCancel905, xtmpDmapp.get("lifePremium"));
								countCancel905 = M.addnum(countCancel905, xtmpDmapp.get("riderPremium"));

							} else if (xtmpDmapp.get("channelCode").equals("908")) {
								countCancel908 = M.addnum(countCancel908, xtmpDmapp.get("lifePremium"));
								countCancel908 = M.addnum(countCancel908, xtmpDmapp.get("riderPremium"));
							}

						} else {
							
							if (ordmast.get("policyStatusDate").substring(0, 4).equals("2551")) {
								
								if (xtmpDmapp.get("channelCode").equals("905")) {
									cancel905 = M.addnum(cancel905, xtmpDmapp.get("lifePremium"));
									cancel905 = M.addnum(cancel905, xtmpDmapp.get("riderPremium"));

								} else if (xtmpDmapp.get("channelCode").equals("908")) {
									cancel908 = M.addnum(cancel908, xtmpDmapp.get("lifePremium"));
									cancel908 = M.addnum(cancel908, xtmpDmapp.get("riderPremium"));
								}
							}

						}
					
						// Status "#" with a date after the last day of endPeriod repeats the
						// status "I" premium logic and then records the policy. Any other status,
						// or an earlier date, adds nothing and leaves the policy unrecorded.
						if (ordmast.get("policyStatus").equals("#")) {
							System.out.println("step ------ > 7");
							if (M.cmps(ordmast.get("policyStatusDate"), DateInfo.lastDayOfMonth(endPeriod)) > 0) {
								System.out.println("step ------ > 8");
								premium = M.addnum(xtmpDmapp.get("lifePremium"), xtmpDmapp.get("riderPremium"));
								if (xtmpDmapp.get("mode").equals("0")) {
									System.out.println("step ------ > 9");
									// เบี้ยคูณ 2
									premium = M.multiply(premium, "2", 0);
									this.addPremium(premium,
											xtmpDmapp.get("channelCode"));

									if (xtmpDmapp.get("applicationNo")
											.substring(0, 1).equals("T")) { // Teller
										System.out.println("step ------ > 10");
										XTempList xtmpDmrppay = selDmrppay
												.selectByPayPeriod(xtmpDmapp
														.get("policyNo"),
														"0103");
										if (xtmpDmrppay.first()) {
											if (xtmpDmapp.get("channelCode")
													.equals("905")) {
												count905 = M.addnum(count905, xtmpDmrppay.get("premium"));
											}
											this.addPremium(
													xtmpDmrppay.get("premium"),
													xtmpDmapp
															.get("channelCode"));
										}

										xtmpDmrppay = selDmrppay.selectByPayPeriod(
												xtmpDmapp.get("policyNo"), "0104");
										if (xtmpDmrppay.first()) {
											if (xtmpDmapp.get("channelCode").equals("905")) {
												count905 = M.addnum(count905, xtmpDmrppay.get("premium"));
												
											}
											this.addPremium(xtmpDmrppay.get("premium"), xtmpDmapp.get("channelCode"));
										}

									}

									else if (xtmpDmapp.get("applicationNo")
											.substring(0, 1).equals("P")) { // Post
										System.out.println("step ------ > 11");
										XTempList xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"), "0103");
										if (xtmpPapay.first()) {
											if (xtmpDmapp.get("channelCode").equals("905")) {
												count905 = M.addnum(count905, xtmpPapay.get("premium"));
											}
											this.addPremium(xtmpPapay.get("premium"), xtmpDmapp.get("channelCode"));
										}

										xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"), "0104");
										if (xtmpPapay.first()) {
											if (xtmpDmapp.get("channelCode").equals("905")) {
												count905 = M.addnum(count905, xtmpPapay.get("premium"));
											}
											this.addPremium(xtmpPapay.get("premium"), xtmpDmapp.get("channelCode"));
										}

									}

								} else {
									this.addPremium(premium, xtmpDmapp.get("channelCode"));
								}
								temp.set("policyNo", xtmpDmapp.get("policyNo"));
								temp.add();
							}
						}
						

					}

				}

				// Every continue above advances the cursor before jumping back; without that the
				// inner loop would revisit the same record forever.
				st = xtmpDmapp.next();

			}

			System.out.println("count cancel 905 " + countCancel905);
			System.out.println("count cancel 908 " + countCancel908);
			System.out.println("count 905 renewal " + count905);
			System.out.println("count cancel in 012551 of 905 " + cancel905);
			System.out.println("count cancel in 012551 of 908 " + cancel908);
			System.out.println("Before getNextPeriod ");

			period = getNextPeriod(period);

			System.out.println("** period = " + period);

		}
	}

	/**
	 * Channels other than "908" and "905" are ignored, so their premiums never reach either total.
	 */
	public void addPremium(String premium, String channel) {
		
		if (channel.equals("908")) {

			this.sum908 = M.addnum(this.sum908, premium);
			
		} else if (channel.equals("905")) {

			this.sum905 = M.addnum(this.sum905, premium);
			
		}

	}

}
