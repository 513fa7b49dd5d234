/*
 * Deletes each pendingpolicy record whose application exists with status 'M', looked up in the
 * appln file of the record's own yymm. The policy number is printed before the delete, and the
 * total line printed at the end shows cc.
 */
package rte.bl.underwrite.master;

import manit.Masic;
import manit.Mrecord;

class ListPendingPolicy {
   public static void main(String[] args)  {
    Mrecord od = Masic.opens("indmast@mstpolicy"),
           pd = Masic.opens("ordmast@mstpolicy"),
           pp = Masic.opens("pendingpolicy@cunderwrite")  ;
   int cc = 0 ;
    
   for(boolean b = pp.first()  ; b ;b = pp.next()) {
      Mrecord ap = Masic.opens("appln"+pp.get("yymm")+"@cunderwrite") ;
     // charAt(0) requires a non-empty status; the delete applies to the pending record pp is
     // currently positioned on.
     if(ap.equal(pp.get("applicationNo")) && ap.get("status").charAt(0) == 'M') {  
        System.out.println(" pol = "+ap.get("policyNo") ) ;
        pp.delete() ;
      }
    }
    System.out.println("Total cc = "+cc)  ;
   }
}
