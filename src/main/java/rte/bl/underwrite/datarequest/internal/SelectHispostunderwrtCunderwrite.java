/*
 * Fetches rows of the cunderwrite table hispostunderwrt by policyNo or by employeeID. Each call
 * builds a fresh ByKey, Where and SelectorOneTable and returns the selector's XTempList unchanged.
 * Only the policy lookup sets a key number, 2, on its ByKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHispostunderwrtCunderwrite {

    private final String TABLE = "hispostunderwrt";

    private final String SCHEMA = "cunderwrite";

    public SelectHispostunderwrtCunderwrite() {
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        // Uses the single-column ByKey constructor, while the employee lookup adds its column
        // through addKey on an empty ByKey.
        ByKey k1 = new ByKey("policyNo", policyNo);
        k1.setKeyNumber(2);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }

    public XTempList selectByEmployeeID(String employeeID) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("employeeID", employeeID);

        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        return out;
    }

}
