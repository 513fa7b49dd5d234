/*
 * Reads "tladdress" in schema "cimb" by customerID alone, or narrowed further by personType and
 * addressType. Both methods build one ByKey at the default key number and return
 * SelectorOneTable's list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTladdressCimb {
    private final String TABLE = "tladdress";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByCustomerID(
    	String customerID
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectByAddressType(
    	String customerID, 
		String personType, 
		String addressType
	)throws java.lang.Exception{

		// All three columns go into one ByKey, customerID first, so the wider lookup starts with
		// the same column as selectByCustomerID.
		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		key.addKey("personType" , personType );
		key.addKey("addressType" , addressType );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
