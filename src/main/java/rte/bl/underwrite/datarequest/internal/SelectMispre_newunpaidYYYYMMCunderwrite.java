/*
 * Reads a mispre_newunpaid table in schema cunderwrite, chosen on each call by a yyyymm suffix,
 * either for one employeeID or with no key fields set. Both methods build their own ByKey, so the
 * class keeps no state between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMispre_newunpaidYYYYMMCunderwrite {

	private final String TABLE = "mispre_newunpaid";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByEmployeeID(String yyyymm, String employeeID)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("employeeID", employeeID);

		// Key number 2 is set here, while selectAll leaves the key number at whatever ByKey starts
		// with.
		k.setKeyNumber(2);

		Where w = new Where(k);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}

	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey key = new ByKey();

		SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA,
				new Where(key));

		return s.select();
	}

}
