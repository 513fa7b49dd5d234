/*
 * Selects rows for one employee from a mispre_productivity table in schema cunderwrite, named by
 * appending the yyyymm argument, with key number 1 set on the search key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMispre_productivity {

	private final String TABLE = "mispre_productivity";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByEmployee(String yyyymm, String employee)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("employee", employee);

		k.setKeyNumber(1);

		Where w = new Where(k);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}
}
