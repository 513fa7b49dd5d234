package utility.ul;

/**
 * UlAccount of package utility.ul: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class UlAccount {

	public UlAccount()
	{
	}

	public UlAccount(String a0, String a1, String a2)
	{
	}

	public String coiToAccount(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return "";
	}

	public String policyFeeToAccount(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return "";
	}
}
