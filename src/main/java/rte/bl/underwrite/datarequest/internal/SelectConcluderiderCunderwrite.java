/*
 * Fetches concluderider rows from the cunderwrite schema that match a policyNo, then registers
 * policyNo as the key of the list from select() before returning it. Any exception from the select
 * passes on through the throws clause.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConcluderiderCunderwrite {
    //concluderider

    private final String TABLE = "concluderider";
    private final String SCHEMA = "cunderwrite";
    
    public SelectConcluderiderCunderwrite() {
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        out.addKey(new String[]{"policyNo"});
        return out;
    }
}
