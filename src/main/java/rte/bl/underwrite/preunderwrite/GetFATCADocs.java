/*
 * Lists pending pre-FATCA inform documents for one underwriter. It walks the fatca file on key 3
 * over records with status 'P', opens the month application and job files named by each record's
 * yymm, and keeps only applications whose underwriter equals the parameter. For those, it collects
 * inform jobs that have no receive date and whose due date, day15, has been reached. An
 * application adds a row only when exactly one such job is found; each row holds application
 * number, name, send date and the first six remark characters.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class GetFATCADocs extends Mrte {
    public boolean paramOK(Object param) {
        return param instanceof String;
    }

    public Object result(Object param) throws Exception {
        String underwriter = (String) param;
        Vector vre = new Vector();
        Mrecord fatcaFile = Masic.opens("fatca@amlo");
        fatcaFile.start(3);
        // Walks key 3 from "P" onward and stops at the first record whose status does not start
        // with 'P'.
        for (boolean status = fatcaFile.equalGreat("P"); status; status = fatcaFile.next()) {
            if (!(fatcaFile.get("status").charAt(0) == 'P'))
                break;
            // Records whose yymm passes the M.itis check with '0' are skipped before any month
            // file is opened.
            if (M.itis(fatcaFile.get("yymm"), '0'))
                continue;

            Mrecord applnFile = Masic.opens("appln" + fatcaFile.get("yymm") + "@cunderwrite");
            Mrecord jobFile = Masic.opens("job" + fatcaFile.get("yymm") + "@cunderwrite");
            if (applnFile.equal(fatcaFile.get("applicationNo"))) {
                if (applnFile.get("underwriter").compareTo(underwriter) == 0) {
                    Vector docVec = new Vector();
                    // Walks the job records in key order and stops once the applicationNo differs
                    // from the fatca record's.
                    for (boolean jobStatus = jobFile.great(fatcaFile.get("applicationNo")); jobStatus; jobStatus = jobFile.next()) {
                        if (jobFile.get("applicationNo").compareTo(fatcaFile.get("applicationNo")) != 0)
                            break;
                        if (jobFile.get("processNo").compareTo(ProcessID.PRE_FATCA_INFORM) == 0) {
                            if (M.itis(jobFile.get("psReceiveDate"), '0')) {
                                // day15 is derived from the job's send date and 14, and the job
                                // qualifies once the system date compares equal to or after it.
                                String day15 = M.nextdate(jobFile.get("sendDate"), 14);
                                System.out.println(" Day 15 - " + day15 + " " + jobFile.get("applicationNo") + " " + jobFile.get("sendDate"));
                                if (M.cmps(DateInfo.sysDate(), day15) >= 0) {
                                    System.out.println(jobFile.get("applicationNo"));
                                    // The remark must be at least six characters long, or
                                    // substring throws StringIndexOutOfBoundsException.
                                    docVec.add(new String[] { jobFile.get("applicationNo"), applnFile.get("firstName") + " " + applnFile.get("lastName"),
                                            jobFile.get("sendDate"), jobFile.get("remark").substring(0, 6) });
                                }
                            }
                        }
                    }

                    // Exactly one qualifying job adds a row; with none, or with two or more (e.g.
                    // two pending inform jobs give size 2), the application adds nothing.
                    if (docVec.size() < 2) {
                        if (!docVec.isEmpty()) {
                            vre.add(docVec.get(0));
                        }
                    }
                }
            }
            // Both month files are closed for every status 'P' fatca record that reaches this
            // point, whether or not the application matched.
            applnFile.close();
            jobFile.close();
        }
        fatcaFile.close();
        System.out.println("v size - " + vre.size());
        return vre;
    }

    /**
     * Runs the lookup with the first command-line argument as the underwriter, and prints only the
     * exception message on failure.
     */
    public static void main(String args[]) {
        try {
            Mrte acc = new GetFATCADocs();
            acc.result(args[0]);
        } catch (Exception e) {
            System.out.println("e - " + e.getMessage());
        }
    }
}
