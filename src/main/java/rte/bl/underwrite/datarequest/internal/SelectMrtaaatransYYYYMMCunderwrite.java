/*
 * Reads a mrtaaatrans table in schema cunderwrite, named by appending yyyymm, with no key fields
 * set, and returns the selector's list directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaaatransYYYYMMCunderwrite {

	private final String TABLE = "mrtaaatrans";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k))
				.select();
	}
}
