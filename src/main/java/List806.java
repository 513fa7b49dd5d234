/*
 * Lists each freelook record whose freelookDate falls inside a fixed inclusive range, numbering
 * them with a running count. For each one it looks up paytest by policy number. If that fails, it
 * tries the application record's tempPolicyNo instead and prints the payment details. If neither
 * lookup succeeds, zero placeholders are printed. The two lookup files switch keys with start()
 * before the scan, and each successful equal() leaves its file on the record whose fields are then
 * printed.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class List806 {
    public static void main(String args[]) {
        Mrecord freelook = Masic.opens("freelook@cunderwrite");
        Mrecord appSent = Masic.opens("nbapplication@cbranch");
        appSent.start(3);
        Mrecord paytest = Masic.opens("paytest@cbranch");
        paytest.start(1);
        int count = 0;
        for (boolean has=freelook.first();has;has=freelook.next()) {
            // The bounds are compared as strings through M.cmps, and only values strictly below or
            // above them are skipped, so both ends are inclusive.
            if (M.cmps(freelook.get("freelookDate"),"25540501") < 0 ||
                M.cmps(freelook.get("freelookDate"),"25541030") > 0)
                continue;
            // The count includes records with no payment, so the printed numbers run without gaps.
            count++;
            if (paytest.equal(freelook.get("policyNo"))) {
                System.out.println(count+" "+freelook.get("policyNo")+" "+paytest.get("realPay")+" "+paytest.get("payDate")+" "+
                    freelook.get("freelookDate")+" "+paytest.get("branch"));
                continue;
            }
            // The fallback is reached only when the direct lookup failed. It needs both the
            // application record and a paytest record for its tempPolicyNo.
            if (appSent.equal(freelook.get("policyNo")) && paytest.equal(appSent.get("tempPolicyNo"))) {
                System.out.println(count+" "+freelook.get("policyNo")+" "+paytest.get("realPay")+" "+paytest.get("payDate")+" "+
                    freelook.get("freelookDate")+" "+paytest.get("branch"));
                continue;
            }
            // The placeholder columns keep unmatched lines at the same field count as matched
            // ones.
            System.out.println(count+" "+freelook.get("policyNo")+" "+"00000000"+" "+"00000000"+" "
                +freelook.get("freelookDate")+" "+"000");
        }
        freelook.close();
        appSent.close();
        paytest.close();
    }
}
