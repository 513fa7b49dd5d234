/*
 * Builds one month's group reinsurance transaction files from the group life files. execute
 * derives the Buddhist-era month from the AD month it is given and runs createTrans. createTrans
 * opens the shared files and walks each groupReins policy. Lapses, endorsements printed in the
 * month and claims paid in the month each set cardCode, transDate and endDate in fields, then call
 * setTrans, which writes a transaction, an endorsetrans record and, through setSubdivide, nbrn,
 * alter or claim rows. updateRC, updateChangid, updateAlter and updateEndTrans then revise the
 * written dates and premium returns, insertProcess marks the month done and closeFile closes the
 * files. Almost all state passes between methods through instance fields, so each helper reads
 * values its caller must have set first.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import layout.grouplife.glife.Rinsured;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

// Loads the monthly group reinsurance transactions (new business, renewals,
// alterations, cancellations and claims) from the group life files.
public class RteLoadTransaction implements Task{
  String insertTransKey     = "";
  /**
   * Effective date of the card being written. setTrans stores it, through checkDate, as the
   * endorsetrans effDate, and setNbrn and setAlter use it as the start of the premium period.
   */
  String transDate          = "00000000";
  String personid           =  "";
  String person_type        = "";
  /**
   * perid and pertype hold the person id and type last read by getVsum, which uses them to build
   * its H-file key.
   */
  String perid              = "0";
  String pertype            = "0";
  String perSeq             = "00";
  String salary             = "0";
  String sum                = "0";        // sum assured
  /**
   * New sum assured of the benefit being processed: the second element of a vSum pair, and the sum
   * that calAmount splits.
   */
  String sumProtect         = "0";        // sum assured
  String mpolno             = "00000";  
  /**
   * Current policy number. It is part of every tmp key and is embedded in the names of the
   * per-policy G, H, T, P, U and N files opened in createTrans.
   */
  String polno              = "00000";    // policy number
  /**
   * Current policy year. When an endorsement is found, createTrans replaces it with the
   * endorsement's policy year; getRate and gname lookups both key on it.
   */
  String polyear            = "00";
  String benType            = "00";       // benefitType
  /**
   * Quota share percentage read from the reinsurance contract. calAmount rounds it to four
   * decimals before using it as the starting retention rate.
   */
  String retentionRatePol   = "0.000";    // retention rate of the policy
  /**
   * Retention rate of the person after calAmount applies the retention limit. It is lower than
   * retentionRatePol only when the limit cuts the retained amount.
   */
  String retentionRate      = "0.000";    // retention rate of the person
  /**
   * Insured effective date in createTrans and the setters. The update methods reuse the same field
   * for an endorsetrans effDate.
   */
  String effDate            = "00000000"; // effective date
  String expDate            = "00000000"; // expire date
  /**
   * End of the premium period of the card. A value made only of zeros means no end, and setNbrn
   * and setAlter then compute no premium.
   */
  String endDate            = "00000000"; // end date
  /**
   * Buddhist-era cancel date of the contract, reset to zeros for each policy. While it holds only
   * zeros every date passes the checks; otherwise cards dated on or after it are skipped.
   */
  String cancelDate         = "00000000"; // cancel date
  String paymode            = "";
  String instalseq          = "00";
  String plan               = "000";      // benefitPlan
  String reinsureType       = "Q";        // reinsureType
  String premiumRate        = "0.00";     // premiumRate
  String basicPremium       = "0.00";
  String extraPremium       = "0.00";
  String sumAssure          = "0";        // sum assure
  String retentionAmount    = "0";        // retentionAmount
  String reinsureAmount     = "0";        // reinsureAmount
  String basicPremiumReturn = "0.00";     // basic premium return
  String extraPremiumReturn = "0.00";
  String extraRate          = "0.000";    // extraRate
  /**
   * Cap on the retained amount, read from groupretention for the contract's reinsurer and applied
   * in calAmount.
   */
  String retentionLimit     = "0";
  /**
   * Kind of card being written. The caller sets it before setTrans, and setSubdivide, getVsum,
   * getVsumNew, setNbrn and setAlter all branch on it.
   */
  String cardCode           = ""; 
  /**
   * Processing month in Buddhist-era yyyymm form. It is compared with lapse, print and claim pay
   * dates, and its two middle digits pick the yearly endorsement files.
   */
  String yyyymmBE           = "000000";
  /**
   * Processing month in AD yyyymm form, as passed to execute; it is the suffix of every monthly
   * output file name.
   */
  String yyyymmAD           = "000000";
  
  /**
   * Transaction id of the person being written. setTrans either finds the id of the person's
   * existing transaction or allocates the next one.
   */
  String transID            = "0001";
  String seq                = "01";
  /**
   * Sequence of the endorsement detail line behind the card. It is stored as the alter refNo and
   * ends the uPerson key in getVsum; lapse-driven cards reset it to empty.
   */
  String seqTrans           = "";  
  /**
   * Endorsement number keyed into endorsetrans, nbrn and alter rows. Lapse and claim cards write
   * it as all zeros, so at most one such record per transaction can exist.
   */
  String endorsno           = "0000000"; 
  String premReins          = "0"; 
  /**
   * Contract effective date, compared in AD form with the converted lapse date. The update methods
   * later reuse it for the insured effective date.
   */
  String effectiveDate      = "00000000"; 
  
  /**
   * Old and new sum of one benefit, taken from vSum by index.
   */
  String[] sumArr;
  /**
   * Result of GroupReins.getEnddate: [0] is the start and [1] the end of the pay period containing
   * the given date.
   */
  String[] payDate ;
  
  /**
   * Count of cards produced; createTrans reports success only when it is not zero.
   */
  int open                  = 0;  
  boolean per               = false;
  boolean ben               = false;
  boolean chkupdate         = false;
  boolean changid           = false;
  /**
   * True while the current policy has a non-empty rein_ file. Every card path then requires the
   * person's row in that file to have status "Y".
   */
  boolean chkReinsPerson    = false;
  /**
   * vBentype holds benefit type codes "01", "02" and "03" in order. vSum holds the matching
   * old/new sum pairs at the same indexes, vExtra the matching extra premiums, and vSumclaim the
   * three sums read by getClaimpay.
   */
  Vector vBentype,vSum,vSumclaim,vRetenRate,vExtra;

  Result result = null;  
  Record ins = null;
  Record recAlter,recClaim,recNbrn;

  /**
   * G file of the current policy, reopened for each policy in createTrans and searched by a
   * 10-character personid prefix.
   */
  Mrecord gPerson;
  /**
   * N file of the current policy; getPerson falls back to it when the G file has no matching
   * person.
   */
  Mrecord nPerson;
  /**
   * Monthly nbrn output file with one row per endorsement, transaction and benefit type; updateRC
   * and updateAlter read back what setNbrn wrote.
   */
  Mrecord nbrn;
  /**
   * Per-person reinsurance master, keyed by policy, padded person id, padded type and benefit
   * type; setNbrn updates or inserts it for NB and NE cards.
   */
  Mrecord grePerson;
  Mrecord checkPerson;
  /**
   * Group life input files and monthly output files shared by all methods. Several are second
   * cursors on the same file (alt on alter, hPerson on H, tp on T) so that one position can move
   * without losing the other.
   */
  Mrecord groupReins,policy,gname,insured,groupReten,groupCont,process,endorse,endets,tPerson,pPerson,uPerson,prnsum,entrans,greRate,claimRe,alter,trans,claim,claimrcv,hPerson,alt;
  /**
   * entmp is a second cursor on the month's endorsetrans file, and payment is the payment file;
   * both serve as lookups in the update methods.
   */
  Mrecord payment,entmp,hp;
  Mrecord perremark;
  Mrecord tp;
  Mrecord endDetail;
  Mrecord reins;
  /**
   * Temporary index of changed person ids keyed by policy, id, type and seq, with the former id in
   * oldid. checkPersonid fills it and getPerson, updateChangid and updateAlter read it.
   */
  TempMasicFile tmp;

  /**
   * Runs the load for the month in task[1], given as AD yyyymm. It returns createTrans's Result,
   * or a Result with code -1 and the message when any exception escapes.
   */
  public Result execute(Object obj) {
    System.out.println("========================= RteLoadTransaction =========================");
      String[] task = (String[])obj;
      yyyymmAD = task[1];
      // Adds 543 to the four-digit AD year and keeps the month digits, which gives the
      // Buddhist-era month that the group life dates use.
      yyyymmBE = M.addnum(yyyymmAD.substring(0,4),"543")+yyyymmAD.substring(4);
      System.out.println("yyyymmAD ===> "+yyyymmAD+"yyyymmBE ===> "+yyyymmBE);
    try { 
      if(task[0].equals("createTrans")){
      }   
      result = createTrans(); 
    } catch(Exception e){
      e.printStackTrace();
      System.out.println("!!! ERROR = "+e.getMessage());
      result = new Result(
            "error RteLoadTransaction:"
              +e.getMessage()
           , -1);           
    }
    return result;
  }
  /**
   * Drives the whole load. It walks every groupReins policy to write lapse, endorsement and claim
   * cards, then runs the post-processing passes in a fixed order. An exception from any insert or
   * update aborts the run, and execute turns it into an error Result.
   */
  public Result createTrans() throws Exception {
    System.out.println("========== createTrans ==========");

    // Must run first, because every lookup below uses the files opened there.
    openFile();

    // tmp keys are polno, id, ptype and seq, so one person can carry several former ids under seq
    // 01, 02 and so on.
    String[] field = {"polno","id","ptype","seq","oldid"};
    int[] len = {5,10,3,2,10};
    tmp = new TempMasicFile("rptbranch",field,len);
    tmp.keyField(true,true,new String[]{"polno","id","ptype","seq"});
    tmp.buildTemp();
    boolean b;
    boolean k;
    String preyyyymm="000000";
    String personremark = "";

System.out.println("111");
    // The inner loops below also assign b; this causes no trouble because each pass ends with b =
    // groupReins.next().
    for (b=groupReins.first();b;b=groupReins.next()) {
System.out.println("========== b");
      polno   = groupReins.get("polno");
      polyear = groupReins.get("polyear");

      // The person files are per policy, so they are reopened on each pass. Opening two cursors on
      // the H and T files lets one walk a list while the other does point lookups.
      gPerson = CFile.opens("G"+polno+"@glife");
      hp = CFile.opens("H"+polno+"@glife");
      hPerson = CFile.opens("H"+polno+"@glife");
      tPerson = CFile.opens("T"+polno+"@glife");
      tp = CFile.opens("T"+polno+"@glife");
      pPerson = CFile.opens("P"+polno+"@glife");
      uPerson = CFile.opens("U"+polno+"@glife");
      nPerson = CFile.opens("N"+polno+"@glife");

      // Index 3 is the one the later personid-prefix lookups depend on; those searches pass
      // G.fblank(personid,10) as the key.
      gPerson.start(3);
      nPerson.start(3);
      tp.start(3);
System.out.println("========== b1");
      // Per-policy state is reset here so that a rein_ file, an endorsement number or a cancel
      // date from the previous policy cannot leak into this one.
      chkReinsPerson = false;
      chkupdate = false;
      endorsno = "0000000";
      cancelDate = "00000000";
      effectiveDate = "00000000";
      personremark = "";
      System.out.println("rein_"+polno+"_"+polyear+"@glife");
      System.out.println("CFile.isFileExist ==> "+CFile.isFileExist("rein_"+polno+"_"+polyear+"@glife"));
      // The rein_ file is optional. When it is missing or empty, every person of the policy is
      // eligible for cards.
      if(CFile.isFileExist("rein_"+polno+"_"+polyear+"@glife")){
        chkReinsPerson = true;
        reins = CFile.opens("rein_"+polno+"_"+polyear+"@glife");
        if(reins.fileSize() <= 0){  chkReinsPerson = false; }
        System.out.println("reins == "+polno+" "+polyear);
      }
System.out.println("========== b2");

      // Policies from 99991 to 99999 are skipped. insured must position on the latest record at or
      // before polno+polyear that still belongs to this policy.
      if((M.cmps(polno,"99990") <= 0 || M.cmps(polno,"99999") > 0) && (insured.equalLess(polno+polyear) && insured.get("polno").equals(polno))){
        effDate   = insured.get("effdate");
        expDate   = insured.get("expdate");
        paymode   = insured.get("paymode");
        instalseq = insured.get("instalseq");

        System.out.println("WATTTT "+polno+"=="+polyear+"=="+effDate);

        // When there is no contract for this exact year but an earlier year's contract of the same
        // policy exists, the policy is skipped if its insured effective date is on or after the
        // fixed date in the comparison.
        if(!groupCont.equal(polno+polyear)){
          System.out.println("WATTT groupCont "+polno+"=="+polyear+"=="+effDate);
          if(groupCont.equalLess(polno+polyear) && polno.equals(groupCont.get("polno"))){
            if(M.cmps(effDate,"25610401") >= 0){ 
              continue; 
            }
          }       
        }

        retentionRatePol  = groupCont.get("quotaShare");
        System.out.println("== polno "+polno+" set retentionRatePol ==> "+retentionRatePol);
        reinsureType      = "Q";
        effectiveDate     =  groupCont.get("effectiveDate");        
        // The contract's cancel date is converted to Buddhist era so that it compares with the
        // group life dates; an all-zero value leaves cancelDate at its reset zeros.
        if(!M.itis(groupCont.get("cancelDate"),'0')){
          cancelDate        =  DateInfo.toBE(groupCont.get("cancelDate"));          
        }

        // Takes the last groupretention record whose key starts with the reinsurer code, searching
        // up to a suffix of nines.
        if(groupReten.equalLess(groupCont.get("reinsurerCode")+"99999999")){
          retentionLimit  = groupReten.get("retentionLimit");  
        }
  
        if(policy.equal(polno)){
System.out.println("========== b2.1");
          // A lapse inside the processing month yields CC cards for every person with stat "N".
          // The lapse date must fall before any set cancel date and on or after the contract effective
          // date, and groupReins flag must not be "N".
          if(yyyymmBE.equals(policy.get("lapsedate").substring(0,6)) && !groupReins.get("flag").equals("N") && (M.itis(cancelDate,'0') || M.cmps(policy.get("lapsedate"),cancelDate) < 0) && M.cmps(DateInfo.toAD(policy.get("lapsedate")),effectiveDate) >= 0){
            // Each G person still in status "N" gets a CC card dated on the policy lapse date,
            // with endDate set to the end of the pay period containing that date.
            for (b=gPerson.first();b;b=gPerson.next()) {
               if(gPerson.get("stat").equals("N")){
                 cardCode   = "CC";
                 seqTrans   = "";            
                 transDate  = policy.get("lapsedate");
                 if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                   if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                     payDate   = GroupReins.getEnddate(paymode,transDate,effDate,expDate);  
                     endDate   = payDate[1];
                     open++;
                     // newFile is false, so setTrans calls getVsum, which takes the sums from the
                     // person's latest H history record.
                     setTrans(gPerson.copy(),false);
                     // Runs after setTrans, so the id-change entries it stores help only later
                     // lookups for this person.
                     checkPersonid(gPerson.copy()); 
                   }
                 }
               }
            }

            // Repeats the lapse cancellation for the N file, under the same status, cancel date
            // and rein_ checks.
            for (b=nPerson.first();b;b=nPerson.next()) {
               if(nPerson.get("stat").equals("N")){
                 cardCode   = "CC";
                 seqTrans   = "";            
                 transDate  = policy.get("lapsedate");
                 if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                   if(chkReinsPerson == false || (reins.equal(nPerson.get("groupno")+G.fblank(nPerson.get("personid"),10)+G.fblank(nPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                     payDate   = GroupReins.getEnddate(paymode,transDate,effDate,expDate);  
                     endDate   = payDate[1];
                     open++;
                     setTrans(nPerson.copy(),false);
                     checkPersonid(nPerson.copy()); 
                   }
                 }
               }
            }
          }
        }
System.out.println("========== b3");
        // Walks the printsum records of this policy whose print date falls in the processing
        // month, starting at key polno+yyyymmBE and stopping at the first record outside it.
        for (b=prnsum.equalGreat(polno+yyyymmBE);b&&prnsum.get("polno").equals(polno)&&prnsum.get("printdate").substring(0,6).equals(yyyymmBE);b=prnsum.next()) {          
          System.out.println("printsum ========== > "+prnsum.get("prnsumno"));
System.out.println("========== cancel ==> "+DateInfo.nextYear(cancelDate,1));
System.out.println("========== effectiveDate ==> "+effectiveDate);
        // For a policy whose groupReins flag is "N", printsum records printed more than one year
        // after the cancel date are ignored.
        if( groupReins.get("flag").equals("N") && M.cmps(prnsum.get("printdate"),DateInfo.nextYear(cancelDate,1)) > 0 ) continue;
        // endorsements may come from the previous year's files or the current year's
        preyyyymm = DateInfo.nextYear(yyyymmBE,-1);
        for (int i=0;i<2;i++) {
          if(i==0){
            endorse = CFile.opens( "endorse"+preyyyymm.substring(2,4)+"@glife");
            endets = CFile.opens( "endets"+preyyyymm.substring(2,4)+"@glife");
            endDetail = CFile.opens("endorsedetail"+preyyyymm.substring(2,4)+"@glife");
          }
          else{
            endorse = CFile.opens( "endorse"+yyyymmBE.substring(2,4)+"@glife");
            endets = CFile.opens( "endets"+yyyymmBE.substring(2,4)+"@glife");
            endDetail = CFile.opens("endorsedetail"+yyyymmBE.substring(2,4)+"@glife");
          }

          endorse.start(1);
          endets.start(0);

          System.out.println("endorsno ========== > "+prnsum.get("endorsno"));

          // An endorsement missing from this year's files simply moves on to the other pass.
          if(!endorse.equal(prnsum.get("endorsno"))){continue;}
          // Any endorsement found marks the policy, so that a "W" flag is switched to "Y" after
          // the claims.
          chkupdate  = true;

          // The endorsement's own policy year replaces polyear, and the insured dates, pay mode
          // and instalment come from that year's insured record.
          if(insured.equal(polno+endorse.get("polyear"))){
            ins = insured.copy();
  
            polyear = endorse.get("polyear");

            endorsno = endorse.get("endorsno");

            effDate   = insured.get("effdate");
            expDate   = insured.get("expdate");
            paymode   = insured.get("paymode");
            instalseq = insured.get("instalseq");

            System.out.println("endorsno == "+endorsno);

           // Re-reads the contract for the endorsement's year, so the quota share, cancel date and
           // retention limit follow the year of the endorsement.
           if(groupCont.equalLess(polno+polyear) && polno.equals(groupCont.get("polno"))){
             retentionRatePol  = groupCont.get("quotaShare");
             System.out.println("== polno "+polno+" set retentionRatePol ==> "+retentionRatePol);
             reinsureType      = "Q";
             effectiveDate     =  groupCont.get("effectiveDate");              
             if(!M.itis(groupCont.get("cancelDate"),'0')){
               cancelDate        =  DateInfo.toBE(groupCont.get("cancelDate"));
             }

             if(groupReten.equalLess(groupCont.get("reinsurerCode")+"99999999")){
               retentionLimit  = groupReten.get("retentionLimit");  
             }

             // endors_ptype picks the card family: "0" NB/RN, "1" NE, "5" RC, "7" PP, "6" CC, "4"
             // CE, "2" CP or IS/DS, and "3" extra premium.
             if( endorse.get("endors_ptype").equals("0")){
System.out.println("--- NB/RN --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
               // Each detail row of the endorsement that is dated before the cancel date becomes
               // one card for its person.
               for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                 transDate = dateOK(endDetail.get("effdate"));

                 if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){

                   // endDate is the end of the pay period that contains the detail's effective
                   // date.
                   payDate = GroupReins.getEnddate(paymode,transDate,effDate,expDate);

                   endDate = payDate[1];
                   cardCode  = "NB";
                   // NB applies only in the first year of reinsurance; any other year writes the
                   // same card as RN.
                   if(!isFirstYearOfReins(polno,polyear)){
                   cardCode  = "RN";
                   }
                   // checkPersonid must run before getPerson, because getPerson looks for the G/N
                   // record first under the former ids that checkPersonid stores in tmp.
                   checkPersonid(endDetail.copy());
                   Record recPer = getPerson(endDetail.copy());
                   if(recPer != null){
                     System.out.println("chkReinsPerson ==> "+chkReinsPerson);
                     // With a rein_ file present, the person is skipped unless the file has them
                     // with status "Y".
                     if(chkReinsPerson == true){
                       System.out.println("chkReinsPerson ==> "+recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)+"::");
                       System.out.println("reins == "+ reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)));
                       if(!reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) || !(reins.get("status").equals("Y"))){
                           continue;
                       } 
                     }
                       System.out.println("----- compare personid : "+endDetail.get("personid") +" --vs-- "+recPer.get("personid"));
                       // getVsumNew fills the benefit vectors from the detail row, so setTrans is
                       // called with newFile true and does not overwrite them from the H file.
                       getVsumNew(endDetail.copy());
                       setTrans(recPer,true);
                       open++;
                   }
                 }
               }
             } else if( endorse.get("endors_ptype").equals("1")){
System.out.println("--- NE --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
               for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                 transDate = dateOK(endDetail.get("effdate"));

                 if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){

                   // An NE runs to the detail's expiry date. When that date is earlier than the
                   // effective date, endDate is cleared, so no premium is computed and the
                   // endorsetrans endDate is stored as zeros.
                   endDate = dateOK(endDetail.get("expdate"));

                   if(M.cmps(transDate,endDate) > 0){
                     endDate = "00000000";
                   }

                   cardCode  = "NE";
                   checkPersonid(endDetail.copy());
                   Record recPer = getPerson(endDetail.copy());
                   if(recPer != null){
                     if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                       getVsumNew(endDetail.copy());
                       setTrans(recPer,true);
                       open++;
                     }
                   }
                 }
               }
             } else if( endorse.get("endors_ptype").equals("5")){
               // Under pay mode "1" the continue skips the whole endorsement and moves to the next
               // pass of the two-year loop.
               if(paymode.equals("1")){continue;}
System.out.println("--- RC --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
               for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                 // RC cards have no start date yet: updateRC later sets effDate from the end of
                 // the person's last paid period and computes the premium.
                 transDate = "00000000";
                 endDate = expDate;

                 cardCode  = "RC";
                 checkPersonid(endDetail.copy());
                 Record recPer = getPerson(endDetail.copy());
                 if(recPer != null){
                   if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                     getVsumNew(endDetail.copy());
                     setTrans(recPer,true);
                     open++;
                   }
                 }
               }
            } else if( endorse.get("endors_ptype").equals("7")){
System.out.println("--- PP --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
              for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                // The PP card covers the pay period containing the instalment date: transDate is
                // that period's start and endDate the instalment date.
                payDate = GroupReins.getEnddate(paymode,endorse.get("install_date"),effDate,expDate);
                transDate  = payDate[0];

                if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                  endDate   = endorse.get("install_date");
                  cardCode   = "PP";
                  checkPersonid(endDetail.copy());
                  Record recPer = getPerson(endDetail.copy());
                  if(recPer != null){
                    if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                      getVsumNew(endDetail.copy());
                      setTrans(recPer,true);
                      open++;
                    }
                  }
                }
              }

             }else if( endorse.get("endors_ptype").equals("6")){
System.out.println("--- CC --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
              for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
System.out.println("endDetail===>"+endDetail.get("personid"));
                 cardCode  = "CC";
                 // A CC detail is dated on its expiry date. Its endDate counts the detail's day
                 // field from there, and seqTrans records which detail line was used.
                 transDate = dateOK(endDetail.get("expdate"));
                 seqTrans = endDetail.get("seq");
                 if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                   if(endDetail.get("effdate").equals(endDetail.get("expdate"))){
                     // When the detail starts and ends on the same day, endDate is transDate moved
                     // by day minus 2 days; for day "10" that is 8 days.
                     endDate = DateInfo.nextDay(transDate,M.ctoi(M.subnum(endDetail.get("day"),"2")));
                   }else{
                     endDate = GroupReins.getEnddateByDay( transDate,endDetail.get("day"));
                   }
                   Record recPer = getPerson(endDetail.copy());
                   if(recPer != null){
                     if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                       getVsumNew(endDetail.copy());
                       setTrans(recPer,true);
                       // checkPersonid comes after setTrans here, so getPerson finds former ids
                       // only in tmp entries that an earlier step stored.
                       checkPersonid(endDetail.copy());
                       open++;
                     }
                   }
                 }
               }

               // After the detail rows, G persons are cancelled too. Non-"N" persons whose lapse
               // date equals the policy's are dated on that lapse date; "N" persons are dated on
               // the instalment date and need an H history record before it.
               for (b=gPerson.first(); b ; b=gPerson.next()){
                 if(!gPerson.get("stat").equals("N")){
                   if(gPerson.get("lapsedate").equals(policy.get("lapsedate"))){
System.out.println("if gperson===>"+gPerson.get("personid"));
                     cardCode   = "CC";
                     seqTrans = "";
                     transDate  = policy.get("lapsedate"); 
System.out.println("transDate ===>"+transDate);            
                     if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                       if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                         // endDate for these cancellations comes from G.getEnddate applied to the
                         // person's own expiry date.
                         endDate   = G.getEnddate(new Rinsured(),polno,polyear,gPerson.get("expdate"));
                         open++;
                         setTrans(gPerson.copy(),false);
                         checkPersonid(gPerson.copy()); 
                       }
                     }
                   }
                 } else{
System.out.println("else person===>"+gPerson.get("personid"));
                   cardCode   = "CC";
                   seqTrans = "";
                   transDate  = endorse.get("install_date");
System.out.println("transDate ===>"+transDate);
                   if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                     endDate   = G.getEnddate(new Rinsured(),polno,polyear,gPerson.get("expdate"));
                     // hPerson.less positions on the last H record of this person keyed before the
                     // instalment date; the id and type checks confirm that it belongs to the same
                     // person.
                     if(hPerson.less(G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)+transDate) && (hPerson.get("personid").equals(gPerson.get("personid")) && hPerson.get("person_type").equals(gPerson.get("person_type")))){
System.out.println("feffdate ===>"+gPerson.get("feffdate"));
                       open++;
                       if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                         setTrans(gPerson.copy(),false);
                         checkPersonid(gPerson.copy());
                       }
                     }
                   }
                 }
               }
             }else if( endorse.get("endors_ptype").equals("4")){
System.out.println("--- CE --- step 1 --->> "+polno+" "+polyear+" "+endorsno);
                 for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                   cardCode  = "CE";
                   transDate = dateOK(endDetail.get("expdate"));
                   seqTrans = endDetail.get("seq");
                   if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                     if(endDetail.get("effdate").equals(endDetail.get("expdate"))){
                       endDate = DateInfo.nextDay(transDate,M.ctoi(M.subnum(endDetail.get("day"),"2")));
                     }else{
                       endDate = GroupReins.getEnddateByDay( transDate,endDetail.get("day"));
                     }
                     Record recPer = getPerson(endDetail.copy());
                     if(recPer != null){
                       if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                         getVsumNew(endDetail.copy());
                         setTrans(recPer,true);
                         checkPersonid(endDetail.copy());
                         open++;
                       }
                     }
                   }
                 }
                
                 // Adds CE cards from the T file: records sharing this endorsement's date, number
                 // and type, with ttype "06", each cancel the first matching G person that passes
                 // the rein_ check.
                 for (b=tPerson.equalGreat(endorse.get("endorsdate")+endorse.get("endorsno")+endorse.get("endors_ptype")); b && (tPerson.get("endorsedate")+tPerson.get("endorsno")+tPerson.get("endors_ptype")).equals(endorse.get("endorsdate")+endorse.get("endorsno")+endorse.get("endors_ptype"));b=tPerson.next()){
                   
                   if(tPerson.get("ttype").equals("06")){
                     cardCode  = "CE";
                     transDate = tPerson.get("enddate");
                     if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                       seqTrans = tPerson.get("seq");
                       // Same day-count rule as for the detail rows: a record that starts on its
                       // end date moves by day minus 2 days, otherwise GroupReins.getEnddateByDay
                       // is used.
                       if(tPerson.get("effdate").equals(transDate)){
                         endDate = DateInfo.nextDay(transDate,M.ctoi(M.subnum(tPerson.get("day"),"2")));
                       }
                       else{endDate = GroupReins.getEnddateByDay( transDate,tPerson.get("day"));}
                       // The labelled break stops at the first G record of the person with the
                       // right type, so each T record yields at most one card.
                       outerloop:
                       for (k=gPerson.equal(G.fblank(tPerson.get("personid"),10));k&&gPerson.get("personid").equals(tPerson.get("personid"));k=gPerson.next()){
                         if(gPerson.get("person_type").equals(tPerson.get("person_type"))){
                           if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                             open++;
                             setTrans(gPerson.copy(),false);
                             checkPersonid(gPerson.copy()); 
                             break outerloop;
                           }
                         }
                       }
                     }
                   }
                 }
              } else if( endorse.get("endors_ptype").equals("2")){
                 for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                   // a change of group is a plan change, otherwise a change of sum
                   if(!endDetail.get("ogroupno").equals(endDetail.get("ngroupno"))) {
                     cardCode  = "CP";
                   }else{
                     cardCode  = "IS/DS";
                   }
System.out.println("--- "+cardCode+" --- step 1 --->> "+polno+" "+polyear+" "+endorsno);

                   transDate = dateOK(endDetail.get("effdate"));
                   seqTrans = endDetail.get("seq");
                   if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                     // Both kinds run from the detail's effective date to the end given by its day
                     // count.
                     endDate = GroupReins.getEnddateByDay( transDate,endDetail.get("day"));
                     Record recPer = getPerson(endDetail.copy());
                     if(recPer != null){
                       if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                         getVsumNew(endDetail.copy());
                         setTrans(recPer,true);
                         checkPersonid(endDetail.copy());
                         open++;
                       }
                     }
                   }
                 }

                 // T-file records add CP cards for ttype "04" and IS/DS cards for ttypes "02",
                 // "03", "05" and "08", each against the first matching G person.
                 for (b=tPerson.equalGreat(endorse.get("endorsdate")+endorse.get("endorsno")+endorse.get("endors_ptype")); b && (tPerson.get("endorsedate")+tPerson.get("endorsno")+tPerson.get("endors_ptype")).equals(endorse.get("endorsdate")+endorse.get("endorsno")+endorse.get("endors_ptype"));b=tPerson.next()){
                     if(tPerson.get("ttype").equals("04")){
                       cardCode  = "CP";
                       transDate = tPerson.get("effdate");
                       if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                         seqTrans = tPerson.get("seq");
                         endDate = GroupReins.getEnddateByDay( transDate,tPerson.get("day"));
                         outerloop1:
                         for (k=gPerson.equal(G.fblank(tPerson.get("personid"),10));k&&gPerson.get("personid").equals(tPerson.get("personid"));k=gPerson.next()){
                           if(gPerson.get("person_type").equals(tPerson.get("person_type"))){
                             if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                               open++;
                               setTrans(gPerson.copy(),false);
                               checkPersonid(gPerson.copy()); 
                               break outerloop1;
                             }
                           }
                         }
                       }
                     } else  if(tPerson.get("ttype").equals("02") || tPerson.get("ttype").equals("03") || tPerson.get("ttype").equals("05") || tPerson.get("ttype").equals("08")){
                       cardCode  = "IS/DS";
                       transDate = tPerson.get("effdate");
                       if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){
                         seqTrans = tPerson.get("seq");
                         endDate = GroupReins.getEnddateByDay( transDate,tPerson.get("day"));
                         outerloop2:
                         for (k=gPerson.equal(G.fblank(tPerson.get("personid"),10));k&&gPerson.get("personid").equals(tPerson.get("personid"));k=gPerson.next()){
                           if(gPerson.get("person_type").equals(tPerson.get("person_type"))){
                             if(chkReinsPerson == false || (reins.equal(gPerson.get("groupno")+G.fblank(gPerson.get("personid"),10)+G.fblank(gPerson.get("person_type"),3)) && reins.get("status").equals("Y"))){
                               open++;
                               setTrans(gPerson.copy(),false);
                               checkPersonid(gPerson.copy()); 
                               break outerloop2;
                             }
                           }
                         }
                       }
                     }
                 }

              } else if( endorse.get("endors_ptype").equals("3")){
System.out.println("--- Extra --- step 1 --->> "+polno+" "+polyear+" "+endorsno);

                for (b=endDetail.equalGreat(endorsno);b&&endDetail.get("endorsno").equals(endorsno);b=endDetail.next()) {
                  transDate = dateOK(endDetail.get("effdate"));

                  if( M.itis(cancelDate,'0') || M.cmps(transDate,cancelDate) < 0 ){

                    endDate = dateOK(endDetail.get("expdate"));

                    // EA applies when the extra starts after the insured effective date and runs
                    // to the insured expiry. Any other extra is EN in the first reinsurance year
                    // and ER afterwards.
                    if(M.cmps(transDate,effDate) > 0 && endDate.equals(expDate) ){
                      cardCode  = "EA";
                    }else{
                      if(isFirstYearOfReins(polno,polyear)){
                        cardCode  = "EN";
                      }else{
                        cardCode  = "ER";
                      }
                    }
    
                    // Unlike the other endorsement branches, this one never calls checkPersonid,
                    // so getPerson sees only id-change entries stored earlier.
                    Record recPer = getPerson(endDetail.copy());
                    if(recPer != null){
                      if(chkReinsPerson == false || (reins.equal(recPer.get("groupno")+G.fblank(recPer.get("personid"),10)+G.fblank(recPer.get("person_type"),3)) && reins.get("status").equals("Y"))){
                        getVsumNew(endDetail.copy());
                        setTrans(recPer,true);
                        open++;
                      }
                    }
                  }
                }
              }
           }
          }
        }
        }
System.out.println("========== c =" +polno);

        // Walks claim receipts of the policy through claimrcv index 2, which lookups search by
        // polno first.
        for (boolean c=claimrcv.equalGreat(polno);c&&polno.equals(claimrcv.get("polno"));c=claimrcv.next()) {
System.out.println("========== c1.0");

          if(claimrcv.get("claim_type").equals("C")){
System.out.println("========== c1");
            System.out.println("recvno ==> "+claimrcv.get("recvno"));
            System.out.println("yyyymmBE ==> "+yyyymmBE);
            // A claim counts only when its claim record is paid in the processing month.
            if(claim.equal(claimrcv.get("recvno")) && yyyymmBE.equals(claim.get("paydate").substring(0,6))){
              System.out.println("paydate ==> "+claim.get("paydate").substring(0,6));
              // Policies not flagged "N" take every paid claim; flagged ones take only claims
              // whose accident date is before the cancel date.
              if( !groupReins.get("flag").equals("N") || M.cmps(claimrcv.get("accddate"),cancelDate) < 0 ){
System.out.println("========== c2");
                // The first G record of the claimant with the same person type that passes the
                // rein_ check gets a DE card, and the break stops the search there.
                for (b=gPerson.equal(G.fblank(claimrcv.get("idno"),10)) ; b&&gPerson.get("personid").equals(claimrcv.get("idno")) ;b=gPerson.next()) {
                  if(!gPerson.get("person_type").equals(claimrcv.get("person_type"))){continue;}
System.out.println("========== c3");
                  if(chkReinsPerson == false || (reins.equal(claimrcv.get("groupno")+G.fblank(claimrcv.get("idno"),10)+G.fblank(claimrcv.get("person_type"),3)) && reins.get("status").equals("Y"))){
                    cardCode  = "DE";
                    open++;
                    transDate    =  claimrcv.get("accddate");     
                    // Claims carry no endorsement, so the endorsetrans key becomes all zeros plus
                    // the transaction id.
                    endorsno  = "0000000";
                    setTrans(gPerson.copy(),false); 
                    checkPersonid(gPerson.copy());
                    open++;
                    break;
                  }
                }
              }
            }
          }
        }
       if(chkupdate == true){
         // Only a "W" flag is changed, and only when at least one endorsement was matched for this
         // policy.
         if(groupReins.get("flag").equals("W")){
           groupReins.set("flag","Y");
           groupReins.update();                     
         }
       }
System.out.println("========== c4");
      }
    }
    // The passes run in this order because each reads what the earlier ones wrote: RC dates first,
    // then end dates and premium returns, and finally the clearing of end dates in updateEndTrans.
    updateRC();
    updateChangid();
    updateAlter();
    updateChangid();
    updateEndTrans();
    // Runs after all writes succeed; an exception earlier means the month is never marked as
    // processed.
    insertProcess();
System.out.println("========== d");
    closeFile();

    if(open !=0){
      return new Result("Load transaction succeed.",0);
    }else{
      return new Result("No transaction data.",0);
    }
  }

  /**
   * For each endorsetrans record, looks at its alter rows (same endorsement and transaction). When
   * at least one row exists and none has a non-zero basicPremiumReturn, the record's endDate is
   * reset to zeros and saved.
   */
  public void updateEndTrans() throws Exception {

    System.out.println("=== updateEndTrans ===");
    boolean statEnt = false, status = false;
    transID = ""; endorsno = ""; basicPremiumReturn = "0.00";
        
    entrans.start(3);
    
    for(statEnt = entrans.first();statEnt;statEnt = entrans.next()){
      System.out.println("endorsNo =====================> "+entrans.get("endorseNo"));
      status = false;
      // The loop stops at the first alter row whose return is non-zero, so basicPremiumReturn ends
      // non-zero whenever any row has a return.
      for(boolean b = alter.equalGreat(entrans.get("endorseNo")+entrans.get("transactionID"));b && entrans.get("endorseNo").equals(alter.get("endorseNo")) && entrans.get("transactionID").equals(alter.get("transactionID"));b = alter.next()){

        status = true;
        endorsno = alter.get("endorseNo");
        polno = entrans.get("polno");
        transID = entrans.get("transactionID");
        basicPremiumReturn = M.undot(alter.get("basicPremiumReturn"));
        
        System.out.println("polno ==> "+polno);
        System.out.println("endorsNo ==> "+endorsno);
        System.out.println("transID ==> "+transID);
        System.out.println("basicPremiumReturn ==> "+basicPremiumReturn);
        if(!M.itis(basicPremiumReturn,'0')){
          break;
        }
      }
      
      // no premium return at all: the transaction has no end date
      if(status && M.itis(basicPremiumReturn,'0')){
        entrans.set("endDate","00000000");
        entrans.update();
      }
    }
  }
  
  /**
   * Reworks end dates and premium returns for persons whose id changed, using the tmp entries that
   * checkPersonid stored. For each transaction it looks for data under the former id: first a
   * transaction under that id plus its endorsetrans and nbrn or alter rows, otherwise the payment
   * file. It updates the alter premium return and the ent endDate from what it finds.
   */
  public void updateChangid() throws Exception {

    System.out.println("updateChangid");

  // A separate cursor on the month's endorsetrans file, so walking ent leaves the entrans and
  // entmp positions free.
  Mrecord ent = CFile.opens("endorsetrans"+yyyymmAD+"@groupreinsurance");

  boolean status = false,statEnt = false;
  transID = "";
  endorsno = "";
  effDate = "00000000";
  benType = "00";
  sum = "";
  String persontype = "";
  String typeseq = "00";
  effectiveDate = "00000000";
  String cc = "";
  
  ent.start(3);
  entrans.start(3);
  alter.start(1);

  // After each record the cursor jumps to the first key past transactionID+"99999999", so each
  // transaction is visited once through its first record.
  for(statEnt = ent.first();statEnt;statEnt = ent.great(ent.get("transactionID")+"99999999")){
      System.out.println("============================================ ent ===========================================");
      System.out.println("transactionID ==> "+ent.get("transactionID"));
      System.out.println("endorsno ==> "+ent.get("endorseNo"));
      System.out.println("transID ==> "+transID);
      // Walks the alter rows of the visited record's endorsement and transaction, one row per
      // benefit type.
      for(boolean b = alter.equalGreat(ent.get("endorseNo")+ent.get("transactionID"));b && ent.get("endorseNo").equals(alter.get("endorseNo")) && ent.get("transactionID").equals(alter.get("transactionID"));b = alter.next()){
      System.out.println("=============== next alter ===============");
        trans.start(0);
        
        status = false;

        transID = alter.get("transactionID");
        endorsno = alter.get("endorseNo");
        polno    = ent.get("polno");
        polyear  = ent.get("polyear");
        effDate  = ent.get("effDate"); 
        endDate  = ent.get("endDate"); 
        cc       = ent.get("cardCode");         
        plan     = ent.get("benefitPlan");
        benType  = alter.get("benefitType");
        seqTrans = alter.get("refNo");         
        typeseq  = "00";
        sumAssure = "0";
        retentionAmount = "0";
        reinsureAmount  = alter.get("reinsureAmount");
        retentionLimit = "0.0000";
        basicPremiumReturn = "0.00";
        premReins = "0.00";         

  System.out.println("transID ==> "+transID);
  System.out.println("endorsno ==> "+endorsno);
  System.out.println("benType ==> "+benType);
  System.out.println("endDate ==> "+endDate);
        if(trans.equal(transID)){
System.out.println("=================CE===================");
          // A CE with no end date recomputes it from the endorsement detail line (endorsno,
          // person, type and refNo). It uses the same day-count rule as createTrans and then
          // converts the result to AD.
          if(cc.equals("CE") && M.itis(endDate,'0')){
            System.out.println("personid ==> "+trans.get("personid"));
            System.out.println("personType ==> "+trans.get("personType"));
            System.out.println("seqTrans ==> "+seqTrans);
            // endDetail is the last endorsedetail file opened in createTrans, so only details of
            // that year's file can be found here.
            if(endDetail.equal(endorsno+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+seqTrans)){
              transDate = dateOK(endDetail.get("expdate"));

              if(endDetail.get("effdate").equals(endDetail.get("expdate"))){
                endDate = DateInfo.nextDay(transDate,M.ctoi(M.subnum(endDetail.get("day"),"2")));
              }else{
                endDate = GroupReins.getEnddateByDay( transDate,endDetail.get("day"));
              }

              endDate = DateInfo.toAD(endDate);
              System.out.println("endDate ==> "+endDate);
            }
          }
      persontype = trans.get("personType").substring(0,1);
      if(trans.get("personType").trim().length() > 1){
        typeseq = trans.get("personType").substring(1);
      }

        // Index 1 is keyed by policy, person id and person type; the tmp lookup and the former-id
        // lookup below both depend on it.
        trans.start(1);

        // Each tmp entry of the person gives one former id to try, starting with seq "01".
        for(boolean l = tmp.equalGreat(trans.get("polno")+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+"01");l && tmp.get("polno").equals(trans.get("polno")) && tmp.get("id").equals(trans.get("personid")) && tmp.get("ptype").equals(trans.get("personType"));l = tmp.next()){

         System.out.println("tmp.get(oldid) ==> "+tmp.get("oldid"));

        // When the former id has its own transaction record, trans moves to it, so later reads of
        // personid from trans return the former id.
        if(trans.equal(tmp.get("polno")+G.fblank(tmp.get("oldid"),10)+G.fblank(tmp.get("ptype"),3))){

        gPerson = CFile.opens("G"+polno+"@glife");
        gPerson.start(3);

          for(boolean g = gPerson.equal(G.fblank(trans.get("personid"),10));g && gPerson.get("personid").equals(trans.get("personid"));g = gPerson.next()){
            if(gPerson.get("person_type").equals(trans.get("personType"))){
              effectiveDate = gPerson.get("effdate");
              expDate       = gPerson.get("expdate");
              break;
            }
          }

          // Positions entrans on the last record of transID, the latest endorsement of the
          // transaction.
          if(entrans.equalLess(transID+"99999999")){
System.out.println("======================================== new entrans");
           // The continue moves on to the next former id when the insured year of the endorsetrans
           // record is missing.
           if(!insured.equal(entrans.get("polno")+entrans.get("polyear"))){
             continue;
           }

          effectiveDate     = insured.get("effdate");
          expDate           = insured.get("expdate");
          paymode   = insured.get("paymode");
          instalseq = insured.get("instalseq");

          // Only used when the latest endorsetrans record starts on or before the alter row's
          // effective date.
          if(M.cmps(entrans.get("effDate"),effDate) <= 0 ){

                cardCode  = entrans.get("cardCode");
  System.out.println("cardCode ===> "+cardCode);
                // For cards other than CP, IS, DS and CE, the matching nbrn row decides. When it
                // exists, CE and CC rows with an end date get their premium return recomputed, and
                // ent takes endDate.
                if(!cardCode.equals("CP") && !cardCode.equals("IS") && !cardCode.equals("DS") && !cardCode.equals("CE")){
  System.out.println("other card code");
                  if(nbrn.equal(entrans.get("endorseNo")+transID+benType)){
  System.out.println("nbrn");
  System.out.println("persontype");
  System.out.println("cc ==> "+cc);
                    if(cc.equals("CE") || cc.equals("CC")){
  System.out.println("reinsureAmount ==> "+reinsureAmount);
                      if(!M.itis(endDate,'0')){
                        basicPremiumReturn = GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(endDate),insured.get("paymode"),insured.get("instalseq"));
  System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
                        alter.set("basicPremiumReturn",basicPremiumReturn);
                        alter.update();
                      }
                    }
                    status = true;
                    ent.set("endDate",endDate);
                    ent.update();
                    break;
                  }
                  // With no nbrn row, the continue goes on to the next former id.
                  continue;
                }

                // CP, IS, DS and CE cards are matched against alter rows through the second
                // cursor, so the outer alter walk keeps its position.
                if(alt.equal(entrans.get("endorseNo")+transID+benType)){

                  if(cc.equals("CE") || cc.equals("CC")){

  System.out.println("WWWendDate ===> "+endDate);
                    if(!M.itis(endDate,'0')){
                      basicPremiumReturn = GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(endDate),insured.get("paymode"),insured.get("instalseq"));
  System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
                      alter.set("basicPremiumReturn",basicPremiumReturn);
                      alter.update();
                    }
                  }
                  status = true;
                  ent.set("endDate",endDate);
                  ent.update();
                  break;
                }
          }
        }
      }else{
System.out.println("================ else status =============== "+status);
System.out.println("tmp.get(oldid) == "+tmp.get("oldid"));
        // With no transaction under the former id, the payment file decides. equalLess finds the
        // former id's latest payment dated at or before effDate, then the equal on that payment's
        // own key restarts the walk from it.
        if(!status && payment.equalLess(polno+G.fblank(tmp.get("oldid"),10)+G.fblank(tmp.get("ptype"),3)+effDate) && payment.get("polno").equals(polno) && payment.get("personid").equals(tmp.get("oldid")) && payment.get("personType").equals(tmp.get("ptype"))){
System.out.println("================ payment ===============");
          for(boolean p = payment.equal( polno+G.fblank(tmp.get("oldid"),10)+G.fblank(tmp.get("ptype"),3)+payment.get("effDate"));p && payment.get("polno").equals(polno) && payment.get("personid").equals(tmp.get("oldid")) && payment.get("personType").equals(tmp.get("ptype"));p = payment.next()){
System.out.println("for payment");
            System.out.println("cardCode ==> "+payment.get("cardCode"));
            cardCode = payment.get("cardCode");
            if(cardCode.equals("NB") || cardCode.equals("NE") || cardCode.equals("RN") || cardCode.equals("PP") || cardCode.equals("CP") || cardCode.equals("IS") || cardCode.equals("DS")){
              System.out.println("effDate ==> "+effDate);
              System.out.println("payment.get(effDate ==> "+payment.get("effDate"));
              System.out.println("payment.get(endDate ==> "+payment.get("endDate"));
              System.out.println("M.cmps(payment.get(endDate),effDate) ==> "+(M.cmps(payment.get("endDate"),effDate) <= 0));
              // Only payments that end on or after effDate count. A later payment start moves
              // effDate forward, so the return is computed from the later of the two dates.
              if( M.cmps(payment.get("endDate"),effDate) >= 0 ){
                if(M.cmps(payment.get("effDate"),effDate) > 0){
                  effDate = payment.get("effDate");
                }
                if( payment.get("benefitType").equals(benType) ){
                  if(cc.equals("CE") || cc.equals("CC")){
System.out.println("=================CE===================");
                    if(M.itis(endDate,'0')){
                      System.out.println("payment personid ==> "+payment.get("personid"));
                      System.out.println("payment personType ==> "+payment.get("personType"));
                      System.out.println("seqTrans ==> "+seqTrans);
                      if(endDetail.equal(endorsno+G.fblank(payment.get("personid"),10)+G.fblank(payment.get("personType"),3)+seqTrans)){
                        transDate = dateOK(endDetail.get("expdate"));

                        if(endDetail.get("effdate").equals(endDetail.get("expdate"))){
                          endDate = DateInfo.nextDay(transDate,M.ctoi(M.subnum(endDetail.get("day"),"2")));
                        }else{
                          endDate = GroupReins.getEnddateByDay( transDate,endDetail.get("day"));
                        }

                        endDate = DateInfo.toAD(endDate);
                        System.out.println("endDate ==> "+endDate);
                      }
                    }
                    // The premium return uses the retention figures of the payment's "New" fields
                    // and runs from effDate to endDate within the insured term.
                    retentionLimit = payment.get("retentionRate");
                    sumAssure = payment.get("sumAssureNew");
                    retentionAmount = payment.get("retentionAmountNew");
                    reinsureAmount = payment.get("reinsureAmountNew");
                    System.out.println("reinsureAmount ==> "+reinsureAmount);
                    basicPremiumReturn = GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(endDate),insured.get("paymode"),insured.get("instalseq"));
  System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
                    alter.set("basicPremiumReturn",basicPremiumReturn);
                    alter.update();
                  }
                  status = true;
                  // ent takes the payment's end date, not the recomputed endDate.
                  ent.set("endDate",payment.get("endDate"));
                  ent.update();
                }
              }
            }
          }
        }
        }
          // Once a former id has produced an update, no further former ids of the person are
          // tried.
          if(status){
            break;
          }
        }
      }
     }
    }
  }

  // Records in tmp the former person ids of a person whose id was changed.
  public void checkPersonid(Record person) throws Exception {

// Stores id-change entries for the person in tmp, keyed by the current policy, and does nothing
// when tmp already has an entry for this id and type. It reads the P file in two ways. A row keyed
// by the id itself records a further-back link, from that row's old id to ids older still.
// Otherwise each detail_code "02" row of the id and type adds one former id with seq 01, 02 and so
// on.
System.out.println("=== checkPersonid ===");
   boolean status = false;
   changid = false;
   personid = person.get("personid");
   person_type = person.get("person_type");
   String seq = "00";

     // Entries already in tmp mean the person was handled before; skipping here keeps duplicate
     // tmp keys out.
     if(tmp.equalGreat(polno+G.fblank(personid,10)+G.fblank(person_type,3)) && polno.equals(tmp.get("polno")) && personid.equals(tmp.get("id")) && person_type.equals(tmp.get("ptype"))){

System.out.println("=== checkPersonid ===1");

     } else{

System.out.println("=== checkPersonid ===2");

       pPerson.start(1);
      // Through index 1, a P row found under this id links it to an older id in old_detail. The
      // scan then inserts, for each row whose new_detail equals that older id, an entry keyed by
      // the older id whose oldid is the row's own old_detail.
      if(pPerson.equal(personid)){

        personid = pPerson.get("old_detail");
        for (boolean b=pPerson.first();b;b=pPerson.next()) {
        if(personid.equals(pPerson.get("new_detail"))){
          tmp.set(' ');
          tmp.set("polno",polno);
          tmp.set("id",pPerson.get("new_detail"));
          tmp.set("ptype",person.get("person_type"));
          tmp.set("seq","01");
          tmp.set("oldid",pPerson.get("old_detail").trim());
          tmp.insert();

         }
        }
      }  else {
System.out.println("=== checkPersonid ===3");
        pPerson.start(0);
        // Index 0 walks the P rows of this id and type in key order; each pass of the loop checks
        // that id and type still match.
        for(status = pPerson.equalGreat(G.fblank(personid,10)+G.fblank(person_type,3)) && personid.equals(pPerson.get("personid")) && person_type.equals(pPerson.get("person_type")) ;status;status = pPerson.next() && personid.equals(pPerson.get("personid")) && person_type.equals(pPerson.get("person_type"))){
System.out.println("personid ===> "+pPerson.get("personid"));
System.out.println("person_type ===> "+pPerson.get("person_type"));
System.out.println("detail_code ==> "+pPerson.get("detail_code"));
          if(pPerson.get("detail_code").equals("02")){
System.out.println("=== checkPersonid ===00");
            // seq starts at "00" and is raised before each insert, so the first former id gets seq
            // "01", which is where getPerson starts reading.
            seq = M.setlen(M.addnum(seq,"01"),2);
            tmp.set(' ');
            tmp.set("polno",polno);
            tmp.set("id",person.get("personid"));
            tmp.set("ptype",person.get("person_type"));                             
            tmp.set("seq",seq);
            tmp.set("oldid",pPerson.get("old_detail").trim());                  
            tmp.insert();                              
            }  
         }
        }
System.out.println("=== checkPersonid ===4");

     }
   }

  /**
   * Settles the premium return and amounts of every alter row. It walks the row's transaction
   * backwards through endorsetrans to find its own endorsement and any earlier card whose nbrn or
   * alter row covers the same benefit. It falls back to the payment file when none applies. It
   * then writes the results into the alter row and, for CE and CC, copies the end date into the
   * matching entmp record.
   */
  public void updateAlter() throws Exception {

    System.out.println("updateAlter");
    boolean status = false;
    boolean chkprem = false;
    boolean statusType = false;
    transID = "";
    endorsno = "";
    effDate = "00000000";
    benType = "00";
    sum = "";
    String persontype = "";
    String typeseq = "00";
    effectiveDate = "00000000";
    String cc = "";
    trans.start(0);
    entrans.start(3);
    alter.start(1);

    for(boolean b = alter.first();b;b = alter.next()){
      System.out.println("=============== next alter ===============");
      status = false;
      // chkprem starts true for each row and is cleared when the row's own endorsement or a
      // payment shows a premium period already in place; a row left without status then also loses
      // its premReins and endDate.
      chkprem = true;

      cc = "";
      polno = "";
      polyear = "";
      plan = "";
      effDate = "00000000";
      endDate = "00000000";

      benType = alter.get("benefitType");
      
      typeseq = "00";
      sumAssure = "0";
      retentionAmount = "0";
      reinsureAmount = alt.get("reinsureAmount");
      retentionLimit = "0.0000";
      basicPremiumReturn = "0.00";
      premReins = alter.get("basicPremium");
      
      System.out.println("transID ==> "+transID);
      System.out.println("endorsno ==> "+endorsno);
      
      // statusType carries over between alter rows of the same endorsement and transaction (the
      // other benefit types) and is reset only when either changes.
      if(!endorsno.equals(alter.get("endorseNo")) || !transID.equals(alter.get("transactionID"))){
        statusType = false;
      }

      System.out.println("statusType ============================================================================> "+statusType);
      transID = alter.get("transactionID");
      endorsno = alter.get("endorseNo");
              
      System.out.println("transID ==> "+transID);
      System.out.println("endorsno ==> "+endorsno);

      System.out.println("benType ==> "+benType);     
      // The transaction record supplies the person id and type used in the payment lookups further
      // down.
      if(trans.equal(transID)){
        persontype = trans.get("personType").substring(0,1);
        if(trans.get("personType").trim().length() > 1){
          typeseq = trans.get("personType").substring(1);
        }
      }

boolean et = true;
          // Positions entrans on the last record of the transaction: past the end, previous steps
          // back onto it; when nothing lies past it, equalLess lands on it directly.
          if(!entrans.equalGreat(transID+"99999999")){
            entrans.equalLess(transID+"99999999");
          }else{
            et = entrans.previous();
          }

      System.out.println("cardCode ==> "+entrans.get("cardCode"));
      // walk the transaction's endorse records backwards
      for(;et && entrans.get("transactionID").equals(transID);et =entrans.previous()){
System.out.println("======================================== new entrans");
           // Records whose insured year is missing are skipped, because the insured dates are
           // needed for every premium call below.
           if(!insured.equal(entrans.get("polno")+entrans.get("polyear"))){
             continue;
           }
          effectiveDate     = insured.get("effdate");
          expDate           = insured.get("expdate");
          paymode   = insured.get("paymode");
          instalseq = insured.get("instalseq");
  
          cardCode = entrans.get("cardCode");

System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++");
System.out.println("entrans.get(effDate ==> "+entrans.get("effDate"));
System.out.println("polyear"+entrans.get("polyear"));
System.out.println("endorseNo ==> "+entrans.get("endorseNo"));
System.out.println("cardCode ==> "+entrans.get("cardCode"));
System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++");
          // The first NB, NE, RN or PP record reached sets effDate when the row does not have one
          // yet.
          if(chkprem && (cardCode.equals("NB") || cardCode.equals("NE") || cardCode.equals("RN") || cardCode.equals("PP") )){
System.out.println("chkprem ==> "+chkprem);
System.out.println("effDate ==> "+effDate);          
            if(effDate.equals("00000000")){
              effDate = entrans.get("effDate");
            }else{
              chkprem = true;
            }
System.out.println("chkprem1 ==> "+chkprem);
          }

        // polyear stays empty until the walk reaches the row's own endorsement (set further down),
        // so only records reached after it in the backward walk can pass this test.
        if(M.cmps(entrans.get("effDate"),effDate) <= 0 && entrans.get("polyear").equals(polyear) && !endorse.equals(entrans.get("endorseNo"))){
          // An earlier record that ended before effDate cannot cover it and is skipped.
          if(M.cmps(effDate,entrans.get("endDate")) > 0 ){
            continue; 
          }    
  System.out.println("cardCode ===> "+cardCode);
      if(!cardCode.equals("CP") && !cardCode.equals("IS") && !cardCode.equals("DS") && !cardCode.equals("CE")){
System.out.println("other card code");
        if(nbrn.equal(entrans.get("endorseNo")+transID+benType)){
System.out.println("nbrn");
System.out.println("persontype");
System.out.println("cc ==> "+cc);
          if(!cc.equals("CE") && !cc.equals("CC")){
            if(cc.equals("CP") || cc.equals("IS") || cc.equals("DS")){
System.out.println("reinsureAmount ===> "+nbrn.get("reinsureAmount"));
System.out.println("getRate(benType) ===> "+getRate(benType));
System.out.println("effectiveDate ===> "+effectiveDate);
System.out.println("expDate ===> "+expDate);
System.out.println("effDate ===> "+effDate);
System.out.println("entrans.effDate ===> "+entrans.get("effDate"));
System.out.println("nbrn sumAssure ===> "+nbrn.get("sumAssure"));
System.out.println("alter sumAssure ===> "+alter.get("sumAssure"));
              // A CP, IS or DS that starts on the same day as the earlier card and leaves the sum
              // unchanged zeros the premium and end date.
              if(M.cmps(effDate,entrans.get("effDate")) == 0 && M.cmps(nbrn.get("sumAssure"),alter.get("sumAssure")) == 0){
                premReins = "00000000.00";
                basicPremiumReturn = "00000000.00";
                endDate = "00000000";
              }
              statusType = true;
System.out.println("statusType ==> "+statusType);
            }
          } else{
            retentionLimit = nbrn.get("retentionRate");
            sumAssure = nbrn.get("sumAssure");
            retentionAmount = nbrn.get("retentionAmount");
            reinsureAmount = nbrn.get("reinsureAmount");
System.out.println("reinsureAmount ==> "+reinsureAmount);
            // For CE and CC the return adds the premium on the earlier card's reinsured amount,
            // from effDate to that card's end date; the amounts are taken from its nbrn row.
            basicPremiumReturn = M.addnum(basicPremiumReturn,GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(entrans.get("endDate")),paymode,instalseq));
System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
          }
          status = true;
          break;
        }
System.out.println("statusType ===> "+statusType);
            if(statusType){
System.out.println("else status ===> "+status);
                status = true;
                break;
            }
      }else{
          // An earlier CP, IS, DS or CE card is matched through its alter row, and for CE and CC
          // it supplies the amounts and the added return the same way.
          if(alt.equal( entrans.get("endorseNo")+transID+benType)){
System.out.println("persontype ==> "+persontype);
        if(!cc.equals("CE") && !cc.equals("CC")){
          if(cc.equals("CP") || cc.equals("IS") || cc.equals("DS")){
            statusType = true;
          }
        } else{
          retentionLimit = alt.get("retentionRate");
          sumAssure = alt.get("sumAssure");
          retentionAmount = alt.get("retentionAmount");
          reinsureAmount = alt.get("reinsureAmount");
System.out.println("reinsureAmount ==> "+reinsureAmount);

          basicPremiumReturn = M.addnum(basicPremiumReturn,GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(entrans.get("endDate")),paymode,instalseq));              
System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
        }
        status = true; 
        break;
       }

            if(statusType){
                status = true;
                break;
            }
      }
        }
System.out.println("endorsno ==> "+endorsno);
System.out.println("entrans endorsno==> "+entrans.get("endorseNo"));
      // The row's own endorsement sets cc, the dates, the policy, the year and the plan that the
      // earlier-card tests above compare against.
      if(entrans.get("endorseNo").equals(endorsno)){
System.out.println("<== equals endorsno ==> "+endorsno);
        if(chkprem && !effDate.equals("00000000") && !effDate.equals(entrans.get("effDate"))){
          chkprem = false;
        }
        cc = entrans.get("cardCode");

        effDate = entrans.get("effDate");
        
        endDate = entrans.get("endDate");
System.out.println("endDate ==> "+endDate);    
        polno = entrans.get("polno");
        polyear = entrans.get("polyear");
        plan = entrans.get("benefitPlan");

        if(cc.equals("CC")){
          // A CC takes its end date from the latest payment of the person; otherwise, when an
          // entmp record exists, the end date is read from that entmp record.
          if(payment.equalLess(polno+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+effDate) && payment.get("polno").equals(polno) && payment.get("personid").equals(trans.get("personid")) && payment.get("personType").equals(trans.get("personType"))){
System.out.println("update endDate by patment : CC ==> "+trans.get("personid"));
          endDate = payment.get("endDate");
          } else{
              entmp.start(3);
              if(entmp.equalGreat(entrans.get("transactionID")+"00000000")){
System.out.println("update endDate by entmp : CC ==> "+trans.get("personid"));
                endDate = entmp.get("endDate"); 
              }
              entmp.start(0);
          }
        }
System.out.println("cc ==> "+cc);
System.out.println("effDate ==> "+effDate);
System.out.println("endDate ==> "+endDate);
System.out.println("4========================================================= endDate >"+endDate);
System.out.println("polno ==> "+polno);
System.out.println("polyear ==> "+polyear);
        // When the insured expiry is at or before the Buddhist-era effDate, the endorsetrans
        // record's own dates replace the term used in the premium formulas.
        if(M.cmps(expDate,DateInfo.toBE(effDate)) < 1){
          effectiveDate     = DateInfo.toBE(entrans.get("effDate"));
          expDate           = DateInfo.toBE(entrans.get("endDate"));
       }
System.out.println("effectiveDate ==> "+effectiveDate);       
System.out.println("expDate ==> "+expDate);
      }
      System.out.println("entrans transID ===> "+entrans.get("transactionID"));

     }
System.out.println("================ End entrans ===============");
   // Second backward walk down to the row's own endorsement. Later NB-style cards of the same year
   // that start after effDate and end before endDate add their nbrn premium, with its minus sign
   // stripped, to the return; "-150.00" adds 150.00.
   boolean e = entrans.equalLess(transID+"99999999");
   for(;e && entrans.get("transactionID").equals(transID);e = entrans.previous()){
System.out.println("================ End entrans =============== "+entrans.get("endorseNo"));
     if(entrans.get("endorseNo").equals(endorsno)){
        break;
        }
       if(M.cmps(effDate,entrans.get("effDate")) < 0 && M.cmps(entrans.get("endDate"),endDate) < 0 && entrans.get("polyear").equals(polyear)){
System.out.println("================ YYYY End entrans ===============");
         cardCode = entrans.get("cardCode");         
         if(!cardCode.equals("CP") && !cardCode.equals("IS") && !cardCode.equals("DS") && !cardCode.equals("CE")){
System.out.println("================ YYYY entrans ===============");
          if(nbrn.equal(entrans.get("endorseNo")+transID+benType)){ 
          System.out.println("nbrn ==> "+nbrn.get("basicPremium").indexOf("-"));
          premReins = alter.get("basicPremium");
          if(nbrn.get("basicPremium").indexOf("-") >= 0){
System.out.println("basicPremiumReturn ==> "+basicPremiumReturn);
System.out.println("nbrn ==> "+nbrn.get("basicPremium").substring(nbrn.get("basicPremium").indexOf("-")));
            basicPremiumReturn = M.addnum(basicPremiumReturn,nbrn.get("basicPremium").substring(nbrn.get("basicPremium").indexOf("-")+1));
          } else{
            basicPremiumReturn = M.addnum(basicPremiumReturn,nbrn.get("basicPremium"));
          }
System.out.println("basicPremiumReturn ==> "+basicPremiumReturn);
          status = true;
          }
         }
       }
     }
      System.out.println("================ payment =============== "+polno+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+effDate);
      // The payment file is used only when nothing above set status. The walk starts at the
      // person's payment record with the latest effective date at or before effDate.
      if(!status && payment.equalLess(polno+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+effDate) && payment.get("polno").equals(polno) && payment.get("personid").equals(trans.get("personid")) && payment.get("personType").equals(trans.get("personType"))){
System.out.println("================ payment ===============");
        for(boolean p = payment.equal( polno+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+payment.get("effDate"));p && payment.get("polno").equals(polno) && payment.get("personid").equals(trans.get("personid")) && payment.get("personType").equals(trans.get("personType"));p = payment.next()){
System.out.println("for payment");
          System.out.println("cardCode ==> "+payment.get("cardCode"));
          cardCode = payment.get("cardCode");          
          if(cardCode.equals("NB") || cardCode.equals("NE") || cardCode.equals("RN") || cardCode.equals("PP") || cardCode.equals("CP") || cardCode.equals("IS") || cardCode.equals("DS")){
            System.out.println("effDate ==> "+effDate);
            System.out.println("payment.get(endDate ==> "+payment.get("endDate"));
            System.out.println(M.cmps(payment.get("endDate"),effDate));
            // A payment with no end, or ending on or after effDate, can still be running at
            // effDate.
            if( M.itis(payment.get("endDate"),'0') || M.cmps(payment.get("endDate"),effDate) >= 0 ){
              if(M.cmps(payment.get("effDate"),effDate) > 0){
                effDate = payment.get("effDate");
              }
              
              System.out.println("payment.get(benefitType ==> "+payment.get("benefitType"));
              System.out.println("benType ==> "+benType);
              System.out.println(payment.get("benefitType").equals(benType));
              // A payment for a lower benefit type marks the row as settled without changing any
              // amounts.
              if(M.cmps(payment.get("benefitType"),benType) < 0){
              status = true;
              }else if( payment.get("benefitType").equals(benType) ){
                if(!cc.equals("CE") && !cc.equals("CC")){
                  if(cc.equals("CP") || cc.equals("IS") || cc.equals("DS")){
System.out.println("reinsureAmount ===> "+alter.get("reinsureAmount"));
System.out.println("effectiveDate ===> "+effectiveDate);
System.out.println("expDate ===> "+expDate);
System.out.println("effDate ===> "+effDate);
System.out.println("endDate ===> "+endDate);
System.out.println("payment.effDate ===> "+payment.get("effDate"));
System.out.println("entmp.effDate ===> "+entmp.get("effDate"));
System.out.println("payment sumAssure ===> "+payment.get("sumAssureNew"));
System.out.println("alter sumAssure ===> "+alter.get("sumAssure"));
                    // For CP, IS and DS the entmp record of this endorsement decides. The same
                    // start and same sum, or an unchanged sum under any pay mode other than "1",
                    // zero everything; otherwise the return is GroupReins.getPremium on the
                    // payment's new premium.
                    if(entmp.equal(alter.get("endorseNo")+alter.get("transactionID"))){
System.out.println("=== entmp ===");
                      if(M.cmps(payment.get("effDate"),entmp.get("effDate")) == 0 && M.cmps(payment.get("sumAssureNew"),alter.get("sumAssure")) == 0){
                        status = false;
                        premReins = "00000000.00";
                        basicPremiumReturn = "00000000.00";
                        endDate = "00000000";
                      } else if(!paymode.equals("1") && M.cmps(payment.get("sumAssureNew"),alter.get("sumAssure")) == 0){
                        status = false;
                        premReins = "00000000.00";
                        basicPremiumReturn = "00000000.00";
                        endDate = "00000000";
                      } else{
                        status = true;
                        premReins = alter.get("basicPremium");
                        basicPremiumReturn = M.addnum(basicPremiumReturn,GroupReins.getPremium(payment.get("basicPremiumNew"),effDate,payment.get("effDate"),payment.get("endDate"),paymode,instalseq));
                      }
                    }
System.out.println("premReins ===> "+premReins);
System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
                    statusType = true;
                  }
                } else{
                    // For CE and CC the row takes the payment's new retention figures, and the
                    // return is the premium on the reinsured amount from effDate to endDate.
                    retentionLimit = payment.get("retentionRate");
                    sumAssure = payment.get("sumAssureNew");
                    retentionAmount = payment.get("retentionAmountNew");
                    reinsureAmount = payment.get("reinsureAmountNew");
System.out.println("reinsureAmount ==> "+reinsureAmount);
                    basicPremiumReturn = M.addnum(basicPremiumReturn,GroupReins.premiumReins(reinsureAmount,getRate(benType),effectiveDate,expDate,DateInfo.toBE(effDate),DateInfo.toBE(endDate),paymode,instalseq));              
System.out.println("basicPremiumReturn ===> "+basicPremiumReturn);
                    status = true;
                }
              chkprem = false;
              }else{
System.out.println("statusType ===> "+statusType);
                if(statusType){
                  status = true;
                }                
              }
            }
          }
        }
       }

      // A row left with no end date never counts as settled, so it falls into the zeroing below.
      if(M.itis(endDate,'0')){
        status = false;
      }
      
System.out.println("status ==> "+status);
System.out.println("chkprem ==> "+chkprem);
System.out.println("cc ==> "+cc);
      if(!status){
        basicPremium = "00000000.00";
        basicPremiumReturn = "00000000.00";
        if(chkprem){
          premReins = "00000000.00";
          endDate = "00000000";
        }
        // EA rows keep the extra premium return written by setAlter.
        if(!cc.equals("EA")){
        System.out.println("benType ==> "+benType+"  ====== set alter ===> "+basicPremiumReturn);
        alter.set("basicPremiumReturn",basicPremiumReturn);
        }
      }
System.out.println("retentionRate ==> "+retentionRate);
System.out.println("sumAssure ==> "+sumAssure);
System.out.println("retentionAmount ==> "+retentionAmount);
System.out.println("reinsureAmount ==> "+reinsureAmount);
System.out.println("basicPremiumReturn ==> "+basicPremiumReturn);
System.out.println("basicPremium ==> "+basicPremium);
     // Only CE and CC rows have their retention figures overwritten, and only when a source above
     // set them.
     if(cc.equals("CE") || cc.equals("CC") ){
      if(status){
        alter.set("retentionRate",retentionLimit);
        alter.set("sumAssure",sumAssure);
        alter.set("retentionAmount",retentionAmount);
        alter.set("reinsureAmount",reinsureAmount);
      }
      if((cc.equals("CE") || cc.equals("CC")) && !status){
        alter.set("basicPremiumReturn",basicPremiumReturn);
      }
     }

      // The update writes all pending sets at once. For CE and CC, the entmp record of the same
      // endorsement and transaction takes the final endDate.
      if(alter.update() && (cc.equals("CE") || cc.equals("CC"))){
System.out.println("=== update alter ===");
        if(entmp.equal(alter.get("endorseNo")+alter.get("transactionID"))){
System.out.println("=== entmp ===");
System.out.println("========================================================= endDate >"+endDate);
          entmp.set("endDate",endDate);
          entmp.update();
        }
      }
   }
  }
 
    // Finds the person record (G file first, then N file) of a person's former ids, else of its own id.
    public Record getPerson(Record recDetail) throws Exception {
      // Returns a copy of the matching record, so later moves of the gPerson or nPerson cursors do
      // not change it; returns null when neither file has the person. Former ids are read from tmp
      // starting at seq "01", and person types are compared after trimming.
      System.out.println("========>> getPerson : "+recDetail.get("personid")+" "+recDetail.get("person_type"));
      for(boolean l = tmp.equalGreat(polno+G.fblank(recDetail.get("personid"),10)+G.fblank(recDetail.get("person_type"),3)+"01");l && tmp.get("polno").equals(polno) && tmp.get("id").equals(recDetail.get("personid")) && tmp.get("ptype").equals(recDetail.get("person_type"));l = tmp.next()){
        String personID = tmp.get("oldid").trim();

        for(boolean g = gPerson.equalGreat(G.fblank(personID,10)); g && gPerson.get("personid").equals(personID);g = gPerson.next()){
          if(gPerson.get("person_type").trim().equals(recDetail.get("person_type").trim())){
            System.out.println("--- getPerson :step 1.1 : gPerson setTrans : "+gPerson.get("groupno") +" "+ gPerson.get("personid") +" "+gPerson.get("person_type"));
            return gPerson.copy();
          }
        }
        System.out.println("---- not gPerson step 1.1");

        for(boolean n = nPerson.equalGreat(G.fblank(personID,10)); n && nPerson.get("personid").equals(personID);n = nPerson.next()){
          if(nPerson.get("person_type").trim().equals(recDetail.get("person_type").trim())){
            System.out.println("--- getPerson : step 1.2 : nPerson setTrans : "+nPerson.get("groupno") +" "+ nPerson.get("personid") +" "+nPerson.get("person_type"));
            return nPerson.copy();
          }
        }
        System.out.println("---- not nPerson step 1.2");
        }
      // A person with no former id found (one whose id never changed) is under its own id.
      for(boolean g = gPerson.equalGreat(G.fblank(recDetail.get("personid"),10)); g && gPerson.get("personid").equals(recDetail.get("personid"));g = gPerson.next()){
        if(gPerson.get("person_type").trim().equals(recDetail.get("person_type").trim())) return gPerson.copy();
      }
      for(boolean n = nPerson.equalGreat(G.fblank(recDetail.get("personid"),10)); n && nPerson.get("personid").equals(recDetail.get("personid"));n = nPerson.next()){
        if(nPerson.get("person_type").trim().equals(recDetail.get("person_type").trim())) return nPerson.copy();
      }
      System.out.println("---- not nPerson step 2.2");
  System.out.println("------ getPerson --->> notEqu return null");
  return null;
  }


  /**
   * Writes one card. It finds or creates the person's transaction record, then creates the
   * endorsetrans record for endorsno and transID and hands over to setSubdivide. With newFile
   * false, getVsum first fills the benefit vectors from the H or U file; with true, the caller's
   * getVsumNew vectors are used.
   */
  public void setTrans(Record person,boolean newFile) throws Exception {
    
    System.out.println("========================= setTrans ========================");
    if(!newFile){
      getVsum(person);
    }
    System.out.println("-------------------------------------");
    System.out.println("-->> endorseNo ="+endorsno);
    System.out.println("-->> cardCode  ="+cardCode);
    System.out.println("-->> polno     ="+polno);
    System.out.println("-->> polyear   ="+polyear);
    System.out.println("-->> personid  ="+person.get("personid"));
    System.out.println("-->> personType="+person.get("person_type"));
    System.out.println("-------------------------------------");
// When the plan has no benefits, no transaction is written; only NB and NE go on to setNbrn, which
// records a zero groupreinsperson row.
if(vBentype.size() == 0 ){
  System.out.println("====>> don't have benefit type : ====>> insert master");

 if(cardCode.equals("NB") || cardCode.equals("NE")){
  setNbrn(person);
 }
} else{
 System.out.println("====>> have benefit type .....");
      // Index 1 looks up the person by policy, padded id and padded type, so each person gets one
      // transaction record per month.
      trans.start(1);
System.out.println("====>> have benefit type .....1");
      if(!trans.equal(polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3))){
System.out.println("====>> have benefit type .....2");
        trans.start(0);
        // The new id is the last transaction id raised by one, or "0001" when that id is blank. On
        // an empty file transID keeps its current value, which is "0001" at the start of a run.
        if(trans.last()){
          if(trans.get("transactionID").trim().equals("")){
            transID =  "0001";
          }else{
            transID = M.inc(trans.get("transactionID"));
          }  
        }
        trans.set(' ');
        trans.set("transactionID",transID);
        trans.set("polno",polno);
        trans.set("personid",person.get("personid"));
        trans.set("personType",person.get("person_type"));
        trans.set("preName",person.get("pname"));
        trans.set("firstName",person.get("fname"));
        trans.set("lastName",person.get("lname"));
        trans.set("birthDate",checkDate(person.get("birthdate")));
        trans.set("age",person.get("age"));        
        trans.set("sex",person.get("sex"));
        boolean intrans = trans.insert();
        System.out.println("======= insert transaction transID ="+transID+" => "+intrans);
        // A failed insert throws, which ends the whole load with an error Result.
        if(!intrans){ throw new Exception("Insert Transaction Fail!!"); }  
      } else {

        transID = trans.get("transactionID");
        System.out.println("======= have in transaction transID ="+transID+" No insert");
      }

System.out.println("-->> transID   ="+transID);
System.out.println("-->> personType="+person.get("person_type"));
System.out.println("-->> plan      ="+plan);
System.out.println("-->> paymode       \t                  ="+paymode);
System.out.println("-->> instalseq                        ="+instalseq);
System.out.println("-->> effDate (insured)                ="+effDate);      
System.out.println("-->> expDate                          ="+expDate);
System.out.println("-->> transDate (effDate endorsetrans) ="+transDate);         
System.out.println("-->> endDate                          ="+endDate);    

      // There is only one endorsetrans record per endorsement and transaction. A second card for
      // the same pair writes nothing more, not even nbrn or alter rows, because setSubdivide runs
      // only inside this branch.
      if(!entrans.equal(endorsno+transID)){
        entrans.set(' ');
        entrans.set("endorseNo",endorsno);
        // IS/DS is left blank here; setAlter replaces it with IS or DS once the old and new sums
        // are known.
        if(!cardCode.equals("IS/DS")){
        entrans.set("cardCode",cardCode);
        }
        entrans.set("transactionID",transID);
        entrans.set("polno",polno);
        entrans.set("polyear",polyear); 
        entrans.set("benefitPlan",plan);

        entrans.set("effDate",checkDate(transDate)); 
System.out.println("cardCode ===> "+cardCode);

System.out.println("endDate ===> "+endDate);   
         // An open end is stored as zeros rather than passed through checkDate.
         if(M.itis(endDate,'0')){
           entrans.set("endDate","00000000");
         } else {     
           entrans.set("endDate",checkDate(endDate));
         }            
        boolean inendorse = entrans.insert();
        System.out.println("======= insert endorsetrans endorseno ="+endorsno+" => "+inendorse);
        if(!inendorse){ throw new Exception("Insert Endorse Transaction Fail!!"); }
        setSubdivide(person);
      }
System.out.println("===========================================================");
  }
  }

  /**
   * Routes the card to its detail file: PP, NB, NE, RN, RC, EN and ER go to nbrn, DE to the claim
   * file, and all other codes (CC, CE, CP, IS/DS, EA) to alter.
   */
  public void setSubdivide(Record person) throws Exception {
    System.out.println("========== setSubdivide ==========");
    if (cardCode.equals("PP") || cardCode.equals("NB") || cardCode.equals("NE") || cardCode.equals("RN") || cardCode.equals("RC") || cardCode.equals("EN") || cardCode.equals("ER") ){
      setNbrn(person);
    } else if( cardCode.equals("DE") ){
      setClaim();
    } else{
      setAlter(person);
    }
  }

  /**
   * Fills the benefit vectors from an endorsement detail row. The plan is the detail's new group,
   * and each benefit whose gname mode is not "0" adds its type and old/new sums in life, accident,
   * disability order. EN, ER and EA also collect the new extra premiums in the same order. Without
   * a gname record the vectors stay empty.
   */
  public void getVsumNew(Record recDetail) throws Exception {

      vSum = new Vector();
      vExtra = new Vector();
      vBentype = new Vector();
                
                 plan = recDetail.get("ngroupno");

                 if(gname.equal(polno+polyear+plan)){
                   if(!gname.get("life_mode").equals("0")){
                     vBentype.add("01");
                     vSum.add(new String[]{recDetail.get("olifesum"),recDetail.get("nlifesum")});
                   }
                   if(!gname.get("accd_mode").equals("0")){
                     vBentype.add("02");
                     vSum.add(new String[]{recDetail.get("oaccdsum"),recDetail.get("naccdsum")});
                   }
                   if(!gname.get("tpdi_mode").equals("0")){
                     vBentype.add("03");
                     vSum.add(new String[]{recDetail.get("otpdisum"),recDetail.get("ntpdisum")});

                   } 

                   // vExtra gets entries only for these cards, and its indexes match vBentype
                   // because both follow the same mode checks.
                   if(cardCode.equals("EN") || cardCode.equals("ER") || cardCode.equals("EA")){
                   if(!gname.get("life_mode").equals("0")){
                     vExtra.add(recDetail.get("nlifeprem"));
                   }
                   if(!gname.get("accd_mode").equals("0")){
                     vExtra.add(recDetail.get("naccdprem"));
                   }
                   if(!gname.get("tpdi_mode").equals("0")){
                     vExtra.add(recDetail.get("ntpdiprem"));
                   }
                 }

               }
  }


  /**
   * Fills the benefit vectors when the caller has no detail row. CC and DE read the person's
   * latest H history record, with old sum "0" and the recorded sum as the new one. Every other
   * card reads the U record keyed by person, type and seqTrans, and takes the old plan for CE and
   * the new plan otherwise.
   */
  public void getVsum(Record person) throws Exception {

System.out.println("========== getVsum ==========");
    perid = person.get("personid");
    pertype = person.get("person_type");

      vSum = new Vector();
      vExtra = new Vector();
      vBentype = new Vector();
      
      if( cardCode.equals("CC") || cardCode.equals("DE") )   {

       // equalLess with a suffix of nines lands on the last H record of the person; the id and
       // type checks reject a record from a different person.
       if(hPerson.equalLess(G.fblank(perid,10)+pertype+"999999999") && hPerson.get("personid").equals(perid) && hPerson.get("person_type").equals(pertype)){
          plan = hPerson.get("groupno");
          if(gname.equal(polno+polyear+plan)){
            if(!gname.get("life_mode").equals("0")){
            sum = "0";
            sumProtect = hPerson.get("life_sum");
            vBentype.add("01");
            vSum.add(new String[]{sum,sumProtect});                  
           }
           if(!gname.get("accd_mode").equals("0")){
            sum = "0";
            sumProtect = hPerson.get("accd_sum");
            vBentype.add("02");
            vSum.add(new String[]{sum,sumProtect});                  
           }
           if(!gname.get("tpdi_mode").equals("0")){
             sum = "0";
             sumProtect = hPerson.get("tpdi_sum");
             vBentype.add("03");
             vSum.add(new String[]{sum,sumProtect});                  
           }
          }
       }
                     
    } else{

         System.out.println("personid ===> "+person.get("personid"));
         System.out.println("person_type ===> "+person.get("person_type"));
         System.out.println("seqTrans ===> "+seqTrans);
         if(uPerson.equal(G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+seqTrans)){
                 if(cardCode.equals("CE") ){
                   plan = uPerson.get("old_groupno");
                 } else{
                   plan = uPerson.get("new_groupno");
                 }
     System.out.println(" plan===> "+plan);
                 if(gname.equal(polno+polyear+plan)){
                   if(!gname.get("life_mode").equals("0")){
                   vBentype.add("01");
                   }
                   if(!gname.get("accd_mode").equals("0")){
                   vBentype.add("02");
                   }
                   if(!gname.get("tpdi_mode").equals("0")){
                   vBentype.add("03");
                   }
                 }

               // Sums are added in the order of vBentype, so vSum[i] always belongs to
               // vBentype[i].
               for(int i=0;i<vBentype.size();i++){
                 if(((String)vBentype.get(i)).equals("01")){
                   vSum.add(new String[]{uPerson.get("old_life_sum"),uPerson.get("new_life_sum")});
                 }else if(((String)vBentype.get(i)).equals("02")){
                   vSum.add(new String[]{uPerson.get("old_accd_sum"),uPerson.get("new_accd_sum")});
                 } else if(((String)vBentype.get(i)).equals("03")){
                   vSum.add(new String[]{uPerson.get("old_tpdi_sum"),uPerson.get("new_tpdi_sum")});
                 }
               }
            
        }
    }
  }

  /**
   * Writes the nbrn rows of an NB-style card, one per benefit type with a premium rate, and for NB
   * and NE also updates or inserts the person's groupreinsperson rows. It throws when there are
   * benefit types without sums, or when any insert or update fails.
   */
  public void setNbrn(Record person) throws Exception {

System.out.println("-------------------- setNbrn ---------------------");

      String benType = "00";
      person.get("person_type").substring(0,1);
      String typeseq = "00";
      if(person.get("person_type").trim().length() > 1){
        typeseq = person.get("person_type").substring(1);
      }

System.out.println("vBentype size = "+vBentype.size());
System.out.println("vSum size     = "+vSum.size());
      // Benefit types with no sums would make the vSum.get calls below fail, so this is treated as
      // an error.
      if( vBentype.size() != 0 && vSum.size() == 0){
        throw new Exception("No sum in vSum!!!");
      }

      // For NB and NE with no benefits, the person's benefit-type "00" groupreinsperson row is
      // zeroed, or inserted if it is missing.
      if(vBentype.size() == 0 && (cardCode.equals("NB") || cardCode.equals("NE"))){
      
    if(grePerson.equal(polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+"00")){
    grePerson.set("reinsureType",reinsureType);
    grePerson.set("retentionRate","000.0000");
    grePerson.set("sumAssure","000000000000");
    grePerson.set("retentionAmount","000000000000");
    grePerson.set("reinsureAmount","000000000000");
    grePerson.set("extraRate","000.000");
    boolean blPerson = grePerson.update();
    System.out.println("======= update groupreinsperson (this plan no sum!!) key = "+polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+""+benType+" ==>"+blPerson);
    if(!blPerson){  throw new Exception("Update groupreinsperson Fail!!");}
  } else{
      grePerson.set('0');
      grePerson.set("polno",polno);
      grePerson.set("personid",person.get("personid"));
      grePerson.set("personType",person.get("person_type"));
      grePerson.set("benefitPlan",plan);
      grePerson.set("benefitType",benType);
      grePerson.set("reinsureType",reinsureType);
      grePerson.set("retentionRate","000.0000");
    
      boolean blPerson = grePerson.insert();
      System.out.println("======= insert groupreinsperson (this plan no sum!!) key = "+polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+""+benType+" ==>"+blPerson);
      if(!blPerson){  throw new Exception("Insert groupreinsperson Fail!!");}
    }
      }

      for(int i=0;i<vBentype.size();i++){
        benType = (String)vBentype.get(i);

        // A benefit without a premium rate for this policy, year and plan gets neither an nbrn nor
        // a groupreinsperson row.
        if(getRate(benType).equals("")){
          continue;
        }

        sumArr = (String[])vSum.get(i);
        sumProtect = sumArr[1];
System.out.println("sumProtect      ="+sumProtect);
        // calAmount sets retentionRate, retentionAmount and reinsureAmount for this benefit's new
        // sum.
        calAmount(sumProtect);
  
        // A row already present for this endorsement, transaction and benefit is left unchanged.
        if(!nbrn.equal(endorsno+transID+benType)){
          nbrn.set('0'); 
          nbrn.set("transactionID",transID);
          nbrn.set("endorseNo",endorsno);
          nbrn.set("benefitType",benType);
          nbrn.set("retentionRate",retentionRate);
          nbrn.set("sumAssure",sumProtect);

          nbrn.set("retentionAmount",retentionAmount);
          nbrn.set("reinsureAmount",reinsureAmount);

              if(cardCode.equals("EN") || cardCode.equals("ER") ){
                // EN and ER store the reinsured share of the extra premium, negated when it is
                // non-zero, together with the person's extra rate from getExtraRate.
                extraPremium = GroupReins.extraPremiumReins((String)vExtra.get(i),retentionRate); 
System.out.println("--- extraPremium       = "+extraPremium);
System.out.println("--- extraPremium glife = "+(String)vExtra.get(i));
                if(!M.itis(SCR.removeCharacter(extraPremium,'.'),'0')){
                  extraPremium = "-"+extraPremium;
                }
                nbrn.set("extraRate",getExtraRate(person.get("personid"),benType));
                nbrn.set("extraPremium",extraPremium);
            } else{
              // Other cards store the premium for transDate to endDate, negated when non-zero.
              // With no end date, or for RC, the field keeps the '0' fill, and updateRC fills in
              // RC premiums later.
              if(!M.itis(endDate,'0') && !cardCode.equals("RC")){
              basicPremium = GroupReins.premiumReins(reinsureAmount,getRate(benType),effDate,expDate,transDate,endDate,paymode,instalseq);
              if(!M.itis(SCR.removeCharacter(basicPremium,'.'),'0')){
                basicPremium = "-"+basicPremium;
              }
            nbrn.set("basicPremium",basicPremium);
            }
          }

          boolean blNbrn = nbrn.insert();

          System.out.println("======= insert nbrn cardCode=" +cardCode+" transID="+transID+" endorseNo="+endorsno+" benefitType="+benType+" ==>"+blNbrn);
          System.out.println("=-benType         ="+benType);
          System.out.println("=-retentionRate   ="+retentionRate);
          System.out.println("=-sumProtect      ="+sumProtect);
          System.out.println("=-retentionAmount ="+retentionAmount);
          System.out.println("=-reinsureAmount  ="+reinsureAmount);
          System.out.println("=-basicPremium    ="+basicPremium);
          System.out.println("=-extraPremium    ="+extraPremium);

System.out.println("=-paymode       \t               ="+paymode);
System.out.println("=-instalseq                        ="+instalseq);
System.out.println("=-effDate (insured)                ="+effDate);      
System.out.println("=-expDate                          ="+expDate);
System.out.println("=-transDate (effDate endorsetrans) ="+transDate);         
System.out.println("=-endDate                          ="+endDate);  
          if(!blNbrn){  throw new Exception("Insert nbrn"+yyyymmAD+"("+cardCode+") Fail!!");}
        }

// This block sits inside the benefit loop, so NB and NE update groupreinsperson once per benefit
// type that has a rate.
if(cardCode.equals("NB") || cardCode.equals("NE")){
        if(grePerson.equal(polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+benType)){
          grePerson.set("reinsureType",reinsureType);
          grePerson.set("retentionRate",retentionRate);
          grePerson.set("sumAssure",sumProtect);
          grePerson.set("retentionAmount",retentionAmount);
          grePerson.set("reinsureAmount",reinsureAmount);
          grePerson.set("extraRate","000.000");
      
         boolean blPerson = grePerson.update();
          System.out.println("======= update groupreinsperson key = "+polno+G.fblank(person.get("personid"),10)+G.fblank(person.get("person_type"),3)+""+benType+" ==>"+blPerson);
         if(!blPerson){ throw new Exception("Update groupreinsperson Fail!!"); }
        } else{
          grePerson.set('0');
          grePerson.set("polno",polno);
          grePerson.set("personid",person.get("personid"));
          grePerson.set("personType",person.get("person_type"));
          grePerson.set("benefitPlan",plan);

          grePerson.set("benefitType",benType);
          grePerson.set("reinsureType",reinsureType);
          grePerson.set("retentionRate",retentionRate);
          grePerson.set("sumAssure",sumProtect);
          grePerson.set("retentionAmount",retentionAmount);
          grePerson.set("reinsureAmount",reinsureAmount);
          grePerson.set("extraRate","000.000");
      
         boolean blPerson = grePerson.insert();
          System.out.println("======= insert groupreinsperson cardCode=" +cardCode+" transID="+transID+" endorseNo="+endorsno+" benefitType="+benType+" ==>"+blPerson);
         if(!blPerson){ throw new Exception("Insert groupreinsperson Fail!!"); }
        }
      }
  }
System.out.println("-----------------------------------------------------");
  }

  /**
   * Writes one claim row per benefit with a non-zero payment for the current transaction. Each row
   * records the reinsured liability, pay × (100 − retentionRate) / 100, and the percent paid, pay
   * × 100 / sum. With a payment of 100000 and a retention rate of 30, the reinsured liability is
   * 70000.
   */
  public void setClaim() throws Exception {

    System.out.println("========== setClaim ==========");
    String[] claimpay = getClaimpay();

    String sum  = "0";
    String rate = "0";
    benType = "00";
    recClaim = new Record();
    // recClaim is a copy of the claim file's current record, used only as a buffer; set('0')
    // clears it before each row.
    recClaim = claimRe.copy();

    // seq follows the last claim row of this transaction, or starts at "01" for a transaction with
    // no claim rows yet.
    if(claimRe.equalLess(transID+"9999")&& claimRe.get("transactionID").equals(transID)){
      seq = M.inc(claimRe.get("seq"));
    } else{
      seq = "01";
    }
    for(int i=0;i<claimpay.length;i++){

        // claimpay indexes 0, 1 and 2 are read by the same index from vBentype and vSumclaim.
        if(!claimpay[i].equals("0")){

        if(vBentype.size() != 0){
        benType = (String)vBentype.get(i);
        }
        if(vSumclaim.size() != 0){
          sum = (String)vSumclaim.get(i);
        }
        rate = getRate(benType);

        if(rate.equals("")){
          continue;
        }
        // A zero premium rate writes the sum as zeros before calAmount.
        if(rate.equals("00.0000")){
          sum = "000000000000";
        }
        calAmount(sum);
          recClaim.set('0');
          recClaim.set("transactionID",transID);
          recClaim.set("seq",seq);
          recClaim.set("benefitType",benType);
          recClaim.set("accidentDate",DateInfo.toAD(claimrcv.get("accddate")));
          recClaim.set("sumAssure",sum);
          recClaim.set("totalLiability",claimpay[i]);
System.out.println("========== reinsureLiability ========== "+M.divide(M.multiply(claimpay[i],retentionRate,0),"100",0));
          recClaim.set("reinsureLiability",M.divide(M.multiply(claimpay[i], M.subnum("100",retentionRate),0),"100",0));
          recClaim.set("cause",claimrcv.get("cause"));
System.out.println("========== percentPaid ========== "+M.divide(M.multiply(claimpay[i],"100",0),sum,0));
          recClaim.set("percentPaid",M.divide(M.multiply(claimpay[i],"100",0),sum,0));
          recClaim.set("remark","");

          if(!claimRe.insert(recClaim)){ throw new Exception("Insert Claim Fail!!"); }
        }
      }
      
  }

  /**
   * Writes one alter row per benefit type that has a premium rate, sharing one seq after the
   * transaction's last alter row. CE and CC add the premium return on the reinsured amount. CP and
   * IS/DS add the return on the drop in the reinsured amount. EA adds the reinsured extra premium
   * return.
   */
  public void setAlter(Record person) throws Exception {
    
    System.out.println("========== setAlter ==========");
    String btSum = "0.00";
    benType = "00";
    premReins = "0.00";
    person.get("person_type").substring(0,1);
    String typeseq = "00";
    if(person.get("person_type").trim().length() > 1){
      typeseq = person.get("person_type").substring(1);
    }

    recAlter = new Record();
    recAlter = alter.copy();

    if(alter.equalLess(transID+"9999") && alter.get("transactionID").equals(transID)){
      seq = M.inc(alter.get("seq"));
    } else{
      seq = "01";
    }
System.out.println("vBentype ===> "+vBentype.size());
System.out.println("vSum ===> "+vSum.size());
    for(int i=0;i<vBentype.size();i++){
      benType = (String)vBentype.get(i);
      if(getRate(benType).equals("")){
        continue;
      }
      sumArr = (String[])vSum.get(i);

      sumProtect = sumArr[1];

      calAmount(sumProtect);
System.out.println("transactionID       ="+transID);
System.out.println("seq\t\t\t\t\t="+seq);
System.out.println("benefitType\t\t\t="+benType);   

      recAlter.set('0');
      recAlter.set("transactionID",transID);
      recAlter.set("endorseNo",endorsno);
      recAlter.set("seq",seq);
      recAlter.set("benefitType",benType);
      recAlter.set("retentionRate",retentionRate);
      recAlter.set("sumAssure",sumProtect);
      recAlter.set("retentionAmount",retentionAmount);
      recAlter.set("reinsureAmount",reinsureAmount);
      recAlter.set("extraRate",getExtraRate(person.get("personid"),benType));      
      recAlter.set("refNo",seqTrans);

      // The return runs from transDate to endDate and is not written when there is no end date.
      if(cardCode.equals("CE") || cardCode.equals("CC")){
        if(!M.itis(endDate,'0')){
        recAlter.set("basicPremiumReturn" ,GroupReins.premiumReins(reinsureAmount,getRate(benType),effDate,expDate,transDate,endDate,paymode,instalseq));             
        }
System.out.println("basicPremiumReturn ===> "+recAlter.get("basicPremiumReturn"));
      } else if(cardCode.equals("CP") || cardCode.equals("IS/DS") ){
System.out.println("getRate(benType) ===> "+getRate(benType));
System.out.println("effDate ===> "+effDate); 
System.out.println("expDate ===> "+expDate); 
System.out.println("expDate ===> "+endDate); 
System.out.println("transDate ===> "+transDate); 
System.out.println("paymode ===> "+paymode);
System.out.println("instalseq ===> "+instalseq);
System.out.println("================================================================================");

System.out.println("sumArr[0] ===> "+sumArr[0]);
System.out.println("sumArr[1] ===> "+sumArr[1]);

        // premium return on the difference of the reinsured amounts, old sum minus new sum
        calAmount(sumArr[0]);
System.out.println("reinsureAmount ===> "+reinsureAmount);
        btSum = reinsureAmount;
        
        calAmount(sumArr[1]);
System.out.println("reinsureAmount ===> "+reinsureAmount);        
        btSum = M.subnum(btSum,reinsureAmount);

System.out.println("btSum ===> "+btSum);
        if(!M.itis(endDate,'0')){
        recAlter.set("basicPremiumReturn" ,GroupReins.premiumReins(btSum,getRate(benType),effDate,expDate,transDate,endDate,paymode,instalseq));             
        }
System.out.println("recAlter ===> "+recAlter.get("basicPremiumReturn"));
        // The endorsetrans card becomes DS when the old sum is larger and IS otherwise; each
        // benefit type rewrites it, so the last one processed decides.
        if(cardCode.equals("IS/DS") && entrans.equal(endorsno+transID)){
if(M.cmps(sumArr[0],sumArr[1]) > 0){
  entrans.set("cardCode","DS");
}else{
  entrans.set("cardCode","IS");
}

         entrans.update();
         }        
        }
      else if(cardCode.equals("EA")){
System.out.println("--- EA");
        // calAmount is called again on the new sum so that retentionRate is the person's own rate
        // for the extra premium split.
        calAmount(sumArr[1]);

          extraPremium = GroupReins.extraPremiumReins((String)vExtra.get(i),retentionRate);
System.out.println("--- extraPremium       = "+extraPremium);
System.out.println("--- extraPremium glife = "+(String)vExtra.get(i));
          if(!M.itis(SCR.removeCharacter(extraPremium,'.'),'0')){
            extraPremium = "-"+extraPremium;
          }
          recAlter.set("extraPremiumReturn",extraPremium);
     
      }

      if(!alter.insert(recAlter)){ throw new Exception("Insert Alteration Fail!!"); }
    
   }

  }

  /**
   * Returns the claim payment of life, accident and disability, in that order, from the person's
   * latest H record dated on or before the accident date, chosen by claim_classify. It also fills
   * vSumclaim with that record's three sums. It returns all "0" with an empty vSumclaim when the
   * person has no such record.
   */
  public String[] getClaimpay() throws Exception {

System.out.println("=== getClaimpay ===");
  vSumclaim = new Vector();
  String[] claimpay = {"0","0","0"};

  // claimrcv and claim must already be positioned on the claim being processed; createTrans calls
  // this through setTrans and setClaim while they are.
  if(hPerson.equalLess(G.fblank(claimrcv.get("idno"),10)+G.fblank(claimrcv.get("person_type"),3)+"99999999")){
System.out.println("idno ==> "+claimrcv.get("idno"));
    // latest history record of the person dated on or before the accident date
    boolean h = true;
    // Steps back past records dated after the accident and stops at the first earlier record of
    // the same person; a record from a different person ends the search with no payment.
    while(h && hPerson.get("personid").trim().equals(claimrcv.get("idno").trim()) && hPerson.get("person_type").trim().equals(claimrcv.get("person_type").trim())){

System.out.println("personid ==> "+hPerson.get("personid"));

      if(M.cmps(hPerson.get("date"),claimrcv.get("accddate")) > 0){
        h = hPerson.previous();
        continue;
      }
System.out.println("date ==> "+hPerson.get("date"));
System.out.println("claim_classify ==> "+claim.get("claim_classify"));
          vSumclaim.add(hPerson.get("life_sum"));
          vSumclaim.add(hPerson.get("accd_sum"));
          vSumclaim.add(hPerson.get("tpdi_sum"));

          if(claim.get("claim_classify").equals("01")){
            claimpay[0] = hPerson.get("life_sum");
          } else if(claim.get("claim_classify").equals("02")){
            claimpay[0] = hPerson.get("life_sum");
            claimpay[1] = hPerson.get("accd_sum");
          } else if(claim.get("claim_classify").equals("03")){
            claimpay[0] = hPerson.get("life_sum");
            // Classification "03" pays the life sum plus twice the accident sum.
            claimpay[1] = M.multiply(hPerson.get("accd_sum"),"2",0);
          } else if(claim.get("claim_classify").equals("04")){
            claimpay[1] = hPerson.get("accd_sum");
          } else if(claim.get("claim_classify").equals("05")){
            claimpay[1] = hPerson.get("accd_sum");
          } else if(claim.get("claim_classify").equals("06")){
            claimpay[1] = hPerson.get("accd_sum");
          } else if(claim.get("claim_classify").equals("07")){
            claimpay[2] = hPerson.get("tpdi_sum");
          }
      break;
     }
System.out.println("vSumclaim ==> "+vSumclaim.size());
    return claimpay;
  } 
  return claimpay;
    }

  /**
   * Returns the extra rate of a benefit type from the person's underwriting conclusion. It reads
   * the healthcheck rows of this policy and person, and for each hcno walks its unwconclude rows
   * from the last one backwards. The first row whose flag is not "1" gives emrate, exadb or extpdi
   * for types "01", "02" and "03". Type "00", other types, or no such row give "0.000".
   */
  public String getExtraRate(String personid,String benType) throws Exception {
   System.out.println("=== getExtraRate ===");
   if(benType.equals("00")){
     return "0.000";
   }
    Mrecord healthcheck = CFile.opens("healthcheck@glife");
    Mrecord unwcon = CFile.opens("unwconclude@glife");
   healthcheck.start(1);

   for(boolean h = healthcheck.equalGreat(polno+G.fblank(personid,10)); h && healthcheck.get("policyNo").equals(polno) && healthcheck.get("personid").equals(personid); h = healthcheck.next()){
     String hcno = healthcheck.get("hcno");

     for(boolean u = unwcon.equalLess(hcno+"9");u && unwcon.get("hcno").equals(hcno); u = unwcon.previous()){

       if(unwcon.get("flag").equals("1")){
         continue;
       }

       if(benType.equals("01")){
       return unwcon.get("emrate");
       } else if(benType.equals("02")){
       return unwcon.get("exadb");
       } else if(benType.equals("03")){
       return unwcon.get("extpdi");
       }

     }
   }
    return "0.000";
  }
  // Splits a sum into the retained and the reinsured amount; the retention is capped at retentionLimit.
  public void calAmount(String sum) throws Exception {

// Example: a sum of 1,000,000 with a 40 percent quota gives a retention of 400,000. Against a
// 300,000 limit the retention becomes 300,000, the rate 300000 × 100 / 1000000 = 30, and the
// reinsured amount 700,000. Amounts are computed with scale 0 and rates with scale 4.
System.out.println("========== calAmount ==========");          
System.out.println("== sum for cal = "+sum);
        retentionRatePol = M.multiply(retentionRatePol,"1",4);        
        retentionRate     = retentionRatePol;
        retentionAmount   = M.divide(M.multiply(sum,retentionRate,0),"100",0);

if(M.cmps(retentionAmount,retentionLimit) > 0){
  retentionRate = M.divide(M.multiply(retentionLimit,"100",3),sum,4);
  retentionAmount = retentionLimit;
}
        reinsureAmount    = M.subnum(sum,retentionAmount);
System.out.println("== retentionRatePol    = "+retentionRatePol);
System.out.println("== retentionRatePerson = "+retentionRate);
System.out.println("== retentionAmount     = "+retentionAmount);
System.out.println("== reinsureAmount      = "+reinsureAmount);
System.out.println("===============================");
  }
  
  /**
   * Returns the premium rate for this policy, plan and benefit type, or an empty string when there
   * is none, which makes callers skip the benefit. The rate table used is the one with the latest
   * startPolYear at or before polyear, found by equalLess on polno+polyear+"99999". The polno,
   * polyear and plan fields must be set first.
   */
  public String getRate(String benefitType) throws Exception {

    System.out.println("==== getRate ===");
    System.out.println("polno="+polno+" polyear="+polyear+" benefitType="+benefitType+" plan="+plan);

    String startPolyear = "";
    if( greRate.equalLess(polno+polyear+"99999") && polno.equals(greRate.get("polno")) ){
      startPolyear = greRate.get("startPolYear");
      for(boolean g = greRate.equalGreat(polno+startPolyear);g && polno.equals(greRate.get("polno")) && startPolyear.equals(greRate.get("startPolYear"));g = greRate.next()){
        if( plan.equals(greRate.get("benefitPlan")) && benefitType.equals(greRate.get("benefitType"))){
System.out.println("premiumRate     ="+greRate.get("premiumRate"));
          return greRate.get("premiumRate");
        }
      }
    }
    
    return "";
      
  }

  /**
   * Completes the RC cards in two loops. The first sets each RC's effDate to the day after the
   * last NB, NE, PP or RN period of the same transaction and policy year, read from endorsetrans
   * or else from the payment file. It then recomputes each benefit's nbrn premium over that span.
   * The second deletes RC cards, and their nbrn rows, whose start is on or after the contract's
   * cancel date.
   */
  public void updateRC() throws Exception {

    System.out.println("------ updateRC ------");
    Mrecord et1 = CFile.opens("endorsetrans"+yyyymmAD+"@groupreinsurance");
    Mrecord et2 = CFile.opens("endorsetrans"+yyyymmAD+"@groupreinsurance");
    Mrecord pay = CFile.opens("payment@groupreinsurance");
    // Index 2 is keyed by card code, so equalGreat("RC") reaches the first RC card; index 3 of the
    // second cursor walks a transaction's records by transaction id.
    et1.start(2);
    et2.start(3);
    pay.start(1);
    trans.start(0);
    boolean b,c,upRC = false;

    System.out.println("------------->>: Loop Update effDate for RC :<<--------------");
    for(boolean a = et1.equalGreat("RC"); a && et1.get("cardCode").equals("RC") ; a = et1.next()){
      upRC = false;
      if(trans.equal(et1.get("transactionID")) && insured.equal(et1.get("polno")+et1.get("polyear"))){
      // an RC starts the day after the last paid period of the same policy year
      b = et2.equalLess(et1.get("transactionID")+"99999999");
        while(b && et2.get("transactionID").equals(et1.get("transactionID"))){
          // The first matching card reached walking backwards from the transaction's last record
          // supplies the end date.
          if(et2.get("polyear").equals(et1.get("polyear")) && (et2.get("cardCode").equals("NB") || et2.get("cardCode").equals("NE") || et2.get("cardCode").equals("PP") || et2.get("cardCode").equals("RN")) ){
System.out.println("------ updateRC ---->> step1 : polno = "+trans.get("polno")+" "+trans.get("personid")+" "+trans.get("personType")+" transID = "+trans.get("transactionID"));

            et1.set("effDate", M.nextdate(et2.get("endDate"),1));
            upRC = et1.update();
            System.out.println("----- updateRC ---->> step 2 : effDate : "+et1.get("effDate")+" ---->>"+upRC);
            break;        
          } else{
            b = et2.previous();
          }
        }
        
        // upRC is reset for each RC, so the payment fallback is tried whenever no endorsetrans
        // record gave a start date.
        if(!upRC){
System.out.println("----- updateRC ---->> step 3 : find in payment");
          for(c = pay.equalLess(trans.get("polno")+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+"99999999");c&&pay.get("polno").equals(trans.get("polno"))&&pay.get("personid").equals(trans.get("personid"))&&pay.get("personType").equals(trans.get("personType"));c=pay.previous()){
            if(pay.get("polyear").equals(et1.get("polyear")) && (pay.get("cardCode").equals("NB") || pay.get("cardCode").equals("NE") || pay.get("cardCode").equals("PP") || pay.get("cardCode").equals("RN"))){

              et1.set("effDate",M.nextdate(pay.get("endDate"),1));
              upRC = et1.update();
              System.out.println("----- updateRC ---->> step 4 : effDate : "+et1.get("effDate")+" ---->>"+upRC);
              break;
            }
          }
        }
System.out.println("----- updateRC ---->> step 5 : update nbrn premium");
        nbrn.start(0);
        for(boolean n = nbrn.equalGreat(et1.get("endorseNo")+et1.get("transactionID")); n && nbrn.get("endorseNo").equals(et1.get("endorseNo")) && nbrn.get("transactionID").equals(et1.get("transactionID")); n = nbrn.next()){
          String startPolyear = "";
          String premiumRate = "0.00";

          // The rate comes from the latest rate table at or before the RC's year; when several
          // rows match, the last one read is used.
          if( greRate.equalLess(et1.get("polno")+et1.get("polyear")+"99999") && greRate.get("polno").equals(et1.get("polno"))){
            startPolyear = greRate.get("startPolYear");
            for(boolean g = greRate.equalGreat(et1.get("polno")+startPolyear);g && greRate.get("polno").equals(et1.get("polno")) && greRate.get("startPolYear").equals(startPolyear);g = greRate.next()){
              if( greRate.get("benefitPlan").equals(et1.get("benefitPlan")) && greRate.get("benefitType").equals(nbrn.get("benefitType"))){
                premiumRate = greRate.get("premiumRate");                
              }
            }
          }

System.out.println("----- updateRC ---->> step 6 : "+nbrn.get("benefitType")+" : rate = "+premiumRate);


          // sum the premium of each pay period up to the end date
          String[] periodDate ;
          // Sums the premium of each pay period from the new effDate until a period's end reaches
          // the RC's end date; both ends are compared in Buddhist-era form.
          String periodStart = DateInfo.toBE(et1.get("effDate"));
          String periodEnd = "00000000";
          basicPremium = "0.00";
          while(M.cmps(periodEnd,DateInfo.toBE(et1.get("endDate"))) < 0 ){
            periodDate = GroupReins.getEnddate(insured.get("paymode"),periodStart,insured.get("effdate"),insured.get("expdate"));
            periodStart = M.nextdate(periodDate[1],1);
            periodEnd = periodDate[1];
            basicPremium  = M.addnum(basicPremium,GroupReins.premiumReins(nbrn.get("reinsureAmount"),premiumRate,insured.get("effdate"),insured.get("expdate"),periodDate[0],periodDate[1],insured.get("paymode"),insured.get("instalseq")));
System.out.println("----- updateRC ---->> step 7 : update premium : "+periodDate[0]+" "+periodDate[1]+" --->> total premium : "+basicPremium);
          }
          // The total is stored negated when it is non-zero, like the premiums written in setNbrn.
          if(!M.itis(SCR.removeCharacter(basicPremium,'.'),'0')){
            basicPremium = "-"+basicPremium;
          }
          nbrn.set("basicPremium",basicPremium);

          boolean update = nbrn.update();
          System.out.println("----- updateRC ---->> step 8 : update premium : "+nbrn.get("endorseNo")+" "+nbrn.get("transactionID")+" "+nbrn.get("benefitType")+" :: premium = "+basicPremium+" -->> "+update);

        }

      }
    }
    System.out.println("------------->>: End Loop Update effDate for RC :<<--------------");

    System.out.println("------------->>: Loop Delete for RC : effDate > cancelDate :<<--------------");
    for(boolean a = et1.equalGreat("RC"); a && et1.get("cardCode").equals("RC") ; a = et1.next()){
      cancelDate = "00000000";
      // The contract used is the latest one at or before the RC's policy year.
      if(groupCont.equalLess(et1.get("polno")+et1.get("polyear")) && groupCont.get("polno").equals(et1.get("polno"))){
        // cancelDate is reused here raw from the contract, and a zero one keeps every RC.
        cancelDate = groupCont.get("cancelDate");
      }
      // Deleting the nbrn rows first, then the endorsetrans record, leaves no nbrn rows behind for
      // a deleted card.
      if(!M.itis(cancelDate,'0') && M.cmps(et1.get("effDate"),cancelDate) >= 0){
        for(boolean n = nbrn.equalGreat(et1.get("endorseNo")+et1.get("transactionID")); n && nbrn.get("endorseNo").equals(et1.get("endorseNo")) && nbrn.get("transactionID").equals(et1.get("transactionID")); n = nbrn.next()){
          System.out.println("---->> nbrn delete key : "+nbrn.get("endorseNo")+" "+nbrn.get("transactionID")+" "+nbrn.get("benefitType"));
          nbrn.delete();
        }
        System.out.println("---->> endorsetrans delete key : "+et1.get("endorseNo")+" "+et1.get("transactionID") );
        et1.delete();
      }
    }
    System.out.println("------------->>: End Loop Delete for RC : effDate > cancelDate :<<--------------");

  }
  
  /**
   * Sets the new business, alteration, renewal and accounting flags of the month's
   * transactionprocess record to "1"; when the month has no record, nothing is changed.
   */
  public void insertProcess() throws Exception {

    Mrecord process = CFile.opens("transactionprocess@groupreinsurance");
    if(process.equal(yyyymmAD)){
      process.set("newBusiness","1");
      process.set("alteration","1");
      process.set("renewal","1");
      process.set("accounting","1");
      boolean uppro = process.update();
      System.out.println("update transactionprocress key ="+yyyymmAD+" =>"+uppro);
      if(!uppro){ throw new Exception("Update transactionprocress Fail!!"); }
    }
  }

  /**
   * True only when the groupreinsure record of the policy is for this very policy year and its
   * yearOfReins is "01"; NB versus RN and EN versus ER rest on this.
   */
  public boolean isFirstYearOfReins(String polno,String polyear) throws Exception {

    Mrecord gRe = CFile.opens("groupreinsure@groupreinsurance");
    boolean firstYear = false;

    if(gRe.equal(polno) && gRe.get("polyear").equals(polyear) && gRe.get("yearOfReins").equals("01")){
      firstYear = true;
    }

    return firstYear;
  }

  /**
   * Converts a date to AD for storage; a date made only of zeros, or a blank one, comes back as
   * eight zeros.
   */
  public String checkDate(String date) throws Exception {
    if(M.itis(date,'0') || date.trim().length() == 0){
      return "00000000";
    }
    return DateInfo.toAD(date);
  }

  // Normalizes a date to the 8-digit Buddhist-era form.
  public String dateOK (String date) throws Exception {
   // An all-zero date is sized to eight digits; any other date that is not eight characters gets
   // "25" in front, so a six-digit date with a two-digit year becomes eight digits.
   if(M.itis(date,'0')){
     return M.setlen(date,8); 
   }else if(date.trim().length() != 8){
     return "25"+date;
   }
   return date;
  }

  /**
   * Opens the files used for the whole run and sets their indexes. It must run before createTrans
   * reads anything; the monthly output files are named with yyyymmAD.
   */
  public void openFile() throws Exception {

    System.out.println("========== openFile ==========");

    prnsum  		     = CFile.opens("printsum@glife");
    policy  		     = CFile.opens("policy@glife");
    gname	  		     = CFile.opens("gname@glife");
    insured	  		   = CFile.opens("insured@glife");
    claim		  		   = CFile.opens("claim@glife");
    claimrcv           = CFile.opens("claimrcv@glife");
    trans                    = CFile.opens("transaction"+yyyymmAD+"@groupreinsurance");
    nbrn                = CFile.opens("nbrn"+yyyymmAD+"@groupreinsurance");
    alter                   = CFile.opens("alter"+yyyymmAD+"@groupreinsurance");
    // alt and entmp are second cursors on the alter and endorsetrans files, so lookups in them do
    // not move the alter or entrans positions that the update loops depend on.
    alt                   = CFile.opens("alter"+yyyymmAD+"@groupreinsurance");
    claimRe                 =  CFile.opens("claim"+yyyymmAD+"@groupreinsurance");
    entrans                 = CFile.opens("endorsetrans"+yyyymmAD+"@groupreinsurance");
    entmp                 = CFile.opens("endorsetrans"+yyyymmAD+"@groupreinsurance");
    grePerson           = CFile.opens("groupreinsperson@groupreinsurance");
    perremark           = CFile.opens("groupreinspersonremark@groupreinsurance");
    checkPerson         = CFile.opens("groupreinsperson@groupreinsurance");
    groupReins          = CFile.opens("groupreinsure@groupreinsurance");
    groupReten         = CFile.opens("groupretention@groupreinsurance");
    groupCont         = CFile.opens("groupreinscontract@groupreinsurance");
    greRate       = CFile.opens("premiumrate@groupreinsurance");
    payment             = CFile.opens("payment@groupreinsurance");

    // claimrcv uses index 2 for the polno walk, prnsum index 3 for the polno+yyyymmBE search, alt
    // index 1 for endorsement+transaction+benefit lookups and payment index 1 for
    // policy+person+date lookups.
    claimrcv.start(2);
    insured.start(0);
    prnsum.start(3);
    alt.start(1);
    payment.start(1);
  }

  /**
   * Called once at the end of createTrans, after every post-processing pass, to close the files
   * opened in openFile.
   */
  public void closeFile() throws Exception {

    System.out.println("========== closeFile ==========");
    
    prnsum.close();
    policy.close();
    gname.close();
    insured.close();
    claim.close();
    claimrcv.close();
    trans.close();
    nbrn.close();    
    alter.close();  
    claimRe.close();
    entrans.close();
    grePerson.close();                                          
    groupReins.close();
    groupReten.close();
    groupCont.close();
    greRate.close();
  }


}
