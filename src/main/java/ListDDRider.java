/*
 * Adds missing DD riders to policies of the plan code given in args[0]. It handles dmmaster
 * records whose policyNo fails M.itis with '0', whose plan matches and whose policy exists in
 * ordmast. For each, it scans that policy's riders for type DD. If none is found, it scans the
 * application's dmrider records and inserts a rider with status "N", dated from the master, for
 * every DD entry.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListDDRider {
    public static void main(String[] args) {
        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        boolean res = dmmaster.first();
        while (res) {
            boolean isRider = false;
            if (! M.itis(dmmaster.get("policyNo"), '0')
                && dmmaster.get("planCode").trim().compareTo(args[0]) == 0
                && ordmast.equal(dmmaster.get("policyNo"))) {
                // check whether the policy already carries a DD rider
                boolean res2 = rider.great(dmmaster.get("policyNo"));
                // The scan stops at the first rider with another policyNo, so it only sees riders
                // stored together after the great positioning.
                while (res2
                    && rider.get("policyNo").compareTo(dmmaster.get("policyNo")) == 0) {
                    if (rider.get("riderType").trim().compareTo("DD") == 0) {
                        isRider = true;
                    }
                    res2 = rider.next(); 
                } 
                if (!isRider) {
                System.out.println(dmmaster.get("policyNo") + " " + dmmaster.get("planCode") + " " 
                    + dmmaster.get("effectiveDate"));
                Mrecord dmrider = Masic.opens("dmrider" 
                    + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                // Example: referenceNo "5208001234" opens dmrider5208 and searches application
                // "001234".
                String ref = dmmaster.get("referenceNo").substring(4); 
                boolean res1 = dmrider.great(ref);
                while (res1
                    && dmrider.get("applicationNo").compareTo(ref) == 0) {
                    if (dmrider.get("riderType").trim().compareTo("DD") == 0) {
                        // Filling with spaces first clears fields left from the previous read or
                        // insert, so any field not set below is blank.
                        rider.set(' ');
                        rider.set("policyNo", dmmaster.get("policyNo"));
                        rider.set("riderType", "DD");
                        rider.set("riderSum", dmrider.get("riderSum"));           
                        rider.set("riderPremium", dmrider.get("riderPremium")); 
                        rider.set("riderStatus", "N");          
                        rider.set("riderStatusDate", dmmaster.get("effectiveDate"));
                        rider.set("effectiveDate", dmmaster.get("effectiveDate"));
                        rider.insert();
                        System.out.println(dmrider.get("applicationNo") 
                            + " " + dmrider.get("riderType") + " " + dmrider.get("riderSum")
                            + " " + dmrider.get("riderPremium")); 
                    }
                    res1 = dmrider.next();   
                }
                dmrider.close();
                }
            }
            res = dmmaster.next();
        }
        dmmaster.close();
    } 
}
