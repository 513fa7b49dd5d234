package rte.bl.adc.refund;

import manit.Masic;
import manit.Mrecord;
import utility.support.DateInfo;

/**
 * Refund transactions of bank applications (refundtrans@adc): reject records that a refused
 * application's payment is to be refunded.
 */
public class InitTrans
{
	public static boolean reject(String employeeID, String branch, String tempPolicyNo, String amount)
	{
		Mrecord m = Masic.opens("refundtrans@adc");
		if (m.lastError() != 0)
			return false;
		// Blanks the record so fields not set here stay blank in the insert.
		m.set(' ');
		m.set("branch", branch);
		m.set("tempPolicyNo", tempPolicyNo);
		m.set("amount", amount);
		m.set("employeeID", employeeID);
		m.set("transDate", DateInfo.sysDate());
		// "R" marks the transaction as a reject. The answer is false when the file fails to open
		// or the insert fails.
		m.set("transType", "R");
		return m.insert();
	}
}
