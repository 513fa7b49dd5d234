/*
 * Prints each policy in the daily file selected by args[0] whose planCode is "WK", that exists in
 * ordmast and that has a rider keyed by its policy number plus "D03".
 */
import manit.Masic;
import manit.Mrecord;

class ListD03 {
    public static void main(String[] args) {
        // Without an argument, args[0] throws before any file is opened.
        Mrecord daily = Masic.opens("daily" + args[0] + "@cunderwrite");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        boolean res = daily.first();
        while (res) {
            if (daily.get("planCode").compareTo("WK") == 0
                && ordmast.equal(daily.get("policyNo"))
                && rider.equal(daily.get("policyNo") + "D03")) {
                System.out.println("Pol - " + daily.get("policyNo"));
            }
            res = daily.next();
        }
    }
}
