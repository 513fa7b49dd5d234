/*
 * Collects paid receipts whose pay date falls inside a range into a temp file for a daily bill
 * payment report. makeReport calls startSearch, which builds the temp and then scans the base
 * receipt control file and a second one named with startDate's year. It uses createFileInd for
 * code "92" and createFile for any other code. Both scans keep receipts with currentStatus "P", a
 * pay date inside the range and no paid recurring record, check the payment source, and insert one
 * row for each receipt. dmaster, recur and tpay are opened once and shared, while each scan opens
 * and closes its own files.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchReportBillPaymentDaily implements UnwRpt {

	Mrecord dmaster;
	Mrecord rppay;
	Mrecord daccp;
	Mrecord recur;
	Mrecord tpay;
	TempMasicFile temp;
	/**
	 * tfield and tlen are parallel arrays, so each field takes the width at the same index, for
	 * example premium is 9 characters.
	 */
	String[] tfield = { "payDate", "policyNo", "payPeriod", "premium",
			"planCode", "interest" };

	int[] tlen = { 8, 8, 6, 9, 4, 9 };
	Mrecord orc;

	public SearchReportBillPaymentDaily() throws Exception {
		this.dmaster = CFile.opens("dmmaster@cunderwrite");
		this.daccp = CFile.opens("dmaccpremium@cunderwrite");
		this.recur = CFile.opens("dmrecuring@cunderwrite");
		this.tpay = CFile.opens("temprppayment@dmapp");
		this.dmaster.start(0);
	}

	/**
	 * args[2] to args[5] are the code, start date, end date and bank. An empty temp writes status
	 * 2 and copies nothing; otherwise the rows are copied and status 1 is written.
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];
		System.out.println("before into startSearch process");
		startSearch(args[2], args[3], args[4], args[5]);
		System.out.println("End startSearch process! ");

		if (this.temp.fileSize() == 0L)
			RteRpt.insertReportStatus(appserv, filename, 2);
		else {
			RteRpt.recToTemp(this.temp, filename);
			System.out.println("write record --> complete");

			RteRpt.insertReportStatus(appserv, filename, 1);
		}
		System.out.println("write status report --> complete");
		this.temp.close();
	}

	private void startSearch(String code, String startDate, String endDate,
			String bank) throws Exception {
		this.temp = new TempMasicFile("dmapp", this.tfield, this.tlen);
		this.temp.keyField(false, false, new String[] { "payDate", "policyNo",
				"payPeriod" });
		this.temp.keyField(true, false, new String[] { "planCode", "policyNo",
				"payDate" });
		this.temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		System.out.println(" temp size = " + this.temp.fileSize());

		// Both control files write into the same temp. The second name takes only startDate's
		// year, for example 20240105 gives "irctrl2024", so a range that crosses into the next
		// year reads only the start year's file.
		if (code.equals("92")) {
			createFileInd(code, startDate, endDate, "irctrl", bank);
			createFileInd(code, startDate, endDate, "irctrl"
					+ startDate.substring(0, 4), bank);
		} else {
			createFile(code, startDate, endDate, "orctrl", bank);
			createFile(code, startDate, endDate, "orctrl"
					+ startDate.substring(0, 4), bank);
		}
	}

	/**
	 * The scan starts at "90" for code "90" and at "91" for any other code, and it goes on while
	 * the policy prefix equals code. Each skip path advances orctrl itself before continue.
	 */
	private void createFile(String code, String startYYMMDD,
			String endYYMMDD, String file, String bank) throws Exception {
		Mrecord orctrl = CFile.opens(file + "@" + "receipt");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord billpay = CFile.opens("dmbillpayment@cunderwrite");

		orctrl.start(1);
		boolean ok = false;
		if (code.equals("90"))
			ok = orctrl.equalGreat("90");
		else {
			ok = orctrl.equalGreat("91");
		}

		while ((ok) && (orctrl.get("policyNo").substring(0, 2).equals(code))) {
			if (!ordmast.equal(orctrl.get("policyNo"))) {
				ok = orctrl.next();
				continue;
			}
			if (M.cmps(orctrl.get("currentStatus"), "P") != 0) {
				ok = orctrl.next();
				continue;
			}
			// Both ends of the pay date range are inclusive, compared as strings.
			if ((M.cmps(startYYMMDD, orctrl.get("payDate")) > 0)
					|| (M.cmps(endYYMMDD, orctrl.get("payDate")) < 0)) {
				ok = orctrl.next();
				continue;
			}
			// recur is keyed by policyNo plus payPeriod. A receipt whose recurring record has
			// status "P" is excluded.
			boolean st = this.recur.equal(orctrl.get("policyNo")
					+ orctrl.get("payPeriod"));
			if ((st) && (this.recur.get("status").equals("P"))) {
				ok = orctrl.next();
				continue;
			}
			System.out.println("---check recuring---policyNo+period:"
					+ orctrl.get("policyNo") + " " + orctrl.get("payPeriod"));

			System.out.println("---bank:" + bank + "---haveRecur:" + st);
			// A "90" policy needs a tpay record with payBy '3'. Other policies pass if they have a
			// billpay record. Without one, they are dropped when dmaster holds the policy with a
			// paymentType other than '2', or when rpNo's first 8 characters differ from policyNo.
			if (orctrl.get("policyNo").substring(0, 2).equals("90")) {
				if (!this.tpay.equal(orctrl.get("policyNo")
						+ orctrl.get("payPeriod"))) {
					ok = orctrl.next();
					continue;
				}
				if (this.tpay.get("payBy").charAt(0) != '3') {
					ok = orctrl.next();
					continue;
				}
			} else {
				if (!billpay.equal(orctrl.get("policyNo")
						+ orctrl.get("payPeriod"))) {
					if ((this.dmaster.equal(orctrl.get("policyNo")))
							&& (this.dmaster.get("paymentType").charAt(0) != '2')) {
						ok = orctrl.next();
						continue;
					}
					if (orctrl.get("rpNo").substring(0, 8)
							.compareTo(orctrl.get("policyNo")) != 0) {
						ok = orctrl.next();
						continue;
					}
				}
			}
			// The planCode comes from ordmast, which the earlier equal positioned on this policy.
			this.temp.set("payDate", orctrl.get("payDate"));
			this.temp.set("policyNo", orctrl.get("policyNo"));
			this.temp.set("payPeriod", orctrl.get("payPeriod"));
			this.temp.set("premium", orctrl.get("premium"));
			this.temp.set("planCode", ordmast.get("planCode"));
			this.temp.set("interest", "0");
			this.temp.insert();
			ok = orctrl.next();
		}
		orctrl.close();
		ordmast.close();
		billpay.close();
	}

	/**
	 * The scan always starts at "92" but ends when the prefix differs from code, so only code "92"
	 * yields rows. Each branch of the else-if chain advances irctrl.
	 */
	private void createFileInd(String code, String startYYMMDD,
			String endYYMMDD, String file, String bank) throws Exception {
		Mrecord irctrl = CFile.opens(file + "@" + "receipt");
		Mrecord recurind = CFile.opens("dmrecuringind@cunderwrite");
		Mrecord imast = CFile.opens("indmast@mstpolicy");

		irctrl.start(1);
		boolean ok = false;
		String period = "";
		ok = irctrl.equalGreat("92");

		while ((ok) && (irctrl.get("policyNo").substring(0, 2).equals(code))) {
			System.out.println("-ind--check recuring---policyNo+period:"
					+ irctrl.get("policyNo") + " " + irctrl.get("payPeriod"));
			if (M.cmps(irctrl.get("currentStatus"), "P") != 0) {
				ok = irctrl.next();
				continue;
			}
			if ((M.cmps(startYYMMDD, irctrl.get("payDate")) > 0)
					|| (M.cmps(endYYMMDD, irctrl.get("payDate")) < 0)) {
				ok = irctrl.next();
				continue;
			}
			boolean st = recurind.equal(irctrl.get("policyNo")
					+ irctrl.get("payPeriod"));
			if ((st) && (recurind.get("status").equals("P"))) {
				ok = irctrl.next();
			} else if (!imast.equal(irctrl.get("policyNo"))) {
				ok = irctrl.next();
			} else if (!irctrl.get("policyNo").substring(0, 2).equals("92")) {
				ok = irctrl.next();
			} else if (this.tpay.equal(irctrl.get("policyNo")
					+ irctrl.get("payPeriod"))) {
				if (this.tpay.get("payBy").charAt(0) != '3') {
					ok = irctrl.next();
				} else {
					this.temp.set("payDate", irctrl.get("payDate"));
					this.temp.set("policyNo", irctrl.get("policyNo"));
					this.temp.set("payPeriod", irctrl.get("payPeriod"));
					this.temp.set("premium", irctrl.get("premium"));
					this.temp.set("planCode", imast.get("planCode"));
					this.temp.set("interest", "0");
					this.temp.insert();
					ok = irctrl.next();
				}
			} else
				ok = irctrl.next();
		}
		irctrl.close();
		recurind.close();
		imast.close();
	}

	/**
	 * Looks for a paid receipt on payDate for this policy, in the period given by
	 * DateInfo.nextMonth(effectiveDate, 11). It searches irctrl first and then the file named with
	 * the current system year, and returns true at the first match.
	 */
	public boolean checkReceiptInd(String payDate, String policyNo,
			String effectiveDate) throws Exception {
		Mrecord ifile = CFile.opens("irctrl@receipt");
		Mrecord ifile2 = CFile.opens("irctrl"
				+ DateInfo.sysDate().substring(0, 4) + "@" + "receipt");
		ifile.start(1);
		ifile2.start(1);
		String nextMonth = DateInfo.nextMonth(effectiveDate, 11);
		System.out.println("----- nextMonth ------" + nextMonth);
		// equalGreat starts at the first key at or after policyNo plus period, and the loop stops
		// once either the policy or the period changes.
		for (boolean ok = ifile.equalGreat(policyNo + nextMonth.substring(0, 6)); (ok)
				&& (M.cmps(policyNo, ifile.get("policyNo")) == 0)
				&& (M.cmps(nextMonth.substring(0, 6), ifile.get("payPeriod")) == 0); ok = ifile
				.next()) {
			if ((M.cmps(ifile.get("currentStatus"), "P") == 0)
					&& (M.cmps(ifile.get("payDate"), payDate) == 0))
				return true;
		}
		for (boolean ok = ifile2.equalGreat(policyNo
				+ nextMonth.substring(0, 6)); (ok)
				&& (M.cmps(policyNo, ifile2.get("policyNo")) == 0)
				&& (M.cmps(nextMonth.substring(0, 6), ifile2.get("payPeriod")) == 0); ok = ifile2
				.next()) {
			if ((M.cmps(ifile2.get("currentStatus"), "P") == 0)
					&& (M.cmps(ifile2.get("payDate"), payDate) == 0))
				return true;
		}
		ifile.close();
		ifile2.close();
		return false;
	}

	/**
	 * Gives the yyyymm period after payPeriod, rolling month 12 into the next year, for example
	 * 202412 gives 202501.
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
