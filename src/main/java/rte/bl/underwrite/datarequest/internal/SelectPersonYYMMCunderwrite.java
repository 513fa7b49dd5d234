/*
 * Reads rows for one application number from a monthly person table of the cunderwrite schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPersonYYMMCunderwrite
{
	private final String TABLE = "person";
	private final String SCHEMA = "cunderwrite";
	//---------------selectByApplicationNo------------------//
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		Where wh = new Where(k);
		// yymm is appended to the table name, so a four-character value added to the six letters
		// of person gives a ten-character name.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}
}
