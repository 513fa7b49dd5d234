/*
 * Reads reinsoic rows of the cunderwrite schema that match an oldPolicyNo. The single-field ByKey
 * gets key number 1 before it is wrapped in a Where for SelectorOneTable, and the result is
 * returned without an addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReinsoicCunderwrite {

    private final String TABLE = "reinsoic";
    private final String SCHEMA = "cunderwrite";
    public SelectReinsoicCunderwrite(){
        
    }

    public XTempList selectByOldPolicyNo(String oldPolicyNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("oldPolicyNo",oldPolicyNo);
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
    }

}
