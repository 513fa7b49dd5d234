/*
 * Reads the privilege_sales table in the cunderwrite schema, either by status, by parentSalesID or
 * in full. The two filtered lookups each put one column in a ByKey with its own key number, 2 for
 * status and 1 for parentSalesID. selectAll uses an empty ByKey. Every method returns the
 * XTempList from SelectorOneTable.select and keeps no state.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPrivilege_salesCunderwrite {
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "privilege_sales";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectByStatus<br>
	 *
	 * @param status
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByStatus(String status)
			throws Exception {
		ByKey key = new ByKey("status",status);
		// status is paired with key number 2. Changing the column without the number, or the
		// number without the column, breaks that pairing.
		key.setKeyNumber(2);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectByParentSalesID<br>
	 *
	 * @param parentSalesID
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByParentSalesID(String parentSalesID)
			throws Exception {
		ByKey key = new ByKey("parentSalesID",parentSalesID);
		// parentSalesID goes with key number 1, the same number the privilege_subsale lookup uses
		// for this column.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectAll<br>
	 *
	 * @return
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception {
		// The empty ByKey leaves the Where without any column value, so no filter applies.
		ByKey key = new ByKey();
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	}
}
