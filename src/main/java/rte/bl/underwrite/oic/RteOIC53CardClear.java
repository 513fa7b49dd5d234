/*
 * Takes a policy number, clears the owner-card flag on its print-queue entry, and removes the
 * whole entry when neither plain-paper nor watermark printing is still pending; it always returns
 * null.
 */
package rte.bl.underwrite.oic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
 *  Title : RteOIC53CardClear
 *
 *  Detail : Clear Ordncard From LaserPrintqueue
 *
 *
 *
 */
public class RteOIC53CardClear extends Mrte{
    public boolean paramOK(Object obj){
        return (obj instanceof java.lang.String);
    }
    public Object result(Object parO) throws Exception{
        String SPolicyNo = parO.toString();
        Mrecord lptFile = CFile.opens("cunderwrite" , "laser_printqueue");
        // The queue key is "8888" followed by the policy number; if no entry matches, nothing is
        // changed.
        if(lptFile.equal("8888" + SPolicyNo)){
            lptFile.set("ownerCard", "0");
            lptFile.update();
            if (lptFile.get("plainPaper").compareTo("0") == 0 &&
                lptFile.get("waterMark").compareTo("0") == 0) {
                // delete if no other paper
                lptFile.delete();
            }
        }
        return null;
    }
}
