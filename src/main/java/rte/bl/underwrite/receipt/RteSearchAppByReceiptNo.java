/*
 * Finds the application that holds a receipt number by searching monthly appln files backward from
 * the current month. It returns a copy of the first match's bytes, or null.
 */
package rte.bl.underwrite.receipt;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.preunderwrite.ApplnFunction;

import utility.support.DateInfo;

public class RteSearchAppByReceiptNo extends Mrte {
  public boolean paramOK(Object data) {
    return data instanceof String;
  }

  public Object result(Object data) throws Exception {
    return searchAppByReceiptNo( (String) data);
  }

  private byte[] searchAppByReceiptNo(String recNo) throws Exception {
    String yymm = ApplnFunction.getThisYYMM();
    Record rec;
    // At most 48 months are tried, the current month included. For example, starting at 6703, the
    // search stops after the month 47 months earlier.
    for (int i = 1; i <= 48; i++) {
      if ( (rec = searchByReceipt(recNo, yymm)) != null) {
        return rec.getBytes();
      }
      yymm = DateInfo.previousYYMM(yymm);
    }
    return null;
  }

  public Record searchByReceipt(String recNo, String yymm) {
    Mrecord mrec = Masic.opens("appln" + yymm + "@cunderwrite");
    if (mrec == null) {
      return null;
    }
    Record result = null;
    // Key 5 is the index searched for the receipt number. The record is copied so that the result
    // does not depend on the file's position.
    mrec.start(5);
    if (mrec.equal(recNo)) {
      result = mrec.copy();
    }
    return result;
  }

}
