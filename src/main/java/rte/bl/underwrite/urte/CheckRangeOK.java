/*
 * Checks that policy-number ranges exist for a pattern. Each of polrange, papolrange and ipolrange
 * must hold a key of the pattern plus "*" or the pattern plus "R", otherwise it throws
 * POLICY_RANGE_EMPTY. The region code for the plan and branch is worked out and printed along the
 * way. All five opened tables are closed in finally, whether the check passes or throws.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MessageText;

public class CheckRangeOK extends Mrte {

	public CheckRangeOK() {
	}

	public boolean paramOK(Object parameters) {
		return CheckParam.checkStringArray(parameters, 3);
	}

	public Object result(Object parameters) throws Exception {
		String[] param = (String[]) parameters;
		// Never returns false: checkRangeOK either returns true or throws.
		return new Boolean(checkRangeOK(param[0], param[1], param[2]));
	}

	boolean checkRangeOK(String defPattern, String branch, String planPattern)
			throws Exception {
		Mrecord liferpng = CFile.opens("liferpng@unwrange");
		Mrecord rprange = CFile.opens("rprange@unwrange");
		
		Mrecord polRange = CFile.opens("polrange@unwtable");
		Mrecord ipolRange = CFile.opens("ipolrange@unwtable");
		Mrecord papolRange = CFile.opens("papolrange@unwtable");

		try {
		// The region is only printed and does not affect the outcome.
		String rP = findRegionCode("", planPattern, branch);
		System.out.println("regionCode=" + rP);
		// check in polRange
		if (!polRange.equal(defPattern + "*")
				&& !polRange.equal(defPattern + "R")) {
			throw new Exception(MessageText.POLICY_RANGE_EMPTY);
		}
		// check in papolRange
		if (!papolRange.equal(defPattern + "*")
				&& !papolRange.equal(defPattern + "R")) {
			throw new Exception(MessageText.POLICY_RANGE_EMPTY);
		}
		// check in ipolRange
		if (!ipolRange.equal(defPattern + "*")
				&& !ipolRange.equal(defPattern + "R")) {
			throw new Exception(MessageText.POLICY_RANGE_EMPTY);
		}
		return true;
		} finally {
			liferpng.close();
			rprange.close();
			polRange.close();
			ipolRange.close();
			papolRange.close();
		}
	}

	/**
	 * "001" for disability or UL plans, otherwise the branch goes through GetRegionCode. The
	 * defPattern argument is not read.
	 */
	String findRegionCode(String defPattern, String planCode, String branch)
			throws Exception {
		String regionCode = "001";
		if(PlanType.isDisablePlan(planCode) || PlanType.isUL(planCode)){
			regionCode = "001";
		} else {
            regionCode = new GetRegionCode().getRegionCode(branch);
		}
		return regionCode;
	}
}
