/*
 * Queries trpctrl in the receipt schema in four ways. A generic single-field lookup lets the
 * caller choose the field and key number. Lookups by rpNo and by policyNo call addKey on the
 * result with that field, and a two-key lookup covers a span of rpNo values. Only the generic
 * lookup and the policyNo lookup set a key number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTrpctrlReceipt {
    private final String TABLE = "trpctrl";
    private final String SCHEMA = "receipt";

    public SelectTrpctrlReceipt() {
    }
    
    /**
     * keyindex goes straight to setKeyNumber, so select("policyNo", policyno, 3) builds the same
     * query as selectByPolicyNo but skips the addKey step afterwards.
     */
    public XTempList select(String field,String key1,int keyindex)throws Exception{
        
        ByKey wk = new ByKey();
        wk.addKey(field, key1);
        wk.setKeyNumber(keyindex);
        
        Where wh = new Where(wk);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList tmp = sel.select();
        return tmp;
        
    }
    
    public XTempList selectByRpNo(String rpno) throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("rpNo", rpno);
        
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        out = sel.select();
        out.addKey(new String[]{"rpNo"});
        return out;
    }

    public XTempList selectByPolicyNo(String policyno)throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("policyNo", policyno);
        // Key number 3 is set here, whereas selectByRpNo sets none.
        k1.setKeyNumber(3);
        
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        out = sel.select();
        out.addKey(new String[]{"policyNo"});
        return out;
    }

    // Selects the receipts whose rpNo lies between rpno1 and rpno2
    public XTempList selectBetweenRpNo(String rpno1,String rpno2) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("rpNo", rpno1);
        
        ByKey k2 = new ByKey();
        k2.addKey("rpNo", rpno2);
        
        // k1 and k2 each hold only rpNo, and the result is returned without addKey, unlike
        // selectByRpNo.
        Where wh = new Where(k1,k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        return sel.select(); 
    }
}
