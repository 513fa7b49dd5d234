/*
 * Queues an application for laser printing. It finds the application's transaction data by
 * application number, works out a policy type and six print flags, and calls InsertPrintQueue
 * unless laser_printqueue already holds the key yymm followed by the application number. The
 * public constructor and main both run startUpdateProcess. The constructor prints and swallows any
 * exception, and main runs with remote calls switched off.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.urte.InsertPrintQueue;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.NewTransactionClient;

public class TUpdateFromChangeFaceSheet {
	Mrecord agentpolicy,agentsms;
	public static void main(String[] args) { //policyType=O   ApplicationNo
		try {
			PublicRte.setRemote(false);
			TUpdateFromChangeFaceSheet tuf = new TUpdateFromChangeFaceSheet();
			tuf.startUpdateProcess(args[0],args[1],new String[] { "0","0","0","0","0","0"});
		} catch(Exception e) { System.out.println("Error = "+e.getMessage()); }
	}
	TUpdateFromChangeFaceSheet() { }
	public TUpdateFromChangeFaceSheet(String policyType, String applicationNo, String[] printTypes) {
		try {
			startUpdateProcess(policyType,applicationNo,printTypes);
		} catch(Exception e) { System.out.println("Error Exception="+e.getMessage()); }
	}
	/**
	 * Builds six "1"/"0" flags. The first two are always "1". The loan receipt flag is set for O
	 * non-term plans or for I. The receipt flag comes from the impairment lookup, or for plan SN
	 * is "1" only when insureAge is above zero. ENDT is set for O non-Islam plans or for P, and
	 * the last flag only for P grateful plans. For example, P with a grateful non-SN plan gives
	 * 1,1,0,lookup,1,1.
	 */
	String[] getFlagForPrint(String policyType,String applicationNo, String yymm, String planCode,String insureAge,String branch) throws Exception {
		boolean isPlanCode_G = false;
		isPlanCode_G = (PlanType.isTermPlan(planCode)?true:false);
		boolean isPlanCode_H = PlanType.isGratefulPlan(planCode);
		boolean isPlanCode_I = PlanType.isIslamPlan(planCode);
		String[] flag = {"0","0","0","0","0","0"};
		flag[0] = "1"; // impairment Z
		flag[1] = "1"; // printPamyentReceipt Y
		flag[2] = ((policyType.compareTo("O")==0)&&(!isPlanCode_G))||(policyType.compareTo("I")==0)?"1":"0"; // printLoanReceipt Y
		if(planCode.compareTo("SN")!=0)flag[3] = getImpairment(applicationNo,yymm); // printReceipt Y
		else if(M.ctoi(insureAge) > 0) flag[3] = "1";
		System.out.println("------------------------ 1");
		flag[4] = (((policyType.compareTo("O")==0)&&(!isPlanCode_I))||(policyType.compareTo("P")==0))?"1":"0"; // printENDT Y
		System.out.println("------------------------ 2");
		flag[5] = (policyType.compareTo("P")==0)&&(isPlanCode_H)?"1":"0"; // print1BigReceipt Y
		System.out.println("------------------------ 3");
		return flag;
	}
	/**
	 * Opens the imp table for the yymm and positions with great on the application number. It
	 * returns "1" only when the row reached has exactly that applicationNo; the file is closed on
	 * both paths.
	 */
	String getImpairment(String applicationNo,String yymm) throws Exception {
		Mrecord impFile = CFile.opens("imp"+yymm+"@unwapplication");
		System.out.println("getImpairment ----- applNo = "+impFile.get("applicationNo")+"  "+applicationNo);
		if(impFile.great(applicationNo)) {
			if(M.cmps(impFile.get("applicationNo"),applicationNo) == 0)
				{ impFile.close(); return "1"; }
		}
		impFile.close(); return "0";
	}
	// queue the application for laser printing unless it is already in the print queue
	void startUpdateProcess(String policyType,String applicationNo,String[] appartial) throws Exception {
		int count ,ordc; count=ordc=0;
		NewTransactionClient updc = new NewTransactionClient();
        UpdateFromTransaction uft = new UpdateFromTransaction(true);

		Mrecord fo = Masic.opens("laser_printqueue@cunderwrite");
        Vector vResult = NewTransactionClient.searchByApplicationNo(applicationNo);
		// An empty search result queues nothing.
		if(!vResult.isEmpty()) {
			Vector vpp = new Vector();
			String yymm = (String)vResult.elementAt(0);
			Record record = (Record)vResult.elementAt(1);
	        //laser_Printqueue field = applicationNo,yymmOfTrn,policyType,{impairment.Z,printPamyentReceipt.Y,printLoanReceipt.Y,printRunningReceipt.Y,printENDT.Y}
			// PlanType ==  'P'
			vpp.add(record.get("applicationNo")); vpp.add(yymm);
    		// PA plans override the caller's policy type with P before it is queued and used for
    		// the flags.
    		if(PlanType.isPAPlan(record.get("planCode"))) policyType="P";
			vpp.add(policyType);
			vpp.add(getFlagForPrint(policyType,record.get("applicationNo"),yymm,record.get("planCode"),record.get("insureAge"),record.get("branch")));// for RTE
			if(fo.equal(yymm+record.get("applicationNo"))) {
				// already queued
			} else {
  				new InsertPrintQueue().result(vpp);
			}
		}
	}
}
