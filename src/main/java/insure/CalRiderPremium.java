package insure;

import manit.Layout;
import manit.Record;

/**
 * Rider premium and rider cover years for an application. getVarRec gives the record of
 * variables the callers fill (age, sex, the guardian's parentAge and parentSex, insureYear,
 * payYear, effectiveDate, firstPayDate, dueDate, mode, occupationType, planCode, planPA, spouse,
 * children); calculate asks the rider catalog (RiderPlan.riderPrem) and endowmentYear the
 * rider's cover years (RiderPlan.endowmentYear), from the first pay date (else the effective date).
 */
public class CalRiderPremium {

	/**
	 * Names pair by position with the widths at getVarRec, so adding, removing or moving a field
	 * needs the same change there.
	 */
	static final String[] FIELDS = {"age", "sex", "parentAge", "parentSex", "insureYear", "payYear", "effectiveDate",
		"firstPayDate", "dueDate", "mode", "occupationType", "planCode", "planPA", "spouse", "children"};

	/** A blank record of the variables. */
	public static Record getVarRec()
	{
		// Each width belongs to the field at the same place in FIELDS: age 3, sex 1, parentAge 3,
		// the three dates 8 each, spouse and children 20 each. A value longer than its width
		// cannot be held in full.
		Layout l = utility.cfile.TempFile.textLayout(FIELDS, new int[] {3, 1, 3, 1, 3, 3, 8, 8, 8, 1, 1, 4, 1, 20, 20});
		return new Record(l);
	}

	/** Premium of the rider for the sum (riderPrem of the rider catalog). */
	public static String calculate(Record var, String riderType, String sum)
	{
		RiderPlan p = RiderSpec.rider(riderType);
		// A KB rider is priced on the guardian's age and sex, not the insured's; endowmentYear
		// makes the same choice, so both follow one person.
		boolean kb = RiderType.isKb(riderType);
		return p.riderPrem(var.get(kb ? "parentAge" : "age").trim(), endowmentYear(var, riderType), var.get("mode").trim(),
			var.get(kb ? "parentSex" : "sex").trim(), sum, payDate(var));
	}

	public static String calculate(Record var, String riderType, String sum, String extra)
	{
		// extra is not used, so this gives the same premium as the form without it.
		return calculate(var, riderType, sum);
	}

	/** Cover years of the rider for the variables. */
	public static String endowmentYear(Record var, String riderType)
	{
		String age = RiderType.isKb(riderType) ? var.get("parentAge").trim() : var.get("age").trim();
		return RiderSpec.rider(riderType).endowmentYear(age, var.get("insureYear").trim(), var.get("payYear").trim(),
			payDate(var), var.get("mode").trim());
	}

	// the first pay date, else the effective date
	static String payDate(Record var)
	{
		String d = var.get("firstPayDate").trim();
		// A blank first pay date falls back to the effective date, so premium and cover years are
		// both reckoned from one date.
		return d.length() > 0 ? d : var.get("effectiveDate").trim();
	}

	/** Cover years as first set for the rider (same rule as endowmentYear). */
	public static String originEndowmentYear(Record var, String riderType)
	{
		return endowmentYear(var, riderType);
	}

	public static String originEndowmentYear(String riderType, String insureYear, String payYear, String issueAge, String ageKB, String payDate, String planCode)
	{
		String age = RiderType.isKb(riderType) ? ageKB : issueAge;
		// There is no mode in this form, so a blank mode is passed, and planCode is not used. The
		// result can differ from endowmentYear(Record, ...) when the rider's rule depends on mode.
		return RiderSpec.rider(riderType).endowmentYear(age, insureYear, payYear, payDate, "");
	}

	public static String endowmentYear(String riderType, String insureYear, String payYear, String issueAge, String ageKB, String payDate, String planCode)
	{
		return originEndowmentYear(riderType, insureYear, payYear, issueAge, ageKB, payDate, planCode);
	}
}
