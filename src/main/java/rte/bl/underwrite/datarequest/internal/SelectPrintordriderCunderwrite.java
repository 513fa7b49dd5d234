/*
 * Returns the printordrider rows in the cunderwrite schema that match one policy number. An empty
 * ByKey is filled with policyNo, wrapped in a Where and passed to SelectorOneTable, and the
 * XTempList from select is returned without further changes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordriderCunderwrite.java<br>
  */
public class SelectPrintordriderCunderwrite {

	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "printordrider";
	private final String SCHEMA = "cunderwrite";

	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================
	/**
	 * <b>Method Name:</b>selectByPolicyNo<br>
	 *
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		// policyNo is the only column matched. Unlike the printordextra lookup, no key fields are
		// set on the result afterwards.
		key.addKey("policyNo", policyNo);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE,
				this.SCHEMA, new Where(key));
		XTempList result = selector.select();
		return (result);
	}
}
