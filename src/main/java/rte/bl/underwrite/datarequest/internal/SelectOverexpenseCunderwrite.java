/*
 * Reads overexpense rows in the cunderwrite schema that match one orderNo. The field goes into the
 * ByKey through addKey, and no key number is set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOverexpenseCunderwrite {

    private final String TABLE = "overexpense";
    private final String SCHEMA = "cunderwrite";

    public SelectOverexpenseCunderwrite() {
    }

    public XTempList selectByOrderNo(String orderNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("orderNo", orderNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }
}
