/*
 * Transfers an underwriting case away from its current underwriter, through a task entry point
 * that unpacks eleven strings into moveCaseJob. moveCaseJob loads the postunderwrt row for the
 * employee, policy, receive date and job, then takes one of three paths. It can move the case
 * outside, which logs a TRANSFER_CASE step and deletes the row. It can hand the case to a named
 * person, which reassigns the row and related records. Or it can ask for manager approval, which
 * changes the status and logs a process step and a consult entry. Every path ends by adding three
 * postcomment rows, and all writes share one system date.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.DuppolicyRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDuppolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class MoveCaseJob implements TaskUsr {
    /**
     * The default instance is replaced by the caller's UserInfo at each execute, and every
     * CunderwriteCenter call in moveCaseJob passes this user.
     */
    UserInfo user = UserInfo.getInstance();
    
    public MoveCaseJob () {
    }

    /**
     * Any exception from validation or from moveCaseJob, including the wrapped insert, update and
     * delete failures, becomes a Result that carries its message with code -1. Success returns
     * "OK" with 0.
     */
    public Result execute(UserInfo ui, Object msg) {
        user = ui;
        Result res = null;
        try {
            // msg must be a String array that checkStringArray accepts with 11 entries. In order
            // they are: employeeID, policyNo, receiveDate, jobID, passManager, selected index, two
            // remarks, target person, commanderID and commanderName.
            if (CheckParam.checkStringArray(msg, 11) == false)
                    return new Result("Invalid Parameter", -1);
            String[] p = (String[]) msg;
            moveCaseJob(p[0], p[1], p[2], p[3], p[4],
                        p[5], p[6], p[7], p[8], p[9], p[10]);
            res = new Result("OK", 0);
        } catch (Exception e) {
            res = new Result(e.getMessage(), -1);
        }
        return res;
    } 

    /**
     * If the first character of passManager is 'Y', the manager path runs. Otherwise, a
     * getSelectedIndex of 0 sends the case outside and any other value moves it to
     * getMoveToPersonID. getRemark1 becomes only the first postcomment. getRemark2 goes to the
     * process step, the consult entry and the second postcomment.
     */
    public void moveCaseJob (String employeeID, 
                             String policyNo,
                             String receiveDate,
                             String jobID,
                             String passManager,
                             String getSelectedIndex,
                             String getRemark1,
                             String getRemark2,
                             String getMoveToPersonID,
                             String commanderID,
                             String commanderName) throws Exception {
    
            try {
                //data access
                CunderwriteCenter cunderwrite = new CunderwriteCenter();
                SelectUnwjobprocessCunderwrite selPc =
                    new SelectUnwjobprocessCunderwrite();
                SelectDuppolicyCunderwrite selDup =
                    new SelectDuppolicyCunderwrite();
                SelectPostcommentCunderwrite selUwc =
                    new SelectPostcommentCunderwrite();
                // sysdate is read once, so every row written here carries the same date, and the
                // postcomment numbering below compares against it.
                String sysdate = DateInfo.sysDate();
                //validate database
                if (DBFactory.isExist ("postunderwrt", "cunderwrite") == false)
                    throw new Exception ("Open Fail Postunderwrt");
                // All five tables are checked before anything is read or written, so a missing
                // table stops the call before the first change.
                if (DBFactory.isExist ("unwjobprocess", "cunderwrite") == false)
                    throw new Exception ("Open Fail Unwjobprocess");
                if (DBFactory.isExist ("consult", "cunderwrite") == false)
                    throw new Exception ("Open Fail Consult");
                if (DBFactory.isExist ("postcomment", "cunderwrite") == false)
                    throw new Exception ("Open Fail Postcomment");
                if (DBFactory.isExist ("duppolicy", "cunderwrite") == false)
                    throw new Exception ("Open Fail Duppolicy");
                //read postunderwrt
                PostunderwrtBean postBean =
                    cunderwrite.getPostunderwrtByJobNo(user, employeeID,
                    policyNo, receiveDate, jobID);
                // A null bean means no postunderwrt row matches the four keys, and the call stops
                // with nothing written.
                if (postBean == null)
                    throw new Exception ("Get Fail Postunderwrt");
                //transfer case (case 1)
                if (passManager.charAt (0) != 'Y') {
                    //move to outside
                    if (M.ctoi(getSelectedIndex) == 0) {
                        //get seqno for unwjobprocess
                        String seqno="00";
                        // The listing is read only while referenceNo, receiveDate and jobNo still
                        // match this case. The seqNo of the last matching row is kept. With no
                        // matching rows, seqno stays "00".
                        XTempList xpc =
                            selPc.selectByJobNo(postBean.getPolicyNo(),
                            postBean.getReceiveDate(), postBean.getJobNo());
                        if (xpc.first() && 
                            M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                            xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                            xpc.get ("jobNo").equals (postBean.getJobNo()))
                            do {
                                seqno = xpc.get("seqNo"); //max value
                            } while (xpc.next() && 
                                M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                                xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                                xpc.get ("jobNo").equals (postBean.getJobNo()));
                        //insert unwjobprocess
                        UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
                        pcBean.setReferenceNo(postBean.getPolicyNo());
                        pcBean.setReceiveDate(postBean.getReceiveDate());
                        pcBean.setJobNo(postBean.getJobNo());
                        // The new step is numbered with M.inc on the last seqNo found, so it
                        // follows the existing steps of this job.
                        pcBean.setSeqNo(M.inc(seqno));
                        pcBean.setProcessNo(ProcessID.TRANSFER_CASE);
                        pcBean.setSendDate(sysdate);
                        // Zero-filled eight-character values are stored for the PS receive and
                        // return dates, while the send date on this path is today.
                        pcBean.setPsReceiveDate(M.clears('0',8));
                        pcBean.setReturnDate(M.clears('0',8));
                        pcBean.setRemark(getRemark2);
                        pcBean.setReserve(" ");
                        try {
                            cunderwrite.insertUnwjobprocess(user, pcBean);
                        } catch (Exception e) {
                            throw new Exception("Insert Fail Filename "+
                                "unwjobprocess Error No. : "+e.getMessage());
                        }
                        //delete postunderwrting
                        try {
                            // The row is deleted under the bean's own keys. postBean still holds
                            // those values in memory and supplies the policy, receive date and job
                            // for the postcomment rows at the end.
                            cunderwrite.deletePostunderwrt(user, 
                                postBean.getEmployeeID(),
                                postBean.getPolicyNo(), 
                                postBean.getReceiveDate(),
                                postBean.getJobNo());
                        } catch (Exception e) {
                            throw new Exception("Delete Fail Filename "+
                                "postunderwrting Error No. : "+e.getMessage());
                        }
                    } else {
                        //find no id of underwriter that get document
                        XTempList xpc =
                            selPc.selectByJobNo(postBean.getPolicyNo(),
                            postBean.getReceiveDate(), postBean.getJobNo());
                        // This is the same bounded scan as for the sequence, but it updates only
                        // the first step whose processNo equals GOT_DOCUMENT. If no such step
                        // exists, nothing in unwjobprocess changes.
                        if (xpc.first() && 
                            M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                            xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                            xpc.get ("jobNo").equals (postBean.getJobNo()))
                            do {
                                // Two beans are made from the same record, so the unchanged pcBean
                                // can be passed as the old value and pcBean_new as the new one.
                                Record pcRec = xpc.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()));
                                UnwjobprocessBean pcBean = UnwjobprocessRecord.getUnwjobprocessBean(pcRec);
                                if (M.cmps(pcBean.getProcessNo(), ProcessID.GOT_DOCUMENT) == 0) {
                                    UnwjobprocessBean pcBean_new = UnwjobprocessRecord.getUnwjobprocessBean(pcRec);
                                    // The remark is a fixed text followed by today's date,
                                    // formatted by DateInfo.formatDate with style 1.
                                    pcBean_new.setRemark("รับโอนเคส "+
                                        DateInfo.formatDate(1, sysdate));
                                    try {
                                        cunderwrite.updateUnwjobprocess(user, pcBean, pcBean_new);
                                        pcBean = //new
                                            UnwjobprocessRecord.getUnwjobprocessBean(
                                                UnwjobprocessRecord.getRecord(pcBean_new));
                                    } catch (Exception e) {
                                        throw new Exception("Update Fail Filename "+
                                            "unwjobprocess Error No. : "+e.getMessage());
                                    }
                                    break;
                                }
                                
                            } while (xpc.next() &&
                                M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                                xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                                xpc.get ("jobNo").equals (postBean.getJobNo()));
                        //update Postunderwrt
                        String oldPerson = postBean.getEmployeeID();
                        // oldPerson is captured before the update because postBean is replaced
                        // afterwards, and the duppolicy match needs the previous underwriter. The
                        // record round trip gives a separate copy, so postBean keeps the old
                        // values for the update call.
                        PostunderwrtBean postBean_new =
                            PostunderwrtRecord.getPostunderwrtBean(
                                PostunderwrtRecord.getRecord(postBean));
                        postBean_new.setEmployeeID(getMoveToPersonID);
                        postBean_new.setPostStatus(StatusID.TRANSFER_RECEIVER);
                        postBean_new.setPostStatusDate(sysdate);
                        try {
                            cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
                            // postBean is swapped for a copy of the new values, so later steps see
                            // the new employee and status.
                            postBean = //new
                                PostunderwrtRecord.getPostunderwrtBean( 
                                    PostunderwrtRecord.getRecord(postBean_new));
                        } catch (Exception e) {
                            throw new Exception("Update Fail Filename "+
                                "postunderwrt Error No. : "+e.getMessage());
                        }
                        //if job no is 21 update duppolicy
                        if (M.cmps(postBean.getJobNo(), "21") == 0) {
                            // Only job 21 touches duppolicy. Rows for this policy whose
                            // underwriter is the old person move to getMoveToPersonID, and the
                            // others are left as they are. The loop stops at the first row with a
                            // different policyNo.
                            XTempList xdup = selDup.selectByPolicyNo(postBean.getPolicyNo());
                            for (boolean st=xdup.first(); st && M.cmps(xdup.get("policyNo"),postBean.getPolicyNo())==0; st = xdup.next()) {
                                Record dupRec = xdup.getRecord(DuppolicyRecord.getRecord(DuppolicyBean.newInstance()));
                                DuppolicyBean dupBean = DuppolicyRecord.getDuppolicyBean(dupRec);
                                if (dupBean.getUnderwriter().equals(oldPerson)) {
                                    DuppolicyBean dupBean_new = DuppolicyRecord.getDuppolicyBean(dupRec);
                                    dupBean_new.setUnderwriter(getMoveToPersonID);
                                    try {
                                        cunderwrite.updateDuppolicy(user, dupBean, dupBean_new);
                                        dupBean = //new
                                            DuppolicyRecord.getDuppolicyBean(
                                                DuppolicyRecord.getRecord(dupBean_new));
                                    } catch (Exception e) {
                                        throw new Exception("Update Fail Filename "+
                                            "duppolicy Error No. : "+e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                //transfer case (case 2)
                } else {
                    //update Postunderwrt
                    PostunderwrtBean postBean_new =
                        PostunderwrtRecord.getPostunderwrtBean(
                            PostunderwrtRecord.getRecord(postBean));
                    // On the manager path the row keeps its employee, and only the status and
                    // status date change before the step and consult entry are logged.
                    postBean_new.setPostStatus(StatusID.APPROVED_TRANSFER_WAITING);
                    postBean_new.setPostStatusDate(sysdate);
                    try {
                        cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
                        postBean = //new
                            PostunderwrtRecord.getPostunderwrtBean(
                                 PostunderwrtRecord.getRecord(postBean_new));
                    } catch (Exception e) {
                        throw new Exception("Update Fail Filename "+
                            "postunderwrt Error No. : "+e.getMessage());
                    }
                    //get seqno for unwjobprocess and consult
                    String seqno="00";
                    XTempList xpc =
                        selPc.selectByJobNo(postBean.getPolicyNo(),
                        postBean.getReceiveDate(), postBean.getJobNo());
                    if (xpc.first() && 
                        M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                        xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                        xpc.get ("jobNo").equals (postBean.getJobNo()))
                        do {
                            seqno = xpc.get("seqNo"); //max value
                        } while (xpc.next() && 
                            M.cmps(xpc.get ("referenceNo"), postBean.getPolicyNo()) == 0 &&
                            xpc.get ("receiveDate").equals (postBean.getReceiveDate()) &&
                            xpc.get ("jobNo").equals (postBean.getJobNo()));
                    //insert unwjobprocess
                    UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
                    pcBean.setReferenceNo(postBean.getPolicyNo());
                    pcBean.setReceiveDate(postBean.getReceiveDate());
                    pcBean.setJobNo(postBean.getJobNo());
                    pcBean.setSeqNo(M.inc(seqno));
                    pcBean.setProcessNo(ProcessID.TRANSFER_CASE);
                    // Unlike the outside path, the send date is zero-filled here as well.
                    pcBean.setSendDate(M.clears('0',8));
                    pcBean.setPsReceiveDate(M.clears('0',8));
                    pcBean.setReturnDate(M.clears('0',8));
                    pcBean.setRemark(getRemark2);
                    pcBean.setReserve(" ");
                    try {
                        cunderwrite.insertUnwjobprocess(user, pcBean);
                    } catch (Exception e) {
                        throw new Exception("Insert Fail Filename "+
                            "unwjobprocess Error No. : "+e.getMessage());
                    }
                    //insert consult
                    ConsultBean csBean = ConsultBean.newInstance();
                    // The consult entry repeats the case keys and the insured's name from
                    // postBean, and records commanderID with today as the consult date.
                    csBean.setReferenceNo(postBean.getPolicyNo());
                    csBean.setConsultDate(sysdate);
                    csBean.setProcessNo(ProcessID.TRANSFER_CASE);
                    csBean.setPreName(postBean.getPreName());
                    csBean.setFirstName(postBean.getFirstName());
                    csBean.setLastName(postBean.getLastName());
                    csBean.setRemark(getRemark2);
                    csBean.setCommanderID(commanderID);
                    csBean.setReceiveDate(postBean.getReceiveDate());
                    csBean.setJobNo(postBean.getJobNo());
                    // Sharing seqNo ties the consult entry to the unwjobprocess step just
                    // inserted.
                    csBean.setSeqNo(pcBean.getSeqNo());
                    try {
                        cunderwrite.insertConsult(user, csBean);
                    } catch (Exception e) {
                        throw new Exception("Insert Fail Filename "+
                            "consult Error No. : "+e.getMessage());
                    }
                }
                //get seqno for postcomment
                String seqno="0000";
                // For the postcomment numbering, the scan keeps the recordDate and sequenceNo of
                // the last row for this policy.
                String rdate=sysdate;
                XTempList xuwc =
                    selUwc.selectByPolicyNo(postBean.getPolicyNo());
                if (xuwc.first() && xuwc.get("policyNo").equals (postBean.getPolicyNo()))
                    do {
                        rdate = xuwc.get ("recordDate");
                        seqno = xuwc.get("sequenceNo"); //max value
                    } while (xuwc.next() && xuwc.get("policyNo").equals (postBean.getPolicyNo()));
                // If that last row is dated today, the sequence continues from it with M.inc. If
                // it is from another day, numbering restarts at "0001". With no rows, rdate stays
                // sysdate, so the start is M.inc of "0000".
                seqno = rdate.equals (sysdate) ? M.inc(seqno) : "0001";
                //insert postcomment
                PostcommentBean uwcBean = PostcommentBean.newInstance();
                // The same bean is inserted three times, and only sequenceNo and detail change
                // between inserts. writeBy is the calling employeeID, not the target person.
                uwcBean.setPolicyNo(postBean.getPolicyNo());
                uwcBean.setRecordDate(sysdate);
                uwcBean.setSequenceNo(seqno);
                uwcBean.setReceiveDate(postBean.getReceiveDate());
                uwcBean.setJobNo(postBean.getJobNo());
                uwcBean.setProcessID(ProcessID.TRANSFER_CASE);
                uwcBean.setDetail(getRemark1);
                uwcBean.setWriteBy(employeeID);
                try {
                    cunderwrite.insertPostcomment(user, uwcBean);
                } catch (Exception e) {
                    throw new Exception("Insert Fail Filename "+
                        "postcomment Error No. : "+e.getMessage());
                }
                // The second comment carries getRemark2 under the next sequence number.
                seqno = M.inc(seqno);
                uwcBean.setSequenceNo(seqno);
                uwcBean.setDetail(getRemark2);
                try {
                    cunderwrite.insertPostcomment(user, uwcBean);
                } catch (Exception e) {
                    throw new Exception("Insert Fail Filename "+
                        "postcomment Error No. : "+e.getMessage());
                }
                seqno = M.inc(seqno);
                uwcBean.setSequenceNo(seqno);
                // The third comment is a fixed text with commanderName in parentheses, and it is
                // written on every path.
                uwcBean.setDetail("เสนอผู้บังคับบัญชา ("+commanderName+")");
                try {
                    cunderwrite.insertPostcomment(user, uwcBean);
                } catch (Exception e) {
                    throw new Exception("Insert Fail Filename "+
                        "postcomment Error No. : "+e.getMessage());
                }
            } catch (Exception e) {
                throw e;
            }
        }
}
