/*
 * Fetches rows of the cunderwrite nofreelook table that match both a yymm value and an application
 * number, and returns the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNofreelookCunderwrite {

	private final String TABLE = "nofreelook";
	private final String SCHEMA = "cunderwrite";

	public SelectNofreelookCunderwrite() {
	}

	/**
	 * Both columns go into one key, so a row must match yymm and applicationNo together. The table
	 * name stays fixed here, and yymm is a column value rather than a table suffix.
	 */
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("yymm", yymm);
		key.addKey("applicationNo", applicationNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		
		return out;
	}
}
