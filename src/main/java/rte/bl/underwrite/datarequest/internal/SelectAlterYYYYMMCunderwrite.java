/*
 * Reads the cunderwrite schema's alter table for one period, named "alter" plus the yyyymm
 * argument. It uses a key with no column values and returns the list from select unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlterYYYYMMCunderwrite  {
    private final String TABLE = "alter";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectAll( String yyyymm ) throws Exception {
        ByKey key = new ByKey();
        
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm , SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
    
    
}
