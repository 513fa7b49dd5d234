/*
 * Builds a temporary alteration report for one month. execute opens that month's mrtaalter file
 * and the reinsurance file, creates a temp file keyed on account code, policy, certificate and
 * sequence, and calls startSearch, which copies each selected alteration record into a temp row.
 * Most columns come from the alteration record; period, sex, commencement date and account code
 * come from the reinsurance record with the same policy and certificate. With an empty policy
 * every alteration record is copied; otherwise only that policy's records under company codes SR,
 * SCOR and TR are copied.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReportAlter implements Task {
    static final long serialVersionUID = 25550720001L;

    Mrecord al, reins;
    TempMasicFile temp;
    String yyyymm, policy;

    /**
     * Column widths are paired by position with field, so accountCode is 4 wide, name 80 and sex
     * 1; the two arrays must stay aligned in order and count.
     */
    int[] len = { 4, 4, 8, 2, 1, 20, 8, 8, 8, 80, 8, 2, 10, 10, 10, 10, 11,
	    11, 11, 11, 11, 11, 5, 6, 7, 30, 11, 11, 2, 1 };
    String[] field = { "accountCode", "policyNo", "certNo", "sequence",
	    "reType", "altCode", "effectiveDate", "commencementDate",
	    "expireDate", "name", "birthDate", "attainedAge", "sumLife",
	    "sumAcc", "narSumLife", "narSumAcc", "premiumLife", "premiumAcc",
	    "premiumTPD", "extraPmLife", "extraPmAcc", "extraPmTPD", "emRate",
	    "tpdRate", "accTime", "remark", "psRetLife", "psRetAcc", "period",
	    "sex" };

    /**
     * Expects an Object[] holding yyyymm and then policy. yyyymm picks the monthly alteration
     * file, and an empty policy selects every record. A non-array returns -1, and an exception
     * returns its message with code 2.
     */
    public Result execute(Object param) {
	if (!(param instanceof Object[])) {
	    return new Result("Invalid Parameter  : Object [] ", -1);
	}
	try {
	    Object[] o = (Object[]) param;
	    yyyymm = (String) o[0];
	    policy = (String) o[1];
	    temp = new TempMasicFile("rptcunw", field, len);
	    System.out.println("build temp file -------" + yyyymm + " "
		    + policy);
	    temp.keyField(false, false, new String[] { "accountCode",
		    "policyNo", "certNo", "sequence" });

	    temp.buildTemp();
	    al = CFile.opens("mrtaalter" + yyyymm + "@cunderwrite");
	    reins = CFile.opens("mrtareinsure@cunderwrite");
	    startSearch(yyyymm, policy);
	    System.out.println("end temp");

	    return new Result(temp.name(), 0);
	} catch (Exception e) {
	    return new Result(e.getMessage(), 2);
	}
    }

    private void startSearch(String yyyymm, String policy) throws Exception {
	boolean st;

	if (policy.length() == 0) {
	    // search all
	    st = al.first();
	    while (st) {
		// The row is blanked before it is filled, so columns set only on a reinsurance match do
		// not keep the previous record's values.
		temp.set(' ');
		temp.set("policyNo", al.get("policyNo"));
		temp.set("certNo", al.get("certNo"));
		temp.set("sequence", al.get("sequence"));
		temp.set("reType", al.get("reType"));
		temp.set("effectiveDate", al.get("effectiveDate"));
		temp.set("expireDate", al.get("expireDate"));
		temp.set("name", al.get("name"));
		temp.set("birthDate", al.get("birthDate"));
		temp.set("attainedAge", al.get("attainedAge"));
		temp.set("sumLife", al.get("sumLife"));
		temp.set("sumAcc", al.get("sumAcc"));
		temp.set("narSumLife", al.get("narLife"));
		temp.set("narSumAcc", al.get("narAcc"));
		temp.set("premiumLife", al.get("premiumLife"));
		temp.set("premiumAcc", al.get("premiumAcc"));
		temp.set("premiumTPD", al.get("premiumTPD"));
		temp.set("extraPmLife", al.get("extraPmLife"));
		temp.set("extraPmAcc", al.get("extraPmAcc"));
		temp.set("extraPmTPD", al.get("extraPmTPD"));
		temp.set("emRate", al.get("emRate"));
		temp.set("tpdRate", al.get("tpdRate"));
		temp.set("accTime", al.get("accTime"));
		temp.set("remark", al.get("remark"));
		temp.set("psRetLife", al.get("psRetLife"));
		temp.set("psRetAcc", al.get("psRetAcc"));
		temp.set("altCode", al.get("altCode"));

		// Period, sex, commencement date and account code come only from a matching reinsurance
		// record; without a match they stay blank.
		if (reins.equal(al.get("policyNo") + al.get("certNo"))) {

		    temp.set("period", reins.get("payYear"));
		    temp.set("sex", reins.get("sex"));
		    temp.set("commencementDate",
			    reins.get("commencementDate"));
		    // The account code is derived from the alteration's policy together with the
		    // reinsurance record's commencement date, reType and company code.
		    temp.set("accountCode", MrtaReinsFunction.getMrtaAccountCode(
			    al.get("policyNo"), reins.get("commencementDate"),
			    reins.get("reType"), reins.get("companyCode")));
		}

		temp.insert();
		st = al.next();
	    }

	} else {

	    al.start(0);
	    // Company codes are padded to four characters so that code plus policy forms the key
	    // prefix for equalGreat and equals the stored companyCode exactly. Records under any other
	    // company code are not reached in this mode, although the full scan above includes them.
	    String[] cpCode = { "SR  ", "SCOR", "TR  " };
	    for (int i = 0; i < 3; i++) {
		st = al.equalGreat(cpCode[i] + policy);
		// The scan for one company stops at the first record whose company or policy differs,
		// since equalGreat lands at or after the key; the for loop then moves to the next code.
		while (st && al.get("companyCode").equals(cpCode[i])
			&& al.get("policyNo").equals(policy)) {
		    // The reset here serves the same purpose as in the full scan: a row without a
		    // reinsurance match leaves accountCode, period, sex and commencementDate blank instead
		    // of inheriting them.
		    temp.set(' ');
		    temp.set("policyNo", al.get("policyNo"));
		    temp.set("certNo", al.get("certNo"));
		    temp.set("sequence", al.get("sequence"));
		    temp.set("reType", al.get("reType"));
		    temp.set("effectiveDate", al.get("effectiveDate"));
		    temp.set("expireDate", al.get("expireDate"));
		    temp.set("name", al.get("name"));
		    temp.set("birthDate", al.get("birthDate"));
		    temp.set("attainedAge", al.get("attainedAge"));
		    temp.set("sumLife", al.get("sumLife"));
		    temp.set("sumAcc", al.get("sumAcc"));
		    temp.set("narSumLife", al.get("narLife"));
		    temp.set("narSumAcc", al.get("narAcc"));
		    temp.set("premiumLife", al.get("premiumLife"));
		    temp.set("premiumAcc", al.get("premiumAcc"));
		    temp.set("premiumTPD", al.get("premiumTPD"));
		    temp.set("extraPmLife", al.get("extraPmLife"));
		    temp.set("extraPmAcc", al.get("extraPmAcc"));
		    temp.set("extraPmTPD", al.get("extraPmTPD"));
		    temp.set("emRate", al.get("emRate"));
		    temp.set("tpdRate", al.get("tpdRate"));
		    temp.set("accTime", al.get("accTime"));
		    temp.set("remark", al.get("remark"));
		    temp.set("psRetLife", al.get("psRetLife"));
		    temp.set("psRetAcc", al.get("psRetAcc"));
		    temp.set("altCode", al.get("altCode"));

		    if (reins
			    .equal(al.get("policyNo") + al.get("certNo"))) {
			temp.set("accountCode", MrtaReinsFunction.getMrtaAccountCode(
				    al.get("policyNo"), reins.get("commencementDate"),
				    reins.get("reType"), reins.get("companyCode")));
			temp.set("period", reins.get("payYear"));
			temp.set("sex", reins.get("sex"));
			temp.set("commencementDate", reins
				.get("commencementDate"));
		    }

		    temp.insert();
		    st = al.next();
		}
	    }
	}

	// Both input files are closed here rather than in execute, so each call to execute opens them
	// again before searching.
	System.out.println("end temp size : " + temp.fileSize());
	al.close();
	reins.close();
    }
}
