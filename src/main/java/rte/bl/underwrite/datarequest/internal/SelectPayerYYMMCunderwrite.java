/*
 * Reads cunderwrite payer tables whose name is payer plus a yymm suffix, either by applicationNo
 * or with a key that holds no fields.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayerYYMMCunderwrite {

    private final String TABLE = "payer";
    private final String SCHEMA = "cunderwrite";

    /**
     * Here yymm comes first, the reverse of the argument order in
     * SelectPayerYYMMCsc.selectByReferenceNo. Swapped arguments would name a table as payer
     * followed by the application number.
     */
    public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k));
        return sel.select();
    }
    
    public XTempList selectAll(String yymm) throws Exception {
        ByKey k = new ByKey();
        // The ByKey gets no fields, so only the yymm suffix shapes the query.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k));
        return sel.select();
    }
     
}
