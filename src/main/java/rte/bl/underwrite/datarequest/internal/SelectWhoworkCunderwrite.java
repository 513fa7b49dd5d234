/*
 * Reads the whowork table in the cunderwrite schema through SelectorOneTable, either with a ByKey
 * that holds no field, by jobNo, or by employeeNo. Each method builds a fresh key, Where and
 * selector per call, and the class keeps no state beyond the two name constants.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWhoworkCunderwrite {
	private final String TABLE = "whowork";
	private final String SCHEMA = "cunderwrite";
	
	public SelectWhoworkCunderwrite() {
	}

	public XTempList selectAll() throws Exception {
	    ByKey key = new ByKey();
	    Where w = new Where(key);
	    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
	
	    XTempList out = sel.select();
        // Only this method calls addKey with jobNo and employeeNo on its result; the single-field
        // lookups return the selector's list as it comes back.
        out.addKey(new String [] {"jobNo","employeeNo"});
        return out;
    }
		
    public XTempList selectByJobNo(String jobNo) throws Exception {
	   	 ByKey k1 = new ByKey("jobNo", jobNo);
	     Where wh = new Where(k1);
	     SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
	     XTempList out = s.select();
	     return out;
     }
     
    public XTempList selectByEmployeeNo(String employeeNo) throws Exception {
    	ByKey k = new ByKey("employeeNo", employeeNo);
	 	Where w = new Where(k);
		
		return (new SelectorOneTable(TABLE,SCHEMA,w)).select();
	}
     
}
