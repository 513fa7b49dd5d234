/*
 * Builds a temporary file of direct-marketing policies whose next due date falls inside a
 * requested range, as the data for a bill payment report. makeReport and searchPolicy both go
 * through startSearch, which creates a new keyed temp file and then sends the code "92000000" to
 * searchBillInd (individual master) and any other code to searchBill (ordinary master). Both scans
 * share the dmaster cursor and this.temp. Each keeps only policies with a dmaster record,
 * paymentType '2', payStatus 'P' and a policyStatus1 found in "ILAJ", then works out a period
 * count and premiums before inserting a row.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchReportBillPayment implements UnwRpt {
	Mrecord dmaster;
	Mrecord omast;
	Mrecord imast;
	TempMasicFile temp;
	/**
	 * tfield and tlen are parallel arrays: each field takes the width at the same index, so
	 * policyNo is 8 characters and firstName 30; a new field needs an entry in both.
	 */
	String tfield[] = { "planCode", "policyNo", "firstName", "lastName",
			"payPeriod", "dmPremium", "lifePremium", "channelCode",
			"totalPeriod", "mode", "effectiveDate", "policyStatus", "first",
			"dueDate", "mobilePhone" };
	int tlen[] = { 4, 8, 30, 30, 6, 10, 10, 3, 10, 2, 8, 1, 1, 8, 10 };

	/**
	 * The three files are opened once for each instance and shared by every search this object
	 * runs; start is called here, before any lookup on omast and dmaster.
	 */
	public SearchReportBillPayment() throws Exception {
		this.dmaster = CFile.opens("dmmaster@cunderwrite");
		this.omast = CFile.opens("ordmast@mstpolicy");
		this.imast = CFile.opens("indmast@mstpolicy");
		this.omast.start(2);
		this.dmaster.start(0);
	}

	/**
	 * args[0] is the app server and args[1] the report file name given to RteRpt; args[2], args[3]
	 * and args[4] are the code, start date and end date. Status 1 is written after the rows are
	 * copied, and only then is the temp closed.
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];
		startSearch(args[2], args[3], args[4]);
		RteRpt.recToTemp(this.temp, filename);
		RteRpt.insertReportStatus(appserv, filename, 1);
		this.temp.close();
	}

	/**
	 * The temp file is left open here, so closing it is up to the caller.
	 */
	public TempMasicFile searchPolicy(String code, String yyyymm, String dd)
			throws Exception {
		startSearch(code, yyyymm, dd);
		return this.temp;
	}

	/**
	 * The second argument is passed on unchanged as the start date, and the search methods compare
	 * it as a string against full due dates.
	 */
	private void startSearch(String code, String yyyymm, String endDate)
			throws Exception {
		System.out.println("new search bill payment!!!");
		String startDate = yyyymm;

		// Each call builds a fresh temp and replaces this.temp, so rows from an earlier search are
		// not carried over.
		this.temp = new TempMasicFile("dmapp", this.tfield, this.tlen);
		this.temp.keyField(false, false, new String[] { "policyNo", "planCode",
				"channelCode" });
		this.temp.keyField(true, false, new String[] { "dueDate", "planCode",
				"policyNo" });
		this.temp.buildTemp();

		// The code must not be null; any value other than exactly "92000000" takes the ordinary
		// path, where its first character picks the plan filter.
		if (code.equals("92000000")) {
			searchBillInd(code, startDate, endDate);
		} else {
			searchBill(code, startDate, endDate);
		}
	}

	/**
	 * The for loop advances omast after every continue. The status test trims policyStatus1, and
	 * an empty string is found by indexOf at 0, so a blank status passes it.
	 */
	public void searchBill(String polType, String yyyymm, String endDate)
			throws Exception {
		int count = 0;
		String startCheck = yyyymm;

		System.out.println("startCheck : " + startCheck);
		// equalGreat places the cursor at the first branch at or after "801", and the loop stops
		// at the first record whose branch sorts after "803".
		for (boolean ok = this.omast.equalGreat("801"); (ok)
				&& (M.cmps(this.omast.get("branch"), "803") <= 0); ok = this.omast
				.next()) {

			// A first character of 'O' drops PA and DM-PA plans, and 'P' keeps only those plans;
			// any other first character keeps every plan.
			if (((polType.charAt(0) == 'O') && ((PlanType.isPAPlan(this.omast
					.get("planCode"))) || (PlanType.isDMPAPlan(this.omast
					.get("planCode")))))
					|| (((polType.charAt(0) == 'P') && (!PlanType
							.isPAPlan(this.omast.get("planCode"))) && (!PlanType
							.isDMPAPlan(this.omast.get("planCode")))))) {
				continue;
			}

			// A successful equal also positions dmaster, so the later get calls read this policy's
			// payment and name fields.
			if (!this.dmaster.equal(this.omast.get("policyNo"))) {
				System.out.println("not eq dmmaster@cunderwrite");
				continue;
			}
			if (this.dmaster.get("paymentType").charAt(0) != '2') {
				System.out.println("paymentType = "
						+ this.dmaster.get("paymentType"));
				continue;
			}
			if (this.dmaster.get("payStatus").charAt(0) != 'P') {
				System.out.println("paystatus : "
						+ this.dmaster.get("payStatus"));
				continue;
			}
			if ("ILAJ".indexOf(this.omast.get("policyStatus1").trim()) < 0) {
				System.out.println("continue policyStatus "
						+ this.omast.get("policyStatus1"));
				continue;
			}
			System.out.println("policyNo : " + this.omast.get("policyNo"));

			String dueDate = this.omast.get("dueDate");
			System.out.println("dueDate : " + dueDate);

			// Both bounds are inclusive, and the comparison is on strings, so the dates must share
			// one fixed-width format.
			if ((M.cmps(dueDate, startCheck) >= 0)
					&& (M.cmps(dueDate, endDate) <= 0)) {
				this.temp.set("policyNo", this.dmaster.get("policyNo"));
				this.temp.set("firstName", this.dmaster.get("firstName"));
				this.temp.set("lastName", this.dmaster.get("lastName"));
				this.temp.set("channelCode", this.dmaster.get("channelCode"));

				// getDueDate moves the policy's due day into the requested range, and
				// calculateNumberOfPeriod counts the periods from the next due date up to that
				// day.
				int tpd = calculateNumberOfPeriod(
						getDueDate(this.omast.get("dueDate"), startCheck,
								endDate), this.omast.get("effectiveDate"),
						this.omast.get("payPeriod"), this.omast.get("mode"));

				Insure.nextDueDate(this.omast.get("mode"),
						this.omast.get("effectiveDate"),
						this.omast.get("payPeriod"));
				// A count of 0 means the next due date is already in the payment month. Raising it
				// to 1 makes lifePremium equal to one period's premium.
				if (tpd == 0) {
					tpd = 1;
				}

				this.temp.set("dmPremium",
						calPa(this.omast.get("policyNo"),
								this.omast.get("payPeriod")));

				// lifePremium is the single-period premium times tpd, for example 500 over 3
				// periods gives 1500. A row whose result is not above "0" is skipped before
				// insert.
				this.temp.set("lifePremium", M.multiply(calPa(
						this.omast.get("policyNo"), this.omast.get("payPeriod")),
						M.itoc(tpd), 0));
				if (M.cmps(this.temp.get("lifePremium"), "0") <= 0) {
					System.out.println("continue premium : 0");
					continue;
				}

				// first is "1" only when payPeriod starts with "01"; otherwise it is "2".
				String first = "2";
				if (this.omast.get("payPeriod").startsWith("01"))
					first = "1";
				this.temp.set("planCode", this.omast.get("planCode"));
				this.temp.set("totalPeriod", M.itoc(tpd));
				this.temp.set("payPeriod", this.omast.get("payPeriod"));
				this.temp.set("mode", this.omast.get("mode"));
				this.temp.set("effectiveDate", this.omast.get("effectiveDate"));
				this.temp.set("policyStatus", this.omast.get("policyStatus1"));
				this.temp.set("first", first);
				this.temp.set("dueDate", this.omast.get("dueDate"));
				this.temp.set("mobilePhone", this.dmaster.get("mobilePhone"));

				// The temp fields are not cleared between rows, so every field is set again before
				// each insert.
				this.temp.insert();
			}
		}
	}

	/**
	 * Steps one day at a time from startDate to endDate and returns the first date whose day
	 * matches the due date's day. For example, start 20240110, end 20240210 and due 20231215 give
	 * 20240115. If no day matches, it returns the start's year-month with the due day, which can
	 * lie after endDate. The body runs once even when startDate is already after endDate.
	 */
	public String getDueDate(String dueDate, String startDate, String endDate) {
		String nextDay = startDate;
		do {
			if (M.cmps(nextDay.substring(6), dueDate.substring(6)) == 0) {
				return nextDay;
			}
			nextDay = DateInfo.nextDay(nextDay, 1);
		} while (M.cmps(nextDay, endDate) <= 0);

		return startDate.substring(0, 6) + dueDate.substring(6, 8);
	}

	/**
	 * Returns true when sdate's year and month are not later than edate's, comparing the year and
	 * then the month as numbers and ignoring the day. For example, 202403 against 202402 gives
	 * false, and 202312 against 202401 gives true.
	 */
	public boolean checkDate(String sdate, String edate) {
		boolean ch = false;
		int s = M.ctoi(sdate.substring(0, 4));
		int e = M.ctoi(edate.substring(0, 4));
		if (s > e) {
			return ch;
		}
		if (s == e) {
			int ms = M.ctoi(sdate.substring(4, 6));
			int me = M.ctoi(edate.substring(4, 6));
			if (ms > me) {
				return ch;
			}
			ch = true;
		} else {
			ch = true;
		}
		return ch;
	}

	/**
	 * The while loop has no update step, so every skip path must call imast.next() before
	 * continue, or the same record would be read forever. The scan starts at the first key at or
	 * after code and ends at the first policyNo not starting with "92".
	 */
	public void searchBillInd(String code, String yyyymm, String endDate)
			throws Exception {
		boolean ok = this.imast.equalGreat(code);
		int count = 0;
		String strC = "";
		String str = "";
		String startCheck = yyyymm;

		while ((ok)
				&& (this.imast.get("policyNo").substring(0, 2).equals("92"))) {
			System.out.println(this.imast.get("policyNo"));
			// For an individual policy the due date is the first day of the month after payPeriod,
			// for example payPeriod 202402 gives 20240301.
			String dueInd = getDueInd(this.imast.get("payPeriod"),
					this.imast.get("policyNo"));

			if ("ILAJ".indexOf(this.imast.get("policyStatus1").trim()) < 0) {
				System.out.println("continue policyStatus "
						+ this.imast.get("policyStatus1"));
				ok = this.imast.next();
				continue;
			}
			if (!this.dmaster.equal(this.imast.get("policyNo"))) {
				System.out.println("not eq dmmaster@cunderwrite");
				ok = this.imast.next();
				continue;
			}
			if (this.dmaster.get("paymentType").charAt(0) != '2') {
				System.out.println("paymentType = "
						+ this.dmaster.get("paymentType"));
				ok = this.imast.next();
				continue;
			}
			if (this.dmaster.get("payStatus").charAt(0) != 'P') {
				System.out.println("paystatus : "
						+ this.dmaster.get("payStatus"));
				ok = this.imast.next();
				continue;
			}

			String dueDate = dueInd;

			System.out.println("dueDate : " + dueDate + " dueInd : " + dueInd);
			System.out.println("startCheck : " + startCheck);
			if ((M.cmps(dueDate, startCheck) >= 0)
					&& (M.cmps(dueDate, endDate) <= 0)) {
				this.temp.set("policyNo", this.dmaster.get("policyNo"));
				this.temp.set("firstName", this.dmaster.get("firstName"));
				this.temp.set("lastName", this.dmaster.get("lastName"));
				this.temp.set("channelCode", this.dmaster.get("channelCode"));

				// tpd counts months inclusively from the due month to endDate's month. For
				// example, dueInd 20240301 with endDate 20240520 gives 5 - 3 + 1 = 3, and a due
				// month equal to the end month gives 0, which becomes 1.
				int tpd = M.ctoi(calPeriod(dueInd, endDate.substring(0, 6)
						+ "01"));
				if (tpd == 0) {
					tpd = 1;
				}
				// The stored due date is one period later: payPeriod 202402 becomes next period
				// 202403, and then 20240401.
				String dueDates = getDueInd(
						getNextPeriodInd(this.imast.get("payPeriod")),
						this.imast.get("policyNo"));

				String first = "2";
				if (SMFunction.getPremiumFlag("I",
						this.imast.get("effectiveDate"),
						this.imast.get("payPeriod")).compareTo("1") == 0)
					first = "1";
				// Both premiums use the premium of the period after payPeriod, not payPeriod
				// itself.
				this.temp
						.set("dmPremium",
								calPa(this.imast.get("policyNo"),
										getNextPeriodInd(this.imast
												.get("payPeriod"))));

				this.temp
						.set("lifePremium",
								M.multiply(
										calPa(this.imast.get("policyNo"),
												getNextPeriodInd(this.imast
														.get("payPeriod"))),
										M.itoc(tpd), 0));

				this.temp.set("planCode", this.imast.get("planCode"));
				this.temp.set("totalPeriod", M.itoc(tpd));
				this.temp.set("payPeriod", this.imast.get("payPeriod"));
				this.temp.set("mode", "0");
				this.temp.set("effectiveDate", this.imast.get("effectiveDate"));
				this.temp.set("policyStatus", this.imast.get("policyStatus1"));
				this.temp.set("first", first);
				this.temp.set("dueDate", dueDates);
				this.temp.set("mobilePhone", this.dmaster.get("mobilePhone"));

				// This check runs after the fields are set, so a skipped row leaves values in the
				// temp buffer that the next row overwrites.
				if (M.cmps(this.temp.get("lifePremium"), "0") <= 0) {
					System.out.println("continue premium : 0");
					ok = this.imast.next();
					continue;
				}
				this.temp.insert();
				System.out.println("insert ind ok !!!");
			}

			ok = this.imast.next();
		}
		System.out.println("temp size : " + this.temp.fileSize());
	}

	/**
	 * Adds one month to the yyyymm payPeriod and returns that month's first day, rolling past
	 * month 12 into the next year, for example 202412 gives 20250101.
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
		return year + period + day;
	}

	/**
	 * Gives the yyyymm period after payPeriod, with the same year rollover as getDueInd, for
	 * example 202412 gives 202501.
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

	/**
	 * Counts months from dueDate's month to startDate's month inclusively. The same month gives
	 * "0", and the same year gives the month difference plus 1. An earlier year adds 12 to the
	 * start month, for example due 202311 and start 202402 give 2 + 12 - 11 + 1 = 4. A due year
	 * after the start year gives "0".
	 */
	public String calPeriod(String dueDate, String startDate) {
		System.out.println("-------calPeriod " + dueDate);
		System.out.println("-------startDate " + startDate);
		if (M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6)) == 0) {
			return "0";
		}
		if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) == 0) {
			int ind = M.ctoi(M.subnum(startDate.substring(4, 6),
					dueDate.substring(4, 6)));
			return M.itoc(ind + 1);
		}
		if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) <= 0) {
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6), "12"),
					dueDate.substring(4, 6)));
			return M.itoc(ind + 1);
		}
		return "0";
	}

	/**
	 * The next due date takes payDate's day, so only the year and month decide the result. An
	 * equal month returns 0. Otherwise the count starts at 1 and goes up by one for each
	 * nextPayPeriod step until the due month reaches payDate's month. For example, for monthly
	 * steps with next due 202401 and payDate 202403, the count goes 1, 2, 3 and returns 3. A due
	 * month already past payDate returns 1.
	 */
	public int calculateNumberOfPeriod(String payDate, String effectiveDate,
			String period, String mode) {
		int totalPD = 0;
		String dueDate = Insure.nextDueDate(mode, effectiveDate, period);
		dueDate = dueDate.substring(0, 6) + payDate.substring(6, 8);

		System.out.println("---------dueDate:" + dueDate + " payDate:"
				+ payDate + " " + effectiveDate + " " + period);
		if (M.cmps(dueDate, payDate) == 0) {
			return totalPD;
		}
		totalPD = 1;
		while (M.cmps(dueDate, payDate) < 0) {
			period = Insure.nextPayPeriod(period, mode);
			dueDate = Insure.nextDueDate(mode, effectiveDate, period);
			dueDate = dueDate.substring(0, 6) + payDate.substring(6, 8);
			totalPD++;
		}
		return totalPD;
	}

	/**
	 * Returns the period premium exactly as DMUtility.getMasterPremium gives it, as a string.
	 */
	public String calPa(String policyNo, String payPeriod) throws Exception {
		System.out
				.println("=============================CalPa============================");
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo, payPeriod);
		System.out.println("-------- Premium --------------" + premium);
		return premium;
	}
}
