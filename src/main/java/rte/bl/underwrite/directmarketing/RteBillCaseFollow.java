/*
 * Builds a list of policies whose billing due date matches a requested date. makeReport passes
 * args[2] to startSearch, which creates a temp table keyed on policyNo and runs searchData.
 * searchData filters dmmaster records, checks each against indmast or ordmast by policy prefix,
 * and inserts a row with the customer name, phone, premium and due date. The rows are then copied
 * to the report file, status 1 is recorded and temp is closed.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * 
 *  หา due date 
 */
public class RteBillCaseFollow implements UnwRpt {
	Mrecord app;
	Mrecord mas;
	Mrecord ord;
	Mrecord ind;
	Mrecord nm;
	Mrecord ps;
	/**
	 * Read only by getDueInd, where a record for the policy supplies the day part of the due date.
	 */
	Mrecord dmcredit;
	TempMasicFile temp;
	/**
	 * Temp row layout, with widths in len in the same order. premium is padded to 9 characters,
	 * and creditNo always receives "0000".
	 */
	String[] field = {
		"personID",
		"policyNo",
		"mobilePhone",
		"payBy",
		"premium",
		"birthDate",
		"dueDate",
		"creditNo",
		"cusName" };
	int[] len = { 13, 8, 10, 1, 9, 8, 8, 4, 100 };
	boolean remote = false;

	public RteBillCaseFollow() throws Exception {
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		mas = CFile.opens("dmmaster@cunderwrite");
		ps = CFile.opens("person@mstperson");
		nm = CFile.opens("name@mstperson");
		dmcredit = CFile.opens("dmcreditcard@cunderwrite");
	}

	/* (non-Javadoc)
	 * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
	 */
	public void makeReport(String[] args) throws Exception {
		// args[2] is the due date to match, compared as a string against getDueInd's result or
		// ord.get("dueDate").
		String appserv = args[0];
		String filename = args[1];
		startSearch(args[2]);
		// INSERT DATA
		RteRpt.recToTemp(temp, filename);
		// INSERT REPORT STATUS
		RteRpt.insertReportStatus(appserv, filename, 1);
		// CLOSE TEMP
		temp.close();
	}

	private void startSearch(String dueDate) throws Exception {
		temp = new TempMasicFile("rptcunw", field, len);
		temp.keyField(false, false, new String[] { "policyNo" });
		temp.buildTemp();
		searchData(dueDate);
	}

	public void searchData(String dueDate) throws Exception {
		String cusName;
		String premium;
		String getPeriod;
		boolean chk = false;
		// Scans dmmaster from the first key at or above "900" to the end of the file. A policy
		// already in temp is skipped, so each policy yields at most one row.
		for (boolean t = mas.equalGreat("900"); t; t = mas.next()) {
			if (!temp.equal(mas.get("policyNo"))) {
				// Only records with paymentType "2", a payStatus other than "C" and a remark not
				// starting with "Free" pass. mobilePhone must also be non-blank and
				// M.itis(mobilePhone, '0') must return false.
				if (mas.get("paymentType").equals("2")
					&& !mas.get("payStatus").equals("C")
					&& !mas.get("remark").startsWith("Free")
					&& mas.get("mobilePhone").trim().length() != 0
					&& M.itis(mas.get("mobilePhone"), '0') == false) {
					System.out.println(
						">>>>>>>>>>>>>>>>>>>>>>>>>>> policyNo : "
							+ mas.get("policyNo"));
					// Policy numbers starting with "92" are checked in indmast, and all others in
					// ordmast.
					if (mas.get("policyNo").startsWith("92")) {
						// INDMAST
						if (ind.equal(mas.get("policyNo"))) {
							// chk is reset for each policy so an earlier match cannot carry over.
							chk = false;
							String indDue =
								getDueInd(
									ind.get("payPeriod"),
									ind.get("policyNo"));
							getPeriod = getNextPeriodInd(ind.get("payPeriod"));
							if ("IJ".indexOf(ind.get("policyStatus1")) >= 0) {
								// The next pay period (yyyyMM) must be at or after the month one
								// year past the effective date.
								if (M.cmps(
									getPeriod.substring(0, 6),
									DateInfo
										.nextYear(ind.get("effectiveDate"), 1)
										.substring(0, 6))
									>= 0) {
									if (M.cmps(indDue, dueDate) == 0) { //billing cycle
										if (nm.equal(ind.get("nameID"))) {
											if (ps.equal(nm.get("personID"))) {
												chk = true;
											}
										}
									}
								}
							}
							if (chk) {
								System.out.println(
									"<<<<<<<<<<<<<<<<<<<<<<<< policyNo : "
										+ mas.get("policyNo"));
								// Premium comes from DMUtility with type "I" here and "O" in the
								// ordmast branch. The customer name is built from dmmaster, not
								// from the name file.
								premium =
									DMUtility.getMasterPremium(
										"I",
										ind.get("policyNo"),
										ind.get("payPeriod"),
										ind.get("payDate"),
										true);
								cusName = "";
								cusName +=
									DMUtility.preNameFormat(
										mas.get("preName"));
								cusName += " " + mas.get("firstName").trim();
								cusName += " " + mas.get("lastName").trim();
								temp.set("personID", ps.get("personID"));
								temp.set("cusName", cusName);
								temp.set("payBy", "2");
								temp.set("mobilePhone", mas.get("mobilePhone"));
								temp.set("premium", M.setlen(premium, 9));
								temp.set("birthDate", ps.get("birthDate"));
								temp.set("creditNo", "0000");
								temp.set("dueDate", indDue);
								temp.set("policyNo", ind.get("policyNo"));
								temp.insert();
							}
						}
					} else {
						//ORDMAST
						if (ord.equal(mas.get("policyNo"))) {
							chk = false;
							getPeriod =
								Insure.nextPayPeriod(
									ord.get("payPeriod"),
									ord.get("mode"));
							if ("IJ".indexOf(ord.get("policyStatus1")) >= 0) {
								// The first two characters of the next period returned by
								// Insure.nextPayPeriod must not be "01".
								if (!getPeriod.substring(0, 2).equals("01")) {
									if (M.cmps(ord.get("dueDate"), dueDate)
										== 0) { //billing cycle 
										if (nm.equal(ord.get("nameID"))) {
											if (ps.equal(nm.get("personID"))) {
												chk = true;
											}
										}
									}
								}
							}
							if (chk) {
								System.out.println(
									"<<<<<<<<<<<<<<<<<<<<<<<< policyNo : "
										+ mas.get("policyNo"));
								premium =
									DMUtility.getMasterPremium(
										"O",
										ord.get("policyNo"),
										ord.get("payPeriod"),
										ord.get("payDate"),
										true);
								cusName = "";
								cusName +=
									DMUtility.preNameFormat(
										mas.get("preName"));
								cusName += " " + mas.get("firstName").trim();
								cusName += " " + mas.get("lastName").trim();
								temp.set("personID", ps.get("personID"));
								temp.set("cusName", cusName);
								temp.set("payBy", "2");
								temp.set("mobilePhone", mas.get("mobilePhone"));
								temp.set("premium", M.setlen(premium, 9));
								temp.set("birthDate", ps.get("birthDate"));
								temp.set("creditNo", "0000");
								temp.set("dueDate", ord.get("dueDate"));
								temp.set("policyNo", ord.get("policyNo"));
								temp.insert();
							}
						}
					}
				}
			}
		}
		System.out.println("temp size : " + temp.fileSize());
	}

	/**
	 * Returns the month after payPeriod (yyyyMM) plus a two-character day. For example, a period
	 * of "12" becomes "13", which is past "12", so it resets to "01" and the year is incremented.
	 */
	public String getDueInd(String payPeriod, String policyNo) {
		String day = "01";
		String year = payPeriod.substring(0, 4);
		String period = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) {
			period = "01";
			year = M.inc(year);
		}
		if (dmcredit.equal(policyNo))
			day = dmcredit.get("requestDate").substring(2, 4);
		return year + period + day;
	}

	/**
	 * Same month rollover as getDueInd, returning only yyyyMM.
	 */
	public String getNextPeriodInd(String payPeriod) {
		String year = payPeriod.substring(0, 4);
		String period = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) {
			period = "01";
			year = M.inc(year);
		}
		return year + period;
	}

}
