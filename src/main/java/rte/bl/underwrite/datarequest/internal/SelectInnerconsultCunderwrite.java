/*
 * Offers two single-column lookups on the innerconsult table in cunderwrite, one by policy number
 * and one by consult date. Each call builds its own ByKey, Where and SelectorOneTable, so the
 * class keeps no state between calls beyond its two constant names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -----------------------------------
// innerconsult : RT
// -----------------------------------------------------
public class SelectInnerconsultCunderwrite {
    private final String TABLE = "innerconsult";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo);
        // Key number 1 is set only for the policy lookup; the consult-date lookup leaves the ByKey
        // default.
        key.setKeyNumber(1);
        Where w = new Where(key);

        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        out.addKey(new String[]{"policyNo"});
        return out;
    }

    public XTempList  selectByConsultDate(String consultDate) throws Exception {
        
        ByKey k = new ByKey();
        k.addKey("consultDate", consultDate);
        Where w = new Where(k);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        // Unlike selectByPolicyNo, no addKey call is made on this result.
        XTempList out = sel.select();
        
        return out;
    }
    
}
