/*
 * Re-runs the master update for policies issued on one policyDate that are missing from the old
 * master files, scanning ten monthly appln files backwards from a fixed starting suffix. Type O
 * handles every non-industrial plan against ordmast; any other type handles industrial plans
 * against indmast. Only records with status M are taken; each is searched by policy number and
 * passed to UpdateFromTransaction, and the count plus the summed firstPay are printed at the end.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

class UpdatePolAgain {
	Mrecord agentpolicy, agentsms;
//-----------------------------------------------------------------------------------
	UpdatePolAgain() {};
//-----------------------------------------------------------------------------------
	UpdatePolAgain(String masterType, String yymm)  {
	try {
		LogFile.setOutputTo("updatePolAgain" + masterType + yymm, false);
		startUpdateProcess(masterType, yymm);
	} catch (Exception e) {
		System.out.println("Error Exception=" + e.getMessage());
	}
}
//-----------------------------------------------------------------------------------
void startUpdateProcess(String masterType, String yymm) throws Exception {
	// i bounds the scan to ten monthly files; rp sums the firstPay of every record sent to the
	// update, converted by M.ctoi.
	int i = 10, countOrd = 0, countInd = 0, rp = 0;
	new NewTransactionClient();
	UpdateFromTransaction updateMaster = new UpdateFromTransaction(false);
	Vector result;
	Mrecord oldLMaster, 
								oldIMaster;

	oldLMaster = Masic.opens("ordmast@mstpolicy");
	oldIMaster = Masic.opens("indmast@mstpolicy");
	// The second argument serves as both start and end of the policyDate range, so only records
	// with that exact policyDate are taken; yymm itself is reset to a fixed suffix.
	String startDate = yymm;
	String endDate = startDate;
	yymm = "5302";
	Mrecord appln = null, master = null;
	if (masterType.charAt(0) == 'O') {
		while (i-- > 0) {		
			System.out.println("YYMM= " + yymm + " StartDate=" + startDate + "EndDate=" + endDate);
			appln = Masic.opens("appln" + yymm + "@cunderwrite");
			appln.start(4);// policyDate index
			boolean retCode = appln.equalGreat(startDate);
			while (retCode && M.cmps(appln.get("policyDate"), endDate) <= 0) {
				if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
					retCode = appln.next();
					continue;
				}
				// A policy already in ordmast is skipped, so a rerun only touches policies still
				// missing there.
				if (appln.get("status").charAt(0) == 'M' && (! oldLMaster.equal(appln.get("policyNo")))) {
						countOrd++;
						rp = rp + M.ctoi(appln.get("firstPay"));
						// A failed search or update is printed with the policy number and the scan
						// goes on.
						try {
							result = NewTransactionClient.searchOrdByPolicy("unwuser", appln.get("policyNo"));
							Record policyRecord = (Record) result.elementAt(1);
							System.out.println("app=" + policyRecord.get("applicationNo") + " policyNo=" + policyRecord.get("policyNo"));
							updateMaster.updateMaster(masterType.charAt(0), result);
						} catch (Exception e) {System.out.println("***********************RMI Ord Error=" + e.getMessage() + appln.get("policyNo"));}
				}
				retCode = appln.next();
			}
			appln.close();
			// Each pass moves to the previous month's file.
			yymm = DateInfo.previousYYMM(yymm);
		}
	System.out.println("Total Ord NewCase count=" + countOrd + " rpCount --> " + rp);
	// Returns so the industrial loop below runs only for types other than O.
	return;
	}
	while (i-- > 0) {		
		System.out.println("YYMM= " + yymm + " StartDate=" + startDate + "EndDate=" + endDate);
		appln = Masic.opens("appln" + yymm + "@cunderwrite");
		appln.start(4);// policyDate index
		boolean retCode = appln.equalGreat(startDate);
		while (retCode && M.cmps(appln.get("policyDate"), endDate) <= 0) {
			if ( ! PlanType.isIndustrialPlan(appln.get("planCode"))) {
				retCode = appln.next();
				continue;
			}
			if (appln.get("status").charAt(0) == 'M' && (! oldIMaster.equal(appln.get("policyNo")))) {
					countInd++;
					rp = rp + M.ctoi(appln.get("firstPay"));
					try {
							result = NewTransactionClient.searchIndByPolicy("unwuser", appln.get("policyNo"));
							// The type character passed on is whatever was given as masterType,
							// not a fixed I.
							updateMaster.updateMaster(masterType.charAt(0), result);
							System.out.println("Ind PolicyNo=" + appln.get("policyNo"));
					} catch (Exception e) {System.out.println("************************RMI Ind Error=" + e.getMessage());}
			}
			retCode = appln.next();
		}
		appln.close();
		yymm = DateInfo.previousYYMM(yymm);
	}
	System.out.println("Total Ind NewCase count=" + countInd + " rpCount --> " + rp);
	}
//-----------------------------------------------------------------------------------------------------
	public static void main(String args[]) {
		new UpdatePolAgain(args[0], args[1]);
	}
}
