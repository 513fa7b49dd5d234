/*
 * Looks up rows of the privilege_citizen table in the cunderwrite schema by customerID. The value
 * goes into a ByKey with key number 1, is wrapped in a Where and run through SelectorOneTable, and
 * the resulting XTempList is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrivilege_citizenCunderwrite.java<br>
  */

public class SelectPrivilege_citizenCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "privilege_citizen";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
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
		// The key number is set to 1 for the customerID column. Keep the number paired with that
		// column if the lookup changes.
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
	
}
