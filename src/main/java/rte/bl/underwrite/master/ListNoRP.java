/*
 * For daily records of period arg[0] whose policyType is neither 'R' nor 'M', checks the policy in
 * indmast for type 'I' and in ordmast otherwise. It prints policies that exist there but have no
 * receipt-control record in irctrl or orctrl. Each printed line also says whether appln0000 holds
 * the key "S"+policyNo.
 */
package rte.bl.underwrite.master;

import manit.Masic;
import manit.Mrecord;

class ListNoRP {
  public static void main(String [] arg) {
    Mrecord dl = Masic.opens("daily"+arg[0]+"@cunderwrite"),
            ir = Masic.opens("irctrl@receipt") ;
    // start(1) is set on both receipt files before the loop so their equalGreat lookups run under
    // that key.
    ir.start(1) ;
    Mrecord or = Masic.opens("orctrl@receipt") ;
    or.start(1) ;

    Mrecord od = Masic.opens("ordmast@mstpolicy"), 
            id = Masic.opens("indmast@mstpolicy"), 
            ap = Masic.opens("appln0000@cunderwrite"); 
     for (boolean b = dl.first() ;b; b = dl.next()) { 
       if(dl.get("policyType").charAt(0) != 'R' && dl.get("policyType").charAt(0) != 'M' ) {
          if(dl.get("policyType").charAt(0) == 'I') {
            // A receipt counts as missing when equalGreat finds nothing or lands on a record for a
            // different policy; the policyNo comparison catches the second case.
            if(id.equal(dl.get("policyNo")) && (!ir.equalGreat(dl.get("policyNo")) || ir.get("policyNo").compareTo(dl.get("policyNo"))!=0)  )
              System.out.println(dl.get("policyNo")+" "+ap.equal("S"+dl.get("policyNo")));
             
          } else {
             if(od.equal(dl.get("policyNo")) && (!or.equalGreat(dl.get("policyNo")) || or.get("policyNo").compareTo(dl.get("policyNo"))!=0)  )
              System.out.println(dl.get("policyNo")+" "+ap.equal("S"+dl.get("policyNo")));
          }             
       }
     }
     dl.close() ; ir.close() ;or.close() ;
  }
}
