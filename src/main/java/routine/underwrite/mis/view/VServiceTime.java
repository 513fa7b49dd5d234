package routine.underwrite.mis.view;

import java.util.Hashtable;
import java.util.Vector;

import manit.M;

import rte.bl.underwrite.report.RteOperationServiceTime;

/**
 * Operation service time of a year and the year before: per process the service time of each
 * month, as RteOperationServiceTime reads it from operservice<yyyy>@cunderwrite. That table has no
 * section or region, so every area shows the same figures (the area is named in the title).
 */
public class VServiceTime extends MisView
{
	/**
	 * The year the report covers; the title names it and the service time is read for its
	 * December.
	 */
	String yyyy;

	public VServiceTime(String yyyy)
	{
		this.yyyy = yyyy;
	}

	public void drawView(String area)
	{
		String[] heads = new String[14];
		float[] widths = new float[14];
		int[] aligns = new int[14];
		heads[0] = "Year";
		heads[1] = "Process";
		widths[0] = 1.7f;
		widths[1] = 2.1f;
		aligns[0] = -1;
		aligns[1] = -1;
		// Column i holds month i - 1, so columns 2 to 13 are months 1 to 12.
		for (int i = 2; i < 14; i++) {
			heads[i] = M.setlen(M.itoc(i - 1), 2);
			widths[i] = 1.9f;
			aligns[i] = 1;
		}
		open("Operation Service Time " + yyyy, areaName(area), heads, widths, aligns);
		Vector years;
		try {
			// Each element of the result is one year, starting with yyyy. The variable y follows
			// the years in the same order to label them.
			years = (Vector) new RteOperationServiceTime().result(yyyy + "12");
		}
		catch (Exception e) {
			// Rethrown unchecked because drawView declares no checked exception.
			throw new RuntimeException(e.getMessage(), e);
		}
		String y = yyyy;
		for (int i = 0; i < years.size(); i++) {
			Vector months = (Vector) years.elementAt(i);
			Hashtable h = new Hashtable();		// process -> service time per month
			for (int m = 0; m < months.size(); m++) {
				Vector v = (Vector) months.elementAt(m);
				for (int k = 0; k < v.size(); k++) {
					String[] r = (String[]) v.elementAt(k);
					// The process is in r[1] and the time in r[2]. Trimming makes padded names of
					// one process share a row.
					String[] s = (String[]) h.get(r[1].trim());
					if (s == null) {
						s = new String[14];
						s[0] = y;
						s[1] = r[1].trim();
						h.put(s[1], s);
					}
					// Month m fills column m + 2. A month with no row for a process leaves that
					// cell null.
					s[m + 2] = r[2].trim();
				}
			}
			String[] p = sortedKeys(h);
			for (int k = 0; k < p.length; k++)
				row((String[]) h.get(p[k]));
			// The rule follows only a year that had rows, so an empty year adds no separator.
			if (p.length > 0)
				rule();
			y = M.dec(y);
		}
		close();
	}
}
