/*
 * Reads cclaim tables whose name is "paid" followed by type and then yy; for example, type "A" and
 * yy "9" read table "paidA9". No method sets a key number or calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaidTYYCclaim {
    private final String TABLE = "paid";
    private final String SCHEMA = "cclaim";

    public SelectPaidTYYCclaim() {
    }
    
    public XTempList selectByPeriod(String type,String yy,String period) throws Exception {
        ByKey k = new ByKey();
        k.addKey("period", period);
        return new SelectorOneTable(TABLE+type+yy, SCHEMA,
                new Where(k)).select();
    }
    
    /**
     * This overload also matches branch and policyNo in the same key as period. Argument order
     * decides the table name, so swapping type and yy reads a different table.
     */
    public XTempList selectByPeriod(String type,String yy,String period,String branch,String policyNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("period", period);
        k.addKey("branch", branch);
        k.addKey("policyNo", policyNo);
        return new SelectorOneTable(TABLE+type+yy, SCHEMA,
                new Where(k)).select();
    }
    
    public XTempList selectByPolicyNo(String type,String yy,String policyNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("policyNo", policyNo);
        return new SelectorOneTable(TABLE+type+yy, SCHEMA,
                new Where(k)).select();
    }
}
