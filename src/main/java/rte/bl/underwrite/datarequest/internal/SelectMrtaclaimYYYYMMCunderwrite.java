/*
 * Reads a mrtaclaim table in schema cunderwrite, named by appending yyyymm to the same base name
 * the fixed-table class uses. It reads either with no key fields or by companyCode, policyNo and
 * certNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaclaimYYYYMMCunderwrite {

	private final String TABLE = "mrtaclaim";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Select all record
	 */
	public XTempList selectAll(String yyyymm) throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k))
				.select();
	}

	/**
	 * Select by [companyCode] [policyNo] [certNo]
	 */
	public XTempList selectByPolicyNo(String yyyymm, String companyCode,
			String policyNo, String certNo) throws Exception {

		ByKey k = new ByKey();

		// Fields are added in the order companyCode, policyNo, certNo, and no key number is set.
		k.addKey("companyCode", companyCode);
		k.addKey("policyNo", policyNo);
		k.addKey("certNo", certNo);

		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k))
				.select();
	}
}
