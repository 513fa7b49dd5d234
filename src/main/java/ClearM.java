/*
 * Scans ten monthly appln tables, starting at yymm 5209 and stepping back one month per pass with
 * DateInfo.previousYYMM. In each table it visits applications whose policyDate lies between start
 * and end, and acts only on those whose status begins with 'M'. When the type argument starts with
 * 'O', it deletes every irctrl record for each matching policyNo. With any other type it only
 * probes indmast for the policy and writes nothing.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateFromTransaction;

import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

class ClearM {
  Mrecord agentpolicy, agentsms;

  /**
   * The whole job runs from construction. Any exception is caught here and only its message is
   * printed, so a failure ends the run after that line.
   */
  ClearM(String type) {
    try {
      System.out.println("Starting .........");
      startUpdateProcess(type);
    } catch (Exception e) {
      System.out.println("Error Exception=" + e.getMessage());
    }
  }


  void startUpdateProcess(String type) throws Exception {
    int loop = 10, nbnewcase = 0, rp = 0;
    NewTransactionClient ntc = new NewTransactionClient();
    UpdateFromTransaction upd = new UpdateFromTransaction(false);
    Mrecord application = Masic.opens("ordmast@mstpolicy");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");
    // start and end hold the same value, so each scan keeps only applications with exactly that
    // policyDate. yymm names the first monthly table to open.
    String start = "25520923", end = start, yymm = "5209";
    Mrecord appln = null;
    if (type.charAt(0) == 'O') {
      System.out.println("Loop = " + loop);
      while (loop-- > 0) {
        System.out.println("YYMM= " + yymm + " StartDate=" + start + "EndDate=" + end);
        Mrecord irctrl = null;
        appln = Masic.opens("appln" + yymm + "@cunderwrite");
        // The scan depends on key 4 ordering records by policyDate, because the while condition
        // stops at the first record past end.
        appln.start(4);
        Mrecord daily = null;
        irctrl = Masic.opens("irctrl@receipt");
        irctrl.start(1);
        boolean nullKey = appln.equalGreat(start);
        while (nullKey && M.cmps(appln.get("policyDate"), end) <= 0) {
          if (appln.get("status").charAt(0) == 'M') {
            // irctrl is positioned with great on the policy number and walked while its policyNo
            // still matches, so each receipt control record for that policy is deleted in turn.
            for (boolean nullKey2 = irctrl.great(appln.get("policyNo")); nullKey2 && irctrl.get("policyNo").compareTo(appln.get("policyNo")) == 0; nullKey2 = irctrl.next()) {
              System.out.println(appln.get("policyNo"));
              irctrl.delete();
            }
          }
          nullKey = appln.next();
        }
        appln.close();
        yymm = DateInfo.previousYYMM(yymm);
      }
      System.out.println("Total Ord NewCase count=" + nbnewcase + " rpCount --> " + rp);
      return;
    }
    while (loop-- > 0) {
      System.out.println("YYMM= " + yymm + " StartDate=" + start + "EndDate=" + end);
      appln = Masic.opens("appln" + yymm + "@cunderwrite");
      appln.start(4);
      boolean nullKey = appln.equalGreat(start);
      while (nullKey && M.cmps(appln.get("policyDate"), end) <= 0) {
        if (appln.get("status").charAt(0) == 'M') {
          if (!indmast.equal(appln.get("policyNo"))) {}
        }
        nullKey = appln.next();
      }
      appln.close();
      yymm = DateInfo.previousYYMM(yymm);
    }
    System.out.println("Total Ind NewCase count=" + nbnewcase + " rpCount --> " + rp);
  }

  public static void main(String agrg[]) {
    // agrg[0] must be present, and its first character chooses the 'O' branch.
    ClearM c = new ClearM(agrg[0]);
  }

}
