/*
 * Fetches nborganization rows in the cimb schema for one temp policy number. The parameter is
 * named tempNo but is bound to the tempPolicyNo field, and the result gets no addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNborganizationCimb {
	private final String TABLE = "nborganization";
	private final String SCHEMA = "cimb";

	public XTempList selectByTempPolicyNo(String tempNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();

		return out;
	}
}
