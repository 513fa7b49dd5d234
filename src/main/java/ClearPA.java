/*
 * Walks ordmast from the first key after "9" to the end, blanking planPA for non-DMPA plans.
 * update is called on every visited record, whether or not it was changed.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class ClearPA {
  public static void main(String args[]) {
    Mrecord application = Masic.opens("ordmast@mstpolicy");
    for(boolean nullKey=application.great("9"); nullKey; nullKey=application.next()) {
      if (!PlanType.isDMPAPlan(application.get("planCode")))
        application.set("planPA"," ");
      application.update();
    }
    application.close();
  }
}
