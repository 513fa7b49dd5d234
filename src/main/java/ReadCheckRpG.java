/*
 * Writes RpG<yyyymm>.txt with a header and CRLF-ended lines. It covers each rider in that month's
 * hrid file whose riderType matches one fixed value and whose premium passes the '0' check. Each
 * rider is joined to the month's appln record by applicationNo to add the policy number, pay date
 * and policy date.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckRpG {

    public static void main(String[] arg) {
        new ReadCheckRpG(arg[0]);
    }

    ReadCheckRpG(String yyyymm) {
        readData(yyyymm);
    }

    public void readData(String yyyymm) {
        try {
            FileOutputStream fout = new FileOutputStream("RpG" + yyyymm + ".txt");
            fout.write(M.utos("policyNo:applicationNo:premium:payDate:policyDate"));
            // Bytes 13 and 10 end the header, and every data line, with CR LF.
            fout.write(13);
            fout.write(10);

            Mrecord hrid = Masic.opens("hrid" + yyyymm + "@cunderwrite");
            Mrecord appln = Masic.opens("appln" + yyyymm + "@cunderwrite");
            int count = 1;
            for (boolean has = hrid.first(); has; has = hrid.next()) {
                System.out.println("riderType ==== " + hrid.get("riderType"));
                // Both sides are trimmed so padding on either value does not stop the match.
                if (hrid.get("riderType").trim().compareTo(M.stou("\u00c3\u00beG").trim()) == 0) {
                    if (M.itis(hrid.get("premium"), '0')) {
                        System.out.println("----------" + hrid.get("applicationNo") + ":" + hrid.get("riderType") + ":" + hrid.get("premium"));
                        // Riders whose applicationNo has no appln record are dropped without
                        // output.
                        if (appln.equal(hrid.get("applicationNo"))) {
                            System.out.println("DATA ------------ " + appln.get("policyNo"));
                            fout.write(M.utos(appln.get("policyNo") + ":" + hrid.get("applicationNo") + ":" + hrid.get("premium") + ":" + appln.get("payDate") + ":" + appln.get("policyDate")));
                            fout.write(13);
                            fout.write(10);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }
}
