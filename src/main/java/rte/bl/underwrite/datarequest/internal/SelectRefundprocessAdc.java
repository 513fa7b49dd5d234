/*
 * Fetches the refundprocess rows of the adc schema that belong to one refund ID.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundprocessAdc {
   private final String TABLE = "refundprocess";
   private final String SCHEMA = "adc";
    public SelectRefundprocessAdc() {
    }
    /**
     * The key holds only refundID, and exceptions from the select are passed up to the caller
     * unchanged.
     */
    public XTempList selectByRefundID(String refundID) throws Exception{
        return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("refundID",refundID))).select();
    }
}
