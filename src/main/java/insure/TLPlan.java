package insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.branch.SMFunction;

/**
 * One plan of the catalog planspec@insure (see PlanSpec): its name, policy type, selling
 * period, age, sum and premium bounds, paying and cover years, modes and standard riders.
 * Years may be fixed (payYear, endowmentYear) or run to an age (payToAge, endowmentToAge).
 * Premium rates are read from pmrate@commontable (premium) and the standard riders of a plan from
 * standardrider@insure (riderType(kind, ...)); a plan with no rate gives null, none an empty list.
 * Commission rates are read from commsrate@cbranch (commissionRate).
 */
public class TLPlan extends PlanSpec {

	String code;
	Record rec;
	/**
	 * This holds the message of the last failed check. Checks that pass do not clear it, so
	 * lastError may report an earlier failure.
	 */
	String error = "";

	TLPlan(String code, Record rec)
	{
		this.code = code;
		this.rec = rec;
	}

	String f(String field)
	{
		if (rec == null)
			return "";
		return rec.get(field).trim();
	}

	/** True when the catalog holds this plan. */
	boolean found()
	{
		return rec != null;
	}

	/** Catalog groups of the plan (PlanType names), space separated. */
	boolean inGroup(String group)
	{
		// This is a whole-word, case-insensitive match; commas count as spaces.
		String g = " " + f("groups").replace(',', ' ') + " ";
		return g.toUpperCase().indexOf(" " + group.toUpperCase() + " ") >= 0;
	}

	public String code()
	{
		return code;
	}

	public String name()
	{
		return f("name");
	}

	/** 'O' ordinary, 'I' industrial, ... as one character text. */
	public String policyType()
	{
		return f("policyType");
	}

	public String issueDate()
	{
		String s = f("issueDate");
		return s.length() == 0 ? "00000000" : s;
	}

	/** Last selling date; 99999999 when the plan is still sold. */
	public String endDate()
	{
		String s = f("endDate");
		// A blank or zero end date means the plan is still sold. 99999999 sorts after any real
		// date.
		return (s.length() == 0 || PlanSpec.toInt(s) == 0) ? "99999999" : s;
	}

	/** True when the plan is on sale on date (issueDate &lt;= date &lt;= endDate). */
	public boolean validPlan(String date)
	{
		if (!found()) {
			error = "plan " + code + " not in catalog";
			return false;
		}
		// Dates compare as text, so they must have the same fixed-width digit form as the
		// catalog's. A null or blank date sorts before every issue date and is never on sale.
		String d = date == null ? "" : date.trim();
		if (d.compareTo(issueDate()) < 0 || d.compareTo(endDate()) > 0) {
			error = "plan " + code + " sold " + issueDate() + "-" + endDate();
			return false;
		}
		return true;
	}

	/** The message of the last check that failed. */
	public String lastError()
	{
		return error;
	}

	public String minAge()
	{
		return PlanSpec.text(PlanSpec.num(f("minAge")));
	}

	/** Highest entry age (the same on every date in the catalog). */
	public String maxAge(String date)
	{
		return PlanSpec.text(PlanSpec.num(f("maxAge")));
	}

	public String maxAge(String date, String occupation)
	{
		return maxAge(date);
	}

	public String minSum()
	{
		return PlanSpec.text(PlanSpec.num(f("minSum")));
	}

	/** Highest sum for the age; no maximum on file gives null. */
	public String maxSum(String age)
	{
		String s = f("maxSum");
		// A zero or blank maximum means no maximum; minMaxSum then skips the upper check.
		return PlanSpec.num(s).signum() == 0 ? null : PlanSpec.text(PlanSpec.num(s));
	}

	public String minPremium()
	{
		return PlanSpec.text(PlanSpec.num(f("minPremium")));
	}

	public String maxPremium()
	{
		return PlanSpec.text(PlanSpec.num(f("maxPremium")));
	}

	/** True when sum lies in minSum..maxSum(age). */
	public boolean minMaxSum(String sum, String age)
	{
		if (PlanSpec.cmp(sum, minSum()) < 0) {
			error = "sum below " + minSum();
			return false;
		}
		String max = maxSum(age);
		if (max != null && PlanSpec.cmp(sum, max) > 0) {
			error = "sum above " + max;
			return false;
		}
		return true;
	}

	/** True when premium lies in minPremium..maxPremium (a zero bound is no bound). */
	public boolean minMaxPm(String premium)
	{
		if (PlanSpec.cmp(premium, minPremium()) < 0) {
			error = "premium below " + minPremium();
			return false;
		}
		// A zero maxPremium sets no upper bound. The lower bound is always checked, even against
		// zero.
		if (PlanSpec.num(maxPremium()).signum() != 0 && PlanSpec.cmp(premium, maxPremium()) > 0) {
			error = "premium above " + maxPremium();
			return false;
		}
		return true;
	}

	/** True when the plan may be paid in mode (catalog modes; none listed allows every mode). */
	public boolean modeOK(String mode)
	{
		String m = f("modes");
		// A null or blank mode is rejected even when the catalog lists no modes, and lastError is
		// not set. Only the first character of mode is looked up.
		if (mode == null || mode.trim().length() == 0)
			return false;
		if (m.length() == 0 || m.indexOf(mode.trim().charAt(0)) >= 0)
			return true;
		error = "mode " + mode + " not allowed";
		return false;
	}

	/** Paying years for the entry age: fixed years, else up to payToAge. */
	public String payYear(String age)
	{
		return years("payYear", "payToAge", age);
	}

	/** Cover years for the entry age: fixed years, else up to endowmentToAge. */
	public String endowmentYear(String age)
	{
		return years("endowmentYear", "endowmentToAge", age);
	}

	/** Paying years as two digits (fixed years of the catalog). */
	public String pPayYear()
	{
		return PlanSpec.two(PlanSpec.toInt(f("payYear")));
	}

	public String pEndowmentYear()
	{
		return PlanSpec.two(PlanSpec.toInt(f("endowmentYear")));
	}

	String years(String fixed, String toAge, String age)
	{
		int y = PlanSpec.toInt(f(fixed));
		// Fixed years win when they are non-zero. Otherwise, for example, payToAge 60 at age 35
		// gives 25.
		if (y == 0 && PlanSpec.toInt(f(toAge)) > 0)
			y = PlanSpec.toInt(f(toAge)) - PlanSpec.toInt(age);
		return PlanSpec.two(y);
	}

	public String interestRate()
	{
		return PlanSpec.text(PlanSpec.num(f("interestRate")));
	}

	public String loanInterest()
	{
		return PlanSpec.text(PlanSpec.num(f("loanInterest")));
	}

	/** Percent of the sum paid at maturity, three digits ("100", "150" for 1.50 times). */
	public String matureAmount()
	{
		String s = f("matureAmount");
		return s.length() == 0 ? "000" : s;
	}

	/** Rider codes that go with the plan (catalog field riderType, space separated). */
	public String[] riderType()
	{
		// The list splits on spaces and commas; a blank field gives an empty array.
		java.util.StringTokenizer t = new java.util.StringTokenizer(f("riderType"), " ,");
		String[] s = new String[t.countTokens()];
		for (int i = 0; i < s.length; i++)
			s[i] = t.nextToken();
		return s;
	}

	/**
	 * Standard rider records (riderType, riderName, sum, premium) of the plan for a kind of sale,
	 * an age (or insured kind) and an occupation type (or mode) and n (the plan's units or package),
	 * as standardrider@insure lists them; none gives an empty list.
	 */
	public Vector riderType(String kind, String age, String occupationType, String n)
	{
		Vector v = new Vector();
		Mrecord r = Masic.opens("standardrider@insure");
		// The key is 28 characters: code 4, kind 1, age 2, occupationType 1, n 20. The loop stops
		// at the first record whose stored fields do not join to the same text, so those fields
		// must be stored at these widths.
		String k = pad(code, 4) + pad(kind, 1) + M.setlen(age, 2) + pad(occupationType, 1) + pad(n, 20);
		for (boolean b = r.equal(k); b && (r.get("planCode") + r.get("kind") + r.get("age")
			+ r.get("occupationType") + r.get("n")).compareTo(k) == 0; b = r.next())
			v.addElement(r.copy());
		r.close();
		return v;
	}

	/**
	 * Premium for an amount (the sum, or what the plan is priced by: units, or the premium for the
	 * sum of plan ET): the rate of pmrate@commontable for the plan, age, sex and mode, per times()
	 * of the amount, in whole baht as 9 digits; null when there is no rate.
	 */
	public String premium(String sex, String age, String mode, String amount)
	{
		Mrecord r = Masic.opens("pmrate@commontable");
		r.start(1);
		String rate = null;
		// This key layout must match RiderPlan.riderPrem and the rate file.
		if (r.equal(pad(code, 4) + M.setlen(age, 2) + pad(sex, 1) + pad(mode, 1)))
			rate = r.get("premium");
		// The file is closed before the null check, so it is closed on both paths.
		r.close();
		if (rate == null) {
			error = "no rate for plan " + code;
			return null;
		}
		// An amount of 200000 at rate 3.2 with times 1000 gives 640, set to 9 characters.
		return M.setlen(M.divide(M.multiply(amount, rate, 6), times(), 0), 9);
	}

	static String pad(String s, int n)
	{
		s = s == null ? "" : s.trim();
		while (s.length() < n)
			s += " ";
		// The value is trimmed, padded with spaces and cut to n: pad("AB", 4) is "AB  " and
		// pad("ABCDE", 4) is "ABCD". A null pads to n spaces.
		return s.substring(0, n);
	}

	/** Catalog factor "times": the amount one rate is for (1000 when blank, a rate per thousand). */
	String times()
	{
		String t = f("times");
		// A blank or zero factor gives 1000.
		return PlanSpec.num(t).signum() == 0 ? "1000" : PlanSpec.text(PlanSpec.num(t));
	}

	String planSet()
	{
		String s = f("planSet");
		// A blank planSet falls back to the plan's own code.
		return s.length() == 0 ? code : s;
	}

	/** Whether the plan's mortality differs by sex (catalog group MFMortality). */
	public boolean MFMortality()
	{
		return inGroup("MFMortality");
	}

	/** Dividend rate of the plan (catalog kind value Dividend=.., else 0). */
	public String dividend()
	{
		return PlanType.value(code, "Dividend", "0");
	}

	/**
	 * Commission rate (4 implied decimals, "2500" = 25%) of a policy year (two digits) for an age
	 * on a date: the rate of the plan's life cover in commsrate@cbranch, as SMFunction.getCommsRate
	 * reads it; a zero date takes the rate still in force. No row gives "0".
	 */
	public String commissionRate(String year, String age, String date)
	{
		// The same date is passed as both date arguments of the call.
		if (date == null || M.itis(date.trim(), '0'))
			date = "99999999";
		return SMFunction.getCommsRate(code, policyType(), RiderType.LIFE, date, age, year, "", date);
	}

	/**
	 * Sum for a premium (industrial plans, priced by the premium a payment): the inverse of
	 * premium, premium times times() over the rate of pmrate@commontable for the plan, age and sex
	 * (the plan's one mode); null when there is no rate.
	 */
	public String sum(String sex, String age, String premium)
	{
		Mrecord r = Masic.opens("pmrate@commontable");
		r.start(1);
		String rate = null;
		// Unlike premium, this key has no mode part.
		if (r.equal(pad(code, 4) + M.setlen(age, 2) + pad(sex, 1)))
			rate = r.get("premium");
		r.close();
		// A zero rate returns null rather than dividing by it.
		if (rate == null || PlanSpec.num(rate).signum() == 0) {
			error = "no rate for plan " + code;
			return null;
		}
		// A premium of 50 with times 1000 at rate 2.5 gives a sum of 20000.
		return M.setlen(M.divide(M.multiply(premium, times(), 0), rate, 0), 9);
	}
}
