/*
 * Fetches nbdependent rows from the cimb schema that match one temp policy number. The
 * SelectorOneTable result is returned without an addKey call, unlike the cbranch reader.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbdependentCimb {
	private final String TABLE = "nbdependent";
	private final String SCHEMA = "cimb";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

}
