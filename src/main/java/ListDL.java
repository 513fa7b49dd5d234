/*
 * Handles applications in the dmapplication file selected by args[0] whose policyNo fails M.itis
 * with '0' and whose plan code is DL. It prints the policy and its policy date. When rider has no
 * record of the M.stou-converted type for that policy, it inserts one with the life sum, status
 * "N" and the application's effective date.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListDL {
    public static void main(String[] args) {
        Mrecord dmapplication = Masic.opens("dmapplication" + args[0] + "@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        boolean res = dmapplication.first();
        while (res) {
            if (! M.itis(dmapplication.get("policyNo"), '0') 
                && dmapplication.get("planCode").compareTo("DL") == 0) {
                System.out.print(dmapplication.get("policyNo") + " " 
                    + dmapplication.get("policyDate"));
                if (! rider.equal(dmapplication.get("policyNo") + M.stou("\u00b7\u00be"))) {
                    // Filling with '0' first leaves every field not set below zero-filled.
                    rider.set('0');
                    rider.set("policyNo", dmapplication.get("policyNo"));
                    rider.set("riderType", M.stou("\u00b7\u00be"));
                    rider.set("riderSum", dmapplication.get("lifeSum"));
                    rider.set("riderStatus", "N");
                    rider.set("riderStatusDate", dmapplication.get("effectiveDate"));
                    rider.set("effectiveDate", dmapplication.get("effectiveDate"));
                    rider.insert();
                    // Policies that already have the rider get no line break, so the next policy
                    // prints on the same output line.
                    System.out.println(" no have");
                }
            }
            res = dmapplication.next();
        }
        dmapplication.close();
     }
}
