/*
 * Looks up rows by application number in a name table whose suffix is a caller-supplied yymm
 * value, inside the cunderwrite schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNameYYMMCunderwrite 
{
	private final String TABLE = "name";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(
		String yymm,String applicationNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);

		SelectorOneTable s = 
			new SelectorOneTable(TABLE+yymm, SCHEMA, new Where(k));
		return s.select();
	}
}
