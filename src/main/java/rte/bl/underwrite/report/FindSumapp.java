/*
 * Totals the appNum field of summary records whose month key matches a fixed value, skipping
 * records whose type begins with I, P or W, and prints the total.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class FindSumapp
{
  Mrecord sapp = CFile.opens("sumapp2552@cunderwrite") ;
  
  FindSumapp() throws Exception
  {
    boolean yes = sapp.great("04") ;
    String appNum = "0" ;
    
    while(yes && M.cmps(sapp.get("month"), "04") == 0)
    {
      // An empty type string makes charAt(0) throw StringIndexOutOfBoundsException, which ends the
      // run through main's catch.
      if (sapp.get("type").charAt(0) == 'I' ||
          sapp.get("type").charAt(0) == 'P' ||
          sapp.get("type").charAt(0) == 'W')
      { 
        yes = sapp.next() ; 
        continue ;
      }
      
      
      appNum = M.addnum(appNum, sapp.get("appNum")) ;
      yes = sapp.next() ;
    }
    System.out.println("@sumapp 04/2552 appNum = "+appNum) ;
    
  }
  
  public static void
  main(String[] arg)
  {
    try { new FindSumapp() ; }
    catch (Exception x)
    {
      System.out.println("error = "+x.getMessage()) ;
    }
  }
}
