/*
 * Looks up flpdetail rows in the cunderwrite schema by policyNo, using a single-column ByKey with
 * no key number set, and returns the selector's result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFlpdetailCunderwrite {
	private final String TABLE = "flpdetail";
	private final String SCHEMA = "cunderwrite";

	public SelectFlpdetailCunderwrite() {
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		return new SelectorOneTable(TABLE, this.SCHEMA, new Where(k1)).select();
	}
}
