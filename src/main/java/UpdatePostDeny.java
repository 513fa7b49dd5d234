/*
 * Marks unpaid submit records as denied for refused applications. It walks the refuse file from
 * the position rf.great("249") gives. Each record with status C, D, E, F or # is checked against
 * ordmast and then indmast: if found, its policyStatus1 must be X, # or *, while a record found in
 * neither is still processed. The application's temporary policy number is then taken from the
 * cbranch nbapplication file, or failing that the hbranch one. Every dsubmit record with that
 * number and payStatus "N" gets denyPolicy "X". Skipped records are printed with their cancel
 * date, reference and reason.
 */
import manit.Masic;
import manit.Mrecord;

public class UpdatePostDeny {

    public static void main(String args[]) throws Exception {
        Mrecord rf = Masic.opens("refuse@cunderwrite");
        Mrecord pMast = Masic.opens("ordmast@mstpolicy");
        Mrecord iMast = Masic.opens("indmast@mstpolicy");
        Mrecord pNew = Masic.opens("nbapplication@cbranch");
        Mrecord iNew = Masic.opens("nbapplication@hbranch");
        Mrecord sp = Masic.opens("dsubmit@cbranch");

        // Selects key 3 of both application files and key 1 of dsubmit, the keys the equal lookups
        // below use for the reference number and the temporary policy number.
        pNew.start(3);
        iNew.start(3);
        sp.start(1);

        String statusOK = "CDEF#";

        for (boolean ok = rf.great("249"); ok; ok = rf.next()) {
            String refuseKey = rf.get("referenceNo");
            String refuseStatus = rf.get("status");
            String cancelDate = rf.get("cancelDate");
            // indexOf accepts any status that is one of the characters in statusOK.
            if (statusOK.indexOf(refuseStatus) < 0) {
                System.out.println(cancelDate + ":" + refuseKey + ":Irrelevance status " + refuseStatus);
                continue;
            }
            if (pMast.equal(refuseKey)) {
                if (!(pMast.get("policyStatus1").compareTo("X") == 0 || pMast.get("policyStatus1").compareTo("#") == 0
                        || pMast.get("policyStatus1").compareTo("*") == 0)) {
                    System.out.println(
                            cancelDate + ":" + refuseKey + ":Status " + pMast.get("policyStatus1") + ":" + refuseStatus);
                    continue;
                }
            } else if (iMast.equal(refuseKey)) {
                if (!(iMast.get("policyStatus1").compareTo("X") == 0 || iMast.get("policyStatus1").compareTo("#") == 0
                        || iMast.get("policyStatus1").compareTo("*") == 0)) {
                    System.out.println(
                            cancelDate + ":" + refuseKey + ":Status " + iMast.get("policyStatus1") + ":" + refuseStatus);
                    continue;
                }
            }
            String tempKey = null;
            if (pNew.equal(refuseKey)) {
                tempKey = pNew.get("tempPolicyNo");
            } else if (iNew.equal(refuseKey)) {
                tempKey = iNew.get("tempPolicyNo");
            } else {
                System.out.println(cancelDate + ":" + refuseKey + ":NbApplicationNotFound");
                continue;
            }
            // The lookup result is not tested; the tempPolicyNo comparison in the loop condition
            // decides whether any submit record matches.
            sp.equal(tempKey);
            // The loop reuses ok, so when sp.next() returns false the outer refuse loop ends too.
            for (; ok && sp.get("tempPolicyNo").compareTo(tempKey) == 0; ok = sp.next()) {
                if (sp.get("payStatus").compareTo("N") == 0) {
                    System.out.println(refuseKey + ":" + sp.get("submitNo"));
                    sp.set("denyPolicy", "X");
                    sp.update();
                }
            }
        }
    }
}
