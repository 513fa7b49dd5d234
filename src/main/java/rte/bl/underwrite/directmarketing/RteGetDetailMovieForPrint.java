/*
 * Lists the bookings to print for one theater showing, given {theaterID, seqNo}. It first collects
 * the movie numbers defined for that pair, then scans every bookmovie row and finds its
 * customerprivilege record. When that customer's movie is one of those collected, it emits theater
 * number, branch, reference, name, phone and beneficiary names.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGetDetailMovieForPrint extends Mrte{
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,2);    
    }
    public Object result(Object o) throws Exception
    {
        System.out.println("------------- RteGetDetailMovieForPrint --------------");
        String[] str = (String[])o;
        Vector v = new Vector();
        Vector vreturn = new Vector();
        Mrecord df = CFile.opens("definemovie"+"@cunderwrite");
        Mrecord cf = CFile.opens("customerprivilege"+"@cunderwrite");
        Mrecord bf = CFile.opens("bookmovie"+"@cunderwrite");
        Mrecord mf = CFile.opens("movie_benefit"+"@cunderwrite");
        df.start(2);
        // Index 2 is searched by theaterID alone and read until the theater changes, and only rows
        // whose seqNo matches are kept.
        for (boolean ok=df.equal(str[0]); ok && M.cmps(df.get("theaterID"),str[0])==0; ok=df.next()) {
            if (M.cmps(df.get("seqNo"),str[1])==0) {
                System.out.println(df.get("movieNo"));
                v.addElement(df.get("movieNo"));
            }
        }
	    // Switching back to index 0 must happen before the per-customer lookup by movie number
	    // further down; otherwise that lookup would search the theater key.
	    df.start(0);
        for (boolean bok=bf.first(); bok; bok=bf.next() ) {
            String referenceNo = bf.get("referenceNo");
            if (cf.equal(referenceNo)) {
                boolean chk = false;
                for (int i=0;i<v.size();i++) {
                    String movieNo = (String)v.elementAt(i);
                    if (M.cmps(cf.get("movieNo"),movieNo)==0) {
                        chk=true;
                        break;
                    }
                }
                if (chk) {
                    String benefit = ""; 
                    for (boolean mok=mf.great(cf.get("referenceNo")); mok && M.cmps(cf.get("referenceNo"),mf.get("referenceNo"))==0;mok=mf.next()) {
                        // Each beneficiary name is followed by a colon, so beneficiaries A and B
                        // give "A:B:", and none gives an empty string.
                        benefit += mf.get("beneficiaryName")+":";
                    }
                    // Theater number and branch come from the customer's movie (definemovie key 0).
                    df.equal(cf.get("movieNo"));
                    vreturn.addElement(new String[]{df.get("theaterNo"),df.get("branch"),cf.get("referenceNo"),cf.get("customerName"),cf.get("customerPhone"),benefit});
                }
            }
        }
        return vreturn;
    }
}
