/*
 * Reads dmemail rows for one applicationNo from a per-month table in the cunderwrite schema. The
 * table name is dmemail followed directly by the yymm argument, so yymm alone decides which table
 * is read.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmEmailYYMMCunderwrite {
	private final String TABLE = "dmemail";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("applicationNo",applicationNo);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,
				new Where(key1)
		).select();
	}	
}
