/*
 * Builds a per-branch summary for one ymt period in a TempFile obtained from
 * Arthorn.getSummaryFile. The constructor runs two passes: non-cancelled policies whose payDate
 * falls between the period's start and last dates, then edit records whose modifiedDate falls in
 * that range. Before each record is counted, insertNewBranch makes sure the branch has a row in
 * the temp file. Each row then accumulates plan counts, premium totals and an edit count. getFile
 * hands the filled file to the caller.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.Arthorn;
import utility.underwrite.CarePlan;
import utility.underwrite.CareSpec;

/**
 *  summary report
 */

public class RptSummary {
	/**
	 * One row per branch, keyed by branch code; it is filled by the constructor and read back
	 * through getFile.
	 */
	private TempFile ftmp;
	private Mrecord policyFile,insuredFile,branchFile,editFile,bankFile;


	public RptSummary(String ymt) throws Exception {
		ftmp = Arthorn.getSummaryFile(ymt);
		policyFile = CFile.opens("cunderwrite","carepolicy");
		insuredFile = CFile.opens("cunderwrite","careinsured");
		branchFile = CFile.opens("cunderwrite","carebranch");
		editFile = CFile.opens("cunderwrite","careedit");
		bankFile = CFile.opens("cunderwrite","carebank");

		String start = Arthorn.startDate(ymt);
		String last = Arthorn.lastDate(ymt);

		// Index 1 is walked from the record equalGreat finds for the start date, and stops once
		// payDate passes the last date.
		policyFile.start(1);
		for (boolean flag=policyFile.equalGreat(start);flag && M.cmps(policyFile.get("payDate"),last)<=0;flag=policyFile.next()) {
			if (policyFile.get("status").compareTo("C") ==0)
				continue;
			// This must run before the lookup below. If carebranch has no such branch, no row is
			// added, equal fails and the policy is not counted at all.
			insertNewBranch(policyFile.get("branch"));
			if (ftmp.equal(policyFile.get("branch"))) {
				// Builds the name of the per-plan counter column, so planCode "A1 " becomes
				// "planA1". The temp file therefore needs a column for every plan code that
				// occurs.
				String plField = "plan" +policyFile.get("planCode").trim();
				CarePlan plan = CareSpec.getPlan(policyFile.get("planCode"));
				ftmp.set(plField, M.addnum(ftmp.get(plField),"1"));
				ftmp.set("totalPremium",M.addnum(ftmp.get("totalPremium"),policyFile.get("premium")));
				// Revenue per policy is adminFee minus taxDeduction, and net premium is the rest.
				// For example, premium 500, adminFee 60 and taxDeduction 10 give revenue 50 and
				// netPremium 450.
				String revenue = M.subnum(plan.adminFee(),plan.taxDeduction());
				String netPr = M.subnum(policyFile.get("premium"),revenue);
				ftmp.set("netPremium", M.addnum(ftmp.get("netPremium"),netPr));
				ftmp.set("netRevenue", M.addnum(ftmp.get("netRevenue"),revenue));
				ftmp.update();
			}
		}

		editFile.start(1);
		for (boolean flag=editFile.equalGreat(start);flag && M.cmps(editFile.get("modifiedDate"),last)<=0;flag=editFile.next()) {
			// Edits are credited to the branch that made the change, which is modifyBranch rather
			// than the policy's own branch.
			insertNewBranch(editFile.get("modifyBranch"));
			if (ftmp.equal(editFile.get("modifyBranch"))) {
				ftmp.set("editCount", M.addnum(ftmp.get("editCount"),"1"));
				ftmp.update();
			}
		}

	}

	/**
	 * Adds a row for a branch only when it is not already in the temp file and exists in
	 * carebranch. The bank short name is copied when the branch's bankCode is found in carebank,
	 * and is left empty otherwise.
	 */
	private void insertNewBranch(String branch) {
		if (ftmp.equal(branch))
			return;
		if (!branchFile.equal(branch))
			return;
		ftmp.newRecord();
		// The new row starts from '0' so the counters and totals that M.addnum accumulates begin
		// at zero.
		ftmp.initRecord('0');
		ftmp.set("branch", branch);
		ftmp.set("branchName", branchFile.get("branchName"));
		if (bankFile.equal(branchFile.get("bankCode")))
			ftmp.set("bankName", bankFile.get("abbCode"));
		else 	ftmp.set("bankName","");
		ftmp.set("account",branchFile.get("accountNo"));
		ftmp.add();
	}

	public TempFile getFile() {
		return ftmp;
	}
}
