/*
 * Looks up foreignadr rows in the cunderwrite schema by applicationNo, in the table named
 * "foreignadr" plus the yymm suffix. For example, yymm "12" gives "foreignadr12". The result is
 * returned without any further calls on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectForeignadrYYMMCunderwrite {
	private final String TABLE = "foreignadr";
	private final String SCHEMA = "cunderwrite";

	public SelectForeignadrYYMMCunderwrite() {
	}
	public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("applicationNo",applicationNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,this.SCHEMA,w);
		XTempList out=sel.select();
		return out;
	}
}
