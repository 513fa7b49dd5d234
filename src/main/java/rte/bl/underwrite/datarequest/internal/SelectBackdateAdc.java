/*
 * Reads every row of the backdate table in adc through an empty ByKey and returns the select()
 * output unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBackdateAdc {
    private final String TABLE = "backdate";
    private final String SCHEMA = "adc";

    public XTempList selectAll() throws Exception {
        ByKey k = new ByKey();
        Where w = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        return sel.select();
    }
}
