/*
 * Writes an ordinary register into a temporary record file by reading the monthly cunderwrite
 * daily file directly. For each day in the inclusive range, generateReport opens that month's file
 * and seeks to the region, type and day key. It copies records while recordOK still matches, then
 * closes the month file. result closes the temporary file and returns only its name, so the caller
 * must reopen the file by that name.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.rpttemp.TmpRptOrdRegister;

public class RteRptOrdRegister extends Mrte {
	String regionCode, policyType, yyyymm, dd;

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 4);
	}

	public Object result(Object param) throws Exception {
		Mrecord mrecord = null;
		// -- unpack param --
		String[] sparam = (String[]) param;
		String regionCode = sparam[0];
		String policyType = sparam[1];
		String policyDate1 = sparam[2];
		String policyDate2 = sparam[3];

		mrecord = generateReport(regionCode, policyType, policyDate1, policyDate2);

		// The name is read before close.
		String name = mrecord.name();
		mrecord.close();
		return name; // return file name
	}

	private Mrecord generateReport(String regionCode, String policyType, String policyDate1, String policyDate2)
			throws Exception {
		System.out.println("- RteRptOrdRegister " + regionCode + policyType + " " + policyDate1 + " " + policyDate2);
		this.regionCode = regionCode;
		this.policyType = policyType;

		System.out.println("T1");
		Mrecord tempFile = getTempFile();
		// Dates must be same-length yyyymmdd strings for the string comparison to end the loop at
		// the end date.
		while (M.cmps(policyDate1, policyDate2) <= 0) {
			yyyymm = policyDate1.substring(0, 6);
			dd = policyDate1.substring(6);
			Mrecord mrecord = null;
			try {
				// The month file is opened again for each day and closed in finally.
				mrecord = CFile.opens("cunderwrite", "daily" + yyyymm);

				// equalGreat positions at the first key not less than region + type + day; dok is
				// false when there is none.
				boolean dok = mrecord.equalGreat(regionCode + policyType + dd);
				// Reading stops at the first record of another region, type or day, because
				// recordOK checks the copy.
				while (dok && recordOK(mrecord.copy())) {
					// The record is filled with spaces first, so no field carries over from the
					// previous record.
					tempFile.set(' ');
					tempFile.set("policyNo", mrecord.get("policyNo"));
					tempFile.set("policyDate", yyyymm + dd);
					tempFile.set("effectiveDate", mrecord.get("effectiveDate"));
					tempFile.set("matureDate", mrecord.get("matureDate"));
					tempFile.set("tempRpNo", mrecord.get("tempRpNo"));
					tempFile.set("planCode", mrecord.get("planCode"));
					tempFile.set("age", mrecord.get("age"));
					tempFile.set("insuredName", mrecord.get("insuredName"));
					tempFile.set("lifeSum", mrecord.get("lifeSum"));
					tempFile.set("accidentSum", mrecord.get("accidentSum"));
					tempFile.set("healthSum", mrecord.get("healthSum"));
					tempFile.set("otherSum", mrecord.get("otherSum"));
					tempFile.set("lifePremium", mrecord.get("lifePremium"));
					tempFile.set("accidentPremium", mrecord.get("accidentPremium"));
					tempFile.set("healthPremium", mrecord.get("healthPremium"));
					tempFile.set("otherPremium", mrecord.get("otherPremium"));
					tempFile.set("mode", mrecord.get("mode"));
					tempFile.set("payDate", mrecord.get("payDate"));
					tempFile.set("commission", mrecord.get("commission"));
					tempFile.set("agentName", mrecord.get("agentName"));
					tempFile.set("licenseNo", mrecord.get("licenseNo"));
					CFile.insert(tempFile);
					dok = mrecord.next();
				}
				System.out.println(dd + " " + tempFile.fileSize());
			} catch (Exception ex) {
			} finally {
				// An exception while opening or reading is caught with nothing done, so the rest
				// of that day is skipped and the next day is tried; the month file is still closed
				// here.
				if (mrecord != null)
					mrecord.close();
			}

			policyDate1 = M.nextdate(policyDate1, 1);
		}
		return tempFile;
	}

	/**
	 * Only the day part is compared for policyDate, because each daily file already covers a
	 * single month.
	 */
	private boolean recordOK(Record record) {
		return (M.cmps(record.get("regionCode"), regionCode) == 0) && (M.cmps(record.get("policyType"), policyType) == 0)
				&& (M.cmps(record.get("policyDate"), dd) == 0);
	}

	private Mrecord getTempFile() {
		return CFile.createTemp("rptcunw", new TmpRptOrdRegister());
	}
}
