/*
 * Reads pay_summaryvoucher rows in the cimb schema for one submitNo. The single-field ByKey
 * carries no key number, and the XTempList from SelectorOneTable.select is returned as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPay_summaryvoucherCimb {

    private final String TABLE = "pay_summaryvoucher";
    private final String SCHEMA = "cimb";

    public XTempList selectBySubmitNo(String submitNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("submitNo", submitNo);
        Where w1 = new Where(k1);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w1);
        return sel.select();
    }
}
