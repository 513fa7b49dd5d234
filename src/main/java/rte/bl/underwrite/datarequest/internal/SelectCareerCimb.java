/*
 * Reads rows of the career table in the cimb schema by customerID alone or by customerID plus
 * sequence, returning the selector's XTempList as it is, with no key names added and no key number
 * set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCareerCimb
{
	private final String TABLE = "career";
	private final String SCHEMA = "cimb";

	public XTempList selectByCustomerID(String customerID) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID",customerID);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		return sel.select();
	}

	/**
	 * Both fields go into one key, so only rows matching the customer and the sequence value
	 * together are returned.
	 */
	public XTempList selectBySequence(String customerID,String sequence) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("customerID",customerID);
		key.addKey("sequence",sequence);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		return sel.select();
	}

}
