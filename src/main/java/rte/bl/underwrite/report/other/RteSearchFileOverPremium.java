/*
 * Collects the raw bytes of each overpremium record from the first record at or after start,
 * stopping at the first record whose policyDate is later than end. The file read is picked by the
 * first four characters of start.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchFileOverPremium extends Mrte {

    String start;
    String end;
    String depCode;
    Mrecord over;
    TempFile temp;

    public RteSearchFileOverPremium() {
    }

    public boolean paramOK(Object arg) {
        return CheckParam.checkStringArray(arg, 2);
    }

    public Object result(Object arg) throws Exception {
        String[] s = (String[]) arg;
        start = s[0];
        end = s[1];
        Vector v = new Vector();
        over = CFile.opens("overpremium" + start.substring(0, 4) + "@cunderwrite");

        // Only the file for start's first four characters is scanned; the loop also stops at the
        // end of that file, so later files are never read.
        boolean cont = over.equalGreat(start);
        while (cont && M.cmps(over.get("policyDate"), end) <= 0) {
            v.addElement(over.copy().getBytes());
            cont = over.next();
        }
        return v;
    }
}
