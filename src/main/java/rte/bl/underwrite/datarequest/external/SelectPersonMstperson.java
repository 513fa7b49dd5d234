/*
 * Looks up rows of the person table in the mstperson schema by referenceID, either matching it
 * exactly or taking every value that starts with it. Both methods use key number 1 and call addKey
 * on the returned list with "referenceID".
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPersonMstperson {
    private final String TABLE = "person";
    private final String SCHEMA = "mstperson";

    public SelectPersonMstperson() {
    }
    
    public XTempList selectByReferenceID(String referenceID) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("referenceID",referenceID); // string key
        key.setKeyNumber(1);
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        XTempList xtempTable = table.select();
        
        xtempTable.addKey(new String[]{"referenceID"});
        
        return xtempTable;
    }
    
    public XTempList selectStartWithReferenceID(String referenceID) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("referenceID", referenceID+(char)0); // string key
        key.setKeyNumber(1);
        
        ByKey key1 = new ByKey();
        key1.addKey("referenceID",referenceID+(char)0xFFFF); // string key
        key1.setKeyNumber(1);
        
        // set where
        Where where = new Where(key,key1);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        XTempList xtempTable = table.select();
        
        xtempTable.addKey(new String[]{"referenceID"});
        
        return xtempTable;
    }
}
