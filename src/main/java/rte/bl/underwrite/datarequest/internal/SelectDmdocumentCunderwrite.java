/*
 * Reads the dmdocument table in the cunderwrite schema, either by the paymentType, payDate and
 * policyNo triple or by paymentType alone. Both methods fill a ByKey, wrap it in a Where and run a
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmdocumentCunderwrite {
	
	private final String TABLE ="dmdocument";
	private final String SCHEMA ="cunderwrite";

	public SelectDmdocumentCunderwrite() {
		super();
	}
	
	public XTempList selectByKey0(
		String paymentType,
		String payDate,
		String policyNo)throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("paymentType", paymentType);
		key.addKey("payDate", payDate);
		key.addKey("policyNo", policyNo);
		// No key number is set on this ByKey. The three fields are added in paymentType, payDate,
		// policyNo order.
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectByPaymentType(String paymentType)throws Exception{
		ByKey k = new ByKey();
		k.addKey("paymentType", paymentType);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}
	
}
