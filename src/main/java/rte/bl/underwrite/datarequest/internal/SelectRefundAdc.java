/*
 * Queries the refund table of the adc schema four ways: by bank code and status, by bank code,
 * refund type and reference number, by a first-name prefix, and by bank code and refund date. Each
 * runs through a single-table select with its own key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundAdc {
  private final String TABLE = "refund";
  private final String SCHEMA = "adc";
    public SelectRefundAdc() {
    }
   public XTempList selectByRefundStatus(String bankCode,String refundStatus) throws Exception{
       ByKey k = new ByKey();
       k.addKey("bankCode",bankCode);
       k.addKey("refundStatus",refundStatus);
       // Key number 1 pairs bankCode with refundStatus. The refundmain class uses key number 2 for
       // the same pair.
       k.setKeyNumber(1);
      return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
    }
    public XTempList selectByReferenceNo(String bankCode,String refundType,String referenceNo) throws Exception{
        ByKey wk = new ByKey();
        wk.addKey("bankCode",bankCode);
        wk.addKey("refundType",refundType);
        wk.addKey("referenceNo",referenceNo);

        // The same ByKey is passed as both bounds, so the span starts and ends at the same bank
        // code, refund type and reference number.
        Where w = new Where(wk,wk);
        return new SelectorOneTable(TABLE,SCHEMA,w).select();
    }
    public XTempList selectByFirstName(String firstName) throws Exception {
        ByKey k1 = new ByKey(); k1.addKey("firstName",firstName);k1.setKeyNumber(2);
      // upper bound of the prefix range
      ByKey k2 = new ByKey();k2.addKey("firstName",firstName + String.valueOf('\uFFFF'));k2.setKeyNumber(2);
        return new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2)).select();
     }
     public XTempList selectByRefundDate(String bankCode,String refundDate) throws Exception {
         ByKey k = new ByKey();
         // Key number 5 pairs bankCode with refundDate.
         k.addKey("bankCode",bankCode); k.addKey("refundDate",refundDate);k.setKeyNumber(5);
         return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
     }
}
