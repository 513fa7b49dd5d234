package utility.claim;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;

/**
 * The last history row of a claim for the claim search and the blacklist: the remark row of the
 * claim type's monthly history file (hordowk, hordods, hordosp, hordopa, hordosd + yymm@cclaim,
 * as Hclaim reads them), keyed by policy, accident date, receive date and the 2-character remark.
 * The months from the receive date to today are read and the last row of the claim found wins; a
 * remark "00" means none. ClaimSearch reads a null history as no remark.
 */
public class HistoryForSearchAndBl {

	public Record getAccdLastHistory(String type, String policyNo, String accidentDate, String receiveDate)
	{
		String file = null;
		if (type.equals(Data.Oweekly)) file = "hordowk";
		else if (type.equals(Data.Odismem)) file = "hordods";
		else if (type.equals(Data.Health)) file = "hordosp";
		else if (type.equals(Data.Pa)) file = "hordopa";
		else if (type.equals(Data.HealthDeduct)) file = "hordosd";
		// An unknown type or a receive date shorter than 6 characters gives null before any file
		// is opened.
		if (file == null || receiveDate.trim().length() < 6)
			return null;
		Record last = null;
		// File names use yymm: yyyymm 202403 opens hordowk2403@cclaim.
		String yyyymm = receiveDate.substring(0, 6);
		String today = DateInfo.sysDate().substring(0, 6);
		// The receive month is always read, even when it is after today. A later month's row
		// replaces an earlier one, so the latest month wins.
		do {
			Mrecord rk = Masic.opens(file + yyyymm.substring(2) + "@cclaim");
			// "99" after the key reaches the last remark row of the claim. The field checks reject
			// a row of another claim, and remark "00" is skipped.
			if (rk.equalLess(policyNo + accidentDate + receiveDate + "99")
				&& rk.get("policyNo").compareTo(policyNo) == 0
				&& rk.get("accidentDate").compareTo(accidentDate) == 0
				&& rk.get("receiveDate").compareTo(receiveDate) == 0
				&& rk.get("remark").compareTo("00") != 0)
				last = rk.copy();
			yyyymm = DateInfo.nextMonth(yyyymm);
		} while (M.cmps(yyyymm, today) <= 0);
		return last;
	}

	/** No history file of death claims is named in the code: no row. */
	public Record getDeathLastHistory(String type, String policyNo, String receiveDate)
	{
		return null;
	}
}
