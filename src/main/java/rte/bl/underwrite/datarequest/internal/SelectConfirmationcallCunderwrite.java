/*
 * Reads confirmationcall rows in the cunderwrite schema either with no condition or for one
 * policyNo. In both cases it registers policyNo and seq as the key columns of the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConfirmationcallCunderwrite {
    //confirmationcall

    private final String TABLE = "confirmationcall";
    private final String SCHEMA = "cunderwrite";

    public SelectConfirmationcallCunderwrite() {
    }
    public XTempList selectAll() throws Exception {
        ByKey k1 = new ByKey();
        // k1 carries no columns, so the Where gets no condition from this method.
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        // seq is registered as a key column even though no method of this class searches on it.
        out.addKey(new String[]{"policyNo","seq"});
        return out;
    }
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("policyNo",policyNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"policyNo","seq"});
        return out;
    }
}
