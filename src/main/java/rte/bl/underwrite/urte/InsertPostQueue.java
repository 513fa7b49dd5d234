/*
 * Copies a policy's staged print-order record and its riders from the z files into the print-order
 * files, replacing earlier entries for that policy. The Vector holds the policy number and a
 * String array of flags. Element 1 equal to "0" selects the x files, and elements 0, 2 and 3
 * become the policy, cv and card flags. Element 4 equal to "1" first issues a new receipt, which
 * is logged in creceipt and receiptusage and saved on the staged record.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class InsertPostQueue extends Mrte {

	public boolean paramOK(Object obj) {
		return(obj instanceof Vector);
	}

	public Object result(Object obj) throws Exception {
		Vector vObj = (Vector) obj;
		insertToPostQueue((String) vObj.elementAt(0), (String[]) vObj.elementAt(1));
		return(null);
	}

	public void insertToPostQueue(String policyNo, String[] applicationData) throws Exception {
		Mrecord z = CFile.opens("unwpostpolicy", "printordz");

		z.start(1);
		// The policy must exist in printordz, otherwise error 2 is thrown before any file is
		// changed.
		if (!z.equal(policyNo)) {
			throw(new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00b8. \u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00e1\u00a1\u00e9\u00e4\u00a2\u00cb\u00b9\u00e9\u00d2\u00b5\u00d2\u00c3\u00d2\u00a7"), 2));
		}
		String fPrintOrd       =  applicationData[1].compareTo("0") == 0 ? "printordx"  : "printord" ;
		String fPrintOrdRider  =  applicationData[1].compareTo("0") == 0 ? "printordriderx" : "printordrider" ;
		Mrecord zRider         = CFile.opens("unwpostpolicy", "printordriderz");
		Mrecord printOrd       = CFile.opens("unwpostpolicy", fPrintOrd);
		Mrecord printOrdRider  = CFile.opens("unwpostpolicy", fPrintOrdRider);

		if( applicationData[4].compareTo("1") == 0){
			// The new receipt replaces the staged one and is saved before the record is copied, so
			// the print order carries the new number.
			z.set("receiptNo", setNewPostReceipt(z.copy()));
			CFile.update(z);
		}

		//delete old
		printOrd.start(1);
		// Repeats until no print order with this policy key remains, removing every earlier entry.
		while (printOrd.equal(policyNo)) {
			printOrd.delete();
		}
		while (printOrdRider.equalGreat(policyNo) && printOrdRider.get("policyNo").compareTo(policyNo) == 0) {
			printOrdRider.delete();
		}
		printOrd.start(0);
		// All fields come from the staged record, then the three flags overwrite their values.
		z.copyTo(printOrd);
		printOrd.set("policyFlag", applicationData[0]);
		printOrd.set("cvFlag", applicationData[2]);
		printOrd.set("cardFlag", applicationData[3]);
		CFile.insert(printOrd);
		// Each rider row with this policy number in printordriderz is copied, in key order, into
		// the chosen rider file.
		boolean nex = zRider.equalGreat(policyNo);
		while (nex && zRider.get("policyNo").compareTo(policyNo) == 0) {
			CFile.insert(printOrdRider, zRider.copy());
			nex = zRider.next();
		}
	}

	/**
	 * Gets the next receipt number for region 001 with type from the plan, and records the
	 * old-to-new replacement in creceipt and receiptusage.
	 */
	private String setNewPostReceipt( Record z  )throws Exception{
		// receipt type: 'O', or 'T' for Islamic plans
		int r = 79;
		if(	PlanType.isIslamPlan(z.get("planCode"))) r = 84 ;
		String strRec = new GetNextReceipt().getNextReceipt("001", String.valueOf( (char)r ) );
		String strDate = DateInfo.sysDate();
		//-- insert creceipt
		Mrecord cReceipt = CFile.opens("unwunderwrt", "creceipt");
		cReceipt.set(' ');
		cReceipt.set("regionCode", "001");
		cReceipt.set("cancelDate", strDate);
		cReceipt.set("policyNo", z.get("policyNo"));
		cReceipt.set("yymm", "9999");
		cReceipt.set("oldReceipt", z.get("receiptNo"));
		cReceipt.set("newReceipt", strRec);
		cReceipt.set("printDate", strDate);
		CFile.insert(cReceipt);
		//-- insert receiptusage
		Mrecord rpu = CFile.opens("unwreport", "receiptusage");
		rpu.set("regionCode",   "001");
		rpu.set("policyType",   "O");
		rpu.set("useDate", strDate);
		rpu.set("receiptNo",   strRec);
		rpu.set("policyNo", z.get("policyNo"));
		rpu.set("branch", z.get("branch"));
		rpu.set("planCode", z.get("planCode"));
		rpu.set("insuredName",  z.get("insuredName"));
		rpu.set("lifeSum",  z.get("lifeSum"));
		rpu.set("totalPrem",  z.get("totalPrem"));
		rpu.set("replaced",  z.get("receiptNo") );
		rpu.set("latest", strRec);
		CFile.insert(rpu);
		//-- update latest to all rpu[with pol]
		rpu.start(1);
		boolean ne = rpu.equal(z.get("policyNo"));
		while(ne && rpu.get("policyNo").compareTo( z.get("policyNo")) == 0 ){
			rpu.set("latest", strRec);
			CFile.update(rpu);
			ne = rpu.next();
		}
		return(strRec);
	}
}
