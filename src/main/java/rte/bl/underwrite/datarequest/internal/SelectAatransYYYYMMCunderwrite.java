/*
 * Reads rows of the aatrans table in the cunderwrite schema, picking the table by appending the
 * caller's yyyymm text to the prefix. Both methods build a ByKey from column values, wrap it in a
 * Where, and run a SelectorOneTable. Both then call addKey on the result with the same three
 * column names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAatransYYYYMMCunderwrite {
    /**
     * Holds only the table-name prefix, and the suffix is never checked: with yyyymm null, Java
     * concatenation gives "aatransnull".
     */
    private final String TABLE = "aatrans";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectByPolicyNo( String yyyymm , String policyNo) throws Exception {
        // Set KEY
        ByKey k = new ByKey();
            k.addKey("policyNo", policyNo);
        
        Where w = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm , SCHEMA , w);
        XTempList out = sel.select();
            out.addKey( new String[]{"policyNo","cardCode","sequence"} );
        return out;
    }
        
    public XTempList selectByPolicyNoCardCode( String yyyymm , String policyNo , String cardCode) throws Exception {
        // Set KEY
        ByKey k = new ByKey();
            k.addKey("policyNo", policyNo);
            k.addKey("cardCode", cardCode);
        
        Where w = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm , SCHEMA , w);
        XTempList out = sel.select();
            out.addKey( new String[]{"policyNo","cardCode","sequence"} );
        return out;
    }    

    
}
