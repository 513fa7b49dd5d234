package rte.bl.branch.newcase;

import manit.M;
import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * What a new case has paid against what it owes. Parameter: "CHQ" + temp policy number (or the
 * number alone). Result: Object[] {Boolean a cheque is not cleared yet, amount paid (GetPayment),
 * amount due (nbapplication totalPremium x firstPay)}.
 */
public class GetBalloonPayment extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String p = (String) param;
		// The number is taken with or without the "CHQ" prefix; the prefix is put back for
		// GetPayment because its result drops the first three characters.
		String temp = p.startsWith("CHQ") ? p.substring(3).trim() : p.trim();
		Object[] paid = (Object[]) new GetPayment().result("CHQ" + temp);
		Mrecord app = MasicSearch.find("nbapplication@cbranch", 0, temp);
		// Same firstPay rule as BLFinalPremium: blank or matched against '0' counts as one
		// payment.
		String first = Masters.val(app, "firstPay");
		String due = M.multiply(Masters.val(app, "totalPremium").length() == 0 ? "0" : Masters.val(app, "totalPremium"),
				first.length() == 0 || M.itis(first, '0') ? "1" : first, 0);
		return new Object[] {paid[0], paid[1], due};
	}
}
