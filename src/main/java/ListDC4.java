/*
 * Handles dmmaster records with plan DC4 whose policy lacks a rider keyed policyNo + "DD ". For
 * each one, it looks up the matching DD rider in the application's dmrider file. If that rider is
 * found, a copy is inserted into rider with the master's effective date, and the insert result is
 * printed.
 */
import manit.Masic;
import manit.Mrecord;

class ListDC4 {
    public static void main(String[] args) {
        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        boolean res = dmmaster.first();
        while (res) {
            if (dmmaster.get("planCode").trim().compareTo("DC4") == 0
                && ! rider.equal(dmmaster.get("policyNo") + "DD ")) {
                System.out.println("not = " + dmmaster.get("policyNo") + " " + dmmaster.get("effectiveDate"));
                // The dmrider file is named from the first four characters of referenceNo and
                // keyed by the rest, so referenceNo needs at least four characters. The file is
                // opened and closed once per qualifying master.
                Mrecord dmrider = Masic.opens("dmrider" 
                    + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                if (dmrider.equal(dmmaster.get("referenceNo").substring(4) + "DD ")) {
                    rider.set("policyNo", dmmaster.get("policyNo"));
                    rider.set("riderType", "DD");
                    rider.set("riderSum", dmrider.get("riderSum"));
                    rider.set("riderPremium", dmrider.get("riderPremium"));
                    rider.set("riderStatus", dmrider.get("riderStatus"));
                    rider.set("effectiveDate", dmmaster.get("effectiveDate"));
                    rider.set("riderStatusDate", rider.get("effectiveDate"));
                    System.out.println(rider.insert());
                    System.out.println("Yesss ");
                } else {
                    System.out.println("No oo");
                }
                dmrider.close();
            }
            res = dmmaster.next();
        }
        dmmaster.close();

    }
}
