/*
 * Reads the ords table of the cclaim schema for the given yymm suffix, matching policyNo,
 * accidentDate and receiveDate in one key with no key number. The table name is TABLE followed by
 * yymm exactly as given, so yymm "X" reads "ordsX" and a null yymm reads "ordsnull".
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrdsYYMMCclaim {
    private final String TABLE = "ords";
    private final String SCHEMA = "cclaim";

    public SelectOrdsYYMMCclaim() {
    }
    
    public XTempList selectByPolicyNo(String yymm,String policyNo,String accidentDate,String receiveDate)
            throws Exception {
        // set condition
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyNo); // string key
        k1.addKey("accidentDate", accidentDate); // string key
        k1.addKey("receiveDate", receiveDate); // string key
        
        // set where
        Where wh = new Where(k1);

        // Selector
        SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, wh);

        // execute
        XTempList out = sel.select();
        
        // riderType is added to the result key even though it is not one of the search fields.
        out.addKey(new String[]{"policyNo","accidentDate","receiveDate","riderType"});
        return out;
    }
}
