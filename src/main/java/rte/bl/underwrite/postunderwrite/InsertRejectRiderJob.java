/*
 * Records the outcome of a rider-rejection step for one policy across a set of indexed record
 * files. execute unpacks a five-element parameter array into two flags, a packed conclusion
 * record, cause and comment vectors and ten strings, then passes them all to insertRejectRiderJob.
 * Any exception becomes a Result with code -1. With the resubmit flag, the method replaces the
 * policy's conclusion and cause records and appends comments. Otherwise it updates the
 * post-underwriting status and adds a job-process step, then either logs a consultation or, on
 * reject, moves the conclusion into the post-conclusion files and registers a book.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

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

/**
 * Task entry point for the reject-rider step; it keeps no state between calls, and every file is
 * opened again on each call.
 */
public class InsertRejectRiderJob implements Task {
  public Result execute(Object param) {
    try {
      Object[] val ;
      Result res ;
            
      // Returns code -1 unless CheckParam accepts param as a five-element object array; the
      // element types are not checked here, so a wrong type surfaces as a ClassCastException that
      // the catch below turns into a -1 result.
      if (!CheckParam.checkObjectArray(param,5))
        return new Result("Invalid Parameter",-1) ;
      val = (Object[])param ;
      // status[0] selects the resubmit path and status[1] the reject path; when resubmit is true
      // the reject flag is never read.
      boolean[] status             = (boolean[])val[0] ;
      byte[] conclude              = (byte[])val[1] ;
      Vector cause                 = (Vector)val[2] ;
      Vector comment               = (Vector)val[3] ;
      // val2 needs at least ten strings; a shorter array throws ArrayIndexOutOfBoundsException,
      // which is reported through the catch below.
      String[] val2                = (String[])val[4] ;
      String usrid                 = val2[0] ;
      String policy                = val2[1] ;
      String recdate               = val2[2] ;
      String jobno                 = val2[3] ;
      String ctlng                 = val2[4] ;
      String reason                = val2[5] ;
      String summ                  = val2[6] ;
      String ret                   = val2[7] ;
      String section               = val2[8] ;
      String remark                = val2[9] ;
      
      insertRejectRiderJob(status[0],status[1],conclude,cause,comment,usrid,policy,recdate,jobno,
        ctlng,reason,summ,ret,section,remark) ;
      res = new Result("OK",0) ;
      return res ;
    }
    catch (Exception e) {
      // The exception text becomes the result message, so every failure inside the worker is
      // reported with the same code -1.
      return new Result(e.getMessage(),-1) ;
    }
  }
  
  /**
   * Two separate paths share the conclusion and cause logic: resubmit touches only conclude,
   * concludecause and postcomment, while the other path also writes the status, process, consult,
   * post-conclusion and book files. Each failed open, lookup or write throws at once, so later
   * writes of that call are not attempted.
   */
  public void insertRejectRiderJob(boolean resubmit, boolean reject, byte[] conclude, Vector cause, Vector comment,
                                    String usrid, String policy, String recdate, String jobno, String ctlng, String reason, String summ,
                                    String ret, String section, String remark) throws Exception {
    Mrecord postunderwrt, unwjobprocess, consult, conclude2, concludecause, postcomment, postconclude,
            postconcludecause, ubookyyyy, bookpool ;
    String bookno, letttp, newnm, snc, sq ; 
    String sysdt = DateInfo.sysDate() ;
    // The first four characters of the system date are used as the year, both to pick the yearly
    // ubook file and as the bookpool year.
    String yyyy = sysdt.substring(0,4) ;
    int i ;
    boolean chk ;
    UnderwrtMsg msg ;
     
    if (resubmit) {
      if ((conclude2 = CFile.opens("conclude@unwpostconclude")) == null || conclude2.lastError() != 0)
        throw new Exception("Open Fail Conclude") ;
          
      if ((concludecause = CFile.opens("concludecause@unwpostconclude")) == null || concludecause.lastError() != 0)
        throw new Exception("Open Fail Concludecause") ;
      
      if ((postcomment = CFile.opens("postcomment@unwpost")) == null || postcomment.lastError() != 0)
        throw new Exception("Open Fail Postcomment") ;
      
      msg = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID") ;
      
      // cnlsp is a scratch record with conclude2's layout, filled from the raw conclude bytes so
      // that named fields can be read from it; the byte image must match that layout.
      Record cnlsp = conclude2.copy() ;
      cnlsp.putBytes(conclude) ;
      
      // If a conclusion already exists for the policy, its other fields are kept and only the
      // fields listed below are overwritten; otherwise the buffer is blanked and keyed by policy.
      boolean nwrecd = conclude2.equal(policy) ;
      if (!nwrecd) {
        conclude2.set(' ') ;
        conclude2.set("policyNo",policy) ;
      }
      
      // Unlike the non-resubmit path, concludeType and concludeStatus are not copied here, so an
      // existing record keeps its values and a new one keeps blanks.
      conclude2.set("IC",cnlsp.get("IC")) ;
      conclude2.set("cardInd",cnlsp.get("cardInd")) ;
      conclude2.set("action",cnlsp.get("action")) ;
      conclude2.set("debt",cnlsp.get("debt")) ;
      conclude2.set("other",cnlsp.get("other")) ;
      conclude2.set("cause",cnlsp.get("cause")) ;
      conclude2.set("returnStatus",cnlsp.get("returnStatus")) ;
      conclude2.set("causeOther",cnlsp.get("causeOther")) ;
      conclude2.set("statusPeople",cnlsp.get("statusPeople")) ;
      conclude2.set("typePeople",cnlsp.get("typePeople")) ;
      conclude2.set("preName",cnlsp.get("preName")) ;
      conclude2.set("firstName",cnlsp.get("firstName")) ;
      conclude2.set("lastName",cnlsp.get("lastName")) ;
      conclude2.set("claimAmount",cnlsp.get("claimAmount")) ;
      conclude2.set("returnAmount",cnlsp.get("returnAmount")) ;
      conclude2.set("branchType",cnlsp.get("branchType")) ;
      conclude2.set("branch",cnlsp.get("branch")) ;
          
      if (nwrecd) {
        if (!conclude2.update())
          throw new Exception("Update Fail Filename conclude Error No. : " + conclude2.lastError()) ;
      }
      else {
        if (!conclude2.insert())
          throw new Exception("Insert Fail Filename conclude Error No. : " + conclude2.lastError()) ;
      }
      
      // The cause rows reached from the position given by great(policy) are deleted while their
      // policyNo matches, so the new causes replace the old list rather than being merged with it.
      chk = concludecause.great(policy) ;
      while (chk && M.cmps(policy,concludecause.get("policyNo")) == 0) {
        if (!concludecause.delete())
          throw new Exception("Delete Fail Filename concludecause Error No. : " + concludecause.lastError()) ;
        chk = concludecause.next() ;
      }
      
      cnlsp = concludecause.copy() ;
      // Each element of cause is the raw byte image of one concludecause record and is inserted as
      // is; an empty vector leaves the policy with no causes.
      for (i=0; i<cause.size(); i++) {
        cnlsp.putBytes((byte[])cause.elementAt(i)) ;
        if (!concludecause.insert(cnlsp))
          throw new Exception("Insert Fail Filename concludecause Error No. : " + concludecause.lastError()) ;
      }
      // find the last comment of the policy; the sequence restarts on a new record date
      snc = "0000" ;
      // If the policy has no comments, newnm stays equal to sysdt and snc stays 0000, so the
      // increment of 0000 is used.
      newnm = sysdt ;
      chk = postcomment.great(policy) ;
      // The loop walks to the last comment in key order and keeps its date and sequence.
      if (chk && postcomment.get("policyNo").equals(policy)) {
        while (true) {
          newnm = postcomment.get("recordDate") ;
          snc = postcomment.get("sequenceNo") ;
          if (!postcomment.next() || !postcomment.get("policyNo").equals(policy))
            break ;
        }
      } 
      // Worked example: if the last comment was dated today with sequence 0004, the new one gets
      // the increment of 0004; if it was dated earlier, numbering restarts at 0001.
      snc = (newnm.equals(sysdt)) ? M.inc(snc) : "0001" ;
      postcomment.set(' ') ;
      postcomment.set("policyNo",policy) ;
      postcomment.set("recordDate",sysdt) ;
      postcomment.set("sequenceNo",snc) ;
      postcomment.set("receiveDate",recdate) ;
      postcomment.set("jobNo",jobno) ;
      // The header comment is filed under the correction process, while its detail is a fixed text
      // followed by the message text for the reject-rider process.
      postcomment.set("processID",ProcessID.CORRECTION) ;
      postcomment.set("detail",M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9") + msg.getTextByID(ProcessID.REJECT_RIDER)) ;
      postcomment.set("writeBy",usrid) ;
      if (!postcomment.insert())
        throw new Exception("Insert Fail Filename postcomment Error No. : " + postcomment.lastError()) ;
      
      // The header already used snc, so each extra comment increments first and then inserts,
      // giving consecutive sequences after the header.
      for (i=0; i<comment.size(); i++) {
        snc = M.inc(snc) ;
        postcomment.set("sequenceNo",snc) ;
        postcomment.set("detail",(String)comment.elementAt(i)) ;
        if (!postcomment.insert())
          throw new Exception("Insert Fail Filename postcomment Error No. : " + postcomment.lastError()) ;
      }
    }
    else {
        // bookno keeps this zero value unless reject fetches a real number; letttp is never
        // changed and is written as the letter number.
        bookno = "000000" ;
        letttp = "00000" ;
        
        // All ten files are opened before any record is changed, so an open failure leaves the
        // data untouched.
        if ((postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite")) == null || postunderwrt.lastError() != 0)
            throw new Exception("Open Fail Postunderwrt") ;
        
        if ((unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess")) == null || unwjobprocess.lastError() != 0)
            throw new Exception("Open Fail Unwjobprocess") ;
        
        if ((consult = CFile.opens("consult@unwunderwrt")) == null || consult.lastError() != 0)
            throw new Exception("Open Fail Consult") ;
        
        if ((conclude2 = CFile.opens("conclude@unwpostconclude")) == null || conclude2.lastError() != 0)
            throw new Exception("Open Fail Conclude") ;
        
        if ((concludecause = CFile.opens("concludecause@unwpostconclude")) == null || concludecause.lastError() != 0)
            throw new Exception("Open Fail Concludecause") ;
        
        if ((postcomment = CFile.opens("postcomment@unwpost")) == null || postcomment.lastError() != 0)
            throw new Exception("Open Fail Postcomment") ;
        
        if ((postconclude = CFile.opens("postconclude@unwpostconclude")) == null || postconclude.lastError() != 0)
            throw new Exception("Open Fail Postconclude") ;
        
        if ((postconcludecause = CFile.opens("postconcludecause@unwpostconclude")) == null || postconcludecause.lastError() != 0)
            throw new Exception("Open Fail Postconcludecause") ;
        
        if ((ubookyyyy = CFile.opens("ubook" + yyyy + "@unwhbo")) == null || ubookyyyy.lastError() != 0)
            throw new Exception("Open Fail Ubook" + yyyy) ;
        
        if ((bookpool = CFile.opens("bookpool@unwhbo")) == null || bookpool.lastError() != 0)
            throw new Exception("Open Fail Bookpool") ;
        
            if (reject) 
                bookno = BookNumber.getBookNumber() ;
          
          // The post-underwriting record is found by the concatenated key user, policy, record
          // date and job number; if it is missing, the step stops before any write.
          if (!postunderwrt.equal(usrid+policy+recdate+jobno))
              throw new Exception("Get Fail Postunderwrt") ;
          // A reject marks the post status REJECT; otherwise it returns to PROPOSAL. Either way
          // the status date becomes today.
          postunderwrt.set("postStatus",(reject) ? StatusID.REJECT : StatusID.PROPOSAL) ;
          postunderwrt.set("postStatusDate",sysdt) ;
          if (!postunderwrt.update())
              throw new Exception("Update Fail Filename postunderwrt Error No. : " + postunderwrt.lastError()) ;
          // find the last process sequence of this job
          snc = "00" ;
          // The search key puts a single space between policyNo and receiveDate. The loop keeps
          // the seqNo of the last step whose reference, receive date and job all match, starting
          // from 00 when there is none, so a last step of 03 gives the new step the increment of
          // 03.
          chk = unwjobprocess.great(postunderwrt.get("policyNo")+" "+postunderwrt.get("receiveDate")+postunderwrt.get("jobNo")) ;
          if (chk && M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0
              && unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))
              && unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo"))) {
              while (true) {
                  snc = unwjobprocess.get("seqNo") ;
                  if (!unwjobprocess.next() || M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) != 0
                          || !unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))
                          || !unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo")))
                      break ;
              }
          }
          unwjobprocess.set(' ') ;
          unwjobprocess.set("referenceNo",postunderwrt.get("policyNo")) ;
          unwjobprocess.set("receiveDate",postunderwrt.get("receiveDate")) ;
          unwjobprocess.set("jobNo",postunderwrt.get("jobNo")) ;
          unwjobprocess.set("seqNo",M.inc(snc)) ;
          unwjobprocess.set("processNo",ProcessID.REJECT_RIDER) ;
          // Only a reject gets a send date; otherwise the send date and the two date fields below
          // are filled with eight zeros.
          unwjobprocess.set("sendDate",(reject) ? sysdt : M.clears('0',8)) ;
          unwjobprocess.set("psReceiveDate", M.clears('0',8)) ;
          unwjobprocess.set("returnDate", M.clears('0',8)) ;
          // On reject, the remark is a fixed text followed by the book number taken above.
          if (reject)
              unwjobprocess.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookno) ;
          if (!unwjobprocess.insert())
              throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + unwjobprocess.lastError()) ;
          
          if (!reject) {
              // The consult buffer is filled with '0' characters, not blanks, before its fields
              // are set.
              consult.set('0') ;
              consult.set("referenceNo",postunderwrt.get("policyNo")) ;
              consult.set("consultDate",sysdt) ;
              consult.set("processNo",ProcessID.REJECT_RIDER) ;
              consult.set("preName", postunderwrt.get("preName")) ;
              consult.set("firstName", postunderwrt.get("firstName")) ;
              consult.set("lastName", postunderwrt.get("lastName")) ;
              consult.set("remark",M.clears(' ',80)) ;
              consult.set("commanderID",ctlng) ;
              consult.set("receiveDate",postunderwrt.get("receiveDate")) ;
              consult.set("jobNo",postunderwrt.get("jobNo")) ;
              // The consult row reads seqNo back from the unwjobprocess buffer just inserted,
              // which links the consultation to the new process step.
              consult.set("seqNo",unwjobprocess.get("seqNo")) ;
              if (!consult.insert())
                  throw new Exception("Insert Fail Filename consult Error No. : " + consult.lastError()) ;
          }
          
          Record cnlsp = conclude2.copy() ;
          cnlsp.putBytes(conclude) ;
          
          boolean nwrecd = conclude2.equal(policy) ;
          if (!nwrecd) {
              conclude2.set(' ') ;
              conclude2.set("policyNo",policy) ;
          }
          
          // This path also copies concludeType and concludeStatus, which postconclude later
          // inherits through its field-by-field copy.
          conclude2.set("concludeType",cnlsp.get("concludeType")) ;
          conclude2.set("concludeStatus",cnlsp.get("concludeStatus")) ;
          conclude2.set("IC",cnlsp.get("IC")) ;
          conclude2.set("cardInd",cnlsp.get("cardInd")) ;
          conclude2.set("action",cnlsp.get("action")) ;
          conclude2.set("debt",cnlsp.get("debt")) ;
          conclude2.set("other",cnlsp.get("other")) ;
          conclude2.set("cause",cnlsp.get("cause")) ;
          conclude2.set("returnStatus",cnlsp.get("returnStatus")) ;
          conclude2.set("causeOther",cnlsp.get("causeOther")) ;
          conclude2.set("statusPeople",cnlsp.get("statusPeople")) ;
          conclude2.set("typePeople",cnlsp.get("typePeople")) ;
          conclude2.set("preName",cnlsp.get("preName")) ;
          conclude2.set("firstName",cnlsp.get("firstName")) ;
          conclude2.set("lastName",cnlsp.get("lastName")) ;
          conclude2.set("claimAmount",cnlsp.get("claimAmount")) ;
          conclude2.set("returnAmount",cnlsp.get("returnAmount")) ;
          conclude2.set("branchType",cnlsp.get("branchType")) ;
          conclude2.set("branch",cnlsp.get("branch")) ;
          
          if (nwrecd) {
              if (!conclude2.update())
                  throw new Exception("Update Fail Filename conclude Error No. : " + conclude2.lastError()) ;
          }
          else {
              if (!conclude2.insert())
                  throw new Exception("Insert Fail Filename conclude Error No. : " + conclude2.lastError()) ;
          }
          
          boolean chk2 = concludecause.great(policy) ;
          while (chk2 && M.cmps(policy,concludecause.get("policyNo")) == 0) {
              if (!concludecause.delete())
                  throw new Exception("Delete Fail Filename concludecause Error No. : " + concludecause.lastError()) ;
              chk2 = concludecause.next() ;
          }
          
          cnlsp = concludecause.copy() ;
          for (i=0; i<cause.size(); i++) {
              cnlsp.putBytes((byte[])cause.elementAt(i)) ;
              if (!concludecause.insert(cnlsp))
                  throw new Exception("Insert Fail Filename concludecause Error No. : " + concludecause.lastError()) ;
          }
          
          // Comments are written when this is not a reject, when the conclusion was newly
          // inserted, or when the first character of the conclusion's reserve field is '*'. A
          // reject of an existing conclusion without that mark writes no comment.
          if (!reject || !nwrecd || conclude2.get("reserve").charAt(0) == '*') {
              sq = "0000" ;
              newnm = sysdt ;
              chk2 = postcomment.great(policy) ;
              if (chk2 && postcomment.get("policyNo").equals(policy)) {
                  while (true) {
                      newnm = postcomment.get("recordDate") ;
                      sq = postcomment.get("sequenceNo") ;
                      if (!postcomment.next() || !postcomment.get("policyNo").equals(policy))
                          break ;
                  }
              }
              // The same date rule as in the resubmit path applies, but here sq is used first and
              // incremented after each insert, so after the loop it holds the next free sequence.
              sq = (newnm.equals(sysdt)) ? M.inc(sq) : "0001" ;
              postcomment.set(' ') ;
              postcomment.set("policyNo",postunderwrt.get("policyNo")) ;
              postcomment.set("recordDate",sysdt) ;
              postcomment.set("receiveDate",postunderwrt.get("receiveDate")) ;
              postcomment.set("jobNo",postunderwrt.get("jobNo")) ;
              postcomment.set("processID",ProcessID.REJECT_RIDER) ;
              postcomment.set("writeBy",usrid) ;
              
              // An empty comment vector inserts nothing here. For a non-reject, the reason line
              // below then takes the first sequence.
              for (i=0; i<comment.size(); i++) {
                  postcomment.set("sequenceNo",sq) ;
                  postcomment.set("detail",(String)comment.elementAt(i)) ;
                  if (!postcomment.insert())
                      throw new Exception("Insert Fail Filename postcomment Error No. : " + postcomment.lastError()) ;
                  sq = M.inc(sq) ;
              }
              
              if (!reject) {
                  postcomment.set("sequenceNo",sq) ;
                  // The reason is appended in parentheses after a fixed text.
                  postcomment.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+reason+")") ;
                  if (!postcomment.insert())
                      throw new Exception("Insert Fail Filename postcomment Error No. : " + postcomment.lastError()) ;
              }
          }
          
          if (reject) {
              postconclude.set(' ') ;
              postconclude.set("concludeDate",sysdt) ;
              postconclude.set("letterNo",letttp) ;
              postconclude.set("bookNo",bookno) ;
              postconclude.set("receiveDate",unwjobprocess.get("receiveDate")) ;
              postconclude.set("jobNo",unwjobprocess.get("jobNo")) ;
              postconclude.set("seqNo",unwjobprocess.get("seqNo")) ;
              postconclude.set("typeOfPolicy",postunderwrt.get("typeOfPolicy")) ;
              // The sum string is fitted to length 10 by M.setlen before it is stored.
              postconclude.set("sum",M.setlen(summ,10)) ;
              // Every field of the conclude layout is copied by name, so a field of the same name
              // set above is overwritten. remark is set after the copy and is the only exception.
              String[] lout = conclude2.layout().fieldName() ;
              for (i=0; i<lout.length; i++)
                  postconclude.set(lout[i],conclude2.get(lout[i])) ;
              postconclude.set("remark",remark) ;
              if (!postconclude.insert())
                  throw new Exception("Insert Fail Filename postconclude Error No. : " + postconclude.lastError()) ;
              
              // The conclusion is removed only after its copy into postconclude has been inserted.
              if (!conclude2.delete())
                  throw new Exception("Delete Fail Filename conclude Error No. : " + conclude2.lastError()) ;
              
              // move the conclude causes to the post conclude causes
              String[] lok = concludecause.layout().fieldName() ;
              // The cause rows written above are copied one by one into postconcludecause, stamped
              // with the conclusion date and type, and deleted. Same-named fields in the cause
              // layout are copied after the stamp and override it.
              chk = concludecause.great(policy) ;
              while (chk && M.cmps(policy,concludecause.get("policyNo")) == 0) {
                  postconcludecause.set(' ') ;
                  postconcludecause.set("concludeDate",postconclude.get("concludeDate")) ;
                  postconcludecause.set("concludeType",postconclude.get("concludeType")) ;
                  for (i=0; i<lok.length; i++)
                      postconcludecause.set(lok[i],concludecause.get(lok[i])) ;
                  if (!postconcludecause.insert())
                      throw new Exception("Insert Fail Filename postconcludecause Error No. : " + postconcludecause.lastError()) ;
                  if (!concludecause.delete())
                      throw new Exception("Delete Fail Filename concludecause Error No. : " + concludecause.lastError()) ;
                  chk = concludecause.next() ;
              }
              
              // The new book enters the pool with today as its send date, a zero receive date and
              // print status N.
              bookpool.set(' ') ;
              bookpool.set("yyyy",yyyy) ;
              bookpool.set("bookNo",bookno) ;
              bookpool.set("sendDocDate",sysdt) ;
              bookpool.set("receiveDocDate",M.clears('0',8)) ;
              bookpool.set("employeeID",usrid) ;
              bookpool.set("printStatus","N") ;
              if (!bookpool.insert())
                  throw new Exception("Insert Fail Filename bookpool Error No. : " + bookpool.lastError()) ;
              
              ubookyyyy.set(' ') ;
              ubookyyyy.set("bookNo",bookno) ;
              ubookyyyy.set("bookType","20") ;
              ubookyyyy.set("letterNo",letttp) ;
              // yymm and portBranch both take the conclusion's branch, while branch takes the ret
              // argument.
              ubookyyyy.set("yymm",postconclude.get("branch")) ;
              ubookyyyy.set("section",section) ;
              ubookyyyy.set("referenceNo",postunderwrt.get("policyNo")) ;
              ubookyyyy.set("preName",postunderwrt.get("preName")) ;
              ubookyyyy.set("firstName",postunderwrt.get("firstName")) ;
              ubookyyyy.set("lastName",postunderwrt.get("lastName")) ;
              ubookyyyy.set("sendDate",sysdt) ;
              ubookyyyy.set("employeeID",usrid) ;
              // insuredType is M when statusPeople starts with '2', and N otherwise.
              ubookyyyy.set("insuredType",(postconclude.get("statusPeople").charAt(0) == '2') ? "M" : "N") ;
              ubookyyyy.set("receiveDate",unwjobprocess.get("receiveDate")) ;
              ubookyyyy.set("jobNo",unwjobprocess.get("jobNo")) ;
              // receiveDate, jobNo and seqNo tie the book entry to the process step inserted
              // above, just as postconclude does.
              ubookyyyy.set("seqNo",unwjobprocess.get("seqNo")) ;
              ubookyyyy.set("status","P") ;
              ubookyyyy.set("branch",ret) ;
              ubookyyyy.set("portBranch",postconclude.get("branch")) ;
              if (!ubookyyyy.insert())
                  throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + ubookyyyy.lastError()) ;
          }
      }
  }
}
