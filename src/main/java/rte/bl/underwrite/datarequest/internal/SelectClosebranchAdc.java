/*
 * Reads closebranch rows from the adc schema rather than cunderwrite, filtered on bankCode
 * together with currentBrnTrans. Key number 1 is set on the ByKey before it goes into Where, and
 * the result of select() is returned as it is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClosebranchAdc {

    private final String TABLE = "closebranch";
    private final String SCHEMA = "adc";

    public XTempList selectByCurrentBrnTrans(String bankCode
                                            ,String currentBrnTrans) throws Exception {
        ByKey key = new ByKey();
        key.addKey("bankCode", bankCode);
        key.addKey("currentBrnTrans", currentBrnTrans);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }
}
