package rte.bl.underwrite.preunderwrite;

import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;
import rte.search.MasicSearch;
import rte.search.underwrite.preunderwrite.Transactions;

/**
 * The unpaid application an application was matched with (matchapp@cunderwrite). Parameter:
 * {yymm, application number}. Result: String[][] {{yymm, application number}, {yymm of the matched
 * application, matched application number}}; status 1 when it has no match.
 */
public class GetMatched extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A blank unpaidApplicationNo is treated as no match.
		String other = Masters.val(MasicSearch.find("matchapp@cunderwrite", 0, p[1].trim()), "unpaidApplicationNo");
		if (other.length() == 0)
			exit("No match for " + p[1].trim(), 1);
		// A null means the matched number has no known period, which is also status 1.
		String yymm = Transactions.yymmOf(other);
		if (yymm == null)
			exit("Matched application not found : " + other, 1);
		// The first pair repeats the trimmed parameter.
		return new String[][] {{p[0].trim(), p[1].trim()}, {yymm, other}};
	}
}
