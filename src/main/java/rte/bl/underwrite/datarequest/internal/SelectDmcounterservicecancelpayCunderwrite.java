/*
 * Reads the cunderwrite dmcounterservicecancelpay table by pay date on key number 0 and returns
 * the select result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcounterservicecancelpayCunderwrite {
    private final String TABLE="dmcounterservicecancelpay";
    private final String SCHEMA="cunderwrite";

    public SelectDmcounterservicecancelpayCunderwrite(){}

    /**
     * A new ByKey, Where and SelectorOneTable are built on every call, and the list from select is
     * returned unchanged.
     */
    public XTempList selectByPayDate(String payDate)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

}
