/*
 * Reads the cunderwrite dmcounterserviceerr table on key number 0, either by pay date with pay
 * code or by pay date alone.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcounterserviceerrCunderwrite {
    private final String TABLE="dmcounterserviceerr";
    private final String SCHEMA="cunderwrite";

    public SelectDmcounterserviceerrCunderwrite(){}

    /**
     * Matches payDate followed by payCode on key number 0.
     */
    public XTempList selectByKey0(String payDate,String payCode)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.addKey("payCode", payCode);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Uses the same key number 0 as selectByKey0 but with payDate only, leaving payCode out of the
     * key.
     */
    public XTempList selectByPayDate(String payDate)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
    

}
