/*
 * Reads a mrtaalter table in schema cunderwrite, picked by appending the yyyymm argument, passing
 * a ByKey with no fields, and returns the result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaalterYYYYMMCunderwrite {

	private final String TABLE = "mrtaalter";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Select all record
	 */
	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k))
				.select();
	}

}
