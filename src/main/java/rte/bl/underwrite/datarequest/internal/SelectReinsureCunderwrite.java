/*
 * Reads reinsure rows of the cunderwrite schema either for one policyNo, with key number 1, or
 * with a Where built from an empty ByKey. Neither method calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReinsureCunderwrite {

    private final String TABLE = "reinsure";
    private final String SCHEMA = "cunderwrite";
    public SelectReinsureCunderwrite(){
        
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("policyNo",policyNo);
        k1.setKeyNumber(1);
        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectAll() throws Exception{
        // This ByKey gets no field and no key number before it becomes the only condition passed
        // to Where.
        ByKey k1 = new ByKey();
        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }

}
