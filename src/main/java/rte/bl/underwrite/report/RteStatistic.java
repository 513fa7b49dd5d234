/*
 * Builds a per-plan statistics file from the monthly "daily" underwriting files and records the
 * report's status. makeReport reads the server, the output file name and a six-character
 * year-month from args. It lets startSearch fill the temp file tmp, which is keyed on plan, and
 * then copies it to the output with RteRpt.recToTemp and writes status 1. If no record was
 * produced, it writes status 2 instead. startSearch makes two passes, skipping policy type "R":
 * the first covers the input year from January to the input month, and the second covers the same
 * months of the year before.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

public class RteStatistic implements UnwRpt{
  /**
   * Keyed on plan and created again by each startSearch call; makeReport reads it only after that
   * call has returned.
   */
  TempMasicFile tmp;  
  Mrecord daily;
  Mrecord daily2;
  String yymm;
  
  public void makeReport(String[] args)throws Exception{
    System.out.println("== RteStatistic ==");
    System.out.println("args length = "+args.length);
    String appserv = args[0];
    String filename = args[1];
    System.out.println("appserv  = "+appserv);
    System.out.println("filename = "+filename);
    String yymm = args[2];
    // A failed search is logged and rethrown, so no status is written from a partial temp file.
    try {
      this.startSearch(yymm);
    }catch (Exception e) {
      System.out.println("Error = "+e.getMessage());
      throw e;
    }
    
    // The search has completed here, so the temp file has been built.
    if (tmp.fileSize() == 0) {
       RteRpt.insertReportStatus(appserv,filename,2);
       return;
    }
    
    System.out.println("size -->"+tmp.fileSize());
    
    RteRpt.recToTemp(tmp,filename);
    
    System.out.println("write record -------complete--------");

    RteRpt.insertReportStatus(appserv,filename,1);
    
    System.out.println("write report status --------complete---------");


  }
    
  int n = 0;
  int n1 = 0;  
  boolean chkYY = false;
  
  /**
   * Field widths in length1 follow the same order. policy1/premium1 count the input month and
   * policy3/premium3 the input year to date. policy2/premium2 count the same month a year earlier
   * and policy4/premium4 that earlier year up to that month.
   */
  String field1[] = {"plan","policy1","policy2","premium1","premium2","policy3","policy4","premium3","premium4"};
  int length1[] = {4,4,4,12,12,5,5,12,12};
  String key1[] = {"plan"};
  
  private void startSearch(String yymm)throws Exception{
   
    tmp = new TempMasicFile("rptcunw",field1,length1);    

    System.out.println("build tmp file -----------");
    
    tmp.keyField(true,true,new String[] {"plan"});
    tmp.buildTemp();
    tmp.set('0');
    
    System.out.println("start search to tmp");
    
    System.out.println("input = "+yymm); 
    
    String inc = "0";
    
    String inputyymm = yymm;
    // cnt, the month part, sets how many monthly files each pass reads. For example, input
    // "202405" gives cnt "05", so five files are read, 202405 back to 202401.
    String cnt = yymm.substring(4,6);
    String yy = yymm.substring(0,4);
    
    int x = 0;
    boolean firstflag = true;
    boolean firstflag2 = true;

    System.out.println("----------------------------->> step 1");
    
    System.out.println("mm = "+cnt); 
    
    // non-"R" policies per plan, walking back month by month from the input month
    for (int i=0;i<M.ctoi(cnt);i++)
    {   
      
      System.out.println("daily yyyymm = "+yymm);
      // Each month's file is opened by building its name from the current yymm, which
      // previousYYYYMM moves back after the month has been read.
      daily  = Masic.opens("daily"+yymm+"@cunderwrite");
      
      boolean chk = daily.first();
      
      while (chk) {
        if (daily.get("policyType").compareTo("R")!=0) {
          
          System.out.println("key "+daily.get("regionCode")+daily.get("policyType")+daily.get("policyDate")+daily.get("branch")+daily.get("policyNo"));
          
          // A plan found here leaves its record in the buffer, so the increments below add to its
          // stored totals; otherwise the buffer is reset to '0' so they start from zero.
          boolean found = tmp.equal(daily.get("planCode"));

          // A found plan leaves its stored record in the buffer, so the increments add to it. A
          // new plan first has the buffer reset to '0', so its counters start from zero.
          if (!found) { tmp.set('0'); tmp.set("plan",daily.get("planCode")); }
          
          tmp.set("policy3",M.inc(tmp.get("policy3")));
                    
          System.out.println("policy 3");

          tmp.set("premium3",M.addnum(tmp.get("premium3"),daily.get("totalPremium")));
        
          System.out.println("premium 3");          
           
          // Only the first iteration reads the input month itself. So policy1 and premium1 hold
          // that month alone, while policy3 and premium3 accumulate every month of the pass.
          if (firstflag || (M.cmps(inputyymm,yymm)==0)) {
        
            System.out.println("if chk ------>> 1");

            tmp.set("policy1",M.inc(tmp.get("policy1")));
        
            tmp.set("premium1",M.addnum(tmp.get("premium1"),daily.get("totalPremium")));
               
            System.out.println("if chk ------>> 2");
       
          }           
          
          // Insert for a plan first seen in this run, update for one already stored, so each plan
          // keeps one record.
          if (!found) 
            tmp.insert();
          else      
            tmp.update();
            
        }        
        
        chk = daily.next();
        
      }       
      yymm = previousYYYYMM(yymm);
      
      System.out.println("YYYYMM = "+yymm);
      
      firstflag = false;
    }  
    
    // After step 1, yymm has stepped one month before January, into December of the previous year.
    System.out.println("============  yyyymm = "+yymm);

    System.out.println("----------------------------->> step 2");

    // The previous year plus cnt gives the same month a year back. For example, 202405 leads to
    // 202312 at this point, then to 202305, and step 2 reads 202305 back to 202301.
    String yyyymm = yymm.substring(0,4)+""+cnt;

    System.out.println("yyyymm = "+yyyymm.substring(0,4)+" "+cnt);  
      
    for (int i=0;i<M.ctoi(cnt);i++) {
      daily2  = Masic.opens("daily"+yyyymm+"@cunderwrite");
    
      System.out.println("open daily yyyymm = "+yyyymm);  
        
      boolean chk = daily2.first();
      
      while (chk) {
        
        if (daily2.get("policyType").compareTo("R")!=0) {
 
          boolean found = tmp.equal(daily2.get("planCode"));
      
          if (!found) { tmp.set('0'); tmp.set("plan",daily2.get("planCode")); }
              
          tmp.set("policy4",M.inc(tmp.get("policy4")));

          tmp.set("premium4",M.addnum(tmp.get("premium4"),daily2.get("totalPremium")));
        
          // firstflag2 is true only on the first month of step 2. So policy2 and premium2 count
          // just the same month of the previous year, while policy4 and premium4 cover the whole
          // range.
          if (firstflag2) {
           
            tmp.set("policy2",M.inc(tmp.get("policy2")));

            tmp.set("premium2",M.addnum(tmp.get("premium2"),daily2.get("totalPremium")));
       
          }
          
          if (!found) 
            tmp.insert();
          else      
            tmp.update();
 
        }
        
        chk = daily2.next();
        
      }
    
      yyyymm = previousYYYYMM(yyyymm);

      System.out.println("YYYYMM = "+yyyymm);  
      
      firstflag2 = false; 
       
    }  
 
  } 
    
  /**
   * Steps a YYYYMM string back one month by decrementing the month part. When that yields "00",
   * the month becomes "12" and the year is decremented, so "202401" gives "202312". The month is
   * taken from position 4 onward.
   */
  public String previousYYYYMM(String _yymm)
  {   
    String t1 = _yymm.substring(4);
    String year = _yymm.substring(0,4);
    String sub1 = M.dec(t1);
    
    if (sub1.compareTo("00")==0){
      sub1 = "12";
      year = M.dec(year);
    }
    
    return year+sub1;
  }
  
}
