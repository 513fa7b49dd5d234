/*
 * Returns pendingpolicy rows from the cunderwrite schema with one select whose Where wraps a ByKey
 * with no columns and no key number. The list is returned without calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPendingpolicyCunderwrite 
{
	private final String TABLE = "pendingpolicy";
	private final String SCHEMA = "cunderwrite";
	//---------------selectAll------------------
	public XTempList selectAll() throws Exception
	{
		ByKey key = new ByKey();
		Where w = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = s.select();
		return out;
	}
}
