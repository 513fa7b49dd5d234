/*
 * Selects rows for one applicationNo from the cunderwrite table named hiv followed by the yymm
 * argument. It then calls addKey on the result with applicationNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHivYYMMCunderwrite {
    private final String TABLE = "hiv";
    private final String SCHEMA = "cunderwrite";

    public SelectHivYYMMCunderwrite() {
    }

    public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        Where wh = new Where(key);
        // An empty yymm resolves to the table hiv itself, and a null yymm to hivnull.
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();

        String[] key2 = {"applicationNo"};
        out.addKey(key2);

        return out;
    }
}
