package routine.underwrite.mis;

import java.util.Hashtable;

import manit.Mrecord;

import routine.underwrite.mis.view.MisView;

/**
 * Underwriting turnaround time of an area on legal landscape pages: per underwriter, inform and
 * medical flag the cases, outline cases, total time and mean time of the period and of the year to
 * date, summed from mispre_turnaround<yyyymm>@cunderwrite as RteUnderwritingTurnAroundTime sums them.
 */
public class PrintUnderwriteTurnAroundTime extends MisView
{
	public PrintUnderwriteTurnAroundTime(String period, String area)
	{
		// Legal landscape, 35.56 by 21.59 cm. It is set before open() so that the first page
		// already uses it.
		pageWidth = 35.56f;
		pageHeight = 21.59f;
		open("Underwriting Turnaround Time " + period, areaName(area),
			new String[] { "Employee", "Name", "Inform", "Medical", "Cases", "Outline", "Time", "Mean",
				"Cases YTD", "Outline YTD", "Time YTD", "Mean YTD" },
			new float[] { 2.3f, 7f, 2.2f, 1.6f, 2.3f, 2.3f, 2.6f, 2.2f, 2.5f, 2.5f, 2.6f, 2.4f },
			new int[] { -1, -1, -1, 0, 1, 1, 1, 1, 1, 1, 1, 1 });
		String[] keyFields = { "employeeID", "inform", "medical" };
		Hashtable month = sumMonths("mispre_turnaround", new String[] { period }, area, keyFields);
		Hashtable ytd = sumMonths("mispre_turnaround", yearToDate(period), area, keyFields);
		Mrecord emp = employee();
		// The YTD keys cover the month's keys, so y is never null. A missing m means no cases in
		// the period, shown as zeros.
		String[] keys = sortedKeys(ytd);
		String[] total = { "0", "0", "0", "0", "0", "0" };
		for (int i = 0; i < keys.length; i++) {
			// Keys are employeeID|inform|medical as sumMonths joins them, so split must take
			// exactly these three parts.
			String[] k = split(keys[i], 3);
			String[] m = (String[]) month.get(keys[i]), y = (String[]) ytd.get(keys[i]);
			if (m == null)
				m = new String[] { "0", "0", "0" };
			row(new String[] { k[0], name(emp, k[0]), k[1], k[2], show(m[0]), show(m[1]), show(m[2]), avg(m[2], m[0]),
				show(y[0]), show(y[1]), show(y[2]), avg(y[2], y[0]) });
			for (int j = 0; j < 3; j++) {
				total[j] = add(total[j], m[j]);
				total[j + 3] = add(total[j + 3], y[j]);
			}
		}
		rule();
		row(new String[] { "Total", "", "", "", show(total[0]), show(total[1]), show(total[2]), avg(total[2], total[0]),
			show(total[3]), show(total[4]), show(total[5]), avg(total[5], total[3]) });
		close();
	}
}
