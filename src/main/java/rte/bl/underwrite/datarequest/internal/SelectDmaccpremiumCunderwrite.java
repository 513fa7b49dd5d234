/*
 * Reads rows of the dmaccpremium table in the cunderwrite schema whose policyNo equals the given
 * value. It queries with key number 0 through a single-key Where and returns the SelectorOneTable
 * result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmaccpremiumCunderwrite {
	private final String TABLE = "dmaccpremium";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByPolicyNo(String policyNo)
			throws Exception {
		ByKey k0 = new ByKey();
		k0.addKey("policyNo", policyNo);
		k0.setKeyNumber(0);
		Where wh = new Where(k0);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
	
}
