/*
 * Fetches nbfamilypolicy rows in the cbranch schema for one temp policy number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbfamilypolicyCbranch {
	private final String TABLE="nbfamilypolicy";
	private final String SCHEMA="cbranch";
	
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Calls addKey on the result with tempPolicyNo, the same field the query matched on,
		// before returning it.
		out.addKey(new String[] { "tempPolicyNo" });
		return out;
	}
}
