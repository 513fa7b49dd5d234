package rte.bl.receipt;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.receipt.Receipts;

/**
 * The last paid receipt of a policy. Parameter: {policy type, policy number}. Result: String[]
 * {payPeriod, rpNo, payDate, mode} of the paid receipt (currentStatus "P") with the highest pay
 * period in the receipt control file of the type; {"000000", "", "00000000", ""} when none.
 */
public class LastPayment extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// This is the result when the policy has no paid receipt: zero pay period and pay date,
		// with empty rpNo and mode.
		String[] last = {M.clears('0', 6), "", M.clears('0', 8), ""};
		Mrecord rc = Masic.opens(Receipts.control(p[0]));
		if (rc.lastError() != 0)
			exit("Cannot open " + Receipts.control(p[0]) + " : " + rc.lastError());
		// The scan assumes key 1 begins with policyNo.
		rc.start(1);
		String pol = p[1].trim();
		for (boolean ok = rc.equalGreat(pol); ok && rc.get("policyNo").trim().equals(pol); ok = rc.next()) {
			if (!rc.get("currentStatus").trim().equals("P"))
				continue;
			// The first paid receipt is always taken. A later one replaces it on an equal or
			// higher pay period, which compares as text, so a tie keeps the later one.
			if (last[1].length() == 0 || rc.get("payPeriod").trim().compareTo(last[0]) >= 0) {
				last[0] = rc.get("payPeriod").trim();
				last[1] = rc.get("rpNo").trim();
				last[2] = rc.get("payDate").trim();
				last[3] = rc.get("mode").trim();
			}
		}
		return last;
	}
}
