/*
 * Checks whether any policy number in a Vector has a claim history and returns
 * MessageText.CLAIM_HISTORY with the bare policy number in parentheses at the first hit, or null
 * when none is found. For each policy it walks the claim index for claim types "A" and "D". For
 * each claim it opens that claim's receive-month files and walks the matching detail records. Each
 * detail record is then tested against a chain of monthly payment, reject and result files. A
 * file's test runs only when an earlier one has not already returned, and some tests apply only to
 * claims received within the last 6 or 24 months.
 */
package rte.search.claim.nb;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.text.ThaiConsonant;
import utility.underwrite.MessageText;

public class RteIndapp extends Mrte{
  public boolean paramOK(Object param) {
    // Approves only what CheckParam.checkObjectArray accepts for two elements; result reads
    // element 0 as the Vector of policy numbers and element 1, through toString, as the system
    // month.
    return CheckParam.checkObjectArray(param, 2);
  }

  public Object result(Object param) throws Exception {
    Object[] objectAry = (Object[])param;
    Vector vpolicyNo = (Vector)objectAry[0];
    String systemMonth = objectAry[1].toString();
    // Two cutoffs, 6 and 24 months before the system month, compared later with each detail
    // record's receiveDate through M.cmps to limit which files are checked.
    String month6 = DateInfo.nextMonth(systemMonth,-6);
    String month24 = DateInfo.nextMonth(systemMonth,-24);
    Mrecord mclaim = CFile.opens("cclaim","claim");
    for(int i=0;i<vpolicyNo.size();i++){
      String policyNo = vpolicyNo.get(i).toString();
      // The first character is the policy type and the rest is the bare number used in every later
      // key; an empty policy number makes substring throw.
      String policyType = policyNo.substring(0,1);
      String rawNo = policyNo.substring(1);
      // Two passes per policy: n == 0 searches claim type "A" and n == 1 searches "D", each
      // prefixed to the type flag and bare number.
      for(int n=0;n<2;n++){
        String typeFlag = policyType;
        String claimType = "";
        if(n==0) claimType = "A";
        else claimType = "D";
        claimType = claimType+typeFlag+rawNo;
        boolean result = mclaim.great(claimType);
        // After great positions the cursor, the loop continues only while
        // claimType+mstType+policyNo of the current record still equals the built key.
        while(result && claimType.compareTo(mclaim.get("claimType")+mclaim.get("mstType")+mclaim.get("policyNo")) == 0){
          String yymm = mclaim.get("receiveyyyymm");
          String key4 = mclaim.get("sectionCode");
          String key5 = mclaim.get("orderNo");
          String key45 = key4+key5;
          // Only policy type "I" selects the "indi" reject file; every other type uses "ordo".
          String fileType = policyType.compareTo("I") == 0 ? "indi" : "ordo";
          Mrecord mappcodm = CFile.opens("cclaim",policyType.toLowerCase()+yymm);
          Mrecord mrejapp = CFile.opens("cclaim","rej"+fileType+yymm);
          // find detail
          mappcodm.start(2);
          boolean result01 = mappcodm.equal(key45);
          // Walks detail records for this claim while sectionCode+orderNo still matches; a claim
          // with no detail record adds nothing.
          while(result01 && key45.compareTo(mappcodm.get("sectionCode")+mappcodm.get("orderNo")) == 0){
            String key7 = mappcodm.get("accidentDate");
            String key8 = mappcodm.get("receiveDate");
            // Bare number, accident date and receive date form the key shared by the idis, iwky,
            // oewk, orsp, ovsp, ords, orwk and orsr lookups.
            String key7_8 = rawNo+key7+key8;
            Mrecord midism = CFile.opens("cclaim","idis"+yymm);
            if(midism.equal(key7_8)){
              String payAmount = midism.get("payAmount");
              if(!M.itis(payAmount,'0'))return MessageText.CLAIM_HISTORY+"("+rawNo+")";
            }
            Mrecord miwkym = CFile.opens("cclaim","iwky"+yymm);
            boolean result03 = miwkym.great(key7_8);
            // The iwky scan goes on only while dKey finds the same policy, accident date and
            // receive date in the current record.
            while(result03 && dKey(miwkym.copy(),key7_8)){
              String riderTyype = miwkym.get("riderTyype");
              // Riders whose type starts with ThaiConsonant.BOAT are judged by riderPay,
              // claimOkDate and a reject of type "01"; other riders only by payAmount.
              if(riderTyype.startsWith(ThaiConsonant.BOAT)){
                String riderPay = miwkym.get("riderPay");
                String claimOkDate = mappcodm.get("claimOkDate");
                String key07_08_02 = rawNo+key7+key8+"01";
                if(!M.itis(riderPay,'0') || M.itis(claimOkDate,'0') ||
                   haveReject(mrejapp,key07_08_02))
                  return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }else{
                String payAmount = miwkym.get("payAmount");
                if(!M.itis(payAmount,'0'))return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }
              result03 = miwkym.next();
            }

            // The oewk file is checked only for claims whose receiveDate is not earlier than the
            // six-month cutoff.
            if(M.cmps(key8,month6) >= 0){
              Mrecord moewkm = CFile.opens("cclaim","oewk"+yymm);
              boolean result29 = moewkm.great(key7_8);
              while(result29 && dKey(moewkm.copy(),key7_8)){
                String riderPay = moewkm.get("riderPay");
                String claimOkDate = mappcodm.get("claimOkDate");
                String key07_08_02 = rawNo+key7+key8+"01";
                if(!M.itis(riderPay,'0') || M.itis(claimOkDate,'0') ||
                   haveReject(mrejapp,key07_08_02))
                   return MessageText.CLAIM_HISTORY+"("+rawNo+")";
                result29 = moewkm.next();
              }
            }
            // orsp and ovsp are checked only for claims received within the 24-month cutoff; orsp
            // checks its reject record with suffix "01" and ovsp with "03".
            if(M.cmps(key8,month24) >= 0){
              Mrecord morspm = CFile.opens("cclaim","orsp"+yymm);
              String key07_08_22 = rawNo+key7+key8;
              boolean result07 = morspm.equal(key07_08_22);
              if(result07){
                String rbDay = morspm.get("rbDay");
                String claimOkDate = mappcodm.get("claimOkDate");
                String key07_08_01 = rawNo+key7+key8+"01";
                if(!M.itis(rbDay,'0') || M.itis(claimOkDate,'0') ||
                   haveReject(mrejapp,key07_08_01))
                   return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }
              Mrecord movspm = CFile.opens("cclaim","ovsp"+yymm);
              String key07_08_23 = rawNo+key7+key8;
              boolean result01open = movspm.equal(key07_08_23);
              if(result01open){
                String rbDay = movspm.get("rbDay");
                String claimOkDate = mappcodm.get("claimOkDate");
                String key07_08_03 = rawNo+key7+key8+"03";
                if(!M.itis(rbDay,'0') ||
                   M.itis(claimOkDate,'0') || haveReject(mrejapp,key07_08_03))
                   return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }
            }
            Mrecord mordovoim = CFile.opens("cclaim","ordovoi"+yymm);
            // key is the claim type letter without the policy type flag
            String key06_07_08 = claimType.substring(0,1)+rawNo+key7+key8;
            boolean result07 = mordovoim.great(key06_07_08);
            // Any ordovoi record matching claim letter, number and both dates returns at once,
            // with no amount or reject test.
            if(result07 && key06_07_08.compareTo(mordovoim.get("claimType")+mordovoim.get("policyNo")+mordovoim.get("accidentDate")+mordovoim.get("receiveDate")) == 0)
              return MessageText.CLAIM_HISTORY+"("+rawNo+")";

            Mrecord mordsm = CFile.opens("cclaim","ords"+yymm);
            String key07_08_05 = rawNo+key7+key8;
            boolean result30 = mordsm.equal(key07_08_05);
            if(result30){
              String riderPay = mordsm.get("riderPay");
              String claimOkDate = mappcodm.get("claimOkDate");
              String key07_08_02 = rawNo+key7+key8+"02";
              if(!M.itis(riderPay,'0') ||
                 M.itis(claimOkDate,'0') ||
                 haveReject(mrejapp,key07_08_02))
                return MessageText.CLAIM_HISTORY+"("+rawNo+")";
            }
            Mrecord morwkm = CFile.opens("cclaim","orwk"+yymm);
            String key07_08_09 = rawNo+key7+key8;
            boolean result31 = morwkm.equal(key07_08_09);
            if(result31){
              String wDay1 = morwkm.get("wDay1");
              // paywDay1 is checked only when wDay1 compares at or above "14" under M.cmps.
              if(M.cmps(wDay1,"14") >= 0){
                String paywDay1 = morwkm.get("paywDay1");
                  if(!M.itis(paywDay1,'0'))return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }
              String claimOkDate = mappcodm.get("claimOkDate");
              String key07_08_01 = rawNo+key7+key8+"01";
              if(M.itis(claimOkDate,'0') ||
                   haveReject(mrejapp,key07_08_01))
                return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              String rpDay = morwkm.get("rpDay");
                // A nonzero-looking rpDay counts only if the claim was received within the
                // 24-month cutoff.
                if(!M.itis(rpDay,'0') && M.cmps(key8,month24) >= 0)return MessageText.CLAIM_HISTORY+"("+rawNo+")";
            }
            Mrecord morsrm = CFile.opens("cclaim","orsr"+yymm);
            String key07_08 = rawNo+key7+key8;
            boolean result32 = morsrm.equal(key07_08);
            if(result32){
              String wDay1 = morsrm.get("wDay1");
              if(M.cmps(wDay1,"14") >= 0){
                String paywDay1 = morsrm.get("paywDay1");
                if(!M.itis(paywDay1,'0'))return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              }
              String claimOkDate = mappcodm.get("claimOkDate");
              String key07_08_01 = rawNo+key7+key8+"01";
              if(M.itis(claimOkDate,'0') ||
                 haveReject(mrejapp,key07_08_01))
                return MessageText.CLAIM_HISTORY+"("+rawNo+")";
              String rpDay = morsrm.get("rpDay");
              if(!M.itis(rpDay,'0') && M.cmps(key8,month24) >= 0)return MessageText.CLAIM_HISTORY+"("+rawNo+")";
            }
            result01 = mappcodm.next();
          }
          result = mclaim.next();
        }
      }
    }
    // Reached only when no claim record for either claim type tripped any test for any policy;
    // null means no history.
    return null;
  }

  /**
   * True when the record's policyNo+accidentDate+receiveDate equals the given key exactly, so
   * scans stop once a record with another policy or date is reached.
   */
  private boolean dKey(Record rec,String key07_08_02){
    String key07_08 = rec.get("policyNo")+rec.get("accidentDate")+rec.get("receiveDate");
    return key07_08_02.compareTo(key07_08) == 0;
  }

  /**
   * True only when the reject file has a record for the key, its rejectFlag is "0" and M.itis does
   * not match rejectAmount against '0'; a missing record or any other flag gives false.
   */
  private boolean haveReject(Mrecord mrejapp,String key07_08_01){
    boolean result02 = mrejapp.equal(key07_08_01);
    if(!result02)return false;
    else{
      String rejectFlag = mrejapp.get("rejectFlag");
      if(rejectFlag.compareTo("0") == 0){
        String rejectAmount = mrejapp.get("rejectAmount");
        if(!M.itis(rejectAmount,'0'))return true;
        else return false;
      }else return false;
    }
  }
}
