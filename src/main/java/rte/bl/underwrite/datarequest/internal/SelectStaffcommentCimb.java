/*
 * Reads "staffcomment" rows in schema "cimb" by employeeID alone, or by employeeID plus sequence.
 * The keys pass through Where to SelectorOneTable, and its list is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStaffcommentCimb {
    private final String TABLE = "staffcomment";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByEmployeeID(
    	String employeeID
	)throws java.lang.Exception{

		// No key number is set in either method, so ByKey keeps its default one.
		ByKey key = new ByKey(); 
		key.addKey("employeeID" , employeeID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectBySequence(
    	String employeeID, 
		String sequence
	)throws java.lang.Exception{

		// employeeID goes in before sequence, the same first column the single-column lookup uses.
		ByKey key = new ByKey(); 
		key.addKey("employeeID" , employeeID );
		key.addKey("sequence" , sequence );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
