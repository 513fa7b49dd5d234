/*
 * Builds the list of OIC policies whose owner card still waits to be printed. It walks the
 * print-queue entries of branch OIC and checks each against oic2553. It deletes queue entries that
 * have no oic2553 record. For the others it keeps those whose ownerCard flag is not "0", and
 * returns String[3] rows of policy number, full name and the effective date one year later.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;

/**
 *  Title : RteOIC53Card
 *
 *  Detail : Return List Of Policy
 *
 *
 *
 */
public class RteOIC53Card extends Mrte{
    public boolean paramOK(Object obj){
        return true;
    }
    public Object result(Object parO) throws Exception{
        Vector vResult = new Vector();

        Mrecord lptFile = CFile.opens("cunderwrite" , "laser_printqueue");
        Mrecord oic53File = CFile.opens("cunderwrite" , "oic2553");
        String[] SData;
        lptFile.start(1); // key branch+policyNo
        // Key 1 is branch+policyNo, so the cursor starts just past "OIC" at the first OIC entry,
        // and the loop stops once branch is no longer OIC.
        boolean isLpt = lptFile.great("OIC");
        while(isLpt && lptFile.get("branch").compareTo("OIC") == 0){
            if(oic53File.equal(lptFile.get("policyNo"))){
                if(lptFile.get("ownerCard").compareTo("0") != 0){
                    SData = new String[3];
                    SData[0] = lptFile.get("policyNo");
                    SData[1] = UNW.getFullName(oic53File.copy());
                    SData[2] = DateInfo.nextYear(oic53File.get("effectiveDate") , 1);
                    vResult.add(SData);
                }
            }else{
                // Only entries missing from oic2553 are removed; entries with ownerCard "0" stay
                // in the queue and are simply left out of the result.
                lptFile.delete();
            }
            isLpt = lptFile.next();
        }
        System.out.println("SIZE = "+ vResult.size());
        return vResult;
    }
}
