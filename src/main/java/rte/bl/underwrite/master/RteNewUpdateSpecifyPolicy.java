/*
 * Marks one policy as updated to the master files. It takes a policy number, reason and user, asks
 * the remote FindTypePolicy service for the policy type, and fetches the policy's transaction
 * data; element 0 of that data is a yymm string and element 1 is the transaction Record. After
 * deriving a one-letter plan type and rejecting industrial plans or status M, it writes the master
 * through UpdateULToMaster for UL plans or UpdateFromTransaction otherwise. It then sets status M
 * on the application rows and appends a reason log row.
 */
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

public class RteNewUpdateSpecifyPolicy extends Mrte {
	public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 3); } // policy,reason,user
	public static void main(String args[]) throws Exception {
		RteNewUpdateSpecifyPolicy rte = new RteNewUpdateSpecifyPolicy();
		rte.result(args);
	}

	public Object result(Object param) throws Exception {
		try {
			String[] pol = (String[])param;
			NewTransactionClient workp = new NewTransactionClient();
	
			// find PolicyType
			Result rs = (Result)PublicRte.getResult("blmaster","rte.bl.master.FindTypePolicy",pol[0]);
			Vector vHpol = new Vector();
			if(rs.status() != 0)
				throw new Exception("Error find typePolicy");
			String ptype = (String)rs.value();
			// Types starting with O or U use the ordinary search; every other type goes through
			// the industrial search.
			if(ptype.charAt(0) == 'O' || ptype.charAt(0) == 'U')
				vHpol = NewTransactionClient.searchOrdByPolicy("narisa",pol[0]);
			else
				vHpol = NewTransactionClient.searchIndByPolicy("narisa",pol[0]);
			Record rd = (Record)vHpol.elementAt(1);
			
			// The first matching test picks the letter, so a plan passing several tests gets the
			// earliest one; O is the fallback when none match.
			String policyType = PlanType.isIndustrialPlan(rd.get("planCode"))?"I":
                PlanType.isUL(rd.get("planCode"))?"U":
                PlanType.isULIP(rd.get("planCode"))?"L":
                PlanType.isPAPlan(rd.get("planCode"))?"P":"O";
			// reject industrial plans and policies already in status 'M'
			if( PlanType.isIndustrialPlan(rd.get("planCode")) || rd.get("status").charAt(0) == 'M')
				throw new Exception("Status  not Permmis ");
			if( policyType.charAt(0) == 'U' && !PlanType.isUL(rd.get("planCode")) )
				throw new Exception("PlanCode not UL ");
			if( policyType.charAt(0) == 'O' && 
				(PlanType.isUL(rd.get("planCode")) || PlanType.isULIP(rd.get("planCode"))))
				throw new Exception("PlanCode is UL ULIP ");
			System.out.println("app="+rd.get("applicationNo")+" policyNo="+rd.get("policyNo")+" PolicyType - "+policyType);
			if(!PlanType.isUL(rd.get("planCode")))
			{
				UpdateFromTransaction uft = new UpdateFromTransaction(false);
				uft.updateMaster(policyType.charAt(0),vHpol);
            } else {
				System.out.println(" UL ");
				UpdateULToMaster uul = new UpdateULToMaster(false);
				uul.updateMaster(policyType.charAt(0),vHpol);
			}
			updateTransaction((String)vHpol.elementAt(0),rd,pol[1],pol[2]);
			return null;
		} catch (Exception e) {
			// Callers get only the message text; the original exception type and stack trace are
			// not carried over.
			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Looks up the application in the appln table for the given yymm. When it is found it gets
	 * status M, and its branch application row, found by tempPolicyNo, gets applicationStatus M.
	 * The log row is inserted whether or not the application was found.
	 */
	void updateTransaction(String yymm,Record rd,String reason,String empID) {
		Mrecord fo = Masic.opens("appln"+yymm+"@cunderwrite");
		Mrecord nb = Masic.opens("nbapplication@cbranch");
		Mrecord flog = Masic.opens("reasonforupdnb@mstlogfile");
		System.out.println("YYMM = "+yymm+" "+rd.get("applicationNo"));
		if(fo.equal(rd.get("applicationNo"))) {
			fo.set("status","M"); fo.update();
			if(nb.equal(fo.get("tempPolicyNo"))) {
				nb.set("applicationStatus","M");nb.update(); }
		}
		flog.set(' ');
		flog.set("policyNo",rd.get("policyNo"));
		flog.set("updateDate",DateInfo.sysDate());
		flog.set("time",DateInfo.unformatTime(DateInfo.sysTime(6)));
		flog.set("message",reason);
		flog.set("employeeID",empID);
		flog.insert();
	}
}
