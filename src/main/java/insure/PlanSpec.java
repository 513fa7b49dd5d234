package insure;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * The plan catalog: one TLPlan per plan code, read from the table planspec@insure (key planCode)
 * and kept in memory until resetPlan. The catalog fields are named in planspec.layout; getPlan
 * answers null for a plan code that the table does not hold, as its callers test.
 */
public class PlanSpec {

	/**
	 * plans and order hold the same codes and are replaced together by load. complete stays false
	 * after a failed read, so the next call reads the table again.
	 */
	static Hashtable plans = null;
	static Vector order = null;
	static boolean complete = false;

	/** Loan interest rate of a plan (see TLPlan). */
	public String loanInterest()
	{
		return "0";
	}

	/** The plan of a plan code (trimmed); null when the catalog lacks it. */
	public static TLPlan getPlan(String planCode)
	{
		TLPlan p = plan(planCode);
		// plan never answers null; found() is what marks a plan the catalog lacks, so callers that
		// test for null must come through here.
		return p.found() ? p : null;
	}

	/** The plan of a plan code; a code the catalog lacks gives a plan with blank values. */
	static TLPlan plan(String planCode)
	{
		load();
		// A null code is read as blank, and load never stores a blank code, so it always ends as a
		// plan the catalog lacks.
		String code = planCode == null ? "" : planCode.trim();
		TLPlan p = (TLPlan) plans.get(code);
		if (p == null)
			p = new TLPlan(code, null);
		return p;
	}

	/** Drops the plans read so far; the next call reads the catalog again. */
	public static void resetPlan()
	{
		// Clearing plans makes the test in load fail, so the next call reads the table again
		// whatever complete holds.
		plans = null;
		order = null;
	}

	/** Plan codes of one policy type ('O' ordinary, 'I' industrial, ...), in catalog order. */
	public static String[] planCodes(char policyType)
	{
		load();
		Vector v = new Vector();
		for (int i = 0; i < order.size(); i++) {
			TLPlan p = (TLPlan) plans.get(order.elementAt(i));
			// A plan with a blank policy type is listed under no type.
			if (p.policyType().length() > 0 && p.policyType().charAt(0) == policyType)
				v.addElement(p.code());
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}

	/** Every plan of the catalog. */
	static Vector allPlans()
	{
		load();
		Vector v = new Vector();
		for (int i = 0; i < order.size(); i++)
			v.addElement(plans.get(order.elementAt(i)));
		return v;
	}

	static synchronized void load()
	{
		if (plans != null && complete)
			return;
		boolean ok = false;
		Hashtable h = new Hashtable();
		Vector o = new Vector();
		Mrecord r = null;
		try {
			r = Masic.opens("planspec@insure");
			for (boolean b = r.first(); b; b = r.next()) {
				String code = r.get("planCode").trim();
				// Only the first row of a code is kept, and rows with a blank code are skipped.
				if (code.length() == 0 || h.get(code) != null)
					continue;
				Record copy = r.copy();
				h.put(code, new TLPlan(code, copy));
				o.addElement(code);
			}
			ok = true;
		} catch (Exception e) {
		} finally {
			if (r != null)
				r.close();
		}
		// On a failed read the rows read before the failure are still used until the next call,
		// which reads the table again because complete is false.
		plans = h;
		order = o;
		complete = ok;
	}

	// ---- amounts kept as text ----

	static BigDecimal num(String s)
	{
		try {
			s = s == null ? "" : s.trim();
			if (s.length() == 0)
				return BigDecimal.ZERO;
			// Commas are dropped first: "1,250.50" gives 1250.50. Text that is not a number gives
			// zero rather than an error, so bad data compares as 0.
			return new BigDecimal(s.replace(",", ""));
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}

	static int cmp(String a, String b)
	{
		return num(a).compareTo(num(b));
	}

	static String text(BigDecimal b)
	{
		// Drops trailing zeros and shows no exponent: "1000.00" gives "1000", not "1E+3".
		return b.stripTrailingZeros().toPlainString();
	}

	static int toInt(String s)
	{
		// intValue drops the fraction: "12.9" gives 12.
		return num(s).intValue();
	}

	static String two(int n)
	{
		if (n < 0)
			n = 0;
		// Gives two digits: 5 gives "05", 123 gives "23", and a negative gives "00".
		return n < 10 ? "0" + n : String.valueOf(n % 100);
	}
}
