/*
 * Queries a receipt schema table named by TABLE plus a yyyymm suffix. There are three finders: by
 * policyNo, by flagSendTo, and by policyNo with payPeriod. The two finders that include policyNo
 * set key number 1, while the flagSendTo finder does not.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarn_warnppolYYYYMMReceipt {
/**
 * This is the base table name; every method appends its yyyymm argument to it directly.
 */
private final String TABLE = "warn_warnbpol";
private final String SCHEMA = "receipt";
    public SelectWarn_warnppolYYYYMMReceipt() {
    }
	public XTempList selectByPolicyNo(String yyyymm,String policyNo)
		                         throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		// Key number 1 is set after the policyNo key is added, just as in selectByPayPeriod.
		key.setKeyNumber(1);
		Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
	public XTempList selectByFlagSendTo(String yyyymm,String flagSendTo)
			                 throws Exception {
		ByKey key = new ByKey();
		key.addKey("flagSendTo",flagSendTo);
		// No key number is set for the flagSendTo lookup.
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
    }
	public XTempList selectByPayPeriod(String yyyymm,String policyNo,String payPeriod)
			                throws Exception{
		ByKey key = new ByKey();
   		key.addKey("policyNo",policyNo);
     	key.addKey("payPeriod",payPeriod);
     	// The key number is set after both columns are added, so it applies to the combined
     	// policyNo and payPeriod key.
     	key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
}
