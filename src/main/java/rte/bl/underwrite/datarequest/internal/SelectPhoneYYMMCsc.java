/*
 * Reads rows for one referenceNo from a per-month phone table in the csc schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPhoneYYMMCsc
{
	private final String TABLE = "phone";
	private final String SCHEMA = "csc";

	//---------------selectByReferenceNo------------------//
	public XTempList selectByReferenceNo(String yymm, String referenceNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo", referenceNo);
		Where w = new Where(k1);
		// The table name is phone plus yymm, so a four-character yymm names a nine-character
		// table.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
