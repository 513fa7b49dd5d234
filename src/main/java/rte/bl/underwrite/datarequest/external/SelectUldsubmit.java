/*
 * Reads uldsubmit in the universal schema either by submitNo or by tempPolicyNo. Both methods
 * build a one-field ByKey, wrap it in a Where and return the SelectorOneTable list directly.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUldsubmit {
   private final String TABLE_NAME = "uldsubmit";
   private final String SCHEMA_NAME = "universal";
   
    public SelectUldsubmit() {
    }
    
    public XTempList selectBySubmitNo(String submitNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("submitNo",submitNo);
        
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,
                                                    w);
        XTempList out = sel.select();
        return out;
    }
    
    public XTempList selectByTempPolicyNo(String tempPolicyNo)throws Exception{
       ByKey key = new ByKey();
       key.addKey("tempPolicyNo",tempPolicyNo);
       // Only the tempPolicyNo lookup sets key number 1; the submitNo lookup leaves the key number
       // unset.
       key.setKeyNumber(1);
       
       Where w = new Where(key);
       SelectorOneTable sel = new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,w);
       XTempList out = sel.select();
       return out;
    }
}
