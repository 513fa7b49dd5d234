/*
 * Reads the cunderwrite dmbillpaymentdetail table by policy number, by bank code with pay date on
 * key number 1, or by bank code with two pay dates on key number 1. Each call builds its own
 * ByKey, Where and SelectorOneTable and returns the select result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbillpaymentdetailCunderwrite{
    private final String TABLE="dmbillpaymentdetail";
    private final String SCHEMA="cunderwrite";

    public SelectDmbillpaymentdetailCunderwrite(){}

    /**
     * This is the only method here that never calls setKeyNumber, so the policyNo match depends on
     * ByKey's default key number.
     */
    public XTempList selectByPolicyNo(String policyNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Matches bankCode and payDate exactly on key number 1, the key the two-date form below also
     * uses.
     */
    public XTempList selectByKey1(String bankCode,String payDate) throws Exception{
        ByKey key = new ByKey();
        key.addKey("bankCode", bankCode);
        key.addKey("payDate", payDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * key1 and key2 share bankCode and key number 1 and differ only in payDate: sPayDate goes in
     * key1, ePayDate in key2. The Where receives them in that order.
     */
    public XTempList selectByBankCodeBetweenPayDate(String bankCode,String sPayDate,String ePayDate) throws Exception{
        ByKey key1 = new ByKey();
        key1.addKey("bankCode", bankCode);
        key1.addKey("payDate", sPayDate);
        key1.setKeyNumber(1);
        ByKey key2 = new ByKey();
        key2.addKey("bankCode", bankCode);
        key2.addKey("payDate", ePayDate);
        key2.setKeyNumber(1);
        Where w = new Where(key1,key2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
    

}
