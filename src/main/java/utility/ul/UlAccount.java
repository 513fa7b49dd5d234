package utility.ul;

/**
 * Postings of universal-life charges (cost of insurance, policy fee) to the accounts. No account
 * file of these postings appears in the code or the catalog, so nothing is posted ("").
 */
public class UlAccount {

	public UlAccount()
	{
	}

	public UlAccount(String a0, String a1, String policyDate)
	{
	}

	public String coiToAccount(String a0, String policyNo, String coi, String a3, String branch, String policyDate, String a6, String rpNo)
	{
		// Always empty: nothing is posted, whatever the arguments.
		return "";
	}

	public String policyFeeToAccount(String a0, String policyNo, String adminFee, String a3, String branch, String policyDate, String a6, String rpNo)
	{
		// Always empty, as coiToAccount.
		return "";
	}
}
