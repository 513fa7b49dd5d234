/*
 * Queries the witness table in the cimb schema by customerID alone or by customerID together with
 * seqNo, adding each field to one ByKey before wrapping it in a Where.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWitnessCimb {

    private final String TABLE = "witness";
    private final String SCHEMA = "cimb";

	public SelectWitnessCimb() {
	}

    public XTempList selectByCustomerID(String customerID) throws Exception {
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}

    /**
     * Both fields go into the same ByKey, customerID first and then seqNo, whereas
     * selectByCustomerID adds customerID only.
     */
    public XTempList selectBySeqNo(String customerID, String seqNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		key.addKey("seqNo", seqNo);
		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}	
}
