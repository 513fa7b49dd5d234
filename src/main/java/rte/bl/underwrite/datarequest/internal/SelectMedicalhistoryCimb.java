/*
 * Reads medicalhistory rows from schema cimb, filtered either by customerID alone or by
 * customerID, personType and sequence together. Neither method calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMedicalhistoryCimb {
	private final String TABLE = "medicalhistory";
	private final String SCHEMA = "cimb";
	public SelectMedicalhistoryCimb() {
		
	}
	public XTempList selectByCustomerID(String customerID) throws Exception{
		ByKey key = new ByKey();
		key.addKey("customerID"	, customerID);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}	
	/**
	 * The three values form one composite key, added in the order customerID, personType,
	 * sequence.
	 */
	public XTempList selectBySequence(String customerID,String personType,String sequence) throws Exception{
		ByKey key = new ByKey();
		key.addKey("customerID"	, customerID);
		key.addKey("personType"	, personType);
		key.addKey("sequence"	, sequence);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
}
