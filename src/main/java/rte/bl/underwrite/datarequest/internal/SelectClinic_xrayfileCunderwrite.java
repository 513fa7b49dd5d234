/*
 * Returns clinic_xrayfile rows in the cunderwrite schema that match one referenceNo, using a fresh
 * ByKey, Where and SelectorOneTable on every call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_xrayfileCunderwrite {

    private final String TABLE = "clinic_xrayfile";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectByReferenceNo(String referenceNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        // Key number 1 is set on the ByKey before it reaches Where, the same as the clinic_sick
        // file-table lookups.
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
}
