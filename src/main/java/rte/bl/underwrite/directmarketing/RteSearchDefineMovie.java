/*
 * Returns every movie definition row as a 10-string array in the order movieNo, seqNo, theaterID,
 * branch, theaterNo, story, numChair, theaterDate, time, reserve, following the row order of
 * selectAll. The input is ignored, and an empty table gives an empty Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;

import utility.cfile.XTempList;

public class RteSearchDefineMovie extends MrteUsr {

    public boolean paramOK(Object param) {
        return true;
    }//end paramOK

    public Object result(Object o) throws Exception {
        Vector<String[]> v = new Vector<String[]>();
        XTempList cf = new SelectDefinemovieCunderwrite().selectAll();
        for (boolean ok = cf.first(); ok; ok = cf.next()) {
            v.addElement(new String[]{
                        cf.get("movieNo"),
                        cf.get("seqNo"),
                        cf.get("theaterID"),
                        cf.get("branch"),
                        cf.get("theaterNo"),
                        cf.get("story"),
                        cf.get("numChair"),
                        cf.get("theaterDate"),
                        cf.get("time"),
                        cf.get("reserve")
                    });
        }
        return v;
    }//end result

    /**
     * Runs one search with an empty input and discards the result.
     */
    public static void main(String[] args) throws Exception {
        new RteSearchDefineMovie().result("");
    }
}//end class RteSearchDefineMovie
