/*
 * Reads rows for one policy number and transaction date from schema srvservice, in a table named
 * irp followed by the caller's suffix with no separator, so open "X" gives irpX. The key number
 * stays at the ByKey default and no keys are added to the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIrpYYYYMMDDSrvservice {
	private final String TABLE = "irp";
	private final String SCHEMA = "srvservice";

	public XTempList selectByPolicyNo(String open, String policyNo, String transactionDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("transactionDate", transactionDate);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable((TABLE + open), SCHEMA, w);
		XTempList l = sel.select();
		return l;
	}

}
