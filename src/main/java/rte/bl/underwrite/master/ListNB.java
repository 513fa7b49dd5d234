/*
 * Lists new-business applications per open branch. For each brafile branch whose opened flag
 * starts with 'Y', it walks nbapplication from the key branch+"255310". It prints and counts
 * records while caseOwnerBranch equals that branch and payDate compares at or below "25531015"
 * under M.cmps, then prints the total.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListNB {
   public static void main(String [] xx) {
    
    Mrecord ap = Masic.opens("nbapplication@cbranch") ;
    // start(4) is called before any positioning, so the great and next calls on ap below run under
    // that key.
    ap.start(4) ;
    Mrecord brd = Masic.opens("brafile@commontable") ;
    int cc =  0 ;
               
     for (boolean b = brd.first() ; b ; b = brd.next()) {
        if(brd.get("opened").charAt(0) != 'Y' )
        continue ;
       
        // The loop stops at the first record of another branch or past the payDate bound, so
        // matching records that come after such a record are never reached.
        for (boolean gr = ap.great(brd.get("branch")+"255310")  ; gr
                      && brd.get("branch").compareTo(ap.get("caseOwnerBranch"))==0 && M.cmps(ap.get("payDate"),"25531015")<=0 ; gr = ap.next()) {
         System.out.println(ap.get("tempPolicyNo")+" "+ap.get("policyNo")+" "+ap.get("caseOwnerBranch")+" "+ap.get("payDate"));   
         cc++ ;
        }
     }
    System.out.println("count - "+cc); ap.close(); brd.close();
  }
}
