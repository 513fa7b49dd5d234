/*
 * Reads rows of the cimb schema's applicationfile table matched on customerID, from a table with
 * no period suffix. The list from select is returned without an addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApplicationfileCimb {
    private final String TABLE = "applicationfile";
    private final String SCHEMA = "cimb";
    
    public SelectApplicationfileCimb() {
    }
    
    public XTempList selectByCustomerID( String customerID ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("customerID",customerID);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }

}
