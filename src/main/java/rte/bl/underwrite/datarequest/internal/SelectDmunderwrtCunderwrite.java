/*
 * Reads table dmunderwrite in schema cunderwrite by employeeID, building the ByKey through its
 * two-argument constructor and returning the selector's list without setting key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmunderwrtCunderwrite {

	private final String TABLE = "dmunderwrite";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByEmployeeID(String employeeID) throws Exception {
		ByKey k = new ByKey("employeeID", employeeID);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

}
