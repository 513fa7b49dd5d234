/*
 * Fetches ulcdsubmit rows from the universal schema for one submitNo. A single-field ByKey is
 * placed in a Where, and the selector's list is returned unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlcdsubmitUniversal {
    private final String TABLE = "ulcdsubmit";
    private final String SCHEMA = "universal";

    public SelectUlcdsubmitUniversal() {
    }

    public XTempList selectBySubmitNo(String submitNO) throws Exception{
        XTempList out = null;

        ByKey key = new ByKey();
        // The field literal is submitNo even though the parameter is spelled submitNO.
        key.addKey("submitNo",submitNO);

        Where where = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
        out = sel.select();

        return out;
    }
}
