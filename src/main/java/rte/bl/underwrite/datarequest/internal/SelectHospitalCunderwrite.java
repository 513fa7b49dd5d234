/*
 * Looks up hospital rows in cunderwrite either by exact code or by a code prefix. The prefix
 * search passes two ByKey values to Where, built from the code followed by char 0 and by char
 * 65535.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHospitalCunderwrite {
    /**
     * <b>Table:</b> hospital<br>
     * <b>Schema:</b> cunderwrite
     */
    private final String SCHEMA = "cunderwrite";
    private final String TABLE = "hospital";

    public SelectHospitalCunderwrite() {
    }

    public XTempList selectByCode(String code) throws Exception {
        ByKey key = new ByKey();
        key.addKey("code", code);
        // Builds and runs the selector in one expression, and returns its XTempList without any
        // addKey call.
        return (new SelectorOneTable(TABLE, SCHEMA, new Where(key))).select();
    }

    public XTempList selectStartWithCode(String code) throws Exception {
        // range from code + lowest char to code + highest char matches every code with this prefix
        ByKey k1 = new ByKey("code", code + (char) 0);
        ByKey k2 = new ByKey("code", code + (char) 65535);
        Where w = new Where(k1, k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
