/*
 * Fetches printordextra rows in the cunderwrite schema for one policy number. It marks policyNo
 * and riderType as the key of the returned XTempList, so callers receive a list keyed on that
 * pair.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordextraCunderwrite.java<br>
 * 
 */
public class SelectPrintordextraCunderwrite {

	// ==========================================================================
	// DECLARE LOCAL CONSTANT
	// ==========================================================================
	private final String TABLE = "printordextra";
	private final String SCHEMA = "cunderwrite";

	// ==========================================================================
	// SELECTOR METHODS
	// ==========================================================================
	/**
	 * <b>Method Name:</b>selectByPolicyNo<br>
	 * 
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		// policyNo is the only column in the key; the ByKey starts empty and gets this single
		// entry.
		key.addKey("policyNo", policyNo);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE,
				this.SCHEMA, new Where(key));
		XTempList result = selector.select();
		// addKey runs only after select returns, so a failing select throws before the result list
		// is given its key fields.
		result.addKey(new String[] { "policyNo", "riderType" });
		return (result);
	}

}
