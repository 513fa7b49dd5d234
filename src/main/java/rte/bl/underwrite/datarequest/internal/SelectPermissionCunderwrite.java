/*
 * Reads the permission table of the cunderwrite schema, either in full through an empty ByKey or
 * for one employee number, and registers key columns on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPermissionCunderwrite
{
	private final String TABLE = "permission";
	private final String SCHEMA = "cunderwrite";
	public XTempList selectAll() throws Exception
	{
		ByKey key = new ByKey();
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		// The full list is keyed on employeeNo and processNo together, while selectByEmployeeNo
		// keys its list on employeeNo alone.
		out.addKey(new String[]{"employeeNo","processNo"});
		return out;
	}
	public XTempList selectByEmployeeNo(String employeeNo) throws Exception
		{
			ByKey key = new ByKey();
			key.addKey("employeeNo",employeeNo);
			Where w = new Where(key);
			SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
			XTempList out = sel.select();
			out.addKey(new String[]{"employeeNo"});
			return out;
		}
}
