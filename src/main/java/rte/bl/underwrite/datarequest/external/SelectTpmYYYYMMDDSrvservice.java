/*
 * Reads one policy's rows for a transaction date from a srvservice table whose name is built per
 * call as policyType + "pm" + open.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTpmYYYYMMDDSrvservice {
    private final String TABLE = "pm";
    private final String SCHEMA = "srvservice";

    public SelectTpmYYYYMMDDSrvservice() {
    }


    public XTempList selectByPolicyNo(String policyType, String open,
                                      String policyNo, String yearmonthday) throws
    Exception {
        // Only policyNo and yearmonthday go into the key; policyType and open appear only in the
        // table name, so policyType "A" and open "X" read table "ApmX".
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo);
        k1.addKey("transactionDate", yearmonthday);

        Where w = new Where(k1);

        SelectorOneTable sel =
            new SelectorOneTable(policyType + TABLE + open, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
