/*
 * Fetches rows from the cclaim table formed as "orwk" followed by yymm, matching policyNo and
 * accidentDate in a single key that has no key number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrwkYYMMCclaim {
    private final String TABLE = "orwk";
    private final String SCHEMA = "cclaim";

    public SelectOrwkYYMMCclaim() {
    }
    
    public XTempList selectByPolicyNo(String yymm,String policyNo,String accidentDate)
            throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.addKey("accidentDate", accidentDate); // string key

        // set where
        Where wh = new Where(k1);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);

        // execute
        XTempList out = sel.select();
        // receiveDate joins the two searched fields in the key set on the result before it is
        // returned.
        out.addKey(new String[]{"policyNo","accidentDate","receiveDate"});
        return out;
    }
}
