/*
 * Reads rows from a month-suffixed table in the cunderwrite schema. Each method appends the
 * caller's yyyymm text to the base name and puts its column conditions in a ByKey. It wraps that
 * key in a Where, passes table, schema and Where to SelectorOneTable, and returns the select()
 * result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_rpYYYYMMCunderwrite {

    private final String TABLE = "clinic_rp";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectByUsedate(String yyyymm, String useDate) throws Exception {
        // Plain concatenation with no separator or check, so a null yyyymm yields the table name
        // clinic_rpnull.
        String TABLE_YYYYMM = TABLE + yyyymm;
        ByKey key = new ByKey();
        key.addKey("useDate", useDate);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE_YYYYMM, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }
    public XTempList selectByRpNo(String yyyymm, String rpNo) throws Exception {
        String TABLE_YYYYMM = TABLE + yyyymm;
        ByKey key = new ByKey();
        key.addKey("rpNo", rpNo);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE_YYYYMM, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }
    public XTempList selectAll(String yyyymm) throws Exception {
        String TABLE_YYYYMM = TABLE + yyyymm;
        ByKey key = new ByKey ();
        // Built without the key, so this method supplies no column condition.
        Where w = new Where();
        SelectorOneTable sel = new SelectorOneTable(TABLE_YYYYMM, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
