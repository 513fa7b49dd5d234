/*
 * Builds a one-day OIC report for a branch or for all branches of its region. The request branch
 * is looked up in the portbook to get its region and the list of branches to cover. Each branch is
 * then matched against the month's daily rows for that region. Rows are kept when they fall on the
 * requested day, belong to the branch, carry an OIC plan, and match either the season or the plan
 * code. Kept rows go into an XTempList that is returned with the branch list. result dispatches on
 * an integer type, and only type 0 does anything.
 */
package rte.bl.underwrite.oic;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.OICFnc;

public class RteOICReport extends MrteUsr {

	public boolean paramOK(Object usrObj) {
		// result reads element 0 as an Integer request type and element 1 as the String[] of
		// search values.
		return CheckParam.checkObjectArray(usrObj, 2);
	}

	public Object result(Object usrObj) throws Exception {
		System.out.println("------------- RteOICReport ------------");
		Object oParam[] = (Object[]) usrObj;
		int type = ((Integer) oParam[0]).intValue();

		// Any type other than 0 returns this bare Object.
		Object oReturn = new Object();

		switch (type) {
		case 0:
			oReturn = searchDaily((String[]) oParam[1]);
			break;
		default:
			break;
		}
		return oReturn;
	}

	/**
	 * sData holds branch, season, plan code, start date, end date and a date whose first six
	 * characters are the month and whose remainder is the day, e.g. "20240115" gives month
	 * "202401" and day "15". The start and end dates are only logged.
	 */
	public Object[] searchDaily(String[] sData) throws Exception {
		System.out.println("-------->> searchDaily");

		String branch = sData[0];
		String season = sData[1];
		String planCode = sData[2];
		String startDate = sData[3];
		String endDate = sData[4];
		String yymm = sData[5].substring(0, 6);
		String day = sData[5].substring(6);

		System.out.println("-branch        = " + branch);
		System.out.println("-seasonCode    = " + season);
		System.out.println("-planCode      = " + planCode);
		System.out.println("-planStartDate = " + startDate);
		System.out.println("-planEndDate   = " + endDate);
		System.out.println("-yyyymm        = " + yymm);
		System.out.println("-dd            = " + day);

		String[] fieldName = { "branch", "policyNo", "policyType", "planCode", "name", "idNo", "sum", "premium" };
		// Widths run parallel to fieldName, e.g. "name" holds up to 90 characters and "sum" up to
		// 9.
		int[] fieldLen = { 3, 8, 1, 4, 90, 13, 9, 9 };

		XTempList xData = new XTempList(fieldName, fieldLen);
		// Two keys are declared: branch plus policy number, and policy number alone.
		xData.addKey(new String[] { "branch", "policyNo" });
		xData.addKey(new String[] { "policyNo" });

		System.out.println("-->> step 1 :: create temp");

		String regionCode = "";

		Vector vBranch = new Vector();

		Record rPort = new CunderwriteCenter().getPortbookRecordByBranch(user, branch);

		// If the branch has no portbook record, the branch list stays empty and the report comes
		// back empty.
		if (rPort != null) {

			regionCode = rPort.get("regionCode").trim();

			System.out.println("------->> isRegionBranch = " + rPort.get("isRegionBranch"));
			
			// 'N' widens the report to every branch of the region, and 'Y' keeps only the
			// requested branch; any other flag leaves the list empty.
			if (rPort.get("isRegionBranch").trim().charAt(0) == 'N') {
								
				XTempList xPort = new SelectPortbookCunderwrite().selectByRegionCode(regionCode);			
				for (boolean has = xPort.first(); has; has = xPort.next()) {					
					vBranch.add(xPort.get("branch").trim());					
					System.out.println("------->> branch = " + xPort.get("branch"));
				}
				
			} else if (rPort.get("isRegionBranch").trim().charAt(0) == 'Y') {				
				vBranch.add(branch);
			}						
		}

		System.out.println("------->> regionCode   = " + regionCode);
		System.out.println("------->> vBranch.size = " + vBranch.size());
		
		SelectDailyYYYYMMCunderwrite finder = new SelectDailyYYYYMMCunderwrite();
		for(int i = 0;i< vBranch.size();i++) {
			
			String tmpBranch = (String)vBranch.get(i);
			
			System.out.println("------->> sBranch "+i+" = " + tmpBranch);
			// The query is by month and region, not by branch, so each pass rereads the same rows
			// and the branch test below keeps only the current branch's ones.
			XTempList xDaily = finder.selectByRegionCode(yymm, regionCode);
			for (boolean has = xDaily.first(); has; has = xDaily.next()) {

				if (M.cmps(xDaily.get("policyDate").trim(), day) == 0 && xDaily.get("branch").trim().equals(tmpBranch)) {

					if (PlanType.isOICPlan(xDaily.get("planCode"))) {

						Record rOrd = OICFnc.planByPolicy(xDaily.get("policyNo"));

						// The season filter applies only when neither the policy's seasonCode nor
						// the requested season is '0'. Otherwise the plan code decides, e.g.
						// season "0" keeps rows whose planCode equals sData[2].
						if (!(M.itis(rOrd.get("seasonCode"), '0') || M.itis(season, '0'))) {

							if (M.cmps(rOrd.get("seasonCode"), season) == 0) {
								xData.set("branch", xDaily.get("branch").trim());
								xData.set("policyNo", xDaily.get("policyNo").trim());
								xData.set("policyType", xDaily.get("policyType").trim());
								xData.set("planCode", xDaily.get("planCode").trim());
								xData.set("name", xDaily.get("insuredName").trim());
								xData.set("idNo", xDaily.get("idNo").trim());
								// Sum and premium are copied untrimmed, unlike the text fields
								// above.
								xData.set("sum", xDaily.get("accidentSum"));
								xData.set("premium", xDaily.get("totalPremium"));
								xData.insert();
							}

						} else {

							if (xDaily.get("planCode").equals(planCode)) {
								xData.set("branch", xDaily.get("branch").trim());
								xData.set("policyNo", xDaily.get("policyNo").trim());
								xData.set("policyType", xDaily.get("policyType").trim());
								xData.set("planCode", xDaily.get("planCode").trim());
								xData.set("name", xDaily.get("insuredName").trim());
								xData.set("idNo", xDaily.get("idNo").trim());
								xData.set("sum", xDaily.get("accidentSum"));
								xData.set("premium", xDaily.get("totalPremium"));
								xData.insert();
							}
						}
					}
				}
			}
			
			// The count is cumulative across all branches processed so far.
			System.out.println("------->> Total = " + xData.recordSize());
		}				

		// Element 0 is the report rows and element 1 the branches that were covered.
		return new Object[] { xData, vBranch };
	}

}
