/*
 * Returns the rows of the privilege_subsale table in the cunderwrite schema that share a
 * parentSalesID. The value goes into a ByKey with key number 1, which is wrapped in a Where and
 * run by SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrivilege_subsaleCunderwrite.java<br>
  */

public class SelectPrivilege_subsaleCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "privilege_subsale";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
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
		// Key number 1 goes with parentSalesID, matching the parentSalesID lookup on
		// privilege_sales.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
}
