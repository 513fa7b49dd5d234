/*
 * Reads rows of the cunderwrite schema's appinfo table for one period, named "appinfo" followed by
 * the yymm argument, matched on applicationNo. The key is built, wrapped and selected in a single
 * return statement, so no addKey is applied to the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppinfoYYMMCunderwrite {
    private final String TABLE = "appinfo";
    private final String SCHEMA = "cunderwrite";
    
    public SelectAppinfoYYMMCunderwrite() {
    }
    
    public XTempList selectByApplicationNo( String yymm , String applicationNo ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("applicationNo",applicationNo);
        return new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , new Where(k)).select();
    }

    
}
