/*
 * Reads a mispre_review table in schema cunderwrite picked by a yyyymm suffix, and passes the
 * selector a Where built with its no-argument constructor.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMispre_reviewYYYYMMCunderwrite {

	private final String TABLE = "mispre_review";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		Where w = new Where();

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, w);

		return sel.select();
	}

}
