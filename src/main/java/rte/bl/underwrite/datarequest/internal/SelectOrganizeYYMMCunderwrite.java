/*
 * Fetches cunderwrite organize rows for an application number from a table named with a yymm
 * suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrganizeYYMMCunderwrite {

	private final String TABLE = "organize";
	private final String SCHEMA = "cunderwrite";

	public SelectOrganizeYYMMCunderwrite() {
	}

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);

		// yymm is appended to "organize" with no separator to form the table name, so only
		// applicationNo is a column condition.
		return new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k)).select();
	}

}
