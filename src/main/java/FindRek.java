/*
 * Calls updateDailyRenew with the region code and policy number for each rekpfile record from key
 * "25520501" onward that has no daily255205 entry and whose branch is found in portbook.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.UpdateDailyRenew;

public class FindRek {

	public static void main(String[] args) throws Exception {
		Mrecord fRek = Masic.opens("rekpfile@cunderwrite");
		Mrecord fDaily = Masic.opens("daily255205@cunderwrite");

		fRek.start(1);
		fDaily.start(1);
		UpdateDailyRenew plcy = new UpdateDailyRenew();
		boolean result = fRek.great("25520501");

		Mrecord fBrn = Masic.opens("portbook@cunderwrite");
		while (result) {
			if (!fDaily.equal(fRek.get("policyNo")) && fBrn.equal(fRek.get("branch"))) {
				plcy.updateDailyRenew(fBrn.get("regionCode"), fRek.get("policyNo"));
			} 
			result = fRek.next();
		}
	}
}
