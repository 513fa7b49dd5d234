/*
 * Reads fileDaily_<in>.txt, finds each trimmed policyNo through index 1 of daily<in>, and writes
 * the second field into agent. Lines whose policy is not found are skipped.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateDaily2 {
    public UpdateDaily2(String in) throws Exception {
            Mrecord m =
                    CFile.opens("daily" + in + "@cunderwrite");
            // Index 1 is selected once, before the loop, and serves every equal lookup below.
            m.start(1);
            RandomAccessFile fin = new RandomAccessFile("fileDaily_" + in +
                    ".txt", "r");
            String data;
            while ((data = fin.readLine()) != null) {
                // A line without ":" leaves strSp[1] missing, which throws and stops the remaining
                // updates.
                String strSp[] = data.split(":");
                if (m.equal(strSp[0].trim())) {
                    m.set("agent", strSp[1]);
                    m.update();
                }
            }
    }

    public static void main(String args[]) {
        try {
            UpdateDaily2 s = new UpdateDaily2(args[0]);
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
        }
    }
}
