/*
 * Builds a yearly summary file from application records. Each application whose payDate starts
 * with the given year and month is folded into one summary record, keyed by month, a one-letter
 * plan type and caseOwnerBranch. appNum and appPremium are updated for every such application.
 * Then exactly one of the policy, refuse or backlog pairs is updated, chosen by the first
 * character of applicationStatus. The constructor does all the work and ends the JVM with
 * System.exit(0); main only passes the two command-line arguments.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class InsertSumAppYYYY {  

  /**
   * yyyy and mm are joined and compared with the first six characters of payDate, so mm must be
   * two characters; for example, "2020" and "03" select payDate values starting "202003".
   */
  InsertSumAppYYYY(String yyyy,String mm) throws Exception{
    
// Method
    System.out.println("============  InsertSummary Application "+yyyy+" "+mm+" =============");
    Mrecord fapp = CFile.opens("nbapplication@cbranch");
    fapp.start(4);
    Mrecord fsum = CFile.opens("sumapp"+yyyy+"@cunderwrite");

// Work area
    int cnt=0;
    int newcnt=0;
    boolean dupflag;
    String isOld;
   
// Process 
    for(boolean more=fapp.first(); more; more=fapp.next()){
      // A payDate shorter than six characters makes substring throw, which ends the whole run
      // through main's catch.
      if(!fapp.get("payDate").substring(0,6).equals(yyyy+mm))
        continue;
   
      dupflag = false;
      String type = searchType(fapp.get("planCode"));          
      search: // find the summary record for month, type and branch
      {
        // The key is payDate characters 5 to 6, then the type letter, then caseOwnerBranch. When
        // equal returns false, the buffer is cleared with '0' and its key fields are filled, so
        // the counters below start from that cleared value.
        dupflag = fsum.equal(fapp.get("payDate").substring(4,6)+type+fapp.get("caseOwnerBranch"));
        if(!dupflag) { //#Create record now
          fsum.set('0');
          fsum.set("month" ,fapp.get("payDate").substring(4,6)); 
          fsum.set("type"  ,type);
          fsum.set("branch",fapp.get("caseOwnerBranch"));
        }
      }
        // A blank totalPremium is replaced by "000000000" before it is added, and the same value
        // ss feeds whichever status pair is chosen below.
        fsum.set("appNum",M.inc(fsum.get("appNum")));
        String ss = fapp.get("totalPremium");
        if (fapp.get("totalPremium").trim().length()==0)
          ss = "000000000";
        fsum.set("appPremium",M.addnum(fsum.get("appPremium"),ss));
      // P, M and W go to the policy fields and R goes to the refuse fields; any other status
      // character, including ones not listed here, goes to backlog.
      if(fapp.get("applicationStatus").charAt(0)=='P' // เก็บเบี้ยแล้ว
        || fapp.get("applicationStatus").charAt(0)=='M' // ส่งโอน 
        || fapp.get("applicationStatus").charAt(0)=='W'){  
          fsum.set("policyNum"    ,M.inc(fsum.get("policyNum")));
          fsum.set("policyPremium",M.addnum(fsum.get("policyPremium"),ss));
      }else if(fapp.get("applicationStatus").charAt(0)=='R'){     
        fsum.set("refuseNum",M.inc(fsum.get("refuseNum")));
        fsum.set("refusePremium",M.addnum(fsum.get("refusePremium"),ss));
      }else {       
        fsum.set("backlogNum",M.inc(fsum.get("backlogNum")));
        fsum.set("backlogPremium",M.addnum(fsum.get("backlogPremium"),ss));
      }      
      // The first application for a key is inserted and counted in newcnt; later ones with the
      // same key are found by equal and updated in place.
      if(!dupflag){
            fsum.insert();
            newcnt++;     
      }else 
              fsum.update();
    }
  System.exit(0);
  }
  /**
   * Checks industrial first, then PA, then whole life, so a code that matches more than one test
   * gets the earliest letter; anything else is "O".
   */
  String searchType(String code){
    if(PlanType.isIndustrialPlan(code))
      return "I";  
    if(PlanType.isPAPlan(code))
      return "P";  
    if(PlanType.isWholeLifePlan(code))
      return "W";
    return "O";
  }
// Main Program
  public static void main(String[] arg){
    try{
      InsertSumAppYYYY myApp = new InsertSumAppYYYY(arg[0],arg[1]);
    }catch(Exception e){System.out.println("Error :"+e.getMessage()); }
  }//End main

}
