/*
 * Returns every endorsedkb row in the cunderwrite schema whose policyNo matches the argument,
 * built from a one-field ByKey and returned as selected.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsedkbCunderwrite {
	private final String TABLE = "endorsedkb";
	private final String SCHEMA = "cunderwrite";

	public SelectEndorsedkbCunderwrite() {
	}

	/**
	 *
	 * @param policyNo String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

}
