/*
 * Inserts one transaction record into the transaction file named for the current month, but only
 * when planCode plus policyNo exists in the reinsurance file opened here. The first character of
 * pCode selects the card code, and an unknown one throws. okDate is set to today for every card
 * code. Card code 5CX only adds flagClaim.
 */
package rte.bl.underwrite.postunderwrite;

import layout.underwrite.mrtareinsurance.Rmrtaaatransyyyymm;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TRToMRTARinsure {
	public static void insertMRTAAATrans(String pCode, String planCode,
			String policyNo, String effectiveDate) throws Exception {

		String acDate = DateInfo.toAD(DateInfo.sysDate());// วันนี้

		Mrecord reinsureFile = CFile.opens("mtrareinsure@cunderwrite");

		Mrecord aaaTransFile = CFile.opens("mrtaaatrans"
				+ acDate.substring(0, 6) + "@cunderwrite");

		String[][] cardCodes = { { "V", "5CX" }, { "D", "5DE" },
				{ "T", "5TP" }, { "C", "5CC" }, { "S", "5SD" } };// เก็บคู่ของpCode/CardCode
		String cardCode = "";
		for (int i = 0; i < cardCodes.length; i++) {
			if (cardCodes[i][0].charAt(0) == pCode.charAt(0)) {
				cardCode = cardCodes[i][1];
			}
		}

		if (cardCode.trim().length() == 0)
			throw new Exception(M.stou("Invalid CardCode "));

		// If the key is not found, the method ends without writing anything and without an error.
		if (reinsureFile.equal(planCode + policyNo)) {
			Record record = new Rmrtaaatransyyyymm().getRecord(cardCode);
			record.set("policyNo", planCode);
			record.set("certNo", policyNo);
			record.set("cardCode", cardCode);
			record.set("sequence", "1");
			record.set("transDate", acDate);
			record.set("okDate", acDate);
			record.set("effectiveDate", DateInfo.toAD(effectiveDate));

			if (cardCode.compareTo("5CX") == 0) {
				record.set("flagClaim", "1");
			}

			record.set("reserve", "");
			// The record is passed directly to insert, with no separate copy of its bytes first.
			aaaTransFile.insert(record);
		}
	}
}
