/*
 * Fills dmmaster from the ordinary policy master for branches 803 and 802, using the name and
 * person files for the holder's names and reference ID. Each policy that qualifies is either
 * marked with paymentType "2" if it is already present, or inserted as a new record with most
 * other fields blank. Running main performs the whole copy once from the constructor.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class InsertAllIntoDMMaster {
  InsertAllIntoDMMaster() {
    try{
      Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
      CFile.opens("dmcreditcard@cunderwrite");
      CFile.opens("dmrecuring@cunderwrite");
      // copy policies of the direct marketing branches from the master files
      Mrecord omast = CFile.opens("ordmast@mstpolicy");
      CFile.opens("indmast@mstpolicy");
      Mrecord person = CFile.opens("person@mstperson");
      Mrecord name = CFile.opens("name@mstperson");
      // Both scans position with great() on key 2. They run only while branch still equals the
      // searched value, so each scan ends at the first record of another branch.
      omast.start(2);
      boolean st = omast.great("803");
      while(st && omast.get("branch").compareTo("803")==0){
        // Policies whose name or person record cannot be found are skipped without any message.
        if(name.equal(omast.get("nameID"))&&person.equal(name.get("personID"))){
          // An existing dmmaster row keeps its data apart from paymentType, which becomes "2". New
          // rows from branch 803 get paymentType "1".
          if(dmmaster.equal(omast.get("policyNo"))){
            dmmaster.set("paymentType","2");
            dmmaster.update();
          } else {
            System.out.println("---:"+omast.get("policyNo")+" "+omast.get("branch"));
            dmmaster.set("policyNo",omast.get("policyNo"));
            dmmaster.set("idNo",person.get("referenceID"));
            dmmaster.set("referenceNo",omast.get("policyNo"));
            dmmaster.set("preName",name.get("preName"));
            dmmaster.set("firstName",name.get("firstName"));
            dmmaster.set("lastName",name.get("lastName"));
            dmmaster.set("engPreName","");
            dmmaster.set("engFirstName","");
            dmmaster.set("engLastName","");
            dmmaster.set("mobilePhone","");
            dmmaster.set("receiveDate","");
            dmmaster.set("approveDate","");
            dmmaster.set("effectiveDate",omast.get("effectiveDate"));
            dmmaster.set("channelCode",omast.get("branch"));
            dmmaster.set("agent","");
            dmmaster.set("appRefNo","");
            dmmaster.set("paymentType","1");
            dmmaster.set("remark","");
            // New rows start with payStatus "P", dated with the current system date.
            dmmaster.set("payStatus","P");
            dmmaster.set("payStatusDate",DateInfo.sysDate());
            dmmaster.set("planCode",omast.get("planCode"));
            dmmaster.set("planType","");
            dmmaster.set("mode",omast.get("mode"));
            dmmaster.set("reserve","");
            // A failed insert is only logged, and the scan continues with the next policy.
            boolean ss = dmmaster.insert();
            if(!ss)
              System.out.println("---insert Error:"+dmmaster.get("policyNo"));
          }
        } 
        st = omast.next();
      }
      
      st = omast.great("802");
      while(st && omast.get("branch").compareTo("802")==0){
        // Branch 802 excludes policy numbers that start with '9'. Both updated and inserted rows
        // get paymentType "2", so the new-versus-existing distinction made for 803 does not appear
        // here.
        if(omast.get("policyNo").charAt(0)!='9'&& name.equal(omast.get("nameID"))&&person.equal(name.get("personID"))){
          if(dmmaster.equal(omast.get("policyNo"))){
            dmmaster.set("paymentType","2");
            dmmaster.update();
          } else {
            dmmaster.set("policyNo",omast.get("policyNo"));
            dmmaster.set("idNo",person.get("referenceID"));
            dmmaster.set("referenceNo",omast.get("policyNo"));
            dmmaster.set("preName",name.get("preName"));
            dmmaster.set("firstName",name.get("firstName"));
            dmmaster.set("lastName",name.get("lastName"));
            dmmaster.set("engPreName","");
            dmmaster.set("engFirstName","");
            dmmaster.set("engLastName","");
            dmmaster.set("mobilePhone","");
            dmmaster.set("receiveDate","");
            dmmaster.set("approveDate","");
            dmmaster.set("effectiveDate",omast.get("effectiveDate"));
            dmmaster.set("channelCode",omast.get("branch"));
            dmmaster.set("agent","");
            dmmaster.set("appRefNo","");
            dmmaster.set("paymentType","2");
            dmmaster.set("remark","");
            dmmaster.set("payStatus","P");
            dmmaster.set("payStatusDate",DateInfo.sysDate());
            dmmaster.set("planCode",omast.get("planCode"));
            dmmaster.set("planType","");
            dmmaster.set("mode",omast.get("mode"));
            dmmaster.set("reserve","");
            boolean ss = dmmaster.insert();
            if(!ss)
              System.out.println("---insert Error:"+dmmaster.get("policyNo"));
          }
        } 
        st = omast.next();
      }
    }catch(Exception e){
      // Any exception ends the whole run, and rows already written stay in place.
      System.out.println("----Error:"+e.getMessage());
    }
  }
  public static void main(String [] args){
    new InsertAllIntoDMMaster();
  }
}
