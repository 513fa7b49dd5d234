/*
 * Reads every row of the printind table in the cunderwrite schema. selectAll hands
 * SelectorOneTable a Where built on an empty ByKey and returns the resulting XTempList, keeping no
 * state between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintindCunderwrite.java<br>
 * 
 */

public class SelectPrintindCunderwrite {

	// ==========================================================================
	// DECLARE LOCAL CONSTANT
	// ==========================================================================
	private final String TABLE = "printind";
	private final String SCHEMA = "cunderwrite";

	// ==========================================================================
	// SELECTOR METHODS
	// ==========================================================================
	/**
	 * <b>Method Name:</b>selectAll<br>
	 *
	 * @return
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception {
		
		// The ByKey has no column added, so no value limits the rows selected. Any exception from
		// select propagates to the caller.
		SelectorOneTable selector = new SelectorOneTable(this.TABLE,
				this.SCHEMA, new Where(new ByKey()));
		XTempList result = selector.select();
		return (result);
	}
}
