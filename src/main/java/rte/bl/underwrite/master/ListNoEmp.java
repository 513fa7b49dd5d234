/*
 * Splits restructure records whose newUnderwriter passes the M.itis '0' test into two text files
 * by the first three characters of applicationNo. Keys starting "804" or "805" go to bcase.txt and
 * all others to ncase.txt, one "yymm:applicationNo" line each. It also prints whether each
 * application has a preunderwrt record, followed by both totals. The constructor does the work and
 * main prints any exception message.
 */
package rte.bl.underwrite.master;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListNoEmp  {
 public static void main(String [] xx) {
  try {
  new ListNoEmp() ;
   } catch(Exception ee) {
    System.out.println("err - "+ee.getMessage()) ;
   }
  }

  ListNoEmp()  throws Exception{
     Mrecord rs = Masic.opens("restructure@cunderwrite") ; 
     Mrecord  uw = Masic.opens("preunderwrt@cunderwrite") ;
     uw.start(1) ;
    

      // Both output files are created fresh in the working directory, replacing earlier contents,
      // and a failure to open them ends the run through main.
      FileOutputStream fout = new FileOutputStream("ncase.txt") ;
      FileOutputStream fout1 = new FileOutputStream("bcase.txt")  ;

    int cc = 0,cc1=0 ;
    for (boolean b = rs.first(); b; b = rs.next()) {
    if(!M.itis(rs.get("newUnderwriter"),'0')) continue ;
      // substring(0,3) needs at least three characters; for example "8041234" goes to bcase.txt
      // and "8061234" to ncase.txt.
      if(rs.get("applicationNo").substring(0,3).compareTo("804") ==0 || rs.get("applicationNo").substring(0,3).compareTo("805") ==0) {
        fout1.write((rs.get("yymm")+":"+rs.get("applicationNo")).getBytes()); fout1.write('\n');
       cc++ ;
      } else {
          fout.write((rs.get("yymm")+":"+rs.get("applicationNo")).getBytes()); fout.write('\n');
        cc1++ ;
      }
      System.out.println("App - "+rs.get("yymm")+" "+rs.get("applicationNo")+" in pre - "+uw.equal(rs.get("applicationNo"))) ; 
    }
    // cc counts lines written to bcase.txt and cc1 those written to ncase.txt.
    System.out.println("BCase - "+cc+ " NCase - "+cc1);
    rs.close() ;
  }
}
