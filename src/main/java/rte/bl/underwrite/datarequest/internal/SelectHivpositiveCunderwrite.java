/*
 * Looks up hivpositive rows in cunderwrite by yymm and applicationNo together, setting key number
 * 1. It then calls addKey on the result with the same two columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHivpositiveCunderwrite {
    private final String TABLE = "hivpositive";
    private final String SCHEMA = "cunderwrite";

    public SelectHivpositiveCunderwrite() {
    }

    public XTempList selectBykey1(String yymm, String applicationNo) throws Exception {
        ByKey key1 = new ByKey();
        // Here yymm is a column value in one fixed table, not a suffix of the table name as in the
        // YYMM classes.
        key1.addKey("yymm", yymm);
        key1.addKey("applicationNo", applicationNo);
        key1.setKeyNumber(1);
        Where wh = new Where(key1);

        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();

        String[] t = {"yymm", "applicationNo"};
        out.addKey(t);

        return out;
    }
}
