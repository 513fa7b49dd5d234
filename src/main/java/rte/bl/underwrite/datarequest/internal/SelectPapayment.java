package rte.bl.underwrite.datarequest.internal;

import manit.Masic;
import manit.Record;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.TempFile;

/**
 * Reads papayment of the cunderwrite schema: the payments of PA policies.
 */
public class SelectPapayment {
    private static final String TABLE = "papayment";
    private static final String SCHEMA = "cunderwrite";

    /** A blank record of the table. */
    public static Record getInstance() {
        // A record of the table's layout with no row read.
        return new Record(Masic.layout(TABLE + "@" + SCHEMA));
    }

    public static TempFile getPaymentByPolicyNo(String policyNo) throws Exception {
        ByKey k = new ByKey();
            // Every payment of the policy, with no pay period filter.
            k.addKey("policyNo", policyNo);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k));
        return sel.select();
    }
}
