/*
 * Queries the month-suffixed nbchangerider table in cbranch, naming the table as nbchangerider
 * followed by the caller's yyyymm text. The two overloads of selectByTempPolicyNo differ only in
 * how many key fields they match.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbchangeriderYYYYMMCbranch {
	private final String TABLE = "nbchangerider";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String yyyymm, String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	/**
	 * Adds sequence as a second key field after tempPolicyNo, which narrows the match to one
	 * sequence within the temp policy.
	 */
	public XTempList selectByTempPolicyNo(String yyyymm, String tempPolicyNo, String sequence) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("sequence", sequence);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

}
