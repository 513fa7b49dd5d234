/*
 * Builds a tax report for a date range given as two yyyymmdd strings, first gathering policy rows
 * into a temporary work file, then grouping them into a second temporary file whose name is
 * returned. The work file is filled from three sources in order: monthly application files checked
 * against dmmaster, PA renewals carrying a DD or AD rider, and daily files scanned per day, region
 * and policy type. Each gathered row is written with hq "N", and issueAtRegion then reads each
 * policy type back and writes counts, summed cover and tax per run of consecutive policy numbers.
 * The fields regionCode, policyType and dd are set by the daily scan before recordOK reads them,
 * and rider must be opened by createForPA before startSearchRenewPA runs.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.rpttemp.TmpRptTax;
import utility.underwrite.rpttemp.TmpRptTempApp;

public class RteRptTaxAccount_1 extends Mrte {
	/**
	 * ftmp2 is the shared work file that every gathering step inserts into; rider stays open from
	 * createForPA through every renewal search.
	 */
	Mrecord ftmp2, renew, rider;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	/**
	 * Region codes scanned for each day; each forms the leading part of the daily-file search key.
	 */
	public static final String regionC[] = {"001","804", "805", "798", "P99", "801"};
	/**
	 * Current scan position, set in generateReport and read by recordOK to decide where a key
	 * range ends.
	 */
	String regionCode, yyyymm, dd, policyType;

	public Object result(Object param) throws Exception {
		System.out.println("*** RteRptTaxAccount_1 *** ");
		String output = null;

		String[] main = (String[]) param;

		// main[0] is the first day and main[1] the last day of the range, both inclusive.
		Mrecord temp = generateReport(main[0], main[1]);

		output = temp.name();

		// Only the temp file's name is handed back, so the file itself is closed here.
		temp.close();

		return output;
	}

	public static void main(String[] args) {
		try {
			// Runs the report for a fixed sample range.
			new RteRptTaxAccount_1().execute(new String[] { "25510201", "25510215" });

		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}

	private Mrecord generateReport(String dateStart, String dateEnd) throws Exception {
		System.out.println("startDate	:	" + dateStart + "	endDate	:	" + dateEnd);

		System.out.println("- RteRptTaxAccount " + dateStart + " " + dateEnd);
		ftmp2 = getTempFile2();

		String[] policyTP = new String[] { "O", "U", "I", "P", "R" };

		System.out.println("create File DM newCase");

		String yymm, yymm2, yymm3;
		// For dateStart 25510201 this gives yymm "5102", the four-character form used in the
		// dmapplication file names.
		yymm = dateStart.substring(2, 6);
		System.out.println("yymm : " + yymm);
		yymm2 = DateInfo.nextMonth(dateStart, -1);
		yymm2 = yymm2.substring(2, 6);
		System.out.println("yymm2 : " + yymm2);
		yymm3 = DateInfo.nextMonth(dateStart, 1);
		yymm3 = yymm3.substring(2, 6);
		System.out.println("yymm3 : " + yymm3);

		addDatatoTemp(yymm, dateStart, dateEnd);
		addDatatoTemp(yymm2, dateStart, dateEnd);

		// The following month's file is read only if that month is not later than the current
		// system month, e.g. 5103 is skipped while the system date is still in 5102.
		if (M.cmps(yymm3, DateInfo.sysDate().substring(2, 6)) <= 0)
			addDatatoTemp(yymm3, dateStart, dateEnd);

		createForPA(dateStart, dateEnd);

		// Each day opens the daily file of its own yyyymm, so a range spanning months reads
		// several files.
		for (; M.cmps(dateStart, dateEnd) <= 0; dateStart = M.nextdate(dateStart, 1)) {
			System.out.println("StartDate : " + dateStart);
			for (int r = 0; r < regionC.length; r++) {
				System.out.println("regionC : " + regionC[r]);
				yyyymm = dateStart.substring(0, 6);
				dd = dateStart.substring(6);
				System.out.println(dateStart);
				Mrecord dm = CFile.opens("cunderwrite", "daily" + yyyymm);
				for (int i = 0; i < policyTP.length; i++) {
					policyType = policyTP[i];
					regionCode = regionC[r];

					System.out.println(policyType);
					// Reading starts at the first key not below region+type+day and stops at the
					// first record recordOK rejects, so only that exact region, type and day are
					// taken.
					for (boolean more = dm.equalGreat(regionCode + policyType + dd); more && recordOK(dm.copy()); more = dm.next()) {
						System.out.println(dm.get("policyNo"));
						// ftmp2 is one buffer reused for every insert, so it is blanked before its
						// fields are set.
						ftmp2.set(' ');
						ftmp2.set("hq", "N");
						ftmp2.set("policyType", policyType);
						ftmp2.set("policyNo", dm.get("policyNo"));
						ftmp2.set("sum", policyType.compareTo("P") != 0 && policyType.compareTo("R") != 0 ? dm.get("lifeSum") : dm.get("accidentSum"));
						ftmp2.set("year", dm.get("age"));
						ftmp2.set("planCode", dm.get("planCode"));
						CFile.insert(ftmp2);
					}
				}
				dm.close();
			}
		}

		// Every gathered row carries hq "N", so issueAtRegion is the step that groups them.
		Mrecord output = getTempFile();
		for (int i = 0; i < policyTP.length; i++)
			issueAtRegion(policyTP[i], ftmp2, output);

		ftmp2.close();
		return output;

	}

	void startSearchRenewPA(String YYYY, String MM, String DD, String endDate) throws Exception {
		renew = CFile.opens("dmrenewpa" + YYYY + "@cunderwrite");
		renew.start(1);
		boolean more;
		// Key 1 is searched from "Y" plus the start date; the loop ends at the first record whose
		// policyDate passes endDate, or at end of file.
		more = renew.equalGreat("Y" + YYYY + MM + DD);

		while (more && M.cmps(renew.get("policyDate"), endDate) <= 0) {
			System.out.println("policyNo : " + renew.get("policyNo"));
			// only renewals carrying a DD or AD rider are taken
			if (rider.equal(renew.get("policyNo") + "DD ") || rider.equal(renew.get("policyNo") + "AD ")) {
				ftmp2.set(' ');
				ftmp2.set("policyNo", renew.get("policyNo"));
				ftmp2.set("hq", "N");
				ftmp2.set("policyType", "R");
				// DD is tried first, so when a policy has both riders the rider buffer holds the
				// DD record and its riderSum is used.
				ftmp2.set("sum", rider.get("riderSum"));
				ftmp2.set("year", renew.get("insuredAge"));
				ftmp2.set("planCode", renew.get("planCode"));
				ftmp2.insert(ftmp2);
			}
			more = renew.next();
		}
	}

	private void createForPA(String dateStart, String dateEnd) throws Exception {
		System.out.println("create TmpRptTempApp");
		rider = CFile.opens("rider@mstpolicy");
		System.out.println("open dmapp");

		String YYYY = dateStart.substring(0, 4);
		String MM = dateStart.substring(4, 6);
		String DD = dateStart.substring(6);

		// Walks one year at a time, searching later years from their first day, until the year of
		// dateEnd has been searched. Each year reads its own dmrenewpa file.
		for (; M.cmps(dateStart.substring(0, 4), dateEnd.substring(0, 4)) <= 0; ) {
			System.out.println("start Date : " + dateStart);

			System.out.println("YYYY = " + YYYY + "  MM = " + MM + "  DD = " + DD);
			// For 25510201 to 25520115, dmrenewpa2551 is searched from Y25510201, then
			// dmrenewpa2552 from Y25520101, then the year becomes 2553 and the loop stops.
			startSearchRenewPA(YYYY, MM, DD, dateEnd);

			// Advances only the year part, keeping month and day, so the loop condition sees the
			// next year.
			dateStart = M.inc(dateStart.substring(0, 4)) + dateStart.substring(4, 6) + dateStart.substring(6, 8);

			// Each later year is searched in its own file, from the first day of that year.
			if (M.cmps(dateStart.substring(0, 4), dateEnd.substring(0, 4)) <= 0) {
				YYYY = dateStart.substring(0, 4);
				MM = "01";
				DD = "01";
			}
		}
	}

	void addDatatoTemp(String yymm, String dateStart, String dateEnd) throws Exception {
		System.out.println("addDataToTemp yymm : " + yymm);

		Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");

		System.out.println("open dmapp");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");

		// Every application row of the month is read; a row is skipped when M.itis(policyNo, '0')
		// holds, when dmmaster has no such policy, or when getPolicyType gives null.
		for (boolean more = dmapp.first(); more; more = dmapp.next()) {
			System.out.println("dm newcase policy : " + dmapp.get("policyNo"));
			if (!M.itis(dmapp.get("policyNo"), '0')) {
				if (!dmmaster.equal(dmapp.get("policyNo"))) {
					System.out.println("not eq dmmaster");
				} else {
					String pt = getPolicyType(dmapp.get("policyNo"));
					if (pt == null)
						continue;

					if (pt.compareTo("I") == 0 ? M.cmps(dmapp.get("policyDate"), dateStart) >= 0 && M.cmps(dmapp.get("policyDate"), dateEnd) <= 0 : M.cmps(dmapp.get("effectiveDate"), dateStart) >= 0 && M.cmps(dmapp.get("effectiveDate"), dateEnd) <= 0) {
						ftmp2.set(' ');
						ftmp2.set("policyNo", dmapp.get("policyNo"));
						ftmp2.set("hq", "N");
						ftmp2.set("policyType", pt);
						ftmp2.set("sum", dmapp.get("lifeSum"));
						ftmp2.set("year", dmapp.get("insuredAge"));
						ftmp2.set("planCode", dmapp.get("planCode"));
						ftmp2.insert(ftmp2);
					}
				}
			}
		}
	}

	/**
	 * Picks the type from the second character of the policy number: 0 gives O, 1 gives P, 2 gives
	 * I, anything else null; a number shorter than two characters throws.
	 */
	String getPolicyType(String policyNo) throws Exception {
		String pt = null;
		switch (policyNo.charAt(1)) {
			case '0':
				pt = "O";
				break;
			case '1':
				pt = "P";
				break;
			case '2':
				pt = "I";
		}
		return pt;
	}

	private boolean recordOK(Record r) {
		// Compares policyDate with dd, the day part only, since the daily file opened already
		// fixes year and month.
		return M.cmps(r.get("regionCode"), regionCode) == 0 && M.cmps(r.get("policyType"), policyType) == 0 && M.cmps(r.get("policyDate"), dd) == 0;
	}

	private Mrecord getTempFile2() {
		return CFile.createTemp("rptcunw", new TmpRptTempApp());
	}

	private Mrecord getTempFile() {
		return CFile.createTemp("rptcunw", new TmpRptTax());
	}

	/**
	 * Adds up every hq "Y" row of the type into a single output row, written only if at least one
	 * row matched.
	 */
	private void issueAtHead(String policyType, Mrecord input, Mrecord output) throws Exception {
		String startNo, lastNo, sumAmount, taxAmount;
		startNo = lastNo = null;
		sumAmount = "0";
		taxAmount = "0";
		int count = 0;

		for (boolean more = input.equalGreat("Y" + policyType); more && input.get("hq").compareTo("Y") == 0 && input.get("policyType").compareTo(policyType) == 0; more = input.next()) {
			startNo = startNo == null ? input.get("policyNo") : startNo;
			lastNo = input.get("policyNo");
			sumAmount = M.addnum(sumAmount, input.get("sum"));
			taxAmount = M.addnum(taxAmount, MiscFnc.calculateTax(policyType, input.get("sum"), input.get("year"), input.get("planCode")));
			count++;
		}
		if (startNo != null) {
			output.set('0');
			output.set("startNumber", startNo);
			output.set("lastNumber", lastNo);
			output.set("count", M.itoc(count));
			output.set("sum", sumAmount);
			output.set("taxAmount", taxAmount);
			CFile.insert(output);
		}
	}

	// writes one output row per run of consecutive policy numbers
	private void issueAtRegion(String policyType, Mrecord input, Mrecord output) throws Exception {
		String startNo, lastNo, sumAmount, taxAmount;
		startNo = lastNo = null;
		sumAmount = "0";
		taxAmount = "0";
		int count = 0;

		for (boolean more = input.equalGreat("N" + policyType); more && input.get("hq").compareTo("N") == 0 && input.get("policyType").compareTo(policyType) == 0;) {
			if (startNo == null) {
				startNo = input.get("policyNo");
				sumAmount = "0";
				taxAmount = "0";
				count = 0;
			}
			count++;
			lastNo = input.get("policyNo");
			sumAmount = M.addnum(sumAmount, input.get("sum"));
			taxAmount = M.addnum(taxAmount, MiscFnc.calculateTax(policyType, input.get("sum"), input.get("year"), input.get("planCode")));

			more = input.next();
			// A run ends when there is no next row or its number is not M.inc of the last one:
			// 1000001, 1000002, 1000004 give two rows, 1000001 to 1000002 with count 2 and 1000004
			// alone.
			if (!(more && M.inc(lastNo).compareTo(input.get("policyNo")) == 0)) {
				output.set('0');
				output.set("startNumber", startNo);
				output.set("lastNumber", lastNo);
				output.set("count", M.itoc(count));
				output.set("sum", sumAmount);
				output.set("taxAmount", taxAmount);
				CFile.insert(output);
				startNo = null;
			}
		}
		// Writes a run left open when the loop ended because the next row belonged to another hq
		// or type yet carried the next number.
		if (startNo != null) {
			output.set('0');
			output.set("startNumber", startNo);
			output.set("lastNumber", lastNo);
			output.set("count", M.itoc(count));
			output.set("sum", sumAmount);
			output.set("taxAmount", taxAmount);
			CFile.insert(output);
		}
	}
}
