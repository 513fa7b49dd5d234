/*
 * Reads rejecthistory rows of the cimb schema for one customerID, using a single-field ByKey
 * without a key number, and returns the SelectorOneTable result unchanged. Each call builds fresh
 * ByKey, Where and selector objects, so the instance holds only its two constant names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRejecthistoryCimb {

    private final String TABLE = "rejecthistory";
    private final String SCHEMA = "cimb";
    public SelectRejecthistoryCimb(){
        
    }

    public XTempList selectByCustomerID(String customerID) throws Exception{
        ByKey key = new ByKey();
        key.addKey("customerID",customerID);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
        return tempList;
    }

}
