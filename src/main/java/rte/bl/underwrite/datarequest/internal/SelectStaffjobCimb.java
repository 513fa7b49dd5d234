/*
 * Reads "staffjob" rows in schema "cimb" by employeeID alone, or by employeeID plus sequence. The
 * keys pass through Where to SelectorOneTable, and its list is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStaffjobCimb {
    private final String TABLE = "staffjob";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByEmployeeID(
    	String employeeID
	)throws java.lang.Exception{

		// Neither method sets a key number, so ByKey stays at its default.
		ByKey key = new ByKey(); 
		key.addKey("employeeID" , employeeID );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	public XTempList selectBySequence(
    	String employeeID, 
		String sequence
	)throws java.lang.Exception{

		// employeeID goes in before sequence, the same leading column the single-column lookup
		// uses.
		ByKey key = new ByKey(); 
		key.addKey("employeeID" , employeeID );
		key.addKey("sequence" , sequence );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
