/*
 * Reads an inforcelist table in cunderwrite named TABLE plus the yyyy argument. It uses a Where
 * over an empty ByKey that sets no column value and returns the selector's XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInforcelistYYYYCunderwrite{
	private final String TABLE = "inforcelist";

	private final String SCHEMA = "cunderwrite";


	public XTempList selectAll(String yyyy) throws Exception{
		ByKey key = new ByKey();

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);
		XTempList out = sel.select();
		return out;

	}
}
