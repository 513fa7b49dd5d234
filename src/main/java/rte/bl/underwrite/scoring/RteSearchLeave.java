/*
 * Returns every leaveformat row as a two-element String array of name then score, in first-to-last
 * file order; the argument is ignored.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchLeave extends Mrte {

    public boolean paramOK(Object o) {
        return true;
    }

    public Object result(Object o) throws Exception {
        Vector v = new Vector();
        Mrecord format = CFile.opens("leaveformat@cunderwrite");
for (boolean more = format.first(); more; more = format.next()) {
    String[] str = new String[2];
    str[0] = format.get("name");
    str[1] = format.get("score");
    v.addElement(str);
}
        return v;
    }
}
