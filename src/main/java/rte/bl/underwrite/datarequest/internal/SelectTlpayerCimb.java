/*
 * Fetches "tlpayer" rows in schema "cimb" whose customerID matches the argument. It uses a
 * one-column ByKey at the default key number and returns SelectorOneTable's list without further
 * processing.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlpayerCimb {
    private final String TABLE = "tlpayer";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByCustomerID(
    	String customerID
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
