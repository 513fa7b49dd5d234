/*
 * Reads the acclist table of the cunderwrite schema for one year; the table name is "acclist"
 * followed by the yyyy argument as given. selectAll passes a key with no column values, and
 * selectByQuarter passes a key holding only quarter. Neither method calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAcclistYYYYCunderwrite {
    private final String TABLE = "acclist";
    private final String SCHEMA = "cunderwrite";
    
    public XTempList selectAll( String yyyy ) throws Exception {
        // No column values are added to this key, so only the yyyy suffix varies the query.
        ByKey key = new ByKey();
        
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable( TABLE + yyyy  , SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
    
    public XTempList selectByQuarter(String yyyy , String quarter ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("quarter", quarter);
        
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable( TABLE + yyyy , SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
}
