/*
 * Lists the rider changes made by endorsements dated on a given day, printing each change to
 * standard output without writing any record. The constructor reads endorsements on key 2 for the
 * date and copies each policy and endorsement number into tmpFile. It then switches endorsed to
 * key 0 and rescans each copied endorsement. Type 'B' endorsements go to doAddRider, which
 * compares old and new sums and premiums of every endorsed rider and prints insert, change or
 * cancel lines with a due date. That due date comes from findDueDate and the post-conclude record.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
 * Check Rider date from endorsed
 */
 class CheckRiderDate {
  /**
   * One row per endorsement found on the date, keyed by policyNo. It is filled and then walked
   * inside the constructor.
   */
  TempFile tmpFile ;
  
  public static void main(String[] aa){
    try{
      // With no argument, aa[0] throws, and the catch prints the message.
      new CheckRiderDate(aa[0]) ;
    }catch(Exception exx){
      System.out.println("e="+exx.getMessage());
    }
  }
  
  CheckRiderDate(String dd) throws Exception {
    System.out.println("At date = "+dd);
    Mrecord enrs = Masic.opens("endorsed@cunderwrite");
    // The loop below compares endorseDate with dd, so key 2 is used for the search by date and the
    // scan stops at the first record with another date.
    enrs.start(2);
    tmpFile = new TempFile(new String[]{"policyNo","endorseNo","requestDate"},
                           new int[]{8,6,8}
                          ) ;
    tmpFile.setNoOfKey(1);
    tmpFile.setKey(0,new String[]{"policyNo"});
    boolean has = enrs.equal(dd);
    while(has && enrs.get("endorseDate").compareTo(dd) == 0){
      if(M.cmps(enrs.get("endorseDate"),dd)==0){
        tmpFile.newRecord();
        tmpFile.set("policyNo",enrs.get("policyNo"));
        tmpFile.set("endorseNo",enrs.get("endorseNo"));
        tmpFile.set("requestDate",enrs.get("requestDate"));
        tmpFile.add();
      }
      has = enrs.next();
    }
    // Key 0 is searched with policyNo+endorseNo concatenated in the loop below.
    enrs.start(0);
    System.out.println("Start Endorsed Processing For total "+tmpFile.fileSize()+" recs");
    // The inner loop reuses has, but the for update resets it from tmpFile.next(), so the outer
    // walk is not cut short.
    for(has = tmpFile.first(); has; has = tmpFile.next()){
      has = enrs.equal(tmpFile.get("policyNo")+tmpFile.get("endorseNo"));
      while(has && enrs.get("policyNo").compareTo(tmpFile.get("policyNo")) == 0
                && enrs.get("endorseNo").compareTo(tmpFile.get("endorseNo")) == 0){
        // Only endorsement type 'B' is processed; other types are passed over.
        switch(enrs.get("endorseType").charAt(0)){
          case 'B': doAddRider(enrs.get("policyNo"),enrs.get("endorseNo"),enrs.get("endorseDate"));
                    break ;
        }
        has = enrs.next();
      }        
    }
  }
/**
 * find dueDate with checking conclude report split ยกเว้น
 */
  String findDueDate(String astr,String mode,String ddate){
    // A blank causeOther keeps the master's effective date as the due date.
    if(astr.trim().length() == 0) return ddate ;
    // causeOther is expected as two parts split by '/'. For "03/ 05", pdR is "0305" and becomes
    // the pay period for Insure.dueDate. "01/01" gives "0101", which returns ddate unchanged. A
    // value without '/' makes aa[1] throw.
    String[] aa = astr.split("/");
    String pdR = aa[0]+aa[1].trim() ;
    System.out.println("pdR = "+pdR);
    if(pdR.compareTo("0101") == 0 ) return ddate ;
    return Insure.dueDate(mode,ddate,pdR);
  }

  /**
   * Needs a postconclude row for the policy at or after edate, plus an ordmast row; if either is
   * missing, it prints or returns without output.
   */
  void doAddRider(String pno,String endno,String edate) throws Exception {
    Mrecord rrs = Masic.opens("endorsedrider@cunderwrite");
    Mrecord rs = Masic.opens("rider@mstpolicy");
    Mrecord mast = Masic.opens("ordmast@mstpolicy");
    Mrecord pcs = Masic.opens("postconclude@cunderwrite");
    CFile.opens("guardian@mstpolicy");
    CFile.opens("endorsedkb@cunderwrite");
    // When pcs.great finds nothing or lands on another policy, the policy has no post-conclude
    // data after the endorsement date.
    if(!pcs.great(pno+edate) || pcs.get("policyNo").compareTo(pno) != 0){
      System.out.println("no in postConclude --------------> "+pno);
      return ;
    }else if(!Character.isDigit(pcs.get("causeOther").charAt(0))
                && pcs.next() && pcs.get("policyNo").compareTo(pno) == 0
                     && !Character.isDigit(pcs.get("causeOther").charAt(0))
    ){
      System.out.println("no in postConclude **** ");
      return ;
    }else if(!mast.equal(pno)) return ;
    // pcs rests where the checks above left it: on the first record if its causeOther starts with
    // a digit, otherwise on the record after it.
    String causeOth = pcs.get("causeOther");

    String dueDate = findDueDate(causeOth,mast.get("mode"),mast.get("effectiveDate"));

    // Walks every endorsed rider row of this policy and endorsement.
    boolean has = rrs.great(pno+endno);
    while(has && rrs.get("policyNo").compareTo(pno) == 0
              && rrs.get("endorseNo").compareTo(endno) == 0){
      String rid = rrs.get("riderType");
      // For the first special rider code, the rider type is rebuilt as getType(number after
      // position 7 of oldSum) followed by those same characters. For example, a suffix "20" gives
      // getType(20) plus "20".
      if(rrs.get("riderType").compareTo(M.stou("\u00ca\u00c0")) == 0){
        rid = getType(M.ctoi(rrs.get("oldSum").substring(7)))
                                     +rrs.get("oldSum").substring(7) ;
      }else if(rrs.get("riderType").compareTo(M.stou("\u00ca\u00be")) == 0){
        // For the second special code, oldSum is divided by 100 with no decimals and fitted to two
        // characters. For example, 1500 gives "15", which is appended to a one-character prefix.
        String a = M.setlen(M.divide(rrs.get("oldSum"),"100",0),2);
        rid = M.stou("\u00be")+a ;
      }
      // A zero old sum with a non-zero new sum is an added rider; it is only reported, and only
      // when rs is positioned on it.
      if(M.itis(rrs.get("oldSum"),'0') && !M.itis(rrs.get("newSum"),'0')){
        if(rs.equal(pno+rid))
        System.out.println("insert "+rs.get("policyNo")+" "+rs.get("riderType")+" "
                                           +dueDate+" "
                                           +rs.get("riderStatusDate")+" "
                                           +mast.get("effectiveDate"));
      } else {
        // For accident riders, the six candidate codes are tried in order, and the first one
        // present on the rider master replaces rid.
        if(RiderType.isAnyAcc(rid)){
          String accs[] = {M.stou("\u00cd\u00ba1"),M.stou("\u00cd01"),
                           M.stou("\u00cd\u00ba2"),M.stou("\u00cd02"),
                           M.stou("\u00cd\u00ba3"),M.stou("\u00cd03")} ;
          for(int i=0;i<accs.length;i++){
            if(rs.equal(pno+accs[i])) {
              rid = rs.get("riderType");
              break ;
            }
          }
        }
        // Change means the premium differs while both old and new sums are non-zero. Equal
        // premiums with both sums non-zero print nothing.
        if(M.cmps(rrs.get("oldPrem"),rrs.get("newPrem")) != 0
                      && !M.itis(rrs.get("oldSum"),'0') && !M.itis(rrs.get("newSum"),'0')){
          if(rs.equal(pno+rid))
            System.out.println("Change "+rs.get("policyNo")+" "+rs.get("riderType")+" "
                                               +dueDate+" "
                                               +rs.get("riderStatusDate")+" "
                                               +mast.get("effectiveDate"));

        } else if(!M.itis(rrs.get("oldSum"),'0') && M.itis(rrs.get("newSum"),'0')){
          // Cancel means a non-zero old sum and a zero new sum.
          if(rs.equal(pno+rid))
            System.out.println("cancel "+rs.get("policyNo")+" "+rs.get("riderType")+" "
                                               +dueDate+" "
                                               +rs.get("riderStatusDate")+" "
                                               +mast.get("effectiveDate"));
        }

      }
      has = rrs.next();
    }
  
  }
  
  /**
   * Values 7, 10, 15, 20, 25, 30 and 40 map to one code, values 9, 12, 17, 22, 28, 35 and 45 to
   * another, and any other value to the default code.
   */
  public String getType(int age){
    String type = M.stou("\u00ca");
    if(age == 7 || age == 10 || age == 15  || age == 20 ||  age == 25 || age == 30 || age == 40){
      type = M.stou("\u00c0");
    }else if(age == 9 || age == 12 || age == 17  || age == 22 ||  age == 28 || age == 35 || age == 45){
      type = M.stou("\u00be");
    }
    return type ;
  }
}
