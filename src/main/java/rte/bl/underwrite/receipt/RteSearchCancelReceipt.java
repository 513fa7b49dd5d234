/*
 * Looks a receipt number up on key 1 of creceipt (option 'O') or cancelreceipt (option 'P'). It
 * returns a copy of the record's bytes, or null when the number is absent.
 */
package rte.bl.underwrite.receipt;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchCancelReceipt extends Mrte {
  public boolean paramOK(Object data) {
    return CheckParam.checkObjectArray(data, 2);
  }

  public Object result(Object data) throws Exception {
    Object[] tmp = (Object[]) data;
    return searchCancelReceipt( (String) tmp[0], (String) tmp[1]);
  }

  private byte[] searchCancelReceipt(String recOption, String recNo) throws
      Exception {
    Mrecord rec = null;
    // Only the first character of recOption is read, and it must be 'O' or 'P', since otherwise
    // rec stays null and start fails.
    if (recOption.charAt(0) == 'O') {
      rec = CFile.opens("creceipt@unwunderwrt");
    }
    if (recOption.charAt(0) == 'P') {
      rec = CFile.opens("cancelreceipt@unwunderwrt");
    }
    rec.start(1);
    if (rec.equal(recNo)) {
      return rec.copy().getBytes();
    }
    else {
      return null;
    }
  }

}
