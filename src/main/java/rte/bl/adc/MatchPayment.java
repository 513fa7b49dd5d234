package rte.bl.adc;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Bank payments waiting to be matched to an application (waitmatch@adc, by branch, bank and
 * temporary policy number). searchWaitMatch gives {sum of the payments, sum of the extra
 * payments, number of payments}; zeros when none waits.
 */
public class MatchPayment
{
	public String[] searchWaitMatch(String branch, String bankCode, String tempPolicyNo, String status, String userID)
	{
		String sum = "0", extra = "0";
		int n = 0;
		Mrecord w = Masic.opens("waitmatch@adc");
		if (w.lastError() == 0)
			for (boolean ok = w.first(); ok; ok = w.next()) {
				// Both sides are trimmed, so the field's padding does not stop a match;
				// tempPolicyNo, branch and bankCode must not be null.
				if (!w.get("tempPolicyNo").trim().equals(tempPolicyNo.trim()))
					continue;
				// A layout with no branch or bankCode field matches on tempPolicyNo alone.
				if (w.layout().hasField("branch") && !w.get("branch").trim().equals(branch.trim()))
					continue;
				if (w.layout().hasField("bankCode") && !w.get("bankCode").trim().equals(bankCode.trim()))
					continue;
				// A layout with no amount field adds "0", so the row is still counted in n.
				sum = M.addnum(sum, w.layout().hasField("amount") ? w.get("amount") : "0");
				extra = M.addnum(extra, w.layout().hasField("extraAmount") ? w.get("extraAmount") : "0");
				n++;
			}
		return new String[] { sum, extra, String.valueOf(n) };
	}
}
