/*
 * Follows a receipt's replacement chain in creceipt ('O') or cancelreceipt ('P'), searching on key
 * 2. It returns the bytes of each record visited, newest first.
 */
package rte.bl.underwrite.receipt;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchReceiptHistory extends Mrte {
  public boolean paramOK(Object data) {
    return CheckParam.checkObjectArray(data, 2);
  }

  public Object result(Object data) throws Exception {
    Object[] tmp = (Object[]) data;
    return searchReceiptHistory( (String) tmp[0], (String) tmp[1]);
  }

  private Vector searchReceiptHistory(String recType, String data) throws
      Exception {
    Vector result = new Vector();
    Mrecord creceipt = null;
    if (recType.charAt(0) == 'O') {
      creceipt = CFile.opens("creceipt@unwunderwrt");
    }
    if (recType.charAt(0) == 'P') {
      creceipt = CFile.opens("cancelreceipt@unwunderwrt");
    }
    creceipt.start(2);
    // Each pass looks up the previous record's oldReceipt. For example, a chain R3 to R2 to R1
    // returns three entries and stops when R1's oldReceipt is not found.
    while (creceipt.equal(data)) {
      result.addElement(creceipt.copy().getBytes());
      data = creceipt.get("oldReceipt");
    }
    creceipt.close();
    return result;
  }
}
