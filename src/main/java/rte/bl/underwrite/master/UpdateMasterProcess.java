package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

public class UpdateMasterProcess extends Mrte {
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 2);
	}

	/**
	 * Always returns null; the outcome shows only in the printed output.
	 */
	public Object result(Object obj) {
		String[] param = (String[]) obj;
		updateToBothMaster(param[0], param[1]);
		return null;
	}

//------------------------------------------------------------------------------
	public static void main(String args[]) {
		try {
			// An optional third argument sets the default date that DateInfo then uses as sysDate.
			if (args.length > 2) DateInfo.setDefaultDate(args[2]);
			System.out.println("SysDate : " + DateInfo.sysDate());
			new UpdateMasterProcess().updateToBothMaster(args[0], args[1]); 
		} catch (Exception e) {
			System.out.println("Error =" + e.getMessage());
		}
	}

//--------------------------------------------------------------------------------------
	public void updateToBothMaster(String applicationNO, String yymm) {
Mrecord appln = null;
try {
	appln = Masic.opens("appln" + yymm + "@cunderwrite");
	UpdateFromTransaction updateMaster = new UpdateFromTransaction(true);
	UpdateULToMaster updateUL = new UpdateULToMaster(true);
	UpdateULIPAfterPolicy ulip = new UpdateULIPAfterPolicy(true); 
new NewTransactionClient();
	// An applicationNO not found in the file does nothing.
	if (appln.equal(applicationNO)) {
		Vector result = null;
		Record policyRecord = null;
		if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
			result = 
				NewTransactionClient.searchIndByPolicy("unwuser", appln.get("policyNo"));
			policyRecord = (Record) result.elementAt(1);
			System.out.println("updateToBothMaster=" + policyRecord.get("applicationNo") + " policyNo=" + policyRecord.get("policyNo"));
			updateMaster.updateMaster('I', result);
		}
		else {
			result = 
				NewTransactionClient.searchOrdByPolicy("unwuser", appln.get("policyNo"));
			policyRecord = (Record) result.elementAt(1);
			// ULIP plans go to UpdateULIPAfterPolicy as type L and UL plans to UpdateULToMaster as
			// type U; a bank MRTA plan that is neither runs no master update here but still
			// reaches the branch update.
			if (PlanType.isUL(appln.get("planCode")) ||
					PlanType.isBankMRTA(appln.get("planCode"))||
					PlanType.isULIP(appln.get("planCode"))) {
				if (PlanType.isULIP(appln.get("planCode"))) 
					ulip.updateMaster('L', result);
				else if (PlanType.isUL(appln.get("planCode")))
						updateUL.updateMaster('U', result);
			}
			else  updateMaster.updateMaster('O', result);
			System.out.println("updateToBothMaster=" + policyRecord.get("applicationNo") + " policyNo=" + policyRecord.get("policyNo"));
		}
		// The branch update is a remote blbranch call with cbranch, tempPolicyNo, yymm and
		// applicationNo; a non-zero status becomes an exception that the catch below prints.
		Result r = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.UpdateToBranch", 
				new String[]{"cbranch", appln.get("tempPolicyNo"), yymm, appln.get("applicationNo")});
		if (r.status() != 0) {
				throw new Exception((String) r.value())	;
		}
	}
} catch(Exception e) {System.out.println("Error=" + e.getMessage());}
finally { if (appln != null) appln.close(); }
	}
}
