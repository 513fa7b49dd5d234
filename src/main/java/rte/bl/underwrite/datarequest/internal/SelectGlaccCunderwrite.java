/*
 * Looks up glacc rows in the cunderwrite schema by paymentType and transactionDate together in one
 * ByKey, with no key number set. Before the list is returned, the result's addKey receives those
 * two names plus seqNo, in that order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGlaccCunderwrite {
	private final String TABLE = "glacc";
	private final String SCHEMA = "cunderwrite";

	public SelectGlaccCunderwrite() {
	}

	public XTempList selectByPaymentType(String paymentType,String transactionDate) throws Exception {
		ByKey key = new ByKey();
		key.addKey("paymentType",paymentType);
		key.addKey("transactionDate",transactionDate);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"paymentType","transactionDate","seqNo"});
		return out;
	}
}
