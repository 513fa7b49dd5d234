/*
 * Prints the policyNo of daily records that have no beneficiary record. great() moves to the first
 * beneficiary key after policyType+policyNo. A policy counts as missing when nothing follows that
 * key or the record reached has a different policyNo.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListBF2 {
    public static void main(String args[]) {
        Mrecord bf = Masic.opens("beneficiary@mstperson");
     
        Mrecord daily = Masic.opens("daily255204@cunderwrite");
        daily.start(2);
        // The scan covers key-2 entries from "09" onward and stops once policyDate sorts after "10".
        for (boolean has=daily.equal("09");has&&
            M.cmps(daily.get("policyDate"),"10") <= 0;has=daily.next()) {
            if (!bf.great(daily.get("policyType")+daily.get("policyNo")) ||
                bf.get("policyNo").compareTo(daily.get("policyNo")) != 0)
                System.out.println("pol = "+daily.get("policyNo"));
        }
        daily.close();
    }
}
