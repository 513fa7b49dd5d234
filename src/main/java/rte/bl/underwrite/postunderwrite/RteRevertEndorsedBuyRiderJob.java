/*
 * Reverts a buy-rider endorsement for one policy and records the reversal. It first checks the
 * endorsement and the policy's post-underwrite job. If the job's conclusion is type "58", it
 * removes the endorsed riders from the rider master. It then deletes the annual notice transaction
 * and rider records for the endorse date, appends a post comment, marks the job as a cancelled
 * endorsement, and moves the endorsement record into the cancel file. Finally it appends a job
 * process record and passes a remark to the master remark routine. Any failed read, insert, update
 * or delete throws an Exception, which ends the run at that step.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

/**
 * %C RteRevertEndorsedBuyRiderJob top <br>
 * String[3]{Policy No,EndorseNo,WriteBy}<br>
 * for revert endorsement buy add rider only<br>
 * For interface Annual notice<br>
 *
 *<br>
*/
public class RteRevertEndorsedBuyRiderJob extends Mrte {
    /**
   * Check input parameter is correct ?
   * @param inputValue Object
   * @return boolean
   */
  public boolean paramOK(Object inputValue) {
    // The input is an Object array of three entries, and result casts each entry to String.
    return CheckParam.checkObjectArray(inputValue,3);
  }

  /**
   * Main process for sub class, data return from here.
   * @param inputValue Object
   *        String[]
   * @exception Exception
   * @return Object
   */
  public Object result(Object inputValue) throws Exception {
    Object[] args=(Object[]) inputValue;

    String policyNo=(String)args[0];
    String endNo=(String)args[1];
    String writeby=(String)args[2];
    System.out.println ("KEY : "+policyNo+endNo);
    String sysdate=DateInfo.sysDate();

    Mrecord end=CFile.opens("endorsed@cunderwrite");
    Mrecord cend=CFile.opens("cancelendorsed@cunderwrite");
    Mrecord endben=CFile.opens("endorsedrider@cunderwrite");
    Mrecord com=CFile.opens("postcomment@cunderwrite");
    Mrecord possub=CFile.opens("postunderwrt@cunderwrite");
    Mrecord pro=CFile.opens("unwjobprocess@unwjobprocess");
    Mrecord conc=CFile.opens("postconclude@cunderwrite");

    String seq1="";
    //************************* Update Master Annual Notice ***************************
    String ayyymmdd=sysdate.substring(0,6);
    String allcode="";
    // The day part of sysdate picks the half-month file set: day 10 gives yyyymm plus "15", and
    // day 20 gives yyyymm plus "30".
    if(M.cmps(sysdate.substring(6),"15")<=0) {
     allcode=ayyymmdd+"15";
    }else{
      allcode=ayyymmdd+"30";
    }
    Mrecord alt=CFile.opens("alotrn"+allcode+"@srvservice");
    Mrecord alr=CFile.opens("alrider"+allcode+"@srvservice");
    Mrecord rid=CFile.opens("rider@mstpolicy");
    // Both files switch to the index they are searched by before the positioned reads below.
    possub.start(2);
    conc.start(1);

    if(!end.equal(policyNo+endNo)){
      throw new Exception("Get Fail endorsed@cunderwrite");
    }else if(!possub.great(policyNo) || !possub.get("policyNo").equals(policyNo)){
      throw new Exception("Get Fail postunderwrt@cunderwrite");
    }else{
       seq1=possub.get("typeOfPolicy");
//******************************************************************************
    boolean moreConc=conc.great(possub.get("policyNo")+possub.get("receiveDate")+possub.get("jobNo"));
    // The empty branch means that when no conclusion of type "58" matches this job, rider deletion
    // is skipped while every later step still runs.
    if(   !moreConc
       || !conc.get("policyNo").equals(possub.get("policyNo"))
       || !conc.get("receiveDate").equals(possub.get("receiveDate"))
       || !conc.get("jobNo").equals(possub.get("jobNo"))
       || !conc.get("concludeType").equals("58") ) {
    }else{

      System.out.println ("test conclude "+conc.get("policyNo")+"  "+conc.get("concludeType"));
//---------------- Delete Rider ---------------------------
      boolean more=endben.great(policyNo+endNo);
      for(;more && endben.get("policyNo").equals(policyNo)
                && endben.get("endorseNo").equals(endNo) ; more=endben.next()){
        // The rider master key is the policy number followed by the rider type brought to three
        // characters by fillString.
        if(rid.equal(policyNo+TextUtility.fillString(endben.get("riderType"),3,false))){
          System.out.println ("RiderType : "+endben.get("riderType"));
          if(!rid.delete()){
            throw new Exception("Delete Fail rider@mstpolicy");
          }
        }

      }
    }
    System.out.println ("********** delete alotrn **********");
    // The notice transaction key is the policy type, the policy number and the full endorse date;
    // if no record matches, an exception is thrown.
    if(alt.equal(possub.get("typeOfPolicy")+policyNo+end.get("endorseDate"))){
      if(!alt.delete()){
        throw new Exception("Delete Fail alotrn"+allcode+"@srvservice");
      }
    }else{
     throw new Exception ("Get Fail alnmbn"+allcode+"@srvservice");
    }
//*******************************   Delete alrider   *******************************
    System.out.println ("********** delete alrider **********");
    {
      boolean more=alr.great(policyNo+end.get("endorseDate"));
      // Every record of the policy and endorse date is deleted.
      for(;more && alr.get("policyNo").equals(policyNo) && alr.get("inputDate").equals(end.get("endorseDate")) ;more=alr.next()){
        System.out.println ("alrider : "+alr.get("riderType"));
        
        if(!alr.delete()){
          throw new Exception("Delete Fail alrider"+allcode+"@srvservice");
        }
      }
    }
//******************************   Update comment   ********************************
      System.out.println ("********** Insert underwritercomment **********");
      String seqno="0000";
      String rDate=sysdate;
      // The loop walks to the last comment of the policy, keeping its record date and sequence
      // number. If that last comment was written today, sequence "0003" becomes "0004"; otherwise,
      // or when the policy has no comment, numbering restarts at "0001".
      if(com.great(policyNo)){
        if (com.get("policyNo").equals(policyNo))
        do{
           rDate=com.get("recordDate");
           seqno=com.get("sequenceNo");
        }while(com.next() && com.get("policyNo").equals(policyNo));
      }
      String nSeq="";
      if(rDate.equals(sysdate)){
        nSeq=M.inc(seqno);
      }else{
        nSeq="0001";
      }
      com.set((char)32);
      com.set("policyNo",possub.get("policyNo"));
      com.set("recordDate",sysdate);
      com.set("receiveDate",possub.get("receiveDate"));
      com.set("jobNo",possub.get("jobNo"));
      com.set("processID",ProcessID.CANCEL_ENDORSEMENT);
      com.set("writeBy", writeby);
      com.set("sequenceNo",nSeq);
      com.set("detail",M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+endNo);
      if(!com.insert()){
         throw new Exception("Insert Fail Filename postcomment Error No. : "+com.lastError());
      }
      System.out.println ("********** Insert postcomment **********");

//********************************   Update possub   ********************************
      possub.set("postStatus",StatusID.CANCEL_ENDORSEMENT);
      possub.set("postStatusDate",sysdate);
      if(!possub.update()){
        throw new Exception("Update Fail Filename postunderwrt "+possub.lastError());
      }
      System.out.println ("********** Insert postunderwrt **********");

//******************************* Delete endorsed ***************************************
      if(!cend.insert(end.copy().copy())){
        throw new Exception("Insert cancelendorsed Fail "+cend.lastError());
      }
      if(!end.delete()){
        throw new Exception("Delete Fail Filename endorsed "+end.lastError());
      }
      System.out.println ("********** Delete endorsed **********");


//*********************************   Update process   *******************************
      // without an existing job process record the next sequence follows the comment sequence
      boolean more=pro.great(possub.get("policyNo")+" "+possub.get("receiveDate")+possub.get("jobNo"));
      // The loop keeps the seqNo of the last process record for this policy, receive date and job,
      // so a last seqNo of "0002" makes the new record "0003".
      if (   more
          && M.cmps(pro.get("referenceNo"),possub.get("policyNo")) == 0
          && pro.get("receiveDate").equals(possub.get("receiveDate"))
          && pro.get("jobNo").equals(possub.get("jobNo"))
         ){
         do{
           nSeq=pro.get("seqNo");
           more=pro.next();
         }while ( more && M.cmps(pro.get("referenceNo"),possub.get("policyNo")) == 0
                    && pro.get("receiveDate").equals(possub.get("receiveDate"))
                    && pro.get("jobNo").equals(possub.get("jobNo")) );
      }

      pro.set((char)32);
      pro.set("referenceNo",possub.get("policyNo"));
      pro.set("receiveDate",possub.get("receiveDate"));
      pro.set("jobNo",possub.get("jobNo"));
      pro.set("seqNo",M.inc(nSeq));
      pro.set("processNo",ProcessID.CANCEL_ENDORSEMENT);
      pro.set("sendDate",sysdate);
      // Both dates are written as eight zeros, which leaves them empty in the new process record.
      pro.set("psReceiveDate",M.clears('0',8));
      pro.set("returnDate",M.clears('0',8));
      pro.set("remark",endNo);

      if(!pro.insert()){
        throw new Exception("Insert Fail Filename unwjobprocess Error No. : "
                                +pro.lastError());
      }
      System.out.println ("********** Insert unwjobprocess **********");
// ******************************* Update remark ********************************************
        Vector remark=new Vector();
        // The remark is a single line made of fixed text, the endorsement number and sysdate
        // formatted by formatDate. It goes to RemarkFromTransaction with the policy number and
        // code "02".
        remark.add(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1 \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1 "
                          +endNo
                          +" \u00c5\u00a7\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")
                          +DateInfo.formatDate(1,sysdate) );
        PublicRte.getResult("blmaster","rte.bl.master.RemarkFromTransaction",
                                 new Object[]{policyNo,"02",remark});

    }
    // null is returned on every path that does not throw.
    return null;
  }
}
