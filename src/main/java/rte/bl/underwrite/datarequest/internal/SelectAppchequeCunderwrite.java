/*
 * Reads rows of the cunderwrite schema's appcheque table, which has no period suffix, by
 * tempPolicyNo alone or by tempPolicyNo and status. Both methods call setKeyNumber(1) on the key.
 * So both build their Where with the same key number even though they match on different columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppchequeCunderwrite {
    private final String TABLE = "appcheque";
    private final String SCHEMA = "cunderwrite";
  
    
    public XTempList selectByStatus( String tempPolicyNo , String status ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("tempPolicyNo", tempPolicyNo);
            key.addKey("status", status);
            key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE , SCHEMA , wh );
        XTempList out = sel.select();
            out.addKey( new String[]{"tempPolicyNo","status"} );
        return out;
    }
    
    
    
    public XTempList selectByTempPolicyNo( String tempPolicyNo ) throws Exception {
        ByKey key = new ByKey();
            key.addKey("tempPolicyNo", tempPolicyNo);
            key.setKeyNumber(1);
        // Returned as select gives it, without the addKey call made in selectByStatus.
        return new SelectorOneTable(TABLE , SCHEMA , new Where(key)).select();
        
    }
}
