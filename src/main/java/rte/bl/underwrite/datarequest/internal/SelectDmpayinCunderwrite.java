/*
 * Queries table dmpayin in schema cunderwrite by policyNo or with start and end transDate values.
 * Neither method calls addKey on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmpayinCunderwrite {

    private final String TABLE = "dmpayin";

    private final String SCHEMA = "cunderwrite";


    /**
     * Key number 0 is set explicitly for the policyNo search.
     */
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * sTransDate and eTransDate go into separate ByKey objects, both under key number 1, and Where
     * receives them in start-then-end order.
     */
    public XTempList selectByTransDate(String sTransDate, String eTransDate) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("transDate", sTransDate);
        k1.setKeyNumber(1);
        ByKey k2 = new ByKey();
        k2.addKey("transDate", eTransDate);
        k2.setKeyNumber(1);
        Where w = new Where(k1, k2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

}
