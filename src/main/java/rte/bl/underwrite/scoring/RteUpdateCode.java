/*
 * Writes code and name pairs into scorename from a Vector passed as the only element of an Object
 * array. An existing code gets its name replaced; a new code is inserted.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateCode extends Mrte {

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o,1);
    }

    public Object result(Object o) throws Exception {
        Vector v = (Vector)(((Object[])o)[0]);
        Mrecord name = CFile.opens("scorename@cunderwrite");
        boolean ok=false;
        for (int i=0; i < v.size(); i++) {
            String[] str = (String[])v.elementAt(i);
            if (name.equal(str[0])) {
                name.set("name",str[1]);
                ok = name.update();
            } else {
                name.set(' ');
                name.set("code",str[0]);
                name.set("name",str[1]);
                ok = name.insert();
            }
        }
        // The result reflects only the last row's update or insert, and an empty Vector returns
        // false.
        if (ok) return new Boolean(true);
        else return new Boolean(false);
    }               
}
