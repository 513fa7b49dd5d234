/*
 * Queries the tlp_migration table of the tlp schema through two pairs of overloads. The
 * tlpPolicyNo overloads filter on policy and certificate number, optionally narrowed by customer
 * code, and set key number 1. The migratePlanCode overloads filter on plan code, optionally with
 * tliPolicyNo, and set key number 2. Each builds its ByKey, wraps it in a Where inline and returns
 * the SelectorOneTable result directly.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlp_migrationTlp {

    private final String TABLE = "tlp_migration";
    private final String SCHEMA = "tlp";

    public SelectTlp_migrationTlp() {
    }

    public XTempList selectByTlpPolicyNo(String tlpPolicyNo,
                                         String tlpCertNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("tlpPolicyNo", tlpPolicyNo);
        key.addKey("tlpCertNo", tlpCertNo);
        // Both tlpPolicyNo overloads share key number 1, so the three-argument version keeps that
        // number and only appends customerCode as a third field.
        key.setKeyNumber(1);


        SelectorOneTable sel =
            new SelectorOneTable(TABLE, SCHEMA, new Where(key));
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByTlpPolicyNo(String tlpPolicyNo, String tlpCertNo,
                                         String customerCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("tlpPolicyNo", tlpPolicyNo);
        key.addKey("tlpCertNo", tlpCertNo);
        key.addKey("customerCode", customerCode);
        key.setKeyNumber(1);


        SelectorOneTable sel =
            new SelectorOneTable(TABLE, SCHEMA, new Where(key));
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByMigratePlanCode(String
                                             migratePlanCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("migratePlanCode", migratePlanCode);
        // Key number 2 is shared with the two-argument plan-code overload, so changing it here
        // without changing that overload would make the pair diverge.
        key.setKeyNumber(2);

        SelectorOneTable sel =
            new SelectorOneTable(TABLE, SCHEMA, new Where(key));
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByMigratePlanCode(String migratePlanCode,
                                             String tliPolicyNo) throws
        Exception{
        ByKey key = new ByKey();
        key.addKey("migratePlanCode",migratePlanCode);
        key.addKey("tliPolicyNo",tliPolicyNo);
        key.setKeyNumber(2);

        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
        XTempList out = sel.select();
        return out;
    }
}
