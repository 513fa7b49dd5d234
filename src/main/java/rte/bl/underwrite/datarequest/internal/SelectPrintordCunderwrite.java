/*
 * Returns all rows of the printord table in the cunderwrite schema. selectAll passes
 * SelectorOneTable a Where built on an empty ByKey and keeps nothing between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordCunderwrite.java<br>
  */

public class SelectPrintordCunderwrite {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "printord";
	private final String SCHEMA = "cunderwrite";

	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================
	/**
	 * <b>Method Name:</b>selectAll<br>
	 *
	 * @return
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception {
		// The empty ByKey means no column value filters the select. Exceptions from the selector
		// reach the caller unchanged.
		SelectorOneTable selector = new SelectorOneTable(this.TABLE,
				this.SCHEMA, new Where(new ByKey()));
		XTempList result = selector.select();
		return (result);
	}
}
