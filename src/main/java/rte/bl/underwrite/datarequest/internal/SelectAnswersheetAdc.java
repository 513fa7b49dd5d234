/*
 * Reads rows of the adc schema's answersheet table matched on both empID and setNo, from a table
 * with no period suffix. The list from select is returned without an addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAnswersheetAdc {
    private final String TABLE = "answersheet";
    
    private final String SCHEMA = "adc";
    
    public XTempList selectBySetNo( String empID , String setNo ) throws Exception {
        ByKey k = new ByKey();
            k.addKey("empID",empID);
            k.addKey("setNo",setNo);
        return new SelectorOneTable(TABLE, SCHEMA , new Where(k)).select();
    }    
}
