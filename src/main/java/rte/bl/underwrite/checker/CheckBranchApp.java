/*
 * Checks one branch new-business application, looked up by its number, and writes the resulting
 * status back to the cbranch application file. A run opens the files, loads the application and
 * insured records into fields through setVariables, and runs checkApplication, which fills the
 * message lists in vMsg. setFinalStatus then turns those lists and the sale checks into status,
 * location and submit-type fields. result runs all four steps in that order, while main skips
 * setFinalStatus and so writes nothing back.
 */
package rte.bl.underwrite.checker;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.branch.sales.BraSales;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class CheckBranchApp{
	private Mrecord fdApp, fdIns, fdRid, fdGrd, fdAdr, fdBnf;
	private Record appRec; 
	private String tempNo, today, payDate, sex, age, 
			mode, planCode, lifeSum;
	/**
	 * Five message lists indexed by ERR, HQ, FULL, WARN and INFO; they are created in
	 * setVariables, so message and isEmpty can only be used after it has run.
	 */
	private Vector[] vMsg;						
	/**
	 * True when an address record keyed tempNo plus I1 exists and the beneficiary record reached
	 * from tempNo carries the same tempPolicyNo; it picks between the complete and incomplete
	 * status letters.
	 */
	private boolean completeApp;
	
    public static void main(String[] args) {
    	try{
    		String no = args[0].toUpperCase();
    		CheckBranchApp cn = new CheckBranchApp();
    		cn.openFiles();
    		cn.setVariables(no);
      		cn.checkApplication();
    	}catch(Exception e){
			e.printStackTrace();
		}
    }
  
    /**
     * Only String input passes, since result uses its toString as the application number.
     */
    public boolean paramOK(Object obj) {
    	return obj instanceof String;
  	}	

	private int ERR = 0, HQ = 1, FULL = 2, WARN = 3, INFO = 4;
		
	private String RTE_PROJECT = "rte.bl.underwrite.privilege.RteCheckSaleNew";
	
    public Object result(Object obj) throws Exception{
    	openFiles();
    	setVariables(obj.toString());
      	
      	checkApplication();
      	setFinalStatus();
      	
      	return null;
   	}
  
  	private void message(int where, String msg){
  		vMsg[where].add(msg);
  	}
  	private boolean isEmpty(int where){
  		return vMsg[where].isEmpty();
  	}
  	
  	/**
  	 * Adds a FULL message when the sales status is T or M, or otherwise when the blackList flag is
  	 * Y, so at most one message is added per call.
  	 */
  	private void checkSaleQualification(){
  		BraSales fm = new BraSales();
  		Record rcSale = fm.getSaleSubmit(appRec.get("salesID"));
  		if(rcSale.get("salesStatus").equals("T") || rcSale.get("salesStatus").equals("M")){
  			message(FULL, M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
  		}else if(rcSale.get("blackList").equals("Y"))
  			message(FULL, M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3"));		
  	}
  
   	public void setFinalStatus() throws Exception{
    	// Read before checkSaleQualification so submitType can tell where FULL messages came from:
    	// none at all gives P, only sale-check ones give b, and earlier ones give B. Example: no
    	// earlier FULL message and sales status T gives b.
    	boolean noFull = vMsg[FULL].isEmpty();
		checkSaleQualification();
		String submitType = isEmpty(FULL) ? "P" : noFull ? "b" : "B",
  			appStatus = appRec.get("applicationStatus"),
  			location = isEmpty(HQ) ? "P" : "H"; 
		
		// Status E, X, N or F becomes N when completeApp holds and F otherwise; D or C becomes C
		// or D the same way; other statuses are kept.
		if("EXNF".indexOf(appStatus) >= 0)
			appStatus = completeApp ? "N" : "F";
		else if("DC".indexOf(appStatus) >= 0)
			appStatus = completeApp ? "C" : "D";
	
		// An approveLocation that is already H is kept even when no HQ message was raised.
		if(appRec.get("approveLocation").equals("H"))
			location = "H";
			
		// Re-reads the stored record by tempNo so the changes land on it; submitType is written
		// only for status N or F.
		if(fdApp.equal(tempNo)){
			fdApp.set("applicationStatus", appStatus);
			fdApp.set("approveLocation", location);
			if("NF".indexOf(appStatus) >= 0)
				fdApp.set("submitType", submitType);
				
			// Unless the medical flag is already A or B, non-medical and non-HIV plan codes set
			// the medical and hivFlag fields to N.
			if("AB".indexOf(fdApp.get("medical")) < 0){
				if(PlanType.isNonMedPlan(planCode))
					fdApp.set("medical", "N");
				if(PlanType.isNonHIVPlan(planCode))
					fdApp.set("hivFlag", "N");
			}
				
			CFile.update(fdApp);
		}
	}

  	private void openFiles() throws Exception{
  		fdApp = CFile.opens("cbranch", "nbapplication");
  		fdIns = CFile.opens("cbranch", "nbinsured");
  		fdRid = CFile.opens("cbranch", "nbrider");
  		fdGrd = CFile.opens("cbranch", "nbguardian");
  		fdAdr = CFile.opens("cbranch", "nbaddress");
  		fdBnf = CFile.opens("cbranch", "nbbeneficiary");

  	}
  
  	private void setVariables(String no) throws Exception{
  		// Stops through Mrte.exit with a message when either the application record or the insured
  		// record is missing.
  		if(!fdApp.equal(no))
  			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"));
  		if(!fdIns.equal(no))
  			Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
  			
  		tempNo = no;
  		
  		today = DateInfo.sysDate();
  		// today must be set first, because getPayDate may fall back to a submit date built from
  		// it.
  		payDate = getPayDate(fdApp.get("payDate"));
  		
  		age = fdIns.get("age");
  		sex = fdIns.get("sex");  	
  		planCode = fdApp.get("planCode");
  		mode = fdApp.get("mode");
  		
  		// Copy of the application record, which later reads use while fdApp may be repositioned.
  		appRec = fdApp.copy();
  		
  		vMsg = new Vector[5];	//0=ERR 1=HQ 2=FULL 3=WARN 4=INFO
  		for(int i = 0; i < vMsg.length; ++i)
  			vMsg[i] = new Vector<String>();
  		
		completeApp = fdAdr.equal(tempNo + "I1") && fdBnf.great(tempNo) && fdBnf.get("tempPolicyNo").equals(tempNo);
  	}
  	
  	/**
  	 * Returns a copy of the rider record under tempNo for the first plan code found, taken in
  	 * array order, or null when none match.
  	 */
  	private Record getRiderRec(String[] planCodes){
  		for(int i = 0; i < planCodes.length; ++i)
  			if(fdRid.equal(tempNo + planCodes[i]))
  				return fdRid.copy();
  		return null;
  	}
  	
  	private Record getRiderRec(String planCode){
  		if(fdRid.equal(tempNo + planCode))
  			return fdRid.copy();
  		return null;
  	}
	
	private String getPayDate(String payDate) throws Exception{
		// When M.itis(payDate, '0') holds, the stored date counts as unset and
		// DateInfo.getSubmitDate(false, today) is used instead.
		if(M.itis(payDate, '0'))
			return DateInfo.getSubmitDate(false, today);
		return payDate;
	}
	
	/**
	 * Only application numbers that start with WAP and already exist in the cunderwrite appln file
	 * for the application's yymm raise an HQ message and return true.
	 */
	private boolean checkWAP() throws Exception{
		if(!appRec.get("applicationNo").startsWith("WAP"))
			return false;
			
		if(!CFile.opens("cunderwrite", "appln" + appRec.get("yymm")).equal(appRec.get("applicationNo")))
			return false;
			
		message(HQ, M.stou("\u00b9\u00d3\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad."));
		return true;
	}
	
	private void checkApplication() throws Exception{
			
    	// A true WAP result ends the check at once.
    	if(checkWAP())
    		return;
    
    }

}
