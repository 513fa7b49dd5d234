/*
 * Adds realAmount plus cashAmount over every payment-detail row of one submission and payment ID,
 * working on the text values with M.addnum.
 */
package rte.bl.underwrite.newcase;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.TempFile;

public class RtePayNetAmt extends Mrte {

	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 0));
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[])obj;
		String branch = param[0];
		String today = param[1];
		String submitNo = param[2];
		String paymentID = param[3];
		TempFile net = PaymentInfo.getPaymentDetail(branch, today, submitNo, paymentID);
		// With no detail rows the result stays "0"; rows of 100 + 50 and 200 + 0 give 350.
		String amount = "0";
		for (boolean flag = net.first(); flag; flag = net.next()) {
			System.out.println("NET = " + net.get("realAmount") + " " + net.get("cashAmount"));
			amount = M.addnum(amount, M.addnum(net.get("realAmount"), net.get("cashAmount")));
		}
		return amount;
	}

}
