package rte.bl.claim.claim;

import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * Whether a claim was made on the temporary cover of a temp receipt. Parameter: {ID number, temp
 * receipt number}. Result: Boolean.TRUE when claim@cclaim holds a claim whose referenceNo is the
 * temp receipt number (or the ID number).
 */
public class CheckTempReceipt extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String rp = p[1] == null ? "" : p[1].trim(), id = p[0] == null ? "" : p[0].trim();
		Mrecord c = MasicSearch.open("claim@cclaim", 0);
		// Every claim row is read from the first; a file that cannot be opened gives FALSE.
		for (boolean ok = c != null && c.first(); ok; ok = c.next()) {
			String ref = c.get("referenceNo").trim();
			// A blank referenceNo never matches, even when both parameters are blank.
			if (ref.length() > 0 && (ref.equals(rp) || ref.equals(id)))
				return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
