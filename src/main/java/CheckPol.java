/*
 * Deletes the ordinary master record and every rider record for each application where
 * PlanType.isUL holds. It scans the file named by the first argument on index 4 from the second
 * argument's key, printing each deleted policy.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class CheckPol {

  public static void main(String[] args) {
    Mrecord appln = Masic.opens("appln" + args[0] + "@cunderwrite");
    appln.start(4);
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord rider = Masic.opens("rider@mstpolicy");
    for (boolean ret = appln.equalGreat(args[1]); ret; ret = appln.next()) {
      if (!PlanType.isUL(appln.get("planCode")))
        continue;
      if (ordmast.equal(appln.get("policyNo"))) {
        ordmast.delete();
        for (boolean ret2 = rider.great(ordmast.get("policyNo")); ret2 && (rider.get("policyNo").compareTo(ordmast.get
                ("policyNo")) == 0); ret2 = rider.next())
          rider.delete();
        System.out.println(appln.get("policyNo"));
      }
    }
    appln.close();
  }
}
