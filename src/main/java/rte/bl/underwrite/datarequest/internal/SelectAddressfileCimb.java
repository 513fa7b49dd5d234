/*
 * Reads rows of the cimb schema's addressfile table matched on customerID, from a table with no
 * period suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAddressfileCimb {
    private final String TABLE = "addressfile";
    private final String SCHEMA = "cimb";
    
    public SelectAddressfileCimb() {
    } 
    
    public XTempList selectByCustomerID( String customerID ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("customerID",customerID);
        // Builds the selector and runs it in one expression, so the list from select is returned
        // with no addKey call.
        return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();
    }    
}
