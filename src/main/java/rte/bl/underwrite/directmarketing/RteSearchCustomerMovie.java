/*
 * Lists customer privilege rows filtered by reservation state and by movie sequence number. Each
 * row carries the movie's theater, story, date and time plus a colon-joined list of beneficiary
 * names. result stores the two inputs in the chk and seqNo fields and each movie lookup in df, and
 * chkDate and chkSequence read those fields, so they only work during a result call. The output is
 * a Vector of 9-string arrays, one for each privilege row that passes both checks.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectCustomerprivilegeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMovie_benefitCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchCustomerMovie extends MrteUsr {

    private XTempList df;
    private String seqNo;
    private String chk;

    public boolean paramOK(Object param) {
        // Index 0 selects the reservation filter used by chkDate and index 1 the sequence number
        // chkSequence must match.
        return CheckParam.checkStringArray(param, 2);
    }//end paramOK

    public Object result(Object o) throws Exception {
        String[] param = (String[]) o;
        chk = param[0];
        seqNo = param[1];
        Vector<String[]> vbook = new Vector<String[]>();
        XTempList cf = new SelectCustomerprivilegeCunderwrite().selectAllByReferenceNo();
        SelectDefinemovieCunderwrite selectDefinemovie = new SelectDefinemovieCunderwrite();
        SelectMovie_benefitCunderwrite selectMoviebenefit = new SelectMovie_benefitCunderwrite();
        for (boolean ok = cf.first(); ok; ok = cf.next()) {
            if (chkDate(cf.get("reserveDate"))) {
                df = selectDefinemovie.selectByMovieNo(cf.get("movieNo"));
                if (chkSequence()) {
                    String movieNo = cf.get("movieNo");
                    String benefit = "";
                    // Beneficiary names get a trailing colon each, so matching rows A and B give
                    // "A:B:"; with no match the slot stays empty.
                    XTempList ben = selectMoviebenefit.selectByKey0(cf.get("referenceNo"), movieNo);
                    for (boolean bok = ben.first(); bok; bok = ben.next()) {
                        // A row counts only when M.cmps returns 0 for both referenceNo and movieNo
                        // against the current privilege row.
                        if (M.cmps(ben.get("referenceNo"), cf.get("referenceNo")) == 0 && M.cmps(ben.get("movieNo"), movieNo) == 0) {
                            benefit += ben.get("beneficiaryName") + ":";
                        }
                    }
                    vbook.addElement(new String[]{
                                cf.get("referenceNo"),
                                cf.get("customerName"),
                                cf.get("customerPhone"),
                                df.get("theaterID"),
                                df.get("theaterNo"),
                                df.get("story"),
                                df.get("theaterDate"),
                                df.get("time"),
                                benefit
                            });
                }
            }
        }
        return vbook;
    }//end result

    boolean chkDate(String rDate) {
        // A chk starting with '1' keeps rows where M.itis(rDate, '0') is false, and any other
        // first character keeps rows where it is true; an empty chk throws from charAt.
        if (chk.charAt(0) == '1') {
            if (!M.itis(rDate, '0')) {
                return true;
            }

        } else {
            if (M.itis(rDate, '0')) {
                return true;
            }

        }
        return false;
    }//end chkDate

    boolean chkSequence() {
        // Only the first movie row's seqNo is compared, and an empty movie list never matches.
        if (df.first() && M.cmps(df.get("seqNo"), seqNo) == 0) {
            return true;
        }
        return false;
    }//end chkSequence

    boolean chkMovie(String movieNo) {
        boolean mm = false;
        // Unlike chkSequence, this positions df with equal(movieNo) before testing its theaterDate
        // against DateInfo.sysDate().
        if (df.equal(movieNo) && M.cmps(df.get("theaterDate"), DateInfo.sysDate()) > 0) {
            mm = true;
        }
        return mm;
    }//end chkMovie

    public static void main(String[] args) throws Exception {
        new RteSearchCustomerMovie().result(new String[]{"1", "2"});
    }
}//end class
