/*
 * Reads addpremium rows of the cunderwrite schema by policy number from a single table with no
 * period suffix. It then calls addKey on the returned list with policyNo and riderType.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAddpremiumCunderwrite {
    private final String TABLE = "addpremium";
    private final String SCHEMA = "cunderwrite";
        
    public  XTempList selectByPolicyNo( String policyNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("policyNo",policyNo);
        
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, new Where(k));
        XTempList out = s.select();
        // Runs after select, so it is applied to the list already returned by the selector.
        out.addKey(new String[]{"policyNo","riderType"});
        return out;
    }    
}
