/*
 * Looks up rushinfo rows in the cunderwrite schema for one application number on the default key,
 * and returns the select result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRushinfoCunderwrite
{
	private final String TABLE = "rushinfo";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByApplicationNo(String applicationNo) throws Exception{
		ByKey k = new ByKey();
		// Only applicationNo is set, and no key number is chosen.
		k.addKey("applicationNo", applicationNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	} // END selectByApplicationNo
	
}
