/*
 * Reads the cunderwrite schema's appbook table for one period, named "appbook" plus yymm. It
 * selects either by applicationNo or by yyyy together with toBookNo. Each method calls
 * setKeyNumber on its key before building the Where, with 1 and 2 respectively.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppbookYYMMCunderwrite {
    private final String TABLE = "appbook";
    private final String SCHEMA = "cunderwrite";
    
    public XTempList selectByApplicationNo(String yymm , String applicationNo) throws Exception {
        ByKey k = new ByKey();
            k.addKey("applicationNo",applicationNo);
            k.setKeyNumber(1);
        return new SelectorOneTable(TABLE  + yymm , SCHEMA , new Where(k)).select();
    }
    
    public XTempList selectByYYYYtoBookNo(String yymm , String yyyy, String toBookNo) throws Exception {
        ByKey k = new ByKey();
            // The yyyy argument is a column value here, separate from the yymm argument that picks
            // the table.
            k.addKey("yyyy",yyyy);
            k.addKey("toBookNo",toBookNo);
            k.setKeyNumber(2);
        return new SelectorOneTable(TABLE  + yymm , SCHEMA , new Where(k)).select();
    }
    
}
