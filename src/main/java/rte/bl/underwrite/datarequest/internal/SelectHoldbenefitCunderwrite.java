/*
 * Selects holdbenefit rows in cunderwrite for one policyNo and calls addKey on the result with
 * policyNo. The class has no explicit constructor, so Java supplies a no-argument one.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHoldbenefitCunderwrite{

	private final String TABLE = "holdbenefit";

	private final String SCHEMA = "cunderwrite";

	public XTempList selectByPolicyNo(String policyNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		String[] key2 = { "policyNo" };
		out.addKey(key2);
		return out;
	}

}
