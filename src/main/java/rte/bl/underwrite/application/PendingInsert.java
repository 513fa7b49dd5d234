/*
 * Records that one application (identified by policy number) is now pending in a given process, in
 * the cunderwrite pendingapp file. result first asks getClearPcs which earlier process numbers the
 * new one supersedes. It then deletes this policy's pending records for each of those processes.
 * Last, it writes one new record from the seven parameters. For example, a new B04 entry first
 * removes the policy's B01 and B02 entries. A B01 entry, or any unlisted process, removes nothing.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
<pre>
  Business Logic   	: PendingInsert.java is a MRTE package
  Function           	: insert policy record to pendingapp
</pre>
*/

public class PendingInsert extends Mrte {
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 0);
  }

  public Object result(Object param) throws Exception {

    // The parameters are read by position, so the caller must pass at least seven strings in this
    // order: policy, process, from section, to section, reference key, send date and last date.
    String paramArr[] = (String[]) param;
    String policyNo = paramArr[0];
    String processNo = paramArr[1];
    String fromSection = paramArr[2];
    String toSection = paramArr[3];
    String referenceKey = paramArr[4];
    String sendDate = paramArr[5];
    String lastDate = paramArr[6];

    Mrecord pendingapp = CFile.opens("cunderwrite", "pendingapp");

    // remove the pending records of this policy for the processes superseded by the new one
    String clearProc[] = getClearPcs(processNo);
    // The null test in the loop condition covers processes with nothing to clear. equalGreat
    // positions at the first key not below policyNo+process. Deletion then goes on only while both
    // fields still match, so it stops at the first record of another policy or process.
    for (int i = 0; clearProc != null && i < clearProc.length; i++) {
      boolean fg = pendingapp.equalGreat(policyNo + clearProc[i]);
      while (fg
             && pendingapp.get("tempPolicyNo").compareTo(policyNo) == 0
             && pendingapp.get("processNo").compareTo(clearProc[i]) == 0) {
        pendingapp.delete();
        fg = pendingapp.next();
      }
    }

    // The same Mrecord buffer used for the scan is filled completely before insert. This means no
    // field left over from a deleted or visited record reaches the new row.
    pendingapp.set("tempPolicyNo", policyNo);
    pendingapp.set("processNo", processNo);
    pendingapp.set("fromSection", fromSection);
    pendingapp.set("toSection", toSection);
    pendingapp.set("referenceKey", referenceKey);
    pendingapp.set("sendDate", sendDate);
    pendingapp.set("lastDate", lastDate);
    pendingapp.insert();

    return null;
  }

  // process numbers superseded by the given process number, or null if none
  private String[] getClearPcs(String pProcessNo) {
    String resultPcs [] = null;
    if (pProcessNo.compareTo("B02") == 0) {
      resultPcs = new String[1];
      resultPcs[0] = "B01";
    }
    else if (pProcessNo.compareTo("B03") == 0) {
      resultPcs = new String[1];
      resultPcs[0] = "B02";
    }
    else if (pProcessNo.compareTo("B04") == 0) {
      resultPcs = new String[2];
      resultPcs[0] = "B01";
      resultPcs[1] = "B02";
    }
    else if (pProcessNo.compareTo("B05") == 0) {
      resultPcs = new String[6];
      resultPcs[0] = "B01";
      resultPcs[1] = "B02";
      resultPcs[2] = "B03";
      resultPcs[3] = "B04";
      resultPcs[4] = "R01";
      resultPcs[5] = "R02";
    }
    else if (pProcessNo.compareTo("R01") == 0) {
      resultPcs = new String[4];
      resultPcs[0] = "B01";
      resultPcs[1] = "B02";
      resultPcs[2] = "B04";
      resultPcs[3] = "B05";
    }
    else if (pProcessNo.compareTo("R02") == 0) {
      resultPcs = new String[3];
      resultPcs[0] = "R01";
      resultPcs[1] = "B04";
      resultPcs[2] = "B05";
    }
    return resultPcs;
  }

}
