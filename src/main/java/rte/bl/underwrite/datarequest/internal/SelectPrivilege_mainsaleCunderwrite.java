/*
 * Returns the rows of the privilege_mainsale table in the cunderwrite schema whose salesID matches
 * the argument. A single-column ByKey becomes a Where, and SelectorOneTable runs it against TABLE
 * and SCHEMA.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrivilege_mainsaleCunderwrite.java<br>
  */

public class SelectPrivilege_mainsaleCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "privilege_mainsale";
	private final String SCHEMA = "cunderwrite";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectBySalesID<br>
	 *
	 * @param salesID
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBySalesID(String salesID)
			throws Exception {
		// The two-argument ByKey constructor supplies the column and value in one step. No key
		// number is set afterwards.
		ByKey key = new ByKey("salesID",salesID);
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
		return(result); 
	 } 
}
