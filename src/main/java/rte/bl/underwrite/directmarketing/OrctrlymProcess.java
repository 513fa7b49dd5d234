package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Looks up a policy's last renewal receipt in the current receipt control (orctrl@receipt),
 * whose key 1 orders a policy's receipts by payPeriod (renewal year and times).
 */
public class OrctrlymProcess {

	/**
	 * The year-month (yyyymm) of the policy's last receipt, by payPeriod, paid in or before
	 * the month yyyymm; "000000" when there is none.
	 */
	public String checkDataBasedLastRenewAndTimes(String policyNo, String yyyymm) throws Exception {
		String result = "000000";
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		orctrl.start(1);
		// Seeking the first key greater than policyNo + "999999" lands just past the policy's last
		// row. When nothing is greater, the policy may sit at the end of the table, so the scan
		// starts from the last row.
		boolean found = orctrl.great(policyNo + "999999");
		found = found ? orctrl.previous() : orctrl.last();
		while (found && orctrl.get("policyNo").trim().equals(policyNo.trim())) {
			String payDate = orctrl.get("payDate").trim();
			if (payDate.length() >= 6 && M.cmps(payDate.substring(0, 6), yyyymm) <= 0) {
				result = payDate.substring(0, 6);
				// The walk goes backward by payPeriod, so the first match is the latest one.
				break;
			}
			found = orctrl.previous();
		}
		orctrl.close();
		return result;
	}
}
