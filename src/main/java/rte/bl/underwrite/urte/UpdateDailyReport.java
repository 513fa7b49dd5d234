package rte.bl.underwrite.urte;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * Brings the daily report record of an application (daily<yymm>@cunderwrite, key applicationNo)
 * up to date from the application (appln<yymm>@cunderwrite): every field the two layouts share
 * is copied. Parameter of the task: {yymm, applicationNo[, ...]}; result: Boolean, whether a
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
		Mrecord daily = Masic.opens("daily" + yymm + "@cunderwrite");
		if (app.lastError() != 0 || daily.lastError() != 0 || !app.equal(applicationNo))
			return false;
		if (!daily.layout().hasField("applicationNo"))
			return false;
		boolean found = false;
		for (boolean ok = daily.first(); ok; ok = daily.next())
			if (daily.get("applicationNo").trim().equals(applicationNo.trim())) {
				found = true;
				break;
			}
		if (!found)
			return false;
		daily.set(app);
		return daily.update();
	}
}
