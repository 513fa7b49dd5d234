package utility.ul.underwrite;

/**
 * The policy details of a universal-life case (plan, dates, insured, premiums, family flags).
 */
public class NBpolicy {

	/** The values in the order the fields are declared below. */
	public String[] get()
	{
		// The order is alphabetical by field name. Inserting a field shifts every later index that
		// callers read.
		return new String[] { child, effDate, firstPay, hivFlag, insAge, insSex, insYear, kbAge, kbHivFlag, kbSex, medical, mode, occType, paidAmt, planCode, planPA, spouse, totalPrem, uclass };
	}

	public String child = "";

	public String effDate = "";

	public String firstPay = "";

	public String hivFlag = "";

	public String insAge = "";

	public String insSex = "";

	public String insYear = "";

	public String kbAge = "";

	public String kbHivFlag = "";

	public String kbSex = "";

	public String medical = "";

	public String mode = "";

	public String occType = "";

	public String paidAmt = "";

	public String planCode = "";

	public String planPA = "";

	public String spouse = "";

	public String totalPrem = "";

	public String uclass = "";
}
