/*
 * Returns the policy number of the receiptusage record matching data, or null when nothing
 * matches. A recType starting with 'R' searches on key 2, and any other recType searches on key 1.
 */
package rte.bl.underwrite.receipt;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchPolicyNoInReceiptUsage extends Mrte {
  public boolean paramOK(Object data) {
    // Only the type is checked, but result reads elements 0 and 1, so the array needs at least two
    // entries.
    return data instanceof String[];
  }

  public Object result(Object data) throws Exception {
    String[] tmpdata = (String[]) data;
    return searchPolicyNoInReceiptUsage(tmpdata[0], tmpdata[1]);
  }

  private String searchPolicyNoInReceiptUsage(String recType, String data) throws
      Exception {
    Mrecord recUsage = Masic.opens("receiptusage@cunderwrite");
    System.out.println("data = " + recType + " " + data);
    if (recType.charAt(0) == 'R') {
      recUsage.start(2);
      if(recUsage.equal(data)){
        return recUsage.get("policyNo");
      }
    }
    else {
      recUsage.start(1);
      if(recUsage.equal(data)){
        return recUsage.get("policyNo");
      }
    }
    return null;
  }
}
