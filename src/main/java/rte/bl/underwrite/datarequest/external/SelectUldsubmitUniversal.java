/*
 * Provides the same two uldsubmit lookups in the universal schema as SelectUldsubmit. One filters
 * on submitNo, and the other filters on tempPolicyNo with key number 1 set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUldsubmitUniversal {
    private final String TABLE_NAME = "uldsubmit";
    private final String SCHEMA_NAME = "universal";

    public SelectUldsubmitUniversal() {
    }

    public XTempList selectBySubmitNo(String submitNo) throws Exception {
        XTempList out = null;
        ByKey key = new ByKey();
        key.addKey("submitNo", submitNo);

        Where where = new Where(key);
        SelectorOneTable sel =
            new SelectorOneTable(TABLE_NAME, SCHEMA_NAME, where);
        out = sel.select();
        return out;
    }


    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception  {
        ByKey key = new ByKey();
        key.addKey("tempPolicyNo", tempPolicyNo);
        // Key number 1 stays paired with the tempPolicyNo field, while selectBySubmitNo sets none.
        // The two methods therefore differ by more than the field name.
        key.setKeyNumber(1);

        Where where = new Where(key);

        SelectorOneTable selectorOneTable = new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,where);
        XTempList out = selectorOneTable.select();
        return out;
    }
}
