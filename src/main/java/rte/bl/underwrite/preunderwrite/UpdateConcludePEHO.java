/*
 * Concludes a pre-underwriting case, with the first character of mode choosing the action and the
 * rest passed on with the job record. For A or E the preunderwrt record is marked already
 * approved. For P or R it is deleted and the assigned employee's whowork quota is reduced by
 * newQuota. A PEHO conclusion job is inserted through InsertJob for every mode, between those two
 * branches.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class UpdateConcludePEHO extends Mrte
{
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 4);
    }

    /**
     * param holds, in order, yymm, applicationNo, newQuota and mode.
     */
    public Object result(Object param) throws Exception {
        String[] pa = (String[])param;
        return updateConcludePEHO(pa[0], pa[1], pa[2], pa[3]);
    }

    /**
     * Returns an empty string unless mode starts with P or R, and then one of two fixed messages
     * depending on whether the application was found; an empty mode throws
     * StringIndexOutOfBoundsException at the first charAt.
     */
    String updateConcludePEHO(String yymm, String applicationNo, String newQuota, String mode) throws Exception
    {
        String message = "";
        Mrecord preunderw = CFile.opens("preunderwrt@cunderwrite");
        Mrecord who = CFile.opens("whowork@cunderwrite");
        if (mode.charAt(0) == 'A' || mode.charAt(0) == 'E')
        {
            // The A and E paths look the application up on key 2; the P and R path further down
            // uses key 1.
            preunderw.start(2);
            if (preunderw.equal(applicationNo))
            {
                preunderw.set("jobStatus", StatusID.ALREADY_APPROVED);
                preunderw.update();
            }
        }
        // Both dates are today's, followed by eight '0' characters, and mode without its first
        // character is the last value, e.g. mode "P1" passes "1".
        String[] pa = {yymm, applicationNo, ProcessID.PEHO_CONCLUSION,
                         DateInfo.sysDate(), DateInfo.sysDate(),
                         M.clears('0', 8), mode.substring(1)};
        InsertJob insertJob = new InsertJob();
        insertJob.result(pa);
        if (mode.charAt(0) == 'P' || mode.charAt(0) == 'R')
        {
            preunderw.start(1);
            if (preunderw.equal(applicationNo))
            {
                preunderw.delete();
                // The whowork key is "01" followed by the employeeID of the application record
                // found above.
                if (who.equal("01" + preunderw.get("employeeID")))
                {
                    // The quota is reduced by newQuota and the result is kept three characters wide.
                    String quota = M.setlen(M.subnum(who.get("quota"), newQuota),
                                          3);
                    who.set("quota", quota);
                    who.update();
                }
                message = M.stou("\u00cd\u00b9\u00d8\u00c1\u00b5\u00d4\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
            }
            else
            {
                message = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
            }
        }
        return message;
    }
}
