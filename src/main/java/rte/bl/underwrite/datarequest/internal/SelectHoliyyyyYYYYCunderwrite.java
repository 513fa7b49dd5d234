/*
 * Reads a holiyyyy table in cunderwrite whose name ends in the caller's suffix, either through an
 * empty ByKey or filtered by monthOfYear. Only the monthOfYear query calls addKey on its result,
 * with monthOfYear and dayOfMonth.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHoliyyyyYYYYCunderwrite {
    private final String TABLE = "holiyyyy";
    private final String SCHEMA = "cunderwrite";

    public SelectHoliyyyyYYYYCunderwrite() {
    }

    /**
     * The yymm parameter is appended to TABLE with no separator, so an empty value selects from
     * holiyyyy itself.
     */
    public XTempList selectAll(String yymm) throws Exception {
        ByKey key = new ByKey();
        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }

    public XTempList selectByMonthOfYear(String yymm, String monthOfYear) throws Exception {
        ByKey key = new ByKey();
        key.addKey("monthOfYear", monthOfYear);

        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();

        String[] t = {"monthOfYear", "dayOfMonth"};
        out.addKey(t);

        return out;
    }


}
