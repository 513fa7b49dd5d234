/*
 * Fetches uobpayment rows in the cunderwrite schema whose payinNo equals the given value. The
 * SelectorOneTable result is returned as is, with no keys added to the list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUobpaymentCunderwrite {
	private final String TABLE = "uobpayment";
	private final String SCHEMA = "cunderwrite";

	public SelectUobpaymentCunderwrite() {
		super();
	}

	public XTempList selectByPayinNo(String payinNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("payinNo", payinNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out=sel.select();
		return out;
	}
}
