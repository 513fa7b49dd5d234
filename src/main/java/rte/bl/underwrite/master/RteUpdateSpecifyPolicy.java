/*
 * Writes one policy's transaction data to the master files and marks its application as updated,
 * taking a policy number, reason and user. The remote FindTypePolicy service decides which search
 * is used. The fetched Vector supplies the yymm at element 0 and the transaction Record at element
 * 1. UpdateFromTransaction writes the master, then updateTransaction sets status M and logs the
 * reason.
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

public class RteUpdateSpecifyPolicy extends Mrte {
	public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 3); } // policy,reason,user
	public static void main(String args[]) throws Exception {
		RteUpdateSpecifyPolicy rte = new RteUpdateSpecifyPolicy();
		rte.result(args);
	}

	public Object result(Object param) throws Exception {
		try {
			String[] pol = (String[])param;
			System.out.println(">>> 01");
			NewTransactionClient workp = new NewTransactionClient();
			Result rs = (Result)PublicRte.getResult("blmaster","rte.bl.master.FindTypePolicy",pol[0]);
			Vector vHpol = new Vector();
			System.out.println(">>> 02 "+rs.status());
			if(rs.status() != 0)
				throw new Exception("Error find typePolicy");
			String ptype = (String)rs.value();
			// Only type O uses the ordinary search; any other type, U included, is searched as
			// industrial.
			if(ptype.charAt(0) == 'O') 
				vHpol = NewTransactionClient.searchOrdByPolicy("narisa",pol[0]);
			else
				vHpol = NewTransactionClient.searchIndByPolicy("narisa",pol[0]);
			System.out.println(">>> 03");
			Record rd = (Record)vHpol.elementAt(1);
			String policyType = PlanType.isIndustrialPlan(rd.get("planCode"))?"I":"O";
			System.out.println("app="+rd.get("applicationNo")+" policyNo="+rd.get("policyNo"));
			UpdateFromTransaction uft = new UpdateFromTransaction(false);
			uft.updateMaster(policyType.charAt(0),vHpol);
			updateTransaction((String)vHpol.elementAt(0),rd,pol[1],pol[2]);
			return null;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Status M goes to the application row found by applicationNo and then to the branch row found
	 * by its tempPolicyNo; the reason log row is inserted even when no application row matches.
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
