/*
 * Queries a mispre_stat table in schema cunderwrite, chosen on each call by appending yyyymm, in
 * three ways: by employeeID, by regionCode, or with no key fields. Each method builds a fresh
 * ByKey and Where, so calls are independent of one another.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMispre_statYYYYMMCunderwrite {

	private final String TABLE = "mispre_stat";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByEmployeeID(String yyyymm, String employeeID)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("employeeID", employeeID);

		// The employeeID search uses key number 4 and the regionCode search uses key number 2, so
		// keep each number paired with its field when editing either method.
		k.setKeyNumber(4);

		Where w = new Where(k);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}

	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		Where w = new Where(k);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}

	public XTempList selectByRegionCode(String yyyymm, String regionCode)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("regionCode", regionCode);

		k.setKeyNumber(2);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k));

		XTempList out = sel.select();

		return out;
	}

}
