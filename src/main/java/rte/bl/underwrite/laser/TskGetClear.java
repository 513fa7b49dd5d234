/*
 * Returns TRUE only when the system date is on or after a fixed cutoff and also on or after the
 * laserDate stored in portbook for the branch's main branch. It returns FALSE before the cutoff or
 * when the main branch has no portbook row.
 */
package rte.bl.underwrite.laser;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TskGetClear extends Mrte {
    public boolean paramOK(Object obj) {
        return  (obj instanceof String);
    }

    public Object result(Object obj) throws Exception {
        String branchNo = obj.toString();
        String systemDate = DateInfo.sysDate();
        // Dates are compared as strings with M.cmps, so both must use the same digit layout.
        if (M.cmps(systemDate,"25530701")<0){
        	return Boolean.FALSE;
        }
        // The lookup uses the main branch, so every branch under it shares one laserDate.
        branchNo = URTE.getMainBranch(branchNo);
        Mrecord record = CFile.opens("cunderwrite","portbook");
        if(record.equal(branchNo)){
                return new Boolean(M.cmps(systemDate,record.get("laserDate"))>=0);
        }
        return Boolean.FALSE;
    }
}
