/*
 * Reads the cunderwrite schema's appinformhealth table for one period, named "appinformhealth"
 * plus yymm. It selects by bookNo alone or by bookNo and sequence. Only selectBySequence calls
 * addKey on its result, using the same two column names it matches on.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppinformhealthYYMMCunderwrite{

    private final String TABLE = "appinformhealth";
    private final String SCHEMA = "cunderwrite";
    
    public XTempList selectByBookNo( String yymm , String bookNo ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("bookNo",bookNo);
        // Returns the select result directly, so callers get no addKey call from this method.
        return new SelectorOneTable(TABLE  + yymm , SCHEMA , new Where(k)).select();
    }
    
    public XTempList selectBySequence( String yymm , String bookNo , String sequence) throws Exception {
        ByKey k = new ByKey();
            k.addKey("bookNo", bookNo);
            k.addKey("sequence",sequence);
        Where w = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        out.addKey( new String[]{"bookNo","sequence"} );
        return out;
        
    }    
}
