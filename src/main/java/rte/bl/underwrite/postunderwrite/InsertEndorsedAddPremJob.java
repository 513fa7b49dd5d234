/*
 * Records a premium-change endorsement for one underwriting job. It first checks that every
 * cunderwrite table it touches exists, then marks the job's postunderwrt record substandard. After
 * that it appends rows in this order: a job-process step, an endorsed row, a ubook row for the
 * current year, a bookpool row, an optional bookremark and one or two postcomment rows. One
 * endorsement number, one book number and the new step's sequence number are shared across these
 * rows. A failing step throws an Exception that execute turns into a -1 Result with that message,
 * and no later step runs.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookremarkBean;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

/**
 * Task entry point: execute unpacks the parameters and delegates to insertEndorsedAddPremJob.
 */
public class InsertEndorsedAddPremJob implements TaskUsr {
    /**
     * Replaced by the caller's user in execute, so a direct call to insertEndorsedAddPremJob runs
     * with the getInstance user instead.
     */
    UserInfo user = UserInfo.getInstance();

    public Result execute(UserInfo user, Object param) {
        this.user = user;
        Result result = null;
        try {
            // The eight strings map in order to employeeID, policyNo, receiveDate, jobID, premium,
            // requestDate, branch and section.
            if (!CheckParam.checkStringArray(param, 8)) {
                return new Result("Invalid Parameter", -1);
            }
            String[] args = (String[]) param;
            insertEndorsedAddPremJob(args[0], args[1], args[2], args[3], args[4], args[5]
                    , args[6]
                    , args[7]
            );
            result = new Result("OK", 0);
        } catch (Exception e) {
            // Carries the step-specific text ("Open Fail ...", "Insert Fail ...") back to the
            // caller with code -1.
            result = new Result(e.getMessage(), -1);
        }
        return result;

    }

    public void insertEndorsedAddPremJob(String employeeID, String policyNo, String receiveDate, String jobID, String premium, String requestDate, String branch, String section) throws Exception {

        // Its first four characters are used as the year for the ubook table name and the yyyy
        // fields of bookpool and bookremark.
        String sysdate = DateInfo.sysDate();

        CunderwriteCenter cunderwrite = new CunderwriteCenter();
        SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
        SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();

        // All existence checks run before any write, so a missing table stops the job before
        // anything is changed.
        if (!DBFactory.isExist("postunderwrt", "cunderwrite")) {
            throw new Exception("Open Fail Postunderwrt");
        }
        if (!DBFactory.isExist("unwjobprocess", "cunderwrite")) {
            throw new Exception("Open Fail Unwjobprocess");
        }
        if (!DBFactory.isExist("endorsed", "cunderwrite")) {
            throw new Exception("Open Fail Endorsed");
        }
        if (!DBFactory.isExist("postcomment", "cunderwrite")) {
            throw new Exception("Open Fail Postcomment");
        }
        if (!DBFactory.isExist("ubook" + sysdate.substring(0, 4), "cunderwrite")) {
            throw new Exception("Open Fail Ubook " + sysdate.substring(0, 4));
        }
        if (!DBFactory.isExist("bookpool", "cunderwrite")) {
            throw new Exception("Open Fail Bookpool");
        }
        if (!DBFactory.isExist("bookremark", "cunderwrite")) {
            throw new Exception("Open Fail Bookremark");
        }

        // The job is looked up by employee, policy, receive date and job number, and a missing
        // record stops the job.
        PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
        if (postBean == null) {
            throw new Exception("Get Fail Postunderwrt");
        }

        String letterNo = "00000";
        // Each number is fetched once and reused in the process remark, endorsed, ubook, bookpool
        // and bookremark rows.
        String endorsedNo = GetEndorsedNumber.getEndorsed(user);
        String bookNo = BookNumber.getBookNumber();

        // Copying through getRecord gives updatePostunderwrt separate old and new beans; after
        // success, postBean holds a copy of the updated values.
        PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
        postBean_new.setPostStatus(StatusID.SUBSTANDARD);
        postBean_new.setPostStatusDate(sysdate);
        try {
            cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
            postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
        } catch (Exception e) {
            throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
        }

        // last job process sequence of this job
        String seqno = "00";
        // Reads rows from the first row while the policy, receive date and job still match,
        // keeping the seqNo of the last match; for rows 01, 02, 03 it keeps 03. With no match,
        // seqno stays "00".
        XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
        if (xpc.first()) {
            if (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 && xpc.get("receiveDate").equals(postBean.getReceiveDate()) && xpc.get("jobNo").equals(postBean.getJobNo())) {
                do {
                    seqno = xpc.get("seqNo");
                } while (xpc.next() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 && xpc.get("receiveDate").equals(postBean.getReceiveDate()) && xpc.get("jobNo").equals(postBean.getJobNo()));
            }
        }

        // Its seqNo is copied into the endorsed and ubook rows, so all three share one
        // job/sequence key.
        UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
        pcBean.setReferenceNo(postBean.getPolicyNo());
        pcBean.setReceiveDate(postBean.getReceiveDate());
        pcBean.setJobNo(postBean.getJobNo());
        pcBean.setSeqNo(M.inc(seqno));
        pcBean.setProcessNo(ProcessID.PRINT_ENDORSEMENT);
        pcBean.setSendDate(sysdate);
        // These dates are set to M.clears('0', 8), the same value used for other unset dates
        // below.
        pcBean.setPsReceiveDate(M.clears('0', 8));
        pcBean.setReturnDate(M.clears('0', 8));
        pcBean.setRemark(endorsedNo + " หนังสือ " + bookNo);
        try {
            cunderwrite.insertUnwjobprocess(user, pcBean);
        } catch (Exception e) {
            throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
        }

        // Links the endorsement number to the policy, the job and the new process step.
        EndorsedBean endBean = EndorsedBean.newInstance();
        endBean.setPolicyNo(postBean.getPolicyNo());
        endBean.setEndorseNo(endorsedNo);
        endBean.setEndorseType("P");//fix 'P'
        endBean.setEndorseDate(sysdate);
        endBean.setStatus("Y");//fix 'Y'
        endBean.setRequestDate(requestDate);
        endBean.setReceiveDate(postBean.getReceiveDate());
        endBean.setJobNo(postBean.getJobNo());
        endBean.setSeqNo(pcBean.getSeqNo());

        try {
            cunderwrite.insertEndorsed(user, endBean);
        } catch (Exception e) {
            throw new Exception("Insert Fail Filename endorsed Error No. : " + e.getMessage());
        }

        // Goes into the ubook table for the sysdate year; branch is written to yymm, branch and
        // portBranch alike.
        UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
        ubkBean.setBookNo(bookNo);
        ubkBean.setBookType("18");
        ubkBean.setSection(section);
        ubkBean.setReferenceNo(postBean.getPolicyNo());
        ubkBean.setPreName(postBean.getPreName());
        ubkBean.setFirstName(postBean.getFirstName());
        ubkBean.setLastName(postBean.getLastName());
        ubkBean.setSendDate(M.clears('0', 8));
        ubkBean.setEmployeeID(employeeID);
        ubkBean.setInsuredType("N");
        ubkBean.setYymm(branch);
        ubkBean.setReceiveDate(pcBean.getReceiveDate());
        ubkBean.setJobNo(pcBean.getJobNo());
        ubkBean.setSeqNo(pcBean.getSeqNo());
        ubkBean.setStatus("P");//fix 'P'
        ubkBean.setBranch(branch);
        ubkBean.setPortBranch(branch);
        try {
            cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
        } catch (Exception e) {
            throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage());
        }

        BookpoolBean bpBean = BookpoolBean.newInstance();
        bpBean.setYyyy(sysdate.substring(0, 4));
        bpBean.setBookNo(bookNo);
        // Copied from the ubook row, so both rows hold the same unset send date.
        bpBean.setSendDocDate(ubkBean.getSendDate());
        bpBean.setReceiveDocDate(M.clears('0', 8));
        bpBean.setEmployeeID(employeeID);
        bpBean.setPrintStatus("N");//fix 'N'
        try {
            cunderwrite.insertBookpool(user, bpBean);
        } catch (Exception e) {
            throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage());
        }

        // The same premium test gates the second postcomment below, so the remark and the premium
        // comment are written together or not at all.
        if (!M.itis(premium, '0')) {
            BookremarkBean brBean = BookremarkBean.newInstance();
            brBean.setYyyy(sysdate.substring(0, 4));
            brBean.setBookNo(bookNo);
            brBean.setSequence("1");
            // The text embeds the premium twice, once through M.edits and once through M.ntot.
            brBean.setText("ให้สาขาดำเนินการจ่ายคืนเบี้ยประกันจำนวน " + M.edits(premium) + " บาท (" + M.ntot(premium) + "บาทถ้วน)");
            try {
                cunderwrite.insertBookremark(user, brBean);
            } catch (Exception e) {
                throw new Exception("Insert Fail Filename bookremark Error No. : " + e.getMessage());
            }
        }

        // comment sequence restarts each day
        seqno = "0000";
        // Keeps the recordDate and sequenceNo of the last consecutive row for this policy; when
        // there are no rows, rdate stays sysdate and seqno stays "0000".
        String rdate = sysdate;
        XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
        if (xuwc.first()) {
            if (xuwc.get("policyNo").equals(policyNo)) {
                do {
                    rdate = xuwc.get("recordDate");
                    seqno = xuwc.get("sequenceNo");
                } while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
            }
        }
        // A last comment from an earlier day restarts at "0001", e.g. a last row of 0005 from a
        // previous date gives 0001; a same-day last row feeds its number to M.inc.
        seqno = rdate.equals(sysdate) ? M.inc(seqno) : "0001";

        // This first comment is always written and tags the job with the print-endorsement
        // process.
        PostcommentBean uwcBean = PostcommentBean.newInstance();
        uwcBean.setPolicyNo(postBean.getPolicyNo());
        uwcBean.setRecordDate(sysdate);
        uwcBean.setSequenceNo(seqno);
        uwcBean.setReceiveDate(postBean.getReceiveDate());
        uwcBean.setJobNo(postBean.getJobNo());
        uwcBean.setProcessID(ProcessID.PRINT_ENDORSEMENT);
        uwcBean.setDetail("เพิ่มเบี้ย");
        uwcBean.setWriteBy(employeeID);

        try {
            cunderwrite.insertPostcomment(user, uwcBean);
        } catch (Exception e) {
            throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
        }

        if (!M.itis(premium, '0')) {
            // The same bean is reused with only the sequence and detail changed, so the second
            // comment keeps the first one's policy, date, job and writer.
            seqno = M.inc(seqno);
            uwcBean.setSequenceNo(seqno);
            uwcBean.setDetail("จ่ายคืนเบี้ยประกันจำนวน " + M.edits(premium) + " บาท");
            try {
                cunderwrite.insertPostcomment(user, uwcBean);
            } catch (Exception e) {
                throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
            }
        }
    }

}
