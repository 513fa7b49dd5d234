package routine.underwrite.mis.view;

import java.util.Hashtable;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Underwriter service of an area: per underwriter and policy type (N non-medical, M medical,
 * I industrial, as RteIndexStatistic reads them) the cases and mean service time of the period and
 * of the year to date, from mispre_uservice<yyyymm>@cunderwrite.
 */
public class VUService extends MisView
{
	String period;

	public VUService(String period)
	{
		this.period = period;
	}

	public void drawView(String area)
	{
		open("Underwriter Service " + period, areaName(area),
			new String[] { "Employee", "Name", "Type", "Cases", "Mean time", "Cases YTD", "Mean time YTD" },
			new float[] { 2.5f, 7.5f, 1.5f, 3f, 3f, 3f, 3f },
			new int[] { -1, -1, 0, 1, 1, 1, 1 });
		Mrecord emp = employee();
		Hashtable h = new Hashtable();		// employee|type -> {count, time, ytd count, ytd time}
		// Only the last month feeds the period columns (v[0], v[1]). Every month, the last
		// included, feeds the year-to-date columns.
		String[] months = yearToDate(period);
		for (int m = 0; m < months.length; m++) {
			Mrecord u = CFile.opens("mispre_uservice" + months[m] + "@cunderwrite");
			for (boolean b = u.first(); b; b = u.next()) {
				// The area comes from the employee's section in the employee master, not from the
				// service file.
				if (!inArea(section(emp, u.get("employeeID")), area))
					continue;
				// The key is employee and type joined by "|". It is split back at the rows, and
				// sorting it orders the rows by employee, then type.
				String key = u.get("employeeID").trim() + "|" + u.get("policyType").trim();
				String[] v = (String[]) h.get(key);
				if (v == null)
					h.put(key, v = new String[] { "0", "0", "0", "0" });
				if (m == months.length - 1) {
					v[0] = add(v[0], u.get("count"));
					v[1] = add(v[1], u.get("serviceTime"));
				}
				v[2] = add(v[2], u.get("count"));
				v[3] = add(v[3], u.get("serviceTime"));
			}
		}
		String[] keys = sortedKeys(h);
		String[] total = { "0", "0", "0", "0" };
		for (int i = 0; i < keys.length; i++) {
			String[] k = split(keys[i], 2), v = (String[]) h.get(keys[i]);
			row(new String[] { k[0], name(emp, k[0]), k[1], show(v[0]), avg(v[1], v[0]), show(v[2]), avg(v[3], v[2]) });
			for (int j = 0; j < 4; j++)
				total[j] = add(total[j], v[j]);
		}
		rule();
		// The total mean is summed time over summed cases, not the mean of the row means.
		row(new String[] { "Total", "", "", show(total[0]), avg(total[1], total[0]), show(total[2]), avg(total[3], total[2]) });
		close();
	}
}
