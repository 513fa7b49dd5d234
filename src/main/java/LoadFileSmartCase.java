/*
 * Dumps every smartcase record to smc.txt in the working directory. Each line holds nine fields
 * joined by ":", is converted with M.utos and ends in CRLF.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class LoadFileSmartCase {
    public static void main(String[] args) {
        try {
            Mrecord r = Masic.opens("smartcase@smartcase");
            FileOutputStream fo = new FileOutputStream("smc.txt");
            for (boolean no = r.first(); no; no = r.next()) {
                fo.write(M.utos(r.get("smartReference")+":"+r.get("tempPolicyNo")+":"+r.get("branch")+":"+r.get("submitDate")+":"+r.get("submitTime")+":"+r.get("concludeDate")+":"+r.get("concludeTime")+":"+r.get("status")+":"+r.get("concludeStatus")));
                fo.write('\r');fo.write('\n');
            }
        } catch (Exception e) {
            // Any failure, such as opening the file or writing, stops the dump and prints only the
            // exception message.
            System.out.println("Error - : " + e.getMessage());
        }
    }
}
