/*
 * Looks up cunderwrite oldpolicy rows by policy number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOldpolicyCunderwrite {

	private final String TABLE = "oldpolicy";
	private final String SCHEMA = "cunderwrite";

	public SelectOldpolicyCunderwrite() {
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);

		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// Registers a policyNo key on the result list, on the same column the search matched, so
		// callers can address rows by policyNo.
		out.addKey(new String[]{"policyNo"});

		return out;
	}

}
