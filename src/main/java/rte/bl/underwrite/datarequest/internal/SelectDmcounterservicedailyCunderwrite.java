/*
 * Reads the cunderwrite dmcounterservicedaily table by pay date, channel code and pay code on key
 * number 0, by two pay dates on key number 0, or by pay code on key number 1. Each method builds
 * its key and returns the SelectorOneTable result without keeping a reference.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcounterservicedailyCunderwrite {
    private final String TABLE="dmcounterservicedaily";
    private final String SCHEMA="cunderwrite";
    public SelectDmcounterservicedailyCunderwrite(){}
    /**
     * Fills all three fields of key number 0 in the order payDate, channelCode, payCode.
     */
    public XTempList selectByKey0(String payDate,String channelCode,String payCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate",payDate);
        key.addKey("channelCode",channelCode);
        key.addKey("payCode",payCode);
        key.setKeyNumber(0);
        Where wh = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,wh).select();
    }

    /**
     * Both keys fill all three fields of key number 0. wk1 pairs payDate with fixed channelCode
     * and payCode strings made only of zeros. wk2 pairs payDate2 with strings of the same lengths
     * made only of nines. Only the dates come from the caller.
     */
    public XTempList selectByPayDate(String payDate,String payDate2) throws Exception{
        ByKey wk1 = new ByKey();
        wk1.addKey("payDate",payDate);
        wk1.addKey("channelCode","000");
        wk1.addKey("payCode","00000000000000000");
        wk1.setKeyNumber(0);
        ByKey wk2 = new ByKey();
        wk2.addKey("payDate",payDate2);
        wk2.addKey("channelCode","999");
        wk2.addKey("payCode","99999999999999999");
        wk2.setKeyNumber(0);
        Where wh = new Where(wk1,wk2);
        return new SelectorOneTable(TABLE,SCHEMA,wh).select();
    }

    /**
     * Matches payCode alone on key number 1, unlike the key-number-0 lookups above.
     */
    public XTempList selectByPayCode(String payCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payCode",payCode);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,wh).select();
    }
}
