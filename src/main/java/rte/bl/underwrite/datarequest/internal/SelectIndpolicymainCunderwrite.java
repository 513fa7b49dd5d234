/*
 * Selects indpolicymain rows in cunderwrite by sequenceNo and useFlag together. It builds and runs
 * the selector in one return expression and returns the result without any addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIndpolicymainCunderwrite{
	private final String TABLE = "indpolicymain";

	private final String SCHEMA = "cunderwrite";

	public XTempList selectBySequenceNoUseFlag(String sequenceNo, String useFlag) throws Exception {

		ByKey key = new ByKey();
		key.addKey("sequenceNo", sequenceNo);
		key.addKey("useFlag", useFlag);

		Where where = new Where(key);

		return (new SelectorOneTable(TABLE, SCHEMA, where)).select();
	}

}
