package rte.bl.receipt;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.search.receipt.Receipts;

/**
 * The premium a policy last paid: the receipt rpNo when it is in the receipt control file of the
 * policy type, else the policy's receipt of the latest pay period up to payPeriod.
 * Result value: the premium (String), "0" with status 1 when the policy has no receipt.
 */
public class LastPremium
{
	public Result getLastPremium(String type, String policyNo, String mode, String payPeriod, String rpNo)
	{
		Mrecord rc = Masic.opens(Receipts.control(type));
		if (rc.lastError() != 0)
			return new Result("0", 1);
		// A direct hit on rpNo counts only when it belongs to this policy.
		if (rpNo != null && rpNo.trim().length() > 0 && rc.equal(rpNo) && rc.get("policyNo").trim().equals(policyNo.trim()))
			return new Result(rc.get("premium"), 0);
		rc.start(1);
		String last = null;
		String pol = policyNo.trim();
		for (boolean ok = rc.equalGreat(pol); ok && rc.get("policyNo").trim().equals(pol); ok = rc.next())
			if (payPeriod == null || rc.get("payPeriod").trim().compareTo(payPeriod.trim()) <= 0 || last == null)
				last = rc.get("premium");
		return last == null ? new Result("0", 1) : new Result(last, 0);
	}
}
