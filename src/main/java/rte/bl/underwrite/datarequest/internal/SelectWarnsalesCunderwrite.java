/*
 * Fetches warnsales rows in the cunderwrite schema by warnNo alone, searched with key number 2,
 * and marks warnNo as the result's key column. No warn date is part of this search.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarnsalesCunderwrite {
	private final String TABLE = "warnsales";
	private final String SCHEMA = "cunderwrite";
	public SelectWarnsalesCunderwrite(){
		super();
	}

	public XTempList selectByWarnNo(String warnNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnNo",warnNo);
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"warnNo"});
		return out;
	}
}
