/*
 * Returns the rows of the chequewarning table in the cunderwrite schema whose employeeID matches
 * the argument, through one SelectorOneTable select with no key number set and no key names added
 * to the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectChequewarningCunderwrite
{
	private final String SCHEMA_NAME = "cunderwrite";
	private final String TABLE_NAME = "chequewarning";

	public XTempList selectByEmployeeID(String employeeID) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("employeeID",employeeID);
		return (new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,new Where(key))).select();
	}
}
