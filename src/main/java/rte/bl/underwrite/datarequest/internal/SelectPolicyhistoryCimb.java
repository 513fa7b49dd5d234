/*
 * Reads policyhistory rows of the cimb schema for one customerID, or by customerID, personType and
 * sequence together. Neither method sets a key number or registers key columns on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolicyhistoryCimb 
{

	private final String TABLE = "policyhistory";
	private final String SCHEMA = "cimb";
	
	public XTempList selectByCustomerID(String customerID) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID",customerID);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
	
	/**
	 * All three values sit on one ByKey, so they are matched together.
	 */
	public XTempList selectBySequence(String customerID,String personType, String sequence) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID",customerID);
		key.addKey("personType",personType);
		key.addKey("sequence",sequence);	
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
}
