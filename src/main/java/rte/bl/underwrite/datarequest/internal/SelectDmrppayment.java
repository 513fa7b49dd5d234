package rte.bl.underwrite.datarequest.internal;

import manit.Masic;
import manit.Record;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.TempFile;

/**
 * Reads dmrppayment of the cunderwrite schema: the payments of direct marketing policies.
 */
public class SelectDmrppayment {
    private static final String TABLE = "dmrppayment";
    private static final String SCHEMA = "cunderwrite";

    /** A blank record of the table. */
    public static Record getInstance() {
        // A record of the table's layout with no row read.
        return new Record(Masic.layout(TABLE + "@" + SCHEMA));
    }

    /** The payments of a policy; of one pay period too when payPeriod is not null. */
    public static TempFile getPaymentByPolicyNo(String policyNo, String payPeriod) throws Exception {
        ByKey k = new ByKey();
            // policyNo is always part of the key. payPeriod is added only when it is not null, so
            // null selects every period.
            k.addKey("policyNo", policyNo);
        if (payPeriod != null)
            k.addKey("payPeriod", payPeriod);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k));
        // The rows come back as a TempFile of the selection.
        return sel.select();
    }
}
