/*
 * Reads rows of the cimb schema's appemail table, which has no period suffix, by customerID alone
 * or by customerID and emailType. Each method builds a fresh key, wraps it in a Where, and returns
 * the list from select with no addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppemailCimb {
    private final String TABLE = "appemail";
    private final String SCHEMA = "cimb";
    
    public SelectAppemailCimb() {
    }
    
    public XTempList selectByCustomerID( String customerID ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("customerID",customerID);
        
        return new SelectorOneTable(TABLE , SCHEMA , new Where(key)).select();
    }
    
    public XTempList selectByEmailType( String customerID , String emailType ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("customerID",customerID);
            key.addKey("emailType",emailType);
        
        return new SelectorOneTable(TABLE , SCHEMA , new Where(key)).select();
    }
}
