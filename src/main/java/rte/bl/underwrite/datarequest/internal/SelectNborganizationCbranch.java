/*
 * Reads nborganization rows in the cbranch schema by temp policy number, or by the full triple of
 * temp policy number, type and sequence. Both methods call addKey on the result with the same
 * three fields: tempPolicyNo, type and sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNborganizationCbranch {
	private final String TABLE = "nborganization";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] { "tempPolicyNo", "type", "sequence" });
		return out;
	}

	/**
	 * All three fields go into one ByKey in the order later passed to addKey, so this narrows the
	 * match to a single type and sequence within the temp policy.
	 */
	public XTempList selectByKey(String tempPolicyNo, String type, String sequence) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("type", type);
		k.addKey("sequence", sequence);

		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] { "tempPolicyNo", "type", "sequence" });

		return out;
	}
}
