/*
 * Produces a revenue stamp tax summary for a date range and returns the name of the temp file
 * holding it. Form N gathers new applications from two monthly application files. Form P gathers
 * PA renewals from one renewal file per year, keeping only policies that have a DD or AD rider.
 * Either path first fills a TmpRptTempApp temp with one row per policy, tagged with an hq flag and
 * a policy type. issueAtHead and issueAtRegion then condense those rows into TmpRptTax rows, each
 * carrying a start and last policy number, a count, the summed sum and the tax from
 * MiscFnc.calculateTax.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.rpttemp.TmpRptTax;
import utility.underwrite.rpttemp.TmpRptTempApp;

/*
A1	form ("N" คนขอใหม่ "P" คนขอเพิ่ม)
A2	start date
A3	end date
 */
public class RteRevenusStamp extends Mrte {
	/**
	 * Field holding the per-policy temp being filled; result declares its own local tmp, which
	 * receives the returned TmpRptTax record instead.
	 */
	Mrecord tmp;
	Mrecord renew;
	Mrecord rider;

	public boolean paramOK(Object param) {
		// Passes the param object and 3 to CheckParam.checkStringArray, matching the form, start
		// date and end date that result reads.
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		System.out.println("RteRevenusStamp");
		Result result = null;
		String sparam[] = (String[]) param;
		String form = sparam[0];
		String startDate = sparam[1];
		String endDate = sparam[2];
		System.out.println("form	:	"+form+"	startDate	:	"+startDate+"	endDate	:	"+endDate);

		Mrecord tmp = null;
		if (form.compareTo("N") == 0){
			tmp = createForNewCase(startDate, endDate);
		}else if (form.compareTo("P") == 0){
			tmp = createForPA(startDate, endDate);
		}
		// The summary temp is closed here and only its name is returned, so the caller reopens it
		// by name.
		String name = tmp.name();
		tmp.close();
		return name;
	}

	private Mrecord createForPA(String startDate, String endDate)
			throws Exception {
		System.out.println("createForPA");
		tmp = CFile.createTemp("rptcunw", new TmpRptTempApp());
		System.out.println("create TmpRptTempApp");
		rider = CFile.opens("rider@mstpolicy");
		System.out.println("open dmapp");
		// startDate is read as yyyymmdd, so the year, month and day come from fixed positions.
		String yyyy = startDate.substring(0, 4);
		String mm = startDate.substring(4, 6);
		String dd = startDate.substring(6);
		
		// Compares years only. Each pass adds one year to startDate; the first year is scanned
		// from the start date and each later year from its beginning; e.g. 20230115 to 20240301
		// scans 2023 from 0115, then 2024 from its first renewal.
		while (M.cmps(startDate.substring(0, 4), endDate.substring(0, 4)) <= 0) {
			System.out.println("YYYY=" + yyyy + "  MM=" + mm + "  DD=" + dd);
			// Later years get empty mm and dd, so their renewal search key is just Y plus the
			// year.
			startSearchRenewPA(yyyy, mm, dd, endDate);
			
			startDate = M.inc(startDate.substring(0, 4))
					+ startDate.substring(4, 6) + startDate.substring(6, 8);
			
			yyyy = startDate.substring(0, 4);
			mm = "";
			dd = "";
		}
		System.out.println("size : " + tmp.fileSize());
		Mrecord ftmp = CFile.createTemp("rptcunw", new TmpRptTax());
		System.out.println("create TmpRptTax");
		issueAtHead("R", tmp, ftmp);
		issueAtRegion("R", tmp, ftmp);

		tmp.close();
		
		System.out.println("ftmp : " + ftmp.fileSize());
		return ftmp;
	}

	void startSearchRenewPA(String yyyy, String mm, String dd, String endDate)
			throws Exception {
		boolean ok;
		// One renewal file per year, read by index 1 from the first key at or after Y plus yyyy
		// plus mm plus dd, stopping once policyDate passes endDate.
		renew = CFile.opens("dmrenewpa" + yyyy + "@cunderwrite");
		renew.start(1);

		ok = renew.equalGreat("Y" + yyyy + mm + dd);

		while (ok && M.cmps(renew.get("policyDate"), endDate) <= 0) {
			System.out.println("policyNo : " + renew.get("policyNo"));
			// The DD rider is tried first and the AD rider only if DD is missing; riderSum comes
			// from whichever was found, and policies with neither are left out.
			if (rider.equal(renew.get("policyNo") + "DD ")
					|| rider.equal(renew.get("policyNo") + "AD ")) {
				tmp.set(' ');
				tmp.set("policyNo", renew.get("policyNo"));
				tmp.set("hq", "Y");
				tmp.set("policyType", "R");
				tmp.set("sum", rider.get("riderSum"));
				tmp.set("year", renew.get("insuredAge"));
				tmp.set("planCode", renew.get("planCode"));
				tmp.insert(tmp);
			}
			ok = renew.next();
		}
	}

	private Mrecord createForNewCase(String startDate, String endDate)
			throws Exception {
		System.out.println("createNewCase");
		tmp = CFile.createTemp("rptcunw", new TmpRptTempApp());
		System.out.println("create TmpRptTempApp");
		String yymm = startDate.substring(2, 6);
		System.out.println("yymm : " + yymm);
		
		// A second month file, from DateInfo.nextMonth(startDate, -1), is scanned as well, and
		// both files apply the same date filter.
		String yymm2 = DateInfo.nextMonth(startDate, -1).substring(2, 6);
		System.out.println("yymm2 : " + yymm2);
		
		addDatatoTemp(yymm, startDate, endDate);
		addDatatoTemp(yymm2, startDate, endDate);
		
		System.out.println("end add sizez : " + tmp.fileSize());
		String polType[] = { "O", "I", "P" };
		Mrecord ftmp = CFile.createTemp("rptcunw", new TmpRptTax());
		for (int i = 0; i < polType.length; i++) {
			issueAtHead(polType[i], tmp, ftmp);
			issueAtRegion(polType[i], tmp, ftmp);
		}
		tmp.close();
		return ftmp;
	}

	void addDatatoTemp(String yymm, String startDate, String endDate)
			throws Exception {
		boolean st;
		System.out.println("addDataToTemp yymm : " + yymm);
		Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
		System.out.println("open dmapp");
		st = dmapp.first();
		while (st) {
			// Records whose policy number yields no type are skipped.
			String policyType = getPolicyType(dmapp.get("policyNo"));
			if (policyType != null && (policyType.compareTo("I") == 0 ? //การใช้ราคาสแตมป์
					(M.cmps(dmapp.get("policyDate"), startDate) >= 0 && M //I ใช้วันที่ policyDate
					.cmps(dmapp.get("policyDate"), endDate) <= 0)
					: (M.cmps(dmapp.get("effectiveDate"), startDate) >= 0 && M //P o ใช้ วันที่effecdate
					.cmps(dmapp.get("effectiveDate"), endDate) <= 0))) {
				tmp.set(' ');
				tmp.set("policyNo", dmapp.get("policyNo"));
				tmp.set("hq", "Y");
				tmp.set("policyType", policyType);
				tmp.set("sum", dmapp.get("lifeSum"));
				tmp.set("year", dmapp.get("insuredAge"));
				tmp.set("planCode", dmapp.get("planCode"));
				tmp.insert(tmp);
			}
			st = dmapp.next();
		}
	}

	String getPolicyType(String policyNo) throws Exception {
		String policyType = null;
		// Only the second character of policyNo decides the type: 0 gives O, 1 gives P, 2 gives I,
		// and any other value gives null.
		switch (policyNo.charAt(1)) {
		case '0':
			policyType = "O";
			break;
		case '1':
			policyType = "P";
			break;
		case '2':
			policyType = "I";
			break;
		}
		return policyType;
	}

	/**
	 * Writes at most one TmpRptTax row for all hq Y rows of the given type: start is the first
	 * policy number reached, last is the final one, and count, sum and tax are totals over them.
	 */
	private void issueAtHead(String policyType, Mrecord fsrc, Mrecord fdst)
			throws Exception {
		boolean ok;
		String start = null;
		String last = null;
		String totalSum = "0";
		String totalTax = "0";
		int count = 0;

		// Positions on the first key at or after Y plus the type and reads while both hq and
		// policyType still match.
		ok = fsrc.equalGreat("Y" + policyType);

		while (ok && fsrc.get("hq").compareTo("Y") == 0
				&& fsrc.get("policyType").compareTo(policyType) == 0) {
			start = (start == null ? fsrc.get("policyNo") : start);
			last = fsrc.get("policyNo");
			totalSum = M.addnum(totalSum, fsrc.get("sum"));
			String tax = MiscFnc.calculateTax(policyType, fsrc.get("sum"),
					fsrc.get("year"), fsrc.get("planCode"));
			totalTax = M.addnum(totalTax, tax);
			count++;
			ok = fsrc.next();

		}
		// Nothing is written when no row matched.
		if (start != null) {
			fdst.set('0');
			fdst.set("startNumber", start);
			fdst.set("lastNumber", last);
			fdst.set("count", M.itoc(count));
			fdst.set("sum", totalSum);
			fdst.set("taxAmount", totalTax);
			CFile.insert(fdst);
		}
	}

	/**
	 * Writes one TmpRptTax row per run of hq N rows of the type, where a run continues only while
	 * the next policyNo equals M.inc of the previous one.
	 */
	private void issueAtRegion(String policyType, Mrecord fsrc, Mrecord fdst)
			throws Exception {
		boolean ok;
		String start = null;
		String last = null;
		String totalSum = "0";
		String totalTax = "0";
		int count = 0;
		ok = fsrc.equalGreat("N" + policyType);

		while (ok && fsrc.get("hq").compareTo("N") == 0
				&& fsrc.get("policyType").compareTo(policyType) == 0) {
			if (start == null) {
				start = fsrc.get("policyNo");
				totalSum = "0";
				totalTax = "0";
				count = 0;
			}
			count++;
			last = fsrc.get("policyNo");
			totalSum = M.addnum(totalSum, fsrc.get("sum"));
			String tax = MiscFnc.calculateTax(policyType, fsrc.get("sum"),
					fsrc.get("year"), fsrc.get("planCode"));
			totalTax = M.addnum(totalTax, tax);
			ok = fsrc.next();
			// The run continues only when the next record exists and its policyNo equals
			// M.inc(last); otherwise the current run is written and start is reset.
			if (ok
					&& M.inc(last).compareTo(fsrc.get("policyNo")) == 0)
				continue;
			fdst.set('0');
			fdst.set("startNumber", start);
			fdst.set("lastNumber", last);
			fdst.set("count", M.itoc(count));
			fdst.set("sum", totalSum);
			fdst.set("taxAmount", totalTax);
			CFile.insert(fdst);
			start = null;
		}
		// Covers a run still open when the loop condition fails right after a continue.
		if (start != null) {
			fdst.set('0');
			fdst.set("startNumber", start);
			fdst.set("lastNumber", last);
			fdst.set("count", M.itoc(count));
			fdst.set("sum", totalSum);
			fdst.set("taxAmount", totalTax);
			CFile.insert(fdst);
		}
	}
}
