/*
 * Runs a fixed sequence of underwriting rules over the application held by an OrdinaryChecking
 * instance and records each rule that fails as an error row. The constructor copies the
 * application, rider, address and guardian records from the checker and then runs every check, so
 * constructing the object is the whole operation. The rules compare sums insured and rider amounts
 * with fixed limits, ask MedicalCondition about medical and HIV needs, and look up saliva, sales
 * and province blacklist tables and the guardian's ID. Every hit goes through insertToFileError,
 * which writes to the checker's shared error record and may clear its validApplication flag.
 */
package rte.bl.underwrite.urte;

import insure.MedicalCondition;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressCode;
import utility.underwrite.MessageID;
import utility.underwrite.MiscFnc;

class AllCondition {

	OrdinaryChecking		checking;
	Mrecord					application;
	AllRider				rider;
	Mrecord					address;
	Mrecord					guardian;
	String					masterServer;
	MedicalCondition		medCon;
	final int				MAX_SR = 10;
	int						insuredAge;

	/**
	 * The fields must be copied before start_Checking runs, because every check reads them rather
	 * than the checker directly.
	 */
	AllCondition(OrdinaryChecking c) {
		checking = c;
		masterServer = c.masterServer;
		application = c.ap;
		rider = c.AR;
		address = c.adr;
		guardian = c.ak;

		start_Checking();
	}
	void closeFile() {

	}

	void start_Checking() {

		System.out.println("Start 1");
		insuredAge = M.ctoi(application.get("insureAge"));

		// W plans whose second letter is in the list are capped at 300,000 for insured aged under
		// 15, while other plans are capped only at age 4 or under; for example, age 10 with plan
		// "WD" and sum 500,000 is flagged, but plan "XA" at the same age and sum is not.
		if (application.get("planCode").charAt(0) == 'W'
			&& MiscFnc.search(application.get("planCode").charAt(1), "DEFGHJKLMPQR")) {
			if (insuredAge < 15 && M.cmps(checking.sumIns, "300000") > 0)
				insertToFileError(MessageID.TOO_HIGH_SUM, M.edits(checking.sumIns), false);
		} else if (insuredAge <= 4 && M.cmps(checking.sumIns, "300000") > 0) {

			insertToFileError(MessageID.TOO_HIGH_SUM, M.edits(checking.sumIns), false);
		}

		System.out.println("Start 2 sumMed = " + checking.sumMed);

		// Medical sum is the checker's sumMed plus the jp amount from both cRider and rider; the
		// same value is reused later for the HIV requirement.
		String sumForMed = M.addnum(M.addnum(checking.sumMed, rider.cRider.get("jp")), rider.get("jp"));

		System.out.println("SumForMed=" + checking.sumMed);
		if (MedicalCondition.ordMedical(application.get("planCode"), application.get("insureAge"), 
									AddressCode.tambonToProvince(address.get("tumbon")),
									sumForMed)) {
			insertToFileError(MessageID.MEDICAL_EXAMINATION_REQUIRED, " ", false);
			application.set("medical", "M");
		}
		System.out.println("Start 3");
		String accSum = M.addnum(rider.get("acc1"), rider.get("acc2"));
		String kjSum = M.addnum(rider.get("kj1"), rider.get("kj2"));

		// Each rider limit below is only applied when the matching cRider value is not '0' per
		// M.itis, while the amount compared is taken from rider itself.
		if (!M.itis(rider.cRider.get("acc1"), '0') && M.cmps(accSum, "8000000") > 0)
			insertToFileError(MessageID.ACC_RIDER_OVERFLOW, M.edits(accSum), false);

		System.out.println("Start 4");

		if (!M.itis(rider.cRider.get("acc2"), '0')) {
			System.out.println("Acc2=" + rider.get("acc2"));
			if (M.cmps(rider.get("acc2"), "4000000") > 0)
				insertToFileError(MessageID.ACC2_RIDER_OVERFLOW, M.edits(rider.get("acc2")), false);
		}

		System.out.println("Start 5");

		if (!M.itis(rider.cRider.get("acc3"), '0') && M.cmps(rider.get("acc3"), "100000") > 0)
			insertToFileError(MessageID.ACC3_RIDER_OVERFLOW, M.edits(rider.cRider.get("acc3")), false);

		System.out.println("Start 6");

		if ((!M.itis(rider.cRider.get("kj1"), '0') || !M.itis(rider.cRider.get("kj2"), '0')) && M.cmps(kjSum, "4000000") > 0)
			insertToFileError(MessageID.KJ1_RIDER_OVERFLOW, M.edits(rider.cRider.get("kj1")), false);

		System.out.println("Start 7");

		if (!M.itis(rider.cRider.get("tr"), '0') && M.cmps(rider.totalTR, "2000000") > 0)
			insertToFileError(MessageID.TR_RIDER_OVERFLOW, M.edits(rider.totalTR), false);

		System.out.println("Start 8");
		if (!M.itis(rider.cRider.get("sr"), '0')) {
			System.out.println("MaxSR=" + rider.max_SR(application.get("planCode"), checking.sumLife) + "app SR="
					+ rider.cRider.get("sr") + "sumIns = " + checking.sumIns);
			// SR checks are skipped only for plan "TR" with sum insured above 3,000,000; for
			// example "TR" at 3,500,000 skips them, but "TR" at 3,000,000 is still checked.
			if (application.get("planCode").compareTo("TR") != 0 || M.cmps(checking.sumIns, "3000000") <= 0) {
				if (rider.max_SR(application.get("planCode"), checking.sumLife) < M.ctoi(rider.cRider.get("sr")))
					insertToFileError(MessageID.SR_RIDER_OVERFLOW, "max=" + M.edits(M.itoc(rider.max_SR(application.get("planCode"), checking.sumLife))) + M.stou("\u00cb\u00b9\u00e8\u00c7\u00c2"), false);

				System.out.println("TotalSR=" + rider.totalSR);
				if (M.ctoi(rider.totalSR) > 10)
					insertToFileError(MessageID.SR_RIDER_OVERFLOW, M.edits(rider.totalSR), false);

				// Each entry in Over10 adds its own SR error, so three entries give three error
				// rows.
				if (!checking.Over10.isEmpty()) {
					for (int i = 0; i < checking.Over10.size(); i++)
						insertToFileError(MessageID.SR_RIDER_OVERFLOW, "(" + (String) checking.Over10.elementAt(i) + ")", false);
				}
			}
		}

		System.out.println("Start 9");
		if (!M.itis(rider.cRider.get("rp"), '0')) {
			if (application.get("planCode").compareTo("TR") != 0 || M.cmps(checking.sumIns, "3000000") <= 0) {
				System.out.println("rp ");
				// maxRp can be null; the plan-specific RP check then does not run, but the 4000
				// total check below still does.
				String maxRp = rider.maxRpSum(application.get("insureAge"), checking.sumLife, application.get("planCode"));
				System.out.println("rp 1.1 " + maxRp + " " + checking.sumLife);
				if (maxRp != null) {
					if (application.get("planCode").compareTo("TR") != 0
						&& !rider.rider_RP_OK(checking.sumLife, maxRp, application.get("planCode")))

						insertToFileError(MessageID.RP_RIDER_OVERFLOW, maxRp, false);
				}

				System.out.println("rp=" + rider.get("rp") + " " + checking.forGratefulRP);

				// The existing rp plus the current rp may not exceed 4000. This applies even when
				// no maximum was found, in which case a blank value is passed.
				if (M.ctoi(rider.get("rp")) + M.ctoi(rider.cRider.get("rp")) > 4000)
					insertToFileError(MessageID.RP_RIDER_OVERFLOW, (maxRp == null) ? " " : maxRp, false);
			}
		}

		if (!M.itis(rider.cRider.get("jp"), '0'))
			insertToFileError(MessageID.HO_JP, " ", false);

		System.out.println("Start10");
		// Integer division halves each vip value separately, so vip values of 3 and 3 give 1 + 1 =
		// 2, not 3; the result is later multiplied by 20.
		int vipSum = M.ctoi(rider.cRider.get("vip")) / 2 + M.ctoi(rider.get("vip")) / 2;

		int spType = M.ctoi(rider.get("spType"));
		System.out.println("VIP+SP=" + vipSum + " " + spType + " SUM SP=" + checking.sumSP);

		if (!M.itis(rider.cRider.get("spType"), '0')) {

			int maxSP = rider.check_Max_SP(M.ctoi(checking.ap.get("insureAge")), vipSum * 20, spType, checking.sumSP, checking.ap.get("planCode"), checking.forGratefulSP);

			System.out.println("maxSP = " + maxSP);

			if (!PlanType.isGratefulPlan(checking.ap.get("planCode"))) {
				if (!rider.rider_SP_OK(maxSP)) {
					insertToFileError(MessageID.SP_RIDER_OVERFLOW, M.itoc(maxSP), false);
				}
			}

			// The SP limit of 65 includes forGratefulSP, so it applies to grateful plans as well,
			// unlike the rider_SP_OK check above.
			if (M.ctoi(rider.get("spType")) + vipSum * 20 + checking.forGratefulSP > 65)
				insertToFileError(MessageID.SP_RIDER_OVERFLOW, M.itoc(maxSP), false);

		}

		System.out.println("Start11");
		if (!M.itis(rider.cRider.get("vip"), '0') && !rider.sum_VP_OK(checking.ap.get("planCode"), checking.sumSP, M.ctoi(checking.ap.get("insureAge")), checking.tl.endowmentYear(checking.ap.get("insureAge"))))
			insertToFileError(MessageID.OVER_VIP, " ", false);

		if (!M.itis(rider.cRider.get("vip"), '0') || !M.itis(rider.cRider.get("spType"), '0')) {
			int zz = vipSum * 20 + spType + M.ctoi(rider.cRider.get("spType"));
			System.out.println("zz=" + zz + "forGSP=" + checking.forGratefulSP);
			System.out.println("total health=" + zz);

			zz = zz + checking.forGratefulSP;

			// Because && binds tighter than ||, non-grateful plans fail when the total without
			// forGratefulSP exceeds 22, and any plan fails when the full total exceeds 65; for
			// example vipSum 1, spType 5 and current spType 0 give 25, which fails for a
			// non-grateful plan but passes for a grateful plan whose forGratefulSP is 30 (total
			// 55).
			if (!PlanType.isGratefulPlan(checking.ap.get("planCode")) && (zz - checking.forGratefulSP) > 22 || zz > 65)
				insertToFileError(MessageID.SP_VIP_OVER_IN_BRANCH, " ", false);
		}

		System.out.println("Start12");

		// Only kb codes starting with '1' or '2' trigger the parent checkup rule.
		if ("12".indexOf(rider.cRider.get("kb").charAt(0)) >= 0 && M.cmps(checking.sumKB, "1000000") > 0)
			insertToFileError(MessageID.PARENT_MUST_CHECKUP, " ", false);

		System.out.println("Start13");

		// Precedence groups this as (Y plan over 300,000) or (disable plan over 500,000); the
		// message shows 300,000 for Y plans and 500,000 otherwise.
		if (M.cmps(checking.sumWhl, "300000") > 0 && checking.ap.get("planCode").charAt(0) == 'Y'
			|| M.cmps(checking.sumDisable, "500000") > 0 && PlanType.isDisablePlan(checking.ap.get("planCode")))
			insertToFileError(MessageID.HO_SUM_OVER_AUTH, (checking.ap.get("planCode").charAt(0) == 'Y') ? M.edits("300000") : M.edits("500000"), false);

		System.out.println("Count previous=" + checking.countPreviousPolicy);

		if (checking.checkSecondPolicy && checking.countPreviousPolicy > 0) {
			insertToFileError(MessageID.OLD_POLICY_EXIST, " ", false);
		}

		if (checking.ap.get("planCode").charAt(0) == 'T' && M.cmps(checking.ap.get("planCode"), "TP") == 0)
			insertToFileError(MessageID.HO_SUM_OVER_AUTH, " ", false);

		if (checking.ap.get("planCode").compareTo("NE") == 0	&& M.cmps(checking.sumNE, "50000") > 0)
			insertToFileError(MessageID.HO_SUM_OVER_AUTH, " ", false);

		if (checking.ap.get("planCode").charAt(0) == 'B'
			&& checking.ap.get("branch").compareTo("799") == 0
			&& M.cmps(checking.sumIns, "750000") > 0)
			insertToFileError(MessageID.HO_SUM_OVER_AUTH, " ", false);

		System.out.println("Start14");
		// Total of all three accident riders is capped at 2,100,000 regardless of which ones the
		// current application requests.
		if (M.cmps(M.addnum(M.addnum(checking.AR.get("acc1"), checking.AR.get("acc2")), checking.AR.get("acc3")), "2100000") > 0)
			insertToFileError(MessageID.ACC_SUM_OVER, M.edits("2100000"), false);

		System.out.println("Start15 befor HIV");
		// Y plans stop here, so they skip the HIV, saliva, blacklist and guardian checks.
		if (checking.ap.get("planCode").charAt(0) == 'Y')
			return;

		// The flag is reset so it only reflects this run; it is set again below when no insured
		// HIV result exists.
		checking.noHIVResult = false;
		System.out.println("it's before getHivResultInsured");
		// h[0] selects whose result applies (1 insured, 2 mother, other values parent and mother,
		// 4 also triggers the parent check) and h[1] its state: 1 gives a positive error, 0 a
		// required test, 2 no error, other values an unclear result.
		int[] h = checking.getHivResultInsured();
		System.out.println("it's before MedicalCondition");
		boolean HHH = MedicalCondition.ordHIV(application.get("planCode"), application.get("insureAge"),
										AddressCode.tambonToProvince(address.get("tumbon")),
										sumForMed);
		System.out.println("after check HIV");
		// The flag is only ever set to "Y" here; a "Y" already stored on the application still
		// triggers the requirement checks below.
		if (HHH)
			checking.ap.set("hivFlag", "Y");
			
		System.out.println("HHH=" + HHH + "h[0]=" + h[0] + "h[1]=" + h[1]);
		
		if (h[1] == 1) {
			insertToFileError(
				(h[0] == 1) ? MessageID.HIV_POSITIVE_INSURED : ((h[0] == 2) ? MessageID.HIV_POSITIVE_MOTHER : MessageID.HIV_POSITIVE_PARENT_MOTHER),
				" ",
				false);
		} else if (checking.ap.get("hivFlag").charAt(0) == 'Y' && h[1] != 2) {
			if (h[1] == 0) {
				// Passing true records the error without clearing validApplication, so a missing
				// or unclear HIV result does not by itself invalidate the application.
				insertToFileError(MessageID.HIV_REQUIRED_INSURED, " ", true);
				checking.noHIVResult = true;
			} else
				insertToFileError(
					(h[0] == 1) ? MessageID.HIV_UNCLEAR_INSURED : ((h[0] == 2) ? MessageID.HIV_UNCLEAR_MOTHER : MessageID.HIV_UNCLEAR_PARENT_MOTHER),
					" ",
					true);
		}

		System.out.println("Start16 after HIV");
		// A parent result is only fetched when the insured lookup reported case 4, and it is then
		// checked against kbHIVFlag instead of hivFlag.
		if (h[0] == 4) {
			h = checking.getHivResultParent();
			if (h[1] == 1)
				insertToFileError(MessageID.HIV_POSITIVE_PARENT, " ", false);
			else if (checking.ap.get("kbHIVFlag").charAt(0) == 'Y' && h[1] != 2) {
				insertToFileError((h[1] == 0) ? 		MessageID.HIV_REQUIRED_PARENT : 
										MessageID.HIV_UNCLEAR_PARENT,
										" ",
										true);
			}
		}

		// Saliva lookup positions at the first key not below branch plus tempPolicyNo, then
		// confirms the 3-character branch and 8-character temp policy match before treating result
		// '4' as pending; any exception skips this check silently and processing continues.
		try {
			Mrecord salivaLog;
			salivaLog = Masic.opens("saliva@unwsaliva");

			String saliva =
				new StringBuffer().append(application.get("branch")).append(application.get("tempPolicyNo")).toString();

			if (salivaLog.equalGreat(saliva))
				if (M.match(3, salivaLog.get("branch"), 0, application.get("branch"), 0)
					&& M.match(8, salivaLog.get("tempPolicyNo"), 0, application.get("tempPolicyNo"), 0)
					&& salivaLog.get("result").charAt(0) == '4')
					insertToFileError(MessageID.WAIT_SALIVA, " ", true);

			salivaLog.close();

		} catch (Exception e) {
		}

		//////  check blacklist sales //////

		boolean spChecked = false;

		Mrecord blacklistSales = Masic.opens("salesblacklist@unwtable");
		// A blacklisted agent adds one error and ends the run, so the address and guardian checks
		// below are not made.
		if (blacklistSales.equal(checking.ap.get("agent"))) {
			if (M.cmps(blacklistSales.get("saleCode"), checking.ap.get("agent")) == 0) {
				insertToFileError(MessageID.ADDITION_PROCESS_OR_HO, " ", false);
				spChecked = true;
			}
		}

		if (spChecked)
			return;

		//////  check blacklist address //////

		Mrecord blacklistAddress = Masic.opens("provinceblacklist@unwtable");

		// Address records are keyed by application number plus "1" and plus "2"; each one found is
		// checked separately, so both addresses can add an error.
		if (address.equal(new StringBuffer().append(checking.ap.get("applicationNo")).append("1").toString())) {
			if (blacklistAddress.equal(address.get("amphur"))) {
				if (M.cmps(blacklistAddress.get("provinceName"), address.get("amphur")) == 0) {
					insertToFileError(MessageID.ADDITION_PROCESS_OR_HO, " ", false);
				}
			}
		}

		if (address.equal(new StringBuffer().append(checking.ap.get("applicationNo")).append("2").toString())) {
			if (blacklistAddress.equal(address.get("amphur"))) {
				if (M.cmps(blacklistAddress.get("provinceName"), address.get("amphur")) == 0) {
					insertToFileError(MessageID.ADDITION_PROCESS_OR_HO, " ", false);
				}
			}
		}

		//////  check Insured and Guardian //////

		if (guardian.equal(checking.ap.get("applicationNo"))) {
			// Same ID number for insured and guardian is recorded without invalidating the
			// application.
			if (M.cmps(guardian.get("idNo"), checking.ap.get("idNo")) == 0) {
				insertToFileError(MessageID.SAME_IDNO_INSURED_GUARDIAN, " ", true);
			}
		}

	}

	/**
	 * Writes one error row through the checker's shared err record, so any field not set here
	 * keeps its value from the previous insert.
	 */
	void insertToFileError(String errorid, String correctValue, boolean validApplication) {
		System.out.println("ERROR Number = " + errorid);
		// validApplication can only move from true to false; passing true never restores it once
		// an earlier error has cleared it.
		if (checking.validApplication && !validApplication)
			checking.validApplication = validApplication;
		checking.err.set("applicationNo", checking.ap.get("applicationNo"));
		checking.err.set("errorNumber", errorid);

		System.out.println("Before update reserve");
		System.out.println("Befor Check Value");
		// An empty correctValue leaves the previous row's value in the record, which is why
		// callers pass " " to blank it.
		if (correctValue.length() > 0)
			checking.err.set("correctValue", correctValue);
		System.out.println("insert CheckError =" + checking.err.insert());
	}

}
