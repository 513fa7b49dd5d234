/*
 * Reads the cunderwrite schema's appbookdetail table for one period, named "appbookdetail" plus
 * yymm. It matches on bookNo alone or on bookNo and messageType.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppbookdetailYYMMCunderwrite {
    private final String TABLE = "appbookdetail";
    private final String SCHEMA = "cunderwrite";
    
    public XTempList selectByBookNo(String yymm , String bookNo) throws Exception {
        ByKey k = new ByKey();
            k.addKey("bookNo",bookNo);
        return new SelectorOneTable(TABLE  + yymm , SCHEMA , new Where(k)).select();
    }
    
    public XTempList selectByBookNoMessageType(String yymm , String bookNo , String messageType) throws Exception {
        ByKey k = new ByKey();
            k.addKey("bookNo",bookNo);
            // Same key as selectByBookNo plus one more column, with bookNo added first in both;
            // neither method calls setKeyNumber or addKey.
            k.addKey("messageType",messageType);
        return new SelectorOneTable(TABLE  + yymm , SCHEMA , new Where(k)).select();
    }
}
