/*
 * Builds a temporary claims report for one month. execute opens the reinsurance file and that
 * month's mrtaclaim file, creates a temp file keyed on account code, policy, certificate and
 * sequence, runs startSearch, closes both inputs and returns the temp name. startSearch copies
 * every claim record into temp rows or, when a policy is given, only that policy's claims under
 * company codes SR, SCOR and TR. Each row takes its columns from the claim record, except
 * accountCode, which comes from the matching reinsurance record.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReportCL implements Task {
    static final long serialVersionUID = 25550720001L;

    Mrecord reins, claimCL;
    TempMasicFile temp;
    String yyyymm, policyNo;

    /**
     * Widths are paired by position with field, for example accountCode 4, name 80 and transDate
     * 6; the two arrays must keep the same order and count.
     */
    int[] len = { 4, 4, 8, 2, 1, 80, 2, 8, 8, 8, 10, 10, 11, 11, 10, 10, 6, 3,
	    3, 20, 1, 1, 1, 6 };

    String[] field = { "accountCode", "policyNo", "certNo", "sequence",
	    "reType", "name", "altCode", "commencementDate", "lastRwDate",
	    "eventDate", "narLife", "narAcc", "totalLife", "totalAcc",
	    "reinsLife", "reinsAcc", "causeNo", "lifePercentPaid",
	    "accPercentPaid", "remark", "status", "flagClaim", "deathType",
	    "transDate" };

    /**
     * Expects an Object[] holding yyyymm and then policyNo; yyyymm picks the monthly claim file,
     * and an empty policyNo copies the whole month. A non-array returns -1, and an exception
     * returns its message with code 2.
     */
    public Result execute(Object param) {

	if (!(param instanceof Object[])) {
	    return new Result("Invalid Parameter  : Object [] ", -1);
	}
	try {
	    Object[] o = (Object[]) param;
	    yyyymm = (String) o[0];
	    policyNo = (String) o[1];
	    System.out.println("yyyymm : " + yyyymm);

	    temp = new TempMasicFile("rptcunw", field, len);
	    temp.keyField(false, false, new String[] { "accountCode",
		    "policyNo", "certNo", "sequence" });

	    temp.buildTemp();

	    reins = CFile.opens("mrtareinsure@cunderwrite");
	    claimCL = CFile
		    .opens("mrtaclaim" + yyyymm + "@cunderwrite");
	    startSearch(yyyymm, policyNo);
	    reins.close();
	    claimCL.close();
	    return new Result(temp.name(), 0);
	} catch (Exception e) {
	    return new Result(e.getMessage(), 2);
	}
    }

    /**
     * Every one of the 24 temp columns is written for each claim, so, unlike the alteration
     * report, no row reset is needed between inserts.
     */
    private void startSearch(String yyyymm, String policyNo) throws Exception {
	boolean st;

	System.out.println("start search to temp=== " + policyNo.length());
	if (policyNo.length() == 0) {
	    // search all
	    st = claimCL.first();
	    while (st) {

		// find AccountCode
		if (reins.equal(claimCL.get("policyNo")
			+ claimCL.get("certNo"))) {
		    temp.set("accountCode", MrtaReinsFunction.getMrtaAccountCode(
			    claimCL.get("policyNo"),
			    reins.get("commencementDate"), reins.get("reType"),reins.get("companyCode")));
		} else {
		    temp.set("accountCode", "XXXX");
		}

		temp.set("policyNo", claimCL.get("policyNo"));
		temp.set("certNo", claimCL.get("certNo"));
		temp.set("sequence", claimCL.get("sequence"));
		temp.set("reType", claimCL.get("reType"));
		temp.set("name", claimCL.get("name"));
		temp.set("altCode", claimCL.get("altCode"));
		// commencementDate here comes from the claim record itself, not from the reinsurance
		// record as in the alteration report.
		temp.set("commencementDate", claimCL.get("commencementDate"));
		temp.set("lastRwDate", claimCL.get("lastRwDate"));
		temp.set("eventDate", claimCL.get("eventDate"));
		temp.set("narLife", claimCL.get("narLife"));
		temp.set("narAcc", claimCL.get("narAcc"));
		temp.set("totalLife", claimCL.get("totalLife"));
		temp.set("totalAcc", claimCL.get("totalAcc"));
		temp.set("reinsLife", claimCL.get("reinsLife"));
		temp.set("reinsAcc", claimCL.get("reinsAcc"));
		temp.set("causeNo", claimCL.get("causeNo"));
		temp.set("lifePercentPaid", claimCL.get("lifePercentPaid"));
		temp.set("accPercentPaid", claimCL.get("accPercentPaid"));
		temp.set("remark", claimCL.get("remark"));
		temp.set("status", claimCL.get("status"));
		temp.set("flagClaim", claimCL.get("flagClaim"));
		temp.set("deathType", claimCL.get("deathType"));
		temp.set("transDate", claimCL.get("transDate"));

		temp.insert();
		st = claimCL.next();
	    }

	} else {

	    // Four-character padded company codes form the key prefix for equalGreat, so claims under
	    // any other company code are not reached when a policy is given.
	    String[] cpCode = { "SR  ", "SCOR", "TR  " };
	    for (int i = 0; i < 3; i++) {
		String key = cpCode[i] + policyNo;
		st = claimCL.equalGreat(key);

		// The company field is compared with the whole padded prefix, as the alteration report
		// does; M.cmps compares the policy.
		while (st && claimCL.get("companyCode")
			.compareTo(key.substring(0, 4)) == 0
			&& M.cmps(policyNo, claimCL.get("policyNo")) == 0) {
		    // find AccountCode
				if (reins.equal(claimCL.get("policyNo")
						+ claimCL.get("certNo"))) {
					temp.set("accountCode", MrtaReinsFunction.getMrtaAccountCode(
							claimCL.get("policyNo"),reins.get("commencementDate"),
							reins.get("reType"), reins.get("companyCode")));
				} else{
					temp.set("accountCode", "XXXX");
				}

		    temp.set("policyNo", claimCL.get("policyNo"));
		    temp.set("certNo", claimCL.get("certNo"));
		    temp.set("sequence", claimCL.get("sequence"));
		    temp.set("reType", claimCL.get("reType"));
		    temp.set("name", claimCL.get("name"));
		    temp.set("altCode", claimCL.get("altCode"));
		    temp.set("commencementDate", claimCL
			    .get("commencementDate"));
		    temp.set("lastRwDate", claimCL.get("lastRwDate"));
		    temp.set("eventDate", claimCL.get("eventDate"));
		    temp.set("narLife", claimCL.get("narLife"));
		    temp.set("narAcc", claimCL.get("narAcc"));
		    temp.set("totalLife", claimCL.get("totalLife"));
		    temp.set("totalAcc", claimCL.get("totalAcc"));
		    temp.set("reinsLife", claimCL.get("reinsLife"));
		    temp.set("reinsAcc", claimCL.get("reinsAcc"));
		    temp.set("causeNo", claimCL.get("causeNo"));
		    temp.set("lifePercentPaid", claimCL.get("lifePercentPaid"));
		    temp.set("accPercentPaid", claimCL.get("accPercentPaid"));
		    temp.set("remark", claimCL.get("remark"));
		    temp.set("status", claimCL.get("status"));
		    temp.set("flagClaim", claimCL.get("flagClaim"));
		    temp.set("deathType", claimCL.get("deathType"));
		    temp.set("transDate", claimCL.get("transDate"));
		    temp.insert();
		    // Moving past the last claim for this company and policy ends the while loop, and the
		    // for loop then restarts the search at the next company code.
		    st = claimCL.next();
		}
	    }
	}
    }
}
