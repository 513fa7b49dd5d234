/*
 * Fetches directdebit rows from the cimb schema that match a customerID, using one key with no key
 * number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDirectdebitCimb
{
	private final String TABLE = "directdebit";
	private final String SCHEMA = "cimb";
	public SelectDirectdebitCimb()
	{
	}
	
	public XTempList selectByCustomerID(String customerID)throws Exception
	{
		// The list from select is returned without an addKey call.
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		
		return new SelectorOneTable(TABLE,SCHEMA, new Where(key)).select();
		
	}//end function selectByCustomerID

}
