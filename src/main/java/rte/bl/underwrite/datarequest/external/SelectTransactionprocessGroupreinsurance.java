/*
 * Reads the transactionprocess table of the groupreinsurance schema through a Where built from a
 * field-less ByKey, then calls addKey with yyyymm on the result. The main method runs that query
 * once and prints every record.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTransactionprocessGroupreinsurance {
    
    public SelectTransactionprocessGroupreinsurance() {
    }
    
    public XTempList selectAll()throws Exception{
        XTempList out  = null;
        Where w = new Where(new ByKey());
        SelectorOneTable sel = new SelectorOneTable("transactionprocess","groupreinsurance",w);
        out = sel.select();
        out.addKey(new String[]{"yyyymm"});
        
        return out;
        
    }
    
    public static void main(String[] args) {
        try{
            XTempList out = new SelectTransactionprocessGroupreinsurance().selectAll();
            out.printAllRecord();
        }catch(Exception e){
            e.printStackTrace();
        }
            
    }
}
