/*
 * Compares payer names against organization names. It walks daily records from key "399" whose
 * policyType is neither 'P' nor 'R', opening that record's yymm payer, person and organize files.
 * Applications without a person-type payer that has a person record are skipped. For each
 * remaining organization of the application, when the policy is in ordmast and in payer@mstperson,
 * it prints insured, payer, organization and person names and prints "Err" when payerName differs
 * from the latest 'P'-type organizationName.
 */
package rte.bl.underwrite.master;

import manit.Masic;
import manit.Mrecord;

class ListPayer {
 public static void main(String [] args) {
   Mrecord dl = Masic.opens("daily"+args[0]+"@cunderwrite") ;
   dl.start(1) ;
   Mrecord pa = Masic.opens("payer@mstperson"),
           em = Masic.opens("employer@mstperson"),
           od = Masic.opens("ordmast@mstpolicy")  ;
    

    int cc ;
    dl.start(1) ;
    for(boolean b= dl.great("399") ; b ; b = dl.next()) {
      // "PR".indexOf(c) >= 0 holds exactly when the first policyType character is 'P' or 'R'.
      if("PR".indexOf(dl.get("policyType").charAt(0)) >=0) continue ;
      Mrecord  pa1 = Masic.opens("payer"+dl.get("yymm")+"@cunderwrite"),
               ps = Masic.opens("person"+dl.get("yymm")+"@cunderwrite"),
               or = Masic.opens("organize"+dl.get("yymm")+"@cunderwrite") ; 
      boolean com = false, per = false ;        
       String pt = "", pt1 = "" ;
         
      // The loop stops at the first payer record of another application, and pt1 keeps the name
      // from the last person record found.
      for(boolean b1 = pa1.great(dl.get("applicationNo")); b1 && dl.get("applicationNo").compareTo(pa1.get("applicationNo")) ==0 ; b1 = pa1.next()) {
        if(pa1.get("payerType").charAt(0) == 'P') {
           // The person key joins applicationNo, payerType and sequence with no separator.
           if(ps.equal(pa1.get("applicationNo") + pa1.get("payerType")+pa1.get("sequence"))) {
             pt1 = ps.get("firstName")+" "+ps.get("lastName") ;
             per = true ;
           }
        }  
      }

      if(!per) continue ;

      for(boolean b1 = or.great(dl.get("applicationNo")); b1 && dl.get("applicationNo").compareTo(or.get("applicationNo")) ==0 ;b1=or.next()){
         if(od.equal(dl.get("policyNo"))) {
            // pt carries over from earlier organization records, so until a 'P' organization is
            // seen it is "" and any non-empty payerName prints "Err".
            if(or.get("type").charAt(0) == 'P') pt = or.get("organizationName") ;
            System.out.println(or.get("type")+" "+or.get("organizationName")) ; 
          if(pa.equal(dl.get("policyNo"))) {
            com = true ;
             System.out.println("pol = "+dl.get("policyNo")+" "+"I: -- "+dl.get("insuredName")+" "+pa.get("payerName").trim()+"--- "
             +"ORG : "+or.get("organizationName").trim()+"=== person-P-Name "+pt1.trim()) ; 
             if(pt.compareTo(pa.get("payerName"))!=0)
               System.out.println("Err --------------- ") ; 
            }
          }    
       }
          
       
       pa1.close(); ps.close(); 
    }
   em.close() ;
 }
}
