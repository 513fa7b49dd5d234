/*
 * Selects daily<in>@cunderwrite records whose branch is 804 and whose trimmed agent code is longer
 * than three characters and begins with 022. Each one is written as a "policyNo:agent" line ending
 * in CR LF to fileDaily_<in>.txt. That file is the input UpdateDaily2 reads back with readLine and
 * splits on ":".
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateDaily {
    FileOutputStream fout = null;

    public UpdateDaily(String in) throws Exception {
            int n = 0;
            this.fout =
            new FileOutputStream("fileDaily_" + in + ".txt");

            Mrecord m =
                    CFile.opens("daily" + in + "@cunderwrite");

            boolean p = m.first();
            while (p) {
                // The length test comes before substring(0, 3), so agent codes of three characters
                // or fewer are skipped instead of throwing.
                if (m.get("branch").equals("804") &&
                        m.get("agent").trim().length() > 3 &&
                        m.get("agent").substring(0, 3).equals("022")) {
                    String str = "";
                    str = m.get("policyNo") + ":" + m.get("agent");
                    byte b[] = M.utos(str);
                    this.fout.write(b);
                    // CR LF ends each line, which lets readLine in UpdateDaily2 split them again.
                    this.fout.write(13);
                    this.fout.write(10);
                }
                p = m.next();
            }
    }

    public static void main(String args[]) {
        try {
            UpdateDaily s = new UpdateDaily(args[0]);
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
        }
    }
}
