/*
 * Records an underwriting decision on a reject/cancel-policy job. execute checks for a
 * five-element Object[] and unpacks flags, a decision byte buffer and three string arrays into
 * insertRejectCancelPolicyJob. On approval that method only appends one postcomment note.
 * Otherwise it opens nine record files, sets the postunderwrt row to REJECT or PROPOSAL, appends
 * an unwjobprocess step and copies the decision into conclude. It then writes postcomment notes,
 * and on the proposal path a consult row. On reject it also takes new book and letter numbers,
 * moves the conclude row into postconclude, and creates bookpool, ubookYYYY and letterpool
 * records.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertRejectCancelPolicyJob implements Task  {
    public Result execute(Object param){
    Result _result = null;
    try {

      // When CheckParam rejects the parameter, the call returns status -1 with "Invalid Parameter"
      // and touches no file.
      if (!CheckParam.checkObjectArray(param, 5)) {
        return new Result("Invalid Parameter", -1);
      }

      Object[] os = (Object[]) param;
      // flags[0] is isApprove and flags[1] is isReject. reserve[0..8] become approver1, policyNo,
      // receiveDate, jobNo, approver2, reserveState, sum, branch and section. The fourth element
      // goes to the reserve parameter and the fifth to the address parameter.
      boolean[] flags = (boolean[]) os[0];
      byte[] data = (byte[]) os[1];
      String[] reserve = (String[]) os[2];
      String[] address = (String[]) os[3];
      String[] arr = (String[]) os[4];

      insertRejectCancelPolicyJob(flags[0], flags[1], data, reserve[0],
                                  reserve[1], reserve[2], reserve[3],
                                  reserve[4], reserve[5], reserve[6],
                                  reserve[7], reserve[8], address, arr);

      // Status 0 means every write finished; any exception is returned as its message with status
      // -1.
      _result = new  Result("OK", 0);

    }
    catch(Exception e) {
      _result = new Result(e.getMessage(), -1);
    }
    return _result;
  }

  public void insertRejectCancelPolicyJob( boolean isApprove, boolean isReject,
    byte[] finalDecision, String approver1, String policyNo, String receiveDate,
    String jobNo, String approver2, String reserveState, String sum, String branch,
    String section, String[] reserve, String[] address) throws Exception  {

    String sysDate = DateInfo.sysDate();

    // The approve path writes a single postcomment entry with processID CORRECTION and changes no
    // other file.
    if(isApprove) {

      Mrecord postcommentFile = CFile.opens("postcomment@unwpost");
      if(postcommentFile == null || postcommentFile.lastError() != 0)  throw new Exception("Open Fail Postcomment");

      UnderwrtMsg undwrtMsg = new UnderwrtMsg("utility.underwrite.ProcessText",
      "utility.underwrite.ProcessID");

      String NewKey = "0000";
      String OldKey = sysDate;

      // After great(policyNo), the loop reads entries with next() while policyNo still matches. It
      // keeps the recordDate and sequenceNo of the last one read, so a policy with no entries
      // leaves OldKey as today and NewKey as "0000".
      if(postcommentFile.great(policyNo) && postcommentFile.get("policyNo").equals(policyNo))  {
        do  {
          OldKey = postcommentFile.get("recordDate");
          NewKey = postcommentFile.get("sequenceNo");
        }
        while(postcommentFile.next() && postcommentFile.get("policyNo").equals(policyNo));
      }

      // Numbering restarts at "0001" when the policy's last comment is from another day. If the
      // last comment is from today, or there are none, the new number is M.inc of the last
      // sequenceNo, or of "0000" when there are no entries.
      if(OldKey.equals(sysDate))
        NewKey = M.inc(NewKey);
      else NewKey = "0001";

      postcommentFile.set(' ');
      postcommentFile.set("policyNo", policyNo);
      postcommentFile.set("recordDate", sysDate);
      postcommentFile.set("sequenceNo", NewKey);
      postcommentFile.set("receiveDate", receiveDate);
      postcommentFile.set("jobNo", jobNo);
      postcommentFile.set("processID", ProcessID.CORRECTION);
      // The detail is a fixed encoded prefix followed by the text UnderwrtMsg gives for
      // REJECT_CANCEL_POLICY.
      postcommentFile.set("detail", M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9") + undwrtMsg.getTextByID(ProcessID.REJECT_CANCEL_POLICY));
      postcommentFile.set("writeBy", approver1);

      if(postcommentFile.insert() == false)  throw new Exception("Insert Fail Filename postcomment Error No. : " + postcommentFile.lastError());
    }
    else  {

      String bookNo = "000000";
      String letterNo = "00000";

      // All nine files are opened and checked before any record changes, so an open failure throws
      // with nothing written. The ubook file name includes the current year.
      Mrecord postunderwrtFile = CFile.opens("postunderwrt@unwpostunderwrite");
      if(postunderwrtFile == null || postunderwrtFile.lastError() != 0)  throw new Exception("Open Fail Postunderwrt");

      Mrecord unwjobprocessFile = CFile.opens("unwjobprocess@unwjobprocess");
      if(unwjobprocessFile == null || unwjobprocessFile.lastError() != 0)  throw new Exception("Open Fail Unwjobprocess");

      Mrecord consultFile = CFile.opens("consult@unwunderwrt");
      if(consultFile == null || consultFile.lastError() != 0)  throw new Exception("Open Fail Consult");

      Mrecord concludeFile = CFile.opens("conclude@unwpostconclude");
      if(concludeFile == null || concludeFile.lastError() != 0)  throw new Exception("Open Fail Conclude");

      Mrecord postcommentFile = CFile.opens("postcomment@unwpost");
      if(postcommentFile == null || postcommentFile.lastError() != 0)  throw new Exception("Open Fail Postcomment");

      Mrecord postconcludeFile = CFile.opens("postconclude@unwpostconclude");
      if(postconcludeFile == null || postconcludeFile.lastError() != 0)  throw new Exception("Open Fail Postconclude");

      Mrecord ubookYYYYFile = CFile.opens("ubook" + sysDate.substring(0, 4) + "@unwhbo");
      if(ubookYYYYFile == null || ubookYYYYFile.lastError() != 0)  throw new Exception("Open Fail Ubook" + sysDate.substring(0, 4));

      Mrecord bookpoolFile = CFile.opens("bookpool@unwhbo");
      if(bookpoolFile == null || bookpoolFile.lastError() != 0)  throw new Exception("Open Fail Bookpool");

      Mrecord letterpoolFile = CFile.opens("letterpool@unwhbo");
      if(letterpoolFile == null || letterpoolFile.lastError() != 0)  throw new Exception("Open Fail Letterpool");

      if(isReject)  {

        bookNo = BookNumber.getBookNumber();
        letterNo = BookNumber.getLetterNumber();
      }
      // The postunderwrt row is found by the joined key approver1 + policyNo + receiveDate +
      // jobNo. Its fields are read below, so a miss aborts before any write.
      if(postunderwrtFile.equal(approver1 + policyNo + receiveDate + jobNo) == false)  throw new Exception("Get Fail Postunderwrt");

      postunderwrtFile.set("postStatus", isReject ? StatusID.REJECT : StatusID.PROPOSAL);
      postunderwrtFile.set("postStatusDate", sysDate);

      if(postunderwrtFile.update() == false)  throw new Exception("Update Fail Filename postunderwrt Error No. : " + postunderwrtFile.lastError());

      // "00" is used when this policy, receive date and job have no unwjobprocess steps. Otherwise
      // the scan keeps the seqNo of the last matching step, and the new step gets M.inc of it.
      String NewKey = "00";
      if(unwjobprocessFile.great(postunderwrtFile.get("policyNo") + " " + postunderwrtFile.get("receiveDate") +
      postunderwrtFile.get("jobNo")) && M.cmps(unwjobprocessFile.get("referenceNo"),postunderwrtFile.get("policyNo")) == 0 && unwjobprocessFile.get("receiveDate").equals(postunderwrtFile.get("receiveDate")) && unwjobprocessFile.get("jobNo").equals(postunderwrtFile.get("jobNo")))  {
        do  {
          NewKey = unwjobprocessFile.get("seqNo");
        }
        while(unwjobprocessFile.next() && M.cmps(unwjobprocessFile.get("referenceNo"),postunderwrtFile.get("policyNo")) == 0 && unwjobprocessFile.get("receiveDate").equals(postunderwrtFile.get("receiveDate")) && unwjobprocessFile.get("jobNo").equals(postunderwrtFile.get("jobNo")));
      }
      unwjobprocessFile.set(' ');
      unwjobprocessFile.set("referenceNo", postunderwrtFile.get("policyNo"));
      unwjobprocessFile.set("receiveDate", postunderwrtFile.get("receiveDate"));
      unwjobprocessFile.set("jobNo", postunderwrtFile.get("jobNo"));
      unwjobprocessFile.set("seqNo", M.inc(NewKey));
      unwjobprocessFile.set("processNo", ProcessID.REJECT_CANCEL_POLICY);
      // Only a reject step carries today's date as sendDate; otherwise sendDate gets the same
      // M.clears('0', 8) value as the two dates below.
      unwjobprocessFile.set("sendDate", isReject ? sysDate : M.clears('0', 8));
      unwjobprocessFile.set("psReceiveDate", M.clears('0', 8));
      unwjobprocessFile.set("returnDate", M.clears('0', 8));
      // Only rejects set a remark, which joins encoded labels with the new book and letter
      // numbers.
      if(isReject) unwjobprocessFile.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookNo + M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ") + letterNo);

     if(unwjobprocessFile.insert() == false)  throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + unwjobprocessFile.lastError());

      // The consult row is written only on the proposal path. Its seqNo is read back from the
      // unwjobprocess buffer, so it matches the step just inserted.
      if(!isReject)  {
        consultFile.set('0');
        consultFile.set("referenceNo", postunderwrtFile.get("policyNo"));
        consultFile.set("consultDate", sysDate);
        consultFile.set("processNo", ProcessID.REJECT_CANCEL_POLICY);
        consultFile.set("preName", postunderwrtFile.get("preName"));
        consultFile.set("firstName", postunderwrtFile.get("firstName"));
        consultFile.set("lastName", postunderwrtFile.get("lastName"));
        consultFile.set("remark", M.clears(' ', 80));
        consultFile.set("commanderID", approver2);
        consultFile.set("receiveDate", postunderwrtFile.get("receiveDate"));
        consultFile.set("jobNo", postunderwrtFile.get("jobNo"));
        consultFile.set("seqNo", unwjobprocessFile.get("seqNo"));

        if(consultFile.insert() == false)  throw new Exception("Insert Fail Filename consult Error No. : " + consultFile.lastError());
      }

      // The caller's finalDecision bytes are laid over a copy of conclude's record, so they are
      // read with conclude's field layout. The named fields are then copied into the live conclude
      // row.
      Record buffer = concludeFile.copy();
      buffer.putBytes(finalDecision);

      // The conclude row is updated if one already exists for the policy; otherwise a new row
      // keyed by policyNo is inserted.
      boolean found = concludeFile.equal(policyNo);
      if(!found)  {
        concludeFile.set(' ');
        concludeFile.set("policyNo", policyNo);
      }
      concludeFile.set("concludeType", buffer.get("concludeType"));
      concludeFile.set("concludeStatus", buffer.get("concludeStatus"));
      concludeFile.set("IC", buffer.get("IC"));
      concludeFile.set("cardInd", buffer.get("cardInd"));
      concludeFile.set("action", buffer.get("action"));
      concludeFile.set("debt", buffer.get("debt"));
      concludeFile.set("other", buffer.get("other"));
      concludeFile.set("cause", buffer.get("cause"));
      concludeFile.set("returnStatus", buffer.get("returnStatus"));
      concludeFile.set("causeOther", buffer.get("causeOther"));
      concludeFile.set("statusPeople", buffer.get("statusPeople"));
      concludeFile.set("typePeople", buffer.get("typePeople"));
      concludeFile.set("preName", buffer.get("preName"));
      concludeFile.set("firstName", buffer.get("firstName"));
      concludeFile.set("lastName", buffer.get("lastName"));
      concludeFile.set("claimAmount", buffer.get("claimAmount"));
      concludeFile.set("returnAmount", buffer.get("returnAmount"));
      concludeFile.set("branchType", buffer.get("branchType"));
      concludeFile.set("branch", buffer.get("branch"));

      if(found)  {
        if(concludeFile.update() == false)  throw new Exception("Update Fail Filename conclude Error No. : " + concludeFile.lastError());
      }
      else if(concludeFile.insert() == false)  throw new Exception("Insert Fail Filename conclude Error No. : " + concludeFile.lastError());

      // The postcomment notes are skipped only when rejecting an existing conclude row whose
      // reserve field does not start with '*'. Every other case writes them.
      if(isReject && found && concludeFile.get("reserve").charAt(0) != '*')  {

      }
      else  {
        // Same numbering rule as the approve path: continue today's sequence or restart at "0001".
        String OldKey = sysDate;
        NewKey = "0000";
        if(postcommentFile.great(policyNo) && postcommentFile.get("policyNo").equals(policyNo))  {
          do  {
            OldKey = postcommentFile.get("recordDate");
            NewKey = postcommentFile.get("sequenceNo");
          }
          while(postcommentFile.next() && postcommentFile.get("policyNo").equals(policyNo));
        }

        if(OldKey.equals(sysDate))
          NewKey = M.inc(NewKey);
        else NewKey = "0001";

         postcommentFile.set(' ');
        postcommentFile.set("policyNo", postunderwrtFile.get("policyNo"));
        postcommentFile.set("recordDate", sysDate);
        postcommentFile.set("sequenceNo", NewKey);
        postcommentFile.set("receiveDate", postunderwrtFile.get("receiveDate"));
        postcommentFile.set("jobNo", postunderwrtFile.get("jobNo"));
        postcommentFile.set("processID", ProcessID.REJECT_CANCEL_POLICY);
        postcommentFile.set("detail", M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00a2\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5") );

        postcommentFile.set("writeBy", approver1);

        if(postcommentFile.insert() == false) throw new Exception("Insert Fail Filename postcomment Error No. : " + postcommentFile.lastError());

        // The proposal path adds a second note using the same buffer, with sequence M.inc(NewKey)
        // and reserveState in parentheses in the detail.
        if(!isReject)  {

          postcommentFile.set("sequenceNo", M.inc(NewKey));
          postcommentFile.set("detail", M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (") + reserveState + ")");

          if(postcommentFile.insert() == false) throw new Exception("Insert Fail Filename postcomment Error No. : " + postcommentFile.lastError());
        }
      }

      if(isReject)  {

        // On reject the conclude row is moved into postconclude: the header fields are set here,
        // all conclude fields are copied, remark comes from reserve[0], and then conclude is
        // deleted.
        postconcludeFile.set(' ');
        postconcludeFile.set("concludeDate", sysDate);
        postconcludeFile.set("letterNo", letterNo);
        postconcludeFile.set("bookNo", bookNo);
        postconcludeFile.set("receiveDate", unwjobprocessFile.get("receiveDate"));
        postconcludeFile.set("jobNo", unwjobprocessFile.get("jobNo"));
        postconcludeFile.set("seqNo", unwjobprocessFile.get("seqNo"));
        postconcludeFile.set("typeOfPolicy", postunderwrtFile.get("typeOfPolicy"));
        postconcludeFile.set("sum", M.setlen(sum, 10));

        // Every field named in conclude's layout is copied after the explicit sets above. A
        // postconclude field with the same name as a conclude field therefore ends up with
        // conclude's value.
        String[] fieldname = concludeFile.layout().fieldName();
        for(int ii = 0; ii < fieldname.length; ii++)  {

          postconcludeFile.set(fieldname[ii], concludeFile.get(fieldname[ii]));
        }
        postconcludeFile.set("remark", reserve[0]);

        if(postconcludeFile.insert() == false)  throw new Exception("Insert Fail Filename postconclude Error No. : " + postconcludeFile.lastError());

        // The delete runs only after the postconclude insert succeeded, so the row is never
        // removed before its copy is stored.
        if(concludeFile.delete() == false)  throw new Exception("Delete Fail Filename conclude Error No. : " + concludeFile.lastError());

        // This bookpool row registers the new reject book for the current year under approver1,
        // with printStatus "N".
        bookpoolFile.set(' ');
        bookpoolFile.set("yyyy", sysDate.substring(0, 4));
        bookpoolFile.set("bookNo", bookNo);
        bookpoolFile.set("sendDocDate", sysDate);
        bookpoolFile.set("receiveDocDate", M.clears('0', 8));
        bookpoolFile.set("employeeID", approver1);
        bookpoolFile.set("printStatus", "N");

        if(bookpoolFile.insert() == false) throw new Exception("Insert Fail Filename bookpool Error No. : " + bookpoolFile.lastError());

        ubookYYYYFile.set(' ');
        ubookYYYYFile.set("bookNo", bookNo);
        ubookYYYYFile.set("bookType", "20");
        ubookYYYYFile.set("letterNo", letterNo);
        ubookYYYYFile.set("section", section);
        ubookYYYYFile.set("referenceNo", postunderwrtFile.get("policyNo"));
        ubookYYYYFile.set("preName", postunderwrtFile.get("preName"));
        ubookYYYYFile.set("firstName", postunderwrtFile.get("firstName"));
        ubookYYYYFile.set("lastName", postunderwrtFile.get("lastName"));
        ubookYYYYFile.set("sendDate", sysDate);
        ubookYYYYFile.set("employeeID", approver1);
        // insuredType is "M" when the copied statusPeople starts with '2' and "N" otherwise. yymm
        // and portBranch take postconclude's branch, while branch takes the caller's branch
        // parameter.
        ubookYYYYFile.set("insuredType", postconcludeFile.get("statusPeople").charAt(0) == '2' ? "M" : "N");
        ubookYYYYFile.set("yymm", postconcludeFile.get("branch"));
        ubookYYYYFile.set("receiveDate", unwjobprocessFile.get("receiveDate"));
        ubookYYYYFile.set("jobNo", unwjobprocessFile.get("jobNo"));
        ubookYYYYFile.set("seqNo", unwjobprocessFile.get("seqNo"));
        ubookYYYYFile.set("status", "P");
        ubookYYYYFile.set("branch", branch);
        ubookYYYYFile.set("portBranch", postconcludeFile.get("branch"));

        if(ubookYYYYFile.insert() == false)  throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + ubookYYYYFile.lastError());

        // The letter is recorded against the new letter number and addressed with address[0] and
        // address[1], so that array needs at least two elements.
        letterpoolFile.set(' ');
        letterpoolFile.set("yyyy", sysDate.substring(0, 4));
        letterpoolFile.set("letterNo", letterNo);
        letterpoolFile.set("referenceNo", postunderwrtFile.get("policyNo"));
        letterpoolFile.set("address1", address[0]);
        letterpoolFile.set("address2", address[1]);
        letterpoolFile.set("sendToInsuredDate", sysDate);
        letterpoolFile.set("receiveDateFromInsured", M.clears('0', 8));
        letterpoolFile.set("status", "1");
        letterpoolFile.set("printStatus", "N");
        letterpoolFile.set("letterType", "03");

        if(letterpoolFile.insert() == false)  throw new Exception("Insert Fail Filename letterpool Error No. : " + letterpoolFile.lastError());
      }
    }
  }
}
