/*
 * Copies every innerconsult record into newinnerconsult field by field, using the source layout's
 * field names, and inserts each copy. When ordmast holds the record's policy, reinsPayPeriod is
 * replaced by what Insure.nextPayPeriod derives from the policy's payPeriod and mode.
 */
import insure.Insure;

import manit.Masic;
import manit.Mrecord;

/**
  *  add New Innerconsult
  */

class RFinnerconsult {

  public static void main(String[] args) {
    try {
      new RFinnerconsult();
    } catch (Exception e) {
      System.out.println("Error - " + e.getMessage());
    }
  }

  RFinnerconsult() throws Exception {

    try {
      Mrecord newConsult = Masic.opens("newinnerconsult@cunderwrite");
      Mrecord consult = Masic.opens("innerconsult@cunderwrite");
      Mrecord policy = Masic.opens("ordmast@mstpolicy");

      String[] fieldNames = consult.layout().fieldName();
      for (boolean more = consult.first(); more; more = consult.next()) {
        for (int i = 0; i < fieldNames.length; i++) {
          newConsult.set(fieldNames[i], consult.get(fieldNames[i]));
        }
        // Without a policy, the copy is inserted with whatever reinsPayPeriod the field copy left.
        if (policy.equal(newConsult.get("policyNo")))
          newConsult.set("reinsPayPeriod", Insure.nextPayPeriod(policy.get("payPeriod"), policy.get("mode")));
        newConsult.insert();
      }
      consult.close();
      newConsult.close();
    } catch (Exception e) {
      System.out.println ("Error = " + e.getMessage());
    }
  }
}
