/*
 * Looks a policy number up in cancelnewpolicy and, on a hit, opens the application file for that
 * record's yymm. It returns the raw bytes of the linked application, or null when either lookup
 * misses.
 */
package rte.bl.underwrite.receipt;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchAppByCancelPolicy extends Mrte {
  public boolean paramOK(Object data) {
    return data instanceof String;
  }

  public Object result(Object data) throws Exception {
    return searchAppByCancelPolicy( (String) data);
  }

  private byte[] searchAppByCancelPolicy(String policyNo) throws Exception {
    Mrecord cpolicy = Masic.opens("cancelnewpolicy@cunderwrite");
    if (cpolicy.equal(policyNo)) {
      Mrecord mrec = Masic.opens("appln" + cpolicy.get("yymm") + "@cunderwrite");
      if (mrec.equal(cpolicy.get("applicationNo"))) {
        return mrec.getBytes();
      }
    }
    return null;
  }
}
