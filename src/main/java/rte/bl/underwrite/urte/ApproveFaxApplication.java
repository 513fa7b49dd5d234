/*
 * Scans the whole faxApprove table and tries to issue a policy for each pending fax row. A row
 * qualifies when its status is 'N', its temporary policy number is in nbapplication with a usable
 * month, a "025"-prefixed bank movement exists, and the monthly appln record passes the
 * policy-number and 'N' status checks with a blank attachment. Qualifying rows are passed to
 * ApproveApplication as an eight-element array. An eight-character result counts as an issued
 * policy: its cheque transactions are pushed into the master and UpdateWhenIssued runs with "A". A
 * failure on one row is printed and the scan continues.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateFromTransaction;

import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

public class ApproveFaxApplication {

	/**
	 * Takes no arguments. Exits with 0 after the scan, or 2 when something outside the per-row try
	 * throws, such as opening a table.
	 */
	public static void main(String[] args) {
		try {
			LogFile.setOutputTo("approveFaxApp" + DateInfo.sysDate(), true);

			new ApproveFaxApplication();
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Err = " + e.getMessage());
			System.exit(2);
		}
	}

	public ApproveFaxApplication() throws Exception {
		Mrecord faxApprove = Masic.opens("faxApprove@adc");
		Mrecord bankmovement = Masic.opens("bankmovement@adc");
		Mrecord nbappln = null;
		nbappln = Masic.opens("nbapplication@cbranch");

		NewTransactionClient transClient = new NewTransactionClient();
		UpdateFromTransaction updMaster = new UpdateFromTransaction(false);

		int count = 0;

		// first() and next() visit every faxApprove row. nbappln, bankmovement and appln are
		// repositioned by equal() for each row, and their fields are read only after a lookup
		// succeeds.
		for (boolean continues = faxApprove.first(); continues; continues = faxApprove
				.next()) {
			if (faxApprove.get("transStatus").charAt(0) == 'N'
					&& nbappln.equal(faxApprove.get("tempPolicyNo"))) {
				// Rows failing this month check are only printed, because the month builds the
				// appln table name below.
				if (M.itis(nbappln.get("yymm"), '0')) {
					System.out
							.println(nbappln.get("applicationNo") + " yymm is 0000");
				} else if (bankmovement.equal("025"
						+ faxApprove.get("tempPolicyNo"))) {
					Mrecord appln = Masic.opens("appln" + nbappln.get("yymm") + "@cunderwrite");
					if (appln.equal(nbappln.get("applicationNo"))
							&& M.itis(appln.get("policyNo"), '0')
							&& appln.get("status").charAt(0) == 'N') {
						System.out.println(appln.get("branch") + " "
								+ faxApprove.get("tempPolicyNo"));
						if (appln.get("attachment").trim().length() == 0) {
							// ApproveApplication reads these slots by position, so their order
							// must not change. The paid type here is the literal "fax".
							String[] param = new String[8];
							param[0] = appln.get("caseOwnerBranch"); // userBranch
							param[1] = findForRPUsage(appln.get("applicationNo"), appln
									.get("planCode"), appln.get("branch"));
							param[2] = appln.get("applicationNo"); // applicationNo
							param[3] = nbappln.get("yymm"); // applicationYYMM
							param[4] = getPlanType(appln.get("planCode")); // planType
							param[5] = appln.get("hivFlag"); // hiv
							param[6] = appln.get("underwriter"); // underwriterCode
							param[7] = "fax"; // paidType

							String policyNo = "";
							try {
								policyNo = new ApproveApplication()
										.approveApplication(param);
								System.out.println("POLICYNO = " + policyNo);
								boolean update_nb = false;
								// Any other length, including the empty initial value, counts as
								// not approved, and no master or issued update is made.
								if (policyNo.length() != 8) {
									System.out.println("No Approve");
									update_nb = false;
								} else {
									update_nb = true;
								}
								if (update_nb == true) {
									// Update Master
									Vector transLV = new Vector();
									// masterType holds a char code in an int. Industrial plans use
									// 'I' and everything else 'O', which picks searchIndByPolicy
									// or searchOrdByPolicy. Both are queried with the "cheque"
									// source.
									int masterType = 'O';
									if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
										masterType = 'I';
									}
									if (masterType == 'I') {
										transLV = transClient.searchIndByPolicy("cheque",policyNo);
									} else {
										transLV = transClient.searchOrdByPolicy("cheque",policyNo);
									}
									// The master update is skipped when no transactions come back
									// for the new policy.
									if (!transLV.isEmpty()) {
										updMaster.updateMaster(
												(char) masterType, transLV);
									}
									// appln is looked up again by application number. If that
									// fails, the master update still stands but UpdateWhenIssued
									// is not run.
									if (appln.equal(nbappln.get("applicationNo"))) {
										System.out.println("Update When ");
										new UpdateWhenIssued()
												.result(new String[] {
														nbappln.get("yymm"),
														nbappln.get("applicationNo"), "A" });
										System.out.println("Finish  When ");

									}
								}

							} catch (Exception ex) {
								// Catching here keeps one failed approval from ending the scan.
								// Nothing in this class writes the faxApprove row.
								System.out.println("approveApplication = "
										+ ex.getMessage());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same mapping as in ApproveFAX: PA wins over industrial, and anything else is "O".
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
	 * "001" for disability, SET or Islam plans or branches 801, 811 and 803; otherwise the branch
	 * goes through GetRegionCode.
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
