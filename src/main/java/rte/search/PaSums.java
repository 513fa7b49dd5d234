package rte.search;

import java.util.Vector;

import insure.PlanType;
import manit.M;

/**
 * The PA totals that the three PA searches (PAMaster, PAApplication, PANewCase) give the PA
 * checker: per occupation class 0-3 the sums of DD, MA, HB, BB, accident (other PA riders) and KJ
 * riders, once over all PA policies (row 0 also the total of every class, as PAChecker reads it)
 * and once over those of the plan being checked. Result shape:
 * Vector {Boolean has PA, Boolean has a grateful PA, Boolean policy given (not kept on these files,
 * FALSE), String[4][6] all, String[4][6] same plan, Vector ordinary policy numbers, Vector
 * industrial policy numbers}.
 */
public class PaSums
{
	/**
	 * Column order of the six sums. Index 4 has no code, so a rider type matching none of the
	 * others lands there. The empty code is skipped in matching, because every text starts with
	 * "".
	 */
	static final String[] CODES = {"DD", "MA", "HB", "BB", "", "KJ"};

	String planCode;
	boolean pa, grateful;
	String[][] all = new String[4][6], same = new String[4][6];
	public Vector ord = new Vector(), ind = new Vector();

	public PaSums(String planCode)
	{
		this.planCode = planCode == null ? "" : planCode.trim();
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 6; j++)
				all[i][j] = same[i][j] = "0";
	}

	/** Counts one PA policy or case of a plan in an occupation class. */
	public void policy(String plan)
	{
		pa = true;
		grateful = grateful || PlanType.isGratefulPlan(plan.trim());
	}

	/** Adds a rider sum of a PA policy of plan plan in occupation class occ. */
	public void rider(String plan, String occ, String riderType, String sum)
	{
		// The class is the first character of occ. Blank counts as 0, and a class outside 0-3 is
		// put in 0.
		int o = M.ctoi(occ.trim().length() == 0 ? "0" : occ.trim().substring(0, 1));
		if (o < 0 || o > 3)
			o = 0;
		String rt = riderType.trim().toUpperCase();
		int k = 4;
		// When more than one code matches, the last one in CODES wins.
		for (int i = 0; i < CODES.length; i++)
			if (CODES[i].length() > 0 && rt.startsWith(CODES[i]))
				k = i;
		String s = sum == null || sum.trim().length() == 0 ? "0" : sum.trim();
		all[o][k] = M.addnum(all[o][k], s);
		// Row 0 also collects every other class, so it holds the total. Class 0 sums are added
		// only once.
		if (o != 0)
			all[0][k] = M.addnum(all[0][k], s);
		// Plans are compared trimmed. Unlike all, the same table gets no row-0 total.
		if (plan.trim().equals(planCode))
			same[o][k] = M.addnum(same[o][k], s);
	}

	public Vector result()
	{
		Vector v = new Vector();
		v.addElement(new Boolean(pa));
		v.addElement(new Boolean(grateful));
		// Always FALSE, since these files do not keep it.
		v.addElement(Boolean.FALSE);
		v.addElement(all);
		v.addElement(same);
		// ord and ind are public and filled by the callers. The same Vector objects go into the
		// result.
		v.addElement(ord);
		v.addElement(ind);
		return v;
	}
}
