/*
 * Writes a submission detail report for one region and policy type over an inclusive yyyymmdd day
 * range, one temp file row per qualifying daily record. Each day's block is scanned twice. The
 * first pass writes unit-linked plans that have investment orders of status "B", and the second
 * writes the remaining plans, so such policies come first in each day's insertion sequence. Both
 * passes build the same row, enriching the insured name from the no-free-look, sales person,
 * application and document files, and flagging smart cases from the new-business and smart case
 * files. result returns the closed temp file's path.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import java.util.ArrayList;

import layout.unitlink.accountvalue.InvestmentOrderForm;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.NoFreeLook;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.rpttemp.TmpRptSubmit;
import utility.unitlink.ULIP_AV;

public class RteRptSubmit extends Mrte {
  String regionCode;
  String policyType;
  String yyyymm;
  String dd;

  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 4);
  }
  
	/**
	 * Passes the command-line array straight to result, which expects region, policy type, start
	 * date and end date; paramOK is not consulted on this path.
	 */
	public static void main(String[] args) throws Exception{
	  RteRptSubmit rte = new RteRptSubmit();
	  rte.result(args);
	}
	
  public Object result(Object param) throws Exception {
    Result rs = null;
    String[] iparam = (String[])param;
    Mrecord ftmp = null;
    String regionCode = iparam[0];
    String policyType = iparam[1];
    String startDate  = iparam[2];
    String endDate    = iparam[3];
    ftmp = generateReport(regionCode, policyType, startDate, endDate);
    String pathName = ftmp.name();
    ftmp.close();
    return pathName;
  }

  private Mrecord generateReport(String regionCode, String policyType, String startDate, String endDate) throws Exception {
    System.out.println("- RteRptSubmit "+regionCode+policyType+" "+startDate+" "+endDate);
    this.regionCode = regionCode;
    this.policyType = policyType;
    Mrecord ftmp = null;
    Mrecord fstr = null;
    Mrecord fdoc = null;
    Mrecord fflp = null;
    Mrecord fapp = null;
    Mrecord fsmc = null;
    Mrecord fnba = null;
    // Suffix appended to the insured name when the sale is linked to a sales person, either by a
    // no-free-look reason "S" or by a matching ID in the sales person file.
    String fsale = M.mapt("Z9y;cmoX");
    ftmp = getTempFile();
    fstr = CFile.opens("sales", "person");
    fdoc = CFile.opens("cunderwrite", "doctrack");
    fflp = CFile.opens("cunderwrite", "nofreelook");
    fsmc = CFile.opens("smartcase" , "smartcase"); 
    fnba = CFile.opens("cbranch" , "nbapplication");
    
    fnba.start(3);
    fsmc.start(1);
    fstr.start(3);
    // find policy date to endDate
    String sdate=null;
    // One monthly daily file is opened per day and closed at the end of that day's two passes.
    for (;M.cmps(startDate,endDate)<=0; startDate=M.nextdate(startDate, 1)) {
      yyyymm = startDate.substring(0, 6);
      dd = startDate.substring(6);

      Mrecord fd = CFile.opens("unwreport", "daily"+yyyymm);
      // region+type+day is the prefix that both passes position on; recordOK stops each pass when
      // any of the three stops matching.
      String key = regionCode+policyType+dd;
      sdate = DateInfo.nextDay(startDate, 5);
      String skey = regionCode+policyType+sdate.substring(6);
      
      // unit linked policies with orders of status "B"
      boolean dok = fd.equalGreat(key);
      while (dok && recordOK(fd.copy())) {
    	 
        // Plans rejected by the two PlanType exclusion checks are never written by either pass.
        // Here a unit-linked plan is taken only if checkOrderStatus finds status "B" orders for
        // the policy.
        if (!PlanType.isCIGNA(fd.get("planCode")) && !PlanType.isOICPlan(fd.get("planCode"))
            && PlanType.isULIP(fd.get("planCode")) && checkOrderStatus(fd.get("policyNo"), "B")) {
          System.out.println("loop unitlink");
          // Resets the row buffer before it is filled, so no field of the previous row carries
          // into this one.
          ftmp.set(' ');
          ftmp.set("policyDate", startDate);
          ftmp.set("hq", AppFnc.hqPolicyNo(fd.get("policyNo")) ? "Y" : "N");
          ftmp.set("branch", fd.get("branch"));
          System.out.println("BRa ="+fd.get("branch") +" "+fd.get("policyNo"));
          ftmp.set("agent", fd.get("agent"));
          ftmp.set("policyNo", fd.get("policyNo"));
          ftmp.set("insuredName", fd.get("insuredName"));
          // saleName is cut to the output layout's field length; the trim only decides whether to
          // cut, and the untrimmed value is what gets stored or cut.
          if (fd.get("saleName").trim().length()>ftmp.layout().length("saleName")) {
            ftmp.set("saleName",fd.get("saleName").substring(0, ftmp.layout().length("saleName")));
          }else{
            ftmp.set("saleName", fd.get("saleName"));
          }
          ftmp.set("cheque", fd.get("cheque"));
          ftmp.set("over", "0");
          ftmp.set("under","0");
          // difPrem carries a sign: "+150" sets over to 150 and leaves under at 0, "-150" does the
          // reverse, and an unsigned value leaves both at 0.
          if (fd.get("difPrem").startsWith("+")) ftmp.set("over", fd.get("difPrem").substring(1));
          else if (fd.get("difPrem").startsWith("-")) ftmp.set("under", fd.get("difPrem").substring(1));
          ftmp.set("submitNo", fd.get("submitNo"));
          ftmp.set("payDate", fd.get("payDate"));
          ftmp.set("planCode", fd.get("planCode"));
          // Output attachment is blank when the source field is blank and "N" otherwise.
          ftmp.set("attachment", fd.get("attachment").trim().length()==0 ? "" : "N");

          String insName = fd.get("insuredName");
          // The no-free-look suffix and the smart case flag are set only for policy types "O" and
          // "U"; other types leave smartCase as the reset buffer value.
          if (fd.get("policyType").compareTo("O")==0
              || fd.get("policyType").compareTo("U")==0) {
            // An existing no-free-look record, keyed by yymm+applicationNo, takes precedence:
            // reason "C" appends a fixed marker, "S" appends fsale, and any other reason appends
            // nothing.
            if ( fflp.equal(fd.get("yymm")+fd.get("applicationNo"))) {
              if (fflp.get("reason").compareTo("C")==0)
                insName += M.stou("(บุตรตัวแทน)");
              else if (fflp.get("reason").compareTo("S")==0)
                insName += fsale;
            }
            else {
              // Without a no-free-look record, fsale is appended only when checkSale is true and
              // the application's idNo is found in the sales person file.
              NoFreeLook nof = new NoFreeLook();
              Boolean yes = nof.checkSale(fd.get("payDate"), fd.get("branch"), fd.get("agent"));
              if (yes.equals(Boolean.TRUE)) {
                fapp = CFile.opens("cunderwrite", "appln"+fd.get("yymm"));
                if (fapp.equal(fd.get("applicationNo")) && fstr.equal(fapp.get("idNo"))) {
                  insName+=fsale;
                }
              }
            }
            // smart case when conclude date equals policy date
            ftmp.set("smartCase", "N");
            // Follows policyNo to the new-business application, then its tempPolicyNo to the smart
            // case record; "Y" only when concludeDate equals the application's policyDate.
            if (fnba.equal(fd.get("policyNo")) && fsmc.equal(fnba.get("tempPolicyNo"))){
              if (M.cmps(fsmc.get("concludeDate"),fnba.get("policyDate"))==0){
                ftmp.set("smartCase", "Y");
              }
            }
          }
          // equalGreat may land on a later application, so yymm and appno are checked for an exact
          // match before the book number is appended, e.g. "name<12>" for bookNo 12.
          if (PlanType.isSinglePremiumPlan(fd.get("planCode"))
              && fdoc.equalGreat(fd.get("yymm")+fd.get("applicationNo"))
              && fdoc.get("yymm").compareTo(fd.get("yymm"))==0
              && fdoc.get("appno").compareTo(fd.get("applicationNo"))==0) {
            insName += "<"+fdoc.get("bookNo")+">";
          }
          ftmp.set("insuredName", insName);
          System.out.println(ftmp.get("insuredName")+" "+ftmp.get("hq"));
          CFile.insert(ftmp);
        }
        dok = fd.next();
      }
      System.out.println("end loop unitlink");
     
      // policies not written by the unit linked pass above
      dok = fd.equalGreat(key);     
      while (dok && recordOK(fd.copy())) {
    	 
        // This condition is the negation of the first pass's unit-linked test under the same
        // exclusions, so each record in the block is written by exactly one pass.
        if (!PlanType.isCIGNA(fd.get("planCode")) && !PlanType.isOICPlan(fd.get("planCode"))
            && !(PlanType.isULIP(fd.get("planCode")) && checkOrderStatus(fd.get("policyNo"), "B"))) {
          System.out.println("loop not unitlink");
          ftmp.set(' ');
          ftmp.set("policyDate", startDate);
          ftmp.set("hq", AppFnc.hqPolicyNo(fd.get("policyNo")) ? "Y" : "N");
          ftmp.set("branch", fd.get("branch"));
          System.out.println("BRa ="+fd.get("branch") +" "+fd.get("policyNo"));
          ftmp.set("agent", fd.get("agent"));
          ftmp.set("policyNo", fd.get("policyNo"));
          ftmp.set("insuredName", fd.get("insuredName"));
          if (fd.get("saleName").trim().length()>ftmp.layout().length("saleName")) {
            ftmp.set("saleName",fd.get("saleName").substring(0, ftmp.layout().length("saleName")));
          }else{
            ftmp.set("saleName", fd.get("saleName"));
          }
          ftmp.set("cheque", fd.get("cheque"));
          ftmp.set("over", "0");
          ftmp.set("under","0");
          if (fd.get("difPrem").startsWith("+")) ftmp.set("over", fd.get("difPrem").substring(1));
          else if (fd.get("difPrem").startsWith("-")) ftmp.set("under", fd.get("difPrem").substring(1));
          ftmp.set("submitNo", fd.get("submitNo"));
          ftmp.set("payDate", fd.get("payDate"));
          ftmp.set("planCode", fd.get("planCode"));
          ftmp.set("attachment", fd.get("attachment").trim().length()==0 ? "" : "N");

          String insName = fd.get("insuredName");
          if (fd.get("policyType").compareTo("O")==0
              || fd.get("policyType").compareTo("U")==0) {
            if ( fflp.equal(fd.get("yymm")+fd.get("applicationNo"))) {
              if (fflp.get("reason").compareTo("C")==0)
                insName += M.stou("(บุตรตัวแทน)");
              else if (fflp.get("reason").compareTo("S")==0)
                insName += fsale;
            }
            else {
              NoFreeLook nof = new NoFreeLook();
              Boolean yes = nof.checkSale(fd.get("payDate"), fd.get("branch"), fd.get("agent"));
              if (yes.equals(Boolean.TRUE)) {
                fapp = CFile.opens("cunderwrite", "appln"+fd.get("yymm"));
                if (fapp.equal(fd.get("applicationNo")) && fstr.equal(fapp.get("idNo"))) {
                  insName+=fsale;
                }
              }
            }
            // smart case when conclude date equals policy date
            ftmp.set("smartCase", "N");
            if (fnba.equal(fd.get("policyNo"))  && fsmc.equal(fnba.get("tempPolicyNo"))){
              if (M.cmps(fsmc.get("concludeDate"),fnba.get("policyDate"))==0){
                ftmp.set("smartCase", "Y");
              }
            }
          }
          if (PlanType.isSinglePremiumPlan(fd.get("planCode"))
              && fdoc.equalGreat(fd.get("yymm")+fd.get("applicationNo"))
              && fdoc.get("yymm").compareTo(fd.get("yymm"))==0
              && fdoc.get("appno").compareTo(fd.get("applicationNo"))==0) {
            insName += "<"+fdoc.get("bookNo")+">";
          }
          ftmp.set("insuredName", insName);
          System.out.println(ftmp.get("insuredName")+" "+ftmp.get("hq"));
          CFile.insert(ftmp);
        }
        dok = fd.next();
      }
      fd.close();
    }
    System.out.println(ftmp.fileSize());
    return ftmp;
  }

  // true when the policy has investment orders with the given status
  private boolean checkOrderStatus(String policyNo ,String status) throws Exception{
	  boolean check = false;
	  ArrayList<InvestmentOrderForm> arlForm = ULIP_AV.searchOrderByPolicyNo(policyNo,status);
	  if(arlForm !=null && arlForm.size()!=0){
		  check = true;
	  }
	  return check;
  }
  private boolean recordOK(Record drec) {
    if (M.cmps(drec.get("regionCode"),regionCode)!=0
        || M.cmps(drec.get("policyType"),policyType)!=0
        || M.cmps(drec.get("policyDate"),dd)!=0)
      return false;
    return true;
  }

  // ======================================
  private Mrecord getTempFile() {
    return CFile.createTemp("rptcunw", new TmpRptSubmit());
  }
}
