/*
 * Builds employer records for PA policies. For each daily record of period args[0] with policyType
 * 'P' and a PA plan, it fetches the policy via NewTransactionClient.searchOrdByPolicy and inserts
 * one employer record per payer entry. The employer name comes from the first relation for payer
 * type 'P' or the first company for type 'C'. Address fields come from the first 'P' address.
 * Failed inserts are printed with lastError, and exceptions end the run and are printed by main.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.prename.Prename;
import utility.underwrite.NewTransactionClient;

class ListPA {
   public static void main( String[] args) {
    try {
       new ListPA(args[0]) ;
    }catch(Exception ee) {
      System.out.println("e = "+ee.getMessage()) ;
    }
   } ;

    ListPA(String year) throws Exception {
      NewTransactionClient tc = new NewTransactionClient() ;  
      Mrecord dl = Masic.opens("daily"+year+"@cunderwrite") ,
              em = Masic.opens("employer@mstperson") ;
      for (boolean b = dl.first() ; b ; b = dl.next()) {
          if(dl.get("policyType").charAt(0) != 'P') continue ;
          // The result Vector is read by position: element 5 holds addresses, 7 payer parameters,
          // 9 the address map set, 10 relations and 11 companies; a null or empty result skips the
          // policy.
          Vector v = NewTransactionClient.searchOrdByPolicy("batchuser",dl.get("policyNo")) ;
           if(v!= null && !v.isEmpty() && PlanType.isPAPlan(dl.get("planCode"))) {
           Vector addr = (Vector)v.elementAt(5) ,
             param = (Vector)v.elementAt(7),
             addrMapSet = (Vector)v.elementAt(9) ,
             rel = (Vector)v.elementAt(10) ,
             company = (Vector)v.elementAt(11) ;
            System.out.println("pol = "+dl.get("policyNo")+"payer = " +param.size()+" "+addr.size()+" "
           +rel.size());
           for (int jj = 0 ; jj < param.size() ; jj++) {
           Record prm = (Record)param.elementAt(jj);  
             // The employer buffer is refilled with spaces for each payer before policyNo is set,
             // so a payer type other than 'P' or 'C' leaves the name field blank.
             em.set(' ') ;
             em.set("policyNo",dl.get("policyNo")) ;
           if(prm.get("payerType").charAt(0) == 'P') { 
             if(!rel.isEmpty()) {
                Record rr = (Record)rel.elementAt(0) ;
                // The name is written only when firstName is non-blank and is built as the Prename
                // abbreviation, then the first name, a space and the last name.
                if(rr.get("firstName").trim().length()>0) 
                 em.set("employerName",Prename.getAbb(rr.get("preName"))+""+rr.get("firstName")+" "+rr.get("lastName")) ; 
               
             }
           } else if (prm.get("payerType").charAt(0) == 'C') {
             if(!company.isEmpty()) {
               Record rr = (Record)company.elementAt(0) ;
                em.set("employerName",rr.get("organizationName").trim()) ;
             }
           }
           
           // Only the first address of type 'P' is used, because of the break; with none, the
           // record is inserted without address fields.
           for (int i1 = 0 ; i1 < addr.size() ; i1++) {
              Record arr = (Record)addr.elementAt(i1) ;
              if(arr.get("addressType").charAt(0) != 'P') continue ;
              // toFieldAddress yields String pairs of field name and value, each of which is
              // copied into em through set(ms[0], ms[1]).
              Vector m = AddressFnc.toFieldAddress(arr.get("address"),arr.get("tumbon"),arr.get("zipCode"),addrMapSet) ;
               for (int i2 = 0  ; i2 < m.size() ; i2++) {
                  String[] ms = (String[])m.elementAt(i2) ;
                  em.set(ms[0],ms[1]) ;
               }
            break ;
            }
          boolean ok = em.insert() ;   
           // ok is the insert result, so this line prints when the insert fails.
           if(!ok) System.out.println("Insert Employer Fail= "+em.lastError()+" "+em.get("policyNo")) ;
          
          }   
         
        }
      }       

    }


}
