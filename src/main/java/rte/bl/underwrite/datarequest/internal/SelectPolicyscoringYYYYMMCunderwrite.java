/*
 * Reads a per-month policyscoring table in the cunderwrite schema, whose name is policyscoring
 * followed by yyyymm.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolicyscoringYYYYMMCunderwrite {
	private final String TABLE = "policyscoring";
	private final String SCHEMA = "cunderwrite";

	//---------------selectAll------------------//
	public XTempList selectAll(String yyyymm) throws Exception {
		// Both ByKey objects are built with the two-argument constructor on policyNo, using fixed
		// eight-character literals, and are passed together to Where.
		ByKey k1 = new ByKey("policyNo", "00000000");
		ByKey k2 = new ByKey("policyNo", "99999999");
		Where wh = new Where(k1,k2);
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
}
