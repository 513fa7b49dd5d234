/*
 * Returns the next sequence number for a theater ID as a string: scans the rows selected for that
 * ID from last to first, applies M.inc to the seqNo of the first row whose theaterID matches, or
 * returns "1" when none matches.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;

import utility.cfile.XTempList;

public class RteGetGenerateID extends MrteUsr {

    public boolean paramOK(Object param) {
        return param instanceof String;
    }

    @Override
    public Object result(Object obj) throws Exception {

        String theaterID = (String) obj;
        SelectDefinemovieCunderwrite selectDefinemovieCunderwrite = new SelectDefinemovieCunderwrite();
        XTempList cf = selectDefinemovieCunderwrite.selectByTheaterID(theaterID);

        for (boolean ok = cf.last(); ok; ok = cf.previous()) {
            if (cf.get("theaterID").equals(theaterID)) {
                return M.inc(cf.get("seqNo"));
            }
        }

        return "1";
    }
}
