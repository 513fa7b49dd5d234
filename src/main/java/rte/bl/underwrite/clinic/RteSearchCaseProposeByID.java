/*
 * Looks up clinic proposal records for a list of reference numbers and returns each match as a
 * nine-field string array, in the order the numbers were given.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchCaseProposeByID extends Mrte {
	public RteSearchCaseProposeByID() {
		super();
	}
	public boolean paramOK(Object param) {
		return param instanceof Vector;
	}
	public Object result(Object param) throws Exception {
		Vector idArray=(Vector) param;
		Mrecord cons = CFile.opens("clinic_propose@cunderwrite");
		cons.start(2);
		Vector res = new Vector();
		System.out.println("param = "+idArray.size());
		for (int i=0;i<idArray.size();i++) {
			String refNo=(String)idArray.elementAt(i);
		System.out.println("refNo = "+refNo);
		// Numbers with no exact match on the key chosen by start(2) are skipped with no
		// placeholder, so the result can be shorter than the input, and a repeated number yields a
		// repeated row.
		if (cons.equal(refNo)) {
			String[] constant = new String[9];
			constant[0] = cons.get("referenceNo");
			constant[1] = cons.get("preName");
			constant[2] = cons.get("firstName");
			constant[3] = cons.get("lastName");
			constant[4] = cons.get("inDate");
			constant[5] = cons.get("outDate");
			constant[6] = cons.get("price");
			constant[7] = cons.get("doctor");
			constant[8] = cons.get("remark");
	
			res.addElement(constant);
		    }
		}
		return res;
	}
}
