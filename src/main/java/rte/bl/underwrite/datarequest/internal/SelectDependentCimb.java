/*
 * Reads the dependent table in the cimb schema by customerID alone, or by customerID, personType
 * and sequence together; neither lookup sets a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDependentCimb
{
	private final String TABLE = "dependent";
	private final String SCHEMA = "cimb";
	public SelectDependentCimb()
	{
	}
	
	public XTempList selectByCustomerID(String customerID)throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}//end function selectByCustomerID
	
	/**
	 * All three values go into one ByKey in the order customerID, personType, sequence, and
	 * sequence is passed as a String.
	 */
	public XTempList selectBySequence(String customerID,String personType,String sequence)throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID", customerID);
		key.addKey("personType", personType);
		key.addKey("sequence", sequence);
		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	
	}//end function selectBySequence
}
