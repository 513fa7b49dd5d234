/*
 * Fetches rows for one policy number from a printordextra table whose name is completed by a
 * caller-supplied suffix in the cunderwrite schema. The returned XTempList gets policyNo and
 * riderType as its key, as in the unsuffixed variant.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectPrintordextraTCunderwrite.java<br>
 * 
 */
public class SelectPrintordextraTCunderwrite {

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
	 * @param type suffix appended to the table name
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String type, String policyNo)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		// The table name is TABLE plus type, so type "A" reads printordextraA. A null type becomes
		// the text "null" through Java string concatenation.
		SelectorOneTable selector = new SelectorOneTable(this.TABLE + type,
				this.SCHEMA, new Where(key));
		XTempList result = selector.select();
		// The same policyNo and riderType pair is set as the key whichever suffixed table was
		// read.
		result.addKey(new String[] { "policyNo", "riderType" });
		return (result);
	}
}
