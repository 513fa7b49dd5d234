/*
 * Returns the rows matching one policy number from a printordrider table whose name gets a
 * caller-supplied suffix, in the cunderwrite schema. The XTempList from select is returned as
 * produced.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordriderTCunderwrite.java<br>
 * 
 */
public class SelectPrintordriderTCunderwrite {

	// ==========================================================================
	// DECLARE LOCAL CONSTANT
	// ==========================================================================
	private final String TABLE = "printordrider";
	private final String SCHEMA = "cunderwrite";

	// ==========================================================================
	// SELECTOR METHODS
	// ==========================================================================
	/**
	 * <b>Method Name:</b>selectByPolicyNo<br>
	 * 
	 * @param type suffix appended to the table name
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String type, String policyNo)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		// The selector reads TABLE + type, so type "B" reads printordriderB. Java concatenation
		// turns a null type into the suffix "null".
		SelectorOneTable selector = new SelectorOneTable(this.TABLE + type,
				this.SCHEMA, new Where(key));
		XTempList result = selector.select();
		return (result);
	}

}
