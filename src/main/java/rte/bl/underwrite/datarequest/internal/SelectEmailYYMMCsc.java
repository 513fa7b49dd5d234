/*
 * Reads an email table in schema csc whose name is "email" plus yymm, so yymm "0105" queries
 * "email0105". Rows are keyed on referenceNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmailYYMMCsc {
	private final String TABLE = "email";
	private final String SCHEMA = "csc";

	public SelectEmailYYMMCsc() {
		super();
	}

	public XTempList selectByReferenceNo(String yymm , String referenceNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo", referenceNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm , SCHEMA , w);
		// No addKey call is made here, so the XTempList is returned exactly as select() yields it.
		XTempList out = sel.select();
		return out;
	}
}
