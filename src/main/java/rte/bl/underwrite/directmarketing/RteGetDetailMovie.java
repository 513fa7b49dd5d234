/*
 * Accepts any parameter and walks definemovie in index 2 order, returning three Vectors: every
 * record as {theaterID, seqNo, movieNo}, each distinct theaterID, and each distinct
 * theaterID+seqNo string, the last two in first-seen order.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetDetailMovie extends Mrte {
    public boolean paramOK(Object param) {
        return true;
    }
    public Object result(Object o) throws Exception {
        System.out.println("test test");
        Vector v1 = new Vector();
        Vector v2 = new Vector();
        Vector v3 = new Vector();
        Vector vreturn = new Vector();
        Mrecord df = CFile.opens("definemovie"+"@cunderwrite");
        // Index 2 decides the order of all three lists.
        df.start(2);
        for (boolean ok=df.first(); ok; ok=df.next()) {
            System.out.println("theaterID="+df.get("theaterID"));
            v1.addElement(new String[]{df.get("theaterID"),df.get("seqNo"),df.get("movieNo")});
            if (!v2.contains(df.get("theaterID"))) {
                v2.addElement(df.get("theaterID"));
                System.out.println("v2       ="+df.get("theaterID"));
            }
            System.out.println("--->> "+df.get("theaterID")+df.get("seqNo"));
            // Vector.contains scans with equals, so each record's de-duplication check costs time
            // proportional to the list built so far.
            if (!v3.contains(df.get("theaterID")+df.get("seqNo"))) {
                v3.addElement(df.get("theaterID")+df.get("seqNo"));
                System.out.println("v3       ="+df.get("theaterID"));
            }
        }
        vreturn.addElement(v1);
        vreturn.addElement(v2);
        vreturn.addElement(v3);
        System.out.println("-----------------------------------------");
       return vreturn;
    }
}
