/*
 * Reads rider rows from the csc schema, filtering by reference number. The table name is built on
 * each call from a yymm value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRiderYYMMCsc {

	private final String TABLE = "rider";
	private final String SCHEMA = "csc";

	public XTempList selectByReferenceNo(String yymm, String referenceNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo", referenceNo);
		Where w = new Where(k1);
		// The name is rider followed by yymm as given, with no check, so a null yymm yields
		// ridernull. The TABLE field is not used here.
		String csctable = "rider"+yymm;
		SelectorOneTable sel = new SelectorOneTable(csctable, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	} // END selectByReferenceNo

} // END class SelectRiderYYMMCsc
