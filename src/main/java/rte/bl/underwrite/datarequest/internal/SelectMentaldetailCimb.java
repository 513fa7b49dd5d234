/*
 * Fetches the rows of table mentaldetail in schema cimb using a key whose customerID field holds
 * the given value, and returns the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMentaldetailCimb {

	private final String TABLE = "mentaldetail";
	private final String SCHEMA = "cimb";

	public XTempList selectByCustomerID(String customerID) throws Exception {

		ByKey key = new ByKey();

		// The table name is fixed, so unlike the period-suffixed classes no yymm or yyyymm
		// argument is needed.
		key.addKey("customerID", customerID);

		Where w = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}

}
