/*
 * Fetches refundRemark rows of the adc schema for one refund ID together with a fromFile value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundremarkAdc {
   private final String TABLE = "refundRemark";
   private final String SCHEMA = "adc";
    public SelectRefundremarkAdc() {
    }
    /**
     * refundID is added before fromFile in one ByKey, and no key number is set.
     */
    public XTempList selectByFromFile(String refundID,String fromFile) throws Exception{
        ByKey  wk = new ByKey();
        wk.addKey("refundID",refundID);
        wk.addKey("fromFile",fromFile);
        return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
    }
}
