/*
 * Reads the whole ksemember table from the adc schema, the only query here outside cunderwrite and
 * cimb. It passes a ByKey with no column values and returns the selector's list without added key
 * columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// Ksemember in adc db: RT
// -----------------------------------------------------
public class SelectKsememberAdc {
    private final String TABLE = "ksemember";
    private final String SCHEMA = "adc";
 
    public XTempList selectAll() throws Exception {
        ByKey k = new ByKey();
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }
 
}
