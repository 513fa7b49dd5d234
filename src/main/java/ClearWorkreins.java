/*
 * Deletes every workreins record with a GIO plan code and prints its referenceNo and plan. It also
 * deletes the workname record matched by that row's applicationNo.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class ClearWorkreins {
  public static void main(String agrg[]) {
    Mrecord workreins = Masic.opens("workreins@cunderwrite");
    Mrecord workname = Masic.opens("workname@cunderwrite");
    for(boolean nullKey=workreins.first(); nullKey; nullKey=workreins.next()) {
      if (PlanType.isGIOPlan(workreins.get("planCode"))) {
        System.out.println(workreins.get("referenceNo")+" "+workreins.get("planCode"));
        workreins.delete();
        if (workname.equal(workreins.get("applicationNo")))
          workname.delete();
      }
    }
    workreins.close();
  }
}
