/*
 * Reads confirmationcallremark rows of the cunderwrite schema for a policyNo, optionally narrowed
 * to one seq. Both methods register the same three key columns on the result, so callers get the
 * same key layout whichever lookup they use.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConfirmationcallremarkCunderwrite {
    //confirmationcallremark

    private final String TABLE = "confirmationcallremark";
    private final String SCHEMA = "cunderwrite";

    public SelectConfirmationcallremarkCunderwrite() {
    }
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("policyNo",policyNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"policyNo","seq","lineNo"});
        return out;
    }
    public XTempList selectBySeq(String policyNo,String seq) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("policyNo",policyNo);
        // seq is added after policyNo to the same ByKey, while lineNo is never a condition, only a
        // registered key column.
        k1.addKey("seq",seq);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"policyNo","seq","lineNo"});
        return out;
    }

}
