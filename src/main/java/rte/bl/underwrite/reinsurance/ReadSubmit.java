/*
 * Runs one period's reinsurance submission from the main method's two arguments. The constructor
 * opens the master and per-period transaction files and refuses to run if the period is already in
 * acpayment, the process record's submit flag is '1', or the yearly acclist file is empty. It then
 * records the period in acpayment and calls six routines in a fixed order, copying new business,
 * renewal, alteration, acclist, termination and claim records into payment, reinshistory, rename,
 * reinsure and the master claim file. Read counts, or the failure text, go to a temporary output
 * file, and the files are closed whether the run succeeded or failed.
 */
package rte.bl.underwrite.reinsurance;

import insure.PlanType;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.LogFile;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

//=============================================================================
/**
 *  Runs the <B>Submission of Reinsurance</B>
 */
class ReadSubmit
{
   static final long serialVersionUID = 25550720001L;

   private String workYear;
   private String userID;

   /**
    * Each Mrecord is an open file cursor shared by every routine, so an equal, great, less, first
    * or next call made in one routine changes the current record that later get, set, update and
    * insert calls act on.
    */
   private Mrecord ord;
   private Mrecord iord;
   private Mrecord ren;
   private Mrecord al;
   private Mrecord rn;
   private Mrecord nb;
   private Mrecord alt;
   private Mrecord reins;
   private Mrecord tm;
   private Mrecord clm;
   private Mrecord mclm;
   private Mrecord pay;
   private Mrecord his;
   private Mrecord ex;
   private Mrecord pu;
   private Mrecord acpay;
   private Mrecord pc;


   private final int INSERT = 1;
   private final int UPDATE = 2;

   /**
    * Six-character counters, each advanced through M.inc once for every record read by its
    * routine, whether or not that record is acted on, and reported in the success message.
    */
   String countNB = "000000";
   String countRN = "000000";
   String countAlt = "000000";
   String countTM = "000000";
   String countAL = "000000";
   String countCM = "000000";
   /**
    * year is split with substring(0,4) as the year and substring(4,6) as the month, so it must
    * hold at least six characters; user goes through M.ctoi and is passed to every insert and
    * update as the acting user.
    */
   public ReadSubmit(String year, String user)
       {
         workYear = year;
         userID = user;
         String msg = "";
         int curline = 0;
         try
           {
              // The nbtrans, rntrans, alter, tmtrans and yearly claim files are opened by
              // appending the full workYear, while acclist uses only its first four characters; an
              // exception from any open goes straight to the catch below.
              ord = CFile.opens("ordmast@mstpolicy");
              iord = CFile.opens("indmast@mstpolicy");
              reins = CFile.opens("reinsure@cunderwrite");
              ren = CFile.opens("rename@cunderwrite");
              al = CFile.opens("acclist"+workYear.substring(0,4)+"@cunderwrite");
              his = CFile.opens("reinshistory@cunderwrite");
              clm = CFile.opens("claim"+workYear+"@cunderwrite");
              mclm = CFile.opens("claim@cunderwrite");
              acpay = CFile.opens("acpayment@cunderwrite");
              pc = CFile.opens("process@cunderwrite");
              ex = CFile.opens("rextended@cunderwrite");
              pu = CFile.opens("repaidup@headtable");
              nb = CFile.opens("nbtrans"+workYear+"@cunderwrite");
              rn = CFile.opens("rntrans"+workYear+"@cunderwrite");
              alt = CFile.opens("alter"+workYear+"@cunderwrite");
              tm = CFile.opens("tmtrans"+workYear+"@cunderwrite");
              pay = CFile.opens("payment@cunderwrite");
              
              // An acpayment record already keyed by workYear means this period was submitted, so
              // the run stops before writing anything.
              if(acpay.equal(workYear))
                 throw new AppException(ReinsMsg.SubmitDone);
                 
              // An empty acclist for the year stops the run with AccUnDone, so the account list
              // has to be built before submission.
              if(!al.first())
                 throw new AppException(ReinsMsg.AccUnDone);

              // The process record is optional; when present its submit flag is checked and then
              // set to '1' before any transaction is copied, so a failure in a later step still
              // leaves the flag and the acpayment record in place and a rerun stops here.
              if(pc.equal(workYear))
              {
                 if(pc.get("submit").charAt(0) == '1')
                   throw new AppException(ReinsMsg.SubmitDone);
                 pc.set("submit","1");
                 if(!pc.update())
                   throw new AppException(ReinsMsg.UpdateError+" :submit("+DateInfo.formatDate(6,workYear)+")");
              }
              // The stamp used for acpayment and for each payment record written in this run is
              // the system date with the constant 05430000 passed through M.subnum and then
              // M.setlen to eight characters.
              String submitDate = M.setlen(M.subnum(DateInfo.sysDate(), "05430000",0),8);
              acpay.set("year",workYear.substring(0,4));
              acpay.set("month",workYear.substring(4,6));
              acpay.set("submitDate",submitDate);
              acpay.set("payDate","00000000");
              acpay.set("reserve"," ");
              if(!acpay.insert())
                 throw new AppException(ReinsMsg.InsertError+" :acpayment("+DateInfo.formatDate(6,workYear)+")");

              // The order matters: getPaySequence continues numbering from payments already
              // inserted under this submitDate, getHisSequence in submitTerm continues from
              // history written by submitAlter, and reinsure lastPaid is rewritten in turn by
              // submitNB, submitRN and submitAccList.
              submitNB(submitDate,workYear,userID);
              submitRN(submitDate,workYear,userID);
              submitAlter(submitDate,workYear,userID);
              submitAccList(submitDate,workYear,userID);
              submitTerm(submitDate,workYear,userID);
              submitClaim(submitDate,userID);
              // The success text is followed by the counters one per line, in the order NB, RN,
              // alteration, termination, acclist and claim, which differs from the order in which
              // the routines run.
              writeMsg(ReinsMsg.ProcessSucceed+"\n"+countNB+"\n"+countRN+"\n"+
                       countAlt+"\n"+countTM+"\n"+countAL+"\n"+countCM+"\n");
           }
           catch(Exception e)
           {
              // Any failure, including an AppException from a guard or a routine, replaces the
              // success text; getMessage is used when present, otherwise the exception's toString.
              writeMsg(e.getMessage() != null ? e.getMessage() : e.toString());
           }
           // Reached on both paths, because the catch does not rethrow.
           closeAllFiles();
       }

       /**
        * All closes share one try block and the exception is discarded, so a close that throws
        * ends the sequence and the remaining files stay open.
        */
       public void closeAllFiles()
       {
           try {
                 ord.close();
                 iord.close();
                 reins.close();
                 ren.close();
                 al.close();
                 rn.close();
                 alt.close();
                 tm.close();
                 pay.close();
                 his.close();
                 clm.close();
                 mclm.close();
                 acpay.close();
                 ex.close();
                 pu.close();
               }
              catch(Exception e1){}
       }
       /**
        * Writes the text as bytes in the platform default charset to the processtemp output file;
        * a failure to write is swallowed, so the caller gets no sign of it.
        */
       public void writeMsg(String msg)
       {
         try
           {
             MasicOutputStream file = new MasicOutputStream("processtemp@unwcreinstmpfile");
             file.write(msg.getBytes());
             file.close();
           }
         catch(Exception e) {}                  
       }
//------------------------------------------------------------------------------
/**
 *Routine <B>submitNB</B> for Coping data in new business transaction
 */
   public void submitNB(String submitDate,String workYear,String userID)
               throws Exception
   {
       
        String sequence = "00";
        String arap     = "00";
        String logDate = "00000000";
        String payDate = "00000000";
        // Walks nbtrans from first to last; for each cession present in reinsure it sets lastPaid,
        // saves reinsure and inserts one payment record; a cession missing from reinsure is only
        // counted.
        boolean have = nb.first();
        while( have ){
             countNB = M.inc(countNB);
             if ( reins.equal(nb.get("cession")) )
                {
                  // GIO plans derive the period from the years elapsed since the reinsure
                  // effectiveDate; other plans always start at period 01.
                  if(PlanType.isReGIOPlan(reins.get("planCode")))
                  {
                    
                     
                     // arap is the work year's four digits minus the effectiveDate's year, taken
                     // through M.subnum, M.setlen to two characters and M.inc.
                     arap = M.inc(M.setlen(M.subnum(
                       workYear.substring(0,4),reins.get("effectiveDate").substring(0,4)),2));
                    // A GIO cession whose policy is missing from ordmast aborts the whole run;
                    // records written before it stay.
                    if(!ord.equal(reins.get("policyNo"))) 
                       throw new AppException("SubmitNB:reinsure::This policyNo not found in ordmaster "+reins.get("policyNo"));
                    // The status copied from ordmast is saved only by the reinsure update below.
                    reins.set("pStatus",ord.get("policyStatus1"));
                    String yearTmp = (M.dec(arap));
                    // dueDate uses the year count from M.dec of arap and endDate uses arap itself,
                    // both applied by DateInfo.nextYear to the reinsure commencementDate.
                    payDate =        DateInfo.nextYear(reins.get("commencementDate"), M.ctoi(yearTmp));
                    // A dueDate that compares below the hard-coded floor literal is raised to that
                    // literal.
                    if(M.cmps(payDate,"20121001") < 0)
                          payDate = "20121001";

                    logDate = DateInfo.nextYear(reins.get("commencementDate"), 
                                                M.ctoi(arap));
                  }
                  else
                  {
                     // For other plans the dueDate is the nbtrans commencementDate, and the
                     // endDate is that date's first four characters passed through M.inc, followed
                     // by its unchanged last four characters.
                     arap = "01";
                     payDate = nb.get("commencementDate");
                     logDate = (M.inc((nb.get("commencementDate")).substring(0,4)))+
                               nb.get("commencementDate").substring(4,8);
                  }
                  // lastPaid is saved before the payment is built because the payment period is
                  // read back from reinsure rather than from arap.
                  reins.set("lastPaid",arap);
                    
                  if(!reins.update(M.ctoi(userID)))
                     throw new AppException("SubmitNB:reinsure"+ReinsMsg.UpdateError+" "+reins.get("cession"));
                  
                  pay.set("cession",nb.get("cession"));
                  pay.set("submitDate",submitDate);
                  // New business always uses sequence 01, unlike the later routines, which call
                  // getPaySequence.
                  pay.set("sequence","01");
                  pay.set("reType",nb.get("reType"));
                  pay.set("policyNo",nb.get("policyNo"));
                  pay.set("dueDate",payDate);
                  pay.set("endDate",logDate);
                  pay.set("period",reins.get("lastPaid"));
                  // The net amount at risk columns are filled from the nbtrans psRe amounts.
                  pay.set("narLifeRe",nb.get("psReLife"));
                  pay.set("narTermRe",nb.get("psReTerm"));
                  pay.set("narAccRe",nb.get("psReAcc"));
                  pay.set("retLife",nb.get("psRetLife"));
                  pay.set("premiumLife",nb.get("premiumLife"));
                  pay.set("premiumTerm",nb.get("premiumTerm"));
                  pay.set("premiumAcc",nb.get("premiumAcc"));
                  pay.set("extraPmLife",nb.get("extraPmLife"));
                  pay.set("extraPmTerm",nb.get("extraPmTerm"));
                  pay.set("extraPmAcc",nb.get("extraPmAcc"));
                  pay.set("status","N");
                  pay.set("accountCode",nb.get("accountCode"));
                  // transDate holds the work period, while submitDate holds the derived stamp.
                  pay.set("transDate",workYear);
                  pay.set("reserve"," ");
                  if(!pay.insert(M.ctoi(userID)))
                     throw new AppException("SubmitNB:payment"+ReinsMsg.InsertError+" "+pay.get("cession"));
                }
                // Advancing outside the if keeps the loop moving past cessions that have no
                // reinsure record.
                have = nb.next();
           }
   }
//------------------------------------------------------------------------------
/**
 * Routine <B>submitRN</B> for Coping data in Renew transaction
 */
    public void submitRN(String submitDate,String workYear,String userID)
               throws Exception
    {
         String sequence = "00";
         String amtRisk = "";
         // Walks rntrans; the reinsure update happens only for a matched cession, but a payment
         // record is inserted for every renewal record.
         boolean have = rn.first();
         while( have )
           {
               countRN = M.inc(countRN);
               if(reins.equal(rn.get("cession")))
                 {
                    // The renewal's yearOfPayment becomes reinsure lastPaid and is saved at once,
                    // before the extended-term check.
                    reins.set("lastPaid",rn.get("yearOfPayment"));
                    if(!reins.update(M.ctoi(userID)))
                       throw new AppException("SubmitRN:reinsure."+
                                              ReinsMsg.UpdateError+" "+reins.get("cession"));
                    // Status U selects the suffix PU, and status E or A selects ET; a cession with
                    // status E therefore looks up cession+"ET" in rextended, and a missing record
                    // is passed over without error.
                    if(reins.get("pStatus").charAt(0) == 'U' ||
                       reins.get("pStatus").charAt(0) == 'E' ||
                       reins.get("pStatus").charAt(0) == 'A')
                    {
                       String rexType = "";
                       if(reins.get("pStatus").charAt(0) == 'U')
                          rexType = "PU";
                       else
                          rexType = "ET";
                       if(ex.equal(rn.get("cession")+rexType))
                       {
                          // The extended record's year is passed through M.inc, cut to two
                          // characters by M.setlen and saved.
                          ex.set("year",M.setlen(M.inc(ex.get("year")),2));
                          if(!ex.update(M.ctoi(userID)))
                             throw new AppException("SubmitRN:extended."+
                                                    ReinsMsg.UpdateError+" "+
                                                    ex.get("cession")+" "+ex.get("year"));
                       }
                     }                 
                  }
                 // Numbering continues after any payment already stored for this cession and
                 // submitDate, including those inserted earlier in this run; a cession with none
                 // gets 01.
                 sequence = getPaySequence(pay,rn.get("cession"),submitDate);
                 pay.set("cession",rn.get("cession"));
                 pay.set("submitDate",submitDate);
                 pay.set("sequence",sequence);
                 pay.set("reType",rn.get("reType"));
                 pay.set("policyNo",rn.get("policyNo"));
                 pay.set("dueDate",rn.get("startDate"));
                 pay.set("endDate",rn.get("endDate"));
                 pay.set("period",rn.get("yearOfPayment"));
                 pay.set("narLifeRe",rn.get("amtRiskLife"));
                 pay.set("narTermRe",rn.get("amtRiskTerm"));
                 pay.set("narAccRe",rn.get("amtRiskAcc"));
                 pay.set("premiumLife",rn.get("premiumLife"));
                 pay.set("premiumTerm",rn.get("premiumTerm"));
                 pay.set("premiumAcc",rn.get("premiumAcc"));
                 pay.set("extraPmLife",rn.get("extraPmLife"));
                 pay.set("extraPmTerm",rn.get("extraPmTerm"));
                 pay.set("extraPmAcc",rn.get("extraPmAcc"));
                 pay.set("status","N");
                 pay.set("accountCode",rn.get("accountCode"));
                 pay.set("transDate",workYear);
                 pay.set("reserve"," ");
                 // retLife defaults to zeros and is replaced only for GIO plans.
                 pay.set("retLife","0000000000");
                 
                 if(PlanType.isReGIOPlan(reins.get("planCode")))
                 {
                    // The GIO plan test and the arguments to ReinsFunction.findAmtRisk come from
                    // the reinsure record the cursor currently holds; the repaidup table is passed
                    // along with them.
                    amtRisk = ReinsFunction.findAmtRisk(pu,
                                                        reins.get("planCode"),
                                                        reins.get("sex"),
                                                        reins.get("insuredAge"),
                                                        rn.get("yearOfPayment"),
                                                        reins.get("sumLife"),
                                                        reins.get("pStatus"));
                    // retLife is the M.subnum difference between the ReinsFunction.findAmtRisk
                    // result and the renewal's amtRiskLife.
                    pay.set("retLife",M.subnum(amtRisk,rn.get("amtRiskLife")));
                 }
                 if(!pay.insert(M.ctoi(userID)))
                     throw new AppException("SubmitRN:payment."+ReinsMsg.InsertError+" "+pay.get("cession"));
                 
                have = rn.next();
            }
    }
//------------------------------------------------------------------------------
/**
 * Routine <B>submitAlter</B> for Coping data in alter transaction
 */
    public void submitAlter(String submitDate,String workYear,String userID)
               throws Exception
    {
         Record ordRec = null;
         // Walks alter; an alteration is applied only when both the cession is in reinsure and its
         // policy is found in ordmast or, failing that, indmast.
         boolean have = alt.first();
         while( have )
         {
             countAlt = M.inc(countAlt);
             if(reins.equal(alt.get("cession")))
             {
                // The policy record is copied because ordRec is read again after other cursor
                // moves; when neither master file has the policy, nothing is written for this
                // alteration.
                if(ord.equal(reins.get("policyNo")))
                  ordRec = ord.copy();
                else
                  if(iord.equal(reins.get("policyNo")))
                    ordRec = iord.copy();
                  else
                     ordRec = null;
                if(ordRec != null)
                {
                   // The history record is built from reinsure before any alteration field is set
                   // below, so it keeps the values as they stood before the change.
                   getHisBuffer(reins,alt.get("effectiveDate"),alt.get("altCode"),alt.get("remark"),workYear);
                   if(!his.insert(M.ctoi(userID)))
                      throw new AppException("submitAlter:history."+ReinsMsg.InsertError+" "+
                                           his.get("cession")+" "+his.get("effectiveDate")+" "+his.lastError());
                   
                   // Alteration codes CN and HN carry a new name, split into three parts used as
                   // preName, firstName and lastName in that order.
                   if(ReinsFunction.altCodeOK(alt.get("altCode"),"CN") ||
                      ReinsFunction.altCodeOK(alt.get("altCode"),"HN"))
                   {
                      String[] names = ReinsFunction.splitName(alt.get("name"));
                      // The rename lookup runs only when reinsure's current idxName exists in
                      // rename and at least one trimmed name part differs from the new name.
                      if(ren.equal(reins.get("idxName")))
                      {
                         if(ren.get("preName").trim().compareTo(names[0])!=0 ||
                            ren.get("firstName").trim().compareTo(names[1])!=0 ||
                            ren.get("lastName").trim().compareTo(names[2])!=0)
                          {
                              // getIdxName returns -1 when its insert fails; a value left at its
                              // zero-filled default is treated as an index name that could not be
                              // found or allocated.
                              String altName = getIdxName(ren,names);
                              if(altName.compareTo("-1")==0)
                                  throw new AppException("submitAlter:rename."+ReinsMsg.InsertError+" "+
                                                      reins.get("cession")+" "+reins.get("idxName")+" "+altName);
                              if(M.itis(altName,'0'))
                                throw new AppException("submitAlter:rename.."+ReinsMsg.CantFindIndexName+" "+
                                                         reins.get("cession")+" "+altName);
                              reins.set("idxName",altName);
                          }
                      }
                   }

                   // A blank alteration reserve takes the status from the policy master; otherwise
                   // the first character of reserve is used.
                   if(alt.get("reserve").trim().length() == 0)
                     reins.set("pStatus",ordRec.get("policyStatus1"));
                   else
                     reins.set("pStatus",alt.get("reserve").substring(0,1));
                   
                   // Codes RI and RC reset flagEnd to N and take the alteration's commencementDate
                   // as the new effectiveDate, unless M.itis reports that commencementDate as all
                   // '0'.
                   if(ReinsFunction.altCodeOK(alt.get("altCode"),"RI") ||
                      ReinsFunction.altCodeOK(alt.get("altCode"),"RC"))
                   {
                     if(!M.itis(alt.get("commencementDate"),'0'))
                        reins.set("effectiveDate",alt.get("commencementDate"));
                     reins.set("flagEnd","N");

                   }
                  // These fields are copied for every applied alteration, whatever its code.
                  reins.set("psRetLife",alt.get("psRetLife"));
                  reins.set("psRetTerm",alt.get("psRetTerm"));
                  reins.set("psRetAcc",alt.get("psRetAcc"));
                  reins.set("planCode",alt.get("planCode"));
                  reins.set("birthDate",alt.get("birthDate"));
                  reins.set("insuredAge",alt.get("insuredAge"));
                  reins.set("occupation",alt.get("occupation"));
                  reins.set("sumLife",alt.get("sumLife"));
                  reins.set("sumTerm",alt.get("sumTerm"));
                  reins.set("sumAcc",alt.get("sumAcc"));
                  reins.set("psReLife",alt.get("reLife"));
                  reins.set("psReTerm",alt.get("reTerm"));
                  reins.set("psReAcc",alt.get("reAcc"));
                  reins.set("emRate",alt.get("emRate"));
                  reins.set("epLife",alt.get("epLife"));
                  reins.set("epTerm",alt.get("epTerm"));
                  // A blank epYrLife is stored as 00, the same default getHisBuffer uses.
                  if(alt.get("epYrLife").trim().length() == 0)
                     reins.set("epYrLife","00");
                  else
                    reins.set("epYrLife",alt.get("epYrLife"));
                  reins.set("epYrTerm",alt.get("epYrTerm"));
                  reins.set("accTime",alt.get("accTime"));
                  reins.set("speRate",alt.get("speRate"));
                  reins.set("speYear",alt.get("speYear"));
                  // One update saves pStatus, idxName and all the copied fields together.
                  if(!reins.update(M.ctoi(userID)))
                     throw new AppException("submitAlter:reinsure."+ReinsMsg.UpdateError+" "+reins.get("cession"));
               }
            }   
            have = alt.next();
         }
       
    }
//----------------------------------------------------------------------------------
   public String getIdxName( Mrecord mstfile ,String[] name)
   {
     // Searches rename by lastName and then scans forward while lastName stays the same, looking
     // for matching trimmed preName and firstName; a match returns the existing idxName.
     String idxName = "00000000";
     // Key 2 is selected for the lastName search, and key 0 is restored before last(), which
     // leaves the cursor on the key that the caller's equal by idxName uses.
     mstfile.start(2);
     if(mstfile.equal(name[2]))
     {
        do {
            if(mstfile.get("preName").trim().compareTo(name[0].trim()) == 0 &&
               mstfile.get("firstName").trim().compareTo(name[1].trim()) == 0)
               {
                  idxName = mstfile.get("idxName");
                  break;
               }
            if(!mstfile.next() || mstfile.get("lastName").trim().compareTo(name[2]) != 0)
               break;
            } while (true);
       }
       mstfile.start(0);
       // When no entry matched, the idxName of the last record on key 0 is passed through M.inc
       // and M.setlen to eight characters and stored with the new name parts; userID here is the
       // instance field.
       if(M.itis(idxName,'0') && mstfile.last())
       {
           idxName = mstfile.get("idxName");
           idxName = M.inc(idxName);
           mstfile.set("idxName",M.setlen(idxName,8));
           mstfile.set("preName",name[0]);
           mstfile.set("firstName",name[1]);
           mstfile.set("lastName",name[2]);
           mstfile.set("reserve"," ");
           if(mstfile.insert(M.ctoi(userID)))
              return M.setlen(idxName,8);
           else
              return "-1";
       }
       else
       {
          // This path is also taken when last() finds no record, so the zero default comes back
          // and submitAlter aborts.
          return M.setlen(idxName,8);
       }   
   }
//------------------------------------------------------------------------
/**
 *Routine <B>submitAccList</B> for Coping data in acclist transaction
 */
    public void submitAccList(String submitDate,String workYear,String userID)
                throws Exception
    {
           
           String sequence = "00";

           Record payRec = null;
           // Walks acclist, writing one payment for each record in the work month and then
           // updating reinsure lastPaid from the cession's payment history.
           boolean have = al.first();
           while(have)
           {
                 countAL = M.inc(countAL);
                 ReinsFunction.getQuarter(workYear);
                 // Cessions starting with NB or RN are skipped, as are records whose yearOfPayment
                 // M.itis reports as all '0' and records whose month differs from characters four
                 // and five of workYear.
                 if(M.match(2,al.get("cession"),0,"NB",0) ||
                    M.match(2,al.get("cession"),0,"RN",0))
                 {have = al.next();continue;}
                 if(M.itis(al.get("yearOfPayment"),'0'))
                 {have = al.next();continue;}

                 if(!M.match(2,workYear,4,al.get("month"),0))
                 {have = al.next();continue;}
                 
                 sequence = getPaySequence(pay,al.get("cession"),submitDate);                 
                 
                 pay.set("cession",al.get("cession"));
                 pay.set("submitDate",submitDate);
                 pay.set("sequence",sequence);
                 pay.set("reType",al.get("reType"));
                 pay.set("policyNo",al.get("policyNo"));
                 pay.set("dueDate",al.get("startDate"));
                 pay.set("endDate",al.get("endDate"));
                 pay.set("period",al.get("yearOfPayment"));
                 pay.set("narLifeRe",al.get("narLife"));
                 pay.set("narTermRe",al.get("narTerm"));
                 pay.set("narAccRe",al.get("narAcc"));
                 // Each premium field keeps only characters 2 to 12 of the acclist value and drops
                 // the first two.
                 pay.set("premiumLife",al.get("premiumLife").substring(2,13));
                 pay.set("premiumTerm",al.get("premiumTerm").substring(2,13));
                 pay.set("premiumAcc",al.get("premiumAcc").substring(2,13));
                 pay.set("extraPmLife",al.get("extraPmLife").substring(2,13));
                 pay.set("extraPmTerm",al.get("extraPmTerm").substring(2,13));
                 pay.set("extraPmAcc",al.get("extraPmAcc").substring(2,13));
                 pay.set("status",al.get("status"));
                 pay.set("accountCode",al.get("accountCode"));
                 pay.set("transDate",workYear);
                 pay.set("reserve"," ");
                 pay.set("retLife","0000000000");
                 // The copy is what gets inserted, so retLife can be computed by
                 // ReinsFunction.findRetPay from the payment file before the new record is added.
                 payRec = pay.copy();
                 //Update retLife for GIO plans
                 if(reins.equal(pay.get("cession")) && 
                            PlanType.isReGIOPlan(reins.get("planCode")))
                 {
                    payRec.set("retLife",
                      ReinsFunction.findRetPay(pay,
                                               reins.get("cession"),
                                               al.get("yearOfPayment")));
                 }
                 if(!pay.insert(M.ctoi(userID),payRec))
                    throw new AppException("XXSubmitAccList:payment."+
                                          ReinsMsg.InsertError+" "+
                                          payRec.get("cession")+" "+
                                          payRec.get("submitDate")+" "+
                                          payRec.get("sequence")+" "+
                                          pay.lastError());
                 // A record with status C looks for a payment of the same cession under the
                 // acclist record's own submitDate, starting from sequence 00, and marks with
                 // reserve C only the first one with the same period that is not already C in
                 // status or reserve.
                 if(payRec.get("status").charAt(0) == 'C' && pay.great(al.get("cession")+al.get("submitDate")+"00"))
                 {
                    while(true)
                    {
                        if(!M.match(6,pay.get("cession"),0,al.get("cession"),0)
                           || !M.match(8,pay.get("submitDate"),0,al.get("submitDate"),0))
                          break;
                          
                        if(M.match(2,pay.get("period"),0,al.get("yearOfPayment"),0) &&
                           pay.get("status").charAt(0) != 'C' &&
                           pay.get("reserve").charAt(0) != 'C')
                         {
                             pay.set("reserve","C");
                             if(!pay.update(M.ctoi(userID)))
                                throw new AppException("SubmitAccList:payment."+ReinsMsg.UpdateError+" "+
                                                        pay.get("cession")+" "+pay.get("submitDate"));
                             break;
                          }
                          
                         if(!pay.next())
                           break;
                    }
                 }
                 String arap = "00";
                 // Scans every payment of the cession in key order and keeps the period of the
                 // last one that is not C in status or reserve; with periods 03 and then 04, where
                 // 04 has reserve C, lastPaid becomes 03.
                 if(pay.great(al.get("cession")))
                  {
                    while(true)
                    {
                        if(!M.match(6,pay.get("cession"),0,al.get("cession"),0))
                         break;
                        if(pay.get("status").charAt(0) != 'C' &&
                            pay.get("reserve").charAt(0) != 'C')
                            arap = pay.get("period");
                        if(!pay.next())
                          break;
                    }
                 }
                 // When no payment qualified, arap keeps its 00 default and reinsure is left
                 // unchanged.
                 if(!M.itis(arap,'0') && reins.equal(al.get("cession")))
                 {
                    reins.set("lastPaid",arap);
                    if(!reins.update(M.ctoi(userID)))
                       throw new AppException("SubmitAccList:reinsure."+ReinsMsg.UpdateError+" "+reins.get("cession")+" "+arap);
                 }
                 have = al.next();
          } 
     }
//-------------------------------------------------------------------------
/**
 * Routine <B>submitTerm</B> for Coping data in terminate transcation
 */
    public void submitTerm(String submitDate,String workYear,String userID)
                throws Exception
    {
         
         Record ordRec = null;
         // Walks tmtrans; a termination is applied only when the cession is in reinsure and its
         // policy is in ordmast or indmast.
         boolean have = tm.first();
         while(have)
          {
               countTM = M.inc(countTM);
               // ordRec is reset for each record so that a policy found for an earlier termination
               // cannot be reused.
               ordRec = null;
               if(reins.equal(tm.get("cession")))
               {
                   if(ord.equal(reins.get("policyNo")))
                     ordRec = ord.copy();
                   else
                     if(iord.equal(reins.get("policyNo")))
                       ordRec = iord.copy();
                     else
                       ordRec = null;
                   if(ordRec != null)
                     {
                       // History is written unless the first alter record at or after
                       // companyCode+cession+"00" belongs to the same company and cession and has
                       // an altCode that passes ReinsFunction.altCodeOK against the termination's
                       // code.
                       if(!alt.great(tm.get("companyCode")+
                                      tm.get("cession")+"00") ||
                          !M.match(2,alt.get("companyCode"),0,tm.get("companyCode"),0) ||
                          !M.match(6,alt.get("cession"),0,tm.get("cession"),0)         ||
                          !ReinsFunction.altCodeOK(alt.get("altCode"),tm.get("altCode")))
                        {
                              getHisBuffer(reins,tm.get("effectiveDate"),tm.get("altCode"),tm.get("reserve"),workYear);
                              System.out.println("SubmitTerminate:Insert history===>"+tm.get("cession")+" "+tm.get("altCode"));
                              if(!his.insert(M.ctoi(userID)))
                                 throw new AppException("submitTerm:history."+ReinsMsg.InsertError+" "+his.get("cession")+" "+his.get("effectiveDate"));
                              }
                              // Despite the indentation, this status and flag update runs for each
                              // matched policy, whether or not history was written above.
                              reins.set("pStatus",ordRec.get("policyStatus1"));
                              // flagEnd is set after the history insert, so the history record
                              // keeps the flag's earlier value.
                              reins.set("flagEnd","T"); //flag terminate update
                              System.out.println("SubmitTerminate:reinsure updatee==>"+tm.get("cession")+" "+tm.get("altCode"));
                              if(!reins.update(M.ctoi(userID)))
                                 throw new AppException("submitTerm:reinsure."+ReinsMsg.UpdateError+" "+reins.get("cession"));
                       }
               }
               have = tm.next();
                    
           }
    }
//------------------------------------------------------------------------------
/**
 *Routine <B>getHisBuffer</B> for Coping data in all transaction to Reinshistory file
 */
    public void getHisBuffer(Mrecord r,String effectiveDate,String altCode,
                               String remark,String transDate)
    {
       // Fills the reinshistory buffer from reinsure record r without inserting it; the caller
       // does the insert. The sequence is looked up first because that lookup moves the his
       // cursor.
       String sequence = getHisSequence(his,r.get("cession"),effectiveDate);
            his.set("cession",r.get("cession"));
            his.set("effectiveDate",effectiveDate);
            his.set("sequence",sequence);
            his.set("reType",r.get("reType"));
            his.set("policyNo",r.get("policyNo"));
            his.set("idNo",r.get("idNo"));
            his.set("gteeNo",r.get("gteeNo"));
            his.set("planCode",r.get("planCode"));
            his.set("sex",r.get("sex"));
            his.set("birthDate",r.get("birthDate"));
            his.set("insuredAge",r.get("insuredAge"));
            // The history commencementDate is filled from reinsure's effectiveDate field.
            his.set("commencementDate",r.get("effectiveDate"));
            his.set("occupation",r.get("occupation"));
            his.set("sumLife",r.get("sumLife"));
            his.set("sumTerm",r.get("sumTerm"));
            his.set("sumAcc",r.get("sumAcc"));
            his.set("pvRetLife",r.get("pvRetLife"));
            his.set("pvRetTerm",r.get("pvRetTerm"));
            his.set("pvRetAcc",r.get("pvRetAcc"));
            his.set("psRetLife",r.get("psRetLife"));
            his.set("psRetTerm",r.get("psRetTerm"));
            his.set("psRetAcc",r.get("psRetAcc"));
            his.set("pvReLife",r.get("pvReLife"));
            his.set("pvReTerm",r.get("pvReTerm"));
            his.set("pvReAcc",r.get("pvReAcc"));
            his.set("psReLife",r.get("psReLife"));
            his.set("psReTerm",r.get("psReTerm"));
            his.set("psReAcc",r.get("psReAcc"));
            his.set("emRate",r.get("emRate"));
            his.set("epLife",r.get("epLife"));
            his.set("epTerm",r.get("epTerm"));
            if(r.get("epYrLife").trim().length() == 0)
              his.set("epYrLife","00");
            else
              his.set("epYrLife",r.get("epYrLife"));
            his.set("epYrTerm",r.get("epYrTerm"));
            his.set("accTime",r.get("accTime"));
            his.set("speRate",r.get("speRate"));
            his.set("speYear",r.get("speYear"));
            his.set("pStatus",r.get("pStatus"));
            his.set("accountCode",r.get("accountCode"));
            his.set("companyCode",r.get("companyCode"));
            his.set("lastPaid",r.get("lastPaid"));
            his.set("idxName",r.get("idxName"));
            his.set("flagEnd",r.get("flagEnd"));
            his.set("altCode",altCode);
            his.set("declineAcc"," ");
            his.set("transDate",transDate);
            // remark has to hold at least one character, or substring throws and the run aborts.
            his.set("reserve",remark.substring(0,1));
    }
//------------------------------------------------------------------------------
/**
 *Routine <B>submitClaim</B> for Coping data in the yearly claim file to the master claim file.
 */
     public  void submitClaim(String submitDate,String userID)
            throws Exception
     {
             
             // Walks the yearly claim file and adds each claim whose cession+eventDate key is not
             // yet in the master claim file; claims already present are counted but not changed.
             boolean have = clm.first();
             while(have)
             {
              countCM = M.inc(countCM);
              if(!mclm.equal(clm.get("cession")+clm.get("eventDate")))
               {
                     mclm.set("cession",clm.get("cession"));
                     mclm.set("eventDate",clm.get("eventDate"));
                     mclm.set("reType",clm.get("reType"));
                     mclm.set("policyNo",clm.get("policyNo"));
                     mclm.set("altCode",clm.get("altCode"));
                     mclm.set("commencementDate",clm.get("commencementDate"));
                     mclm.set("lastRwDate",clm.get("lastRwDate"));
                     mclm.set("narLife",clm.get("narLife"));
                     mclm.set("narTerm",clm.get("narTerm"));
                     mclm.set("narAcc",clm.get("narAcc"));
                     mclm.set("totalLife",clm.get("totalLife"));
                     mclm.set("reinslife",clm.get("reinsLife"));
                     mclm.set("totalTerm",clm.get("totalTerm"));
                     mclm.set("reinsTerm",clm.get("reinsTerm"));
                     mclm.set("totalAcc",clm.get("totalAcc"));
                     mclm.set("reinsAcc",clm.get("reinsAcc"));
                     mclm.set("causeNo",clm.get("causeNo"));
                     mclm.set("lifePercentPaid",clm.get("lifePercentPaid"));
                     mclm.set("termPercentPaid",clm.get("termPercentPaid"));
                     mclm.set("accPercentPaid",clm.get("accPercentPaid"));
                     mclm.set("accountCode",clm.get("accountCode"));
                     mclm.set("companyCode",clm.get("companyCode"));
                     mclm.set("remark",clm.get("remark"));
                     mclm.set("status",clm.get("status"));
                     // payDate is set to zeros on the new master claim record rather than copied
                     // from the yearly claim.
                     mclm.set("payDate","00000000");
                     mclm.set("flagClaim",clm.get("flagClaim"));
                     mclm.set("deathType",clm.get("deathType"));
                     mclm.set("transDate",clm.get("transDate"));
                     mclm.set("reserve"," ");
                     System.out.println("SubmitClaim:Insert claim===>"+mclm.get("cession")+" "+mclm.get("altCode"));
                     if(!mclm.insert(M.ctoi(userID)))
                         throw new AppException("submitClaim:claim."+ReinsMsg.InsertError+" "+mclm.get("cession")+" "+mclm.get("eventDate"));
                     
                     // A CI claim with flagClaim '1' also marks its reinsure record with reserve
                     // C, provided the cession exists in reinsure.
                     if( M.match(2,mclm.get("altCode"),0,"CI",0) &&
                         mclm.get("flagClaim").charAt(0) == '1'  &&
                         reins.equal(mclm.get("cession")))
                      {
                         reins.set("reserve","C");
                         System.out.println("SubmitAlter:Update Reinsure===>"+mclm.get("cession")+" "+mclm.get("altCode"));
                         if(!reins.update(M.ctoi(userID)))
                         throw new AppException("SubmitClaim:reinsure. reinsure.reserve=C "+ReinsMsg.UpdateError+" "+reins.get("cession"));
                      }
               }
               have = clm.next();
            }
    } 

//-------------------------------------------------------------------------
/**
 * Routine <b>getHisSequence</b> use for get sequence No in
 * Reinsurance history file
 */
  public String getHisSequence(Mrecord record,String cession,String effectiveDate)
  {
     String start = "0";
     String sequence = null;
     // The 99 suffix places the lookup at the top of this cession and date's sequence range; when
     // the record reached belongs to another cession or effectiveDate, numbering starts at 01.
     boolean found = record.less(cession+effectiveDate+"99");

     if(found)
     {
        if(M.match(6,cession,0,record.get("cession"),0) &&
           M.match(8,effectiveDate,0,record.get("effectiveDate"),0))
        {
           start = M.inc(record.get("sequence"));
           sequence = M.setlen(start,2);
           return sequence;
        }
     }
     sequence = "01";
     return  sequence;
  }

//-------------------------------------------------------------------------

  public String getPaySequence (Mrecord record,String cession,String submitDate)
  {
     String start = "0";
     String sequence = null;
     // Same scheme as getHisSequence, keyed by submitDate in the payment file; the cursor is left
     // on the record it reached, which the caller then overwrites with set calls before inserting.
     boolean found = record.less(cession+submitDate+"99");

     if(found)
     {
        if(M.match(6,cession,0,record.get("cession"),0) &&
           M.match(8,submitDate,0,record.get("submitDate"),0))
        {
          start =  M.inc(record.get("sequence"));
          sequence = M.setlen(start,2);
          return sequence;
        }
      }
      sequence = "01";
      return  sequence;
   }

//--------------------------------------------------------------------------------

   public static void main(String[] args)
   {
                   try {
                    // A log file that cannot be created is only reported, and the run goes ahead.
                    LogFile.setSLogFile(false, "commontable", "/tmp/submit");
                       } catch (Exception e) {
                    System.out.println ("Cannot create log file");
                     }
      // args[0] is the work period and args[1] the user; the constructor does all the work, and
      // fewer than two arguments throws before any file is opened.
      new ReadSubmit(args[0],args[1]);
   }
}
