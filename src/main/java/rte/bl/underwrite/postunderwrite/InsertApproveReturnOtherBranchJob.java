/*
 * Records an underwriter's decision on a post-underwriting job: either a correction, or an
 * approval or a decision to return to another branch. execute unpacks a six-element parameter
 * array and hands everything to insertApproveReturnOtherBranchJob, which writes to many
 * cunderwrite files through one CunderwriteCenter. A correction upserts conclude and
 * concludeconfirm by policy number and adds postcomment rows. Otherwise the job's postunderwrt
 * status is changed and an unwjobprocess step is appended; conclude and concludeconfirm are
 * upserted and comments may be added. On approval, conclude data is moved into postconclude, and
 * book, letter and old-book records follow. The user field is set only by execute and is passed to
 * every data call.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostconcludeconfirmRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Runs as a TaskUsr. Each execute call overwrites the user field, so one instance holds the user
 * of its latest call.
 */
public class InsertApproveReturnOtherBranchJob implements TaskUsr
{

/**
 * Create UserInfo Object for reference for management information
 */
UserInfo user;

/**
 * Explicit Constructor
 *
 * Do Nothing.
 *
 * @see #execute(UserInfo,Object)
 */
public InsertApproveReturnOtherBranchJob()
{
}

/**
 * Take parameter that passed by Controller class and use them to
 * insert/update appropriate data to approve the decision to return
 * to other branch
 *
 * @param cUser user information of that controller
 * @param cParam The <code>Object[]</code> holding the flags (<code>boolean[]</code>),
 *        the conclude and concludeconfirm data (<code>byte[]</code>), the fields,
 *        the remarks and the addresses (<code>String[]</code>)
 * @return The <code>manit.rte.Result</code> object contains Description
 *         and Status Code
 */
public Result execute(UserInfo cUser, Object cParam)
{
    // Stored before any work because every CunderwriteCenter call in the insert method reads this
    // field rather than taking the user as a parameter.
    user = cUser;
    Result cResult = null;
    try
    {
        // Rejects the call with status -1 before any cast when CheckParam does not accept cParam
        // as a six-element object array.
        if (!CheckParam.checkObjectArray(cParam, 6))
        {
            return new Result("Invalid Parameter", -1);
        }

        Object aParam[] = (Object[]) cParam;

        // Index 0 holds four flags in order: correction, approve, old policy, IC. The array must
        // have at least four entries. A shorter array or a wrong element type throws, and the
        // catch below turns that into a -1 Result.
        boolean aFlag[] = (boolean[]) aParam[0];
        // Raw byte images of a conclude record and a concludeconfirm record. The insert method
        // parses them into scratch records with the matching layouts.
        byte aByte1[] = (byte[]) aParam[1];
        byte aByte2[] = (byte[]) aParam[2];
        // Must hold at least 14 strings, mapped by position: 0 employee ID, 1 policy number, 2
        // receive date, 3 job number, 4 commander ID, 5 commander, 6 extra comment, 7 place, 8
        // premium, 9 life sum, 10 own branch, 11 section, 12 old book number, 13 branch.
        String aFname1[] = (String[]) aParam[3];
        // Only aRemark[0] is read; it becomes the postconclude remark on approval. aPrint arrives
        // as aAdd, whose first two entries become letterpool address lines.
        String aRemark[] = (String[]) aParam[4];
        String aPrint[] = (String[]) aParam[5];

        insertApproveReturnOtherBranchJob(aFlag[0], aFlag[1], aFlag[2], aFlag[3],
                                          aByte1, aByte2, aFname1[0], aFname1[1],
                                          aFname1[2], aFname1[3], aFname1[4],
                                          aFname1[5], aFname1[6], aFname1[7],
                                          aFname1[8], aFname1[9], aFname1[10],
                                          aFname1[11], aFname1[12], aFname1[13],
                                          aRemark, aPrint
                                         );

        // Reached only if every step completed. Any exception from the insert method skips this
        // and yields its message with status -1.
        cResult = new Result("OK", 0);
    }
    catch (Exception ex)
    {
        // Every failure inside the insert method is thrown with a message naming the file and the
        // operation, so that text is what the caller sees.
        cResult = new Result(ex.getMessage(), -1);
    }
    return cResult;
}

/**
 * Insert/Update associate data (Correction, Approve, Return to Branch, Decision
 * to return to other branch) within this system.
 */
public void insertApproveReturnOtherBranchJob(boolean aCorrect, boolean aApprove,
                                   boolean aOldPolicy, boolean aIC,
                                   byte[] aByteCon, byte[] aByteConc,
                                   String aEmployeeID, String aPolicyNo,
                                   String aReceiveDate, String aJobNo,
                                   String aCommanderID, String aCommander,
                                   String aGetOther, String aPlace,
                               String aPremium, String aLifeSum, String aOwnBra,
                                   String aSection, String aOldBookNo,
                                   String aBranch, String[] aRemark,
                                   String[] aAdd) throws Exception
{

    // Captured once so every row written in this call carries the same date. The ubook year comes
    // from its first four characters, and postcomment sequence restarts are judged by comparing
    // against it.
    final String SysDate = DateInfo.sysDate();

    // One data centre object and three select helpers are shared by all steps. selUwc feeds
    // postcomment numbering in both branches, selPc feeds unwjobprocess numbering, and selPsc is
    // only used for the old-book reassignment.
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
    SelectUnwjobprocessCunderwrite selPc = new
            SelectUnwjobprocessCunderwrite();
    SelectPostconcludeCunderwrite selPsc = new
        SelectPostconcludeCunderwrite();

    // A correction touches only conclude, concludeconfirm and postcomment. The approve and approve
    // flags are not consulted in this branch.
    if (aCorrect)
    { // correction

        // Require file conclude
        if (!DBFactory.isExist("conclude", "cunderwrite"))
        {
            throw new Exception("Open Fail Conclude");
        }

        // Require file concludeconfirm
        if (!DBFactory.isExist("concludeconfirm", "cunderwrite"))
        {
            throw new Exception("Open Fail Concludeconfirm");
        }

        // Require file postcomment
        if (!DBFactory.isExist("postcomment", "cunderwrite"))
        {
            throw new Exception("Open Fail Postcomment");
        }

        // Message lookup used only to build the correction comment text for the
        // APPROVE_RETURN_OTHER_BRANCH process.
        UnderwrtMsg Pmsg = new UnderwrtMsg(
                "utility.underwrite.ProcessText"
                , ProcessID.class.getName());

        // Scratch record with the conclude layout, filled from the caller's bytes. Fields are read
        // from it by name below and it is never stored.
        Record rcon = ConcludeRecord.getRecord(
            ConcludeBean.newInstance()).copy();
        rcon.putBytes(aByteCon);

//
// Get CONCLUDE (Find conclude by policy number and update it
// if exists else insert new data to database)
//
        Record conRec =
              cunderwrite.getConcludeRecordByPolicyNo(user, aPolicyNo);
        ConcludeBean conBean =
              (conRec != null)
            ? ConcludeRecord.getConcludeBean(conRec)
            : ConcludeBean.newInstance();
        // True means an existing row is updated with conBean as its old value. False means a fresh
        // record is built and inserted.
        boolean dataOK = (conRec != null);

        if (!dataOK)
        {
            conRec = ConcludeRecord.getRecord(conBean);
            // The blank fill happens before the key and the copied fields are set, so it cannot
            // overwrite them.
            conRec.set(' ');
            conRec.set("policyNo", aPolicyNo);
        }
        // Unlike the approve path, concludeType and concludeStatus are not copied on correction,
        // so an existing row keeps its stored values for them.
        conRec.set("IC", rcon.get("IC"));
        conRec.set("cardInd", rcon.get("cardInd"));
        conRec.set("action", rcon.get("action"));
        conRec.set("debt", rcon.get("debt"));
        conRec.set("other", rcon.get("other"));
        conRec.set("cause", rcon.get("cause"));
        conRec.set("returnStatus", rcon.get("returnStatus"));
        conRec.set("causeOther", rcon.get("causeOther"));
        conRec.set("statusPeople", rcon.get("statusPeople"));
        conRec.set("typePeople", rcon.get("typePeople"));
        conRec.set("preName", rcon.get("preName"));
        conRec.set("firstName", rcon.get("firstName"));
        conRec.set("lastName", rcon.get("lastName"));
        conRec.set("claimAmount", rcon.get("claimAmount"));
        conRec.set("returnAmount", rcon.get("returnAmount"));
        conRec.set("branchType", rcon.get("branchType"));
        conRec.set("branch", rcon.get("branch"));

        if (dataOK)
        {
            try
            {
                ConcludeBean conBean_new =
                    ConcludeRecord.getConcludeBean(conRec);

                // The update receives both the stored bean and the edited one, so the old key
                // values identify the row being changed.
                cunderwrite.updateConclude(user, conBean, conBean_new);
            }
            catch (Exception e)
            {
                throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
            }
        }

        else
        {
            try
            {
                cunderwrite.insertConclude(user, ConcludeRecord.getConcludeBean(conRec));
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
            }
        }

//
// Get CONCLUDECONFIRM (Find concludeconfirm by policy number and update
// it if exists else insert new data to database)
//
        Record rconc = ConcludeconfirmRecord.getRecord(
                       ConcludeconfirmBean.newInstance()).copy();
        // Same approach as conclude: parse the caller's bytes into a throwaway concludeconfirm
        // record and copy the listed fields from it.
        rconc.putBytes(aByteConc);

        // On correction this record is loaded from the stored row when one exists, so on update
        // any field not copied below keeps its stored value.
        ConcludeconfirmBean concBean =
              cunderwrite.getConcludeconfirmByPolicyNo(user, aPolicyNo);
        Record concRec = (concBean != null)
                         ? ConcludeconfirmRecord.getRecord(concBean)
                         : ConcludeconfirmRecord.getRecord(
                           ConcludeconfirmBean.newInstance());
        // Decides update versus insert, mirroring dataOK above.
        boolean conOK = (concBean != null);

        if (!conOK)
        {
            // As with conclude, blank filling comes before the key and copied fields. A stored row
            // that is reused is not blanked.
            concRec.set(' ');
            concRec.set("policyNo", aPolicyNo);
        }
        concRec.set("reconsiderType", rconc.get("reconsiderType"));
        concRec.set("reconsiderPreName", rconc.get("reconsiderPreName"));
        concRec.set("reconsiderFirstName", rconc.get("reconsiderFirstName"));
        concRec.set("reconsiderLastName", rconc.get("reconsiderLastName"));
        concRec.set("causeConfirm", rconc.get("causeConfirm"));
        concRec.set("encloseType", rconc.get("encloseType"));
        concRec.set("encloseOther", rconc.get("encloseOther"));
        concRec.set("typeOfPCH", rconc.get("typeOfPCH"));
        concRec.set("sendLetterStatus", rconc.get("sendLetterStatus"));
        concRec.set("oldBookNo", rconc.get("oldBookNo"));
        concRec.set("oldStory", rconc.get("oldStory"));
        concRec.set("oldLetterNo", rconc.get("oldLetterNo"));

        if (conOK)
        {
            try
            {
                ConcludeconfirmBean concBean_new =
                    ConcludeconfirmRecord.getConcludeconfirmBean(concRec);

                cunderwrite.updateConcludeconfirm(user, concBean, concBean_new);
            }
            catch (Exception e)
            {
                throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
            }
        }

        else
        {
            try
            {
                cunderwrite.insertConcludeconfirm(user,
                    ConcludeconfirmRecord.getConcludeconfirmBean(concRec));
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
            }
        }

//
// Get POSTCOMMENT (Find last updated postcomment and increase it's sequence
// number by 1, restarting at 0001 on a new record date)
//
        String seqno = "0000";
        // With no previous comment for the policy, rdate stays SysDate and seqno stays "0000". The
        // new number is then M.inc("0000").
        String rdate = SysDate;
        XTempList xuwc = selUwc.selectByPolicyNo(aPolicyNo);
        // Keeps the date and sequence of the last row read while the policy number still matches.
        // Reading stops at the first row for another policy.
        if (xuwc.first() && xuwc.get("policyNo").equals(aPolicyNo))
        {
            do
            {
                rdate = xuwc.get("recordDate");
                seqno = xuwc.get("sequenceNo");
            }
            while (xuwc.next() && xuwc.get("policyNo").equals(aPolicyNo));
        }
        // Numbering continues only within today's date. If the last comment for the policy has an
        // earlier record date, the new one starts at "0001" whatever its old sequence was.
        seqno = rdate.equals(SysDate) ? M.inc(seqno) : "0001";
        PostcommentBean uwcBean = PostcommentBean.newInstance();
        uwcBean.setPolicyNo(aPolicyNo);
        uwcBean.setRecordDate(SysDate);
        uwcBean.setSequenceNo(seqno);
        uwcBean.setReceiveDate(aReceiveDate);
        uwcBean.setJobNo(aJobNo);
        // Stored under the CORRECTION process, while the detail text is a fixed prefix followed by
        // the APPROVE_RETURN_OTHER_BRANCH message.
        uwcBean.setProcessID(ProcessID.CORRECTION);
        uwcBean.setDetail(
									"\u0e2a\u0e23\u0e38\u0e1b\u0e1c\u0e25\u0e40\u0e1b\u0e47\u0e19"+
             Pmsg.getTextByID(ProcessID.APPROVE_RETURN_OTHER_BRANCH));
        uwcBean.setWriteBy(aEmployeeID);
        try
        {
          cunderwrite.insertPostcomment(user, uwcBean);
        }
        catch (Exception e)
        {
            throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
        }

        // A non-blank extra comment becomes a second postcomment row. It reuses the same bean with
        // the next sequence number, so policy, date, job and writer stay identical.
        if (aGetOther.trim().length() > 0)
        {
            seqno = M.inc(seqno);
            uwcBean.setSequenceNo(seqno);
            uwcBean.setDetail(aGetOther);
            try
            {
              cunderwrite.insertPostcomment(user, uwcBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
            }
        }
    }

    else
    { // approve or decision to return to branch or other branch

        // Placeholders kept when nothing is allocated. On approval without a letter, "00000" is
        // what postconclude and ubook receive as the letter number.
        String bookNo = "000000";
        String letterNo = "00000";

        // Require file postunderwrt
        if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
        {
            throw new Exception("Open Fail Postunderwrt");
        }

        // Require file unwjobprocess
        if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
        {
            throw new Exception("Open Fail Unwjobprocess");
        }

        // Require file consult
        if (!DBFactory.isExist("consult", "cunderwrite"))
        {
            throw new Exception("Open Fail Consult");
        }

        // Require file conclude
        if (!DBFactory.isExist("conclude", "cunderwrite"))
        {
            throw new Exception("Open Fail Conclude");
        }

        // Require file concludeconfirm
        if (!DBFactory.isExist("concludeconfirm", "cunderwrite"))
        {
            throw new Exception("Open Fail Concludeconfirm");
        }

        // Require file postcomment
        if (!DBFactory.isExist("postcomment", "cunderwrite"))
        {
            throw new Exception("Open Fail Postcomment");
        }

        // Require file postconclude
        if (!DBFactory.isExist("postconclude", "cunderwrite"))
        {
            throw new Exception("Open Fail Postconclude");
        }

        // Require file postconcludeconfirm
        if (!DBFactory.isExist("postconcludeconfirm", "cunderwrite"))
        {
            throw new Exception("Open Fail Postconcludeconfirm");
        }

        // Require file canconsult
        if (!DBFactory.isExist("canconsult", "cunderwrite"))
        {
            throw new Exception("Open Fail Canconsult");
        }

        // Require file ubook
        if (!DBFactory.isExist("ubook" + SysDate.substring(0, 4),
                              "cunderwrite"))
        {
            throw new Exception("Open Fail Ubook" + SysDate.substring(0, 4));
        }

        // Require file bookpool
        if (!DBFactory.isExist("bookpool", "cunderwrite"))
        {
            throw new Exception("Open Fail Bookpool");
        }

        // Require file letterpool
        if (!DBFactory.isExist("letterpool", "cunderwrite"))
        {
            throw new Exception("Open Fail Letterpool");
        }

        // Parsed first because its sendLetterStatus decides whether a letter number is drawn,
        // whether the unwjobprocess remark names a letter, and whether a letterpool row is
        // written.
        Record rconc = ConcludeconfirmRecord.getRecord(
                       ConcludeconfirmBean.newInstance()).copy();
        rconc.putBytes(aByteConc);

        if (aApprove)
        {
            // A book number is drawn on every approval. A letter number is drawn only when the
            // first character of sendLetterStatus is 'Y'.
            bookNo = BookNumber.getBookNumber();
            if (rconc.get("sendLetterStatus").charAt(0) == 'Y')
            {
                letterNo = BookNumber.getLetterNumber();
            }
        }


//
// Get POSTUNDERWRT by job number (Find postunderwrt by user information
// policy number, receive date of job and job number and update
// it's status (with status date ) if exists else throw the exception
// saying that we can't find the current information)
//       The status is APPROVED on approve, PROPOSAL on decision to return
//
        PostunderwrtBean postBean =
            cunderwrite.getPostunderwrtByJobNo(user, aEmployeeID, aPolicyNo,
                                               aReceiveDate, aJobNo);
        // Unlike conclude, the job row must already exist. Without it nothing is written on this
        // path, since every earlier step here was only a check.
        if (postBean == null)
        {
            throw new Exception("Get Fail Postunderwrt");
        }
        // A new bean is built from postBean's record and edited, while postBean is still passed as
        // the old value to the update.
        PostunderwrtBean postBean_new =
              PostunderwrtRecord.getPostunderwrtBean(
              PostunderwrtRecord.getRecord(postBean));

        postBean_new.setPostStatus(aApprove ? StatusID.APPROVED
				: StatusID.PROPOSAL);

        // The status date records when the status changed. It is SysDate for both APPROVED and
        // PROPOSAL.
        postBean_new.setPostStatusDate(SysDate);

        try
        {
          cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
          // postBean is reset to the updated values. Later steps read its policy number, receive
          // date, job number, names and type of policy.
          postBean = PostunderwrtRecord.getPostunderwrtBean(
                     PostunderwrtRecord.getRecord(postBean_new));
        }
        catch (Exception e)
        {
            throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
        }


//
// Get UNWJOBPROCESS (Find unwjobprocess from the last job and increase it's
// sequence number by 1)
//
        String seqno = "00";
        // The policy number gets a trailing space, which pads it to the length of the reference
        // key used by the select; the rows returned are then compared with it by M.cmps.
        XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo()+" ",
                                    postBean.getReceiveDate(), postBean.getJobNo());
        // A row counts only if its reference number matches the policy under M.cmps and its
        // receive date and job number match exactly. The scan keeps the seqNo of the last matching
        // row and stops at the first row that differs.
        if (xpc.first() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
            && xpc.get("receiveDate").equals(postBean.getReceiveDate())
            && xpc.get("jobNo").equals(postBean.getJobNo()))
        {
            do
            {
                seqno = xpc.get("seqNo");
            }
            while (xpc.next()
                   && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
                   && xpc.get("receiveDate").equals(postBean.getReceiveDate())
                   && xpc.get("jobNo").equals(postBean.getJobNo())
                   );
        }

        UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
        pcBean.setReferenceNo(postBean.getPolicyNo());
        pcBean.setReceiveDate(postBean.getReceiveDate());
        pcBean.setJobNo(postBean.getJobNo());
        // This sequence number links the new step to the consult row, the postconclude row and the
        // ubook row written later.
        pcBean.setSeqNo(M.inc(seqno));
        pcBean.setProcessNo(ProcessID.APPROVE_RETURN_OTHER_BRANCH);
        // Only an approval has a send date. A return to branch stores a zero-filled date, as do
        // the PS receive and return dates in both cases.
        pcBean.setSendDate(aApprove ? SysDate : M.clears('0', 8));
        pcBean.setPsReceiveDate(M.clears('0', 8));
        pcBean.setReturnDate(M.clears('0', 8));

        // On approval the remark is a fixed prefix and the book number, with a second fixed text
        // and the letter number when a letter is sent. A return leaves the remark as newInstance
        // made it.
        if (aApprove)
        {
            if (rconc.get("sendLetterStatus").charAt(0) == 'Y')
            {
                pcBean.setRemark(
                    "\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d "
                    + bookNo+
                    " \u0e08\u0e14\u0e2b\u0e21\u0e32\u0e22 "
                    +letterNo);
                    }
           else
           {
               pcBean.setRemark("\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d "
                                + bookNo);
           }
        }

        try
        {
          cunderwrite.insertUnwjobprocess(user, pcBean);
        }
        catch (Exception e)
        {
            throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
        }


        // A consult row is written only for a decision to return. Its seqNo is taken from the
        // unwjobprocess step just inserted, which ties the two together.
        if (!aApprove)
        {
//
// Get CONSULT (add the new consulting for decision to return to
// other/all branch )
//
            ConsultBean csBean = ConsultBean.newInstance();
            csBean.setReferenceNo(postBean.getPolicyNo());
            csBean.setConsultDate(SysDate);
            csBean.setProcessNo(ProcessID.APPROVE_RETURN_OTHER_BRANCH);
            csBean.setPreName(postBean.getPreName());
            csBean.setFirstName(postBean.getFirstName());
            csBean.setLastName(postBean.getLastName());
            // Eighty spaces fill the remark, since no remark text is taken from the caller for a
            // consult.
            csBean.setRemark(M.clears(' ', 80));
            csBean.setCommanderID(aCommanderID);
            csBean.setReceiveDate(postBean.getReceiveDate());
            csBean.setJobNo(postBean.getJobNo());
            csBean.setSeqNo(pcBean.getSeqNo());

          try
          {
            cunderwrite.insertConsult(user, csBean);
          }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename consult Error No. : "+e.getMessage());
            }
        }


        // Parsed only here, after the job and consult writes, because nothing above needs the
        // conclude fields.
        Record rcon = ConcludeRecord.getRecord(
                      ConcludeBean.newInstance()).copy();
        rcon.putBytes(aByteCon);

//
// Get CONCLUDE (Find conclude by policy number and update it's conclude type
// if exists else insert new data to database)
//
        Record conRec =
              cunderwrite.getConcludeRecordByPolicyNo(user, aPolicyNo);
        ConcludeBean conBean =
              (conRec != null)
            ? ConcludeRecord.getConcludeBean(conRec)
            : ConcludeBean.newInstance();
        boolean dataOK = (conRec != null);

        if (!dataOK)
        {
            conRec = ConcludeRecord.getRecord(conBean);
            conRec.set(' ');
            conRec.set("policyNo", aPolicyNo);
        }
        // concludeType and concludeStatus are copied on this path, unlike in the correction
        // branch. The approve path later reads concludeType into postconcludeconfirm.
        conRec.set("concludeType", rcon.get("concludeType"));
        conRec.set("concludeStatus", rcon.get("concludeStatus"));
        conRec.set("IC", rcon.get("IC"));
        conRec.set("cardInd", rcon.get("cardInd"));
        conRec.set("action", rcon.get("action"));
        conRec.set("debt", rcon.get("debt"));
        conRec.set("other", rcon.get("other"));
        conRec.set("cause", rcon.get("cause"));
        conRec.set("returnStatus", rcon.get("returnStatus"));
        conRec.set("causeOther", rcon.get("causeOther"));
        conRec.set("statusPeople", rcon.get("statusPeople"));
        conRec.set("typePeople", rcon.get("typePeople"));
        conRec.set("preName", rcon.get("preName"));
        conRec.set("firstName", rcon.get("firstName"));
        conRec.set("lastName", rcon.get("lastName"));
        conRec.set("claimAmount", rcon.get("claimAmount"));
        conRec.set("returnAmount", rcon.get("returnAmount"));
        conRec.set("branchType", rcon.get("branchType"));
        conRec.set("branch", rcon.get("branch"));

        if (dataOK)
        {
            try
            {
                ConcludeBean conBean_new =
                    ConcludeRecord.getConcludeBean(conRec);
                cunderwrite.updateConclude(user, conBean, conBean_new);
                // conBean is set to the just-written values. The comment check reads its reserve,
                // and the later delete uses its policy number.
                conBean = ConcludeRecord.getConcludeBean(conRec);
            }
            catch (Exception e)
            {
                throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
            }
        }

        else
        {
            try
            {
              cunderwrite.insertConclude(user, ConcludeRecord.getConcludeBean(conRec));
              conBean = ConcludeRecord.getConcludeBean(conRec);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
            }
        }


//
// Get CONCLUDECONFIRM (Find concludeconfirm by policy number and update
// it if exists else insert new data to database)
//
        ConcludeconfirmBean concBean =
                  cunderwrite.getConcludeconfirmByPolicyNo(user, aPolicyNo);
        Record concRec = (concBean != null)
                         ? ConcludeconfirmRecord.getRecord(concBean)
                         : ConcludeconfirmRecord.getRecord(
                           ConcludeconfirmBean.newInstance());
        // Same upsert as in the correction branch. concBean is kept up to date because the later
        // delete of concludeconfirm takes its policy number from it.
        boolean conOK = (concBean != null);

        if (!conOK)
        {
            concRec.set(' ');
            concRec.set("policyNo", aPolicyNo);
        }
        concRec.set("reconsiderType", rconc.get("reconsiderType"));
        concRec.set("reconsiderPreName", rconc.get("reconsiderPreName"));
        concRec.set("reconsiderFirstName", rconc.get("reconsiderFirstName"));
        concRec.set("reconsiderLastName", rconc.get("reconsiderLastName"));
        concRec.set("causeConfirm", rconc.get("causeConfirm"));
        concRec.set("encloseType", rconc.get("encloseType"));
        concRec.set("encloseOther", rconc.get("encloseOther"));
        concRec.set("typeOfPCH", rconc.get("typeOfPCH"));
        concRec.set("sendLetterStatus", rconc.get("sendLetterStatus"));
        concRec.set("oldBookNo", rconc.get("oldBookNo"));
        concRec.set("oldStory", rconc.get("oldStory"));
        concRec.set("oldLetterNo", rconc.get("oldLetterNo"));

        if (conOK)
        {
            try
            {
                ConcludeconfirmBean concBean_new =
                    ConcludeconfirmRecord.getConcludeconfirmBean(concRec);

              cunderwrite.updateConcludeconfirm(user, concBean, concBean_new);
                concBean = ConcludeconfirmRecord.getConcludeconfirmBean(
                           concRec);
            }
            catch (Exception e)
            {
                throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
            }
        }

        else
        {
            try
            {
              cunderwrite.insertConcludeconfirm(user,
                  ConcludeconfirmRecord.getConcludeconfirmBean(concRec));
              concBean = ConcludeconfirmRecord.getConcludeconfirmBean(concRec);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
            }
        }


        // Comments are written when returning, when conclude was newly inserted, or when the
        // stored reserve starts with '*'. Approving an existing conclude whose reserve starts with
        // anything else writes no comment here.
        if (!aApprove || !dataOK || conBean.getReserve().charAt(0) == '*')
        {
//
// Get POSTCOMMENT (Find last updated postcomment and increase it's
// sequence number by 1, restarting at 0001 on a new record date)
//
            seqno = "0000";
            String rdate = SysDate;
            XTempList xuwc = selUwc.selectByPolicyNo(aPolicyNo);
            if (xuwc.first() && xuwc.get("policyNo").equals(aPolicyNo))
            {
                do
                {
                    rdate = xuwc.get("recordDate");
                    seqno = xuwc.get("sequenceNo");
                }
                while (xuwc.next() && xuwc.get("policyNo").equals(aPolicyNo));
            }
            // Same numbering rule as in the correction branch: continue from today's last
            // sequence, otherwise start at "0001".
            seqno = rdate.equals(SysDate) ? M.inc(seqno) : "0001";

            PostcommentBean uwcBean = PostcommentBean.newInstance();
            uwcBean.setPolicyNo(postBean.getPolicyNo());
            uwcBean.setRecordDate(SysDate);
            uwcBean.setSequenceNo(seqno);
            uwcBean.setReceiveDate(postBean.getReceiveDate());
            uwcBean.setJobNo(postBean.getJobNo());
            uwcBean.setProcessID(ProcessID.APPROVE_RETURN_OTHER_BRANCH);
            uwcBean.setWriteBy(aEmployeeID);

            // When an extra comment is given it takes the first number and seqno advances. For
            // example, with 0002 as today's last comment and returning, the rows are extra comment
            // 0003, flags 0004, refund 0005 and commander 0006.
            if (aGetOther.trim().length() > 0)
            {
                uwcBean.setSequenceNo(seqno);
                uwcBean.setDetail(aGetOther);
                try
                {
                    cunderwrite.insertPostcomment(user, uwcBean);
                }
                catch (Exception e)
                {
                    throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
                }
                seqno = M.inc(seqno);
            }

//
// Get POSTCOMMENT (add old policy / IC, refund and commander comments
// with the following sequence numbers)
//
            String message = (aOldPolicy ? "มี กธ.เดิม" :
                              "ไม่มี กธ. เดิม") + " , "
                             + (aIC ? "มี IC" : "ไม่มี IC");
            uwcBean.setSequenceNo(seqno);
            uwcBean.setDetail(message);

            try
            {
              cunderwrite.insertPostcomment(user, uwcBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
            }

            seqno = M.inc(seqno);
            uwcBean.setSequenceNo(seqno);
            // The refund line holds the premium as formatted by M.edits and the place of refund,
            // each set between fixed words.
            uwcBean.setDetail("จ่ายคืน "+M.edits(aPremium)+
                              " บาท สถานที่จ่ายคืน "+aPlace);
            try
            {
              cunderwrite.insertPostcomment(user, uwcBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
            }

            // The commander comment is added only for a decision to return, matching the consult
            // row written earlier for that case.
            if (!aApprove)
            {
                seqno = M.inc(seqno);
                uwcBean.setSequenceNo(seqno);
                uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (")
                                       +aCommander+")");

                try
                {
                    cunderwrite.insertPostcomment(user, uwcBean);
                }
                catch (Exception e)
                {
                    throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
                }
            }
        }


        // Everything from here runs only on approval. The conclude and concludeconfirm rows are
        // moved into their post tables and the book, letter and canconsult records are written.
        if (aApprove)
        {
//
// Get POSTCONCLUDE (Add approve date by transfer data from conclude)
//
            PostconcludeBean pscBean = PostconcludeBean.newInstance();
            Record pscRec = PostconcludeRecord.getRecord(pscBean);
            // Blank filling comes first so the key, book and letter numbers set just below survive
            // it.
            pscRec.set(' ');
            pscRec.set("concludeDate", SysDate);
            pscRec.set("letterNo", letterNo);
            pscRec.set("bookNo", bookNo);
            pscRec.set("receiveDate", pcBean.getReceiveDate());
            pscRec.set("jobNo", pcBean.getJobNo());
            pscRec.set("seqNo", pcBean.getSeqNo());
            pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
            // The life sum is fitted to ten characters by M.setlen before storing.
            pscRec.set("sum", M.setlen(aLifeSum, 10));

            // Every conclude field is copied by name into postconclude. Where both layouts share a
            // name, the conclude value replaces anything set above.
            String field[] = ConcludeRecord.getRecord(
                             ConcludeBean.newInstance()).layout().fieldName();

            for (int i = 0; i < field.length; i++)
            {
                pscRec.set(field[i], conRec.get(field[i]));
            }
            // Set after the copy loop because conclude also has branchType and branch. Set
            // earlier, the loop would replace them with the conclude values.
            pscRec.set("branchType", "1");
            pscRec.set("branch", aOwnBra);
            pscRec.set("remark", aRemark[0]);

            try
            {
                pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
                cunderwrite.insertPostconclude(user, pscBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename postconclude Error No. : "+e.getMessage());
            }

            try
            {
              // The postconclude insert comes first, so the conclude row is removed only after its
              // data has been stored.
              cunderwrite.deleteConclude(user, conBean.getPolicyNo());
            }
            catch (Exception e)
            {
                throw new Exception("Delete Fail Filename conclude Error No. : "+e.getMessage());
            }

//
// Get POSTCONCLUDECONFIRM (Add confirm date by transfer data from
// concludeconfirm)
//
            PostconcludeconfirmBean psccBean = PostconcludeconfirmBean.newInstance();
            Record psccRec = PostconcludeconfirmRecord.getRecord(psccBean);
            psccRec.set(' ');
            // Date and type come from the postconclude bean just inserted, so both post tables
            // carry the same conclude date and type.
            psccRec.set("concludeDate", pscBean.getConcludeDate());
            psccRec.set("concludeType", pscBean.getConcludeType());
            String fieldc[] = ConcludeconfirmRecord.getRecord(
                               ConcludeconfirmBean.newInstance()).layout().fieldName();

            // Each concludeconfirm field is copied by name into postconcludeconfirm, in the same
            // way as the conclude copy above.
            for (int i = 0; i < fieldc.length; i++)
            {
                psccRec.set(fieldc[i], concRec.get(fieldc[i]));
            }
            try
            {
                psccBean = PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec);
                cunderwrite.insertPostconcludeconfirm(user, psccBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : "+e.getMessage());
            }

            try
            {
                // Removed only after postconcludeconfirm was inserted, mirroring the conclude
                // move.
                cunderwrite.deleteConcludeconfirm(user, concBean.getPolicyNo());
            }
            catch (Exception e)
            {
                throw new Exception("Delete Fail Filename concludeconfirm Error No. : "+e.getMessage());
            }

//
// Get CANCONSULT (if action is required, find canconsult by policy number
// and update its record date if exists else insert new data to database
// with the current system date as record date)
//
            if (pscBean.getAction().charAt(0) == 'Y')
            {
                CanconsultBean canBean = cunderwrite.getCanconsult(user,
                    pscBean.getPolicyNo(), ProcessID.SALES_ADVICE);
                if (canBean != null)
                {
                    CanconsultBean canBean_new =
                        CanconsultRecord.getCanconsultBean(
                        CanconsultRecord.getRecord(canBean));
                    // Only the record date changes on an existing row. A new row gets the policy,
                    // the process and today's date.
                    canBean_new.setRecordDate(SysDate);
                    try
                    {
                        cunderwrite.updateCanconsult(user, canBean, canBean_new);
                    }
                    catch (Exception e)
                    {
                        throw new Exception("Update Fail Filename canconsult Error No. : "+e.getMessage());
                    }
                }

                else
                {
                    canBean = CanconsultBean.newInstance();
                    canBean.setPolicyNo(pscBean.getPolicyNo());
                    canBean.setProcessNo(ProcessID.SALES_ADVICE);
                    canBean.setRecordDate(SysDate);
                    try
                    {
                        cunderwrite.insertCanconsult(user, canBean);
                    }
                    catch (Exception e)
                    {
                        throw new Exception("Insert Fail Filename canconsult Error No. : "+e.getMessage());
                    }
                }
            }


//
// Get BOOKPOOL (Pool that book for other system will use it's information)
//
            BookpoolBean bpBean = BookpoolBean.newInstance();
            // The book pool is keyed by year and book number. The received date is zero-filled and
            // the print status is "N".
            bpBean.setYyyy(SysDate.substring(0, 4));
            bpBean.setBookNo(bookNo);
            bpBean.setSendDocDate(SysDate);
            bpBean.setReceiveDocDate(M.clears('0', 8));
            bpBean.setEmployeeID(aEmployeeID);
            bpBean.setPrintStatus("N");

            try
            {
                cunderwrite.insertBookpool(user, bpBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());
            }


//
// Get UBOOKYYYY (Add the book to the ubook file of the current year)
//
            UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
            ubkBean.setBookNo(bookNo);
            // The ubook row repeats the job's receive date, job number and sequence, so it can be
            // traced back to the unwjobprocess step.
            ubkBean.setBookType("20");
            ubkBean.setLetterNo(letterNo);
            ubkBean.setSection(aSection);
            ubkBean.setReferenceNo(postBean.getPolicyNo());
            ubkBean.setPreName(postBean.getPreName());
            ubkBean.setFirstName(postBean.getFirstName());
            ubkBean.setLastName(postBean.getLastName());
            ubkBean.setSendDate(SysDate);
            ubkBean.setEmployeeID(aEmployeeID);
            // Insured type is "M" when the first character of statusPeople is '2', otherwise "N".
            ubkBean.setInsuredType(pscBean.getStatusPeople().charAt(0) == '2'
                                   ? "M" : "N");
            ubkBean.setYymm(aOwnBra);
            ubkBean.setReceiveDate(pcBean.getReceiveDate());
            ubkBean.setJobNo(pcBean.getJobNo());
            ubkBean.setSeqNo(pcBean.getSeqNo());
            ubkBean.setStatus("W");
            ubkBean.setBranch(aOwnBra);
            ubkBean.setPortBranch(aOwnBra);
            try
            {
                // The year argument picks the same ubook file whose existence was checked before
                // any write.
                cunderwrite.insertUbookYYYY(user, SysDate.substring(0, 4),
                                            ubkBean);
            }
            catch (Exception e)
            {
                throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
            }


            // Uses the same test as the letter number allocation, so a letterpool row exists
            // exactly when a letter number was drawn.
            if (rconc.get("sendLetterStatus").charAt(0) == 'Y')
            {
//
// Get LETTERPOOL (Pool that letter for other system will use it's information)
//
                LetterpoolBean lpBean = LetterpoolBean.newInstance();
                lpBean.setYyyy(SysDate.substring(0, 4));
                lpBean.setLetterNo(letterNo);
                lpBean.setReferenceNo(postBean.getPolicyNo());
                lpBean.setAddress1(aAdd[0]);
                lpBean.setAddress2(aAdd[1]);
                lpBean.setSendToInsuredDate(SysDate);
                lpBean.setReceiveDateFromInsured(M.clears('0', 8));
                lpBean.setStatus("1");
                lpBean.setPrintStatus("N");
                lpBean.setLetterType("03");

                try
                {
                    cunderwrite.insertLetterpool(user, lpBean);
                }
                catch (Exception e)
                {
                    throw new Exception("Insert Fail Filename letterpool Error No. : "+e.getMessage());
                }
            }


//
// Get POSTCONCLUDE/UBOOKYYYY (Find postconclude by policy number and update
// postconclude's branch and UbookYYYY status (use old document
// number from oldbookno to get information else it will not do any action)
//
            if (M.itis(aOldBookNo, ' ') || M.itis(aBranch, '0'))
            {
                return;
            }

            boolean ok = false;
            // Walks the postconclude rows of the policy for as long as the policy number matches,
            // looking for the one whose book number equals aOldBookNo.
            XTempList xpsc = selPsc.selectByPolicyNo(aPolicyNo);
            for (boolean st = xpsc.first();
                 st && M.cmps(aPolicyNo, xpsc.get("policyNo")) == 0;
                 st = xpsc.next())
            {
                // Rebuilds a postconclude record from the current list row, so the bean holds that
                // row's stored values.
                pscRec = getRecord(PostconcludeRecord.getRecord(
                                   PostconcludeBean.newInstance()), xpsc);
                pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);

                if (M.cmps(pscBean.getBookNo(), aOldBookNo) == 0)
                {
                    // The year is taken from the matched row's conclude date, so the old book may
                    // sit in an earlier year's ubook file than the current one.
                    String yyyy = pscBean.getConcludeDate().substring(0, 4);
                    // Require file ubookYYYY
                    if (!DBFactory.isExist("ubook" + yyyy, "cunderwrite"))
                    {
                        throw new Exception("Open Fail Ubook" + yyyy );
                    }
                    UbookYYYYBean ubkxBean = cunderwrite.getUbookYYYYByBookNo(
                                             user, yyyy, aOldBookNo);
                    // If the old book has no ubook row, ok stays false and the scan moves on to
                    // the next postconclude row.
                    if (ubkxBean != null)
                    {
                        UbookYYYYBean ubkxBean_new = UbookYYYYRecord.getUbookYYYYBean(
                            UbookYYYYRecord.getRecord(ubkxBean));
                        // The old book goes back to status "W" and is given aBranch as its branch
                        // values.
                        ubkxBean_new.setStatus("W");
                        ubkxBean_new.setYymm(aBranch);
                        ubkxBean_new.setPortBranch(aBranch);
                        try
                        {
                            cunderwrite.updateUbookYYYY(user, yyyy, ubkxBean,
                                                        ubkxBean_new);
                            ubkxBean = UbookYYYYRecord.getUbookYYYYBean(
                                UbookYYYYRecord.getRecord(ubkxBean_new));
                        }
                        catch (Exception e)
                        {
                            throw new Exception("Update Fail Filename Ubook Error No. : "+e.getMessage());
                        }

                        PostconcludeBean pscBean_new =
                              PostconcludeRecord.getPostconcludeBean(pscRec);
                        // The matched postconclude row gets branch type "2" and the new branch.
                        // The approval row inserted above was given type "1" and the own branch.
                        pscBean_new.setBranchType("2");
                        pscBean_new.setBranch(aBranch);
                        try
                        {
                          cunderwrite.updatePostconclude(user, pscBean, pscBean_new);
                            pscBean = PostconcludeRecord.getPostconcludeBean(
                                      pscRec);
                            ok = true;
                        }
                        catch (Exception e)
                        {
                            throw new Exception("Update Fail Filename postconclude Error No. : "+e.getMessage());
                        }
                    }
                }
                // Runs after the first successful reassignment. The break below stops the scan, so
                // at most one old book is handled per call.
                if (ok)
                {
//
// Get UNWJOBPROCESS (add the old book number to the remark of the
// new job process)
//
                    UnwjobprocessBean pcBean_new =
                        UnwjobprocessRecord.getUnwjobprocessBean(
                        UnwjobprocessRecord.getRecord(pcBean));
                    // The current unwjobprocess remark is trimmed and extended with a fixed text
                    // and the old book number.
                    pcBean_new.setRemark(pcBean.getRemark().trim() + " หนังสือเดิม "
                                    + aOldBookNo);
                    try
                    {
                      cunderwrite.updateUnwjobprocess(user, pcBean, pcBean_new);
                        pcBean = UnwjobprocessRecord.getUnwjobprocessBean(
                                 UnwjobprocessRecord.getRecord(pcBean_new)
                        );
                    }
                    catch (Exception e)
                    {
                        throw new Exception("Update Fail Filename unwjobprocess Error No. : "+e.getMessage());
                    }
                    break;
                }
            }
        }
    }
}

/**
 * Copies each default field of the list's current row into rec by name and returns that same rec.
 * Fields the list does not provide keep their existing values.
 */
Record getRecord(Record rec, XTempList list)
{
    ArrayList<String> field = list.getDefaultFields();
    for (String f :field)
        rec.set(f, list.get(f));
    return rec;
}

}
