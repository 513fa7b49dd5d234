/*
 * Tallies one month's daily records into a yearly approve-policy file, keeping one counter row per
 * month and policyType. date needs at least six characters: for "123456" the code reads
 * daily123456, writes approvepolicy1234 and uses keys that start with "56".
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class InsertApprovePolicy
{
  InsertApprovePolicy(String date) throws Exception
  {
    boolean flagFoundApprove ;
    
    System.out.println("============  Insert Approve Policy "+date+" =============") ;
    Mrecord fdaily = CFile.opens("daily"+date+"@cunderwrite") ;
    Mrecord fapprove = CFile.opens("approvepolicy"+date.substring(0,4)+"@cunderwrite") ;
    
    boolean yes = fdaily.first() ;
    while(yes)
    {
      // A missing row is filled through set('0') and its key fields, counted, then inserted; a
      // found row is counted and updated, so running the same date twice counts its records twice.
      flagFoundApprove = fapprove.equal(date.substring(4,6)+fdaily.get("policyType")) ;
      
      if(!flagFoundApprove)
      {
        fapprove.set('0') ;
        fapprove.set("month", date.substring(4,6)) ;
        fapprove.set("policyType", fdaily.get("policyType")) ;
      }
      
      fapprove.set("approveAmount", M.inc(fapprove.get("approveAmount"))) ;
      if(!flagFoundApprove)
        fapprove.insert() ;
      else
        fapprove.update() ;
      yes = fdaily.next() ;
    }
  // Ends the JVM after the loop, so main's catch is reached only when an exception occurs.
  System.exit(0) ;
  }
  
  public static void
  main(String[] arg)
  {
    try
    {
      new InsertApprovePolicy(arg[0]) ;
    }
    catch (Exception x)
    {
      System.out.println("Error :"+x.getMessage()) ;
    }
  }
}
