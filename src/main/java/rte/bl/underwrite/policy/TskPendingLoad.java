/*
 * Claims print-queue rows for one branch and policy type whose chosen flag column is "1", up to a
 * given limit. Each claimed row has that column set to "2", so TskPendingCount stops counting it.
 * The yymm, applicationNo and policyNo of each claimed row come back as a String array in a
 * Vector, in index order.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class TskPendingLoad extends Mrte {
    public boolean paramOK(Object inp){
        return CheckParam.checkStringArray(inp,0);
    }
    public Object result(Object inp) throws Exception{
        String inputs[] = (String[])inp;
        String  branch = inputs[0];
        String  policyType = inputs[1];
        // pcolumn is used as a column name as given, such as "waterMark"; the fourth input is the
        // limit of rows to claim.
        String  pcolumn = inputs[2];
        int     pendingType = M.ctoi(inputs[3]);
        Vector vect=new Vector();
        Mrecord printQueue=CFile.opens("cunderwrite","laser_printqueue");
        printQueue.start(1);
        String input = branch+policyType;
        boolean has = printQueue.great(input);
        while(has&&input.compareTo(printQueue.get("branch")+printQueue.get("policyType"))==0){
            if(printQueue.get(pcolumn).compareTo("1")==0){
                // The row is saved as "2" before it is added, so a later scan no longer sees it as
                // pending.
                printQueue.set(pcolumn,"2");
                printQueue.update();
                vect.add(new String[]{
                         printQueue.get("yymm"),
                         printQueue.get("applicationNo"),
                         printQueue.get("policyNo")});
            pendingType--;
            }
            // Only claimed rows lower the limit, so a limit of 2 ends the scan right after the
            // second claimed row.
            if(pendingType==0)break;
            has = printQueue.next();
        }
        return vect;
    }
}
