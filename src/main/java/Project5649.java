/*
 * Counts ordmast policies whose numbers start with 90 and whose plan code is DT, grouped by
 * address type, payer type and policy status, then prints overall status counts and one line per
 * group. For each policy, the dmmaster referenceNo gives a four-character prefix naming the
 * dmpayer and dmaddress files to open, and its remainder is the key used in them.
 */
import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;

class Project5649 {
  
  Project5649() throws Exception {
    Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
    Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
    
    TempFile tfile = null;
    
    String addressType, payerType, policyStatus;
    int sumPolicyI = 0, sumPolicyL = 0, sumPolicyHash = 0, sumPolicyTotal = 0;
    
    String[] strCol = {"payerType","policyStatus","addressType","total"};
    int[] strLen =    { 1,         1,               1,             9 };
    tfile = new TempFile(strCol,strLen);
    tfile.setNoOfKey(1);
    tfile.setKey(0,new String[] {"addressType","payerType","policyStatus"});

    // The loop stops at the first policy number that does not start with 90, so only that
    // contiguous key range is read.
    boolean found = ordmast.equalGreat("90");
    while ( found && ordmast.get("policyNo").startsWith("90") ) {
      if ( ordmast.get("planCode").trim().compareTo("DT")==0 ) {
        if ( ordmast.get("policyStatus1").compareTo("I")==0 ) sumPolicyI++;
        if ( ordmast.get("policyStatus1").compareTo("L")==0 ) sumPolicyL++;
        if ( ordmast.get("policyStatus1").compareTo("#")==0 ) sumPolicyHash++;
        sumPolicyTotal++;
        // Payer type 9 and an empty address type remain when no matching record is found. Statuses
        // other than I, L or # are grouped under Z, while the sum counters track only those three.
        payerType = "9";
        addressType = "";
        policyStatus = ordmast.get("policyStatus1");
        if ( "IL#".indexOf(policyStatus)<0 ) policyStatus = "Z";
        
        if ( dmmaster.equal(ordmast.get("policyNo")) ) {
          Mrecord dmpayer = CFile.opens("dmpayer"+dmmaster.get("referenceNo").substring(0,4)+"@cunderwrite");
          Mrecord dmaddress = CFile.opens("dmaddress"+dmmaster.get("referenceNo").substring(0,4)+"@cunderwrite");
          // Payer type becomes 0 or 1 only when the payer's payerType is 2 and its trimmed
          // relationship equals one of the two converted strings.
          if ( dmpayer.equal(dmmaster.get("referenceNo").substring(4)) ) {
            if ( dmpayer.get("payerType").compareTo("2") == 0 ) {
              if ( dmpayer.get("relationship").trim().equals(M.stou("ÁÒÃ´Ò")) ) payerType = "0";
              if ( dmpayer.get("relationship").trim().equals(M.stou("ºÔ´Ò")) ) payerType = "1";
            }
          } else {
            System.out.println("no payer");
          }
          // The address key is the payer key with "1" appended. Address type is 1 when itisBangkok
          // accepts the tumbon and 2 for any other found address.
          if ( dmaddress.equal(dmmaster.get("referenceNo").substring(4)+"1") ) {
            if ( AddressFnc.itisBangkok(dmaddress.get("tumbon")) ) 
              addressType = "1";
            else
              addressType = "2";
          } else {
            System.out.println("no address");
          }
        }
        // The group key is addressType, payerType, policyStatus, matching setKey. An existing
        // group's total grows by one, and a new group starts at 1.
        if ( tfile.equal(addressType+payerType+policyStatus) ) {
          tfile.set("total",M.addnum("1",tfile.get("total")));
          tfile.update();
        }
        else {
          tfile.newRecord();
          tfile.set("payerType",payerType);
          tfile.set("policyStatus",policyStatus);
          tfile.set("addressType",addressType);
          tfile.set("total","1");
          tfile.add();
        }
      }
      found = ordmast.next();
    }
    System.out.println("sumI "+sumPolicyI+" sumL "+sumPolicyL+" sum# "+sumPolicyHash+" sumAll "+sumPolicyTotal);
    found = tfile.first();
    while ( found ) {
      // Fields print in payer, status, address order, unlike the key order, with the total passed
      // through M.edits.
      System.out.println(tfile.get("payerType")+":"+tfile.get("policyStatus")+":"+tfile.get("addressType")+":"+M.edits(tfile.get("total")));
      found = tfile.next();
    }
    
  }
    
  public static void main(String[] args) {
    try {
      new Project5649();
    } catch (Exception e) {
      System.out.println("Err "+e.getMessage());
    }
  }
}
