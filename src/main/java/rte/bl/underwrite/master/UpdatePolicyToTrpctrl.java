/*
 * Moves control rows filed under an application's temporary policy number onto the issued policy
 * number, for policies dated on one issue date. The date is the first argument; with no argument
 * it is M.nextdate applied to the system date with -2. Its first six characters choose the monthly
 * daily file and the rest is the policyDate key. For each non-'R' row on that date, the
 * application file supplies the tempPolicyNo. Matching trpctrl and histrpctrl rows are copied
 * under the real policyNo, logged to a text file and deleted, and every copy is inserted only
 * after the whole scan.
 */
package rte.bl.underwrite.master;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

class UpdatePolicyToTrpctrl{

  /**
   * Exits with status 0 on success and 2 on any exception, printing only the exception message.
   */
  public static void main(String[] args){
    try{
      if(args.length == 0)
        new UpdatePolicyToTrpctrl().update("");
      else
        new UpdatePolicyToTrpctrl().update(args[0]);
      System.exit(0);
    }catch(Exception e){
      System.out.println("err = "+ e.getMessage());
      System.exit(2);
    }
  }
  void update(String aIssueDate) throws Exception{
    String issueDate = null;
    // An empty argument means the date is derived; any non-empty value is used as given, and it
    // needs at least six characters or the substring calls below throw.
    if(aIssueDate.length() == 0)
      issueDate = M.nextdate(DateInfo.sysDate(),-2);
    else    
      issueDate = aIssueDate;  
    Mrecord trpctrlFile = CFile.opens("trpctrl@receipt");
    trpctrlFile.start(3);
    Mrecord histrpctrlFile = CFile.opens("histrpctrl@receipt");
    histrpctrlFile.start(3);
    // Opened in append mode, so a rerun for the same date adds the same rows again after the
    // earlier ones.
    FileOutputStream os = new FileOutputStream("/home/underwrting/fortrp"+issueDate+".txt",true);
    Vector trpctrlList = new Vector();
    // For an 8-character value, policyDate is its last two characters and yymm its first six.
    String policyDate = issueDate.substring(6);
    String yymm       = issueDate.substring(0,6);
    Mrecord monthlyFile = CFile.opens("daily"+yymm+"@cunderwrite");
    monthlyFile.start(2);
    int countDELETE = 0;
    Vector insertList = new Vector();
    Vector inserthisList = new Vector();
    System.out.println("StartTime = " + Masic.time("cunderwrite").substring(8));
    // Key 2 of the daily file is positioned on policyDate, and the loop reads only the run of rows
    // whose policyDate matches, stopping at the first that differs.
    boolean found = monthlyFile.equal(policyDate);
    Mrecord appListFile = null;
    String appListYymm = null;
    while(found && monthlyFile.get("policyDate").compareTo(policyDate) == 0){
      if(monthlyFile.get("policyType").charAt(0) != 'R'){
        // The application file is per month and is reopened only when yymm changes between
        // consecutive daily rows, closing the previous one first.
        if(appListFile == null || !appListYymm.equals(monthlyFile.get("yymm"))){
          if(appListFile != null) appListFile.close();
          appListYymm = monthlyFile.get("yymm");
          appListFile = CFile.opens("appln"+appListYymm+"@cunderwrite");
        }
        if(appListFile.equal(monthlyFile.get("applicationNo"))){
          // found is reused by the inner scans, so it no longer reflects the daily file; that is
          // why it is reassigned from monthlyFile.next() at the end of each pass.
          found = trpctrlFile.equal(appListFile.get("tempPolicyNo"));
          while(found && trpctrlFile.get("policyNo").compareTo(appListFile.get("tempPolicyNo")) == 0){
            Record rec = trpctrlFile.copy();
            rec.set("policyNo",monthlyFile.get("policyNo"));
            insertList.add(rec);
            // Each copied row is written as its raw bytes followed by CR LF, before any row is
            // removed from the files.
            os.write(rec.copy().getBytes());
            os.write(13);
            os.write(10);
            found = trpctrlFile.next();
          }
          // The rows are found again from a fresh seek instead of being deleted inside the copy
          // loop, so every matching row is copied before any is removed.
          found = trpctrlFile.equal(appListFile.get("tempPolicyNo"));
          while(found && trpctrlFile.get("policyNo").compareTo(appListFile.get("tempPolicyNo")) == 0){
            trpctrlFile.delete();
            countDELETE++;
            found = trpctrlFile.next();
          }
          found = histrpctrlFile.equal(appListFile.get("tempPolicyNo"));
          while(found && histrpctrlFile.get("policyNo").compareTo(appListFile.get("tempPolicyNo")) == 0){
            Record rec = histrpctrlFile.copy();
            rec.set("policyNo",monthlyFile.get("policyNo"));
            inserthisList.add(rec);
            os.write(rec.copy().getBytes());
            os.write(13);
            os.write(10);
            found = histrpctrlFile.next();
          }
          found = histrpctrlFile.equal(appListFile.get("tempPolicyNo"));
          while(found && histrpctrlFile.get("policyNo").compareTo(appListFile.get("tempPolicyNo")) == 0){
            histrpctrlFile.delete();
            countDELETE++;
            found = histrpctrlFile.next();
          }
        }
      }
      // Rows of type 'R' and applications that are not found also reach this step and are skipped
      // without touching either control file.
      found = monthlyFile.next();
    }
    System.out.println("delete = "+countDELETE+" insert = "+insertList.size() + " " + inserthisList.size());    
    int countINS = 0;

    // Inserts start only after every delete. countINS counts only the insert calls that return
    // true across both lists, so a failed insert shows up only as a lower total.
    for(int i = 0; i < insertList.size();i++){
      if(trpctrlFile.insert((Record)insertList.elementAt(i)) == true)
        countINS++;  
    }
    for(int i = 0; i < inserthisList.size();i++){
      if(histrpctrlFile.insert((Record)inserthisList.elementAt(i)) == true)
        countINS++;  
    }
    System.out.println("insert trpctrl = " + countINS + " total time = " + Masic.time("commontable").substring(8));  
  }  
}
