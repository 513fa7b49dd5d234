package utility.ul;

/**
 * Postings of universal-life charges (cost of insurance, policy fee) to the accounts. No account
 * file of these postings appears in the code or the catalog, so nothing is posted ("").
 */
public class UlAccount {

	public UlAccount()
	{
	}

	/**
	 * The three arguments are not kept, so every instance behaves the same.
	 */
	public UlAccount(String a0, String a1, String a2)
	{
	}

	/**
	 * Always answers "", whatever the arguments, so callers see that nothing was posted.
	 */
	public String coiToAccount(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return "";
	}

	public String policyFeeToAccount(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		return "";
	}
}
