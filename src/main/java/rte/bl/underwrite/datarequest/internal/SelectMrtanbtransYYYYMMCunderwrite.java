/*
 * Reads a mrtanbtrans table in schema cunderwrite chosen by appending yyyymm, with no key fields
 * set, and returns the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtanbtransYYYYMMCunderwrite {

	private final String TABLE = "mrtanbtrans";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k))
				.select();
	}
}
