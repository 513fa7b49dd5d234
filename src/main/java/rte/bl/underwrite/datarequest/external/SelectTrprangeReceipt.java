/*
 * Fetches trprange rows from the receipt schema for one branch and one used value.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTrprangeReceipt {
    private final String TABLE = "trprange";
    private final String SCHEMA = "receipt";

    public SelectTrprangeReceipt() {
        
    }
    
    public XTempList selectByUsed(String branch,String used)throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("branch", branch);
        k1.addKey("used", used);
        Where wh = new Where(k1);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        
        out = sel.select();
        // addKey receives branch and used, which were filtered on, plus range, which was not.
        out.addKey(new String[]{"branch","used","range"});
        return out;
    }
}
