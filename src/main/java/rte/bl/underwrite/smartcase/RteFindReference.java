/*
 * Looks up an application by reference and returns a filled RefInfo record in CFile string form.
 * The first character of the first parameter picks the branch. 'S' requires that no smartcase row
 * exists for the smart reference, then reads the application from yymm "8888". 'W' reads a book
 * record by year and book number, accepts only WAP or PHO references, and reads the application
 * from the book's yymm. Both branches fill plan, insured, license and sales-owner fields and
 * decide caseApprove, and planType is then derived from planCode.
 */
package rte.bl.underwrite.smartcase;

import insure.PlanType;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.sales.NameBean;
import layout.bean.sales.PersonBean;
import layout.bean.smartcase.NbapplicationBean;
import layout.bean.smartcase.SmartcaseBean;
import layout.underwrite.smartcase.RefInfo;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.sales.NameDAO;
import rte.bl.dataaccess.sales.PersonDAO;
import rte.bl.dataaccess.smartcase.NbapplicationDAO;
import rte.bl.dataaccess.smartcase.SmartcaseDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.BookID;
import utility.underwrite.SMC;

public class RteFindReference extends MrteUsr {
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 0);
  }
  // param: {"S...", smartReference} or {"W...", bookNo, year}
  public Object result(Object realParam) throws Exception {
    // Only the first character of caseType chooses the branch, while the whole string goes into
    // refInfo; an empty string makes charAt(0) throw, and any other letter leaves found false,
    // which reaches the not-found exit at the end.
    String caseType = ((String[]) realParam)[0];
    boolean found = false;
    M.clears('0', 8);
    // Read once so the submit-period check (S) and the send-date check (W) both compare against
    // the same day.
    String nowDate = DateInfo.sysDate();
    RefInfo refInfo = new RefInfo();
    refInfo.set(' ');
    refInfo.set("caseType", caseType);
    if (caseType.charAt(0) == 'S') {
      String smartRef = ((String[]) realParam)[1];
      SmartcaseDAO smartcaseDAO = new SmartcaseDAO(user);

      PrimaryKey key = new PrimaryKey();
      key.addKey("smartReference", smartRef);

      // A smartcase row for this reference stops the lookup, and the exit message carries that
      // row's tempPolicyNo.
      SmartcaseBean smartcaseBean = (SmartcaseBean) smartcaseDAO.equal(key);
      if (smartcaseBean != null)
        exit(M.stou("\u0e19\u0e33\u0e2a\u0e48\u0e07\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e40\u0e1b\u0e47\u0e19 \u0e01\u0e18. ") + smartcaseBean.getTempPolicyNo() + M.stou(" \u0e41\u0e25\u0e49\u0e27"));
      // Smart references are always read from the fixed yymm "8888", which is also reported back,
      // while the W branch takes yymm from the book record.
      String yymm = "8888";
      refInfo.set("yymm", yymm);
      refInfo.set("applicationNo", smartRef);
      ApplnYYMMDAO applnYYMMDAO = new ApplnYYMMDAO(user, yymm);

      PrimaryKey keyApplnYYMM = new PrimaryKey();
      keyApplnYYMM.addKey("applicationNo", smartRef);

      ApplnYYMMBean applnYYMMbean = (ApplnYYMMBean) applnYYMMDAO.equal(keyApplnYYMM);
      if (applnYYMMbean == null) {
        exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e2d\u0e49\u0e32\u0e07\u0e2d\u0e34\u0e07\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"));
      } else { 
        found = true;
        refInfo.set("tempRpNo", applnYYMMbean.getTempRpNo());
        refInfo.set("planCode", applnYYMMbean.getPlanCode());
        refInfo.set("insuredName", applnYYMMbean.getFirstName()+" "+applnYYMMbean.getLastName());
        refInfo.set("license", applnYYMMbean.getLicenseNo());
        refInfo.set("licenseName", applnYYMMbean.getSaleName());
        refInfo.set("recordDate", applnYYMMbean.getSysDate());
        // S cases start approved; the only downgrade here is to "L" when SMC.canSubmitPeriod
        // rejects the recorded sysDate against today.
        refInfo.set("caseApprove", "Y");
        //====> check submit period
        if (!SMC.canSubmitPeriod(applnYYMMbean.getSysDate(), nowDate))
          refInfo.set("caseApprove", "L");
        
        NbapplicationDAO applicationDAO = new NbapplicationDAO(user);
        
        PrimaryKey nbKey1 = new PrimaryKey();
        nbKey1.addKey("tempPolicyNo", applnYYMMbean.getTempPolicyNo());
        // Sales-owner data comes from the application's salesID when an Nbapplication row exists
        // for the tempPolicyNo, and otherwise from the applicant's agent through
        // SalesStructureData.
        NbapplicationBean applBean = (NbapplicationBean) applicationDAO.equal(nbKey1);
        
        if(applBean != null){
        	PersonDAO personDAO = new PersonDAO(user);
        	
        	PrimaryKey personKey1 = new PrimaryKey();
        	personKey1.addKey("salesID", applBean.getSalesID());
        	PersonBean personBean = (PersonBean) personDAO.equal(personKey1);
        	
        	if (personBean != null) {
	            // depositNo and branch are set whenever the person is found, but saleName only
	            // when the name row also exists; otherwise saleName keeps its initial value.
	            refInfo.set("depositNo", personBean.getDepositNo());
	            refInfo.set("caseOwnerBranch", personBean.getBranchCode());
	        	
	        	NameDAO nameDAO = new NameDAO(user);
	        	
	        	PrimaryKey nameKey1 = new PrimaryKey();
	        	nameKey1.addKey("nameID", personBean.getNameID());
	        	NameBean nameBean = (NameBean) nameDAO.equal(nameKey1);
	        	
	        	if (nameBean != null) {
	        		refInfo.set("saleName", nameBean.getFirstName() + " " + nameBean.getLastName());
	        	}
			}
        	
        }
        else{
        	
        	SalesStructureData salesStructureData2 = new SalesStructureData();
            XTempList tempList2 = salesStructureData2.selectPersonByPersonID(applnYYMMbean.getAgent());
            
        	// Only the first person record returned for the agent is used; an empty list leaves
        	// all sales-owner fields untouched.
        	if(tempList2.recordSize() != 0){
        		tempList2.first();
	            refInfo.set("depositNo", tempList2.get("depositNo"));
	            refInfo.set("caseOwnerBranch", tempList2.get("branchCode"));
	        	
	        	NameDAO nameDAO = new NameDAO(user);
	        	
	        	PrimaryKey nameKey1 = new PrimaryKey();
	        	nameKey1.addKey("nameID", tempList2.get("nameID"));
	        	NameBean nameBean = (NameBean) nameDAO.equal(nameKey1);
	        	
	        	if (nameBean != null) {
	        		refInfo.set("saleName", nameBean.getFirstName() + " " + nameBean.getLastName());
	        	}
        	}
        }
        
      }   
    } else if (caseType.charAt(0) == 'W') {
      String bookNo = ((String[]) realParam)[1];
      String year = ((String[]) realParam)[2];

      String[] bookFields = { "bookNo", "bookType", "referenceNo", "yymm" };
      String[] messageField = { "messageCode" };

      System.out.println("DEV yyyy " + year + ", bookNo " + bookNo);
      Record ubook_YYYYRecord = new CunderwriteCenter().getUbookYYYYRecordByBookNo(user, year, bookNo);
      if (ubook_YYYYRecord == null)
        exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"));

      // Only book references starting with WAP or PHO are accepted; for example "WAP12345" passes,
      // while any other prefix exits.
      if (!(ubook_YYYYRecord.get("referenceNo").startsWith("WAP") || ubook_YYYYRecord.get("referenceNo").startsWith("PHO")))
        exit(M.stou("\u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e40\u0e04\u0e2a\u0e02\u0e2d\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34 \u0e2a\u0e19\u0e0d."));

      // The book's yymm selects which application partition is read, and the same yymm and
      // referenceNo are reported back.
      ApplnYYMMDAO applnYYMMDAO = new ApplnYYMMDAO(user, ubook_YYYYRecord.get("yymm"));

      PrimaryKey keyApplnYYMM = new PrimaryKey();
      keyApplnYYMM.addKey("applicationNo", ubook_YYYYRecord.get("referenceNo"));

      ApplnYYMMBean applnYYMMbean = (ApplnYYMMBean) applnYYMMDAO.equal(keyApplnYYMM);
      if (applnYYMMbean == null) {
        exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d"));
      } else {
        found = true;
        refInfo.set("tempRpNo", M.clears('0', 12));
        refInfo.set("planCode", applnYYMMbean.getPlanCode());
        refInfo.set("insuredName", applnYYMMbean.getFirstName()+" "+applnYYMMbean.getLastName());
        refInfo.set("license", applnYYMMbean.getLicenseNo());
        refInfo.set("licenseName", applnYYMMbean.getSaleName());
        refInfo.set("recordDate", ubook_YYYYRecord.get("sendDate"));
        // W cases start unapproved, unlike S; the book-type rules and refuse rows below are the
        // only way to change this.
        refInfo.set("caseApprove", "N");
        refInfo.set("yymm",ubook_YYYYRecord.get("yymm"));
        refInfo.set("applicationNo",ubook_YYYYRecord.get("referenceNo"));
        
        SalesStructureData salesStructureData = new SalesStructureData();
        XTempList tempList = salesStructureData.selectPersonByPersonID(applnYYMMbean.getAgent());
        
        if(tempList.recordSize() != 0){
            refInfo.set("depositNo", tempList.get("depositNo"));
            refInfo.set("caseOwnerBranch", tempList.get("branchCode"));
        	
        	NameDAO nameDAO = new NameDAO(user);
        	
        	PrimaryKey nameKey1 = new PrimaryKey();
        	nameKey1.addKey("nameID", tempList.get("nameID"));
        	NameBean nameBean = (NameBean) nameDAO.equal(nameKey1);
        	
        	if (nameBean != null) {
        		refInfo.set("saleName", nameBean.getFirstName() + " " + nameBean.getLastName());
        	}
        	
        	refInfo.set("saleName",tempList.get("firstName")+" "+tempList.get("lastName"));
        }
        
        // A PRE_EXTRA book approves outright. A PRE_INFORM book approves only if some detail line
        // of that book has a messageCode starting with C0023 or C0034, and the scan stops at the
        // first such line. Every other book type stays "N".
        if (ubook_YYYYRecord.get("bookType").compareTo(BookID.PRE_EXTRA) == 0)
          refInfo.set("caseApprove", "Y");
        else if (ubook_YYYYRecord.get("bookType").compareTo(BookID.PRE_INFORM) == 0) {
          XTempList tmpList = new SelectBookdetailYYYYCunderwrite().selectByBookNo(year, bookNo);
          boolean first = tmpList.first();
          while (first) {
            if (tmpList.get("messageCode").startsWith("C0023") || tmpList.get("messageCode").startsWith("C0034")) {
              refInfo.set("caseApprove", "Y");
              break;
            }
            first = tmpList.next();
          }
        }

        //Check Refuse and Deposit
        SelectRefuseCunderwrite selectRefuseCunderwrite = new SelectRefuseCunderwrite();
        // Every refuse row whose status is not "R" overwrites caseApprove with that status, so the
        // last such row wins; for example, statuses "R" then "A" give "A", while only "R" rows
        // leave the book-type result in place.
        XTempList tempListRefuse = selectRefuseCunderwrite.selectByReferenceNo(applnYYMMbean.getApplicationNo());
        boolean firstRefuse = tempListRefuse.first();
        while(firstRefuse){
        	
        	if(tempListRefuse.get("status").compareTo("R") != 0){//---- Deposit
        		refInfo.set("caseApprove", tempListRefuse.get("status"));
        	}
        	firstRefuse = tempListRefuse.next();
        }
        
        //====> check due time since send date
        if (refInfo.get("caseApprove").compareTo("Y") == 0) {
          if (M.cmps(DateInfo.calyymmdd(ubook_YYYYRecord.get("sendDate"), nowDate), "000600") > 0)
            refInfo.set("caseApprove", "L");
        }
      }
    }

    // found is set only where an application row was read, so an unknown case type and missing
    // applications all end here.
    if (!found)
      exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38"));
    // Default planType is "O". The tests run in order and the first match wins, so a plan code
    // matching several tests gets the earliest letter, e.g. PA beats UL.
    refInfo.set("planType", "O");
    if (PlanType.isPAPlan(refInfo.get("planCode")))
      refInfo.set("planType", "P");
    else if (PlanType.isIndustrialPlan(refInfo.get("planCode")))
      refInfo.set("planType", "I");
    else if (PlanType.isUL(refInfo.get("planCode")))
      refInfo.set("planType", "U");
    else if (PlanType.isIslamPlan(refInfo.get("planCode")))
      refInfo.set("planType", "T");
    else if (PlanType.isULIP(refInfo.get("planCode")))
      refInfo.set("planType", "L");
    return (CFile.toString(refInfo));
  }

}
