/*
 * Queries table dmnewcasespecial in schema cunderwrite by one of three columns. Each method uses
 * one ByKey in a Where and returns the SelectorOneTable.select result as is, with no addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnewcasespecialCunderwrite {

    private final String TABLE = "dmnewcasespecial";

    private final String SCHEMA = "cunderwrite";


    /**
     * No key number is set, unlike the other two methods, which set 1 and 2.
     */
    public XTempList selectByNewcaseNo(String newcaseNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("newcaseNo", newcaseNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Searches tranDate under key number 1.
     */
    public XTempList selectByTranDate(String tranDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("tranDate", tranDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Searches postDocument under key number 2.
     */
    public XTempList selectByPostDocument(String postDocument) throws Exception {
        ByKey key = new ByKey();
        key.addKey("postDocument", postDocument);
        key.setKeyNumber(2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

}
