/*
 * Reads the cunderwrite dmbillinterest table through three lookups. The first matches bank code
 * and pay date on key number 1. The second builds two bank code and pay date keys on key number 1
 * from a start and an end date. The third matches payment type, policy number and pay date with no
 * key number set. Each call builds its own ByKey and Where objects, so nothing is shared between
 * calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbillinterestCunderwrite {
    private final String TABLE="dmbillinterest";
    private final String SCHEMA="cunderwrite";

    public SelectDmbillinterestCunderwrite(){}

    /**
     * Matches bankCode and payDate exactly on key number 1, the same key number the two-date
     * method uses.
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
     * key1 and key2 carry the same bankCode and key number and differ only in payDate: sPayDate is
     * in the first and ePayDate in the second. The Where receives them in that order, so swapping
     * the date arguments swaps the two keys.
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
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * There is no setKeyNumber call, so ByKey's default key number applies to these three fields.
     */
    public XTempList selectByPaymentType(String paymentType,String policyNo,String payDate) throws Exception{
        ByKey key = new ByKey();
        key.addKey("paymentType", paymentType);
        key.addKey("policyNo", policyNo);
        key.addKey("payDate", payDate);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

}
