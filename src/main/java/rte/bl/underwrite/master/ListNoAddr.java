/*
 * Fills missing contact addresses for policies of applications in period xx[0] with status 'M'. It
 * reads the policy from indmast for industrial plans and from ordmast otherwise. When
 * contactAddressID is blank or passes the M.itis '0' test, it builds an ID with GetAddressID.getID
 * from the application's "I1" address record and updates the policy. Each policy with a missing ID
 * is printed whether or not an address is found.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.GetAddressID;

class ListNoAddr  {
 public static void main(String [] xx) {
    Mrecord ad = Masic.opens("appln"+xx[0]+"@cunderwrite") ,
            adr = Masic.opens("adr"+xx[0]+"@cunderwrite") ,
            od = Masic.opens("ordmast@mstpolicy") , 
            id = Masic.opens("indmast@mstpolicy") ,
            ad1 =Masic.opens("adr"+xx[0]+"@cunderwrite") ;
     
     // A single GetAddressID instance serves every application in the loop.
     GetAddressID ga = new GetAddressID() ;
    for (boolean b = ad.first() ; b; b = ad.next()) {
       if(ad.get("status").charAt(0) != 'M') continue ;
   
       if(PlanType.isIndustrialPlan(ad.get("planCode"))) {
         // trim().length() == 0 catches a space-filled field, and the M.itis test covers the other
         // empty form, so either one counts as missing.
         if(id.equal(ad.get("policyNo")) && (id.get("contactAddressID").trim().length() == 0 || M.itis(id.get("contactAddressID"),'0'))) {
          // The address key is applicationNo plus "I1"; if that record is absent the policy keeps
          // its empty ID and is only printed.
          if( adr.equal(ad.get("applicationNo")+"I1"))  {
              // getID receives idNo, address, tumbon, zipCode and effectiveDate in that order,
              // with the first and last taken from the application and the middle three from the
              // address record.
              id.set("contactAddressID",ga.getID(new String[] {ad.get("idNo"),adr.get("address"),adr.get("tumbon"),adr.get("zipCode"),ad.get("effectiveDate")}));
              id.update();
          }
          System.out.println("pol -- > "+id.get("policyNo"));
         
         }
       }else { 
         if(od.equal(ad.get("policyNo")) && (od.get("contactAddressID").trim().length() == 0 || M.itis(od.get("contactAddressID"),'0'))) {
           System.out.println("pol -- > "+od.get("policyNo")) ;
           
           if(  adr.equal(ad.get("applicationNo")+"I1")) {
              od.set("contactAddressID",ga.getID(new String[] {ad.get("idNo"),adr.get("address"),adr.get("tumbon"),adr.get("zipCode"),ad.get("effectiveDate")}));
              od.update();           
           }
         }
       }
    }
    ad.close(); ad1.close();
 }
}
