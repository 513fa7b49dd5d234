/*
 * Reads rows of schema srvservice for one policyNo from a table named "srtrano" with yyyymmdd
 * appended as given, so a null yyyymmdd yields the table name srtranonull.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSrtranoYYYYMMDDSrvservice {

	private final String TABLE = "srtrano";
	private final String SCHEMA = "srvservice";

	public SelectSrtranoYYYYMMDDSrvservice() {
		super();
	}

	public XTempList selectByPolicyNo(String yyyymmdd, String policyNo)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where w = new Where(key);
		// The XTempList is returned straight from select, with no addKey call.
		return new SelectorOneTable(TABLE + yyyymmdd, SCHEMA, w).select();
	}

}
