/*
 * Fetches rows from a cunderwrite table named extracldetail plus a yyyy value, matching bookNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtracldetailYYYY {
private final String TABLE="extracldetail";
private final String SCHEMA="cunderwrite";
public SelectExtracldetailYYYY(){

}

	/**
	 *
	 * @return XTempList
	 */
	public XTempList selectByBookNo(String yyyy, String bookNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("bookNo", bookNo);
		Where where = new Where(key);
		// The year is appended to the table name directly, so no yyyy column enters the key.
		return new SelectorOneTable(TABLE+yyyy, SCHEMA, where).select();
	}
}
