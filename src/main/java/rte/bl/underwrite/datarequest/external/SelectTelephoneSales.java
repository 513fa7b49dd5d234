/*
 * Fetches telephone rows from the sales schema by addressID, using a single-field ByKey wrapped in
 * a Where and run through SelectorOneTable. It uses the same table name as the mstperson lookup
 * but a different schema.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTelephoneSales {
    private final String TABLE = "telephone";
    private final String SCHEMA = "sales";
    
    public XTempList selectByAddressID(String addressid)throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("addressID", addressid);
        
        Where w = new Where(k1);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        out = sel.select();
        
        return out;
        
    }
}
