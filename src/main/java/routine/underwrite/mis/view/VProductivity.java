package routine.underwrite.mis.view;

import java.util.Hashtable;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Underwriter productivity of an area: per underwriter the new cases, reviews and unpaid cases
 * worked in the period and in the year to date, and the score of the period, from
 * mispre_newproduct<yyyymm>@cunderwrite (the work count is newcase + review + unpaid, as
 * RteSearchFollowUCC counts it).
 */
public class VProductivity extends MisView
{
	String period;

	public VProductivity(String period)
	{
		this.period = period;
	}

	public void drawView(String area)
	{
		open("Underwriter Productivity " + period, areaName(area),
			new String[] { "Employee", "Name", "New cases", "Review", "Unpaid", "Total", "Total YTD", "Score" },
			new float[] { 2.5f, 7f, 2.6f, 2.6f, 2.6f, 2.6f, 2.6f, 2f },
			new int[] { -1, -1, 1, 1, 1, 1, 1, 1 });
		Mrecord emp = employee();
		Hashtable h = new Hashtable();		// employee -> {newcase, review, unpaid, total, ytd, score}
		String[] months = yearToDate(period);
		for (int m = 0; m < months.length; m++) {
			// Only the last month, the period itself, fills the period columns and the score.
			// Every month adds to the YTD total.
			boolean now = m == months.length - 1;
			Mrecord p = CFile.opens("mispre_newproduct" + months[m] + "@cunderwrite");
			for (boolean b = p.first(); b; b = p.next()) {
				String id = p.get("employeeID").trim();
				if (!inArea(section(emp, id), area))
					continue;
				String[] v = (String[]) h.get(id);
				if (v == null)
					h.put(id, v = new String[] { "0", "0", "0", "0", "0", "" });
				String work = add(add(p.get("newcase"), p.get("review")), p.get("unpaid"));
				if (now) {
					v[0] = add(v[0], p.get("newcase"));
					v[1] = add(v[1], p.get("review"));
					v[2] = add(v[2], p.get("unpaid"));
					v[3] = add(v[3], work);
					// The score is taken, not summed. When one employee has several rows in the
					// period, the last row read wins.
					v[5] = p.get("score").trim();
				}
				v[4] = add(v[4], work);
			}
		}
		String[] ids = sortedKeys(h);
		String[] total = { "0", "0", "0", "0", "0" };
		for (int i = 0; i < ids.length; i++) {
			String[] v = (String[]) h.get(ids[i]);
			row(new String[] { ids[i], name(emp, ids[i]), show(v[0]), show(v[1]), show(v[2]), show(v[3]), show(v[4]), v[5] });
			// Only the five counts are totalled. The score is left out.
			for (int j = 0; j < 5; j++)
				total[j] = add(total[j], v[j]);
		}
		rule();
		row(new String[] { "Total", "", show(total[0]), show(total[1]), show(total[2]), show(total[3]), show(total[4]), "" });
		close();
	}
}
