/*
 * Handles dmmaster records with plan DE whose policy lacks a rider keyed policyNo + "DD ". For
 * each, it copies every rider of the linked application, read from the dmrider file chosen by the
 * first four characters of referenceNo, into rider under the policy number. Each copy gets status
 * "N", and the master's effective date serves as both effective and status date.
 */
import manit.Masic;
import manit.Mrecord;

class ListDE {
    public static void main(String[] args) {
        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        boolean res = dmmaster.first();
        while (res) {
            if (dmmaster.get("planCode").trim().compareTo("DE") == 0
                && !rider.equal(dmmaster.get("policyNo") + "DD ")) {
                System.out.println(dmmaster.get("policyNo"));
                Mrecord dmrider = Masic.opens("dmrider" 
                    + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                // copy every rider of the application into the policy rider file
                boolean res1 = dmrider.great(dmmaster.get("referenceNo").substring(4));
                // The application number is recomputed from referenceNo on every pass. The loop
                // ends at the first dmrider record that belongs to another application.
                while (res1
                    && dmrider.get("applicationNo").compareTo(dmmaster.get("referenceNo").substring(4)) == 0) {
                    System.out.println(dmmaster.get("policyNo") + " " 
                        + dmrider.get("riderType") + " " + dmrider.get("riderPremium"));    
                    // Blanking the record before each copy keeps fields of the previous rider out
                    // of the next one.
                    rider.set(' ');
                    rider.set("policyNo", dmmaster.get("policyNo"));
                    rider.set("riderType", dmrider.get("riderType"));
                    rider.set("riderPremium", dmrider.get("riderPremium"));
                    rider.set("riderSum", dmrider.get("riderSum"));
                    rider.set("riderStatus", "N");
                    rider.set("riderStatusDate", dmmaster.get("effectiveDate"));
                    rider.set("effectiveDate", dmmaster.get("effectiveDate"));
                    rider.insert(); 
                    res1 = dmrider.next();
                }
                dmrider.close();
            }


            res = dmmaster.next();
        }
        dmmaster.close();
    }
}
