/*
 * Reads rows of schema srvservice for one policyNo from a table named "srtrani" with yyyymmdd
 * appended as given, so a null yyyymmdd yields the table name srtraninull.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSrtraniYYYYMMDDSrvservice {

	private final String TABLE = "srtrani";
	private final String SCHEMA = "srvservice";

	public SelectSrtraniYYYYMMDDSrvservice() {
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
