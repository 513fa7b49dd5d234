/*
 * Looks up rows of the dailycurrent table in the cunderwrite schema by tranDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDailycurrentCunderwrite {
	private final String TABLE = "dailycurrent";
	private final String SCHEMA = "cunderwrite";
	public SelectDailycurrentCunderwrite() {
	}	
	public XTempList selectByTranDate(String tranDate) throws Exception
	{
		// Unlike most of the sibling lookups, no key number is set here, and the result is
		// returned without an addKey call.
		ByKey k = new ByKey();
		k.addKey("tranDate", tranDate);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
