package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * Brings the daily report record of an application (daily<yyyymm of its policy date>@cunderwrite,
 * found by applicationNo) up to date from the application (appln<yymm>@cunderwrite): every field the two layouts share
 * is copied, but the daily row keeps its regionCode, policyType and branch (the readers go by them). Parameter of the task: {yymm, applicationNo[, ...]}; result: Boolean, whether a
 * daily record was updated.
 */
public class UpdateDailyReport extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		return Boolean.valueOf(updateDailyReport(p[0], p[1]));
	}

	public boolean updateDailyReport(String yymm, String applicationNo) throws Exception
	{
		Mrecord app = Masic.opens("appln" + yymm + "@cunderwrite");
		if (app.lastError() != 0 || !app.equal(applicationNo))
			return false;
		// the daily file is that of the policy date's month and holds the day only (as GetDailyByPolicyNo)
		String policyDate = app.get("policyDate");
		// policyDate must be at least eight digits, yyyymmdd. The first six digits name the file,
		// and characters 6 to 8 are the day.
		if (!M.numeric(policyDate.trim()) || policyDate.trim().length() < 8)
			return false;
		Mrecord daily = Masic.opens("daily" + policyDate.substring(0, 6) + "@cunderwrite");
		if (daily.lastError() != 0)
			return false;
		if (!daily.layout().hasField("applicationNo"))
			return false;
		boolean found = false;
		// The daily row is found by a full scan that compares the trimmed applicationNo.
		for (boolean ok = daily.first(); ok; ok = daily.next())
			if (daily.get("applicationNo").trim().equals(applicationNo.trim())) {
				found = true;
				break;
			}
		if (!found)
			return false;
		// These are saved before set(app) overwrites the fields the two layouts share.
		String[] own = { daily.get("regionCode"), daily.get("policyType"), daily.get("branch") };
		daily.set(app);
		// The daily file stores only the day of the policy date.
		daily.set("policyDate", policyDate.substring(6, 8));
		daily.set("regionCode", own[0]);
		daily.set("policyType", own[1]);
		daily.set("branch", own[2]);
		return daily.update();
	}
}
