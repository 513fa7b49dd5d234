/*
 * Deletes the scoring record keyed by branch code plus policy from scoring@cunderwrite, throwing
 * an exception with a message when no such record exists. It returns null whether or not the
 * delete succeeded.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteDeleteData extends Mrte {

  public RteDeleteData() {
  }

  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 2);
  }

  // deletes the scoring record of branch + policy
  public Object result(Object param) throws Exception {
    String[] parm = (String[]) param;
    String branchCode = parm[0], policy = parm[1];

    System.out.println(">>>>>>>>>> " + branchCode);
    System.out.println(">>>>>>>>> " + policy);
    boolean deleted  =false;
    Mrecord record = Masic.opens("scoring@cunderwrite");
    // The key is a plain concatenation, for example "007" and "AA039316" become "007AA039316".
    if (record.equal(branchCode + policy)) {
      // The delete outcome is only printed and never reaches the caller.
      deleted = record.delete();
      System.out.println(deleted);
    } else throw new Exception("\u00e0\u00a1\u00d4\u00b4\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4");

    return null;
  }

}
