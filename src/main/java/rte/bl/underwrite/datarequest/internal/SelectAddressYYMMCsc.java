/*
 * Reads rows of the csc schema's address table for one period, named "address" plus the yymm
 * argument. Rows are matched on referenceNo, and the list from select is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAddressYYMMCsc {
    private final String TABLE = "address";
    private final String SCHEMA = "csc";
    
    public SelectAddressYYMMCsc() {
    }
    
    public XTempList selectByReferenceNo( String yymm , String referenceNo ) throws Exception {
        ByKey k1 = new ByKey();
            k1.addKey("referenceNo",referenceNo);
        
        Where w = new Where(k1);
        // The this. qualifiers reach the same final fields as the bare names used in the other
        // classes.
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
}
