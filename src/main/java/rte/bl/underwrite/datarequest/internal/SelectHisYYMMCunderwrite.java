/*
 * Reads rows from a his table in the cunderwrite schema, whose name ends in a suffix the caller
 * passes as yymm. Each method builds a ByKey from the given column values, wraps it in a Where and
 * runs a SelectorOneTable over TABLE + yymm. The second method also filters by infoType and sets
 * key number 1 on its ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHisYYMMCunderwrite {
    private final String TABLE = "his";
    private final String SCHEMA = "cunderwrite";

    public SelectHisYYMMCunderwrite() {
    }

    public XTempList selectByApplicationNo(String yymm, String appno) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo", appno);
        Where wh = new Where(k);
        // String concatenation adds no separator, so an empty yymm queries the base table his and
        // a null yymm queries the table hisnull.
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }

    public XTempList selectByApplicationNoInfoType(String yymm, String applicationNo, String infoType) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("infoType", infoType);
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }
}
