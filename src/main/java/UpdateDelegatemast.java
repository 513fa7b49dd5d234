/*
 * Sets transactionTime to "000000" on every delegatemast record whose transactionType starts with
 * U and whose time is blank.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateDelegatemast {
    UpdateDelegatemast() {
        try {
            Mrecord r = CFile.opens("delegatemast@srvservice");
            boolean b = r.first();
            while(b) {
                if(r.get("transactionType").charAt(0)=='U' && r.get("transactionTime").trim().length()<=0) {
                    r.set("transactionTime","000000");
                    r.update();
                }
                b = r.next();
            }
            // Reached only after a full scan. It ends the JVM; on an exception the message is
            // printed and main simply returns.
            System.exit(0);
        } catch(Exception e) {
            System.out.println("Error : "+e.getMessage());
        }
    }

    public static void main(String arg[]) {
        new UpdateDelegatemast();
    }
}
