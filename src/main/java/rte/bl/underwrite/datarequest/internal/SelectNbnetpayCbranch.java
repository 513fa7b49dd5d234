/*
 * Reads nbnetpay rows in the cbranch schema for a temp policy number, for one sequence within it,
 * or for a span of sequences. The range query passes Where two ByKeys that share tempPolicyNo, so
 * only the sequence part differs between the two ends.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbnetpayCbranch {
	private final String TABLE = "nbnetpay";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// addKey gets tempPolicyNo and sequence, the same pair selectBetweenSequence uses. The
		// single-sequence lookup returns its list without this call.
		out.addKey(new String[] { "tempPolicyNo", "sequence" });

		return out;
	}

	public XTempList selectByTemppolicyNo_Sequence(String tempPolicyNo, String sequence) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("sequence", sequence);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	public XTempList selectBetweenSequence(String tempPolicyNo, String sequence1, String sequence2) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("tempPolicyNo", tempPolicyNo);
		k1.addKey("sequence", sequence1);

		ByKey k2 = new ByKey();
		k2.addKey("tempPolicyNo", tempPolicyNo);
		k2.addKey("sequence", sequence2);

		// With tempPolicyNo T, sequence1 01 and sequence2 05, the ends are (T, 01) and (T, 05),
		// and both keys hold the same temp policy.
		Where wh = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		out.addKey(new String[] { "tempPolicyNo", "sequence" });
		return out;
	}
}
