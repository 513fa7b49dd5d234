/*
 * Selects nbbookref rows in the cbranch schema through a Where built from a ByKey that gets no
 * column values, and returns the selector's list without calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbbookrefCbranch 
{
	private final String TABLE = "nbbookref";
	private final String SCHEMA = "cbranch";

	public XTempList selectByNbbookref()
		throws Exception
	{
		ByKey key = new ByKey();
					
		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);

		XTempList out = sel.select();
		return out;
	}

}
