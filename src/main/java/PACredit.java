/*
 * Compares the account records of one branch file, named from args[0], with the policy master and
 * the receipt file. It prints a line to stdout for each qualifying policy whose receipt record is
 * missing or disagrees.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class PACredit {

    public static void main(String[] args) {

        Mrecord acf = Masic.opens("ac" + args[0] + "@cbranch");
        Mrecord ref = Masic.opens("rekpfile@cunderwrite");

        Mrecord of = Masic.opens("ordmast@mstpolicy");

        boolean found = acf.first();
        while (found) {
            if (of.equal(acf.get("policyNo"))) {
                // Only DM PA or PA plans qualify, and account types "422", "426" and "419" are
                // left out.
                if ((PlanType
                        .isDMPAPlan(of.get("planCode")) || PlanType
                        .isPAPlan(of.get("planCode"))) && acf.get("acType").compareTo("422") != 0
                        && acf.get("acType").compareTo("426") != 0
                        && acf.get("acType").compareTo("419") != 0) {
                    if (ref.equal(acf.get("policyNo"))) {
                        // "not match rp" means the receipt field differs from the policy's rpNo,
                        // and "not in rk" below means the receipt file has no record for the
                        // policy.
                        if (ref.get("receipt").compareTo(of.get("rpNo")) != 0)
                            System.out.println("not match rp - "
                                    + acf.get("policyNo") + " "
                                    + of.get("policyStatus1") + " "
                                    + of.get("payDate"));
                    } else {
                        System.out.println("not in rk - " + acf.get("policyNo")
                                + " " + of.get("policyStatus1") + " "
                                + of.get("payDate"));
                    }
                }
            }
            found = acf.next();
        }
    }
}
