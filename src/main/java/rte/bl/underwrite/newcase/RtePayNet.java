/*
 * Lists all submissions for a date from PaymentInfo.getAllSubmit. It replaces each submitAmount
 * with the net amount from PaymentInfo.getNetPayAmount and returns the whole temporary file as
 * bytes.
 */
package rte.bl.underwrite.newcase;

import rte.Mrte;

import utility.cfile.TempFile;
import utility.underwrite.newcase.VRecord;

public class RtePayNet extends Mrte {

	public boolean paramOK(Object obj) {
		return (obj instanceof String);
	}

	public Object result(Object obj) throws Exception {
		String today = obj.toString();
		TempFile f = PaymentInfo.getAllSubmit(today);
		for (boolean flag = f.first(); flag; flag = f.next()) {
			String net = PaymentInfo.getNetPayAmount(
				f.get("submitBranch"), f.get("paymentID"), f.get("submitNo"), f.get("submitAmount") 
			); 
			// Each row is updated in place during the scan, so the returned bytes carry net rather
			// than submitted amounts.
			f.set("submitAmount", net);
			f.update();
		}
		return new VRecord(f).byteArray();
	}

}
