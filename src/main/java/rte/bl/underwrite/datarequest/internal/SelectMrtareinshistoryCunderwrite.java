/*
 * Reads the fixed table mrtareinshistory in schema cunderwrite by policyNo and then certNo,
 * building a new key and selector on every call and returning the list as it comes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtareinshistoryCunderwrite {

	private final String TABLE = "mrtareinshistory";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByPolicyNo(String policyNo, String certNo)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyNo", policyNo);

		k.addKey("certNo", certNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
}
