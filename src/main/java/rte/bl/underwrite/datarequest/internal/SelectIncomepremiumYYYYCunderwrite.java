/*
 * Selects rows from the cunderwrite table incomepremium followed by a yyyy suffix. It passes
 * startMonth and endMonth as two month keys to a two-key Where, the form the prefix searches in
 * this package use for their lower and upper values.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIncomepremiumYYYYCunderwrite {
    private final String TABLE = "incomepremium";
    private final String SCHEMA = "cunderwrite";

    public SelectIncomepremiumYYYYCunderwrite() {
    }

    public XTempList selectBetweenMonth(String yyyy, String startMonth, String endMonth) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("month", startMonth);

        ByKey k2 = new ByKey();
        k2.addKey("month", endMonth);

        Where w = new Where(k1, k2);

        // Only the table name carries the yyyy value; the month keys are plain column values.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
