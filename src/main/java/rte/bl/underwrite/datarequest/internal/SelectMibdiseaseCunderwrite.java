/*
 * Reads table mibdisease in schema cunderwrite with no key fields set, then marks mibCode as the
 * key of the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMibdiseaseCunderwrite {

	private final String TABLE = "mibdisease";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll() throws Exception {

		ByKey key = new ByKey();

		Where w = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

		XTempList out = sel.select();

		// This runs after select because the list only exists once select returns, so callers get
		// it already keyed on mibCode.
		out.addKey(new String[] { "mibCode" });

		return out;
	}
}
