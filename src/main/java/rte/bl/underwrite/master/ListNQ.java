/*
 * Prints tempPolicyNo, yymm and applicationNo for each nbapplication record from key "AA23" onward
 * whose applicationStatus starts with 'C' and whose planCode is exactly "NQ" or "NM".
 */
package rte.bl.underwrite.master;

import manit.Masic;
import manit.Mrecord;

class ListNQ {
  public static void main(String [] xx) {
    
    Mrecord ap = Masic.opens("nbapplication@cbranch")   ;
    for (boolean gr = ap.great("AA23") ; gr ; gr = ap.next()) {

       // charAt(0) requires a non-empty status field; an empty one would throw and end the run.
       if(   ap.get("applicationStatus").charAt(0) != 'C' ) continue ;
       if(   ap.get("planCode").compareTo("NQ") ==0 ||
             ap.get("planCode").compareTo("NM") ==0  ) {
          System.out.println(ap.get("tempPolicyNo")+" "+ap.get("yymm")+" "+ap.get("applicationNo"));
       }
      
    }
    ap.close(); 
  }
}
