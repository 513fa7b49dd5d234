/*
 * Reverts one pending endorsement given its policy number and endorsement number. It first
 * confirms the endorsed, endorsedkb and postunderwrt records exist. It then appends a cancel note
 * to postcomment, sets the cancel status and today's date on postunderwrt, deletes the endorsed
 * and endorsedkb records, and appends a step to unwjobprocess. Each step throws on failure, so
 * later steps run only after earlier ones succeed. The update and deletes act on the records the
 * initial lookups positioned on, so those lookups must come first.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteRevertEndorsedKBJob extends Mrte {
    /**
     * Delegates to CheckParam with a count of 3; result then reads elements 0 to 2 as policy
     * number, endorsement number and user.
     */
    public boolean paramOK(Object p) {
        return CheckParam.checkStringArray(p, 3);
    }

    public Object result(Object p) throws Exception {
        String arg[] = (String[]) p;
        String policyNo = arg[0];
        String endorseNo = arg[1];
        String user = arg[2];
        System.out.println("KEY : " + policyNo + endorseNo);
        String date = DateInfo.sysDate();
        Mrecord enord, endokb, postcomment, postunderwr, unwjobproc;
        enord = CFile.opens("endorsed@cunderwrite");
        endokb = CFile.opens("endorsedkb@cunderwrite");
        postcomment = CFile.opens("postcomment@cunderwrite");
        postunderwr = CFile.opens("postunderwrt@cunderwrite");
        unwjobproc = CFile.opens("unwjobprocess@unwjobprocess");
        // Selects key 2 of postunderwrt; the great(policyNo) lookup below searches on the active
        // key, so this call must precede it.
        postunderwr.start(2);
        // Positions enord on this exact endorsement; it stays there until the delete further down
        // removes it.
        if (!enord.equal(policyNo + endorseNo)) {
            throw new Exception("Get Fail endorsed@cunderwrite");
        }
        if (!endokb.equal(policyNo + endorseNo)) {
            throw new Exception("Get Fail endorsedkb@cunderwrite");
        }
        // great can land on another policy's record, so the policyNo field is checked too; the
        // record found here is the one updated later.
        if (!(postunderwr.great(policyNo) && postunderwr.get("policyNo").equals(policyNo))) {
            throw new Exception("Get Fail postunderwrt@cunderwrite");
        }
        //Insert underwritercomment
        System.out.println("********** Insert underwritercomment **********");
        String lastSeq = "0000";
        String lastRecDate = date;
        if (postcomment.great(policyNo) && postcomment.get("policyNo").equals(policyNo)) {
            do {
                lastRecDate = postcomment.get("recordDate");
                lastSeq = postcomment.get("sequenceNo");
            } while (postcomment.next() && postcomment.get("policyNo").equals(policyNo));
        }
        // Example: a last comment dated today with sequence 0003 gives 0004, and one dated earlier
        // gives 0001; with no comments lastRecDate stays today, so M.inc is applied to 0000.
        String seqNo = lastRecDate.equals(date) ? M.inc(lastSeq) : "0001";
        // Blanks the buffer so fields not set below are not left over from the last comment the
        // loop read.
        postcomment.set(' ');
        postcomment.set("policyNo", postunderwr.get("policyNo"));
        postcomment.set("recordDate", date);
        postcomment.set("receiveDate", postunderwr.get("receiveDate"));
        postcomment.set("jobNo", postunderwr.get("jobNo"));
        postcomment.set("processID", ProcessID.CANCEL_ENDORSEMENT);
        postcomment.set("writeBy", user);
        postcomment.set("sequenceNo", seqNo);
        postcomment.set("detail", M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + endorseNo);
        if (!postcomment.insert()) {
            throw new Exception("Insert Fail " + "Filename " + "postcomment " + "Error No. : " + postcomment.lastError());
        }
        //Update postunderwrt
        postunderwr.set("postStatus", StatusID.CANCEL_ENDORSEMENT);
        postunderwr.set("postStatusDate", date);
        if (!postunderwr.update()) {
            throw new Exception("Update Fail " + "Filename " + "postunderwrt " + postunderwr.lastError());
        }
        //Delete endorsed
        if (!enord.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "endorsed " + enord.lastError());
        }
        //Delete endorsedkb
        if (!endokb.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "endorsedkb " + endokb.lastError());
        }
        //Update Job Process
        seqNo = "00";
        // The key is policy number, a space, receive date and job number; the three field checks
        // confirm great landed inside this job.
        if (unwjobproc.great(postunderwr.get("policyNo") + " " + postunderwr.get("receiveDate") + postunderwr.get("jobNo"))
                && M.cmps(unwjobproc.get("referenceNo"),postunderwr.get("policyNo")) == 0
                && unwjobproc.get("receiveDate").equals(postunderwr.get("receiveDate"))
                && unwjobproc.get("jobNo").equals(postunderwr.get("jobNo"))) {
            // Leaves seqNo holding the highest step of this policy, receive date and job. With no
            // matching step, the new step is 01.
            do {
                seqNo = unwjobproc.get("seqNo");
            } while (unwjobproc.next() && M.cmps(unwjobproc.get("referenceNo"),postunderwr.get("policyNo")) == 0
                    && unwjobproc.get("receiveDate").equals(postunderwr.get("receiveDate")) && unwjobproc.get("jobNo").equals(postunderwr.get("jobNo")));
        }
        unwjobproc.set(' ');
        unwjobproc.set("referenceNo", postunderwr.get("policyNo"));
        unwjobproc.set("receiveDate", postunderwr.get("receiveDate"));
        unwjobproc.set("jobNo", postunderwr.get("jobNo"));
        unwjobproc.set("seqNo", M.inc(seqNo));
        unwjobproc.set("processNo", ProcessID.CANCEL_ENDORSEMENT);
        unwjobproc.set("sendDate", date);
        // Both later dates start as eight zeros, and remark records which endorsement was
        // cancelled.
        unwjobproc.set("psReceiveDate", M.clears('0', 8));
        unwjobproc.set("returnDate", M.clears('0', 8));
        unwjobproc.set("remark", endorseNo);
        if (!unwjobproc.insert()) {
            throw new Exception("Insert Fail " + "Filename " + "unwjobprocess " + "Error No. : " + unwjobproc.lastError());
        }
        return null;
    }
}
