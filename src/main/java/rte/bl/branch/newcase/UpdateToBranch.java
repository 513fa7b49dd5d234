package rte.bl.branch.newcase;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * Passes an underwriting decision back to the branch's new case. Parameter: {branch schema
 * ("cbranch"), temp policy number, yymm, application number}. The case (nbapplication by
 * tempPolicyNo) takes the application's policy number, policy date, application number, yymm and
 * status from applnYYMM@cunderwrite. Result: the policy number.
 */
public class UpdateToBranch extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A null or blank schema falls back to cbranch.
		String schema = p[0] == null || p[0].trim().length() == 0 ? "cbranch" : p[0].trim();
		String temp = p[1].trim(), yymm = p[2].trim(), appNo = p[3].trim();
		// yymm picks the month's underwriting file, so a wrong yymm ends with "Application not
		// found".
		Mrecord app = MasicSearch.find("appln" + yymm + "@cunderwrite", 0, appNo);
		if (app == null)
			exit("Application not found : " + yymm + " " + appNo);
		Mrecord nb = MasicSearch.find("nbapplication@" + schema, 0, temp);
		if (nb == null)
			exit("Branch case not found : " + temp);
		Masters.put(nb, "policyNo", Masters.val(app, "policyNo"));
		Masters.put(nb, "policyDate", Masters.val(app, "policyDate"));
		Masters.put(nb, "applicationNo", appNo);
		Masters.put(nb, "yymm", yymm);
		// The underwriting status replaces the branch's own applicationStatus, such as the "C"
		// HrteSubmit writes.
		Masters.put(nb, "applicationStatus", Masters.val(app, "status"));
		if (!nb.update())
			exit("Update nbapplication error : " + nb.lastError());
		return Masters.val(app, "policyNo");
	}
}
