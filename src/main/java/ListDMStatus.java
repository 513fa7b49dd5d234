/*
 * Prints the policy numbers of dmapplication records whose status starts with 'M' and whose
 * effectiveDate equals a fixed value, for which orctrl has no record of that policy.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListDMStatus {
    public static void main(String[] args) {
        Mrecord dmapplication = Masic.opens("dmapplication5208@cunderwrite");
        Mrecord orctrl = Masic.opens("orctrl@receipt");
        orctrl.start(1);
        boolean res = dmapplication.first();
        while (res) {
            if (dmapplication.get("status").charAt(0) == 'M' 
                && M.cmps(dmapplication.get("effectiveDate"), "25520831") == 0
                && orctrl.great(dmapplication.get("policyNo"))
                && orctrl.get("policyNo").compareTo(dmapplication.get("policyNo")) != 0) {
                System.out.println(dmapplication.get("policyNo")); 
            }
            res = dmapplication.next();
        }
        dmapplication.close();
        orctrl.close();
    }
}
