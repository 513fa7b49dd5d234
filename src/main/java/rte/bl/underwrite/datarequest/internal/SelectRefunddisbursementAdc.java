/*
 * Reads refundDisbursement rows of the adc schema, either by refund ID alone or by refund ID
 * together with a sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefunddisbursementAdc {
    private final String TABLE = "refundDisbursement";
    private final String SCHEMA = "adc";
    public SelectRefunddisbursementAdc() {
    }
    public XTempList selectByRefundID(String refundID) throws Exception{
        ByKey wk = new ByKey();
        wk.addKey("refundID",refundID);

        // The same key is given as both bounds of the Where, so the span begins and ends at this
        // refund ID.
        Where w = new Where(wk,wk);
        return new SelectorOneTable(TABLE,SCHEMA,w).select();
    }
    /**
     * Adds refundID before sequence and uses the one-key Where form, unlike selectByRefundID
     * above.
     */
    public XTempList selectByRefundID_Sequence(String refundID,String sequence) throws Exception{
        ByKey key = new ByKey();
        key.addKey("refundID",refundID);
        key.addKey("sequence",sequence);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
    }
}
