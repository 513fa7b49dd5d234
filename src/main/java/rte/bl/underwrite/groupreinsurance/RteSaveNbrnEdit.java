/*
 * Rewrites reinsurance amounts and premiums on endorsement records in the monthly nbrn and alter
 * files, and copies the new retention figures to the groupreinsperson master. result copies the
 * eighteen input strings into fields, opens the files, then takes one of two paths. One path
 * changes only the extra premium of one nbrn record. The other recomputes the nbrn record and then
 * its matching alter records for every endorsement row of the policy year that carries the given
 * transaction. Each successful update adds a message line to the returned vector, and a failed
 * update throws.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

public class RteSaveNbrnEdit extends Mrte {
 /**
  * Record handles shared by every method. openFile must run before any update method. The key each
  * handle uses is chosen with start() in openFile, updateExtra or updateAll.
  */
 Mrecord person,entrans,nbrn,alter,rm,trans,uPerson;
 String yyyymm         ="";
 String typeEdit       ="";
 String endorseNo      ="";
 String transactionID  ="";
 String polno          ="";
 String polyear        ="";
 String personid       ="";
 String personType     ="";
 String benefitType    ="";
 String basicRate      ="";
 String retentionLimit ="";
 String insure_effDate ="";
 String insure_expDate ="";
 String paymode        ="";
 String instalseq      ="";
 String retention      ="";
 String reinsure       ="";
 /**
  * Holds state between calls. updateNbrn leaves its computed premium here, and the CE/CC branch of
  * updateAlter reads it as the old premium and then overwrites it. Each later alter record of the
  * same transaction therefore builds on the previous result.
  */
 String basicPremium   ="";
 String extraPremium   ="";
 /**
  * Return period for CE/CC premiums. Both dates are set from the endorsement row before updateNbrn
  * runs, and both are replaced by endDate after each alter record is written.
  */
 String effDateReturn  ="";
 String endDateReturn  ="";
 String transDate      ="";
 String endDate        ="";
 String yyyymmBE       ="";
 
 /**
  * Message added to vre for each successful update. It is built only when the transaction record
  * is found; otherwise it keeps its earlier value, which starts empty.
  */
 String name      ="";
 String cardCode  ="";
 
 /**
  * Result vector of message strings, recreated on each result call.
  */
 Vector vre;
 
public boolean paramOK(Object x) {
 if(x instanceof Vector) return true;
 else                    return false;
 }

public Object result(Object x) throws Exception {
 System.out.println("========================= class RteSaveNbrnEdit =========================");
 
 Vector vector        = (Vector)x;
 // Positions are fixed: index 0 is the month suffix of the monthly file names, and 1 to 17 follow
 // the order below. A shorter vector makes get throw.
 this.yyyymm          = (String)vector.get(0);
 this.typeEdit        = (String)vector.get(1);  // Type edit (0=extra premium only, otherwise all)
 this.endorseNo       = (String)vector.get(2);  // เลขที่สลักหลัง
 this.transactionID   = (String)vector.get(3);  // ลำดับการเข้า
 this.polno           = (String)vector.get(4);  // เลขที่กรมธรรม
 this.polyear         = (String)vector.get(5);  // ปี
 this.personid        = (String)vector.get(6);  // บัตร
 this.personType      = (String)vector.get(7);  // ประเภท
 this.benefitType     = (String)vector.get(8);  // type
 this.basicRate       = (String)vector.get(9);  // อัตรา
 this.retentionLimit  = (String)vector.get(10); // การเก็บ
 this.insure_effDate  = (String)vector.get(11); // วันเริ่มคุ้มครอง
 this.insure_expDate  = (String)vector.get(12); // หมดอายุ
 this.paymode         = (String)vector.get(13); // แบบจ่าย
 this.instalseq       = (String)vector.get(14); // งวด
 this.retention       = (String)vector.get(15); // เก็บ
 this.reinsure        = (String)vector.get(16); // ทุนประกันต่อ
 this.extraPremium    = (String)vector.get(17); // เบี้ยเพิ่ม 
 
 // The files must be open before the branch below, because both paths read through the record
 // handles. If nothing matches, the returned vre is empty.
 openFile();
 vre = new Vector();
  

 if(typeEdit.equals("0")) updateExtra();
 else                     updateAll();
 
 closeFile();
 return vre;
 }

public void updateExtra() throws Exception {
 System.out.println("=============>> updateExtra ");
 boolean update = false;
 // EndorseNo
 entrans.start(0);      
 // Key 0 looks up endorseNo+transactionID. If no row matches, nothing is written and vre stays
 // empty.
 if(entrans.equal(endorseNo+transactionID)) {
  if(trans.equal(transactionID))
   name = "Update : "+trans.get("personType")+" : "+GroupReins.getType(benefitType)+" : "+entrans.get("cardCode")+" : "+entrans.get("effDate")+" to "+entrans.get("endDate")+" : succeed.";
  // Only the extraPremium field of the nbrn record keyed by endorseNo, transactionID and
  // benefitType is changed, and a failed update throws.
  if(nbrn.equal(endorseNo+transactionID+benefitType)) {
   nbrn.set("extraPremium",extraPremium);
   update = nbrn.update();
   System.out.println("------>> update nbrn "+yyyymm+" key="+endorseNo+transactionID+benefitType+" =>"+update);
   if(update) vre.add(name);
   else       throw new Exception("Update nbrn "+yyyymm+" key="+endorseNo+transactionID+benefitType+" Fail!!");
   }
  } 
}

public void updateAll() throws Exception {
 System.out.println("=============>> updateAll ");
 boolean equalGreat;
 // Key 1 is scanned from polno+polyear, and the loop ends at the first row of another policy or
 // year. Only rows with the given transactionID are changed, so a transaction under several
 // endorsement numbers is updated once per endorsement.
 entrans.start(1);
 equalGreat = entrans.equalGreat(polno+polyear);
 // Start update
 while(equalGreat) {
  if(entrans.get("polno").equals(polno) && entrans.get("polyear").equals(polyear)) { 
   // Update 
   if(entrans.get("transactionID").equals(transactionID)) {
    cardCode = entrans.get("cardCode");
    // An all-zero endDate stays "00000000". That later skips premium recalculation in updateNbrn
    // and the whole alter update in updateAlter.
    transDate = DateInfo.toBE(entrans.get("effDate"));
    endDate   = "00000000";
    if(!M.itis(entrans.get("endDate"),'0'))
     endDate = DateInfo.toBE(entrans.get("endDate"));
    
    // -------------------------- Main ------------------------
    if(trans.equal(transactionID))
     name = "Update : "+trans.get("personType")+" : "+GroupReins.getType(benefitType)+" : "+cardCode+" : "+transDate+" to "+endDate+" : succeed.";
    // The nbrn record is keyed by this row's own endorseNo, not the input one. The return dates
    // are taken before updateNbrn, so the first alter record sees this row's period.
    if(nbrn.equal(entrans.get("endorseNo")+entrans.get("transactionID")+benefitType)) {
     System.out.println("/////////////  update part nbrn "+yyyymm+" /////////////");
     System.out.println("------>> cardCode = "+cardCode+"  ------>> transDate = "+transDate);
     effDateReturn = DateInfo.toBE(entrans.get("effDate"));
     endDateReturn = DateInfo.toBE(entrans.get("endDate"));
     updateNbrn();
     System.out.println("----------------------------------------------------");
     }
    // -------------------------- Main ------------------------

    // -------------------------- Alter -----------------------
    equalGreat = alter.equalGreat(entrans.get("endorseNo")+transactionID+benefitType);
    while(equalGreat) {
     if(alter.get("endorseNo").equals(entrans.get("endorseNo")) && 
        alter.get("transactionID").equals(transactionID) &&
        alter.get("benefitType").equals(benefitType))  {
      System.out.println("/////////////  update part alter "+yyyymm+" /////////////");
      System.out.println("------>> cardCode = "+cardCode+"  ------>> transDate = "+transDate);
      updateAlter();
      System.out.println("----------------------------------------------------");
      }
     else break;
     equalGreat = alter.next();     
     }  
    // -------------------------- Alter -----------------------
    }
   }
  else break;
  equalGreat = entrans.next();
  }
}

/**
 * calSum splits the record's sumAssure using the input retention and retention+reinsure; sum[0] is
 * the retained part and sum[1] the reinsured part. The rate comes from sumAssure and sum[0].
 */
public void updateNbrn() throws Exception {
 boolean update  = false;
 boolean eq;
 String key      = nbrn.get("endorseNo")+transactionID+benefitType;
 String[] sum    = GroupReins.calSum(M.addnum(this.retention,this.reinsure),this.retention,nbrn.get("sumAssure"));
 String rate     = GroupReins.retentionRate(nbrn.get("sumAssure"),sum[0],false);
 nbrn.set("retentionRate",rate);
 nbrn.set("retentionAmount",sum[0]);
 nbrn.set("reinsureAmount",sum[1]);
 
 // EN and ER cards only take the new extra premium. For other cards the basic premium is
 // recalculated, but only when the row has an end date.
 if(entrans.get("cardCode").equals("EN") || entrans.get("cardCode").equals("ER")) {
  System.out.println("------>> update extraPremium = "+extraPremium);
  nbrn.set("extraPremium",extraPremium);
  }
 else {
  if(!M.itis(endDate,'0')) {
   basicPremium = "0.00";
   // For RC, getEnddate cuts the span from transDate to endDate into instalments. Each pass prices
   // one instalment on sum[1] and starts the next one the day after its end, stopping once an
   // instalment end reaches endDate. Other cards are priced in a single call on the input reinsure
   // amount.
   if(entrans.get("cardCode").equals("RC")) {
    String strDate = transDate;
    String sEnd    = "00000000";
    String[] dt;
    while(M.cmps(sEnd,endDate)<0) {
     dt      = GroupReins.getEnddate(paymode,strDate,insure_effDate,insure_expDate);
     strDate = M.nextdate(dt[1],1);
     sEnd    = dt[1];
     basicPremium = M.addnum(basicPremium,GroupReins.premiumReins(sum[1],basicRate,insure_effDate,insure_expDate,dt[0],dt[1],paymode,instalseq));
     System.out.println("----- RC ---->> update premium : "+dt[0]+" "+dt[1]+" :: "+basicPremium);
     }
    }
   else
    basicPremium = GroupReins.premiumReins(reinsure,basicRate,insure_effDate,insure_expDate,transDate,endDate,paymode,instalseq);  
   // The premium is stored negative unless it reads as zero once the dot is removed. For example,
   // "125.40" is saved as "-125.40", while "0.00" becomes "000" and stays unsigned.
   if(!M.itis(SCR.removeCharacter(basicPremium,'.'),'0'))
    basicPremium = "-"+basicPremium;
   System.out.println("------>> update basicPremium = "+basicPremium);
   nbrn.set("basicPremium",basicPremium);
   }
  } 
 update = nbrn.update();
 System.out.println("------>> update nbrn "+yyyymm+" key="+key+" =>"+update);

 // Nbrn
 if(update) vre.add(name);
 else       throw new Exception("Update nbrn "+yyyymm+" key="+key+" Fail!!");
 
 // Master
 eq = person.equal(polno+G.fblank(personid,10)+G.fblank(personType,3)+benefitType);
 if(eq) {
  System.out.println(">>>>>>>>>>> Master Update <<<<<<<<<<<");
  person.set("retentionRate",rate);
  person.set("retentionAmount",sum[0]);
  person.set("reinsureAmount",sum[1]);
  update = person.update();
  System.out.println(">>>>> update groupreinsperson key="+polno+G.fblank(personid,10)+G.fblank(personType,3)+benefitType+" =>"+update);
  // Master
  if(update) ;
  else       throw new Exception("Update groupreinsperson key="+polno+G.fblank(personid,10)+G.fblank(personType,3)+benefitType+" Fail!!");
  }
}

/**
 * Uses the same split as updateNbrn, but with the alter record's sumAssure. The recomputed amounts
 * are written only inside the branch below. With an all-zero endDate or an EA card, alter.update
 * is not called and no message is added.
 */
public void updateAlter() throws Exception {
 boolean update     = false;
 
 String key       = transactionID+alter.get("seq")+alter.get("benefitType");
 String[] sum     = GroupReins.calSum(M.addnum(retention,reinsure),retention,alter.get("sumAssure"));
 String rate      = GroupReins.retentionRate(alter.get("sumAssure"),sum[0],false);
 alter.set("retentionRate",rate);
 alter.set("retentionAmount",sum[0]);
 alter.set("reinsureAmount",sum[1]);
 if(!M.itis(endDate,'0') && !cardCode.equals("EA")) {  // EA ไม่คิด
  if(cardCode.equals("CE") || cardCode.equals("CC")) { // CE & CC
   System.out.println("===== CE/CC ====>>>> old premium : "+basicPremium);
   // CE and CC price the return from the previous basicPremium over the return period. The result
   // is stored in basicPremiumReturn and stays in basicPremium for the next alter record.
   basicPremium = GroupReins.getPremium(basicPremium,transDate,effDateReturn,endDateReturn,paymode,instalseq);
   System.out.println("---- transDate : "+transDate);   
   System.out.println("---- endDate   : "+endDate);   
   System.out.println("===== CE/CC ====>>>> type "+benefitType+" ==> basicPremiumReturn = "+basicPremium);
   alter.set("basicPremiumReturn",basicPremium);
   }
  else { // อื่นๆ
   basicPremium = GroupReins.premiumReins(sum[1],basicRate,insure_effDate,insure_expDate,transDate,endDate,paymode,instalseq);
   if(!M.itis(SCR.removeCharacter(basicPremium,'.'),'0'))
    basicPremium = "-"+basicPremium;
   System.out.println("===== else ====>>>> type type "+benefitType+" ==> basicPremium = "+basicPremium);
   alter.set("basicPremium",basicPremium);
   }
  
  // Both return dates collapse to endDate after each record, so a following CE/CC alter record of
  // the same transaction is priced over that single date.
  effDateReturn = endDate;
  endDateReturn = endDate;
  update = alter.update();
  System.out.println("----->> update alter "+yyyymm+" key="+key+" =>"+update);
  
  if(update) vre.add(name);
  else       throw new Exception("Update alter "+yyyymm+" key="+key+" Fail!!");  
  }
}

/**
 * nbrn is read by key 0 and alter by key 1. The entrans key is chosen by the update method, while
 * person and trans are used only through equal.
 */
public void openFile() throws Exception {
 person    = CFile.opens("groupreinsperson@groupreinsurance");
 entrans   = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
 trans     = CFile.opens("transaction"+yyyymm+"@groupreinsurance");
 
 nbrn   = CFile.opens("nbrn"+yyyymm+"@groupreinsurance");
 alter  = CFile.opens("alter"+yyyymm+"@groupreinsurance");  
 
 nbrn.start(0);
 alter.start(1);
 }

public void closeFile() throws Exception {
 entrans.close();
 nbrn.close();
 alter.close();
 }
 
}
