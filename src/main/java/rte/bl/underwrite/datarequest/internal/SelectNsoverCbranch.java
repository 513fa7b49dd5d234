/*
 * Reads cbranch nsover rows that match yyyy, fromSection and bookNo. The search is built the same
 * way as the nsdetail lookup but runs against the nsover table.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNsoverCbranch {

	private final String TABLE = "nsover";
	private final String SCHEMA = "cbranch";

	public SelectNsoverCbranch() {
	}

	/**
	 * The year is a column value here: the table name stays "nsover" and takes no suffix, unlike
	 * the YYMM and YYYY classes. No key number or result key is set.
	 */
	public XTempList selectByYYYY(String yyyy, String fromSection, String bookNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("yyyy", yyyy);
		key.addKey("fromSection", fromSection);
		key.addKey("bookNo", bookNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

}
