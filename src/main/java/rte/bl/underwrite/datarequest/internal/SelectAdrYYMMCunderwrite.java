/*
 * Reads the cunderwrite schema's adr table for one period, named "adr" plus the yymm argument. It
 * can select with an empty key, by applicationNo, or by applicationNo, addressType and sequence
 * together. Only selectAll calls addKey on its result, naming the same three columns that
 * selectByKey0 matches on.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAdrYYMMCunderwrite {
    private final String TABLE = "adr";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectAll( String yymm ) throws Exception {
        // The key gets no column values, so only the yymm suffix varies this query.
        ByKey key = new ByKey();
        
        Where w = new Where(key);
        //cunderwrite.adr1202
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm , SCHEMA , w );
        XTempList out = sel.select();
        out.addKey( new String[]{"applicationNo","addressType","sequence"} );
        return out;
    }    
    
    public XTempList selectByApplicationNo( String yymm , String applicationNo ) throws Exception {
        ByKey k1 = new ByKey();
            k1.addKey("applicationNo",applicationNo);
        
        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        // Returned without an addKey call, unlike selectAll.
        return out;
    }    
    
    
    public XTempList selectByKey0( String yymm , String applicationNo , String addressType , String sequence) throws Exception {
        ByKey k1 = new ByKey();
            // All three columns go into one key in this order, the same names and order that
            // selectAll passes to addKey.
            k1.addKey("applicationNo",applicationNo);
            k1.addKey("addressType",addressType);
            k1.addKey("sequence",sequence);
        
        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        return out;                    
    }
}
