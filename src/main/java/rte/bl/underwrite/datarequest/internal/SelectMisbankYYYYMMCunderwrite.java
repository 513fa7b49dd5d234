/*
 * Selects rows by compCode from a misbank table in schema cunderwrite, choosing the table on each
 * call by appending the yyyymm argument to the base name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMisbankYYYYMMCunderwrite {

	private final String TABLE = "misbank";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByCompcode(String yyyymm, String compCode)
			throws Exception {

		ByKey k1 = new ByKey();

		k1.addKey("compCode", compCode);

		Where w = new Where(k1);

		// A null yyyymm makes the name misbanknull.
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}
}
