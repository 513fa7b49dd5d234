/*
 * Reads rows matching policyNo and transactionDate on the default key number from schema
 * srvservice, in a table whose name is ipm followed by a caller-given suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIpmYYYYMMDDSrvservice {
	private final String TABLE = "ipm";
	private final String SCHEMA = "srvservice";

	public XTempList selectByPolicyNo(String open, String policyNo, String transactionDate) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("policyNo", policyNo);
		key1.addKey("transactionDate", transactionDate);
		Where where = new Where(key1);
		// The suffix is appended with no separator: open "X" targets table ipmX, an empty string
		// targets ipm itself, and null targets ipmnull.
		SelectorOneTable sel = new SelectorOneTable((TABLE + open), SCHEMA, where);
		XTempList l = sel.select();
		return l;
	}

}
