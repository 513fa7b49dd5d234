package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * การเปลี่ยนน้ำหนัก กรณีรับเสี่ยง
 */
public class SelectWeightchangeCimb {
	/**
	 * Reads the cimb weightchange table.
	 */
	private final String TABLE = "weightchange";
	private final String SCHEMA = "cimb";

	public SelectWeightchangeCimb() {

	}

	/**
	 * Get weight change data by customer id.
	 * @param customerID Customer id.
	 * @return The search result.
	 * @throws Exception
	 */
	public XTempList selectByCustomerID(String customerID) throws Exception {
		// Returns every weight change row for the customer; the result has no key set.
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
}
