/*
 * Reads the cunderwrite schema's appclxdetail table for one period, named "appclxdetail" plus the
 * yymm argument as given, matched on bookNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppclxdetailYYMM {
    private final String TABLE = "appclxdetail";
    private final String SCHEMA = "cunderwrite";



    public XTempList selectByBookNo( String yymm , String bookNo ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("bookNo", bookNo);
        
        Where where = new Where(key);
        // The list from select is returned as is, with no addKey call.
        XTempList out = new SelectorOneTable(TABLE + yymm , SCHEMA , where).select();
        return out;
    }    
}
