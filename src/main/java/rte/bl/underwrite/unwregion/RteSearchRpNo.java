/*
 * Confirms receipt numbers against rekpfile. The input is a Vector of String arrays; t[0] is the
 * lookup key and t[1] the expected receipt. A String[3] of policyNo, policyDate and receipt is
 * returned only for pairs that match.
 */
package rte.bl.underwrite.unwregion;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchRpNo extends Mrte {
  public boolean paramOK(Object param) {
    System.out.println("check Param ");
    if (param instanceof Object) {
      return true;
    }
    return false;
  }

  public Object result(Object param) throws Exception {
    System.out.println("===== Rte Search RpNo =====");
    Vector w = (Vector)param;
    Vector ret = new Vector();

    for (int i=0;i<w.size();i++) {
      String[] t = (String[])w.elementAt(i);
      Mrecord rkpord = CFile.opens("rekpfile@cunderwrite");
     	// Pairs whose key is missing or whose receipt differs are silently dropped.
     	if (rkpord.equal(t[0])&&rkpord.get("receipt").equals(t[1])) {
        String[] r = new String[3];
        r[0] = rkpord.get("policyNo");
        r[1] = rkpord.get("policyDate");
        r[2] = rkpord.get("receipt");

        ret.addElement(r);
      }
    }
    return ret;
  }

}
