/*
 * Runs the monthly reinsurance submission for one work period. The constructor opens the period's
 * transaction files and the master files, and it refuses to run when the period was already
 * submitted or the accumulation list is empty. It then records the submission and replays the
 * new-business, renewal, alteration, accumulation-list, termination and claim transactions into
 * the reinsurance master, payment, history and claim master files. Each submit method walks one
 * transaction file from first to last and shares the open record handles held in fields, so the
 * order of the calls matters. The outcome, either the counts or the error text, goes to a
 * temporary message file and is not returned.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.LogFile;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

public class MrtaReadSubmit {
  static final long serialVersionUID = 25550720001L;

  private String workYear;
  private String userID;

  private Mrecord ord; //mortgage
  private Mrecord ren;
  private Mrecord al; //acclist
  private Mrecord rn; //rntrans
  private Mrecord nb, reins, alt, tm, clm, mclm, pay, his, acpay, pc;
  private final int INSERT = 1;
  private final int UPDATE = 2;

  /**
   * Per-file counters kept as six-digit text and advanced with M.inc once for every record read,
   * whether or not it matched a master record; countNB, countRN, countTM, countAL and countCM go
   * into the success message.
   */
  String countNB = "000000";
  String countRN = "000000";
  String countTM = "000000";
  String countAL = "000000";
  String countCM = "000000";
  String countAlt = "000000";

  /**
   * Delegates to CheckParam with an expected element count of 2.
   */
  public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 2);
  }

  /**
   * workYear is yyyymm text: the substring calls take characters 0-3 as the year and 4-5 as the
   * month. The whole submission runs inside this constructor. Any exception stops the remaining
   * steps, and its message is written in place of the counts.
   */
  public MrtaReadSubmit(String workYear, String userID) {
    this.workYear = workYear;
    this.workYear = userID;
    String msg = "";
    boolean status = false;
    try {
      ord = CFile.opens("cert@mortgage");
      reins = CFile.opens("mrtareinsure@cunderwrite");
      // The accumulation list is named by year alone, while the transaction files use the full
      // period, e.g. 200707 opens mrtaacclist2007@cunderwrite but mrtanbtrans200707@cunderwrite.
      al = CFile.opens("mrtaacclist" + workYear.substring(0, 4) + "@cunderwrite");
      his = CFile.opens("mrtareinshistory@cunderwrite");
      clm = CFile.opens("mrtaclaim" + workYear + "@cunderwrite");
      mclm = CFile.opens("mrtaclaim@cunderwrite");
      acpay = CFile.opens("mrtaacpayment@cunderwrite");
      pc = CFile.opens("mrtaprocess@cunderwrite");
      nb = CFile.opens("mrtanbtrans" + workYear + "@cunderwrite");
      rn = CFile.opens("mrtarntrans" + workYear + "@cunderwrite");
      alt = CFile.opens("mrtaalter" + workYear + "@cunderwrite");
      tm = CFile.opens("mrtatmtrans" + workYear + "@cunderwrite");
      pay = CFile.opens("mrtapayment@cunderwrite");
      // An acpayment record keyed by the period means this period was already submitted, so the
      // run stops before writing anything.
      if(acpay.equal(workYear)){
        throw new AppException(ReinsMsg.SubmitDone);
      }      
      // No record in the year's accumulation list means there is nothing for the accumulation step
      // to submit yet.
      if(!al.first()){
        throw new AppException(ReinsMsg.AccUnDone);
      }
      // The process record works as a flag: '1' in submit blocks a rerun, and otherwise it is set
      // to '1' before the other writes. A period with no process record skips this check and goes
      // on.
      if(pc.equal(workYear)){
        if(pc.get("submit").charAt(0)=='1'){
          throw new AppException(ReinsMsg.SubmitDone);
        }
        else{
          pc.set("submit","1");
          if(!pc.update(M.ctoi(userID))){
           throw new AppException(ReinsMsg.UpdateError+" :submit("+DateInfo.formatDate(6,workYear)+")");
          }
        }
      }
      // system date less 543 years
      String currentDate = M.setlen(M.subnum(DateInfo.sysDate(),"05430000",0),8);
      // This acpayment insert is the record the check above finds on any later run for the same
      // period; payDate starts as zeros.
      acpay.set("year", workYear.substring(0, 4));
      acpay.set("month", workYear.substring(4, 6));
      acpay.set("submitDate", currentDate);
      acpay.set("payDate", "00000000");
      acpay.set("reserve", " ");
      if(!acpay.insert(M.ctoi(userID))){
        throw new AppException(ReinsMsg.InsertError+" :acpayment("+DateInfo.formatDate(6,workYear)+")");
      }
      // submitAccList scans payment rows that include those submitNB and submitRN have just
      // inserted. submitAlter and submitTerm update the same master records, so each step sees the
      // changes of the steps before it.
      submitNB(currentDate, workYear, userID);
      submitRN(currentDate, workYear, userID);
      submitAlter(currentDate, workYear, userID);
      submitAccList(currentDate, workYear, userID);
      submitTerm(currentDate, workYear, userID);
      submitClaim(currentDate, userID);
      // show the message to users
      writeMsg(ReinsMsg.ProcessSucceed+"\n"+countNB+"\n"+countRN+"\n"+"\n"+countTM+"\n"+countAL+"\n"+countCM+"\n");
    }
    catch(Exception oe){
      // show the message to users
      writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());
    }
    // Reached after both success and failure, because the catch above absorbs the exception.
    closeAllFiles();
  }

  /**
   * All closes share one try, so the first close that throws skips the ones after it, and the
   * error is discarded.
   */
  public void closeAllFiles(){
    try{
      ord.close();
      reins.close();
      al.close();
      rn.close();
      alt.close();
      tm.close();
      pay.close();
      his.close();
      clm.close();
      mclm.close();
      acpay.close();
    }catch(Exception e){}
  }
  // write the process message
  public void writeMsg(String msg){
    // Writes the message bytes in the platform default charset to the temporary process file. Any
    // failure is ignored, so the caller cannot tell whether the message was saved.
    try{
      MasicOutputStream out = new MasicOutputStream("mrtaprocesstemp@unwcreinstmpfile");
      out.write(msg.getBytes());
      out.close();
    }catch(Exception e){}
  }

  /**
   * For each new-business record that has a reinsurance master, marks period 01 as paid and
   * inserts the first payment row. The sequence is fixed at 01 here instead of coming from
   * getPaySequence.
   */
  public void submitNB(String currentDate, String workYear, String userID) throws Exception {
    boolean status = nb.first();
    while (status == true) {
      countNB = M.inc(countNB);
      if (reins.equal(nb.get("policyNo") + nb.get("certNo"))) {
        // last period paid is 1
        reins.set("lastPaid","01");
        if(!reins.update(M.ctoi(userID))){
          throw new AppException("SubmitNB:mrtareinsure"+ReinsMsg.UpdateError+" "+reins.get("policyNo")+reins.get("certNo"));
        }
        pay.set("policyNo", nb.get("policyNo"));
        pay.set("certNo", nb.get("certNo"));
        pay.set("submitDate", currentDate);
        pay.set("sequence","01");
        pay.set("reType", nb.get("reType"));
        // dueDate is the commencement date. The endDate below adds one to its first four
        // characters, e.g. 20070315 gives 20080315.
        pay.set("dueDate", nb.get("commencementDate"));
        //end date is one year later
        pay.set("endDate",M.inc(nb.get("commencementDate").substring(0,4))+
            nb.get("commencementDate").substring(4,8)) ;
        pay.set("period","01");
        pay.set("narLifeRe", nb.get("psReLife"));
        pay.set("narAccRe", nb.get("psReAcc"));
        pay.set("premiumLife", nb.get("premiumLife"));
        pay.set("premiumTpd", nb.get("premiumTPD"));
        pay.set("premiumAcc", nb.get("premiumAcc"));
        pay.set("extraPmLife", nb.get("extraPmLife"));
        pay.set("extraPmTpd", nb.get("extraPmTPD"));
        pay.set("extraPmAcc", nb.get("extraPmAcc"));
        pay.set("status","N");
        pay.set("transDate", workYear);
        pay.set("reserve"," ");
        if(!pay.insert(M.ctoi(userID))){
         throw new AppException("SubmitNB:mrtapayment"+ReinsMsg.InsertError+" "+pay.get("policyNo")+pay.get("certNo"));
        }
        // A record with no master gets neither a master update nor a payment row.
        status = nb.next();
      }
     else{
       status = nb.next();
     }
   }
  }

  /**
   * Renewal records set lastPaid to the renewal year of payment and add a payment row whose
   * sequence continues any rows already present for the same policy, certificate and submit date.
   */
  public void submitRN(String currentDate, String workYear, String userID) throws Exception {
    boolean status = rn.first();
    while (status == true) {
      countRN = M.inc(countRN);
      // Only the master update depends on this lookup; the payment row below is inserted for every
      // renewal record, matched or not.
      if (reins.equal(rn.get("policyNo") + rn.get("certNo"))) {
        // last period paid = year of payment
        reins.set("lastPaid",rn.get("yearOfPayment"));
        if(!reins.update(M.ctoi(userID))){
          throw new AppException("SubmitRN:mrtareinsure."+ReinsMsg.UpdateError+" "+reins.get("policyNo")+reins.get("certNo"));
        }
      }
      // next payment sequence for this submit date
      String sequence = getPaySequence(pay, rn.get("policyNo"), rn.get("certNo"), currentDate);
      pay.set("policyNo", rn.get("policyNo"));
      pay.set("certNo", rn.get("certNo"));
      pay.set("submitDate", currentDate);
      pay.set("sequence", sequence);
      pay.set("reType", rn.get("reType"));
      pay.set("dueDate", rn.get("startDate"));
      pay.set("endDate", rn.get("endDate"));
      pay.set("period", rn.get("yearOfPayment"));
      pay.set("narLifeRe", rn.get("amtRiskLife"));
      pay.set("narAccRe", rn.get("amtRiskAcc"));
      pay.set("premiumLife", rn.get("premiumLife"));
      pay.set("premiumTpd", rn.get("premiumTPD"));
      pay.set("premiumAcc", rn.get("premiumAcc"));
      pay.set("extraPmLife", rn.get("extraPmLife"));
      pay.set("extraPmTpd", rn.get("extraPmTPD"));
      pay.set("extraPmAcc", rn.get("extraPmAcc"));
      pay.set("status","N");
      pay.set("transDate", workYear);
      pay.set("reserve", " ");
      if(!pay.insert(M.ctoi(userID))){
        throw new AppException("SubmitRN:mrtapayment."+ReinsMsg.InsertError+" "+pay.get("policyNo")+" "+pay.get("certNo"));
      }
      status = rn.next();
    }
  }

  /**
   * Applies each alteration to its reinsurance master, and only when both the master and the
   * mortgage certificate exist.
   */
  public void submitAlter(String currentDate, String workYear, String userID) throws Exception {
    boolean status = alt.first();
    Record mrec = null;
    while (status == true) {
      countAlt = M.inc(countAlt);
      mrec = null;
      if (reins.equal(alt.get("policyNo") + alt.get("certNo"))) {
        // The mortgage record is copied so that its status fields stay available after ord is
        // positioned elsewhere.
        if (ord.equal(reins.get("policyNo") + reins.get("certNo"))) {
          mrec = ord.copy();
        }
        if (mrec != null) {
          // The history row is built from the master before any change below, so it keeps the
          // values in force before the alteration.
          getHisBuffer(reins, alt.get("effectiveDate"),alt.get("altCode"), alt.get("remark"), workYear);
          if(!his.insert(M.ctoi(userID))){
           throw new AppException("submitAlter:history."+ReinsMsg.InsertError+" "+his.get("policyNo")+" "+his.get("certNo")
               +" "+his.get("effectiveDate")+" "+his.lastError());
          }
          // A blank reserve on the alteration takes the status from the mortgage certificate;
          // otherwise the first character of reserve becomes the status.
          if(alt.get("reserve").trim().length()==0){
            reins.set("pStatus",mrec.get("policyStatus1"));
          }
          else{
            reins.set("pStatus",alt.get("reserve").substring(0,1));
          }
          // For case: RI, RC
          if(MrtaReinsFunction.altCodeOK(alt.get("altCode"),"RI") || MrtaReinsFunction.altCodeOK(alt.get("altCode"),"RC")){
            // An all-zero commencement date leaves the current effectiveDate in place.
            if(!M.itis(alt.get("commencementDate"),'0')){
              reins.set("effectiveDate",alt.get("commencementDate"));
            }
            reins.set("flagEnd","N");
          }
          reins.set("psRetLife", alt.get("psRetLife"));
          reins.set("psRetAcc",  alt.get("psRetAcc"));
          reins.set("birthDate", alt.get("birthDate"));
          reins.set("insuredAge", alt.get("insuredAge"));
          reins.set("sumLife", alt.get("sumLife"));
          reins.set("sumAcc", alt.get("sumAcc"));
          reins.set("psReLife", alt.get("reLife"));
          reins.set("psReAcc", alt.get("reAcc"));
          reins.set("emRate", alt.get("emRate"));
          reins.set("accTime", alt.get("accTime"));
          reins.set("tpdRate", alt.get("tpdRate"));
          if(!reins.update(M.ctoi(userID))){
            throw new AppException("submitAlter:reinsure."+ReinsMsg.UpdateError+" "+reins.get("policyNo")+" "+reins.get("certNo"));
          }
        }
      }
      status = alt.next();
    }
  }

  /**
   * Turns accumulation-list lines for the work month into payment rows. It cancels the row a
   * cancellation line refers to, then recomputes lastPaid from the rows that are not cancelled.
   */
  public void submitAccList(String currentDate, String workYear, String userID) throws Exception {
    boolean status = al.first();
    String sequence;
    String lastPeriod = "00";
    while (status == true) {
      countAL = M.inc(countAL);
      MrtaReinsFunction.getQuarter(workYear);
      // Lines whose policy number starts with NB or RN, lines with an all-zero yearOfPayment, and
      // lines whose month differs from characters 4-5 of workYear are skipped.
      if(!M.match(2,al.get("policyNo"),0,"NB",0)
         && !M.match(2,al.get("policyNo"),0,"RN",0)
         && !M.itis(al.get("yearOfPayment"),'0')
         && M.match(2,workYear,4,al.get("month"),0)){
         sequence = getPaySequence(pay, al.get("policyNo"), al.get("certNo"), currentDate);
         pay.set("policyNo", al.get("policyNo"));
         pay.set("certNo", al.get("certNo"));
         pay.set("submitDate", currentDate);
         pay.set("sequence", sequence);
         pay.set("reType", al.get("reType"));
         pay.set("dueDate", al.get("startDate"));
         pay.set("endDate", al.get("endDate"));
         pay.set("period", al.get("yearOfPayment"));
         pay.set("narLifeRe", al.get("narLife"));
         pay.set("narAccRe", al.get("narAcc"));
         // Characters 2 to 12 of each premium field are kept, dropping the first two, to fit the
         // payment record.
         pay.set("premiumLife", al.get("premiumLife").substring(2, 13));
         pay.set("premiumTpd", al.get("premiumTpd").substring(2, 13));
         pay.set("premiumAcc", al.get("premiumAcc").substring(2, 13));
         pay.set("extraPmLife", al.get("extraPmLife").substring(2, 13));
         pay.set("extraPmTpd", al.get("extraPmTpd").substring(2, 13));
         pay.set("extraPmAcc", al.get("extraPmAcc").substring(2, 13));
         pay.set("status", al.get("status"));
         pay.set("transDate", workYear);
         pay.set("reserve", " ");
         if(!pay.insert(M.ctoi(userID))){
           throw new AppException("SubmitAccList:mrtapayment."+ReinsMsg.InsertError+" "+pay.get("policyNo")+pay.get("certNo"));
         }
         // cancelled payment: mark the earlier payment of the same period as cancelled
         if(pay.get("status").charAt(0)=='C' && pay.great(al.get("policyNo")+al.get("certNo")+al.get("submitDate")+"00")){
           // Starting just before sequence 01 of the list line's own submitDate, this walks that
           // submission's rows. The first row with the same period that is not already cancelled
           // by status or reserve gets reserve C, and the walk stops there or at the first row
           // from another submission.
           do{
             if(M.match(4,pay.get("policyNo"),0,al.get("policyNo"),0) &&
                M.match(8,pay.get("certNo"),0,al.get("certNo"),0) &&
                M.match(8,pay.get("submitDate"),0,al.get("submitDate"),0)){
                if(M.match(2,pay.get("period"),0,al.get("yearOfPayment"),0)
                   && pay.get("status").charAt(0)!='C'
                   && pay.get("reserve").charAt(0)!='C'){
                   pay.set("reserve","C");
                   if(!pay.update(M.ctoi(userID))){
                    throw new AppException("SubmitAccList:mrtapayment."+ReinsMsg.UpdateError+" "+pay.get("policyNo")+pay.get("certNo")+" "+pay.get("submitDate")) ;
                   }
                   break;
                }
                else{
                  if(!pay.next()){
                    break;
                  }
                }
             }
             else{
               break;
             }
           }while(true);
         }
         // last period that is not cancelled
         lastPeriod = "00";
         // Walks every payment row of the policy and certificate in key order. lastPeriod ends as
         // the period of the last row whose status and reserve are both not C, which is the latest
         // such submission.
         if(pay.great(al.get("policyNo")+al.get("certNo"))){
           do{
             if(M.match(4,pay.get("policyNo"),0,al.get("policyNo"),0) &&
                M.match(8,pay.get("certNo"),0,al.get("certNo"),0)){
                if(!(pay.get("status").charAt(0)=='C' || pay.get("reserve").charAt(0)=='C')){
                  lastPeriod = pay.get("period");
                }
                if(!pay.next()){
                  break;
                }
              }
              else{
                break;
              }
           }while(true);
         }
         // no paid period leaves lastPaid unchanged
         if(!M.itis(lastPeriod,'0') && reins.equal(al.get("policyNo")+al.get("certNo"))){
           // Reached only when some row survived, since all-zero lastPeriod, the 00 start value,
           // means none did.
           reins.set("lastPaid", lastPeriod);
           if(!reins.update(M.ctoi(userID))){
             throw new AppException("SubmitAccList:mrtareinsure."+ReinsMsg.UpdateError+" "+reins.get("policyNo")+reins.get("certNo")+" "+lastPeriod);
           }
         }
      }
      status = al.next();
    }
  }

  /**
   * Marks terminations on the reinsurance master. A history row is added unless an alteration for
   * the same company, policy and certificate with a compatible code already exists, which avoids a
   * second history row for one event.
   */
  public void submitTerm(String currentDate, String workYear, String userID) throws Exception {
    boolean status = tm.first();
    while (status == true) {
      countTM = M.inc(countTM);
      Record mrec = null;
      if (reins.equal(tm.get("policyNo") + tm.get("certNo"))) {
        if (ord.equal(reins.get("policyNo") + reins.get("certNo"))) {
          mrec = ord.copy();
        }
        // alt.great positions on the first alteration after the company code fitted to four
        // characters plus policy, certificate and 00. That row must then match on all three keys
        // and pass altCodeOK against the termination code.
        if (mrec != null) {
          // write history only when no matching alteration exists
          if(!(alt.great(TextUtility.fillString(tm.get("companyCode"),4,false)
             +tm.get("policyNo")+tm.get("certNo")+"00") &&
             alt.get("companyCode").compareTo(tm.get("companyCode"))==0 &&
             M.match(4,alt.get("policyNo"),0,tm.get("policyNo"),0) &&
             M.match(8,alt.get("certNo"),0,tm.get("certNo"),0) &&
             MrtaReinsFunction.altCodeOK(alt.get("altCode"),tm.get("altCode")))){
             getHisBuffer(reins, tm.get("effectiveDate"),tm.get("altCode"),tm.get("reserve"), workYear);
             if(!his.insert(M.ctoi(userID))){
                throw new AppException("submitTerm:history."+ReinsMsg.InsertError+" "+his.get("policyNo")+" "+his.get("certNo")
                    +" "+his.get("effectiveDate"));
             }
          }
          // pStatus is set after the history row is written, so the history keeps the status from
          // before the termination.
          reins.set("pStatus", mrec.get("statCer"));
          // flagEnd = 'T' unless altCode is TP with remark 2 or 3
          if(!M.match(2,tm.get("altCode"),0,"TP",0) ||
             (M.match(2,tm.get("altCode"),0,"TP",0) &&
             tm.get("remark").charAt(0)!='2' &&
             tm.get("remark").charAt(0)!='3')){
              // A TP termination whose remark starts with 2 or 3 keeps its previous flagEnd; every
              // other case sets T.
              reins.set("flagEnd", "T");
          }
          if(!reins.update(M.ctoi(userID))){
            throw new AppException("submitTerm:reinsure."+ReinsMsg.UpdateError+" "+reins.get("policyNo")+reins.get("certNo"));
          }
        }
      }
      status = tm.next();
    }
  }

  /**
   * Fills the history buffer with a snapshot of the master plus the given code and the first
   * character of flagClaim as reserve, and inserts nothing; each caller inserts after this
   * returns. The sequence is looked up first because that lookup repositions his and loads another
   * record into the buffer.
   */
  public void getHisBuffer(Mrecord reins, String effectiveDate, String altCode, String flagClaim, String workYear) {
    String sequence = getHisSequence(his, reins.get("policyNo"), reins.get("certNo"), effectiveDate);
    his.set("policyNo", reins.get("policyNo"));
    his.set("certNo", reins.get("certNo"));
    his.set("effectiveDate", effectiveDate);
    his.set("sequence", sequence);
    his.set("reType", reins.get("reType"));
    his.set("policyNo", reins.get("policyNo"));
    his.set("idNo", reins.get("idNo"));
    his.set("sex", reins.get("sex"));
    his.set("birthDate", reins.get("birthDate"));
    his.set("insuredAge", reins.get("insuredAge"));
    his.set("commencementDate", reins.get("effectiveDate"));
    his.set("sumLife", reins.get("sumLife"));
    his.set("sumAcc", reins.get("sumAcc"));
    his.set("pvRetLife", reins.get("pvRetLife"));
    his.set("pvRetAcc", reins.get("pvRetAcc"));
    his.set("psRetLife", reins.get("psRetLife"));
    his.set("psRetAcc", reins.get("psRetAcc"));
    his.set("pvReLife", reins.get("pvReLife"));
    his.set("pvReAcc", reins.get("pvReAcc"));
    his.set("psReLife", reins.get("psReLife"));
    his.set("psReAcc", reins.get("psReAcc"));
    his.set("emRate", reins.get("emRate"));
    his.set("tpdRate", reins.get("tpdRate"));
    his.set("accTime", reins.get("accTime"));
    his.set("pStatus", reins.get("pStatus"));
    his.set("companyCode", reins.get("companyCode"));
    his.set("lastPaid", reins.get("lastPaid"));
    his.set("nameID", reins.get("nameID"));
    his.set("flagEnd", reins.get("flagEnd"));
    his.set("altCode", altCode);
    his.set("declineAcc", "N");
    his.set("transDate", workYear);
    his.set("reserve", flagClaim.substring(0, 1));
  }

  /**
   * Copies every claim of the period into the claim master, with payDate cleared to zeros and a
   * sequence that continues existing claims for the same policy, certificate and event date.
   */
  public void submitClaim(String currentDate, String userID) throws Exception {
    boolean status = clm.first();
    while (status == true) {
      countCM = M.inc(countCM);
      mclm.set("policyNo" , clm.get("policyNo"));
      mclm.set("certNo" , clm.get("certNo"));
      mclm.set("eventDate" , clm.get("eventDate"));
      mclm.set("reType" , clm.get("reType"));
      mclm.set("altCode" , clm.get("altCode"));
      mclm.set("commencementDate" , clm.get("commencementDate"));
      mclm.set("lastRwDate" , clm.get("lastRwDate"));
      mclm.set("narLife" , clm.get("narLife"));
      mclm.set("narAcc" , clm.get("narAcc"));
      mclm.set("totalLife" , clm.get("totalLife"));
      mclm.set("reinslife" , clm.get("reinsLife"));
      mclm.set("totalAcc" , clm.get("totalAcc"));
      mclm.set("reinsAcc" , clm.get("reinsAcc"));
      mclm.set("causeNo" , clm.get("causeNo"));
      mclm.set("lifePercentPaid" , clm.get("lifePercentPaid"));
      mclm.set("accPercentPaid" , clm.get("accPercentPaid"));
      mclm.set("remark" , clm.get("remark"));
      mclm.set("status" , clm.get("status"));
      mclm.set("payDate" , "00000000");
      mclm.set("flagClaim" , clm.get("flagClaim"));
      mclm.set("deathType" , clm.get("deathType"));
      mclm.set("transDate" , clm.get("transDate"));
      mclm.set("reserve" , " ");
      // The filled buffer is copied before getClaimSeq because less() loads a different record
      // into mclm. The insert therefore uses clmx, which keeps the new values plus the computed
      // sequence.
      Record clmx = mclm.copy();
      clmx.set("sequence" , getClaimSeq(mclm, clm.get("policyNo"), clm.get("certNo"), clm.get("eventDate")));
      if(!mclm.insert(M.ctoi(userID), clmx.copy())){
          throw new AppException("submitClaim:mrtaclaim."+ReinsMsg.InsertError+" "+mclm.get("policyNo")+mclm.get("certNo")+" "+mclm.get("eventDate")+mclm.get("sequence"));
      }
      status = clm.next();
    }
  }

  /**
   * less on the key with 99 appended lands on the highest existing sequence of the group, when one
   * exists. With rows 01 and 02 it finds 02 and returns 03, and a row from another group gives 01.
   * If less finds no lower key at all, the initial "0" is returned.
   */
  public String getClaimSeq(Mrecord mclm, String policyNo, String certNo, String eventDate){
    String seq = "0" ;
    boolean ok = mclm.less(policyNo+certNo+eventDate+"99");
    if(ok){
        if((mclm.less(policyNo+certNo+eventDate+"99")) &&
             M.match(4, policyNo, 0, mclm.get("policyNo"), 0) &&
             M.match(8, certNo, 0, mclm.get("certNo"), 0) &&
             M.match(8, eventDate, 0, mclm.get("eventDate"), 0)){
          seq = M.setlen(M.inc(mclm.get("sequence")), 2);
        }
      else{
         seq = "01";
      }
  }
  return seq ;
}
  /**
   * Same lookup as getClaimSeq on the history file, except that a failed less() also gives 01. For
   * example, an existing 01 for the same policy, certificate and effective date yields 02.
   */
  public String getHisSequence(Mrecord his, String policyNo, String certNo, String effectiveDate) {
    String seq = "0";
    if ((his.less(policyNo + certNo + effectiveDate + "99")) &&
        M.match(4, policyNo, 0, his.get("policyNo"), 0) &&
        M.match(8, certNo, 0, his.get("certNo"), 0) &&
        M.match(8, effectiveDate, 0, his.get("effectiveDate"), 0)) {
      seq = M.setlen(M.inc(his.get("sequence")), 2);
    }
    else {
      seq = "01";
    }
    return seq;
  }

  /**
   * Next payment sequence for one policy, certificate and submit date. The last row below the 99
   * key is taken, its sequence is incremented and set to two characters if the row is in the same
   * group, and 01 is used otherwise.
   */
  public String getPaySequence(Mrecord pay, String policyNo, String certNo, String submitDate) {
    String seq = "0";
    if ((pay.less(policyNo + certNo + submitDate + "99")) &&
        M.match(4, policyNo, 0, pay.get("policyNo"), 0) &&
        M.match(8, certNo, 0, pay.get("certNo"), 0) &&
        M.match(8, submitDate, 0, pay.get("submitDate"), 0)) {
      seq = M.setlen(M.inc(pay.get("sequence")), 2);
    }
    else {
      seq = "01";
    }
    return seq;
  }

  /**
   * args[0] is the yyyymm work period and args[1] the user ID. A failure to set up the log is only
   * printed, and the submission still runs.
   */
  public static void main(String[] args) {
    try {
      LogFile.setSLogFile(false, "commontable", "/tmp/submit");
    } catch (Exception e) {
      System.out.println("Cannot create log file");
    }
    new MrtaReadSubmit(args[0], args[1]);
  }
}
