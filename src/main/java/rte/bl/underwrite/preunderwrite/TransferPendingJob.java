/*
 * Transfers the pending pre-underwriting cases of a visiting employee whose schedule covers today.
 * For each qualifying visitschedule row, it walks the preunderwrt rows with the same employeeID
 * and hands each one with jobStatus PENDING_RECORD to TransferCasePre, with the schedule's buddy
 * as receiver.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class TransferPendingJob extends Mrte
{

    public boolean paramOK(Object input) 
    {
        return input instanceof String;
    }

    public Object result(Object input) throws Exception 
    {
        return new Boolean(transferPendingJob((String) input));
    }
    
    boolean transferPendingJob(String visitEmployeeNo) throws Exception
    {
        new UnderwrtMsg("utility.underwrite.StatusText","utility.underwrite.StatusID");
        Vector vector = new Vector();
        TransferCasePre transferCasePre;
        boolean ok;
        Mrecord visitschedule = CFile.opens("visitschedule@cunderwrite");
        Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
        String sysdate = DateInfo.sysDate();
        // The loop stops as soon as a row's employeeID differs from the given employee.
        for (ok = visitschedule.equal(visitEmployeeNo) ; ok && M.cmps(visitEmployeeNo,visitschedule.get("employeeID")) == 0;ok = visitschedule.next())
        {
            // Dates compare as strings with both ends inclusive, so a schedule starting and ending
            // today still qualifies.
            if ((M.cmps(sysdate,visitschedule.get("fromDate")) >= 0) && (M.cmps(sysdate,visitschedule.get("endDate")) <= 0))
            {
                for (ok = preunderwrt.great(visitschedule.get("employeeID")) ; ok && (preunderwrt.get("employeeID").compareTo(visitschedule.get("employeeID")) == 0);ok = preunderwrt.next())
                {
                    if (preunderwrt.get("jobStatus").compareTo(StatusID.PENDING_RECORD) == 0)
                    {
                        transferCasePre = new TransferCasePre();
                        // inYYMM loses its first two characters, so 255101 becomes the yymm 5101;
                        // the visiting employee is passed as the transferring ID.
                        transferCasePre.transferCasePre(preunderwrt.get("inYYMM").substring(2),preunderwrt.get("applicationNo"),visitschedule.get("buddy"),visitschedule.get("employeeID"));
                    }
                }
            }
        }
        preunderwrt.close();
        visitschedule.close();
        return vector.isEmpty();
    }
}
