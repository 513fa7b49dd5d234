/*
 * Reads the cimb occupation table either by customerID alone or by customerID together with
 * personType. Both methods build the selector and return its list in a single expression.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOccupationCimb {

	private final String TABLE = "occupation";
	private final String SCHEMA = "cimb";

	public SelectOccupationCimb() {
	}

	/**
	 * With only customerID in the key, rows of every personType for that customer can match, so
	 * the list may hold several rows.
	 */
	public XTempList selectByCustomerID(String customerID) throws Exception {

		ByKey key = new ByKey();
		key.addKey("customerID", customerID);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}

	/**
	 * Adding personType narrows the customerID search to one person type. Neither method sets a
	 * key number.
	 */
	public XTempList selectByPersonType(String customerID, String personType) throws Exception {

		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		key.addKey("personType", personType);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}

}
