/*
 * Collects temporary receipt numbers for refused cases of one region over a range of cancel dates
 * into a temp file. generateReport walks the dates one day at a time and reads that day's refuse
 * rows. It keeps rows whose branch has a port book entry with the requested region, asks the
 * GetTempRpNo service for each row's receipts, and inserts one record per returned entry.
 */
package rte.bl.underwrite.urterpt;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.rpttemp.TmpRptTempRp;

public class RteRptRefuseTempRp extends Mrte {      
  
  String regionCode;
  String policyType;
  String yyyymm;
  String dd;
  Mrecord fpr;
  
  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj, 4);
  }
  
  /**
   * Runs the report from the command line through execute.
   */
  public static void main(String[] arg) throws Exception {
    new RteRptRefuseTempRp().execute(arg);    
  }
  
  public Object result(Object obj) throws Exception {
    String[] s = (String[]) obj;
    // Parameters are region, policy type, start date and end date; the temp file is closed and its
    // name is returned.
    Mrecord fp = generateReport(s[0], s[1], s[2], s[3]);
    String msg = fp.name();
    fp.close();
    return msg;
  }
  
  private Mrecord generateReport(String s1, String s2, String s3, String s4) throws Exception {
    System.out.println("- RteRptTempRp "+s1+" "+s3+" "+s4+" "+s4);
    regionCode = s1;
    policyType = s2;
    Mrecord ftmp = getTempFile();
    // Dates are compared as strings and advanced by M.nextdate, so the loop covers s3 through s4
    // inclusive, and a start after the end yields an empty file.
    while(M.cmps(s3,s4)<=0) {
      Mrecord medium = null;
      fpr = null;
      // Both files are reopened for each day and closed in finally; an exception is printed, and
      // the loop moves on to the next day.
      try{
        medium = CFile.opens("cunderwrite","refuse");
        // Index 2 of refuse is read for that day only.
        medium.start(2);
        fpr = CFile.opens("portbook@cunderwrite");
        
        for (boolean pass = medium.equalGreat(s3); pass && M.cmps(medium.get("cancelDate"), s3) == 0; pass = medium.next()) {
          // equal positions the port book on the row's branch, and branches without an entry are
          // skipped.
          if(!fpr.equal(medium.get("branchCode"))) continue;
          if(s1.compareTo(fpr.get("regionCode"))!=0) continue;
          
          // The service is given the temporary policy number and pay date, and a non-zero status
          // ends the run with its message and status.
          Result result =  PublicRte.getResult("blbranch","rte.bl.branch.newcase.GetTempRpNo", 
              new String[]{ medium.get("tempPolicyNo"), medium.get("payDate") } );
          if(result.status() != 0 ) {
              exit(result.value().toString(),result.status());
            }
          Vector listRP = (Vector)result.value();
          // Each returned entry is a String array whose first element is written as the temporary
          // receipt number, next to the row's branch.
          for ( int x = 0; x < listRP.size(); x++ ) {
              String[] strStr = (String[])listRP.get(x);
              ftmp.set("branch",medium.get("branchCode") );
              ftmp.set("tempRpNo", strStr[0] );
              System.out.println("TEMPRP = "+strStr[0]+" "+strStr[3]);
              ftmp.insert();
          }
        }
      } catch(Exception e) {
        System.out.println("Xception = "+e.getMessage());
      } finally {
        if (medium != null) medium.close();
        if (fpr != null) fpr.close();
      }
      s3 = M.nextdate(s3,1);
    }
    return ftmp;
  }
  
  private Mrecord getTempFile() {
    return CFile.createTemp("rptcunw", new TmpRptTempRp());
  }
  
}
