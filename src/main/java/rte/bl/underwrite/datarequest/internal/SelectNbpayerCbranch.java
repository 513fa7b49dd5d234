/*
 * Fetches nbpayer rows in the cbranch schema for one temp policy number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpayerCbranch {
	private final String TABLE = "nbpayer";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// addKey is given both tempPolicyNo and sequence, although the query matches on
		// tempPolicyNo alone.
		out.addKey(new String[] { "tempPolicyNo", "sequence" });
		return out;
	}
}
