/*
 * Builds per-plan statistics from the monthly "daily" underwriting files. Totals are accumulated
 * in a keyed TempFile, and only then are the finished records copied into a TempMasicFile for
 * output. makeReport passes the six-character year-month from args to startSearch. It then writes
 * tmp2 to the named output through RteRpt.recToTemp with status 1, or writes status 2 when tmp2 is
 * empty. startSearch skips policy type "R" and reads the input year from January to the input
 * month, then the same months of the previous year, adding counts and premiums per plan code.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.TempFile;

public class RteStatistic2 implements UnwRpt{
  /**
   * Output file. It is created and filled only after both accumulation passes over the daily files
   * have finished.
   */
  TempMasicFile tmp2;
  /**
   * Working file where counts and premiums are accumulated per plan.
   */
  TempFile tmp;
  Mrecord daily;
  Mrecord daily2;
  String yymm;
  
  public void makeReport(String[] args)throws Exception{
    System.out.println("== RteStatistic2 ==");
    System.out.println("args length = "+args.length);
    String appserv = args[0];
    String filename = args[1];
    System.out.println("appserv  = "+appserv);
    System.out.println("filename = "+filename);
    String yymm = args[2];
    try {
      this.startSearch(yymm);
    }catch (Exception e) {
      System.out.println("Error = "+e.getMessage());
      throw e;
    }
    
    // tmp2 is built only at the end of startSearch; an earlier failure is rethrown above, so tmp2
    // is set here.
    if (tmp2.fileSize() == 0) {
       RteRpt.insertReportStatus(appserv,filename,2);
       return;
    }
    
    System.out.println("size -->"+tmp2.fileSize());
    
    RteRpt.recToTemp(tmp2,filename);
    
    System.out.println("write record -------complete--------");

    RteRpt.insertReportStatus(appserv,filename,1);
    
    System.out.println("write report status --------complete---------");


  }
    
  int n = 0;
  int n1 = 0;  
  boolean chkYY = false;
  
  /**
   * Record layout shared by tmp and tmp2, with widths in the same order in length1. The 1-fields
   * hold the input month, the 3-fields the input year to date, the 2-fields the same month a year
   * earlier, and the 4-fields that earlier year up to that month.
   */
  String field1[] = {"plan","policy1","policy2","premium1","premium2","policy3","policy4","premium3","premium4"};
  int length1[] = {4,4,4,12,12,5,5,12,12};
  String key1[] = {"plan"};
  
  private void startSearch(String yymm)throws Exception{
   
    tmp = new TempFile(field1,length1);    

    // One key made of the plan field, so equal below finds a record by plan code.
    tmp.setNoOfKey(1);
    tmp.setKey(0,key1); 
    
    System.out.println("input = "+yymm); 
    
    String inc = "0";
    
    String inputyymm = yymm;
    // cnt is the month part and sets the number of files per pass. For example, "202405" gives
    // five months, 202405 back to 202401.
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
      daily  = Masic.opens("daily"+yymm+"@cunderwrite");
      
      boolean chk = daily.first();
      
      while (chk) {
        if (daily.get("policyType").compareTo("R")!=0) {
          
          System.out.println("key "+daily.get("regionCode")+daily.get("policyType")+daily.get("policyDate")+daily.get("branch")+daily.get("policyNo"));
          
          boolean found = tmp.equal(daily.get("planCode"));

          // An unseen plan gets a fresh record with every field filled with '0', so the increments
          // start from zero. A found plan's record is changed in place.
          if (!found) {
            tmp.newRecord();
            tmp.initRecord('0');  
            tmp.set("plan",daily.get("planCode"));
          }
          
          tmp.set("policy3",M.inc(tmp.get("policy3")));
                    
          System.out.println("policy 3");

          tmp.set("premium3",M.addnum(tmp.get("premium3"),daily.get("totalPremium")));
        
          System.out.println("premium 3");          
           
          // Only the first iteration reads the input month, so policy1 and premium1 hold that
          // month alone while the 3-fields accumulate every month.
          if (firstflag || (M.cmps(inputyymm,yymm)==0)) {
        
            System.out.println("if chk ------>> 1");

            tmp.set("policy1",M.inc(tmp.get("policy1")));
        
            tmp.set("premium1",M.addnum(tmp.get("premium1"),daily.get("totalPremium")));
               
            System.out.println("if chk ------>> 2");
       
          }           
          
          // New plans are added and existing ones updated, keeping one record per plan.
          if (!found) 
            tmp.add();
          else      
            tmp.update();
            
        }        
        
        chk = daily.next();
        
      }       
      yymm = previousYYYYMM(yymm);
      
      System.out.println("YYYYMM = "+yymm);
      
      firstflag = false;
    }  
    
    System.out.println("============  yyyymm = "+yymm);

    System.out.println("----------------------------->> step 2");

    // Step 1 leaves yymm in December of the previous year, so its year plus cnt is the same month
    // a year back. For example, 202405 leads to 202312 and then to 202305.
    String yyyymm = yymm.substring(0,4)+""+cnt;

    System.out.println("yyyymm = "+yyyymm.substring(0,4)+" "+cnt);  
      
    for (int i=0;i<M.ctoi(cnt);i++) {
      daily2  = Masic.opens("daily"+yyyymm+"@cunderwrite");
    
      System.out.println("open daily yyyymm = "+yyyymm);  
        
      boolean chk = daily2.first();
      
      while (chk) {
        
        if (daily2.get("policyType").compareTo("R")!=0) {
  
          boolean found = tmp.equal(daily2.get("planCode"));
      
          if (!found) {
            tmp.newRecord();
            tmp.initRecord('0');  
            tmp.set("plan",daily2.get("planCode"));
          }
          
          tmp.set("policy4",M.inc(tmp.get("policy4")));

          tmp.set("premium4",M.addnum(tmp.get("premium4"),daily2.get("totalPremium")));
        
          // True only for the first month read in step 2, so the 2-fields count that single month.
          if (firstflag2) {
           
            tmp.set("policy2",M.inc(tmp.get("policy2")));

            tmp.set("premium2",M.addnum(tmp.get("premium2"),daily2.get("totalPremium")));
       
          }
          
          if (!found) 
            tmp.add();
          else      
            tmp.update();
 
        }
        
        chk = daily2.next();
        
      }
    
      yyyymm = previousYYYYMM(yyyymm);

      System.out.println("YYYYMM = "+yyyymm);  
      
      firstflag2 = false; 
       
    }  
 
    tmp2 = new TempMasicFile("rptcunw",field1,length1);    

    System.out.println("build tmp file -----------");
    
    tmp2.keyField(true,true,new String[] {"plan"});
    tmp2.buildTemp();
    tmp2.set('0');
    
    System.out.println("start search to tmp");
    
    // Copies each accumulated record, in the order first/next return them, field by field into the
    // output file.
    boolean chk3 = tmp.first();
    
    while (chk3) {
      for (int i=0;i<field1.length;i++)
        tmp2.set(field1[i],tmp.get(field1[i]));
      tmp2.insert();
      chk3 = tmp.next();
    }  
    
  } 
    
  /**
   * Steps a YYYYMM string back one month. A decremented month of "00" wraps to "12" with the year
   * decremented, so "202401" gives "202312".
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
