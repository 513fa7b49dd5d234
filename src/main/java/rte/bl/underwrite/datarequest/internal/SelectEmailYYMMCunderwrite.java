/*
 * Reads an email table in schema cunderwrite whose name is "email" plus yymm, so yymm "0105"
 * queries "email0105". Rows are keyed on applicationNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmailYYMMCunderwrite {
	private final String TABLE = "email";
	private final String SCHEMA = "cunderwrite";

	public SelectEmailYYMMCunderwrite() {
		super();
	}

	public XTempList selectByApplicationNo(String yymm , String applicationNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm , SCHEMA , w);
		XTempList out = sel.select();
		// applicationNo is registered on the result with addKey after select() returns, and any
		// Exception propagates.
		out.addKey(new String[] {"applicationNo"});
		return out;
	}
}
