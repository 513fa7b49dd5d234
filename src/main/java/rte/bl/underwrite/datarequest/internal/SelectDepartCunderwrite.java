/*
 * Reads every row of the depart table in the cunderwrite schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDepartCunderwrite {
	private final String TABLE = "depart";
	private final String SCHEMA = "cunderwrite";
	public SelectDepartCunderwrite() {
	}
	public XTempList selectAll() throws Exception
	{
		// The key has no field values and no key number; the result is marked with code through
		// addKey before it is returned.
		ByKey key = new ByKey();
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"code"});
		return out;
	}
}
