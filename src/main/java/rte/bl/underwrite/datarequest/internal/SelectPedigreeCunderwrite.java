/*
 * Reads pedigree rows in the cunderwrite schema for one employee number through key 1 and returns
 * them as an XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPedigreeCunderwrite 
{
	private final String TABLE = "pedigree";
	private final String SCHEMA = "cunderwrite";
	//searchByEmployeeNo
	public XTempList searchByEmployeeNo(String employeeNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("employeeNo", employeeNo);
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Only after the select does the result get employeeNo registered as its key column
		// through addKey.
		out.addKey(new String[]{"employeeNo"});
		return out;
	}
	
}
