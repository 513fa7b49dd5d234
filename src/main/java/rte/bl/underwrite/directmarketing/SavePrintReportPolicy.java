/*
 * Counts how many times each policy in a vector of policy numbers has been printed, using the
 * policyprintseq file.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SavePrintReportPolicy extends Mrte {

    /**
     * Only a Vector input is accepted.
     */
    public boolean paramOK(Object o) {
        return o instanceof Vector;
    }

    public Object result(Object input) throws Exception {
        Mrecord pps = CFile.opens("policyprintseq@cunderwrite");
        //save policyprintseq
        Vector vFile = (Vector) input;

        for (int x = 0; x < vFile.size(); x++) {
            String policyNo = (String) vFile.get(x);
            System.out.println("policyNo : " + policyNo);
            // An existing entry has its three-character seq incremented and its print date set to
            // today. A new entry starts at "001" with today as both start and print date. Results
            // of update and insert are not checked.
            if (pps.equal(policyNo)) {
                pps.set("seq", M.setlen(M.inc(pps.get("seq")), 3));
                pps.set("printDate", DateInfo.sysDate());
                pps.update();
            } else {
                pps.set("policyNo", policyNo.trim());
                pps.set("seq", "001");
                pps.set("printDate", DateInfo.sysDate());
                pps.set("startDate", DateInfo.sysDate());
                pps.insert();
            }
        }
        // Returns the input vector unchanged.
        return vFile;
    }
}
