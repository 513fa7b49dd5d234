/*
 * Lists the scorename file as String pairs of code then name, read first to last; paramOK accepts
 * anything and result ignores its argument.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchName extends Mrte {

    public boolean paramOK(Object o) {
        return true;
    }

    public Object result(Object o) throws Exception {
        Vector v = new Vector();
        Mrecord name = CFile.opens("scorename@cunderwrite");
for (boolean more = name.first(); more; more=name.next()) {
    String[] str = new String[2];
    str[0] = name.get("code");
    str[1] = name.get("name");
    v.addElement(str);
}
        return v;
    }
}
