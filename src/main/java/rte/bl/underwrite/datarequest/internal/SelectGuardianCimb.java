/*
 * Looks up guardian rows in the cimb schema by customerID through a single-column ByKey with no
 * key number set, and returns the selector's result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGuardianCimb {
	private final String TABLE = "guardian";
	private final String SCHEMA = "cimb";

	public SelectGuardianCimb() {
	}

	public XTempList selectByCustomerID(String customerID) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("customerID", customerID);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k1)).select();
	}
}
