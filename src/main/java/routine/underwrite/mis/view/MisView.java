package routine.underwrite.mis.view;

import java.awt.Font;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import manit.M;
import manit.Mrecord;
import manit.Mview;
import manit.Vfont;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Base of the monthly MIS report pages (Mis6): a title, column heads and rows of figures on
 * landscape pages, plus the rules the MIS reports share. An area is an underwriting section group:
 * area "0" is every section, any other area the sections (employee.section, whichUnderwrt) whose
 * code starts with it.
 */
public class MisView extends Mview
{
	/**
	 * A subclass changing the page size must do so before open(), since newPage() reads these
	 * values.
	 */
	protected float pageWidth = 29.7f, pageHeight = 21f;	// A4 landscape, centimetres
	/**
	 * Row height in cm.
	 */
	static final float ROW = 0.55f;

	Vfont font = Vfont.vfont(Font.PLAIN, 10);
	Vfont bold = Vfont.vfont(Font.BOLD, 10);
	Vfont big = Vfont.vfont(Font.BOLD, 14);
	String title, sub;
	String[] heads;
	float[] widths;
	int[] aligns;
	float top;
	int page, rows;

	/** Starts a report: its title lines and columns (widths in cm, align -1 left, 0 centre, 1 right). */
	protected void open(String title, String sub, String[] heads, float[] widths, int[] aligns)
	{
		this.title = title;
		this.sub = sub;
		this.heads = heads;
		this.widths = widths;
		this.aligns = aligns;
		page = 0;
		rows = 0;
		newPage();
	}

	/**
	 * This clears the drawing, then draws the page number, title, subtitle and boxed heads. top
	 * ends below the heads: 3.0 + 0.55 + 0.2 = 3.75 cm.
	 */
	void newPage()
	{
		reset();
		page++;
		setFont(font);
		setLocation(pageWidth - 1f, 0.8f);
		drawText("Page " + page, 1);
		setFont(big);
		setLocation(pageWidth / 2, 1.2f);
		drawText(title, 0);
		setFont(bold);
		setLocation(pageWidth / 2, 2.0f);
		drawText(sub, 0);
		top = 3.0f;
		float total = 0;
		for (int i = 0; i < widths.length; i++)
			total += widths[i];
		setLocation(1f, top);
		drawRect(total, ROW + 0.1f);
		cells(heads, top + 0.05f, true);
		top += ROW + 0.2f;
		setFont(font);
	}

	void cells(String[] s, float y, boolean head)
	{
		float x = 1f;
		// Cells beyond the columns are dropped. A short row leaves the remaining columns blank.
		for (int i = 0; i < widths.length && i < s.length; i++) {
			// Heads are always centred. Data cells use the column's align.
			int a = head ? 0 : aligns[i];
			// Left text starts 0.1 cm in, centred text sits at the column's middle, and right text
			// ends 0.1 cm before the column edge.
			float tx = a < 0 ? x + 0.1f : a == 0 ? x + widths[i] / 2 : x + widths[i] - 0.1f;
			setLocation(tx, y);
			drawText(s[i] == null ? "" : s[i], a);
			x += widths[i];
		}
	}

	/** One row of figures; a full page is kept and a new one started. */
	protected void row(String[] s)
	{
		// This keeps 1.2 cm free at the bottom. On A4 landscape a row at 19.3 would end at 19.85,
		// past 19.8, so it goes on a new page.
		if (top + ROW > pageHeight - 1.2f) {
			savePage();
			newPage();
		}
		cells(s, top, false);
		top += ROW;
		rows++;
	}

	/** A line across the columns under the last row. */
	protected void rule()
	{
		float total = 0;
		for (int i = 0; i < widths.length; i++)
			total += widths[i];
		setLocation(1f, top + 0.05f);
		lineTo(1f + total, top + 0.05f);
		top += 0.15f;
	}

	/** Keeps the last page (a report without rows says so). */
	protected void close()
	{
		if (rows == 0) {
			setLocation(1.1f, top);
			drawText("No data");
		}
		savePage();
	}

	public static boolean inArea(String section, String area)
	{
		// A null area or "0" takes every section. Otherwise matching is by prefix, so area 1 takes
		// sections 1, 10, 12 and so on. A null section matches only those two.
		return area == null || area.trim().equals("0") || (section != null && section.trim().startsWith(area.trim()));
	}

	public static String areaName(String area)
	{
		// Unlike inArea, this method needs a non-null area.
		return area.trim().equals("0") ? "All areas" : "Area " + area.trim();
	}

	/** The section of an employee ("" when not in employee@cunderwrite). */
	protected static String section(Mrecord emp, String employeeID)
	{
		// The id read back is compared as well, so only an exact match of employeeID gives its
		// section.
		return emp.equal(employeeID.trim()) && emp.get("employeeID").trim().equals(employeeID.trim()) ? emp.get("section").trim() : "";
	}

	/** The name of an employee (the id when not in employee@cunderwrite). */
	protected static String name(Mrecord emp, String employeeID)
	{
		if (emp.equal(employeeID.trim()) && emp.get("employeeID").trim().equals(employeeID.trim()))
			return (emp.get("preName").trim() + emp.get("firstName").trim() + " " + emp.get("lastName").trim()).trim();
		return employeeID.trim();
	}

	protected static Mrecord employee()
	{
		return CFile.opens("employee@cunderwrite");
	}

	/** total / count to 2 places ("0.00" for no count). */
	protected static String avg(String total, String count)
	{
		return M.divide(total, count, 2);
	}

	/** Growth of now over before in per cent ("-" when before is zero). */
	protected static String growth(String now, String before)
	{
		// For example, now 120 over before 100 gives 20.00, and now 80 gives -20.00. The product
		// is kept to 4 places before dividing.
		if (M.divide(before, "1", 2).equals("0.00"))
			return "-";
		return M.divide(M.multiply(M.subnum(now, before), "100", 4), before, 2);
	}

	protected static String show(String n)
	{
		return M.edits(n);
	}

	protected static String add(String a, String b)
	{
		// A null a, or a null or blank b, counts as 0, so missing fields add nothing.
		return M.addnum(a == null ? "0" : a.trim(), b == null || b.trim().length() == 0 ? "0" : b.trim());
	}

	/** The months of the year of yyyymm from January to yyyymm, as yyyymm. */
	protected static String[] yearToDate(String yyyymm)
	{
		// For example, yyyy03 gives yyyy01, yyyy02, yyyy03. Month 00 gives an empty array.
		int n = M.ctoi(yyyymm.substring(4, 6));
		String[] s = new String[n];
		for (int i = 0; i < n; i++)
			s[i] = yyyymm.substring(0, 4) + M.setlen(M.itoc(i + 1), 2);
		return s;
	}

	/** The same month a year before. */
	protected static String yearBefore(String yyyymm)
	{
		return DateInfo.nextMonth(yyyymm, -12).substring(0, 6);
	}

	/**
	 * Sums count, outlineCount and totalTime of the monthly tables table + yyyymm @cunderwrite for
	 * the months given, per the joined values of keyFields, over the rows whose whichUnderwrt is
	 * in the area. The values are String[] {count, outlineCount, totalTime}.
	 */
	protected static Hashtable sumMonths(String table, String[] months, String area, String[] keyFields)
	{
		Hashtable h = new Hashtable();
		for (int m = 0; m < months.length; m++) {
			// One table is opened per month. Keys found in several months are summed together.
			Mrecord r = CFile.opens(table + months[m] + "@cunderwrite");
			for (boolean b = r.first(); b; b = r.next()) {
				if (!inArea(r.get("whichUnderwrt"), area))
					continue;
				String key = "";
				for (int k = 0; k < keyFields.length; k++)
					key += (k > 0 ? "|" : "") + r.get(keyFields[k]).trim();
				String[] v = (String[]) h.get(key);
				if (v == null)
					h.put(key, v = new String[] { "0", "0", "0" });
				v[0] = add(v[0], r.get("count"));
				v[1] = add(v[1], r.get("outlineCount"));
				v[2] = add(v[2], r.get("totalTime"));
			}
		}
		return h;
	}

	/** The keys of a Hashtable in order. */
	protected static String[] sortedKeys(Hashtable h)
	{
		String[] s = new String[h.size()];
		int i = 0;
		for (Enumeration e = h.keys(); e.hasMoreElements();)
			s[i++] = (String) e.nextElement();
		// Keys sort as strings, character by character, so 10 comes before 9.
		Arrays.sort(s);
		return s;
	}

	/** The parts of a key joined by sumMonths. */
	protected static String[] split(String key, int n)
	{
		String[] s = new String[n];
		int p = 0;
		// When the key has fewer parts than n, the remaining parts come back as "".
		for (int i = 0; i < n; i++) {
			int q = key.indexOf('|', p);
			s[i] = q < 0 ? key.substring(p) : key.substring(p, q);
			p = q < 0 ? key.length() : q + 1;
		}
		return s;
	}
}
