/*
 * Saves error codes from a Vector of {code, name, score} arrays into errorname. A code already
 * present has its name and score overwritten; otherwise a new row is inserted.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateCodeError extends Mrte {

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o,1);
    }

    public Object result(Object o) throws Exception {
        Vector v = (Vector)(((Object[])o)[0]);
        Mrecord name = CFile.opens("errorname@cunderwrite");
        boolean ok=false;
        for (int i=0; i < v.size(); i++) {
            String[] str = (String[])v.elementAt(i);
            if (name.equal(str[0])) {
                name.set("name",str[1]);
                name.set("score",str[2]);
                ok = name.update();
            } else {
                name.set(' ');
                name.set("code",str[0]);
                name.set("name",str[1]);
                name.set("score",str[2]);
                ok = name.insert();
            }
        }
        // Only the outcome of the last row decides the result; no rows gives false.
        if (ok) return new Boolean(true);
        else return new Boolean(false);
    }               
}
