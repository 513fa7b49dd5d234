/*
 * Reads payment rows in the cunderwrite schema by cession through two overloads of selectByCession
 * that differ in how many fields they match. Neither overload sets a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentCunderwrite {
    private final String TABLE = "payment";
    private final String SCHEMA = "cunderwrite";
                
    public SelectPaymentCunderwrite(){}
    
    /**
     * This overload matches cession, submitDate and sequence together. The one-argument overload
     * below puts no condition on submitDate or sequence.
     */
    public XTempList selectByCession(String cession, String submitDate, String sequence) throws Exception{
           ByKey k1 = new ByKey();
           k1.addKey("cession", cession);
           k1.addKey("submitDate", submitDate);
           k1.addKey("sequence", sequence);
           Where wh = new Where(k1);

           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           return s.select();        
    }
    
    /**
     * This overload passes only cession to the key, with no other field to narrow the rows.
     */
    public XTempList selectByCession(String cession) throws Exception{
           ByKey k1 = new ByKey();
           k1.addKey("cession", cession);

           Where wh = new Where(k1);

           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           return s.select();        
    }   

}
