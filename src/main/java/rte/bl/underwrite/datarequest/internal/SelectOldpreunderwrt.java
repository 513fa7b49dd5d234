/*
 * Fetches rows of the cunderwrite oldpreunderwrt table for one application number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOldpreunderwrt {

	private final String TABLE = "oldpreunderwrt";
	private final String SCHEMA = "cunderwrite";

	public SelectOldpreunderwrt() {
	}

	public XTempList selectByApplicationNo(String applicationNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		// Key number 1 is set. The Where is built and selected within one return statement, and no
		// key is added to the result.
		key.setKeyNumber(1);

		Where w = new Where(key);

		return new SelectorOneTable(TABLE, SCHEMA, w).select();
	}

}
