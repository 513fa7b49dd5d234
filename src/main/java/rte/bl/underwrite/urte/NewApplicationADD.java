/*
 * Converts the application behind an existing temporary policy into one on an ADD plan. It reads
 * the old nbapplication, nbinsured and distributor rows, loads the approval set through ClientApp,
 * and prices the ADD plan with MortgageService. It then inserts a new case through
 * RteBankInsertCase_CL and rewrites the approval set and its riders onto the new application
 * through UpdateApplication. Finally it moves job rows from the old application number to the new
 * one, restores the underwriter and records an APPROVE_ADD job.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.adc.Rsearchref;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.adc.RteBankInsertCase_CL;
import rte.bl.underwrite.application.UpdateApplication;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;

/**
 * Has no fields, so all state lives in local variables and the records opened inside
 * getTempPolicyNoADD.
 */
public class NewApplicationADD {

/**
 * Any exception from the conversion propagates out of main, and the returned application number is
 * discarded.
 */
public static void main(String args[]) throws Exception {
  NewApplicationADD classNewApplicationADD;

  //args[0] = old temp policy no

  classNewApplicationADD = new NewApplicationADD();
  classNewApplicationADD.getTempPolicyNoADD( args[0] );

}

/**
 * Opens its own records on each call and returns the new application number. Every step that
 * writes data runs only after the old nbapplication, nbinsured and both distributor lookups have
 * succeeded.
 */
String getTempPolicyNoADD( String oldTempPolicyNo) throws Exception {

  Mrecord nbFile, nbinsFile, disFile, movFile, loanFile;
  nbFile    = Masic.opens("nbapplication@cbranch");
  nbinsFile = Masic.opens("nbinsured@cbranch");
  disFile   = Masic.opens("distributor@cunderwrite");
  movFile   = Masic.opens("bankmovement@adc");
  loanFile  = Masic.opens("approveloan@adc");
  loanFile.start(5);

  // Both the nbapplication and nbinsured rows must exist under the old temp policy number,
  // otherwise the method aborts before any data is written.
  if ( !nbFile.equal(oldTempPolicyNo) ){
    throw new Exception(M.stou("เกิดข้อผิดพลาด อนุมัติ ADD ไม่สำเร็จ ไม่พบข้อมูลคำขอ"));
  }
  String oldappno = nbFile.get("applicationNo");

  if ( !nbinsFile.equal(oldTempPolicyNo) ){
    throw new Exception(M.stou("เกิดข้อผิดพลาด อนุมัติ ADD ไม่สำเร็จ ไม่พบข้อมูลคำขอ"));
  }
  String saleEmp = "";
  String refEmp = "";
  String branch = "";

  String carType = "0".trim();

  //--fill employeeID && parentStrID--//
  if ( disFile.equal(nbFile.get("salesID")) ) {
    // Drops the first three characters of employeeID and fits the rest to 8 with M.setlen. Branch
    // is the five characters at positions 4 to 8 of parentStrID, so "ABCDEFGHIJ" gives "EFGHI".
    saleEmp = M.setlen(disFile.get("employeeID").substring(3), 8);
    branch = disFile.get("parentStrID").substring(4, 9);
  }
  else {
    throw new Exception(M.stou("เกิดข้อผิดพลาด อนุมัติ ADD ไม่สำเร็จ ไม่พบข้อมูล SalesID"));
  }

  //--fill employeeRef--//
    if ( disFile.equal(nbFile.get("originSalesID")) ) {
      refEmp = M.setlen(disFile.get("employeeID").substring(3), 8);
    }
    else{
      throw new Exception(M.stou("เกิดข้อผิดพลาด อนุมัติ ADD ไม่สำเร็จ ไม่พบข้อมูล originSalesID"));
    }

  // -- get ApprovalSet --//
  ClientApp clientClass = new ClientApp();

  System.out.println("clientClass.getApplication>>yymm="+nbFile.get("yymm")+">>applicationNo="+nbFile.get("applicationNo"));
  AppSet appSet = clientClass.getApplication(nbFile.get("yymm"), nbFile.get("applicationNo"));

  //keep the underwriter of the old application, if it has one
  Mrecord appFile = Masic.opens("appln"+appSet.yymm+"@cunderwrite");
  // Defaults to the nbapplication userID and is replaced by the old appln row's underwriter when
  // that row exists. It is written back onto the new application's appln row near the end.
  String empUNW = nbFile.get("userID");
  if(appFile.equal(nbFile.get("applicationNo"))) {
    empUNW = appFile.get("underwriter");
  }

  String tlbranch = appSet.app.get("branch");
  // The first three characters of agent prefix the keys used for the bankmovement and approveloan
  // lookups.
  String bankCode = appSet.app.get("agent").substring(0,3);
  String tempno = "";

  String pname = nbinsFile.get("preName");
  String fname = nbinsFile.get("firstName");
  String lname = nbinsFile.get("lastName");

  //--ADD plan--//
  String planCode = PlanType.getADDPlan(nbFile.get("planCode"));
  String dob = nbinsFile.get("birthDate");
  String idno = nbinsFile.get("idNo");
  // Default type "A" and rate "10" apply only when accessMortPolicy returns null.
  String type = "A";
  String rate = "10";
  String interest = appSet.app.get("rate");
  String age = nbinsFile.get("age");
  String sex = nbinsFile.get("sex");
  String term = appSet.app.get("period");
  String sum = appSet.app.get("loanAmount");
  String sum2 = "0";
  String premInput = appSet.bdet.get("premiumInput");

  String remark1 = utility.underwrite.BankAssure.getADDRemark( appSet.bdet.get("remark1"));
  String remark2 = appSet.bdet.get("remark2");
  String vatRate = utility.underwrite.BankAssure.getVat( DateInfo.sysDate(), planCode);
  // The fee is "800" only when remark2, untrimmed, equals "4" exactly, and "0" otherwise.
  String fee = remark2.compareTo("4") == 0 ? "800" : "0";

  Rmortpolicy rmpol = utility.grouplife.mortgage.MortgageService.accessMortPolicy("EQUAL", planCode);
  if( rmpol !=null) {
    type = rmpol.get("type");
    rate = rmpol.get("rate");
  }

  //--get premium
  String[][] allTLT = null;
  // The routine is chosen from the old nbapplication plan code, not the ADD plan code. The second
  // routine takes carType "0" in place of remark1, remark2 and fee.
  if(utility.underwrite.BankAssure.isTOYOTALeasing(nbFile.get("planCode"))){
	allTLT = utility.grouplife.mortgage.MortgageService.getAllTLT( planCode, type, rate,
            "0", "0", age, sex, term, sum, sum2, premInput, interest,
            remark1, remark2, vatRate, fee);
  }
  else{
    allTLT = utility.grouplife.mortgage.MortgageService.getAllNissan( planCode, type, rate,
  			          "0", "0", age, sex, term, sum, sum2, premInput, interest, carType, vatRate );
}
  // Row 0 of the result holds the total premium at index 0 and the life, TPD, ADD, TD and AME
  // premiums at 1 to 5. Index 6 is smi, indexes 7 to 11 are the matching sums, and index 12 is the
  // loan amount.
  String premium = allTLT[0][0];
  String lifeprem = allTLT[0][1];
  String tpdprem = allTLT[0][2];
  String addprem = allTLT[0][3];
  String tdprem = allTLT[0][4];
  String ameprem = allTLT[0][5];
  String smi = allTLT[0][6];
  String lifesum = allTLT[0][7];
  String tpdsum = allTLT[0][8];
  String addsum = allTLT[0][9];
  String tdsum = allTLT[0][10];
  String amesum = allTLT[0][11];

  String signDate = appSet.app.get("reqDate");
  String docType  = "F";
  String receiveDate = DateInfo.sysDate();
    // docType stays "F" and receiveDate stays today unless a bankmovement row exists for bankCode
    // plus the old temp policy number.
    if ( movFile.equal(bankCode+oldTempPolicyNo) )  {
      if ( M.itis(movFile.get("faxApp"), '0') )  docType = "A";
      receiveDate = movFile.get("receiveDate");
    }

  String employeeID  = nbFile.get("userID");
  String cash        = appSet.app.get("cash");
  String loanNo1     = appSet.app.get("loanNo1");
  String loanNo2     = appSet.app.get("loanNo2");
  String loanType    = appSet.app.get("loanType");
  String loanMonth   = appSet.app.get("loanMonth");
  String loan_period = appSet.app.get("loan_period");
  String loanAmount  = allTLT[0][12];

  String cif         = "";
  String sme         = "";
  String licenseEmp  = "";
  String loanAcc1    = appSet.app.get("loanAcc1");
  String loanAcc2    = appSet.app.get("loanAcc2");
  String keyLoan     = "";
  // An all-zero date means no date.
  String loanApproveDate   = "00000000";
  String loanFirstDueDate  = "00000000";
  String effDate     = appSet.app.get("effectiveDate");
  String notifyDate  = appSet.bdet.get("notifyDate");
  String dmDate      = appSet.bdet.get("dmDate");
  String financialProduct = "";

  String remark3     = appSet.bdet.get("remark3").trim();
  String hpa         = utility.underwrite.BankAssure.getFATLT( loanAmount, appSet.bdet.get("remark2").trim(), premium );
  String balloonAmount = "0";

  //HP
  String hpTempPolicy = "";

  // -- insert application --//
  Rsearchref apRec = new Rsearchref();
  apRec.initNoApp();

  // keyLoan stays empty when no approveloan row matches.
  if( loanFile.equal(bankCode+oldTempPolicyNo) )  keyLoan = bankCode+loanFile.get("loanID");

  // The values are positional, so adding or reordering one shifts every later field seen by
  // RteBankInsertCase_CL.
  String[] paramS =
  {tlbranch, bankCode, tempno, fname, lname, branch,
    saleEmp, refEmp, planCode, dob, idno, premium,
    signDate, docType, employeeID, "", "",
    sex, cash, loanNo1, loanNo2, loanType, loan_period,
    term, lifesum, age, lifeprem, tpdsum, tpdprem, tdsum, tdprem,
     addsum, addprem, amesum, ameprem, loanAmount, cif, sme, licenseEmp,
     receiveDate, loanAcc1, loanAcc2, keyLoan, interest,
    loanApproveDate, carType, loanFirstDueDate, effDate, notifyDate, loanMonth,
    dmDate, financialProduct, remark1, remark2, remark3, hpa,
    balloonAmount, premInput, smi, hpTempPolicy, pname};

  // The insert takes a Vector of the field array and a null. Element 0 of the returned String
  // array is taken as the new temp policy number.
  Vector param = new Vector();
  param.add(paramS);
  param.add(null);

  RteBankInsertCase_CL insertclClass = new RteBankInsertCase_CL();
  Object result = insertclClass.result(param);
  String newTempPolicyNo = ( (String[]) result )[0];

  // The loan record is looked up again by the key used for keyLoan above, and is updated only
  // when it exists.
  if( loanFile.equal(bankCode+oldTempPolicyNo) ) {
    // Links the loan row to both temp policy numbers: the old one in tempPolicyNo and the new one
    // in certNo.
    loanFile.set("tempPolicyNo", oldTempPolicyNo);
    loanFile.set("certNo", newTempPolicyNo);
    loanFile.update();
  }


  UpdateApplication updateClass = new UpdateApplication();

  // The new row must be readable here, and from this point on every nbFile.get returns values of
  // the new application rather than the old one.
  if ( !nbFile.equal(newTempPolicyNo) ) {
    throw new Exception(M.stou("เกิดข้อผิดพลาด อนุมัติ ADD ไม่สำเร็จ"));
  }

  appSet.app.set("planCode", planCode);
  appSet.app.set("tempPolicyNo", nbFile.get("tempPolicyNo"));	//from nbapplication
  // From here on appSet.appno is the new application number, while oldappno keeps the old one for
  // copying jobs.
  appSet.appno = nbFile.get("applicationNo");	//from nbapplication
  appSet.app.set("applicationNo", appSet.appno);	//UpdateApplication writes appSet.app onto the appln row of appSet.appno
  appSet.tPayment.set("tempRpNo", nbFile.get("tempRpNo"));	//from nbapplication
  appSet.bdet.set("remark1", remark1);

  appSet.app.set("loanAmount", loanAmount);	//from allTLT[0][12];


  // The rider table is rebuilt from empty. The first row is LIFE with the life sum and the total
  // premium from index 0.
  appSet.tRider.removeAllData();
  appSet.tRider.newRecord();
  appSet.tRider.initRecord('0');
  appSet.app.set("lifePremium", lifeprem);	//from allTLT[0][1];
  appSet.bdet.set("smi", smi);	//from allTLT[0][6];
  appSet.app.set("lifeSum", lifesum);	//from allTLT[0][7];

  appSet.tRider.set("riderType", RiderType.LIFE);
  appSet.tRider.set("year",  "1" );
  appSet.tRider.set("status", "N");
  appSet.tRider.set("sum", lifesum);	//from allTLT[0][7];
  appSet.tRider.set("premium", premium);
  appSet.tRider.set("EmRate", "0.0");
  appSet.tRider.set("EpFromEm", "0.0");
  appSet.tRider.set("EpUnderwrt", "0.0");

  appSet.bdet.set("hpa", hpa);
  appSet.bdet.set("balloonAmount", "0");

  appSet.tRider.add();

  // The rider list comes from the plan code of the new nbapplication row, the ADD plan that the
  // application is switched to.
  TLPlan tlp = PlanSpec.getPlan(nbFile.get("planCode"));
  String[] riderType = tlp.riderType();

  System.out.println("updateRider riderType.length = " + riderType.length);
  // Adds one rider row per rider type of the new plan, taking premium and sum from the matching
  // allTLT columns. A type that matches none of TPD, TD, ADD or AME is added with "0" for both.
  for( int i=0; riderType != null && i < riderType.length; i++) {
    System.out.println("riderType=" + riderType[i]);
    String premiumR = "0";
    String sumR = "0";
    if ( RiderType.isTPD(riderType[i]) ) {
      premiumR = allTLT[0][2];
      sumR = allTLT[0][8];
    }else if ( RiderType.isTD(riderType[i]) ) {
      premiumR = allTLT[0][4];
      sumR = allTLT[0][10];
    }else if ( RiderType.isADD(riderType[i]) ) {
      premiumR = allTLT[0][3];
      sumR = allTLT[0][9];
    }else if ( RiderType.isAME(riderType[i]) ) {
      premiumR = allTLT[0][5];
      sumR = allTLT[0][11];
    }
    appSet.tRider.set("riderType", riderType[i]);
    appSet.tRider.set("year", "1");
    appSet.tRider.set("status", "N");
    appSet.tRider.set("sum", sumR);
    appSet.tRider.set("premium", premiumR);
    appSet.tRider.set("EmRate", "0.0");
    appSet.tRider.set("EpFromEm", "0.0");
    appSet.tRider.add();
  }

  appSet.app.set("totalPrem", premium);	//from allTLT[0][0];
  appSet.app.set("totalPaid", "0");

  //--method updateData
  updateClass.setData(appSet);
  // setData must come before updateData, which writes appSet, including applicationNo set above,
  // onto the new application.
  updateClass.updateData();

  //--copy job ADD to new Appn
  Mrecord jobFile = Masic.opens("job"+appSet.yymm+"@cunderwrite");
  // Deletes any job rows already under the new application number, re-searching after each delete,
  // so the copy below cannot duplicate them.
  while(jobFile.equalGreat(appSet.appno) && jobFile.get("applicationNo").compareTo(appSet.appno)==0) {
    jobFile.delete();
  }

  Vector vJob = new Vector();
  // Collects copies of every job row of the old application before inserting, so the scan over
  // oldappno never runs while the same file is being inserted into.
  boolean ok = jobFile.equalGreat(oldappno);
  while( ok && jobFile.get("applicationNo").compareTo(oldappno)==0) {
    vJob.add(jobFile.copy());
    ok = jobFile.next();
  }
  for( int i=0; i<vJob.size(); i++) {
    Record r = (Record) vJob.elementAt(i);
    r.set("applicationNo", appSet.appno);
    ok = jobFile.insert(r);
  }

  // Reopened after updateData, so the underwriter is set on the appln row as UpdateApplication
  // left it.
  appFile = Masic.opens("appln"+appSet.yymm+"@cunderwrite");
  if(appFile.equal(appSet.appno)) {
    appFile.set("underwriter", empUNW);
    appFile.update();
  }

  //--Insert job
  InsertJob.insertJob( appSet.yymm, appSet.appno,
                       utility.underwrite.ProcessID.APPROVE_ADD, DateInfo.sysDate(),
                       DateInfo.sysDate(), "00000000",
                       M.stou("คำขอเดิม " + oldappno) );

  // Returns the application number read from the new nbapplication row.
  return appSet.appno;

  }

}
