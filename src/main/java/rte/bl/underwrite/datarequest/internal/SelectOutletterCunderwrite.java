/*
 * Reads rows of the outletter table in the cunderwrite schema through three single-field lookups.
 * Each method wraps its argument in a ByKey and sets a key number: 1 for oLetterNo, 2 for
 * iLetterNo and 3 for policyNo. It then wraps the key in a Where and returns the XTempList that
 * SelectorOneTable.select yields, letting any exception reach the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOutletterCunderwrite {
    private final String TABLE = "outletter";
    private final String SCHEMA = "cunderwrite";
                
    public SelectOutletterCunderwrite(){}
    
    public XTempList selectByOLetterNo(String oLetterNo) throws Exception{
           ByKey k1 = new ByKey("oLetterNo", oLetterNo);
           k1.setKeyNumber(1);
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }
    
    public XTempList selectByPolicyNo(String policyNo) throws Exception{
           ByKey k1 = new ByKey("policyNo", policyNo);
           // The policyNo lookup uses key number 3, not 2; the iLetterNo lookup below takes 2.
           k1.setKeyNumber(3);
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }
    
    public XTempList selectByILetterNo(String iLetterNo) throws Exception{
           ByKey k1 = new ByKey("iLetterNo", iLetterNo);
           k1.setKeyNumber(2);
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }

}
