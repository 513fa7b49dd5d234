/*
 * Builds the whole report in its constructor from four per-employee sums (service and turnaround,
 * for the period and for the year to date), with one row per employee in sorted ID order, then a
 * rule and an "All" row.
 */
package routine.underwrite.mis;

import java.util.Hashtable;

import manit.Mrecord;

import routine.underwrite.mis.view.MisView;

/**
 * Mean underwriting times of an area: per underwriter the mean service time
 * (mispre_performance<yyyymm>@cunderwrite) and the mean turnaround time
 * (mispre_turnaround<yyyymm>@cunderwrite), total time over cases, of the period and of the year
 * to date.
 */
public class PrintUnderwriteAvgTime extends MisView
{
	public PrintUnderwriteAvgTime(String period, String area)
	{
		open("Mean Underwriting Time " + period, areaName(area),
			new String[] { "Employee", "Name", "Service", "Turnaround", "Service YTD", "Turnaround YTD" },
			new float[] { 2.5f, 8f, 3.5f, 3.5f, 4f, 4f },
			new int[] { -1, -1, 1, 1, 1, 1 });
		String[] keyFields = { "employeeID" };
		String[] ytdMonths = yearToDate(period), month = { period };
		Hashtable[] h = { sumMonths("mispre_performance", month, area, keyFields),
			sumMonths("mispre_turnaround", month, area, keyFields),
			sumMonths("mispre_performance", ytdMonths, area, keyFields),
			sumMonths("mispre_turnaround", ytdMonths, area, keyFields) };
		Hashtable ids = new Hashtable();
		// The period is one of its own year-to-date months, so these two sets already hold every
		// employee found in the period sums.
		ids.putAll(h[2]);
		ids.putAll(h[3]);
		Mrecord emp = employee();
		String[] keys = sortedKeys(ids);
		String[][] total = { { "0", "0" }, { "0", "0" }, { "0", "0" }, { "0", "0" } };
		for (int i = 0; i < keys.length; i++) {
			String[] s = new String[6];
			s[0] = keys[i];
			s[1] = name(emp, keys[i]);
			for (int j = 0; j < 4; j++) {
				String[] v = (String[]) h[j].get(keys[i]);
				if (v == null) {
					s[j + 2] = "";
					continue;
				}
				// v is {count, outlineCount, totalTime}, so 4 cases with a time of 10 give "2.50";
				// total[j] keeps the count and the time for column j.
				s[j + 2] = avg(v[2], v[0]);
				total[j][0] = add(total[j][0], v[0]);
				total[j][1] = add(total[j][1], v[2]);
			}
			row(s);
		}
		rule();
		// "All" divides the summed time by the summed cases: 1 case of 2 plus 3 cases of 12 gives
		// 3.50, not 3.00, the mean of 2.00 and 4.00.
		row(new String[] { "All", "", avg(total[0][1], total[0][0]), avg(total[1][1], total[1][0]),
			avg(total[2][1], total[2][0]), avg(total[3][1], total[3][0]) });
		close();
	}
}
