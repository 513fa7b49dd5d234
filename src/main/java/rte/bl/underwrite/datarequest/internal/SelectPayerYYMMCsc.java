/*
 * Reads payer rows in the csc schema by referenceNo, from a table chosen on each call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayerYYMMCsc {

    private final String TABLE = "payer";
    private final String SCHEMA = "csc";

    public XTempList selectByReferenceNo(String referenceNo, String yymm) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("referenceNo", referenceNo);

        Where w = new Where(k1);

        // The table name is payer followed by yymm, so "2401" reads payer2401. A null yymm gives
        // payernull through Java string concatenation.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
