/*
 * Fills in extra-premium years for policies. For daily records of period a1[0] other than type
 * 'R', it opens the appln and extra files of that record's yymm. For applications with status 'M',
 * it walks their extra records and copies each year into the matching extrapremium record whose
 * noOfYear passes the M.itis '0' test. "99" is written instead when the extra record's year passes
 * that test too.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListPS {
 public static void main(String[] a1) {
   Mrecord dl = Masic.opens("daily"+a1[0]+"@cunderwrite") ;
   Mrecord epe = Masic.opens("extrapremium@mstpolicy") ;
   for(boolean b = dl.first() ;b ; b = dl.next()) {
     if(dl.get("policyType").charAt(0) != 'R')  {
     Mrecord  ap = Masic.opens("appln"+dl.get("yymm")+"@cunderwrite") , 
              ex = Masic.opens("extra"+dl.get("yymm")+"@cunderwrite") ; 
       if(ap.equal(dl.get("applicationNo")) && ap.get("status").charAt(0) == 'M') {
         for(boolean b1 = ex.great(dl.get("applicationNo")); b1 && ex.get("applicationNo").compareTo(dl.get("applicationNo"))==0 ;b1 = ex.next()) {
           String k = ex.get("riderType")  ;
           // A riderType whose trimmed length is 2 gets a trailing space, so for rider "AB" the
           // key becomes policyNo + "AB " + "01".
           if(k.trim().length() ==2) 
            k = k+" " ;
            if(epe.equal(dl.get("policyNo")+k+"01") && M.itis(epe.get("noOfYear"),'0')) {
              if(M.itis(ex.get("year"),'0')) epe.set("noOfYear","99") ; else 
              epe.set("noOfYear",ex.get("year")) ;
              epe.update() ;
            }
         }
      }
      // The per-period files are opened for each daily record and closed here at the end of that
      // iteration.
      ap.close() ;
      ex.close() ;
    }
  }
 }
}
