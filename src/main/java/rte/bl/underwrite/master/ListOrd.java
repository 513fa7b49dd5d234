/*
 * Counts indmast policies whose policyStatus1 starts with 'I', split by lifePremium against "500"
 * under M.cmps. It prints the below-500 count and then the at-or-above count.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListOrd {
  public static void main(String [] xx) {
      Mrecord od = Masic.opens("ordmast@mstpolicy") ,
            rd = Masic.opens("rider@mstpolicy")  ;
            
      int  oc =0, rc =0 , p = 0, p1= 0,cc1=  0 , cc2 =0 ;         
      Mrecord indm = Masic.opens("indmast@mstpolicy") ;
      for ( boolean aa = indm.first(); aa ; aa = indm.next()){
        if(indm.get("policyStatus1").charAt(0) != 'I' ) continue ;
       // The two tests are complementary, so every counted policy adds to exactly one of cc2 or
       // cc1.
       if(M.cmps(indm.get("lifePremium"),"500") <0 ) cc2++ ;
       if(M.cmps(indm.get("lifePremium"),"500") >=0 ) cc1++ ;
      }  
      System.out.println("ind file - "+cc2+" "+cc1)  ;
      indm.close(); 
   }
}
