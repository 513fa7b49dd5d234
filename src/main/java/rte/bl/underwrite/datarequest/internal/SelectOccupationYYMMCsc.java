/*
 * Looks up csc occupation rows by referenceNo in a table chosen by a yymm value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOccupationYYMMCsc {

	private final String TABLE = "occupation";
	private final String SCHEMA = "csc";

	public SelectOccupationYYMMCsc() {
	}

	public XTempList selectByReferenceNo(String yymm, String referenceNo) throws Exception {

		ByKey k1 = new ByKey();
		k1.addKey("referenceNo", referenceNo);

		Where w = new Where(k1);
		// The yymm text is appended straight onto "occupation" to name the table, with no
		// separator and no check. An empty yymm therefore reads the unsuffixed table, and a null
		// one names a table ending in "null". Only referenceNo is a column condition.
		SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, w);
		XTempList out = sel.select();

		return out;
	}

}
