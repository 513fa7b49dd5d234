/*
 * Queries table dmnewcasedebit in schema cunderwrite by payDate values or by the channelCode,
 * referenceNo1 and referenceNo2 triple. Each method builds ByKey objects, wraps them in a Where
 * and returns what SelectorOneTable.select gives. Only the two-date method calls addKey on the
 * result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnewcasedebitCunderwrite {

    private final String TABLE = "dmnewcasedebit";

    private final String SCHEMA = "cunderwrite";


    /**
     * The start and end payDate values go into separate ByKey objects that share key number 1.
     * This is the same key number selectByPayDate uses, so changing it in one place without the
     * other makes them disagree.
     */
    public XTempList selectBetweenPayDate(String payDate1, String payDate2) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("payDate", payDate1);
        k1.setKeyNumber(1);
        ByKey k2 = new ByKey();
        k2.addKey("payDate", payDate2);
        k2.setKeyNumber(1);
        Where wh = new Where(k1, k2);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"payDate"});
        return out;
    }

    /**
     * All three columns go into one ByKey with no key number set, so this uses whatever ByKey
     * holds by default.
     */
    public XTempList selectByReference(String channelCode, String referenceNo1
            , String referenceNo2) throws Exception {
        ByKey key = new ByKey();
        key.addKey("channelCode", channelCode);
        key.addKey("referenceNo1", referenceNo1);
        key.addKey("referenceNo2", referenceNo2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Combines payDate and channelCode in one ByKey with key number 1, returning the list without
     * addKey.
     */
    public XTempList selectByPayDate(String payDate, String channelCode)
            throws Exception {
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.addKey("channelCode", channelCode);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }


}
