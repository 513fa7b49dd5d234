package utility.claim;

/**
 * The last history row of a claim (by claim type, policy and dates) for the claim search and the
 * blacklist. No claim-history file appears in the code or the catalog, so no row is found (null;
 * ClaimSearch reads a null history as no remark).
 */
public class HistoryForSearchAndBl {

	public manit.Record getAccdLastHistory(String type, String policyNo, String accidentDate, String receiveDate)
	{
		return null;
	}

	public manit.Record getDeathLastHistory(String type, String policyNo, String receiveDate)
	{
		return null;
	}
}
