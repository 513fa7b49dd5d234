/*
 * Reads insurance history rows for one customer from the insurehistory table, which sits in the
 * cimb schema rather than cunderwrite. The customerID is the only filter column, and the XTempList
 * from the selector is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// insurehistory, in cimb db : RT
// -----------------------------------------------------
public class SelectInsurehistoryCimb {
    private final String TABLE = "insurehistory";
    private final String SCHEMA = "cimb";
 
    public XTempList selectByCustomerID(String customerID) throws Exception {
                                            
        ByKey key = new ByKey();
        key.addKey("customerID",customerID);
        
        Where w = new Where(key);

        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        return sel.select();
    }

}
