/*
 * Searches the privilege_name table in the cunderwrite schema, either by a firstName prefix range
 * or by customerID. The prefix search pairs a start key with an end key made by appending
 * Character.MAX_VALUE. The customerID lookup uses key number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrivilege_nameCunderwrite.java<br>
  */

public class SelectPrivilege_nameCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "privilege_name";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectStartWithFirstName<br>
	 *
	 * @param firstName
	 * @param between
	 * @return
	 * @throws Exception
	 */
	public XTempList selectStartWithFirstName(String firstName, boolean between)
			throws Exception {
		ByKey startKey = new ByKey("firstName", firstName);//start
		// upper bound for the prefix range
		ByKey endKey = new ByKey();	
		// firstName must not be null, because trim would throw NullPointerException. The length
		// check counts characters after trimming, so "  Ann" counts as 3.
		if(firstName.trim().length() < 30){
				endKey.addKey("firstName", firstName+Character.MAX_VALUE);
	     } else{
	    	// With 30 or more trimmed characters, the end key equals the start key, so a between
	    	// search covers only that exact value.
	    	endKey.addKey("firstName", firstName);
	     }
		Where where = new Where(startKey);
		// When between is false, the Where holds only the start key, and the end key computed
		// above does not take part in the select.
		if(between)
		 where = new Where(startKey,endKey);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectByCustomerID<br>
	 *
	 * @param customerID
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByCustomerID(String customerID)
			throws Exception {
		ByKey key = new ByKey("customerID",customerID);
		// Key number 1 is set for customerID here, as in the privilege_citizen lookup.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 	

}
