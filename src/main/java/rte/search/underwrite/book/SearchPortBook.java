package rte.search.underwrite.book;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The port book row of a branch (which underwriter section takes its books). Parameter: the
 * branch code. Result: the bytes of its portbook@cunderwrite record; status 1 when it has none.
 */
public class SearchPortBook extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		// The branch code is trimmed before the lookup.
		Mrecord pb = MasicSearch.find("portbook@cunderwrite", 0, ((String) param).trim());
		// A branch without a row ends with status 1, not an empty result.
		if (pb == null)
			exit("No portbook for branch " + param, 1);
		return pb.getBytes();
	}
}
