/*
 * Queries "tlapplication" in schema "cimb" four ways: by tempPolicyNo at key number 2, by
 * customerID at the default, by a first-name prefix as a two-key span at key number 1, and with no
 * column at key number 0.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlapplicationCimb {
    private final String TABLE = "tlapplication";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectBytempPolicyNo(
    	String tempPolicyNo
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("tempPolicyNo" , tempPolicyNo );
		key.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectByCustomerID(
    	String customerID
	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.addKey("customerID" , customerID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectStartWithFirstName(
    	String firstName
	)throws java.lang.Exception{

		ByKey k1 = new ByKey(); 
		k1.addKey("firstName" , firstName );
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey(); 
		k2.addKey("firstName" , firstName + Character.MAX_VALUE );
		k2.setKeyNumber(1);
		Where w = new Where( k1, k2 );
		SelectorOneTable sel = new SelectorOneTable(TABLE , SCHEMA, w);
		XTempList out = sel.select();
		// addKey is called on the fetched list with "firstName" once select() has returned.
		out.addKey( new String[]{ "firstName" } );
		return out;
	}
	public XTempList selectAll(	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.setKeyNumber(0);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
