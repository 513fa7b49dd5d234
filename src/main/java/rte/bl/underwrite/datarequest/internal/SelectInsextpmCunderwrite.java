/*
 * Fetches every insextpm row in the cunderwrite schema whose applicationNo equals the given value.
 * A single ByKey column feeds the Where, and the selector's list is returned as is, with no key
 * columns added to it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// insextpm : RT
// -----------------------------------------------------
public class SelectInsextpmCunderwrite {
    private final String TABLE = "insextpm";
    private final String SCHEMA = "cunderwrite";
    
    public XTempList selectByApplicationNo(String applicationNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        return sel.select();
    }
    
}
