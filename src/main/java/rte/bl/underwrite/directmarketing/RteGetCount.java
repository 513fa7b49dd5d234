/*
 * Returns the next sequence number for a theater by scanning definemovie backward from the last
 * record; the first record with that theaterID yields its seqNo passed through M.inc, and with no
 * match the result is "1".
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetCount  extends Mrte {
    public boolean paramOK(Object param) {
        return (param instanceof String);
    }

    public Object result(Object o) throws Exception {
        String theater = (String) o;
        Mrecord cf = CFile.opens("definemovie" + "@cunderwrite");
        for(boolean ok = cf.last(); ok; ok = cf.previous()) {
            if(cf.get("theaterID").equals(theater)) {
                return M.inc(cf.get("seqNo"));
            }
        }
        return "1";
    }
}
