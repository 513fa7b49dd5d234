/*
 * Finds the privilege rows for one reference number and returns, for each row that passes, the
 * customer's name and phone with the linked movie's seat, theater, date and time as an 11-string
 * array. result loads the movie definition for each row into the df field and then calls chkMovie,
 * which reads that same field, so df must be set before chkMovie runs. A row is kept only when
 * chkMovie is true and M.itis(reserveDate, '0') is true.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.Mrte;
import rte.bl.underwrite.datarequest.internal.SelectCustomerprivilegeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchCustomer extends Mrte {

    /**
     * Holds the movie rows of the current loop step and is replaced on every iteration.
     */
    private XTempList df;

    public boolean paramOK(Object param) {
        return param instanceof String;
    }//end paramOK

    public Object result(Object o) throws Exception {
        String referenceNo = (String) o;
        Vector<String[]> v = new Vector<String[]>();
        XTempList cf = new SelectCustomerprivilegeCunderwrite().selectByReferenceNo(referenceNo);
        SelectDefinemovieCunderwrite selectDefinemovie = new SelectDefinemovieCunderwrite();
        for (boolean ok = cf.first(); ok; ok = cf.next()) {
            df = selectDefinemovie.selectByMovieNo(cf.get("movieNo"));
            if (chkMovie(cf.get("movieNo")) && M.itis(cf.get("reserveDate"), '0')) {
                v.addElement(new String[]{
                            cf.get("customerName"),
                            cf.get("customerPhone"),
                            cf.get("movieNo"),
                            df.get("seqNo"),
                            df.get("theaterID"),
                            df.get("theaterNo"),
                            df.get("branch"),
                            df.get("story"),
                            df.get("numChair"),
                            df.get("theaterDate"),
                            df.get("time")
                        });
            }
        }
        return v;
    }//end result

    boolean chkMovie(String movieNo) throws Exception {
        // Only the first row of df is tested: it passes when M.cmps of its theaterDate against
        // DateInfo.sysDate() is above zero, and an empty df gives false.
        if (df.first() && M.cmps(df.get("theaterDate"), DateInfo.sysDate()) > 0) {
            return true;
        }
        return false;
    }//end chkMovie
}//end classRteSearchCustomer
