/*
 * Reads the cunderwrite dmbillover table. It has a no-argument lookup between two fixed policy
 * numbers, an exact policy, period and date match on key number 0, and bank code with pay date on
 * key number 1, given either as one date or as a start and an end date. Only the no-argument
 * lookup sets a key on its result list before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbilloverCunderwrite {
    private final String TABLE="dmbillover";
    private final String SCHEMA="cunderwrite";
    public SelectDmbilloverCunderwrite(){}

    /**
     * Takes no arguments. Its two ByKey objects hold the fixed policyNo values "90000000" and
     * "99999999", neither has a key number set, and both are passed to the Where together.
     */
    public XTempList selectAllByPolicyNo() throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", "90000000");
        ByKey k2 =new ByKey();
        k2.addKey("policyNo", "99999999");
        Where w = new Where(k1,k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        // After the select, XTempList.addKey gives the result a key of policyNo, payPeriod and
        // payDate. The other methods here return their lists without this step.
        out.addKey(new String[]{"policyNo","payPeriod","payDate"});
        return out;
    }

    /**
     * Matches all three fields on key number 0, the same field list that selectAllByPolicyNo
     * passes to addKey.
     */
    public XTempList selectAllByKey0(String policyNo,String payPeriod,String payDate)throws Exception{
        ByKey k0 = new ByKey();
        k0.addKey("policyNo",policyNo);
        k0.addKey("payPeriod",payPeriod);
        k0.addKey("payDate",payDate);
        k0.setKeyNumber(0);
        Where w =new Where(k0);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
    /**
     * Named "search" rather than "select" but built the same way as the other lookups, with
     * bankCode and payDate on key number 1.
     */
    public XTempList searchAllByKey1(String bankCode,String payDate ) throws Exception{
        ByKey key = new ByKey();
        key.addKey("bankCode", bankCode);
        key.addKey("payDate", payDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = select.select();
        return out;
    }
    /**
     * Two keys share bankCode and key number 1 and differ in payDate, sPayDate first and ePayDate
     * second.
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
        SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = select.select();
        return out;
    }

}
