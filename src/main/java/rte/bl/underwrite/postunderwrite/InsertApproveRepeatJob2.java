/*
 * Records an underwriter's repeat-approval result for a policy, either as a correction or as a job
 * step that is concluded or sent to a commander. execute unpacks a five-slot parameter array and
 * passes its flags, its raw conclude and health rows, twelve strings and a vector of add-premium
 * rows to insertApproveRepeatJob2, turning any exception into a Result with code -1. In correction
 * mode the method rewrites the conclude, concludehealth and concludeaddprem rows from those bytes,
 * appends postcomment lines and returns. Otherwise it also updates postunderwrt and appends an
 * unwjobprocess step. It then either records a consult for the commander or, when concluding,
 * moves the conclude data into the post tables and books the letter in bookpool and the yearly
 * ubook table. Every write goes through one CunderwriteCenter, and each failure is rethrown with
 * the table name in its message.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeaddpremBean;
import layout.bean.cunderwrite.ConcludeaddpremRecord;
import layout.bean.cunderwrite.ConcludehealthBean;
import layout.bean.cunderwrite.ConcludehealthRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeaddpremBean;
import layout.bean.cunderwrite.PostconcludeaddpremRecord;
import layout.bean.cunderwrite.PosthealthBean;
import layout.bean.cunderwrite.PosthealthRecord;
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
import rte.bl.underwrite.datarequest.internal.SelectConcludeaddpremCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Task entry point for the repeat-approval step; execute is the only method that stores the
 * caller's UserInfo.
 */
public class InsertApproveRepeatJob2 implements TaskUsr {
   /**
    * Set by execute and passed to every cunderwrite call; calling insertApproveRepeatJob2 directly
    * uses whatever execute stored last, or null if execute has not yet run.
    */
   UserInfo user;
   /**
    * Expects an Object[] of five: a boolean[] of {isCorrection, isConclude}, the conclude row
    * bytes, the concludehealth row bytes, a String[] of twelve arguments and a Vector of byte[]
    * add-premium rows. A shorter array or a wrong element type throws inside the try and comes
    * back as a Result holding the exception message with code -1.
    */
   public Result execute(UserInfo user,Object param){
     this.user = user;
     Result result = null;
      try{
        // When CheckParam rejects param, the method returns -1 before any table is touched.
        if(!CheckParam.checkObjectArray(param,5)) return new Result("Invalid Parameter", -1);
        Object[] obj = (Object[]) param;
        boolean[] flags = (boolean[])obj[ 0 ];
        byte[] bcon = (byte[])obj[ 1 ];
        byte[] bch = (byte[])obj[ 2 ];
        String[] args = (String[])obj[ 3 ];
        Vector v = (Vector) obj[ 4 ];
        // args[0] to args[11] map in order to employeeID, policyNo, receiveDate, jobID,
        // commanderID, commanderName, getRiderString, getOther, lifeSum, ownbra, section and
        // remark.
        insertApproveRepeatJob2(flags[ 0 ],flags[ 1 ],bcon,bch,args[ 0 ],args[ 1 ],args[ 2 ],args[ 3 ],args[ 4 ],args[ 5 ],args[ 6 ],args[ 7 ],args[ 8 ],args[ 9 ],args[ 10 ],args[ 11 ],v);
        // Code 0 is returned only when the whole method finishes without throwing.
        result = new Result("OK",0);
      }
      catch(Exception e) { result = new Result(e.getMessage(),-1); }
      return result;
   }
/**
 * getRiderString holds rider texts separated by ':', and getOther is one extra comment line
 * written when it is not blank. An empty vConcludeAddPrem leaves the policy with no add-premium
 * rows. When isCorrection is true, the method does not read isConclude, commanderID,
 * commanderName, lifeSum, ownbra, section or remark.
 */
public void insertApproveRepeatJob2(boolean isCorrection,boolean isConclude,byte[] bcon,byte[] bch,String employeeID,String policyNo,String receiveDate,String jobID,String commanderID,String commanderName,String getRiderString,String getOther,String lifeSum,String ownbra,String section,String remark,Vector vConcludeAddPrem)throws Exception{
  // The first four characters of sysdate name the yearly ubook table and the bookpool year further
  // down.
  String sysdate = DateInfo.sysDate();
  // Buddhist-era year minus 543
  String year = M.subnum(sysdate.substring(0,4),"543");
  // One CunderwriteCenter does all reads and writes below; the three Select helpers return
  // XTempList cursors that the loops walk with first() and next().
  CunderwriteCenter cunderwrite = new CunderwriteCenter();
  SelectConcludeaddpremCunderwrite selCona = new SelectConcludeaddpremCunderwrite();
  SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
  SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
if(isCorrection){
  // Correction mode checks only the four tables it writes.
  if(!DBFactory.isExist("conclude","cunderwrite")) throw new Exception("Open Fail Conclude");
  if(!DBFactory.isExist("concludehealth","cunderwrite")) throw new Exception("Open Fail Concludehealth");
  if(!DBFactory.isExist("concludeaddprem","cunderwrite")) throw new Exception("Open Fail Concludeaddprem");
  if(!DBFactory.isExist("postcomment","cunderwrite")) throw new Exception("Open Fail Postcomment");
  // Pmsg supplies the process text placed after the fixed prefix of the first comment line.
  UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",ProcessID.class.getName());
  // rcon is a record in the conclude layout whose bytes are replaced by bcon, so the caller's
  // values are read from it by field name.
  Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
  rcon.putBytes(bcon);
  ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user,policyNo);
  ConcludeBean conBean_new = ConcludeBean.newInstance();
  // If a conclude row exists, its fields are copied into conBean_new through a record round trip,
  // so only the fields set below change; otherwise a blank bean gets just the policy number before
  // them.
  boolean dataOK = (conBean!=null)? true:false;
  if(!dataOK){
    conBean_new.setPolicyNo(policyNo);
  }
  else
  {
      conBean_new = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean));
  }
  // Unlike the approval path, concludeType and concludeStatus are not taken from bcon here, so an
  // existing row keeps its own values.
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
  // updateConclude receives both the old and the new bean; conBean is then rebuilt from
  // conBean_new to match what was written.
  if(dataOK){
    try{
      cunderwrite.updateConclude(user,conBean,conBean_new);
      conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
    }
    catch(Exception e){
      throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
    }
  }
  else
  {
    try{
      cunderwrite.insertConclude(user,conBean_new);
      conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
    }
    catch(Exception e)
    { throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());}
  }
  Record rch = ConcludehealthRecord.getRecord(ConcludehealthBean.newInstance()).copy();
  rch.putBytes(bch);
  // This uses the same read, merge and update-or-insert pattern as conclude, limited to the two
  // message lines.
  ConcludehealthBean chBean = cunderwrite.getConcludehealth(user,policyNo);
  ConcludehealthBean chBean_new = ConcludehealthBean.newInstance();
  boolean healthOK = (chBean!=null)? true:false;
  if(!healthOK){
    chBean_new.setPolicyNo(policyNo);
  }
  else
  {
    chBean_new = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean));
  }
  chBean_new.setMessageLine1(rch.get("messageLine1"));
  chBean_new.setMessageLine2(rch.get("messageLine2"));
  if(healthOK)
  {
     try{
        cunderwrite.updateConcludehealth(user,chBean,chBean_new);
        chBean = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean_new));
     }
     catch(Exception e)
     {throw new Exception("Update Fail Filename concludehealth Error No. : "+e.getMessage());}
  }
  else
  {
     try{
         cunderwrite.insertConcludehealth(user,chBean_new);
         chBean = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean_new));
     }
     catch(Exception e)
     {throw new Exception("Insert Fail Filename concludehealth Error No. : "+e.getMessage());}
  }

  // replace the existing add-premium records of this policy with the given ones
  XTempList xcona = selCona.selectByPolicyNo(policyNo);
  // The loop stops at the first row whose policyNo differs, so only this policy's rows are
  // deleted, each by policy number and rider type.
  boolean st = xcona.first();
  while(st && M.cmps(policyNo,xcona.get("policyNo"))==0){
    try{
          Record conaRec = xcona.getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()));

          ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
          cunderwrite.deleteConcludeaddprem(user,conaBean.getPolicyNo(),conaBean.getRiderType());
    }
    catch(Exception e){
      throw new Exception("Delete Fail Filename concludeaddprem Error No. : "+e.getMessage());
    }
    st = xcona.next();
  }

  // One record is reused for every vector element: putBytes overwrites it, and the bean is built
  // from it before the next element is loaded.
  Record rcona = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()).copy();
  for(int i=0;i<vConcludeAddPrem.size();i++){
      rcona.putBytes((byte[])(vConcludeAddPrem.elementAt( i )));
      try{
              ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(rcona);
              cunderwrite.insertConcludeaddprem(user,conaBean);
	}
	catch(Exception e){
	 	throw new Exception("Insert Fail Filename concludeaddprem Error No. : "+e.getMessage());
	}
  }
	// Walks this policy's postcomment rows and keeps the last recordDate and sequenceNo. With no
	// rows, rdate stays sysdate and seqno stays 0000, so the first new line gets M.inc of 0000.
	String seqno = "0000"; String rdate = sysdate;
        XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
        if(xuwc.first() && xuwc.get("policyNo").equals(policyNo)){
		do{rdate = xuwc.get("recordDate"); seqno = xuwc.get("sequenceNo");}
	        while(xuwc.next() && xuwc.get("policyNo").equals(policyNo));
	}
	    // Numbering restarts daily. If the last row was recorded today with 0003, the new line
	    // gets M.inc of 0003; if the last row is from an earlier day, the new line gets 0001.
	    seqno = (rdate.equals(sysdate))? M.inc(seqno):"0001";
	    PostcommentBean uwcBean = PostcommentBean.newInstance();
	    uwcBean.setPolicyNo(policyNo);
	    uwcBean.setRecordDate(sysdate);
	    uwcBean.setSequenceNo(seqno);
	    uwcBean.setReceiveDate(receiveDate);
	    uwcBean.setJobNo(jobID);
	    // Correction lines are filed under ProcessID.CORRECTION, while the approval path files its
	    // lines under APPROVE_REPEAT.
	    uwcBean.setProcessID(ProcessID.CORRECTION);
            uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(ProcessID.APPROVE_REPEAT));
            uwcBean.setWriteBy(employeeID);
	    try{
		   cunderwrite.insertPostcomment(user,uwcBean);
	    }
	  catch(Exception e)
	   { throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());}
	  // String.split drops only trailing empty pieces, so an empty getRiderString still yields one
	  // piece. That gives one line holding just the prefix, because blank pieces are not skipped
	  // in this path.
	  String str[] = getRiderString.split(":");
	  for(int s=0;s<str.length;s++){
		// Each rider line takes the next value after the conclusion line above.
		seqno = M.inc(seqno);
              // uwcBean is reused, and only its sequence number and detail change, so every line
              // shares the same policy, date, job and writer.
              uwcBean.setSequenceNo(seqno);
	      uwcBean.setDetail("สัญญาที่ขอทบทวน "+str[s]);
	      try{
			cunderwrite.insertPostcomment(user,uwcBean);
		}
	       catch(Exception e){
	      	  throw new Exception("Insert Fail Filename postcomment Error No. :"+e.getMessage());
	       }
           System.out.println("detail = "+str[s]);
	 }
	 // The free-text line comes last and is written only when getOther has non-blank content.
	 if(getOther.trim().length()>0){
		 seqno = M.inc(seqno);
                uwcBean.setSequenceNo(seqno);
	         uwcBean.setDetail(getOther);
		 try{
			   cunderwrite.insertPostcomment(user,uwcBean);
		   }
	         catch(Exception e){
	 	           throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
	         }
	}
  // Correction mode ends here, leaving postunderwrt, unwjobprocess, consult and the book tables
  // untouched.
  return;
}//isCorrection
System.out.println("isCorrection = "+isCorrection);
  // bookNo stays 000000 unless concluding; letterNo is never changed and is written to
  // postconclude and ubook as it stands.
  String bookNo = "000000";
  String letterNo = "00000";
  if(!DBFactory.isExist("postunderwrt","cunderwrite")) throw new Exception("Open Fail Postunderwrt");
  if(!DBFactory.isExist("unwjobprocess","cunderwrite")) throw new Exception("Open Fail Unwjobprocess");
  if(!DBFactory.isExist("consult","cunderwrite")) throw new Exception("Open Fail Consult");
  if(!DBFactory.isExist("conclude","cunderwrite")) throw new Exception("Open Fail Conclude");
  if(!DBFactory.isExist("concludehealth","cunderwrite")) throw new Exception("Open Fail Concludehealth");
  if(!DBFactory.isExist("concludeaddprem","cunderwrite")) throw new Exception("Open Fail Concludeaddprem");
  if(!DBFactory.isExist("postcomment","cunderwrite")) throw new Exception("Open Fail Postcomment");
  if(!DBFactory.isExist("postconclude","cunderwrite")) throw new Exception("Open Fail Postconclude");
  if(!DBFactory.isExist("posthealth","cunderwrite")) throw new Exception("Open Fail Posthealth");
  if(!DBFactory.isExist("postconcludeaddprem","cunderwrite")) throw new Exception("Open Fail Postconcludeaddprem");
  if(!DBFactory.isExist("canconsult","cunderwrite")) throw new Exception("Open Fail Canconsult");
  // The ubook table is kept per year and named from the first four characters of sysdate.
  if(!DBFactory.isExist("ubook"+sysdate.substring(0,4),"cunderwrite")) throw new Exception("Open Fail "+"Ubook"+sysdate.substring(0,4));
  if(!DBFactory.isExist("bookpool","cunderwrite")) throw new Exception("Open Fail Bookpool");
   // The book number is drawn only when concluding, and before any cunderwrite write in this path.
   if(isConclude) bookNo = BookNumber.getBookNumber();
   // The job's postunderwrt row must already exist; without it the method throws before any
   // cunderwrite write.
   PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user,employeeID,policyNo,receiveDate,jobID);
   if(postBean==null) throw new Exception("Get Fail Postunderwrt");
   PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
   // The job becomes APPROVED when concluding and PROPOSAL when it goes to a commander, with today
   // as the status date.
   postBean_new.setPostStatus((isConclude)? StatusID.APPROVED:StatusID.PROPOSAL);
   postBean_new.setPostStatusDate(sysdate);
   try{
      	 cunderwrite.updatePostunderwrt(user,postBean,postBean_new);
	 postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
        }
       catch(Exception e)
      { throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());}
System.out.println("tttttttt fpost.update()   ");
   // Walks the unwjobprocess rows of this job (matching policy, receive date and job number) and
   // keeps the last seqNo. With no rows it stays 00, so the new step gets M.inc of 00.
   String seqno = "00";
   XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(),postBean.getReceiveDate(),postBean.getJobNo());
   if(xpc.first() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
                  && xpc.get("receiveDate").equals(postBean.getReceiveDate())
                  && xpc.get("jobNo").equals(postBean.getJobNo())) {
	   do{
		    seqno = xpc.get("seqNo");
           }
	   while(xpc.next() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
			 && xpc.get("receiveDate").equals(postBean.getReceiveDate())
			 && xpc.get("jobNo").equals(postBean.getJobNo()));
   }
   UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
   pcBean.setReferenceNo(postBean.getPolicyNo());
   pcBean.setReceiveDate(postBean.getReceiveDate());
   pcBean.setJobNo(postBean.getJobNo());
   pcBean.setSeqNo(M.inc(seqno));
   pcBean.setProcessNo(ProcessID.APPROVE_REPEAT);
   // A step that is not concluded gets the M.clears('0',8) value as its send date, the same value
   // used for the other dates not yet known.
   pcBean.setSendDate((isConclude)? sysdate:M.clears('0',8));
   pcBean.setPsReceiveDate(M.clears('0',8));
   pcBean.setReturnDate(M.clears('0',8));
   // The remark is a fixed Thai prefix plus the book number, set only when concluding.
   if(isConclude) pcBean.setRemark("หนังสือ "+bookNo);
   try{
      	 cunderwrite.insertUnwjobprocess(user,pcBean);
	}
       catch(Exception e)
      { throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());}
System.out.println("tttttttt fpc.insert()   @unwjobprocess ");
  // Proposal mode records a consult row for commanderID. It shares the new step's receive date,
  // job number and sequence number, which ties it to that unwjobprocess row.
  if(!isConclude) {
    ConsultBean csBean = ConsultBean.newInstance();
    csBean.setReferenceNo(postBean.getPolicyNo());
    csBean.setConsultDate(sysdate);
    csBean.setProcessNo(ProcessID.APPROVE_REPEAT);
    csBean.setPreName(postBean.getPreName());
    csBean.setFirstName(postBean.getFirstName());
    csBean.setLastName(postBean.getLastName());
    csBean.setRemark(M.clears(' ',80));
    csBean.setCommanderID(commanderID);
    csBean.setReceiveDate(postBean.getReceiveDate());
    csBean.setJobNo(postBean.getJobNo());
    csBean.setSeqNo(pcBean.getSeqNo());
    try{
           cunderwrite.insertConsult(user,csBean);
           }
          catch(Exception e)
          { throw new Exception("Insert Fail Filename consult Error No. : "+e.getMessage());}
System.out.println("tttttttt fcs.insert()   ");
     }
    // This is the same conclude merge as in correction mode, except that concludeType and
    // concludeStatus are also taken from bcon.
    Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
    rcon.putBytes(bcon);
    ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user,policyNo);
    ConcludeBean conBean_new = ConcludeBean.newInstance();
    boolean dataOK = (conBean!=null)? true:false;
    if(!dataOK){
      conBean_new.setPolicyNo(policyNo);
     }
    else
    {
      conBean_new = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean));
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
  if(dataOK){
       try{
	  cunderwrite.updateConclude(user,conBean,conBean_new);
	  conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
       }
      catch(Exception e){
	throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
      }
System.out.println("tttttttt fcon.update()   ");
  }
  else{
      try{
	  cunderwrite.insertConclude(user,conBean_new);
	  conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
        }
      catch(Exception e)
     { throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());}
System.out.println("tttttttt fcon.insert()   ");
     }
  Record rch = ConcludehealthRecord.getRecord(ConcludehealthBean.newInstance()).copy();
  rch.putBytes(bch);
  // The health row is merged and written as in correction mode; chBean then holds the values used
  // for posthealth when concluding.
  ConcludehealthBean chBean = cunderwrite.getConcludehealth(user,policyNo);
  ConcludehealthBean chBean_new = ConcludehealthBean.newInstance();
  boolean healthOK = (chBean!=null)?true:false;
  if(!healthOK) chBean_new.setPolicyNo(policyNo);
  else
  {
    chBean_new = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean));
   }
  chBean_new.setMessageLine1(rch.get("messageLine1"));
  chBean_new.setMessageLine2(rch.get("messageLine2"));
  if(healthOK)
  {     try{
	       cunderwrite.updateConcludehealth(user,chBean,chBean_new);
	       chBean = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean_new));
	}
	catch(Exception e)
	{throw new Exception("Update Fail Filename concludehealth Error No. : "+e.getMessage());}
System.out.println("tttttttt fch.update()   ");
  }
  else{
		try{
			cunderwrite.insertConcludehealth(user,chBean_new);
			chBean = ConcludehealthRecord.getConcludehealthBean(ConcludehealthRecord.getRecord(chBean_new));
		}
		catch(Exception e){
			throw new Exception("Insert Fail Filename concludehealth Error No. : "+e.getMessage());
		}
System.out.println("tttttttt fcon.insert()   ");
	 }
  // replace the existing add-premium records of this policy with the given ones
  XTempList xcona = selCona.selectByPolicyNo(policyNo);
  // This is the same replace step as in correction mode. The rows inserted here are the ones moved
  // to postconcludeaddprem further down when concluding.
  boolean st = xcona.first();
  while(st && M.cmps(policyNo,xcona.get("policyNo"))==0){
    try{
          Record conaRec = xcona.getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()));
          ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
          cunderwrite.deleteConcludeaddprem(user,conaBean.getPolicyNo(),conaBean.getRiderType());
      }
       catch(Exception e){
 	 throw new Exception("Delete Fail Filename concludeaddprem Error No. : "+e.getMessage());
	}
System.out.println("tttttttt fcona.delete()   ");
    st = xcona.next();
   }
  Record rcona = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()).copy();
  for(int i=0;i<vConcludeAddPrem.size();i++){
        rcona.putBytes((byte[])(vConcludeAddPrem.elementAt( i )));
        try{
                ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(rcona);
                cunderwrite.insertConcludeaddprem(user,conaBean);
		}
		catch(Exception e){
			throw new Exception("Insert Fail Filename concludeaddprem Error No. : "+e.getMessage());
		}
System.out.println("tttttttt fcona.insert()   ");
  }
  // Comment lines are written when proposing, when the conclude row was new, or when the stored
  // reserve starts with '*'; otherwise a conclusion on an existing row adds none. Because of the
  // short-circuit order, reserve is read only from an existing row's values, since conBean_new
  // copied its reserve from that row.
  if(!isConclude || !dataOK || conBean.getReserve().charAt(0)=='*'){
	String rdate = sysdate;
	seqno = "0000";
	XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
	if(xuwc.first() && xuwc.get("policyNo").equals(policyNo)){
		do{rdate = xuwc.get("recordDate"); seqno = xuwc.get("sequenceNo");}
		while(xuwc.next() && xuwc.get("policyNo").equals(policyNo));
	}
	// Numbering restarts daily exactly as in correction mode, but no conclusion line precedes the
	// riders here.
	seqno = (rdate.equals(sysdate))? M.inc(seqno):"0001";
	 PostcommentBean uwcBean = PostcommentBean.newInstance();
	 uwcBean.setPolicyNo(postBean.getPolicyNo());
	 uwcBean.setRecordDate(sysdate);
	 uwcBean.setSequenceNo(seqno);
	 uwcBean.setReceiveDate(postBean.getReceiveDate());
	 uwcBean.setJobNo(postBean.getJobNo());
	 // These lines use APPROVE_REPEAT as the process ID and take their job keys from postBean.
	 uwcBean.setProcessID(ProcessID.APPROVE_REPEAT);
      uwcBean.setWriteBy(employeeID);

      String str[] = getRiderString.split(":");

	   for(int s=0;s<str.length;s++){
	   	if(str[s].trim().length()!=0){
		     	// The piece at index 0 takes the computed number itself, and each later non-blank
		     	// piece increments first. Blank pieces are skipped without writing a line.
		     	seqno = (s==0)? seqno:M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("สัญญาที่ขอทบทวน "+str[s]);
    System.out.println("detail = "+str[s]);
				try{
					 cunderwrite.insertPostcomment(user,uwcBean);

			      }
				catch(Exception e){
					throw new Exception("Insert Fail Filename postcomment Error No. :"+e.getMessage());
				}
	System.out.println("tttttttt fuwc.insert()   ");
		   }
	    }
	  if(getOther.trim().length()>0){
		   seqno = M.inc(seqno);
		   uwcBean.setSequenceNo(seqno);
		   uwcBean.setDetail(getOther);
		   try{
			       		cunderwrite.insertPostcomment(user,uwcBean);
		   	}
	          	catch(Exception e){
			    		throw new Exception("Insert Fail Filename postcomment Error No. :"+e.getMessage());
		          }
	System.out.println("tttttttt fuwc.insert()   ");
	   }
	   // In proposal mode the last line names the commander, inside a Thai prefix converted by
	   // M.stou and a closing parenthesis.
	   if(!isConclude){
		seqno = M.inc(seqno);
		uwcBean.setSequenceNo(seqno);
		uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (")+commanderName+")");
		try{
			      cunderwrite.insertPostcomment(user,uwcBean);
		   }
	     catch(Exception e){
		    throw new Exception("Insert Fail Filename postcomment Error No. :"+e.getMessage());
	     }
System.out.println("tttttttt fuwc.insert()   ");
	  }
      }
     // Concluding moves the pending conclude, health and add-premium rows into the post tables,
     // inserting each copy before deleting its source, and then records the letter in bookpool and
     // ubook.
     if(isConclude){
	Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
	// set(' ') runs before any field is filled, so it cannot overwrite the values set below.
	pscRec.set(' ');
	pscRec.set("concludeDate",sysdate);
	pscRec.set("letterNo",letterNo);
	pscRec.set("bookNo",bookNo);
	// receiveDate, jobNo and seqNo come from the new unwjobprocess step, which links the
	// conclusion to that step.
	pscRec.set("receiveDate",pcBean.getReceiveDate());
	pscRec.set("jobNo",pcBean.getJobNo());
	pscRec.set("seqNo",pcBean.getSeqNo());
	pscRec.set("typeOfPolicy",postBean.getTypeOfPolicy());
	pscRec.set("sum",M.setlen(lifeSum,10));
	// Every field of the conclude layout is copied by name from conBean, which holds the merged
	// values just written.
	String field[] = ConcludeRecord.getRecord(ConcludeBean.newInstance()).layout().fieldName();
	Record conRec = ConcludeRecord.getRecord(conBean);
	for(int i=0;i<field.length;i++){
	   pscRec.set(field[i],conRec.get(field[i]));
	}
	// remark is set after the copy so that a same-named conclude field cannot replace the caller's
	// remark.
	pscRec.set("remark",remark);
	PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
	try{
		      cunderwrite.insertPostconclude(user,pscBean);
	}
	catch(Exception e)
	{ throw new Exception("Insert Fail Filename postconclude Error No. : "+e.getMessage());}
System.out.println("tttttttt fpsc.insert()   ");
	 try{
		       // The conclude row is deleted only after its postconclude copy was inserted, so a
		       // failed insert leaves it in place.
		       cunderwrite.deleteConclude(user,conBean.getPolicyNo());
	   }
	   catch(Exception e){
		      throw new Exception("Delete Fail Filename conclude Error No. : "+e.getMessage());
	   }
System.out.println("tttttttt fcon.delete()   ");
	 Record phRec = PosthealthRecord.getRecord(PosthealthBean.newInstance());
	 phRec.set(' ');
	 phRec.set("concludeDate",sysdate);
	 // The health copy takes its date and type from pscBean so that it matches the postconclude
	 // row.
	 phRec.set("concludeType",pscBean.getConcludeType());
	 String fieldh[] = ConcludehealthRecord.getRecord(ConcludehealthBean.newInstance()).layout().fieldName();
	 Record chRec = ConcludehealthRecord.getRecord(chBean);
	 for(int i=0;i<fieldh.length;i++){
	    phRec.set(fieldh[i],chRec.get(fieldh[i]));
	 }
	 PosthealthBean phBean = PosthealthRecord.getPosthealthBean(phRec);
	try{
		    cunderwrite.insertPosthealth(user,phBean);
	  }
	  catch(Exception e)
	  {throw new Exception("Insert Fail Filename posthealth Error No. : "+e.getMessage());}
	 System.out.println("tttttttt fph.insert()   ");
	 try{
		   cunderwrite.deleteConcludehealth(user,chBean.getPolicyNo());
	    }
	    catch(Exception e){
		  throw new Exception("Delete Fail Filename concludehealth Error No. : "+e.getMessage());
	    }
	    System.out.println("tttttttt fch.delete()   ");

  // The cursor is read again because the earlier one was walked to its end; the rows now found for
  // the policy are the ones inserted from vConcludeAddPrem above.
  String fielda[] = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()).layout().fieldName();
  xcona = selCona.selectByPolicyNo(policyNo);
	  st = xcona.first();
	  while(st && M.cmps(policyNo,xcona.get("policyNo"))==0){
	 	 // Each row is copied to postconcludeaddprem with the conclusion date and type, then
	 	 // deleted by policy number and rider type.
	 	 Record conaRec = xcona.getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()));
	 	 Record pscaRec = PostconcludeaddpremRecord.getRecord(PostconcludeaddpremBean.newInstance());
		 pscaRec.set(' ');
		 pscaRec.set("concludeDate",pscBean.getConcludeDate());
		 pscaRec.set("concludeType",pscBean.getConcludeType());
		 for(int i=0;i<fielda.length;i++){
		    	pscaRec.set(fielda[i],conaRec.get(fielda[i]));
		 }

		  PostconcludeaddpremBean pscaBean = PostconcludeaddpremRecord.getPostconcludeaddpremBean(pscaRec);
		  try{
					cunderwrite.insertPostconcludeaddprem(user,pscaBean);
			}
			 catch(Exception e){
				   throw new Exception("Insert Fail Filename postconcludeaddprem Error No. : "+e.getMessage());
			  }
	System.out.println("tttttttt fpsca.insert()   ");
	try{
		  ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
		  cunderwrite.deleteConcludeaddprem(user,conaBean.getPolicyNo(),conaBean.getRiderType());
	}
	catch(Exception e){
		    throw new Exception("Delete Fail Filename concludeaddprem Error No. : "+e.getMessage());
       }
 System.out.println("tttttttt fcona.delete()   ");
	    st = xcona.next();
   }

 // An action starting with 'Y' records a SALES_ADVICE entry in canconsult: an existing entry only
 // gets today's record date, otherwise a new one is inserted. An empty action throws
 // StringIndexOutOfBoundsException, which execute returns as -1.
 if(pscBean.getAction().charAt(0)=='Y'){
	  CanconsultBean canBean = cunderwrite.getCanconsult(user,pscBean.getPolicyNo(),ProcessID.SALES_ADVICE);
	  if(canBean!=null){
		  CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean));
		  canBean_new.setRecordDate(sysdate);
		  try{
					cunderwrite.updateCanconsult(user,canBean,canBean_new);
		}
		catch(Exception e){
				throw new Exception("Update Fail Filename canconsult Error No. : "+e.getMessage());
		}
System.out.println("tttttttt fcan.update()   ");
	}
	else{
	 	canBean = CanconsultBean.newInstance();
		 canBean.setPolicyNo(pscBean.getPolicyNo());
		 canBean.setProcessNo(ProcessID.SALES_ADVICE);
		 canBean.setRecordDate(sysdate);
		  try{
				cunderwrite.insertCanconsult(user,canBean);
		}
		  catch(Exception e){
			    throw new Exception("Insert Fail Filename canconsult Error No. : "+e.getMessage());
		 }
System.out.println("tttttttt fcan.insert()   ");
	   }
	}
	// The bookpool entry is keyed by year and book number and starts with print status N and
	// zero-filled document dates.
	BookpoolBean bpBean = BookpoolBean.newInstance();
	bpBean.setYyyy(sysdate.substring(0,4));
	bpBean.setBookNo(bookNo);
	bpBean.setSendDocDate(M.clears('0',8));
	bpBean.setReceiveDocDate(M.clears('0',8));
	bpBean.setEmployeeID(employeeID);
	bpBean.setPrintStatus("N");
	try{
			cunderwrite.insertBookpool(user,bpBean);
	}
	catch(Exception e)
	{ throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());}
System.out.println("tttttttt fbp.insert()   ");
	// The ubook row records the letter as book type 19. It stores pscBean's branch in both yymm
	// and portBranch, and the caller's ownbra as branch.
	UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
	 ubkBean.setBookNo(bookNo);
	 ubkBean.setBookType("19");
	 ubkBean.setLetterNo(letterNo);
	 ubkBean.setYymm(pscBean.getBranch());
	 ubkBean.setSection(section);
	 ubkBean.setReferenceNo(postBean.getPolicyNo());
	 ubkBean.setPreName(postBean.getPreName());
	 ubkBean.setFirstName(postBean.getFirstName());
	 ubkBean.setLastName(postBean.getLastName());
	 ubkBean.setSendDate(M.clears('0',8));
	 ubkBean.setEmployeeID(employeeID);
	 // insuredType is M when statusPeople starts with '2', and N otherwise.
	 ubkBean.setInsuredType(pscBean.getStatusPeople().charAt(0)=='2'? "M":"N");
	 ubkBean.setReceiveDate(pcBean.getReceiveDate());
	 ubkBean.setJobNo(pcBean.getJobNo());
	 ubkBean.setSeqNo(pcBean.getSeqNo());
	 ubkBean.setStatus("P");
	 ubkBean.setBranch(ownbra);
	 ubkBean.setPortBranch(pscBean.getBranch());
	 try{
			       // The year argument selects the same ubook table whose existence was checked at
			       // the start of this path.
			       cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean);
	}
	  catch(Exception e){
		  throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
	   }
System.out.println("tttttttt fubk.insert()   ");

	 // These checks run after every write of the concluding path. The aatrans name joins the year
	 // derived at the top by M.subnum with characters 5 and 6 of sysdate.
	 if(!DBFactory.isExist("reinsure","cunderwrite")) throw new Exception("Open Fail Reinsure");
	 if(!DBFactory.isExist("aatrans"+year+sysdate.substring(4,6),"cunderwrite")) throw new Exception("Open Fail "+"aatran"+year+sysdate.substring(4,6));
   }
}

   }
