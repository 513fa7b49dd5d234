/*
 * Returns extrapremium rows from the cunderwrite schema whose policyNo matches the argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtrapremiumCunderwrite {

	private final String TABLE = "extrapremium";
	private final String SCHEMA = "cunderwrite";

	public SelectExtrapremiumCunderwrite() {
	}

	/**
	 *
	 * @param policyNo String
	 * @return XTempList
	 */
	public XTempList selectBypolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where where = new Where(key);
		// The result is returned as selected, with no key registered on it.
		return new SelectorOneTable(TABLE, SCHEMA, where).select();
	}
}
