/*
 * Fetches dmsalesemail rows in schema cunderwrite that match one idNo, and returns the selector's
 * list with idNo and seq set as its key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmsalesemailCunderwrite {

	private final String TABLE = "dmsalesemail";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);

		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// The key names idNo and seq, one column more than the filter uses.
		out.addKey(new String[] { "idNo", "seq" });

		return out;
	}

}
