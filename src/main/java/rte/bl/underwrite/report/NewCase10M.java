/*
 * Lists applications branch by branch, following brafile order, within a payDate range given as
 * parameters. A listed application must not be PA, industrial or bank MRTA, must have a life rider
 * whose sum passes the M.cmps test against sumOfR, must have an insured record, and must belong to
 * the requested underwriting region. Each hit becomes an eleven-element String array in the column
 * order of the class comment, collected in the Vector that result returns. The scan treats
 * nbapplication index 4 keys as caseOwnerBranch followed by payDate.
 */
package rte.bl.underwrite.report;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * Title:        System Life
 * Description:  รายชื่อกรมธรรม์ ที่รอส่ง 
 * Input Parmameter   ทุน 10 ล้านบาทขั้นไป  คนเดิม สาขาผู้รับประกันตรง และ สาขาเดียวกัน
 * Output record      
  รหัสสาขา, ชือสาขา ,เลขหมายรายเดือน,คำนำหน้า,ชื่้อ,นามสกุล,รหัสแบบ,ทุนประกัน,เบี้ย,วันที่ใบคำขอ,สถานะ
 *  [0]    ,  [1]   ,   [2]          ,[3]     ,[4],[5]   ,[6]     ,[7]     ,[8]  ,[9]        ,[10]
 */  
public class NewCase10M extends Mrte{

  /**
   * result reads elements 0 to 2, so an array with fewer than three elements throws there.
   */
  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj,0);
  }

  // fromDate = [0], toDate = [1], region=[2]
  public Object result(Object obj) throws Exception{
    String paramReport      = ((String[])obj)[0]; 
    String paramReport2nd   = ((String[])obj)[1]; 
    String paramReportRegion= ((String[])obj)[2]; 
    // A region parameter of "1100" skips the sales-ID comparison below and accepts applications
    // from every branch.
    String region           = MiscFnc.toUnderwrite(paramReportRegion);
    Vector vreturn     = new Vector();
    Mrecord fcom        = CFile.opens("commontable","brafile");
    Mrecord fnbapp      = CFile.opens("cbranch","nbapplication");
    Mrecord fnbrider    = CFile.opens("cbranch","nbrider");
    Mrecord fnbins      = CFile.opens("cbranch","nbinsured");
    Mrecord fwrt        = CFile.opens("cunderwrite","portbook");
    fnbapp.start(4);
    
    String sumOfR = "10000000";
    boolean onm;
    onm = fcom.first();
    while (onm){
      String branch = fcom.get("branch");
      String bname = fcom.get("branchName");
      // The scan starts at branch plus fromDate and stops once M.cmps of caseOwnerBranch plus
      // payDate against branch plus toDate is above zero, so both dates must use payDate's format.
      String beginKey = branch+paramReport;
      String endKey = branch+paramReport2nd; 

      boolean more = fnbapp.equalGreat(beginKey);    
      while (more && M.cmps(fnbapp.get("caseOwnerBranch")+fnbapp.get("payDate"),endKey)<=0){
//
// .............. Checking in conditions ............
//
        String caseno = fnbapp.get("tempPolicyNo");
        // The && chain short-circuits, so fnbrider and fnbins are positioned by equal only after
        // the plan tests pass. Their fields read below therefore belong to this application's life
        // rider (tempPolicyNo plus RiderType.LIFE) and its insured record. underwriteBySalesID
        // runs last and only for regions other than "1100".
        if (!PlanType.isPAPlan(fnbapp.get("planCode")) && // ยกเว้นแบบอุบัติเหตุ
            !PlanType.isIndustrialPlan(fnbapp.get("planCode")) && // ยกเว้น แบบอุตสาหกรรม
            !PlanType.isBankMRTA(fnbapp.get("planCode")) && // ยกเว้น แบบ แอดวานซ์, แอดวานซ์ เพลส
            fnbrider.equal(caseno+RiderType.LIFE) &&    
            M.cmps(fnbrider.get("sum"),sumOfR)>=0 &&
            fnbins.equal(caseno) &&     
            (paramReportRegion.compareTo("1100")==0 ||
                Structure.underwriteBySalesID(fnbapp.get("payDate"),branch,fnbapp.get("salesID")).compareTo(region)==0)
          ){  // begin report
          String[] valReport = new String[11];
          valReport[0]= branch;
          valReport[1]= bname;
          valReport[2]= fnbapp.get("tempPolicyNo");
          valReport[3]= fnbins.get("preName");
          valReport[4]= fnbins.get("firstName");
          valReport[5]= fnbins.get("lastName");
          valReport[6]= fnbapp.get("planCode");
          valReport[7]= fnbrider.get("sum");
          valReport[8]= fnbapp.get("totalPremium");
          valReport[9]= fnbapp.get("payDate");
          valReport[10]= fnbapp.get("applicationStatus");
          vreturn.add(valReport);
        } // end report
        more = fnbapp.next();
      } // end application
      onm = fcom.next(); 
    } // end branch
    return vreturn;  
  } // end result
} // end class
