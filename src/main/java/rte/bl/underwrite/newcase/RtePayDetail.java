/*
 * Returns the payment detail for a branch, date, submission number and payment ID.
 * PaymentInfo.getPaymentDetail builds it in a temporary file, and VRecord turns that file into a
 * byte array for the caller.
 */
package rte.bl.underwrite.newcase;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.TempFile;
import utility.underwrite.newcase.VRecord;

public class RtePayDetail extends Mrte {

	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 0));
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[])obj;
		String branch = param[0];
		String today = param[1];
		String submitNo = param[2];
		String paymentID = param[3];
		TempFile tRec = PaymentInfo.getPaymentDetail(branch, today, submitNo, paymentID);
		return new VRecord(tRec).byteArray();
	}

}
