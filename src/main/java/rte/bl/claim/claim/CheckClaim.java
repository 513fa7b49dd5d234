package rte.bl.claim.claim;

import manit.Masic;
import manit.Mrecord;

/**
 * checkClaim(policyNo): "Y" when the policy has a claim (claim@cclaim, by policyNo), else "N".
 */
public class CheckClaim
{
	public String checkClaim(String policyNo)
	{
		Mrecord c = Masic.opens("claim@cclaim");
		// Key 1 is chosen first so that equal matches by policyNo.
		c.start(1);
		return c.equal(policyNo) ? "Y" : "N";
	}
}
