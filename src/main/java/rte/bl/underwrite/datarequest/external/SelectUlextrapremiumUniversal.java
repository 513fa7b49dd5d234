/*
 * Fetches ulextrapremium rows from the universal schema for one policyNo.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlextrapremiumUniversal {
    private final String TABLE = "ulextrapremium";
    private final String SCHEMA = "universal";

    public SelectUlextrapremiumUniversal() {
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception{
        XTempList out = null;
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo);
        
        Where where = new Where(key);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
        out = sel.select();
        // addKey is called with policyNo plus extraType and startYear, two columns the query did
        // not filter on.
        out.addKey(new String[] {"policyNo","extraType","startYear"});
        return out;
    }
    
}
