/*
 * Records the outcome of an add-premium confirmation on a post-underwriting job. execute unpacks a
 * six-part parameter array and hands it to insertConfirmAddPremJob. When the job is a correction,
 * that method only writes one correction comment. Otherwise it sets the job status, logs a
 * job-process step, and replaces the pending conclusion, its confirmation and its causes with the
 * incoming records. It may also add cause comments. A job that is not concluded is routed to a
 * commander through a consult row; a concluded job has its conclusion rows moved into the
 * post-conclude tables and gets book pool, yearly book and optional letter entries. Every read and
 * write goes through the user held in the user field, which execute sets first.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludecauseBean;
import layout.bean.cunderwrite.ConcludecauseRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludecauseBean;
import layout.bean.cunderwrite.PostconcludecauseRecord;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostconcludeconfirmRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectConcludecauseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertConfirmAddPremJob implements TaskUsr{

  /**
   * Starts as UserInfo.getInstance() and is replaced by execute. Every data call in
   * insertConfirmAddPremJob passes this field, so calling that method directly uses whatever user
   * is held at the time.
   */
  UserInfo user = UserInfo.getInstance();

  /**
   * Insert confirm add premium job.
   * @param param Input parameter format should be
   *              Object [6]
   *               [0] boolean array: [0] "true" indicate correcting job, [1] "true" indicate concluding job
   *               [1] byte array of conclude record
   *               [2] byte array of concludeconfirm record
   *               [3] Vector of byte array of concludecause record [Record;...;Record]
   *               [4] String array contain employee id, policy no, receive date, job no, commander id,
   *                   commander name, life sum, own branch, section, remark
   *               [5] String array contain address detail
   * @return OK if add job success. Otherwise return the error message.
   */
  public Result execute( UserInfo user,Object param ){
   // Set before any work so that the worker's data calls run as the caller rather than the default
   // instance.
   this.user = user;
   Result result = null;
   try{
     // A parameter that fails the six-element array check gets code -1 at once, and nothing is
     // read or written.
     if( CheckParam.checkObjectArray(param,6) == false ){
      return new Result( "Invalid Parameter",-1);
     }
     Object [] args = (Object [])param;
     // These casts and the indexing below assume the layout in the javadoc. flags needs at least
     // two entries and ret_args1 at least ten. A wrong type or a short array throws, and the catch
     // below turns that into a -1 result.
     boolean [] flags = (boolean [])args[0];
     byte [] bcon = (byte [])args[1];
     byte [] bconc = (byte [])args[2];
     Vector vConcludeCause = (Vector)args[3];
     String [] ret_args1 = (String [])args[4];
     String [] add = (String [])args[5];
     // The ten strings are passed in javadoc order: employee, policy, receive date, job, commander
     // id, commander name, life sum, own branch, section, remark.
     insertConfirmAddPremJob(flags[0],flags[1],
                             bcon,bconc,vConcludeCause,
                             ret_args1[0],ret_args1[1],ret_args1[2],ret_args1[3],
                             ret_args1[4],ret_args1[5],ret_args1[6],ret_args1[7],
                             ret_args1[8],ret_args1[9],add);
     result = new Result("OK",0);
   }catch(Exception e){
     // Every failure ends up here, including the "Open Fail", "Get Fail", "Update Fail", "Insert
     // Fail" and "Delete Fail" messages the worker throws. The first failing step stops all later
     // steps.
     result = new Result(e.getMessage(),-1); 
   }
   return result;
  }

  /**
   * Insert confirm add premium job to system.
   * @param isCorrection if this param set to true then only a correction comment is written
   *                     to postcomment. Set to false otherwise.
   * @param isConclude if this param set to true then the conclude data is moved to the
   *                   post conclude files and book (and letter) is issued, otherwise the
   *                   job is sent to the commander
   * @param   bcon    byte array represent Conclude record
   * @param   bconc   byte array represent Concludeconfirm record
   * @param   vConcludeCause Vector contain byte array of concludecause record in format [Record;Record;....;Record]
   * @param   employeeID  employee id
   * @param   policyNo    policy no.
   * @param   receiveDate receive date
   * @param   jobID       job no
   * @param   commanderID commander id
   * @param   commanderName commander name
   * @param   lifeSum       life sum assure amount
   * @param   ownbra        own branch
   * @param   section       section booking
   * @param   remark        remark detail
   * @param   add the address detail [0] slip letter [1] front envelope
   */
   public void insertConfirmAddPremJob(boolean isCorrection,boolean isConclude,
                                      byte [] bcon,byte [] bconc,
                                      Vector vConcludeCause,
                                      String employeeID,String policyNo,
                                      String receiveDate,String jobID,String commanderID,
                                      String commanderName,String lifeSum,
                                      String ownbra,String section,String remark,String [] add)
                              throws Exception{
    // cunderwrite performs every read and write. selUwc is shared by both branches to find the
    // last postcomment sequence for the policy.
    CunderwriteCenter cunderwrite = new CunderwriteCenter();
    SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
    // sysdate serves as the status date, the record and send dates, and the source of the year.
    // Its first four characters choose the ubook table and fill the yyyy field of the pool rows.
    String sysdate = DateInfo.sysDate();
    if( isCorrection == false ){
     // These defaults stay in place when the job is not concluded. letterNo also keeps its default
     // when a concluded job sends no letter, and it is still written to the postconclude and ubook
     // rows.
     String bookNo = "000000";
     String letterNo = "00000";
     // Every table used by either sub-path is checked before anything is written, so a missing
     // table throws an "Open Fail" message while the data is still untouched. The consult, book
     // and letter tables are checked even on the path that does not use them.
     if( DBFactory.isExist("postunderwrt","cunderwrite") == false ){
      throw new Exception("Open Fail Postunderwrt");
     }
     if( DBFactory.isExist("unwjobprocess","cunderwrite") == false ){
      throw new Exception("Open Fail Unwjobprocess");
     }
     if( DBFactory.isExist("consult","cunderwrite") == false ){
      throw new Exception("Open Fail Consult");
     }
     if( DBFactory.isExist("conclude","cunderwrite") == false ){
      throw new Exception("Open Fail Conclude");
     }
     if( DBFactory.isExist("concludeconfirm","cunderwrite") == false ){
      throw new Exception("Open Fail Concludeconfirm");
     }
     if( DBFactory.isExist("concludecause","cunderwrite") == false ){
      throw new Exception("Open Fail Concludecause");
     }
     if( DBFactory.isExist("postcomment","cunderwrite") == false ){
      throw new Exception("Open Fail Postcomment");
     }
     if( DBFactory.isExist("postconclude","cunderwrite") == false ){
      throw new Exception("Open Fail Postconclude");
     }
     if( DBFactory.isExist("postconcludeconfirm","cunderwrite") == false ){
      throw new Exception("Open Fail Postconcludeconfirm");
     }
     if( DBFactory.isExist("postconcludecause","cunderwrite") == false ){
      throw new Exception("Open Fail Postconcludecause");
     }
     // The yearly book table name is "ubook" followed by the first four characters of sysdate.
     if( DBFactory.isExist("ubook"+sysdate.substring(0,4),"cunderwrite") == false ){
      throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
     }
     if( DBFactory.isExist("bookpool","cunderwrite") == false ){
      throw new Exception("Open Fail Bookpool");
     }
     if( DBFactory.isExist("letterpool","cunderwrite") == false ){
      throw new Exception("Open Fail Letterpool");
     }
     SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
     SelectConcludecauseCunderwrite selConca = new SelectConcludecauseCunderwrite();

     // An empty concludeconfirm layout is copied and then filled from the raw bytes. rconc is read
     // here and again later for sendLetterStatus, and its fields are copied into the confirmation
     // row.
     Record rconc = ConcludeconfirmRecord.getRecord( (ConcludeconfirmBean)(ConcludeconfirmBean.newInstance()) ).copy();
     rconc.putBytes(bconc);
     if( isConclude == true ){
      // Book and letter numbers are drawn before any row is written. A first sendLetterStatus
      // character of 'Y' means a letter is sent, and the same test returns for the remark and the
      // letterpool insert.
      bookNo = BookNumber.getBookNumber();
      if( rconc.get("sendLetterStatus").charAt(0) == 'Y' ){
       letterNo = BookNumber.getLetterNumber();
      }
     }
     //Get Postunderwrt information
     PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user,employeeID,policyNo,receiveDate,jobID);
     if( postBean == null ){
      throw new Exception("Get Fail Postunderwrt");
     }
     //Update status in postunderwrt file
     PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
     // A concluded job gets CONFIRM_OLD_RESULT, and a job sent to the commander gets PROPOSAL.
     postBean_new.setPostStatus(isConclude == true ? StatusID.CONFIRM_OLD_RESULT :
                                                     StatusID.PROPOSAL);
     postBean_new.setPostStatusDate(sysdate);
     try{
      cunderwrite.updatePostunderwrt(user,postBean,postBean_new);
      // postBean is refreshed to the written values, and every later read of policy, dates, job
      // and names uses it.
      postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
     }catch(Exception e){
      throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
     }
     //Find last value of seqNo
     String seqno = "00";//default
     XTempList xpc = selPc.selectByJobNo( postBean.getPolicyNo(),postBean.getReceiveDate(),postBean.getJobNo());
     // The scan stops at the first row whose policy, receive date or job differs. For example,
     // rows with seqNo 01, 02 and 03 leave seqno at "03", and the new row then gets M.inc("03").
     if( xpc.first() &&
         M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
         xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
         xpc.get("jobNo").equals(postBean.getJobNo())
       ){
      do{
       seqno = xpc.get("seqNo");
      }while( xpc.next() &&
              M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
              xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
              xpc.get("jobNo").equals(postBean.getJobNo())
            );
     }//end if
     //Insert Unwjobprocess
     UnwjobprocessBean pcBean = (UnwjobprocessBean)(UnwjobprocessBean.newInstance());
     pcBean.setReferenceNo( postBean.getPolicyNo() );
     pcBean.setReceiveDate( postBean.getReceiveDate() );
     pcBean.setJobNo( postBean.getJobNo() );
     pcBean.setSeqNo( M.inc(seqno) );//Generate seqNo
     pcBean.setProcessNo( isConclude == true ? ProcessID.CONFIRM_ADD_PREMIUM :
                                                ProcessID.CONFIRM_ADD_PREMIUM );
     // The send date is today only when concluding. Otherwise it is eight '0' characters, the same
     // empty-date form used for the other dates here.
     pcBean.setSendDate( isConclude == true ? sysdate : M.clears('0',8) );
     pcBean.setPsReceiveDate( M.clears('0',8) );
     pcBean.setReturnDate( M.clears('0',8) );
     // When concluding, the remark carries the book number and, if a letter is sent, the letter
     // number, each after its Thai label. No remark is set on the commander path.
     if( isConclude == true ){
      if( rconc.get("sendLetterStatus").charAt(0) == 'Y') {
       pcBean.setRemark("หนังสือ "+bookNo+" จดหมาย "+letterNo);
      }else{
       pcBean.setRemark("หนังสือ "+bookNo);
      }
     }
     try{
      cunderwrite.insertUnwjobprocess(user,pcBean);
     }catch(Exception e){
      throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
     }

     // A job that is not concluded is routed to the commander named by commanderID through a
     // consult row.
     if( isConclude == false ){
      //Insert Consult
      ConsultBean csBean = (ConsultBean)(ConsultBean.newInstance());
      csBean.setReferenceNo(postBean.getPolicyNo());
      csBean.setConsultDate(sysdate);
      csBean.setProcessNo( ProcessID.CONFIRM_ADD_PREMIUM );
      csBean.setPreName(postBean.getPreName());
      csBean.setFirstName(postBean.getFirstName());
      csBean.setLastName(postBean.getLastName());
      csBean.setRemark(M.clears(' ',80));
      csBean.setCommanderID(commanderID);
      csBean.setReceiveDate(postBean.getReceiveDate());
      csBean.setJobNo(postBean.getJobNo());
      // Giving the consult row the same seqNo as the new unwjobprocess row ties the two rows to
      // one process step.
      csBean.setSeqNo( pcBean.getSeqNo() ); //Reference to unwjobprocess
      try{
       cunderwrite.insertConsult(user,csBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename consult Error No. : "+e.getMessage());
      }
     }
     //Insert Conclude
       Record rcon = ConcludeRecord.getRecord( (ConcludeBean)(ConcludeBean.newInstance())).copy();
       rcon.putBytes(bcon);
       // An existing conclude row for the policy is updated, and otherwise a new one is inserted.
       // dataOK remembers which case applied, for the comment decision further down.
       ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user,policyNo);
       ConcludeBean conBean_new = (ConcludeBean)(ConcludeBean.newInstance());
       boolean dataOK = (conBean!=null);
       if( dataOK == false ){
        conBean_new.setPolicyNo(policyNo);
       }else{
        // Copying the stored row keeps every field that is not overwritten below, such as reserve,
        // at its stored value.
        conBean_new = ConcludeRecord.getConcludeBean( ConcludeRecord.getRecord(conBean));
       }
       conBean_new.setConcludeType(rcon.get("concludeType"));
       conBean_new.setConcludeStatus(rcon.get("concludeStatus"));
       conBean_new.setIC(rcon.get("IC"));
       conBean_new.setCardInd(rcon.get("cardInd"));
       conBean_new.setAction(rcon.get("action"));
       conBean_new.setDebt(rcon.get("debt"));
       conBean_new.setOther(rcon.get("other"));
       conBean_new.setCause(rcon.get("cause"));
       conBean_new.setReturnStatus(rcon.get("returnStatus"));
       conBean_new.setCauseOther(rcon.get("causeOther"));
       conBean_new.setStatusPeople(rcon.get("statusPeople"));
       conBean_new.setTypePeople(rcon.get("typePeople"));
       conBean_new.setPreName(rcon.get("preName"));
       conBean_new.setFirstName(rcon.get("firstName"));
       conBean_new.setLastName(rcon.get("lastName"));
       conBean_new.setClaimAmount(rcon.get("claimAmount"));
       conBean_new.setReturnAmount(rcon.get("returnAmount"));
       conBean_new.setBranchType(rcon.get("branchType"));
       conBean_new.setBranch(rcon.get("branch"));
       if( dataOK == true ){
        try{
         cunderwrite.updateConclude(user,conBean,conBean_new);
         // After the write, conBean holds the written values. It feeds the reserve test and the
         // copy into postconclude.
         conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
        }catch(Exception e){
         throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
        }
       }else{
        try{
         cunderwrite.insertConclude(user,conBean_new);
         conBean = ConcludeRecord.getConcludeBean( ConcludeRecord.getRecord(conBean_new));
        }catch(Exception e){
         throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
        }
       }
     //Insert Concludeconfirm
     ConcludeconfirmBean concBean = cunderwrite.getConcludeconfirmByPolicyNo(user,policyNo);
     ConcludeconfirmBean concBean_new = (ConcludeconfirmBean)(ConcludeconfirmBean.newInstance());
     boolean conOK = (concBean!=null);
     if( conOK == false ){
      concBean_new.setPolicyNo( policyNo );
     }else{
      concBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean));
     }

     concBean_new.setReconsiderType( rconc.get("reconsiderType"));
     concBean_new.setReconsiderPreName(rconc.get("reconsiderPreName"));
     concBean_new.setReconsiderFirstName(rconc.get("reconsiderFirstName"));
     concBean_new.setReconsiderLastName(rconc.get("reconsiderLastName"));
     concBean_new.setCauseConfirm(rconc.get("causeConfirm"));
     concBean_new.setEncloseType(rconc.get("encloseType"));
     concBean_new.setEncloseOther(rconc.get("encloseOther"));
     concBean_new.setTypeOfPCH( rconc.get("typeOfPCH"));
     concBean_new.setSendLetterStatus(rconc.get("sendLetterStatus"));
     concBean_new.setOldBookNo(rconc.get("oldBookNo"));
     concBean_new.setOldStory(rconc.get("oldStory"));
     concBean_new.setOldLetterNo(rconc.get("oldLetterNo"));
     if( conOK == true ){
      //update
      try{
       cunderwrite.updateConcludeconfirm(user,concBean,concBean_new);
       // concBean now mirrors the written confirmation row, and later it is copied field by field
       // into postconcludeconfirm.
       concBean = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean_new));
      }catch(Exception e){
       throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
      }
     }else{
      //insert
      try{
       cunderwrite.insertConcludeconfirm(user,concBean_new);
       concBean = ConcludeconfirmRecord.getConcludeconfirmBean(ConcludeconfirmRecord.getRecord(concBean_new));
      }catch(Exception e){
       throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
      }
     }
     //Insert Concludecause
     XTempList xconca = selConca.selectByPolicyNo(policyNo);
     // The loop assumes the rows for one policy come together, because it stops at the first row
     // with a different policy number.
     for( boolean st = xconca.first() ;st && M.cmps(policyNo,xconca.get("policyNo")) == 0;st=xconca.next()){
      try{
       Record concaRec = xconca.getRecord(ConcludecauseRecord.getRecord(ConcludecauseBean.newInstance()));
       ConcludecauseBean concaBean = ConcludecauseRecord.getConcludecauseBean(concaRec);
       cunderwrite.deleteConcludecause(user,concaBean.getPolicyNo(),
                                       concaBean.getCauseNo(),
                                       concaBean.getCauseSeq());
      }catch(Exception e){
       throw new Exception("Delete Fail Filename concludecause Error No. : "+e.getMessage());
      }
     }
     //insert new instead of old
     Record rconca = ConcludecauseRecord.getRecord( (ConcludecauseBean)(ConcludecauseBean.newInstance())).copy();
     for( int i=0;i<vConcludeCause.size();i++ ){
      rconca.putBytes((byte [])vConcludeCause.elementAt(i));
      try{
       ConcludecauseBean concaBean = ConcludecauseRecord.getConcludecauseBean(rconca);
       cunderwrite.insertConcludecause(user,concaBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename concludecause Error No. : "+e.getMessage());
      }
     }//end for
     // Cause comments are written when the job goes to the commander, when no conclude row existed
     // before, or when the stored reserve starts with '*'. Otherwise a concluded job with an
     // existing row writes none.
     boolean writeComment = false; //indicate that the causes are also written to postcomment
     if( isConclude == false ){
      writeComment = true;
     }else if( dataOK == false ){
      writeComment = true;
     }else if( dataOK == true ){
      // reserve is not among the fields taken from rcon, so this tests the value that was already
      // stored for the policy.
      if( conBean.getReserve().charAt(0) == '*' ){
       writeComment = true;
      }else{
       writeComment = false;
      }
     }
     if( writeComment == true ){
    //Insert Postcomment
    seqno = "0000";//default
    String rdate = sysdate;//default
    XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
    // This finds the record date and sequence of the last consecutive comment for the policy. With
    // no comments, the defaults of sysdate and "0000" stay.
    if( xuwc.first() && xuwc.get("policyNo").equals(policyNo) ){
     do{
      rdate = xuwc.get("recordDate");
      seqno = xuwc.get("sequenceNo");
     }while( xuwc.next() && xuwc.get("policyNo").equals(policyNo) );
    }//end if
    // Sequences continue within the same day and restart each day. If the last comment is from
    // today, the next value is M.inc of its sequence; if it is from an earlier day, the next value
    // is "0001". With no comments at all, it is M.inc("0000").
    seqno = rdate.equals(sysdate) ? M.inc(seqno) :
                                    "0001";
    PostcommentBean uwcBean = (PostcommentBean)(PostcommentBean.newInstance());
    uwcBean.setPolicyNo(postBean.getPolicyNo());
    uwcBean.setRecordDate(sysdate);
    uwcBean.setReceiveDate(postBean.getReceiveDate());
    uwcBean.setJobNo(postBean.getJobNo());
    uwcBean.setProcessID( ProcessID.CONFIRM_ADD_PREMIUM);
    uwcBean.setWriteBy(employeeID);
    // Each cause becomes one comment built from its detail field. uwcBean is reused, so only the
    // sequence and detail change between inserts, and seqno is advanced after each one.
    for( int i=0;i<vConcludeCause.size() ;i++){
     rconca.putBytes((byte [])vConcludeCause.elementAt(i));
     uwcBean.setSequenceNo(seqno);
     uwcBean.setDetail(rconca.get("detail"));
     try{
      cunderwrite.insertPostcomment(user,uwcBean);
     }catch(Exception e){
      throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
     }
     seqno = M.inc(seqno);
    }//end for
    //Insert comment that the job is sent to the commander
    if(isConclude == false){
    // Because seqno was already advanced past the last cause comment, this comment takes the next
    // free sequence in the same day.
    uwcBean.setSequenceNo(seqno);//Must use next sequence
    // The detail is a Thai proposal label followed by the commander's name in parentheses.
    uwcBean.setDetail("เสนอผู้บังคับบัญชา"+" ("+commanderName+")");
    try{
     cunderwrite.insertPostcomment(user,uwcBean);
    }catch(Exception e){
     throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
    }
    }
   }
     // Concluding moves the three conclude tables into their post tables, each insert followed by
     // the delete of its source, and then issues the book and the letter.
     if( isConclude == true ){
      //Move Conclude to PostConclude
      Record pscRec = PostconcludeRecord.getRecord( (PostconcludeBean)(PostconcludeBean.newInstance()));
      // The record is blanked first so that fields not set below hold spaces rather than leftover
      // data.
      pscRec.set(' ');
      pscRec.set("concludeDate",sysdate);
      pscRec.set("letterNo",letterNo);
      pscRec.set("bookNo",bookNo);
      pscRec.set("receiveDate",pcBean.getReceiveDate());
      pscRec.set("jobNo",pcBean.getJobNo());
      pscRec.set("seqNo",pcBean.getSeqNo());
      pscRec.set("typeOfPolicy",postBean.getTypeOfPolicy());
      // lifeSum is fitted to ten characters with M.setlen before it is stored as the sum.
      pscRec.set("sum",M.setlen(lifeSum,10));
      // The field names come from an empty conclude layout, and each one is copied from the
      // written conclude row. A conclude field with the same name as a value set above replaces
      // that value.
      String [] field = (ConcludeRecord.getRecord((ConcludeBean)(ConcludeBean.newInstance()))).layout().fieldName();
      Record rrr = ConcludeRecord.getRecord(conBean);
      for( int i=0;i<field.length;i++){
       pscRec.set(field[i],rrr.get(field[i]));
      }
      // remark is set after the copy, so no conclude field can overwrite it.
      pscRec.set("remark",remark);
      PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
      try{
       cunderwrite.insertPostconclude(user,pscBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename postconclude Error No. : "+e.getMessage());
      }
      try{
       // The conclude row is deleted only after the postconclude insert has succeeded. If the
       // insert throws, the row stays in place.
       cunderwrite.deleteConclude(user,conBean.getPolicyNo());
      }catch(Exception e){
       throw new Exception("Delete Fail Filename conclude Error No. : "+e.getMessage());
      }
      //Move Concludeconfirm to Postconcludeconfirm
      Record psccRec = PostconcludeconfirmRecord.getRecord( (PostconcludeconfirmBean)(PostconcludeconfirmBean.newInstance()));
      psccRec.set(' ');
      // The confirmation and cause rows take concludeDate and concludeType from the postconclude
      // bean, so all three post tables carry the same conclude date and type.
      psccRec.set("concludeDate",pscBean.getConcludeDate());
      psccRec.set("concludeType",pscBean.getConcludeType());
      // Every concludeconfirm field is copied from concBean into the blanked post record.
      String [] fieldc = (ConcludeconfirmRecord.getRecord((ConcludeconfirmBean)(ConcludeconfirmBean.newInstance()))).layout().fieldName();
      Record rrrc = ConcludeconfirmRecord.getRecord(concBean);
      for( int i=0;i<fieldc.length;i++){
       psccRec.set(fieldc[i],rrrc.get(fieldc[i]));
      }
      try{
       PostconcludeconfirmBean psccBean = PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec);
       cunderwrite.insertPostconcludeconfirm(user,psccBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : "+e.getMessage());
      }
      try{
       // As with conclude, the source confirmation row is deleted only after its copy has been
       // inserted.
       cunderwrite.deleteConcludeconfirm(user,concBean.getPolicyNo());
      }catch(Exception e){
       throw new Exception("Delete Fail Filename concludeconfirm Error No. : "+e.getMessage());
      }
      //Move Concludecause to Postconcludecause
      String [] fieldca = (ConcludecauseRecord.getRecord((ConcludecauseBean)(ConcludecauseBean.newInstance()))).layout().fieldName();
      // Selecting again returns the causes just inserted from the vector, because the earlier list
      // was taken before that delete and insert.
      xconca = selConca.selectByPolicyNo(policyNo);
      for( boolean st = xconca.first() ; st && M.cmps(policyNo,xconca.get("policyNo")) == 0;st= xconca.next() ){
       Record psccaRec = PostconcludecauseRecord.getRecord( (PostconcludecauseBean)(PostconcludecauseBean.newInstance()));
       psccaRec.set(' ');
       psccaRec.set("concludeDate",pscBean.getConcludeDate());
       psccaRec.set("concludeType",pscBean.getConcludeType());
       // Each cause row is read into a conclude-cause layout and copied field by field. It is
       // inserted into postconcludecause and only then deleted from concludecause.
       Record rrrca = xconca.getRecord(ConcludecauseRecord.getRecord((ConcludecauseBean)(ConcludecauseBean.newInstance())));
       for( int j=0;j<fieldca.length;j++){
        psccaRec.set(fieldca[j],rrrca.get(fieldca[j]));
       }
       try{
        PostconcludecauseBean psccaBean = PostconcludecauseRecord.getPostconcludecauseBean(psccaRec);
        cunderwrite.insertPostconcludecause(user,psccaBean);
       }catch(Exception e){
        throw new Exception("Insert Fail Filename postconcludecause Error No. : "+e.getMessage());
       }
       try{
        ConcludecauseBean concaBean = ConcludecauseRecord.getConcludecauseBean(rrrca);
        cunderwrite.deleteConcludecause(user,concaBean.getPolicyNo(),
                                        concaBean.getCauseNo(),
                                        concaBean.getCauseSeq());
       }catch(Exception e){
        throw new Exception("Delete Fail Filename concludecause Error No. : "+e.getMessage());
       }
      }//end for concludecause available
      //Insert bookpool and ubook
      BookpoolBean bpBean = (BookpoolBean)(BookpoolBean.newInstance());
      bpBean.setYyyy(sysdate.substring(0,4));
      bpBean.setBookNo(bookNo);
      bpBean.setSendDocDate(sysdate);
      bpBean.setReceiveDocDate(M.clears('0',8));
      bpBean.setEmployeeID(employeeID);
      bpBean.setPrintStatus("N");
      try{
       cunderwrite.insertBookpool(user,bpBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());
      }
      //ubookYYYY
      UbookYYYYBean ubkBean = (UbookYYYYBean)(UbookYYYYBean.newInstance());
      ubkBean.setBookNo( bookNo);
      // The book type "20" and the letter number, which is "00000" when no letter is sent, are
      // written unchanged.
      ubkBean.setBookType("20");
      ubkBean.setLetterNo(letterNo);
      ubkBean.setSection( section );
      ubkBean.setReferenceNo(postBean.getPolicyNo());
      ubkBean.setPreName(postBean.getPreName());
      ubkBean.setFirstName(postBean.getFirstName());
      ubkBean.setLastName(postBean.getLastName());
      ubkBean.setSendDate(sysdate);
      ubkBean.setEmployeeID(employeeID);
      // A statusPeople value starting with '2' gives insured type "M"; any other value gives "N".
      ubkBean.setInsuredType((pscBean.getStatusPeople().charAt(0) == '2') ? "M" : "N");
      ubkBean.setYymm(pscBean.getBranch()); //Branch of the conclude record
      ubkBean.setReceiveDate(pcBean.getReceiveDate());
      ubkBean.setJobNo(pcBean.getJobNo());
      ubkBean.setSeqNo(pcBean.getSeqNo());
      // The bean is rebuilt from psccRec to read encloseType, which came from the written
      // confirmation row.
      PostconcludeconfirmBean psccBean = PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec);
      // An encloseType starting with '1' gives status "W"; any other value gives "P".
      if( psccBean.getEncloseType().charAt(0) == '1' ){
       ubkBean.setStatus("W");
      }else{
       ubkBean.setStatus("P");
      }
      // branch takes the caller's own branch, while portBranch, like yymm, takes the branch of the
      // concluded record.
      ubkBean.setBranch( ownbra );  //Own branch
      ubkBean.setPortBranch(pscBean.getBranch()); //Branch of the conclude record
      try{
       // The row goes into the yearly table for the current year, which was checked to exist at
       // the start.
       cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean);
      }catch(Exception e){
       throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
      }
      // A letter row is added only when a letter number was drawn at the start. add must then hold
      // at least two entries.
      if( rconc.get("sendLetterStatus").charAt(0) == 'Y' ){
       //Insert letterpool
       LetterpoolBean lpBean = (LetterpoolBean)(LetterpoolBean.newInstance());
       lpBean.setYyyy(sysdate.substring(0,4));
       lpBean.setLetterNo(letterNo);
       lpBean.setReferenceNo(postBean.getPolicyNo());
       lpBean.setAddress1( add[0] );
       lpBean.setAddress2( add[1] );
       lpBean.setSendToInsuredDate(sysdate);
       lpBean.setReceiveDateFromInsured(M.clears('0',8));
       lpBean.setStatus("1");
       lpBean.setPrintStatus("N");
       // The letter is stored with status "1", print status "N" and letter type "03".
       lpBean.setLetterType("03");
       try{
        cunderwrite.insertLetterpool(user,lpBean);
       }catch(Exception e){
        throw new Exception("Insert Fail Filename letterpool Error No. : "+e.getMessage());
       }
      }//end if letter
     }//end if
    }else{
     //Correction: put a comment in a postcomment module
     if( DBFactory.isExist("postcomment","cunderwrite") == false ){
      throw new Exception("Open Fail Postcomment");
     }
    // Pmsg supplies the display text for process IDs and is used below to name the add-premium
    // process.
    UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",
                                 "utility.underwrite.ProcessID");
    String seqno = "0000";//default
    String rdate = sysdate;//default
    // The same rule as above picks the next sequence: it continues within today and restarts at
    // "0001" on a new day.
    XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
    if( xuwc.first() && xuwc.get("policyNo").equals(policyNo) ){
     do{
      rdate = xuwc.get("recordDate");
      seqno = xuwc.get("sequenceNo");
     }while( xuwc.next() && xuwc.get("policyNo").equals(policyNo) );
    }//end if
    seqno = rdate.equals(sysdate) ? M.inc(seqno) :
                                    "0001";
    PostcommentBean uwcBean = (PostcommentBean)(PostcommentBean.newInstance());
    uwcBean.setPolicyNo(policyNo);
    uwcBean.setRecordDate(sysdate);
    uwcBean.setSequenceNo(seqno);
    // The receive date and job number come straight from the arguments. The correction path never
    // reads postunderwrt, so the job is not looked up.
    uwcBean.setReceiveDate(receiveDate);
    uwcBean.setJobNo(jobID);
    uwcBean.setProcessID( ProcessID.CORRECTION);
    // The detail is a Thai conclusion prefix followed by the text Pmsg gives for
    // CONFIRM_ADD_PREMIUM, filed under process CORRECTION.
    uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(ProcessID.CONFIRM_ADD_PREMIUM));
    uwcBean.setWriteBy(employeeID);
    try{
     cunderwrite.insertPostcomment(user,uwcBean);
    }catch(Exception e){
     throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
    }
     }
   }
}
