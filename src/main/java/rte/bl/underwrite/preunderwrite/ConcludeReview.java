/*
 * Closes a consultation review. It stamps today and a change or insist remark on the period job
 * whose seqNo is the consult number, then inserts a CONFIRM_DECISION job. It also deletes the
 * pre-underwriting record and subtracts the given score from the employee's whowork quota. The
 * message is non-empty only when every job update and the delete succeeded.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.ProgramText;

//rte.bl.underwrite.preunderwrite.ConcludeReview
public class ConcludeReview extends Mrte {
    public boolean paramOK(Object param) {
        //change,param[{import_yymm,applicationNo,consultNo,score}]
        return CheckParam.checkObjectArray(param, 2);
    }

    public Object result(Object param) throws Exception {
        Object p[] = (Object[]) param;
        // The first element is a Boolean that picks the remark. The second is a Vector holding
        // import_yymm, applicationNo, consultNo and score, in that order.
        return concludeReview((Boolean) p[0], (Vector) p[1]);
    }

    /*
    Change Status
    1. job
    2. preunderwrt
    */
    String concludeReview(boolean change, Vector param) throws Exception {
        String import_yymm = (String) param.elementAt(0);
        String applicationNo = (String) param.elementAt(1);
        String consultNo = (String) param.elementAt(2);
        String score = (String) param.elementAt(3);
        String msg = "";
        Mrecord job = CFile.opens("job" + import_yymm + "@cunderwrite");
        Mrecord preUnderwrt = CFile.opens("preunderwrt@cunderwrite");

        Mrecord whowork = CFile.opens("whowork@cunderwrite");

        //confirm job 
        boolean ok = true;
        // The scan starts at the first key equal to or after the application number and stops at
        // another application's jobs. Once any update fails, ok stays false.
        boolean go = job.equalGreat(applicationNo);

        while (go && job.get("applicationNo").compareTo((applicationNo)) == 0) {
            if (job.get("seqNo").compareTo(consultNo) == 0) {
                job.set("psReceiveDate", DateInfo.sysDate());
                job.set("remark", change ? ProgramText.CHANGE : ProgramText.INSIST);
                ok = ok && job.update();
            }
            go = job.next();
        }

        // sysDate is read once, so both date fields of the confirm job match. The job is inserted
        // even when ok is already false.
        String sysDate = DateInfo.sysDate();
        //Insert Confirm Job
        InsertJob.insertJob(import_yymm, applicationNo, ProcessID.CONFIRM_DECISION, sysDate, sysDate, "00000000", "");

        preUnderwrt.start(1);
        if (preUnderwrt.equal(applicationNo)) {
            ok = ok && preUnderwrt.delete();
            if (whowork.equal("01" + preUnderwrt.get("employeeID"))) {
                System.out.println("before Ind deduct =" + whowork.get("quota"));

                whowork.set("quota", M.setlen(M.subnum(whowork.get("quota"), score), 3));

                // The result of this update is not folded into ok, so a failed quota change still
                // yields the success message.
                whowork.update();
                System.out.println("after Ind deduct =" + whowork.get("quota"));

            }

        }
        if (ok) {
            msg = M.stou("\u00ca\u00c3\u00d8\u00bb\u00e0\u00a4\u00ca Review \u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
        }
        job.close();
        preUnderwrt.close();
        whowork.close();
        return msg;

    }

}
