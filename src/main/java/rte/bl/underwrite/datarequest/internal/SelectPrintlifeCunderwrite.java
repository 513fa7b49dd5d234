/*
 * Reads every row of the printlife table in the cunderwrite schema. selectAll wraps an empty ByKey
 * in a Where, hands it to SelectorOneTable with TABLE and SCHEMA, and returns the XTempList from
 * select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintlifeCunderwrite.java<br>
 * 
 */
public class SelectPrintlifeCunderwrite {

	// ==========================================================================
	// DECLARE LOCAL CONSTANT
	// ==========================================================================
	private final String TABLE = "printlife";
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
		// No column or value is added to this key, so the Where built from it places no value on
		// the rows returned.
		ByKey key = new ByKey();
		Where where = new Where(key);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE,
				this.SCHEMA, where);
		XTempList result = selector.select();
		return (result);
	}
}
