/*
 * Retypes phone entries for DM policies. For dmmaster records from key "9" onward, it looks up the
 * policy in indmast when PlanType.isDMINDPlan holds and in ordmast otherwise. It then walks the
 * telephone records under the policy's contactAddressID. Each phoneType "C" entry is printed, then
 * set to "H" for a 9-character trimmed number or "M" for a 10-character one.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class ListPhoneType  {
  public static void main(String[] xx) {
	Mrecord ph = Masic.opens("telephone@mstperson") ,
            dm = Masic.opens("dmmaster@cunderwrite") , 
            od = Masic.opens("ordmast@mstpolicy") , 
            id = Masic.opens("indmast@mstpolicy") ;
    
   for ( boolean b = dm.great("9")  ; b ; b = dm.next()) {
       Mrecord m ;
       if (PlanType.isDMINDPlan(dm.get("planCode"))) {
         m = id ;
       } else {
         m = od ;  
       }
       if(m.equal(dm.get("policyNo"))) {
         // The walk ends at the first telephone record with a different addressID.
         for(boolean b1 = ph.great(m.get("contactAddressID")); b1 && m.get("contactAddressID").compareTo(ph.get("addressID"))==0; b1 = ph.next()) {
           if(ph.get("phoneType").equals("C")) {
             System.out.println(m.get("policyNo")+" "+ph.get("phoneNo")) ;
             if(ph.get("phoneNo").trim().length() ==9) ph.set("phoneType","H") ;
             else 
             if(ph.get("phoneNo").trim().length()==10) ph.set("phoneType","M") ;
             // update runs for every "C" entry, so numbers of any other length are rewritten
             // unchanged and keep type "C".
             ph.update() ; 
           }
         }
       }
    }
   }
}
