/*
 * Lists the cheque warnings recorded for one employee ID, each joined to its application record
 * for that warning's yymm. Warnings without a matching application are skipped. Each row holds
 * application number, abbreviated prename plus first and last name, yymm and warning status.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectChequewarningCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;

public class GetChequeWarning extends MrteUsr {
	
	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		return getChequeWarning((String)o);	
	}
	
	Vector getChequeWarning(String emp) throws Exception{
		Vector v = new Vector();
		
		SelectChequewarningCunderwrite selectCheque = new SelectChequewarningCunderwrite();
		// The employee ID is passed as given; an ID with no warnings yields an empty Vector.
		XTempList result = selectCheque.selectByEmployeeID(emp);	
		for (boolean first = result.first(); first; 	first = result.next()) {
			// A new CunderwriteCenter is created for every warning row.
			Record r =
	  		      new CunderwriteCenter().getApplnYYMMRecordByApplicationNo(
					user,
					result.get("yymm"),
					result.get("applicationNo"));
			if (r != null) {
				System.out.println("APP= " + r.get("applicationNo"));
				v.add(
					new String[] {
						r.get("applicationNo"),
						Prename.getAbb(r.get("preName")) + r.get("firstName").trim()+" "+r.get("lastName").trim(),						
						result.get("yymm"),
						result.get("status")
						});
			}
		}
		return v;
	}
	
	/**
	 * Manual run with the employee ID as the first argument; it prints how many rows came back.
	 */
	public static void main(String[] arg){
		try {
			GetChequeWarning cc = new GetChequeWarning();
			Vector v = (Vector) cc.result(arg[0]);
			
			System.out.println("v.size() = "+v.size());
		
		} catch (Exception e) {
			System.out.println("err= "+e.getMessage());
		}
	}

}
