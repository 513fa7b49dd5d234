/*
 * Selects rows of the cclaim table "orsr" plus yymm, for example "orsrX" when yymm is "X", whose
 * policyNo and accidentDate match the arguments. No key number is set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrsrYYMMCclaim {
    private final String TABLE = "orsr";
    private final String SCHEMA = "cclaim";

    public SelectOrsrYYMMCclaim() {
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
        
        // The result key lists three fields, one more than the search used, in the order policyNo,
        // accidentDate, receiveDate.
        out.addKey(new String[]{"policyNo","accidentDate","receiveDate"});
        return out;
    }
}
