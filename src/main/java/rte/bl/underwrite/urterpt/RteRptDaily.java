/*
 * Builds a daily new-policy register for one region and policy type over an inclusive range of
 * yyyymmdd dates, and returns two keyed temporary lists. For each day, generateReport reads that
 * day's underwriting rows through SelectDailyYYYYMMCunderwrite and copies each row into the first
 * list, except TLP bank MRTA rows whose certificate fails the status test. For each kept row it
 * looks up the application and asks the blbranch GetTempRpNo service for the temp RP numbers on
 * its temp policy. The matching number supplies the row's submit number, and every other number
 * becomes a record in the second list. getTempFile and getTempFile2 size both lists from report
 * layouts.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.mortgage.CertBean;

import manit.Layout;
import manit.M;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.underwrite.AppFnc;
import utility.underwrite.rpttemp.TmpRptAddRp;
import utility.underwrite.rpttemp.TmpRptDaily;

public class RteRptDaily extends MrteUsr {
	String regionCode, policyType, yyyymm, dd;

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 4);
	}

	@Override
	public Object result(Object param) throws Exception {
		// paramOK has already checked for four strings: region code, policy type, start date and
		// end date.
		String[] sparam = (String[]) param;
		String regionCode = sparam[0];
		String policyType = sparam[1];
		String policyDate1 = sparam[2];
		String policyDate2 = sparam[3];

		XTempList[] tmps = null;
		tmps = generateReport(regionCode, policyType, policyDate1, policyDate2);
		return tmps;
	}

	private XTempList[] generateReport(String regionCode, String policyType, String policyDate1, String policyDate2)
			throws Exception {
		System.out.println("- RteRptDaily " + regionCode + policyType + " " + policyDate1 + " " + policyDate2);
		this.regionCode = regionCode;
		this.policyType = policyType;

		XTempList ftmp = getTempFile();
		XTempList ftmp2 = getTempFile2();
		new PolicyData();
		MortgageData mortData = new MortgageData();
		CunderwriteCenter cunwDAO = new CunderwriteCenter();

		// Dates are compared as strings, so both must be same-length yyyymmdd values for string
		// order to match calendar order; M.nextdate advances one day per pass until the end date
		// has been processed.
		while (M.cmps(policyDate1, policyDate2) <= 0) {
			System.out.println("gen daily for " + regionCode + " " + policyDate1 + " " + dd);
			// The first six characters pick the month of daily data to query, and the rest is the
			// day within it.
			yyyymm = policyDate1.substring(0, 6);
			dd = policyDate1.substring(6);
			// The query runs again for each day, and rows are read in the order the returned list
			// gives.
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
				// For policy type "P" the accident sum is reported; for every other type the life
				// sum is used.
				ftmp.set("sum", (policyType.compareTo("P") == 0 ? fd.get("accidentSum") : fd.get("lifeSum")));
				ftmp.set("premium", fd.get("totalPremium"));
				ftmp.set("tempRpNo", fd.get("tempRpNo"));
				ftmp.set("submitNo", fd.get("submitNo"));
				ftmp.set("payDate", fd.get("payDate"));
				ftmp.set("idNo", fd.get("idNo"));

				// skip TLP bank MRTA certificates that are not in force without a second status
				CertBean bean;
				if (Branch.isTLP(fd.get("branch"))
						&& (PlanType.isBankMRTA(fd.get("planCode")) || PlanType.isBankMRTA_YRT(fd.get("planCode")))
						&& (bean = mortData.getCertByCertNo(user, fd.get("planCode"), fd.get("policyNo"))) != null
						&& !(bean.getStatCer().trim().equals("I")
						&& bean.getStatCer2().trim().length() == 0)) {
				} else {
					System.out.println("------------------- " + fd.get("policyNo"));
					// Type "P" takes firstPay from the trimmed package field; other types default
					// a non-numeric firstPay to "1".
					if (policyType.compareTo("P") == 0)
						ftmp.set("firstPay", fd.get("package").trim());
					else if (!M.numeric(fd.get("firstPay")))
						ftmp.set("firstPay", "1");
					else
						ftmp.set("firstPay", fd.get("firstPay"));

					// --- check for temp rp no and submit no ---
					ApplnYYMMBean alnBean = cunwDAO.getApplnYYMMByApplicationNo(user, fd.get("yymm"), fd.get("applicationNo"));
					// With no application record, the submit number stays as read from the daily
					// row and the second list gets nothing for this policy.
					if (alnBean != null) {
						Result rs = PublicRte.getResult("blbranch",
								"rte.bl.branch.newcase.GetTempRpNo",
								new String[] { alnBean.getTempPolicyNo(), alnBean.getPayDate() });
						// A nonzero status goes to exit with the service's message, unless the
						// region is ADC.
						if (rs.status() != 0 && !Branch.isADC(regionCode))
							exit(rs.value().toString(), rs.status());
						Vector vTemp = (Vector) rs.value();
						// Each entry holds a temp RP number, a submit number and a pay date, in
						// that order.
						for (int i = 0; i < vTemp.size(); i++) {
							String[] str = (String[]) vTemp.get(i);
							if (str[0].compareTo(fd.get("tempRpNo")) == 0)
								ftmp.set("submitNo", str[1]);
							else {
								ftmp2.initRecord();
								ftmp2.set("policyNo", fd.get("policyNo"));
								ftmp2.set("tempRpNo", str[0]);
								ftmp2.set("submitNo", str[1]);
								ftmp2.set("payDate", str[2]);
								ftmp2.insert();
							}
						}
					}
					// -----------------------------------------
					ftmp.insert();
				}
				dok = fd.next();
			}
			policyDate1 = M.nextdate(policyDate1, 1);
		}
		return new XTempList[] { ftmp, ftmp2 }; // note second may have no rec.
	}

	private XTempList getTempFile2() {
		Layout lay = new TmpRptAddRp().layout();
		String[] fieldNames = lay.fieldName();
		int[] lengths = new int[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			String name = fieldNames[i];
			int length = lay.length(name);
			char type = lay.type(name);
			// Numeric fields are widened by their scale plus one, for example length 10 with scale
			// 2 becomes 13.
			if (type == 'N')
				length += lay.scale(name) + 1; // add 1 for decimal position
			lengths[i] = length;
		}
		XTempList x = new XTempList(fieldNames, lengths);
		// Records are keyed by policy number and temp RP number.
		x.addKey(new String[] { "policyNo", "tempRpNo" });
		return x;
	}

	private XTempList getTempFile() {
		Layout lay = new TmpRptDaily().layout();
		String[] fieldNames = lay.fieldName();
		int[] lengths = new int[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			String name = fieldNames[i];
			int length = lay.length(name);
			char type = lay.type(name);
			if (type == 'N')
				length += lay.scale(name) + 1; // add 1 for decimal position
			lengths[i] = length;
		}
		XTempList x = new XTempList(fieldNames, lengths);
		// The key puts records in policy date order, then head-office flag, then policy number.
		x.addKey(new String[] { "policyDate", "hq", "policyNo" });
		return x;
	}
}
