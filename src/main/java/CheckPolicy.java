/*
 * Finds region 012 ordinary records in a fixed daily file whose receipt number is recorded in
 * receipt usage under a different policy. Each such record that has an application record is given
 * a new receipt number from GetNextReceipt.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetNextReceipt;

public class CheckPolicy {

  public static void main(String[] args) throws Exception {
    Mrecord dly = Masic.opens("daily255204@cunderwrite");
    Mrecord receiptusage = Masic.opens("receiptusage@cunderwrite");
    receiptusage.start(2);
    boolean ret = dly.great("012O24");
    int count = 0;
    GetNextReceipt getNextReceipt = new GetNextReceipt();
    // The scan starts after key "012O24" and stops at the first record outside region 012 or type
    // O.
    for (; ret && (dly.get("regionCode").compareTo("012") == 0) && (dly.get("policyType").compareTo("O") == 0); ret =
        dly.next()) {
      if (receiptusage.equal(dly.get("rpNo"))) {
        if (dly.get("policyNo").compareTo(receiptusage.get("policyNo")) != 0) {
          Mrecord appln = Masic.opens("appln" + dly.get("yymm") + "@cunderwrite");
          if (appln.equal(dly.get("applicationNo"))) {
            count++;
            String newReceipt = getNextReceipt.getNextReceipt("012", "O");
            System.out.println(dly.get("policyNo") + ":" + receiptusage.get("policyNo") + ":" + newReceipt);
            appln.set("rpNo", newReceipt);
            appln.update();
            dly.set("rpNo", newReceipt);
            dly.update();
            // After appln and the daily record get the new rpNo, InsertReceiptUsage runs with the
            // record's yymm and applicationNo.
            InsertReceiptUsage.main(new String[] {dly.get("yymm"), dly.get("applicationNo")});
          }
        }
      }
      else
        System.out.println("rpno not found");
    }
    System.out.println("COUNT = " + count);
  }
}
