/*
 * Fetches extendforns101 rows from the cunderwrite schema by tempPolicyNo and registers that
 * column on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtendforns101Cunderwrite {

	private final String TABLE = "extendforns101";
	private final String SCHEMA = "cunderwrite";

	public SelectExtendforns101Cunderwrite() {
	}

	public XTempList selectBytempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] {"tempPolicyNo"});
		return out;
	}

}
