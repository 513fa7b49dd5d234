package utility.ul.underwrite;

/**
 * NBpolicy of package utility.ul.underwrite: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class NBpolicy {

	public String get()
	{
		return "";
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
