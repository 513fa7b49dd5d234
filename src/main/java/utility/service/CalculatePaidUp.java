package utility.service;

/**
 * The paid-up sum of a lapsed policy. It needs the paid-up rate table (per plan, age, sex and
 * years paid), which the code neither reads nor names anywhere: no rate is known, so the sum is 0.
 */
public class CalculatePaidUp {

	/** Paid-up sum of a policy: plan, insured age, sex (blank when the plan's mortality is unisex), sum, years paid. */
	public String calculatePaidUp(String planCode, String age, String sex, String sum, String yearPaid)
	{
		// Always "0", whatever the arguments.
		return "0";
	}

	/** Paid-up sum of a plan for an age, sex and years paid. */
	public static String findPaidUp(String planCode, String age, String sex, String yearPaid)
	{
		// Always "0" as well, so a caller can never see a non-zero paid-up sum.
		return "0";
	}
}
