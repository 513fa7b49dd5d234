/*
 * Writes colon-separated job-process rows, each ending in CR LF, for branch 806 applications whose
 * plan maps to a bank code constant from BankAssure. With param starting '1' it walks
 * daily<frmMonth> from the branch key and writes every job record of each qualifying application
 * to approve_<frmMonth>.txt. Otherwise it walks refusals and writes their job records to
 * refuse_<frmMonth>.txt. In both modes a job<yymm>@cunderwrite file is opened per record and
 * scanned from great(applicationNo) while applicationNo still matches.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class Project590314 {

    Mrecord name, oname, fnb, fins, struc;
    FileOutputStream fout = null;

    Project590314(String param, String frmMonth) throws Exception {
        if (param.charAt(0) == '1') {
            fout = new FileOutputStream("approve_" + frmMonth + ".txt");
        } else {
            fout = new FileOutputStream("refuse_" + frmMonth + ".txt");
        }
        int count = 0;
        String branch = "806";
        if (param.charAt(0) == '1') {
            Mrecord data = (Mrecord) CFile.opens("daily" + frmMonth + "@cunderwrite");
            System.out.println("YYYYMM=" + frmMonth);
            // The scan stops at the first record whose regionCode differs from branch, and records
            // whose policyType starts with 'R' are skipped.
            boolean b = data.great(branch);
            for (; b && data.get("regionCode").equals(branch); b = data.next()) {
                if (data.get("policyType").charAt(0) == 'R') continue;
                Mrecord job = (Mrecord) CFile.opens("job" + data.get("yymm") + "@cunderwrite");
                boolean b1 = job.great(data.get("applicationNo"));
                for (; b1 && job.get("applicationNo").equals(data.get("applicationNo"));
                        b1 = job.next()) {
                    // The bank test depends only on the daily record's planCode but is repeated
                    // for each of its job records.
                    if (BankAssure.bankCodeFromPlan(data.get("planCode")).equals(BankAssure.ICBC)) {
                        String strg = data.get("applicationNo") + ":" + UNW.processDesc(job.get(
                                "processNo")) + ":" + DateInfo.formatDate(1, job.get("sendDate")) + ":" +
                                DateInfo.formatDate(1, job.get("psReceiveDate"));
                        fout.write(M.utos(strg));
                        fout.write((int) 0x0000000D);
                        fout.write((int) 0x0000000A);
                    }
                }
            }
        } else {
            // Refusals are scanned from great(frmMonth) on index 2 until the first four characters
            // of cancelDate pass frmMonth's year; only those with branchCode 806 and the matching
            // bank code are written.
            String year = frmMonth.substring(0, 4);
            Mrecord refuse = (Mrecord) CFile.opens("refuse@cunderwrite");
            Mrecord nbapp = (Mrecord) CFile.opens("nbapplication@cbranch");
            refuse.start(2);
            nbapp.start(3);
            boolean b = refuse.great(frmMonth);
            for (; b && M.cmps(refuse.get("cancelDate").substring(0, 4),
                    year) <= 0; b = refuse.next()) {
                if (refuse.get("branchCode").equals(branch)) {
                    if (BankAssure.bankCodeFromPlan(refuse.get("planCode")).equals(BankAssure.ICBC)) {
                        String yymm = "0000", applNo = "00000000", ref = "";
                        // A 9-character referenceNo becomes the application number when the
                        // ubook<yyyy> record for bookNo exists; otherwise the "0000" and
                        // "00000000" defaults name the job lookup. Any other length goes through
                        // nbapplication, and a refusal with no record there is skipped.
                        if (refuse.get("referenceNo").trim().length() == 9) {
                            Mrecord ubook = (Mrecord) CFile.opens("ubook" + refuse.get("yyyy") + "@cunderwrite");
                            if (ubook.equal(refuse.get("bookNo"))) {
                                yymm = ubook.get("yymm");
                                applNo = refuse.get("referenceNo");
                            }
                        } else {
                            if (nbapp.equal(refuse.get("referenceNo"))) {
                                yymm = nbapp.get("yymm");
                                applNo = nbapp.get("applicationNo");
                                // ref is set only on the nbapplication path and is written as the
                                // last field.
                                ref = refuse.get("referenceNo");
                            } else {
                                continue;
                            }
                        }
                        Mrecord job = (Mrecord) CFile.opens("job" + yymm + "@cunderwrite");
                        boolean b1 = job.great(applNo);
                        for (; b1 && job.get("applicationNo").equals(applNo);
                                b1 = job.next()) {
                            String strg = applNo + ":" + UNW.processDesc(job.get(
                                    "processNo")) + ":" + DateInfo.formatDate(1, job.get("sendDate")) + ":" +
                                    DateInfo.formatDate(1, job.get("psReceiveDate")) + ":" + ref;
                            fout.write(M.utos(strg));
                            fout.write((int) 0x0000000D);
                            fout.write((int) 0x0000000A);
                        }
                    }
                }
            }
        }
    }

    public static void main(String args[]) {
        try {
            new Project590314(args[0], args[1]);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error = " + e.getMessage());
        }
    }
}
