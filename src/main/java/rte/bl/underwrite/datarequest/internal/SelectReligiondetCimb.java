/*
 * Reads religiondet rows of the cimb schema for one customerID. The method body matches the
 * rejecthistory lookup except for the table name, with no key number set and no addKey on the
 * result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReligiondetCimb {

    private final String TABLE = "religiondet";
    private final String SCHEMA = "cimb";
    public SelectReligiondetCimb(){
        
    }

    public XTempList selectByCustomerID(String customerID) throws Exception{
        ByKey key = new ByKey();
        key.addKey("customerID",customerID);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
        return tempList;
    }

}
