/*
 * Approves one fax transaction whose key comes from the command line. It reads the faxApprove row,
 * which must still be 'N', and finds its temporary policy number in nbapplication and, with the
 * "025" prefix, in bankmovement. It then runs UpdateTotalPaid and re-checks the monthly appln
 * record's policy number, status and totals. If the application has no attachment and the bank
 * movement passes the issueDate check, it logs an APPROVE_BY_FAX job, writes one date into
 * issueDate and approveDate, and moves the fax row to 'P'. A failed check throws, and main turns
 * that into exit code 2.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateFromTransaction;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.ProcessID;

public class ApproveFAX {

	/**
	 * Exits with 0 on success and 2 on any exception, including a missing args[0], because that
	 * also surfaces as an Exception in the catch.
	 */
	public static void main(String[] args) {
		try {
			LogFile.setOutputTo("faxApp" + DateInfo.sysDate(), true);

			new ApproveFAX(args[0]);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Err = " + e.getMessage());
			System.exit(2);
		}
	}

	public ApproveFAX(String transID) throws Exception {
		Mrecord faxApprove = Masic.opens("faxApprove@adc");
		Mrecord bankmovement = Masic.opens("bankmovement@adc");
		Mrecord nbappln = null;
		nbappln = Masic.opens("nbapplication@cbranch");

		NewTransactionClient transClient = new NewTransactionClient();
		UpdateFromTransaction updMaster = new UpdateFromTransaction(false);

		int count = 0;
		if (faxApprove.equal(transID)) {
			// Only rows still at 'N' are processed, so a key already moved to 'P' by an earlier
			// run throws here and its dates are not stamped twice.
			if (faxApprove.get("transStatus").charAt(0) != 'N') {
				throw new Exception(
						M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0"));
			} else if (!nbappln.equal(faxApprove.get("tempPolicyNo"))) {
				throw new Exception(
						M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9 nbapplication@cbranch"));
			} else if (!bankmovement.equal("025" + faxApprove.get("tempPolicyNo"))) {
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9 bankmovement@adc "));
			} else {
				
				// Runs with the month and application number from nbapplication, ahead of opening
				// and checking the appln record below.
				new UpdateTotalPaid()
				.result(new String[] { nbappln.get("yymm"),nbappln.get("applicationNo") });
				
				// The table name is built from the month, e.g. yymm "6103" opens
				// "appln6103@cunderwrite".
				Mrecord appln = Masic.opens("appln" + nbappln.get("yymm")
						+ "@cunderwrite");
				if (!appln.equal(nbappln.get("applicationNo"))) {
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 appln"));
				} else if (!M.itis(appln.get("policyNo"), '0')) {
					throw new Exception(
							"\u00c1\u00d5\u00a1\u00d2\u00c3\u00e3\u00cb\u00e9\u00cb\u00c1\u00d2\u00c2\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7");
				} else if (appln.get("status").charAt(0) != 'N') {
					throw new Exception("Invalid Status");
				} else if (M.cmps(appln.get("totalPrem"), appln.get("totalPaid")) > 0) {
					throw new Exception(M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00a2\u00d2\u00b4 ")
							+ M.edits(M.subnum(appln.get("totalPrem"),
									appln.get("totalPaid"))));
				} else {
					System.out.println(appln.get("branch") + " "
							+ faxApprove.get("tempPolicyNo"));

					// Applications with a non-blank attachment get no dates and no job, and their
					// fax row stays at 'N'.
					if (appln.get("attachment").trim().length() == 0) {
						if (M.itis(bankmovement.get("issueDate"), '0')) {

							// The issue date is chosen in two steps: the fax approveDate can
							// replace the payment date, and then the system date can replace that
							// result.
							String issueDate = bankmovement.get("paymentDate");
							if (M.cmps(issueDate, faxApprove.get("approveDate")) < 0) {
								issueDate = faxApprove.get("approveDate");
							}
							String sysDate = DateInfo.sysDate();
							if (M.cmps(issueDate, M.nextdate(sysDate, -1)) < 0) {
								issueDate = sysDate;
							}
							// The job is inserted before either row is written, so if a later
							// update throws, the job entry remains while the fax row stays at 'N'.
							InsertJob.insertJob(nbappln.get("yymm"), nbappln
									.get("applicationNo"),
									ProcessID.APPROVE_BY_FAX, sysDate, sysDate,
									"00000000", M.stou("Issue Date "
											+ DateInfo.formatDate(1, issueDate)));
							// Both bank movement dates receive the same chosen value.
							bankmovement.set("issueDate", issueDate);
							bankmovement.set("approveDate", issueDate);
							bankmovement.update();
							// Setting 'P' is what makes the 'N' check above reject a second run
							// for this key.
							faxApprove.set("transStatus", "P");
							faxApprove.update();
						}
					}
				}
			}
		}
	}

	/**
	 * Maps a plan code to "P", "I" or "O". The PA test runs first, so a code that is both PA and
	 * industrial yields "P".
	 */
	String getPlanType(String planCode) {
		String planType = "";
		if (PlanType.isPAPlan(planCode)) {
			planType = "P";
		} else if (PlanType.isIndustrialPlan(planCode)) {
			planType = "I";
		} else {
			planType = "O";
		}
		return planType;
	}

	/**
	 * Returns "001" for disability, SET or Islam plans and for branches matching 801, 811 or 803.
	 * Any other branch goes through GetRegionCode. applicationNo is not read.
	 */
	String findForRPUsage(String applicationNo, String planCode, String branch)
			throws Exception {
		String regionCode = "001";
		if (PlanType.isDisablePlan(planCode) || PlanType.isSETPlan(planCode)
			|| PlanType.isIslamPlan(planCode)
			|| M.cmps(branch, "801") == 0 || M.cmps(branch, "811") == 0 	 
			|| M.cmps(branch, "803") == 0){	regionCode = "001"; }
		else {regionCode = new GetRegionCode().getRegionCode(branch);} 
		
		return regionCode;
	}
}
