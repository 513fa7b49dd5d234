/*
 * Fetches doctrack rows in schema cunderwrite that match both yymm and appno, and returns them
 * keyed on the same two columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDoctrackCunderwrite {

	private final String TABLE = "doctrack";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByYYMM_AppNo(String yymm, String appno) throws Exception {
		ByKey key = new ByKey();
		// Here yymm is a filter column, not part of the table name.
		key.addKey("yymm", yymm);
		key.addKey("appno", appno);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "yymm", "appno" });

		return out;
	}

}
