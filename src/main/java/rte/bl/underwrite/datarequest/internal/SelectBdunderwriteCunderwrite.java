/*
 * Reads rows of the bdunderwrite table in the cunderwrite schema, by employeeID or by
 * applicationNo. Each method builds a ByKey, wraps it in a Where, hands that to a SelectorOneTable
 * and returns the list from its select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBdunderwriteCunderwrite {
private final String TABLE  = "bdunderwrite";
private final String SCHEMA = "cunderwrite";

public XTempList selectByEmployeeID(String employeeID) throws Exception { //---------- By EmployeeID
	// The key name and value go straight into the ByKey constructor here, and no key number is
	// set.
	ByKey           k   = new ByKey( "employeeID", employeeID );
	Where           w   = new Where( k );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

public XTempList selectByApplicationNo(String applicationNo) throws Exception { //---------- By ApplicationNo
	ByKey  key = new ByKey();
	key.addKey("applicationNo", applicationNo);
	key.setKeyNumber(1);
	Where  w = new Where(key);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	XTempList out = sel.select();
	// addKey is called with applicationNo on the list before it is returned.
	out.addKey(new String[]{"applicationNo"});
	return out;
}


}
