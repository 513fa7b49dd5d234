/*
 * Reads rows of the adc schema's applinker table matched on tempPolicyNoHP, from a table with no
 * period suffix. The list from select is returned without an addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApplinkerAdc {
    private final String TABLE = "applinker";
    private final String SCHEMA = "adc";
  
    
    public XTempList selectByTempPolicyNoHP( String tempPolicyNoHP ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("tempPolicyNoHP",tempPolicyNoHP);
        return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();
    }
    
}
