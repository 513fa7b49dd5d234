/*
 * Queries table dmnewcasedebitdaily in schema cunderwrite by channelCode, by bankCode, or with two
 * receiveDate values. Each method builds a Where from ByKey objects, runs SelectorOneTable.select
 * and calls addKey on the result before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnewcasedebitdailyCunderwrite {

    private final String TABLE = "dmnewcasedebitdaily";

    private final String SCHEMA = "cunderwrite";


    /**
     * No key number is set for the channelCode search. addKey then receives three columns:
     * channelCode, referenceNo1 and referenceNo2.
     */
    public XTempList selectByChannelCode(String channelCode) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("channelCode", channelCode);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"channelCode"
                , "referenceNo1", "referenceNo2"});
        return out;
    }

    /**
     * Searches bankCode under key number 2 and passes only bankCode to addKey.
     */
    public XTempList selectByBankCode(String bankCode) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("bankCode", bankCode);
        k1.setKeyNumber(2);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"bankCode"});
        return out;
    }

    /**
     * The receiveDate bounds use key number 3 here, while the receiveDate bounds in dmncpaytemp
     * use 1. Both ByKey objects must carry the same column and number.
     */
    public XTempList selectBetweenReceiveDate(String receiveDate1, String receiveDate2) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("receiveDate", receiveDate1);
        k1.setKeyNumber(3);
        ByKey k2 = new ByKey();
        k2.addKey("receiveDate", receiveDate2);
        k2.setKeyNumber(3);
        Where wh = new Where(k1, k2);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"receiveDate"});
        return out;
    }

}
