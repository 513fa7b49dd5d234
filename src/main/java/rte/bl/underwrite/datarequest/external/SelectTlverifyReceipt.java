/*
 * Reads rows of the receipt table in the tlverify schema for one submitDate value, passed as a
 * string with key number 1 set. The date format is whatever string the caller supplies.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlverifyReceipt {

    private final String TABLE = "receipt";
    private final String SCHEMA = "tlverify";

    public SelectTlverifyReceipt() {
    }

    public XTempList selectBySubmitDate(String submitdate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("submitDate",submitdate);
        key.setKeyNumber(1);

        SelectorOneTable se = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
        XTempList out = se.select();
        return out;
    }
}
