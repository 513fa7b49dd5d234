/*
 * Reads the cunderwrite dmcounterservicedup table by payCodePay on key number 1, by one pay date
 * on key number 2, or by a start and an end pay date on key number 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcounterservicedupCunderwrite{
    private final String TABLE="dmcounterservicedup";
    private final String SCHEMA="cunderwrite";

    public SelectDmcounterservicedupCunderwrite(){}
    /**
     * The parameter is named payCode, but it is stored under the payCodePay field on key number 1.
     */
    public XTempList selectByPayCodePay(String payCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payCodePay",payCode);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * Matches payDate alone on key number 2, the same key the two-date method uses.
     */
    public XTempList selectByPayDate(String payDate)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate",payDate);
        key.setKeyNumber(2);
        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * key1 holds sPayDate and key2 holds ePayDate, both on key number 2, and they are passed to
     * the Where in that order.
     */
    public XTempList selectBetweenPayDate(String sPayDate,String ePayDate)throws Exception{
        ByKey key1 = new ByKey();
        key1.addKey("payDate",sPayDate);
        key1.setKeyNumber(2);
        ByKey key2 = new ByKey();
        key2.addKey("payDate",ePayDate);
        key2.setKeyNumber(2);
        Where wh = new Where(key1,key2);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
}
