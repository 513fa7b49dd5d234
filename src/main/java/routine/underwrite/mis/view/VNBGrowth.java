package routine.underwrite.mis.view;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * New business growth of an area, month by month from January to the period: the applications
 * (rows of mispre_stat<yyyymm>@cunderwrite) and their premium against the same month a year before.
 * An application belongs to the area of its underwriter's section.
 */
public class VNBGrowth extends MisView
{
	String period;

	public VNBGrowth(String period)
	{
		this.period = period;
	}

	public void drawView(String area)
	{
		// period must be yyyymm: its first four characters are the year, and yearToDate reads the
		// month.
		open("New Business Growth " + period.substring(0, 4), areaName(area) + "  January - " + period,
			new String[] { "Month", "Cases last year", "Cases", "Growth %", "Premium last year", "Premium", "Growth %" },
			new float[] { 3f, 3.5f, 3.5f, 3f, 4.5f, 4.5f, 3f },
			new int[] { -1, 1, 1, 1, 1, 1, 1 });
		Mrecord emp = employee();
		String[] months = yearToDate(period);
		String[] total = { "0", "0", "0", "0" };
		for (int i = 0; i < months.length; i++) {
			// Each month is compared with the same month a year before. Every count() call scans a
			// whole month table.
			String[] now = count(months[i], area, emp), before = count(yearBefore(months[i]), area, emp);
			row(new String[] { months[i], show(before[0]), show(now[0]), growth(now[0], before[0]),
				show(before[1]), show(now[1]), growth(now[1], before[1]) });
			total[0] = add(total[0], before[0]);
			total[1] = add(total[1], now[0]);
			total[2] = add(total[2], before[1]);
			total[3] = add(total[3], now[1]);
		}
		rule();
		// Total growth comes from the summed figures, not from a mean of the monthly growths.
		row(new String[] { "Total", show(total[0]), show(total[1]), growth(total[1], total[0]),
			show(total[2]), show(total[3]), growth(total[3], total[2]) });
		close();
	}

	/** {cases, premium} of a month in the area. */
	static String[] count(String yyyymm, String area, Mrecord emp)
	{
		String[] s = { "0", "0" };
		Mrecord stat = CFile.opens("mispre_stat" + yyyymm + "@cunderwrite");
		for (boolean b = stat.first(); b; b = stat.next()) {
			if (!inArea(section(emp, stat.get("employeeID")), area))
				continue;
			// Every row of the month table in the area counts as one application.
			s[0] = add(s[0], "1");
			s[1] = add(s[1], stat.get("premium"));
		}
		return s;
	}
}
