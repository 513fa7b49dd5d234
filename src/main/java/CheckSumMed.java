/*
 * Runs the CheckForRegion rule for each ordinary policy in daily<mm> that is outside region 001
 * and has a blank attachment. It prints the policy with its status and text whenever the status is
 * not 104.
 */
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class CheckSumMed {
  CheckSumMed(String mm)throws Exception{
    Mrecord daily_r = CFile.opens("daily"+mm+"@cunderwrite");
    // Index 2 is read from the first key not below "15" to the end of the file.
    daily_r.start(2);
    boolean have = daily_r.equalGreat("15");
    while ( have ){
      if ( !daily_r.get("regionCode").equals("001") && daily_r.get("policyType").charAt(0)=='O'
            &&  daily_r.get("attachment").trim().length() <= 0  ){
          String rgn    = daily_r.get("regionCode");
          String yymm   = daily_r.get("yymm");
          String appno  = daily_r.get("applicationNo");
          final Result r;
          String p;
          r = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.CheckForRegion", new String[]{rgn,"9009999",yymm,appno});
          int i = r.status();
          // A result value that is not a String is shown as empty text.
          p =  ( r.value() instanceof String ? (String)r.value()  : "");
          if ( i != 104 ) {
            System.out.println(daily_r.get("policyNo")+"   STATUS = "+i+"   TEXT = "+p);
          }
      }
      have = daily_r.next();
    }
  }

  public static void main(String[] args) {
    try{
      new CheckSumMed(args[0]);
    }
    catch(Exception e) { System.out.println("Error = "+e.getMessage());}
  }

}
