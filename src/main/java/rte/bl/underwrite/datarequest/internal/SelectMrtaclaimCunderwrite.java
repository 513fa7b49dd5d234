/*
 * Selects rows from the fixed table mrtaclaim in schema cunderwrite by policyNo and certNo, added
 * in that order. Unlike the monthly class, no companyCode or period is involved.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaclaimCunderwrite {

	private final String TABLE = "mrtaclaim";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Select by policyNo + certNo
	 */
	public XTempList selectByPolicyNo(String policyNo, String certNo)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyNo", policyNo);
		k.addKey("certNo", certNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
}
