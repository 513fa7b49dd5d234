package rte.bl.claim.claim;

/**
 * checkClaim(policyNo): "Y" when the policy has a claim (claim@claim), else "N".
 */
public class CheckClaim
{
	public String checkClaim(String policyNo)
	{
		return new SearchDataByPolicy().getData(policyNo, "00000000", "99999999", "").size() > 0 ? "Y" : "N";
	}
}
