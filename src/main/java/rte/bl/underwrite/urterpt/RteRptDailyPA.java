/*
 * Builds the daily register for a PA report over an inclusive range of yyyymmdd dates for one
 * region and policy type. For each day, generateReport reads that day's underwriting rows through
 * SelectDailyYYYYMMCunderwrite and copies each row into a single temporary list. The list is keyed
 * by policy date, head-office flag and policy number. No certificate filtering or temp RP lookup
 * is done, and a rider run reuses the submit number field to hold the insured's age.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import manit.Layout;
import manit.M;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.AppFnc;
import utility.underwrite.rpttemp.TmpRptDailyPA;

public class RteRptDailyPA extends Mrte {
	String regionCode, policyType, yyyymm, dd;

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 4);
	}

	public Object result(Object param) throws Exception {
		Result result = null;
		// -- unpack param --
		String[] sparam = (String[]) param;
		String regionCode = sparam[0];
		String policyType = sparam[1];
		String policyDate1 = sparam[2];
		String policyDate2 = sparam[3];

		XTempList ftmp = null;
		ftmp = generateReport(regionCode, policyType, policyDate1, policyDate2);
		return ftmp;
	}

	private XTempList generateReport(String regionCode, String policyType, String policyDate1, String policyDate2)
			throws Exception {
		System.out.println("- RteRptDailyPA " + regionCode + policyType + " " + policyDate1 + " " + policyDate2);
		this.regionCode = regionCode;
		this.policyType = policyType;

		XTempList ftmp = getTempFile();

		// The loop is inclusive of the end date; string comparison relies on both dates being
		// yyyymmdd.
		while (M.cmps(policyDate1, policyDate2) <= 0) {
			System.out.println("gen daily for " + policyDate1);
			yyyymm = policyDate1.substring(0, 6);
			dd = policyDate1.substring(6);
			XTempList fd = new SelectDailyYYYYMMCunderwrite().selectByPolicyDate(yyyymm, regionCode, policyType, dd);
			boolean dok = fd.first();
			while (dok) {
				ftmp.initRecord();
				ftmp.set("policyDate", yyyymm + dd);
				ftmp.set("hq", AppFnc.hqPolicyNo(fd.get("policyNo")) ? "Y" : "N");
				ftmp.set("policyNo", fd.get("policyNo"));
				ftmp.set("branch", fd.get("branch"));
				ftmp.set("planCode", fd.get("planCode"));
				ftmp.set("insuredName", fd.get("insuredName"));
				// The choice of sum depends on the plan code rather than the policy type, so PA
				// plans report the accident sum and other plans the life sum.
				ftmp.set("sum", PlanType.isPAPlan(fd.get("planCode")) ? fd.get("accidentSum") : fd.get("lifeSum"));
				ftmp.set("premium", fd.get("totalPremium"));
				ftmp.set("tempRpNo", fd.get("tempRpNo"));
				ftmp.set("submitNo", fd.get("submitNo"));
				ftmp.set("package", M.edits(fd.get("package")));
				ftmp.set("rpNo", fd.get("rpNo"));
				ftmp.set("idNo", fd.get("idNo"));
				// For example, age "35" gives "350000"; M.setlen fits the age to two characters
				// before the four zeros.
				if (policyType.charAt(0) == 'R') // Rider, submitNo to store age
					ftmp.set("submitNo", M.setlen(fd.get("age"), 2) + "0000");
				ftmp.insert();
				dok = fd.next();
			}
			policyDate1 = M.nextdate(policyDate1, 1);
		}
		return ftmp;
	}

	private XTempList getTempFile() {
		Layout lay = new TmpRptDailyPA().layout();
		String[] fieldNames = lay.fieldName();
		int[] lengths = new int[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			String name = fieldNames[i];
			int length = lay.length(name);
			char type = lay.type(name);
			// Numeric fields are widened by their scale plus one, so length 7 with scale 2 becomes
			// 10.
			if (type == 'N')
				length += lay.scale(name) + 1; // add 1 for decimal position
			lengths[i] = length;
		}
		XTempList x = new XTempList(fieldNames, lengths);
		x.addKey(new String[] { "policyDate", "hq", "policyNo" });
		return x;
	}
}
