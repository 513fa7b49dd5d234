/*
 * For each hard-coded reference ID, walks the person records with that reference, then each
 * person's name records, then each name's ordmast records. For every ordmast record whose salesID
 * finds a distributor record, it prints one colon-separated line with dept, bank branch name,
 * reference, policy, names, life premium, policy date and beneficiaries. Each inner lookup is
 * keyed from the record the outer cursor sits on, so an inner loop must finish before its outer
 * cursor advances.
 */
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class Money{
  public static void main(String arg[]){
    String refList[] = {"3100901312596"
      ,"3100400557464"
      ,"3100400557472"
      ,"3349900691123"
      ,"3349900691115"
    };
    Mrecord person = Masic.opens("person@mstperson");person.start(1);
    Mrecord name   = Masic.opens("name@mstperson"  );name.start(1);
    Mrecord ordmast= Masic.opens("ordmast@mstpolicy");ordmast.start(1);
    
    Mrecord distributor = Masic.opens("distributor@cunderwrite");
    Mrecord firstIssue = Masic.opens("firstissue@mstpolicy");
    Mrecord bankBranch = Masic.opens("bankbranch@adc");
    Mrecord beneficiary = Masic.opens("beneficiary@mstperson");
    boolean key = false;
    for(int i = 0;i<refList.length;i++){
      key = person.equalGreat(refList[i]);
      while(key&&person.get("referenceID").compareTo(refList[i]) == 0){
        boolean nm = name.equal(person.get("personID"));
        while(nm && person.get("personID").compareTo(name.get("personID")) == 0){
          boolean ordm = ordmast.equal(name.get("nameID"));
          while(ordm&&ordmast.get("nameID").compareTo(name.get("nameID")) == 0){
            distributor.start(0);
            if(distributor.equal(ordmast.get("salesID"))){
              // Characters 6 to 8 of parentStrID give dept, and "025" in front gives the
              // bankbranch key. For example, "ABCDEF123XYZ" gives dept "123" and key "025123". A
              // parentStrID shorter than 9 characters makes substring throw.
              String dept = distributor.get("parentStrID").substring(6,9);
              String branchCode = "025"+distributor.get("parentStrID").substring(6,9);
              String bankBranchName = "";
              if(bankBranch.equal(branchCode)){
                bankBranchName = bankBranch.get("bankBranchName");
              }
              // The eight zeros are what formatDate receives when firstissue has no record for the
              // policy.
              String policyDate = "00000000";
              if(firstIssue.equal(ordmast.get("policyNo"))){
                policyDate = firstIssue.get("policyDate");
              }
              String beneficiaryAll = "";
              // The lookup key is "O" plus the policy number, but the loop continues only while
              // beneficiary.policyNo equals the bare policy number. Names are joined with ":" only
              // after the first non-blank one, so beneficiaryAll stays empty when nothing matches.
              boolean bnf = beneficiary.great("O"+ordmast.get("policyNo"));
              while(bnf&&beneficiary.get("policyNo").compareTo(ordmast.get("policyNo")) == 0){
                if(beneficiaryAll.trim().length() > 0){beneficiaryAll+=":";}
                beneficiaryAll += beneficiary.get("firstName")+" "+beneficiary.get("lastName");
                bnf = beneficiary.next();
              }
              System.out.println(dept+":"+
                                 bankBranchName+":"+
                                 refList[i]+":"+
                                 ordmast.get("policyNo")+":"+
                                 name.get("firstName")+":"+
                                 name.get("lastName")+":"+
                                 ordmast.get("lifePremium")+":"+
                                 DateInfo.formatDate(1,policyDate)+":"+
                                 beneficiaryAll
              );
            }
            ordm = ordmast.next();
          }
          nm = name.next();
        }
        key = person.next();
      }
    }
    person.close();
  }
}
