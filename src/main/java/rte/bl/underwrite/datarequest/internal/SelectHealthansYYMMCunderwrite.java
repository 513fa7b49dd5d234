/*
 * Looks up rows by applicationNo in the cunderwrite schema's healthans table named with the yymm
 * suffix, so yymm "12" gives "healthans12". It returns the selector's result without calling
 * addKey on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHealthansYYMMCunderwrite {
	private final String TABLE = "healthans";
	private final String SCHEMA = "cunderwrite";

	public SelectHealthansYYMMCunderwrite() {
	}

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		return new SelectorOneTable(TABLE + yymm, this.SCHEMA, new Where(key)).select();
	}
}
