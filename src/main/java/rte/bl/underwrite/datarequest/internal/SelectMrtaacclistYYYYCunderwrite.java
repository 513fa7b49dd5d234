/*
 * Reads a mrtaacclist table in schema cunderwrite, named by the base name plus the yyyy argument,
 * either with no key fields or by five fields.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaacclistYYYYCunderwrite {

	private final String TABLE = "mrtaacclist";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Select all record
	 */
	public XTempList selectAll(String yyyy) throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE + yyyy, SCHEMA, new Where(k))
				.select();
	}

	/**
	 * Select [quarter], [month], [companyCode], [policyNo], [certNo]
	 */
	public XTempList selectByQuarter(String yyyy, String quarter, String month,
			String companyCode, String policyNo, String certNo) throws Exception {

		ByKey k = new ByKey();

		k.addKey("quarter", quarter);

		k.addKey("month", month);

		k.addKey("companyCode", companyCode);

		k.addKey("policyNo", policyNo);

		k.addKey("certNo", certNo);

		XTempList xtemp = new SelectorOneTable(TABLE + yyyy, SCHEMA,
				new Where(k)).select();

		// The list key repeats the five search fields in the same order and appends sequence,
		// which the search itself does not set.
		xtemp.addKey(new String[] { "quarter", "month", "companyCode",
				"policyNo", "certNo", "sequence" });

		return xtemp;
	}
}
