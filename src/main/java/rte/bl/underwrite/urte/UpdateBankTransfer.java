/*
 * Copies the bank-transfer details of each application that has a bankmovement record dated today
 * into three service tables. The constructor opens every record file, selects an index on
 * bankmovement with start(4), then walks the records matching today and passes each tempPolicyNo
 * to doProcess. doProcess needs a matching application; when a banktransfer record also exists, it
 * writes one permission record. It adds an address record and a name record only when the
 * bank-transfer row holds "other" address or name data. main exits with status 0 on success and 2
 * on any exception.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.log.LogFile;
import utility.support.DateInfo;

public class UpdateBankTransfer {
  
  Mrecord nbfile, bkt;
  Mrecord bttp, bttn, btta;
  Mrecord bkm;
  
  UpdateBankTransfer() throws Exception {
    LogFile.setOutputTo("updateBankTransfer"+DateInfo.sysDate(), true);	
    nbfile = Masic.opens("nbapplication@cbranch");
    bkt = Masic.opens("banktransfer@cunderwrite");
    
    bttp = Masic.opens("bttransferperm@srvservice");
    bttn = Masic.opens("btinformname@srvservice");
    btta = Masic.opens("btinformaddress@srvservice");
    
    bkm = Masic.opens("bankmovement@adc");
    
    bkm.start(4);
    String today = DateInfo.sysDate();
    System.out.println("Run BankTransfer -- > "+today);
    // The loop starts at the first record whose key equals today and keeps calling next(). It
    // stops once next() fails or issueDate no longer equals today, so records from other dates are
    // skipped.
    for (boolean equal=bkm.equal(today) ;equal && bkm.get("issueDate").compareTo(today) == 0 ;equal=bkm.next()) {
      doProcess(bkm.get("tempPolicyNo"));
    }
  }
  
  public static void main(String[] args) {
    try {
      new UpdateBankTransfer();
      System.exit(0);
    } catch (Exception e) {
      System.out.println("e = "+e.getMessage());
      System.exit(2);
    }
  }
  
  /**
   * Has no effect when no banktransfer record matches, but throws when the application itself is
   * missing. That exception ends the whole run through main with status 2.
   */
  void doProcess(String policyNo) throws Exception {
    if (nbfile.equal(policyNo)) {
      if (bkt.equal(policyNo)) {
        bttp.set("operationType" ,"0");
        bttp.set("policyNo" ,nbfile.get("policyNo"));
        bttp.set("informDate" ,nbfile.get("policyDate"));
        bttp.set("policyType" ,"O");
        // Only the first character of payType is stored.
        bttp.set("payType" ,bkt.get("payType").substring(0,1));
        bttp.set("payYear" ,"00");
        bttp.set("premiumFlag" ,"N");
        // "O" when otherAddress holds any non-blank character, otherwise "M". An all-blank
        // otherAddress gives "M", and no address record is written.
        bttp.set("addressType" ,bkt.get("otherAddress").trim().length() > 0 ? "O" : "M");
        if (bttp.get("addressType").charAt(0) == 'O') {
          // The buffer is filled with spaces first, so fields left over from an earlier policy in
          // the loop do not reach this insert.
          btta.set(' ');
          btta.set("policyNo" ,nbfile.get("policyNo"));
          btta.set("informDate" ,bttp.get("informDate"));
          btta.set("address" ,bkt.get("otherAddress"));
          btta.set("tumbon" ,bkt.get("otherTumbon"));
          btta.set("zipCode" ,bkt.get("otherZipCode"));
          btta.insert();
        }
        
        bttp.set("nameType" ,bkt.get("otherFirstName").trim().length() > 0 ? "O" : "M");
        if (bttp.get("nameType").charAt(0) == 'O') {
          bttn.set(' ');
          bttn.set("policyNo" ,nbfile.get("policyNo"));
          bttn.set("informDate" ,bttp.get("informDate"));
          bttn.set("preName" ,bkt.get("otherPreName"));
          bttn.set("firstName" ,bkt.get("otherFirstName"));
          bttn.set("lastName" ,bkt.get("otherLastName"));
          bttn.insert();
        }
        
        bttp.set("email" ,bkt.get("email"));
        bttp.set("telephone" ,bkt.get("telephone"));
        bttp.set("mobilePhone" ,bkt.get("mobilePhone"));
        bttp.set("bankCode" ,bkt.get("bankCode"));
        bttp.set("bankBranchCode" ,bkt.get("bankBranchCode"));
        bttp.set("bankBranch" ,bkt.get("bankBranch"));
        bttp.set("bankLocation" ,bkt.get("bankLocation"));
        bttp.set("accountType" ,bkt.get("accountType"));
        bttp.set("bankAccount" ,bkt.get("bankAccount"));
        bttp.set("accountName" ,bkt.get("accountName"));
        // terminateDate is stored as eight '0' characters.
        bttp.set("terminateDate" , M.clears('0',8));
        bttp.insert();
      }      
    } else {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 nbapplication@cbranch"));
    }
  }
}
