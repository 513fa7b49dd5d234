package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads paprintq rows in the cunderwrite schema by planCode, with three variants that differ only
 * in the Where they build. One passes a single key, one passes two keys and one passes a ByKey
 * with no fields added.
 */
public class SelectPaprintqCunderwrite {
    private final String TABLE = "paprintq";
    private final String SCHEMA = "cunderwrite";
                
    public SelectPaprintqCunderwrite(){}
    
    public XTempList selectByPlanCode(String planCode) throws Exception{
           ByKey k1 = new ByKey();
           k1.addKey("planCode", planCode);
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }
    
    /**
     * k1 and k2 are built the same way, each holding the same planCode, and both go into a two-key
     * Where. What that form matches is decided inside Where and SelectorOneTable.
     */
    public XTempList selectStartsWithPlanCode(String planCode) throws Exception{
           ByKey k1 = new ByKey();
           k1.addKey("planCode", planCode);
           ByKey k2 = new ByKey();
           k2.addKey("planCode", planCode);
           Where wh = new Where(k1,k2);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }
    
    /**
     * No field is added to the key and the method takes no argument, so nothing from the caller
     * narrows the query.
     */
    public XTempList selectAllByPlanCode() throws Exception{
           ByKey k1 = new ByKey();           
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }
}
