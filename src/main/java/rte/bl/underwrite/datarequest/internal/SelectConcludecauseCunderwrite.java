/*
 * Reads concludecause rows of the cunderwrite schema either for a whole policyNo or for a single
 * policyNo and causeNo pair. Both methods build their conditions in a fresh ByKey and run them
 * through Where and SelectorOneTable. Both also call addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConcludecauseCunderwrite {
    //concludecause

    private final String TABLE = "concludecause";
    private final String SCHEMA = "cunderwrite";

    public SelectConcludecauseCunderwrite() {
    }
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        // Only policyNo is registered here, while selectByCauseNo registers both policyNo and
        // causeNo.
        out.addKey(new String[]{"policyNo"});
        return out;
    }
    public XTempList selectByCauseNo(String policyNo,String causeNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("causeNo", causeNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        out.addKey(new String[]{"policyNo", "causeNo"});
        return out;
    }
}
