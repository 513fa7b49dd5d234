/*
 * Reads paymentfileghbloaded rows in the adc schema, either by loanApplicationNo with key number 1
 * or by loadID and status with key number 4. SelectPaymentfileloadedAdc repeats the status lookup
 * against the paymentfileloaded table.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentfileghbloadedAdc {

    private final String TABLE = "paymentfileghbloaded";
    private final String SCHEMA = "adc";

    public XTempList selectByloanApplicationNo(String loanApplicationNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("loanApplicationNo", loanApplicationNo);
        k.setKeyNumber(1);

        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }

    public XTempList selectByStatus(String loadID, String status) throws Exception {
        ByKey k = new ByKey();
        k.addKey("loadID", loadID);
        k.addKey("status", status);
        // loadID and status go into one key under key number 4, the same number the status lookup
        // in SelectPaymentfileloadedAdc uses.
        k.setKeyNumber(4);
        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }
}
