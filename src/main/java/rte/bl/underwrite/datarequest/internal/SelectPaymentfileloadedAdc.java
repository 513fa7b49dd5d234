/*
 * Reads paymentfileloaded rows in the adc schema, either by originationReferenceNo with key number
 * 1 or by loadID and status with key number 4. Each call builds its ByKey and Where afresh, so an
 * instance keeps no state beyond the table and schema names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentfileloadedAdc {

    private final String TABLE = "paymentfileloaded";
    private final String SCHEMA = "adc";

    public XTempList selectByOriginationReferenceNo(String originationReferenceNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("originationReferenceNo", originationReferenceNo);
        k.setKeyNumber(1);

        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }

    public XTempList selectByStatus(String loadID, String status) throws Exception {
        ByKey k = new ByKey();
        k.addKey("loadID", loadID);
        k.addKey("status", status);
        k.setKeyNumber(4);
        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }
}
