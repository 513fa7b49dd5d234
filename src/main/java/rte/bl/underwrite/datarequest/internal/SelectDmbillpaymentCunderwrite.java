/*
 * Reads the cunderwrite dmbillpayment table either by pay date on key number 2, optionally with a
 * bank code, or by policy number on key number 0. Each method runs a single select with its own
 * ByKey and Where.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbillpaymentCunderwrite{
    private final String TABLE="dmbillpayment";
    private final String SCHEMA="cunderwrite";

    public SelectDmbillpaymentCunderwrite(){}

    /**
     * Matches payDate alone on key number 2. The two-argument overload below adds bankCode on the
     * same key number.
     */
    public XTempList selectByPayDate(String payDate) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.setKeyNumber(2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * payDate is added before bankCode, matching the field order on key number 2 in the
     * one-argument form.
     */
    public XTempList selectByPayDate(String payDate,String bankCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.addKey("bankCode", bankCode);
        key.setKeyNumber(2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * policyNo uses key number 0, not the key number 2 used by the payDate lookups.
     */
    public XTempList selectByPolicyNo(String policyNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
    
}
