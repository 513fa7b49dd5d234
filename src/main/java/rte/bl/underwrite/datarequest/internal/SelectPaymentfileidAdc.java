/*
 * Reads paymentfileid rows in the adc schema by its date field, either for one date value or for
 * two.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentfileidAdc {

    private final String TABLE = "paymentfileid";
    private final String SCHEMA = "adc";

    public XTempList selectByDate(String date) throws Exception {
        ByKey k = new ByKey();
        k.addKey("date", date);
        k.setKeyNumber(1);
        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }

    /**
     * Both keys use the date field and key number 1 and differ only in the value, sdate in k1 and
     * edate in k2. They are passed together in one Where, the same key number the single-date
     * lookup uses.
     */
    public XTempList selectBetweenDate(String sdate, String edate) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("date", sdate);
        k1.setKeyNumber(1);

        ByKey k2 = new ByKey();
        k2.addKey("date", edate);
        k2.setKeyNumber(1);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2));
        return sel.select();
    }

}
