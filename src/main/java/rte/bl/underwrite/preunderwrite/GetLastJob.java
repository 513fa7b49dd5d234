/*
 * Returns the seqNo of a job in the month's job file for an application whose sendDate equals the
 * given date, or "00" when there is none. Unlike the five-string lookup in GetJobProcessNo, it
 * matches only on send date.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class GetLastJob extends Mrte {
    public boolean paramOK(Object param) {
        if (!CheckParam.checkStringArray(param, 3)) return false;
        return true;
    }

    public Object result(Object param) throws Exception {
        String param1[] = (String[]) param;
        return getJobSeqNo(param1[0], param1[1], param1[2]);
    }

    String getJobSeqNo(String yymm, String applicationNo, String sendDate) {
        String seqNo = "00";
        String fileName = "job" + yymm + "@cunderwrite";
        Mrecord fpc = Masic.opens(fileName);
        boolean status = fpc.great(applicationNo);
        // Returns "00" when no record follows or when the first record belongs to another
        // application.
        if (!status || status && M.cmps(fpc.get("applicationNo"), applicationNo) != 0) return seqNo;
        while (status) {
            if (M.cmps(fpc.get("applicationNo"), applicationNo) != 0) break;
            // Every match overwrites seqNo, so the last job in key order with that send date wins.
            if (M.cmps(sendDate, fpc.get("sendDate"))==0)
                seqNo = fpc.get("seqNo");
            status = fpc.next();
        }
        fpc.close();
        System.out.println("return seq");
        return seqNo;
    }
}
