/*
 * Holds two independent passes over DG5 plans. The year constructor, which main runs with args[0],
 * walks dmapplication from key "T". It prints the policy number once for each listed code the
 * policy lacks in rider, provided dmrider holds the application's C00 entry. The no-argument
 * constructor walks dmmaster from key "9" and counts DG5 policies that can be traced through
 * ordmast, name and person. For each, it rewrites the C03 rider sum in both dmrider and rider
 * according to planType.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListDG5 {
    public static void main(String[] args) {
        new ListDG5(args[0]);
    }
    /**
     * year is appended to both file names; for example, "5510" opens dmapplication5510 and
     * dmrider5510.
     */
    ListDG5(String year) {
        Mrecord dmapplication = Masic.opens("dmapplication" + year + "@cunderwrite");
        Mrecord dmrider = Masic.opens("dmrider" + year + "@cunderwrite"); 
        Mrecord rider = Masic.opens("rider@mstpolicy");
        // Starting at key "T" skips every record with a smaller key.
        boolean res = dmapplication.great("T");
        while (res) {
            if (! M.itis(dmapplication.get("policyNo"), '0')
                && dmapplication.get("planCode").trim().compareTo("DG5") == 0) {
                String[] codes = { "C00", "HA", "C03", };
                for (int i = 0; i < codes.length; i++) {
                if (dmrider.equal(dmapplication.get("applicationNo") + codes[0])) {
                    if (!rider.equal(dmapplication.get("policyNo") + codes[i])) {
                    System.out.println("pol - " + dmapplication.get("policyNo")); 
                    }
                }
            }
            }
            res = dmapplication.next();
        }
        dmapplication.close();
        dmrider.close();
    }

    ListDG5() {
        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord name = Masic.opens("name@mstperson");
        Mrecord person = Masic.opens("person@mstperson");
        int count = 0;
        boolean res = dmmaster.great("9");
        while (res) {
            // The length test guards substring(0, 3) against shorter plan codes, so codes that
            // merely begin with DG5 also qualify.
            if (dmmaster.get("planCode").trim().length() >= 3
                && dmmaster.get("planCode").substring(0, 3).compareTo("DG5") == 0
                && ordmast.equal(dmmaster.get("policyNo"))
                && name.equal(ordmast.get("nameID"))
                && person.equal(name.get("personID"))) {
                count = count + 1;
                String ref = dmmaster.get("referenceNo").substring(4);  
                Mrecord dmrider = Masic.opens("dmrider" 
                    + dmmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                // C03 rider sum depends on the plan type
                boolean res1 = dmrider.great(ref);
                while (res1
                    && dmrider.get("applicationNo").compareTo(ref) == 0) {
                    if (dmrider.get("riderType").compareTo("C03") == 0) {
                        // A planType starting with '1' gets "000030000"; any other value gets
                        // "000050000". Both are nine zero-padded digits.
                        if (dmmaster.get("planType").charAt(0) == '1') {
                            dmrider.set("riderSum", "000030000");
                        } else {
                            dmrider.set("riderSum", "000050000");
                        }
                        dmrider.update();        
                    } 
                    res1 = dmrider.next();
                }
                dmrider.close();
                // The same sum rule is then applied to this policy's C03 riders, scanned while
                // rider stays on the same policy number.
                res1 = rider.great(dmmaster.get("policyNo"));
                while (res1
                    && dmmaster.get("policyNo").compareTo(rider.get("policyNo")) == 0) {
                    if (rider.get("riderType").compareTo("C03") == 0) {
                        if (dmmaster.get("planType").charAt(0) == '1') {
                            rider.set("riderSum", "000030000");
                        } else {
                            rider.set("riderSum", "000050000");
                        }
                        rider.update();        
                        System.out.println(rider.get("riderType") + " " + rider.get("riderSum"));
                    }
                    res1 = rider.next();
                } 
            }
            res = dmmaster.next();
        }
        System.out.println("Count - " + count);
        dmmaster.close();
    }
}
