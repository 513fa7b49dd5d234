/*
 * Reports the due date of each policy whose receipt was submitted on a given system date. Each
 * submit record's rpNo is looked up in the ordinary, then industrial, then whole receipt control
 * files, and the first hit whose policy exists on the matching master is used. The master and
 * receipt fields hold that matched pair for the current record. When the receipt's current status
 * starts with B, E or P, the policy number and the due date from Insure.dueDate are printed.
 * Without an argument, main uses today's date.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class CheckRiderOffer {

    static final long serialVersionUID = 25550720001L;
    /**
     * Reassigned for every submit record to the master file that matched; receipt is reassigned
     * alongside it.
     */
    Mrecord master;
    Mrecord receipt;
    Mrecord enrider;
    Mrecord rider;

    public CheckRiderOffer(String sysdate) throws Exception {
        Mrecord dsbmt = CFile.opens("dsubmit_rideroffer@receipt");
        Mrecord orctrl = CFile.opens("orctrl@receipt");
        Mrecord irctrl = CFile.opens("irctrl@receipt");
        Mrecord wrctrl = CFile.opens("wrctrl@receipt");
        Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
        Mrecord indmast = CFile.opens("indmast@mstpolicy");
        Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
        rider = CFile.opens("rider@mstpolicy");
        enrider = CFile.opens("endorsedrider@cunderwrite");
        int cnt = 0;
        boolean has = dsbmt.equal(sysdate);
        while ((has) && dsbmt.get("sysDate").equals(sysdate)) {
            cnt++;
            System.out.println(cnt + " rpNo : " + dsbmt.get("rpNo"));
            if ((orctrl.equal(dsbmt.get("rpNo")))
                && (ordmast.equal(orctrl.get("policyNo")))) {
                master = ordmast;
                receipt = orctrl;
            } else if ((irctrl.equal(dsbmt.get("rpNo")))
                    && (indmast.equal(irctrl.get("policyNo")))) {
                master = indmast;
                receipt = irctrl;
            } else if ((wrctrl.equal(dsbmt.get("rpNo")))
                    && (whlmast.equal(wrctrl.get("policyNo")))) {
                master = whlmast;
                receipt = wrctrl;
            } else {
                // Records with no match in any family are skipped. next() must run before
                // continue, or the loop would repeat the same record forever.
                has = dsbmt.next();
                continue;
            }
            // The indexOf test is true when the status' first character is B, E or P.
            if (("BEP".indexOf(receipt.get("currentStatus").charAt(0))) >= 0) {
                System.out.println("policyNo : " + master.get("policyNo")
                        + "   dueDate : "
                        + Insure.dueDate(receipt.get("mode"), receipt.get("effectiveDate"), receipt.get("payPeriod")));
            }
            has = dsbmt.next();
        }
    }

    public static void main(String aa[]) {
        try {
            if (aa.length == 0) {
                new CheckRiderOffer(DateInfo.sysDate());
            } else {
                new CheckRiderOffer(aa[0]);
            }
        } catch (Exception exx) {
            System.out.println("Error : " + exx.getMessage());
        }
    }
}
