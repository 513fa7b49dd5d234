/*
 * Selects rows for one applicationNo from the cunderwrite table named imp followed by the yymm
 * argument. It returns the selector's XTempList without calling addKey on it. An empty yymm
 * queries imp itself.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectImpYYMMCunderwrite {
    private final String TABLE = "imp";
    private final String SCHEMA = "cunderwrite";

    public SelectImpYYMMCunderwrite() {
    }

    public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        Where wh = new Where(k);
        return (new SelectorOneTable(TABLE + yymm, SCHEMA, wh)).select();
    }
}
