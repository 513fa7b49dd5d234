/*
 * Reads warnbook rows in the cunderwrite schema either by warn date and number or by year and book
 * number. Both methods add the searched columns as keys on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarnbookCunderwrite {
	private final String TABLE = "warnbook";
	private final String SCHEMA = "cunderwrite";
	public SelectWarnbookCunderwrite() {
		super();
	}

	public XTempList selectByWarnNo(String warnDate,String warnNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnDate",warnDate);
		key.addKey("warnNo",warnNo);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out=sel.select();
		out.addKey(new String[]{"warnDate","warnNo"});
		return out;
	}

	public XTempList selectByBookNo(String yyyy,String bookNo) throws Exception {
		ByKey key = new ByKey();
		// Here yyyy is a column value searched with key number 1, not a suffix on the table name
		// as in SelectUbookYYYYCunderwrite.
		key.addKey("yyyy",yyyy);
		key.addKey("bookNo",bookNo);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"yyyy","bookNo"});
		return out;
	}

}
