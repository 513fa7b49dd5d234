package routine.underwrite.mis.view;

import java.util.Hashtable;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * New business growth of an area by region: per regionCode of mispre_stat<yyyymm>@cunderwrite the
 * applications of the period and of the year to date, against the same months a year before.
 * An application belongs to the area of its underwriter's section.
 */
public class VRGNBGrowth extends MisView
{
	String period;

	public VRGNBGrowth(String period)
	{
		this.period = period;
	}

	public void drawView(String area)
	{
		open("New Business Growth by Region " + period, areaName(area),
			new String[] { "Region", "Month last year", "Month", "Growth %", "YTD last year", "YTD", "Growth %" },
			new float[] { 3f, 3.5f, 3.5f, 3f, 3.5f, 3.5f, 3f },
			new int[] { -1, 1, 1, 1, 1, 1, 1 });
		Mrecord emp = employee();
		Hashtable h = new Hashtable();		// region -> {month before, month, ytd before, ytd}
		String[] months = yearToDate(period);
		for (int i = 0; i < months.length; i++) {
			boolean last = i == months.length - 1;
			// Rows of the period month add to the month and YTD columns (1, 3), and earlier months
			// add to YTD only (3). The year-before tables add to 0, 2 and 2 in the same way.
			count(h, months[i], area, emp, last ? new int[] { 1, 3 } : new int[] { 3 });
			count(h, yearBefore(months[i]), area, emp, last ? new int[] { 0, 2 } : new int[] { 2 });
		}
		String[] regions = sortedKeys(h);
		String[] total = { "0", "0", "0", "0" };
		for (int i = 0; i < regions.length; i++) {
			String[] v = (String[]) h.get(regions[i]);
			row(line(regions[i], v));
			for (int k = 0; k < 4; k++)
				total[k] = add(total[k], v[k]);
		}
		rule();
		row(line("Total", total));
		close();
	}

	static String[] line(String name, String[] v)
	{
		// The columns are month before, month, growth, YTD before, YTD, growth. For example, 50
		// then 60 gives 20.00.
		return new String[] { name, show(v[0]), show(v[1]), growth(v[1], v[0]), show(v[2]), show(v[3]), growth(v[3], v[2]) };
	}

	static void count(Hashtable h, String yyyymm, String area, Mrecord emp, int[] to)
	{
		Mrecord stat = CFile.opens("mispre_stat" + yyyymm + "@cunderwrite");
		for (boolean b = stat.first(); b; b = stat.next()) {
			if (!inArea(section(emp, stat.get("employeeID")), area))
				continue;
			String r = stat.get("regionCode").trim();
			String[] v = (String[]) h.get(r);
			if (v == null)
				h.put(r, v = new String[] { "0", "0", "0", "0" });
			for (int k = 0; k < to.length; k++)
				v[to[k]] = add(v[to[k]], "1");
		}
	}
}
