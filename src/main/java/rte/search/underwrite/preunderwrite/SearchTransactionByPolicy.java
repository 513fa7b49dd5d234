package rte.search.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The transaction of the application that became a policy. Parameter: {policy type, policy
 * number}. The newest applnYYMM holding the policy number (key 1) gives the application. Result:
 * Vector (see Transactions.of); status 1 when none holds it.
 */
public class SearchTransactionByPolicy extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Must be a String[] of two, with the policy number second.
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String pol = ((String[]) param)[1].trim();
		Vector m = Transactions.months();
		// Newest month first, so the latest application for the policy wins.
		for (int i = 0; i < m.size(); i++) {
			Mrecord a = MasicSearch.find("appln" + m.elementAt(i) + "@cunderwrite", 1, pol);
			if (a != null)
				return Transactions.of((String) m.elementAt(i), a.get("applicationNo").trim());
		}
		// Status 1 when no month's key 1 holds the policy number.
		exit("Policy not found in applications : " + pol, 1);
		return null;
	}
}
