/*
 * Stand-alone check run with a table suffix as its only argument, for one fixed employee ID. It
 * sums serviceTime2 and counts the stat25 rows whose medical field starts with 'N'. It then prints
 * the uservice25 rows for the same ID whose policyType starts with 'N'. Last, it prints the total
 * and the count.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class TestS {
      public static void main(String s[]) {
             Mrecord srv25 = (Mrecord)Masic.opens("mispre_stat25"+s[0]+"@underwrite") ;
	           srv25.start(4) ;
             String eid = "9003963" ;
             int tm = 0 ;
 	           boolean at = srv25.equal(eid) ;
	           int cn = 0 ;
	           // The loop stops at the first row whose employeeID differs, so it sees only the run
	           // of rows for this ID.
	           while(at  && srv25.get("employeeID").equals(eid)) {
		               if(srv25.get("medical").charAt(0) == 'N') {
	                         tm += M.ctoi(srv25.get("serviceTime2")) ;
                       cn++ ;
		               }
	                 at = srv25.next() ;
             }
             Mrecord uservise25 = (Mrecord)Masic.opens("mispre_uservice25"+s[0]+"@underwrite") ;
	           uservise25.start(1) ;
 	           // This lookup uses equalGreat; the employeeID test in the loop still ends the scan
 	           // at the first row for another ID.
 	           at = uservise25.equalGreat(eid) ;
	           while( at && uservise25.get("employeeID").equals(eid) ) {
		               if(uservise25.get("policyType").charAt(0) == 'N') {
	                         System.out.println("uservice - "+uservise25.get("policyType")+" "+uservise25.get("serviceTime")) ;
		               }
	                 at = uservise25.next() ;
	           }
               System.out.println("Tm = "+tm+" "+cn) ;
      }
}
