/*
 * Queries an hkbn table in cunderwrite whose name is TABLE joined with a yymm suffix. It reads all
 * rows through an empty ByKey, rows for one applicationNo, or rows for one idNo with key number 1.
 * The two filtered methods call addKey on their result with the column they searched by. selectAll
 * calls it with applicationNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHkbnYYMMCunderwrite {
    private final String TABLE = "hkbn";
    private final String SCHEMA = "cunderwrite";

    public SelectHkbnYYMMCunderwrite() {
    }

    public XTempList selectAll(String yymm) throws Exception {
        ByKey k = new ByKey();
        Where wh = new Where(k);
        // The empty ByKey gives the Where no column value to match.
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();

        String[] key2 = {"applicationNo"};
        out.addKey(key2);

        return out;
    }

    public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();

        String[] key2 = {"applicationNo"};
        out.addKey(key2);

        return out;
    }

    public XTempList selectByIdNo(String yymm, String idNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("idNo", idNo);
        // Only the idNo lookup sets a key number; the applicationNo lookup leaves it unset.
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
        XTempList out = s.select();

        String[] key2 = {"idNo"};
        out.addKey(key2);

        return out;
    }
}
