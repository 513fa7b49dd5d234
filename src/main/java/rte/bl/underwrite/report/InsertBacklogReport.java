/*
 * Builds one month's backlog tallies in the yearly backlog-report file, keyed by month plus a
 * policy-type code. The constructor opens that file into fbacklog and takes month from characters
 * 4-6 of date. It then runs searchPreunderwrt, which adds to send for each pre-underwriting
 * record, and after it searchConsider, which adds to consider for each daily record and each
 * refusal cancelled in that month. Each counter update finds the row, or builds and inserts it.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class InsertBacklogReport
{
  Mrecord  fbacklog ;
  String month ;
  
  InsertBacklogReport(String date) throws Exception
  {
    month = date.substring(4,6) ;
    System.out.println("============  Insert Backlog Report  =============") ;
    fbacklog = CFile.opens("backlogreport"+date.substring(0,4)+"@cunderwrite") ;
    
    System.out.println("backlog ---->> 1") ;
    // Passing "2" means the bring branch in searchPreunderwrt is not taken here.
    searchPreunderwrt(date,"2") ;
    System.out.println("backlog ---->> 2") ;
    searchConsider(date) ;
   
  }

  void 
  searchConsider(String date) throws Exception
  {
    boolean flagFoundback ;
    Mrecord  fdaily = CFile.opens("daily"+date+"@cunderwrite") ;
    boolean yes = fdaily.first() ;
    String type ;
    while(yes)
    {
      flagFoundback = fbacklog.equal(month+fdaily.get("policyType")) ;
      
      if(!flagFoundback)
      {
        fbacklog.set('0') ;
        fbacklog.set("month", month) ;
        fbacklog.set("type", fdaily.get("policyType")) ;
      }
      
     
      fbacklog.set("consider", M.inc(fbacklog.get("consider"))) ;
      
      if(!flagFoundback)
        fbacklog.insert() ;
      else
        fbacklog.update() ;
        
      yes = fdaily.next() ;
    }
    
    Mrecord frefuse = CFile.opens("refuse@cunderwrite") ;
    frefuse.start(2) ;
    yes = frefuse.great(date) ;
    // Key 2 must keep refusals in cancelDate order, because the loop ends at the first record
    // whose six-character cancelDate prefix differs from date.
    while(yes && M.cmps(frefuse.get("cancelDate").substring(0,6), date)==0)
    {
      // Refusal types are mapped by their first character: '1' gives I, '3' gives W, and anything
      // else gives O.
      if(frefuse.get("policyType").charAt(0)=='1')
        type = "I" ;
      else if(frefuse.get("policyType").charAt(0)=='3')
        type = "W" ;
     else
       type = "O" ;
       
      flagFoundback = fbacklog.equal(month+type) ;
      
      if(!flagFoundback)
      {
        fbacklog.set('0') ;
        fbacklog.set("month", month) ;
        fbacklog.set("type", type) ;
      }
      
      fbacklog.set("consider", M.inc(fbacklog.get("consider")) );
           
      if(!flagFoundback)
        fbacklog.insert() ;
      else
        fbacklog.update() ;
      
      yes = frefuse.next() ;
    }
    System.out.println("daily"+date+"  size = "+fdaily.fileSize()) ;
  }

  void 
  searchPreunderwrt(String date,String type) throws Exception
  {
    boolean flagFoundback ;
    String typepolicy = "0000" ;
    // For date "123456" this reads preunderwrt3456, while each record's application file is chosen
    // from characters 2-6 of its own inYYMM.
    Mrecord  fpre = CFile.opens("preunderwrt"+date.substring(2,6)+"@cunderwrite") ;
    
    boolean yes = fpre.first() ;
    while(yes)
    {
      typepolicy = searchTypePolicy(fpre.get("applicationNo"),fpre.get("inYYMM").substring(2,6)) ;
      flagFoundback = fbacklog.equal(month+typepolicy) ;
      
      if(!flagFoundback)
      {
        fbacklog.set('0') ;
        fbacklog.set("month", month) ;
        fbacklog.set("type", typepolicy) ;
      }
      
      if(type.charAt(0)=='1')
        fbacklog.set("bring", M.inc(fbacklog.get("bring"))) ;
      else
        fbacklog.set("send", M.inc(fbacklog.get("send"))) ;
      
      if(!flagFoundback)
        fbacklog.insert() ;
      else
        fbacklog.update() ;
      
      yes = fpre.next() ;
    }
  }
  
  String
  searchTypePolicy(String polcyNo , String year) throws Exception
  {
    String type = "" ;
    Mrecord fappln = CFile.opens("appln"+year+"@cunderwrite") ;
    if(fappln.equal(polcyNo))
    {
      if(PlanType.isPAPlan(fappln.get("planCode")))
      {
        type = "P" ;
      }
      else if(PlanType.isIndustrialPlan(fappln.get("planCode")))
      {
        type = "I" ;
      }
      else
        type = "O" ;
    }
    
    return type ;
  }
  
  public static void
  main(String[] arg)
  {
    try
    {
      new InsertBacklogReport(arg[0]) ;
    }
    catch (Exception x)
    {
      System.out.println("Error :"+x.getMessage()) ;
    }
  }
   
}
