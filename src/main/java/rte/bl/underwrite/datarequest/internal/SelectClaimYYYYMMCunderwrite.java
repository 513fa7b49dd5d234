/*
 * Reads every row of a month's claim table in the cunderwrite schema, where the table name is
 * formed on each call from a fixed prefix and the caller's yyyymm text.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimYYYYMMCunderwrite
{
	private final String TABLE = "claim";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm) throws Exception
	{
		// SELECT * FROM claimYYYYMM
		ByKey key = new ByKey();

		Where w = new Where(key);
		// yyyymm is joined to the prefix with no check, so an empty value selects from the bare
		// claim table and a null one from claimnull.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}
}
