/*
 * Looks up rows of the previousname table in the cunderwrite schema by one column at a time:
 * firstName, lastName, yptr or idNo. Each method wraps its argument in a single-column ByKey and
 * builds a Where from it. It then runs a SelectorOneTable over TABLE and SCHEMA and returns the
 * XTempList that select produces. The instance keeps no state between calls, so the methods can be
 * called in any order, and any exception from the selector reaches the caller unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPreviousnameCunderwrite.java<br>
  */

public class SelectPreviousnameCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "previousname";
	/**
	 * TABLE and SCHEMA together name the one table that every lookup in this class reads.
	 */
	private final String SCHEMA = "cunderwrite";
	  
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByFirstName<br>
	 *
	 * @param firstName
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByFirstName(String firstName)
			throws Exception {
		// No key number is set here, unlike the other three lookups, so the ByKey keeps whatever
		// number its two-argument constructor gives it.
		ByKey key = new ByKey("firstName",firstName);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectBylastName<br>
	 *
	 * @param lastName
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBylastName(String lastName)
			throws Exception {
		ByKey key = new ByKey("lastName",lastName);
		// The key numbers in this class follow the column: 1 for lastName, 2 for yptr and 3 for
		// idNo. Keep each number paired with its column when adding or changing a lookup.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectByYptr<br>
	 *
	 * @param yptr
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByYptr(String yptr)
			throws Exception {
		ByKey key = new ByKey("yptr",yptr);
		key.setKeyNumber(2);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectByIdNo<br>
	 *
	 * @param idNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByIdNo(String idNo)
			throws Exception {
		ByKey key = new ByKey("idNo",idNo);
		key.setKeyNumber(3);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
}
