/*
 * Reads nbmarketreceipt rows in the cunderwrite schema either by policy number or by use date.
 * Each result gets an addKey call with the field the query matched.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbmarketreceiptCunderwrite {
	private final String TABLE = "nbmarketreceipt";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);

		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "policyNo" });
		return out;
	}

	public XTempList selectByUseDate(String useDate) throws Exception {
		ByKey key = new ByKey();
		key.addKey("useDate", useDate);
		// Key number 2 is set for the useDate match, while the policyNo lookup leaves the key
		// number as ByKey sets it.
		key.setKeyNumber(2);

		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "useDate" });
		return out;
	}
}
