/*
 * Reads ulillustration in the universal schema either by illustID or by policyNo. Each method
 * builds a one-field ByKey in a Where and runs it through SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlillustrationUniversal {
    private final String TABLE = "ulillustration";
    private final String SCHEMA = "universal";
    
    public SelectUlillustrationUniversal() {
    }
    
    public XTempList selectByIllustID(String illustid)throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("illustID",illustid);
        
        Where wh = new Where(k1);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        out = sel.select();
        // Only the illustID lookup calls addKey on its result, and it passes illustID alone.
        out.addKey(new String[]{"illustID"});
        
        return out;
    }

    public XTempList selectByPolicyNo(String policyno) throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo",policyno);
        // The policyNo lookup sets key number 1 and returns the list without calling addKey.
        key.setKeyNumber(1);
        
        Where where = new Where(key);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList out = sel.select();
        return out;
    }
}
