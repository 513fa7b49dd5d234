/*
 * Queries table dmnewcasepayment in schema cunderwrite by appRefNo, by lastName, or by receiveDate
 * with an optional channelCode. Single-value searches use one ByKey in the Where, and the Between
 * methods pass a start ByKey and an end ByKey. Only selectByAppRefNo and selectByLastName call
 * addKey on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnewcasepaymentCunderwrite {

    /**
     * The table and schema names are fixed per instance and used by every query in the class.
     */
    private final String TABLE = "dmnewcasepayment";

    private final String SCHEMA = "cunderwrite";



    /**
     * Uses key number 2 for appRefNo, the same number selectBetweenAppRefNo uses for its two
     * bounds.
     */
    public XTempList selectByAppRefNo(String appRefNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("appRefNo", appRefNo);
        key.setKeyNumber(2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        out.addKey(new String[]{"appRefNo"});
        return out;
    }

    /**
     * Searches lastName under key number 3 and passes that column to addKey.
     */
    public XTempList selectByLastName(String lastName) throws Exception {
        ByKey key = new ByKey();
        key.addKey("lastName", lastName);
        key.setKeyNumber(3);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        out.addKey(new String[]{"lastName"});
        return out;
    }

    /**
     * Both bounds carry key number 2, like selectByAppRefNo, but this method does not call addKey
     * on the result.
     */
    public XTempList selectBetweenAppRefNo(String appRefNo1, String appRefNo2) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("appRefNo", appRefNo1);
        key1.setKeyNumber(2);
        ByKey key2 = new ByKey();
        key2.addKey("appRefNo", appRefNo2);
        key2.setKeyNumber(2);
        Where w = new Where(key1, key2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Both receiveDate and channelCode go into one ByKey under key number 1, the number both
     * selectBetweenKey1 overloads use.
     */
    public XTempList selectByKey1(String receiveDate, String channelCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("receiveDate", receiveDate);
        key.addKey("channelCode", channelCode);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * The same channelCode is written into both the start and end ByKey, so only the receiveDate
     * differs between the two. If channelCode were left out of one bound, the two keys would no
     * longer have the same columns.
     */
    public XTempList selectBetweenKey1(String sReceiveDate, String eReceiveDate, String channelCode) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("receiveDate", sReceiveDate);
        key1.addKey("channelCode", channelCode);
        key1.setKeyNumber(1);
        ByKey key2 = new ByKey();
        key2.addKey("receiveDate", eReceiveDate);
        key2.addKey("channelCode", channelCode);
        key2.setKeyNumber(1);
        Where w = new Where(key1, key2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * This overload leaves channelCode out of both bounds and otherwise matches the three-argument
     * form.
     */
    public XTempList selectBetweenKey1(String sReceiveDate, String eReceiveDate) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("receiveDate", sReceiveDate);
        key1.setKeyNumber(1);
        ByKey key2 = new ByKey();
        key2.addKey("receiveDate", eReceiveDate);
        key2.setKeyNumber(1);
        Where w = new Where(key1, key2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

}
