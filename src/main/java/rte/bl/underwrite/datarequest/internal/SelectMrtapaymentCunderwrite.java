/*
 * Selects rows from the fixed table mrtapayment in schema cunderwrite by policyNo and certNo,
 * added in that order, with no key number set, and returns the result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtapaymentCunderwrite {

	private final String TABLE = "mrtapayment";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByPolicyNo(String policyNo, String certNo)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyNo", policyNo);
		k.addKey("certNo", certNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
}
