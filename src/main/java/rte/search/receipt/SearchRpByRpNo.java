package rte.search.receipt;

import java.util.Vector;

import rte.Mrte;
import rte.search.MasicSearch;

/**
 * One receipt with its rider lines. Parameter: {policy type, receipt number, option}. Result:
 * Vector {Vector of the receipt control record (bytes; empty when there is none),
 * Vector of its rider text records (rprider / irprider, by seqNo, as bytes)}.
 */
public class SearchRpByRpNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector v = new Vector();
		// Both files are read by key 0 with the receipt number, and the third parameter is not
		// read. Whole life rider lines come from rprider.
		v.addElement(MasicSearch.bytes(Receipts.control(p[0]), 0, p[1]));
		v.addElement(MasicSearch.bytes(Receipts.rider(p[0]), 0, p[1]));
		return v;
	}
}
