package routine.underwrite.mis.view;

import insure.PlanType;

import java.util.Hashtable;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Service time of an area by region for one plan group ("O" ordinary, "I" industrial, "P" PA, as
 * RteStatUnderwrite groups plans): per regionCode the mean serviceTime1 of the applications of
 * mispre_stat<yyyymm>@cunderwrite for each month of the year, and of the whole year.
 * An application belongs to the area of its underwriter's section.
 */
public class VRGServiceTime extends MisView
{
	String yyyy, type;

	public VRGServiceTime(String yyyy, String type)
	{
		this.yyyy = yyyy;
		this.type = type;
	}

	public void drawView(String area)
	{
		String[] heads = new String[14];
		float[] widths = new float[14];
		int[] aligns = new int[14];
		heads[0] = "Region";
		widths[0] = 2.5f;
		aligns[0] = -1;
		for (int i = 1; i < 14; i++) {
			// Month heads are 01 to 12, then Year.
			heads[i] = i < 13 ? M.setlen(M.itoc(i), 2) : "Year";
			widths[i] = 1.9f;
			aligns[i] = 1;
		}
		String kind = type.equals("I") ? "Industrial" : type.equals("P") ? "PA" : "Ordinary";
		open("Service Time by Region " + yyyy + " (" + kind + ")", areaName(area) + "  mean days per case", heads, widths, aligns);
		Mrecord emp = employee();
		Hashtable h = new Hashtable();		// region -> {count, time} for months 1-12 and the year
		for (int m = 1; m <= 12; m++) {
			// All twelve months of yyyy are read, whatever month it is now.
			Mrecord stat = CFile.opens("mispre_stat" + yyyy + M.setlen(M.itoc(m), 2) + "@cunderwrite");
			for (boolean b = stat.first(); b; b = stat.next()) {
				// group() returns only I, P or O, so a type outside these matches no rows.
				if (!group(stat.get("planCode")).equals(type) || !inArea(section(emp, stat.get("employeeID")), area))
					continue;
				String r = stat.get("regionCode").trim();
				String[] v = (String[]) h.get(r);
				if (v == null) {
					// There are 26 slots: count and time of month m at 2(m-1) and 2(m-1)+1, for
					// example March at 4 and 5, and the year at 24 and 25.
					v = new String[26];
					for (int i = 0; i < 26; i++)
						v[i] = "0";
					h.put(r, v);
				}
				v[(m - 1) * 2] = add(v[(m - 1) * 2], "1");
				v[(m - 1) * 2 + 1] = add(v[(m - 1) * 2 + 1], stat.get("serviceTime1"));
				v[24] = add(v[24], "1");
				v[25] = add(v[25], stat.get("serviceTime1"));
			}
		}
		String[] regions = sortedKeys(h);
		for (int i = 0; i < regions.length; i++) {
			String[] v = (String[]) h.get(regions[i]);
			String[] s = new String[14];
			s[0] = regions[i];
			for (int k = 0; k < 13; k++)
				s[k + 1] = M.ctol(v[k * 2]) == 0 ? "" : avg(v[k * 2 + 1], v[k * 2]);
			row(s);
		}
		close();
	}

	static String group(String planCode)
	{
		// Industrial is tested before PA, so a plan that is both counts as I.
		if (PlanType.isIndustrialPlan(planCode))
			return "I";
		if (PlanType.isPAPlan(planCode))
			return "P";
		return "O";
	}
}
