package insure;

/**
 * Universal-life product figures. The figures (charges, fees, cost of insurance, sum bounds) are
 * data that the program does not hold: each reads the limit table unwlimit@insure under its own
 * rule name by plan (see UnwCondition), "0" when there is none; maxSA is the premium times
 * maxSAFactor when no figure is on file.
 */
public class UL {

	public static String NAME = "Universal Life";
	/**
	 * REGULAR and TOP_UP are appended to the rule name in premiumCharge, so they must match the
	 * rule names of the limit table.
	 */
	public static String REGULAR = "R";
	public static String TOP_UP = "T";

	static String v(String rule, String planCode, String none)
	{
		return UnwCondition.value(rule, planCode, none);
	}

	/** Premium charge percent of a premium kind (REGULAR, TOP_UP) in a policy year. */
	public static String premiumCharge(String payDate, String planCode, String year, String kind)
	{
		// The rule name is built with no separator: kind "R" and year "3" give
		// "ulPremiumChargeR3".
		return v("ulPremiumCharge" + kind + year, planCode, "0");
	}

	public static String adminFee(String date, String planCode)
	{
		return v("ulAdminFee", planCode, "0");
	}

	public static String getCOI(String effectiveDate, String planCode, String sex, String age)
	{
		// Sex and age are appended with no separator, as in "ulCOI" + sex + age, so the table's
		// rule names must follow the same order.
		return v("ulCOI" + sex + age, planCode, "0");
	}

	public static String maxSAFactor(String sex, String age, String emPercent)
	{
		// A blank plan code means only the every-plan row is read.
		return v("ulMaxSAFactor" + sex + age, "", "0");
	}

	public static String maxSA(String planCode, String mode, String sex, String age, String emPercent, String premium)
	{
		// The default here is blank, not "0", so a missing row can be told apart. A row whose
		// value is blank is also treated as missing.
		String f = v("ulMaxSA", planCode, "");
		if (f.length() > 0)
			return f;
		// With no ulMaxSA row, a premium of 20000 and a factor of 50 give "1000000". A missing
		// factor gives "0".
		return PlanSpec.text(PlanSpec.num(premium).multiply(PlanSpec.num(maxSAFactor(sex, age, emPercent))));
	}

	public static String minSA(String planCode, String mode, String age, String premium)
	{
		return v("ulMinSA", planCode, "0");
	}

	public static String minRP(String planCode, String mode, String sex, String age)
	{
		return v("ulMinRP" + mode, planCode, "0");
	}

	public static String getCOI(String effectiveDate, String planCode, String age, String sex, String average, String a5, String lifeSum)
	{
		// Only sex and age are used. Note the order of age and sex here is swapped relative to the
		// four-argument form.
		return getCOI(effectiveDate, planCode, sex, age);
	}

	public static String minRP(String planCode, String mode, String sex, String age, String emPercent, String a5)
	{
		return minRP(planCode, mode, sex, age);
	}
}
