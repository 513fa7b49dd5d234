/*
 * Requeues underwriting jobs after a section restructure. The constructor opens the files, builds
 * sectionO from RST.getPreSection with each section's position-'O' employee, then runs casePre
 * over restructure records of jobType "P". For an unassigned P job whose application is missing,
 * newUnderwriter is set to "XXXXXXX". Otherwise, when the branch's section equals the old
 * underwriter's section, the job goes back into preunderwrt for that underwriter. When the
 * sections differ, the job goes into tmppreunderwrt under "0000000" and the application's
 * underwriter is cleared; each such outcome is written to distributepre.txt as an S or T line.
 * caseJet and caseCheque route "J" jobs to the O employee of the branch's section.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.underwrite.ApplnFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.ProcessID;

  public class CaseArrangement {
/********************************************************************/
private CaseArrangement() throws Exception
  {
    // openFiles must run first because initStructure reads fEmp.
    openFiles() ;
    initStructure() ;
    casePre() ;
  }
/********************************************************************/
  private void casePre() throws Exception {  // P
    FileOutputStream rawFile = RST.createTextFile("distributepre.txt") ;
    // Index 1 is ordered by jobType; the loop seeks "P" and ends at the first record of another
    // job type.
    fRes.start(1) ;

    for (boolean b = fRes.equalGreat("P") ;
         b && fRes.get("jobType").compareTo("P") == 0 ;
         b = fRes.next()) {
      String yymm    = fRes.get("yymm") ;
      String appNo   = fRes.get("applicationNo") ;
      Record      ar = getAppRec(yymm,appNo) ;

      // M.itis with '0' selects records whose newUnderwriter still holds the zero value; any other
      // value skips the record.
      if (M.itis(fRes.get("newUnderwriter"),'0')) {
//      application record not found
        if (ar == null) {
          fRes.set("newUnderwriter","XXXXXXX") ;
          RST.update(fRes) ;
        }
        else {
          Record      er = getEmpRec(fRes.get("oldUnderwriter")) ;
          String  branch = ar.get("branch") ;
          String     sec = getUnderwrite(branch) ;
          String  oldSec = getEmpUnderwrite(fRes.get("oldUnderwriter")) ;
          // Output row of status letter, yymm, application, branch, new section and old section.
          // The "X" is overwritten with S or T before the row is written.
          String[] out   = { "X",yymm,appNo,branch,sec,oldSec } ;
          Mrecord appYymm = appfile.getFile(yymm) ;

//        check whether Section is changed or not
          if (sec.compareTo(oldSec) == 0) {
            fPre.set(' ') ;
            fPre.set("employeeID",fRes.get("oldUnderwriter")) ;
            fPre.set("applicationNo",fRes.get("applicationNo")) ;
            fPre.set("jobStatus",fRes.get("jobStatus")) ;
            // inYYMM holds "25" followed by the 4-character yymm.
            fPre.set("inYYMM","25" + yymm) ;

            fPre.set("reserve","0") ;                  // zero
            fPre.set("queueDate",fRes.get("queueDate")) ;
            fPre.set("score",ar.get("score")) ;

            RST.insert(fPre) ;
            fRes.set("newUnderwriter",fRes.get("oldUnderwriter")) ;
            RST.update(fRes) ;
            out[0] = "S" ;
          }
          else {
            // Different section: the job goes to the temporary queue with its document receive
            // date and the application's sum and score.
            String rcDate = getReceiveDate(yymm,appNo) ;
            String proNo  = "01" ;

            if (M.itis(ar.get("payDate"),'0'))
              proNo = "02" ;

            fTmp.set(' ') ;
            fTmp.set("employeeID","0000000") ;
            fTmp.set("applicationNo",appNo) ;
            fTmp.set("processNo",proNo) ;              // check pay date

            fTmp.set("receiveDate",rcDate) ;
            fTmp.set("senior","0000000") ;
            fTmp.set("inYYMM","25" + yymm) ;

            fTmp.set("sum",ar.get("totalSum")) ;
            fTmp.set("quota",ar.get("score")) ;

            fTmp.set("reserve",er.get("class")) ;
            RST.insert(fTmp) ;
            // Clearing the application's underwriter keeps it consistent with the "0000000" owner
            // in the temporary queue.
            if (appYymm.equal(appNo)) {
              appYymm.set("underwriter","0000000") ;
              RST.update(appYymm) ;
            }
            out[0] = "T" ;
          }
          RST.writeText(rawFile,out) ;
        }
      }
    }
  }
/********************************************************************/
  private String getReceiveDate(String yymm, String appNo) throws Exception {
    // Scans the month's job records for appNo and returns the psReceiveDate of the first one whose
    // processNo is GOT_DOCUMENT, or "00000000" if there is none.
    Mrecord jet = appfile.getJobFile(yymm) ;

    for (boolean b = jet.great(appNo) ;
         b && jet.get("applicationNo").compareTo(appNo) == 0 ;
         b = jet.next()) {
      if (jet.get("processNo").compareTo(ProcessID.GOT_DOCUMENT) == 0)
        return jet.get("psReceiveDate") ;
    }
    return "00000000" ;
  }
/********************************************************************/
  private void caseCheque() throws Exception {
    fRes.start(1) ;

    for (boolean b = fRes.equalGreat("J") ;
         b && fRes.get("jobType").compareTo("J") == 0 ;
         b = fRes.next()) {
      String yymm   = fRes.get("yymm") ;
      String appNo  = fRes.get("applicationNo") ;
      Record     ar = getAppRec(yymm,appNo) ;

      if (ar == null)
        System.out.println("chq no app rec : " +
              yymm + " " + appNo ) ;
      else {
        String  branch =  ar.get("branch") ;
        String  header =  yymm + " " + appNo + " " + branch ;
        // The branch's whichUnderwrt section is mapped to that section's O employee, who becomes
        // the new owner.
        String underwrt = getSectionO(getUnderwrite(branch)) ;

        fRes.set("newUnderwriter",underwrt) ;
        RST.update(fRes) ;

        fChq.set(' ') ;
        fChq.set("employeeID",underwrt) ;
        fChq.set("yymm",yymm) ;
        fChq.set("applicationNo",appNo) ;
        fChq.set("status","A") ;
        RST.insert(fChq) ;
      }
    }
    // Restores index 0 so that later fRes lookups use the primary order.
    fRes.start(0) ;
  }
/********************************************************************/
  private String getEmpUnderwrite(String empID) throws Exception {
    // An unknown employee throws, which ends the whole run through main with exit code 1.
    if (fEmp.equal(empID))
      return MiscFnc.toUnderwrite(fEmp.get("section")) ;
    else
      throw new Exception(empID + " emp not found") ;
  }
/********************************************************************/
  private String getUnderwrite(String branch) throws Exception {
    // A branch missing from portbook throws and aborts the run.
    if (fPrt.equal(branch))
      return fPrt.get("whichUnderwrt") ;
    else
      throw new Exception(branch + " --> Portbook Not Found") ;
  }
/********************************************************************/
  private void caseJet() throws Exception {        // J
    fRes.start(1) ;
    fPre.start(1) ;

    for (boolean b = fRes.equalGreat("J") ;
         b && fRes.get("jobType").compareTo("J") == 0 ;
         b = fRes.next()) {
      String yymm    = fRes.get("yymm") ;
      String appNo   = fRes.get("applicationNo") ;
      Record      ar = getAppRec(yymm,appNo) ;

      // J jobs with no application are marked "XXXXXXX" instead of being queued.
      if (ar == null) {
        System.out.println("no app rec : " + yymm + " " + appNo) ;
        fRes.set("newUnderwriter","XXXXXXX") ;
        RST.update(fRes) ;
      }
      else {
        String  branch =  ar.get("branch") ;
        String  header =  yymm + " " + appNo + " " + branch ;
        String underwrt = getSectionO(getUnderwrite(branch)) ;

        fRes.set("newUnderwriter",underwrt) ;
        RST.update(fRes) ;

        fPre.set(' ') ;
        fPre.set("employeeID",underwrt) ;
        fPre.set("applicationNo",appNo) ;
        fPre.set("jobStatus",fRes.get("jobStatus")) ;
        fPre.set("inYYMM","25" + fRes.get("yymm")) ;

        fPre.set("reserve","0") ;
        fPre.set("queueDate",fRes.get("queueDate")) ;
        fPre.set("score",ar.get("score")) ;

        RST.insert(fPre) ;
      }
    }
    fRes.start(0) ;
    fPre.start(0) ;
  }
/********************************************************************/
  private Record getAppRec(String yymm, String appNo) throws Exception {
    // Returns null when appNo is not in that month's application file.
    Mrecord appYymm = appfile.getFile(yymm) ;

    return ( appYymm.equal(appNo) ? appYymm.copy() : null ) ;
  }
/********************************************************************/
  private void initStructure() throws Exception {
    // For section S the search key is S+"O" on employee index 1. A match is accepted only if the
    // section equals S and the position starts with 'O'; otherwise the constructor throws.
    String[][] ps = RST.getPreSection() ;

    sectionO = new String[ps.length][] ;
    fEmp.start(1) ;

    for (int i = 0 ; i < ps.length ; i++) {
      String  section = ps[i][0] ;
      String sectionN = ps[i][1] ;
      String employee = "0000000" ;
      String       key = section + "O" ;

      if (fEmp.equalGreat(key) &&
           fEmp.get("section").compareTo(section) == 0 &&
           fEmp.get("position").charAt(0) == 'O')
        employee = fEmp.get("employeeNo") ;
      else
        throw new Exception("Cannot Find O for " + section) ;

      sectionO[i] = new String[] { section, sectionN, employee } ;
    }
    fEmp.start(0) ;
  }
/********************************************************************/
  private Record getEmpRec(String empID) {
    return (fEmp.equal(empID) ? fEmp.copy() : null) ;
  }
/********************************************************************/
  private String getSectionO(String branch) {
    for (int i = 0 ; i < sectionO.length ; i++)
      if (sectionO[i][1].compareTo(branch) == 0)
        return sectionO[i][2] ;

    return "0000000" ;
  }
/********************************************************************/
  private void openFiles() throws Exception {
    fChq   = CFile.opens("cunderwrite","chequewarning") ;
    fEmp   = CFile.opens("cunderwrite","employee") ;
    fPre   = CFile.opens("cunderwrite","preunderwrt") ;
    fPrt   = CFile.opens("cunderwrite","portbook") ;
    fPst   = CFile.opens("cunderwrite","postunderwrt") ;
    fRes   = CFile.opens("cunderwrite","restructure") ;
    fTmp   = CFile.opens("cunderwrite","tmppreunderwrt") ;

    appfile = new ApplnFile() ;
    saleStr = new STR() ;
  }
/********************************************************************/
  public static void main(String[] arg) {
    try {
      // Exit code 0 on success and 1 after any exception, so a caller can tell the two apart.
      RST.initial(5) ;
      CaseArrangement wasWaz = new CaseArrangement() ;

      System.exit(0) ;
    }
    catch(Exception e) {
      e.printStackTrace() ;
      System.exit(1) ;
    }
  }
/********************************************************************/
  ApplnFile appfile ;
  STR        saleStr ;
  Mrecord  fChq, fEmp, fPre, fPrt, fPst, fRes, fTmp ;
  /**
   * One row per pre-section: section, sectionN and that section's O employee number.
   */
  String[][] sectionO ;
/********************************************************************/
  }
