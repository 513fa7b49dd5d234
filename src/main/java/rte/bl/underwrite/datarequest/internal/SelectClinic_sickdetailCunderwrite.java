/*
 * Fetches clinic_sickdetail rows of the cunderwrite schema that match a sickCode. Unlike some
 * sibling lookups, it sets no key number on the ByKey, and any exception from select() reaches the
 * caller unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_sickdetailCunderwrite {

    private final String TABLE = "clinic_sickdetail";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectBySickcode(String sickCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("sickCode", sickCode);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
}
