/*
 * Reports, without changing anything, policies of status 'M' applications in period xx[0] whose
 * contractID is blank or passes the M.itis '0' test. PlanType.isIndustrialPlan decides whether the
 * policy is looked up in indmast or in ordmast. Each such policy number is printed.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListNoAdr  {
 public static void main(String [] xx) {
    Mrecord ad = Masic.opens("appln"+xx[0]+"@cunderwrite"),
            od = Masic.opens("ordmast@mstpolicy") , 
            id = Masic.opens("indmast@mstpolicy") ,
            ad1 =Masic.opens("adr"+xx[0]+"@cunderwrite") ;
     
 
    for (boolean b = ad.first() ; b; b = ad.next()) {
       if(ad.get("status").charAt(0) != 'M') continue ;
   
       if(PlanType.isIndustrialPlan(ad.get("planCode"))) {
         // A policy is printed only if it exists under the application's policyNo, so applications
         // without a master record are skipped silently.
         if(id.equal(ad.get("policyNo")) &&  (id.get("contractID").trim().length() == 0 || M.itis(id.get("contractID"),'0'))) {
           System.out.println("pol -- > "+id.get("policyNo")) ;
         }
       }else {             
         if(od.equal(ad.get("policyNo")) && (od.get("contractID").trim().length() == 0 || M.itis(od.get("contractID"),'0'))) {
           System.out.println("pol -- > "+od.get("policyNo")) ;
         }
       }
    }
    ad.close(); ad1.close();
 }
}
