/*
 * Reads "tlinsured" in schema "cimb" by customerID alone, or narrowed further by personType and
 * seqNo. Both methods build one ByKey at the default key number and return SelectorOneTable's
 * list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlinsuredCimb {
    private final String TABLE = "tlinsured";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByCustomerID(
    	String customerID
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectBySeqNo(
    	String customerID, 
		String personType, 
		String seqNo
	)throws java.lang.Exception{

		// The three columns go in with customerID first, the same leading column the single-column
		// lookup matches on.
		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		key.addKey("personType" , personType );
		key.addKey("seqNo" , seqNo );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
