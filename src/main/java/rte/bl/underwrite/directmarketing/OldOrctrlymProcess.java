package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Looks up receipts kept in the yearly receipt control tables of past years (orctrl<yyyy>@receipt).
 */
public class OldOrctrlymProcess {

	/**
	 * The payDate (yyyymmdd) of the policy's last receipt in the year table of date key
	 * (orctrl + key's yyyy) paid in or before the month yyyymm; "00000000" when there is none.
	 */
	public String checkDataBasedLastOld(String policyNo, String key, String yyyymm) throws Exception {
		String result = "00000000";
		// The first four characters of key name the year table, so key must hold at least four
		// characters or substring throws; for example, key 20230415 opens orctrl2023@receipt.
		Mrecord orctrl = CFile.opens("orctrl" + key.trim().substring(0, 4) + "@receipt");
		orctrl.start(1);
		boolean found = orctrl.equal(policyNo);
		// Both sides are trimmed before comparing, and the scan stops at the first row of another
		// policy.
		while (found && orctrl.get("policyNo").trim().equals(policyNo.trim())) {
			String payDate = orctrl.get("payDate").trim();
			// Pay dates shorter than six characters are skipped. Because the greatest payDate is
			// kept, the rows need not come in date order.
			if (payDate.length() >= 6 && M.cmps(payDate.substring(0, 6), yyyymm) <= 0
					&& M.cmps(payDate, result) > 0)
				result = payDate;
			found = orctrl.next();
		}
		orctrl.close();
		return result;
	}

	/**
	 * The month before yyyymm key: [0] "TRUE" when it falls in the year before (so its receipts are
	 * in an old year table), else "FALSE"; [1] that month as yyyymm.
	 */
	public String[] compareMonth(String key) throws Exception {
		// key needs at least six characters, taken as yyyymm.
		String prev = DateInfo.previousMonth(key.trim().substring(0, 6));
		String[] result = new String[2];
		// Only the year parts are compared, so a key 20240115 whose previous month is 202312 gives
		// "TRUE".
		result[0] = prev.substring(0, 4).equals(key.trim().substring(0, 4)) ? "FALSE" : "TRUE";
		result[1] = prev;
		return result;
	}
}
