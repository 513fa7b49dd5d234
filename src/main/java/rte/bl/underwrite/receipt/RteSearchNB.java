/*
 * Maps a new-business key to the number that identifies the case. It returns null when the key is
 * absent or yymm is '0'-filled, the policy number when one is recorded, and otherwise the
 * application number.
 */
package rte.bl.underwrite.receipt;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchNB extends Mrte {

  public boolean paramOK(Object data) {
    return data instanceof String;
  }

  public Object result(Object data) throws Exception {
    return searchNB( (String) data);
  }

  private String searchNB(String data) throws Exception {
    Mrecord rec = Masic.opens("nbapplication@cbranch");
    if (rec.equal(data)) {
      if (M.itis(rec.get("yymm"), '0')) {
        return null;
      }
      else if (M.itis(rec.get("policyNo"), '0')) {
        return rec.get("applicationNo");
      }
      else {
        return rec.get("policyNo");
      }
    }
    else {
      rec.close();
      return null;
    }
  }
}
