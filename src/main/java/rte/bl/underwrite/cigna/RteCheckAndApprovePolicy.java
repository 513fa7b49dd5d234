/*
 * Reads the prospects whose checkDate equals p[0] and, for each one whose cigpolicy record has a
 * blank policyNo, calls the remote InsertCIGNA with the operator in p[1] and the policy's key
 * fields. Successful calls add a row of CIGNA policy number, reference number, insured name, plan,
 * sum insured and the remote result; failures are only printed. Prospects are written by
 * RteInsertTLCIGNA with today's date as checkDate, so this pass finds the records loaded that day.
 */
package rte.bl.underwrite.cigna;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.prename.Prename;
import utility.rteutility.PublicRte;

public class RteCheckAndApprovePolicy extends Mrte{
   
   public boolean paramOK(Object param){
       return param instanceof String[];
   }
   
   public Object result(Object param)throws Exception{
       String[]  theparam = (String[])param;
       Vector v_return = checkApprovePolicy(theparam);       
       return v_return;
   }
   
   Vector checkApprovePolicy(String[] p){      
      String checkDate_ = p[0];
      String oper_ = p[1];           
      Vector v_return = new Vector();
      Mrecord r_cigpolicy = Masic.opens("cigpolicy@cigna");
      r_cigpolicy.start(1);
       Mrecord r_ciginsured = Masic.opens("ciginsured@cigna");
       Mrecord r_cigprospect = Masic.opens("cigprospect@cigna");
       r_cigprospect.start(1);
       Mrecord r_cigprospectresult = Masic.opens("cigprospectresult@cigna");
       // The prospect file is on index 1, so equal lands on the first prospect with this checkDate
       // and next walks the rest in key order.
       boolean found = r_cigprospect.equal(checkDate_);
       
       while(found && r_cigprospect.get("checkDate").compareTo(checkDate_) == 0){           
           boolean r = r_cigpolicy.equal(r_cigprospect.get("prospectID"));
           System.out.println("From prospec - " + r_cigprospect.get("prospectID") + " " + r);
           if(!r){
               
           }else{
               // A policyNo already set means the policy was approved before, so it is skipped.
               if(!r_cigpolicy.equal(r_cigprospect.get("prospectID")) || r_cigpolicy.get("policyNo").trim().length() == 0 ){    
                     System.out.println("Call Approve From Kade");
                    Result res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.channel.InsertCIGNA",
                    new String[]{oper_,r_cigpolicy.get("transactionType"),r_cigpolicy.get("referenceNo"),r_cigpolicy.get("endorsementNo")});
                    if(res.status() == 0){
                      // get insured of this policy
                      if(r_ciginsured.equal(r_cigpolicy.get("transactionType") + r_cigpolicy.get("referenceNo") + r_cigpolicy.get("endorsementNo")))v_return.add(new String[]{                            
                            r_cigpolicy.get("cignaPolicyNo"),
                            r_cigpolicy.get("referenceNo"),
                            Prename.getAbb(r_ciginsured.get("preName")) + r_ciginsured.get("firstName").trim() + " " + r_ciginsured.get("lastName").trim(),
                            r_cigpolicy.get("planCode"),
                            r_cigpolicy.get("sumInsured"),
                            (String)res.value()});
                    }else{                     
                     System.out.println("Error from -> " + r_cigpolicy.get("referenceNo") + " " +   (String)res.value());
                    }     
               }               
           }
           found = r_cigprospect.next();
       }       
       return v_return;
   }    
}
