/*
 * Lists the expense entries cleared on one clear date for one operator's cases, with each order's
 * total over the preceding two months. startSearch works in two passes. The first reads expense
 * rows with the given clearDate, matches their contact-hospital rows whose requestedPerson equals
 * oper, looks up the insured's name and the hospital name, and inserts a temp row. The second
 * walks the temp rows and sums each order's expense rows inside the date window into prvFee.
 * makeReport then copies temp under the report version and records the status.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class GetReportSumMedHistExpense implements UnwRpt {
	Mrecord medhist, contact, hospital, expense;
	TempMasicFile temp;

	public GetReportSumMedHistExpense() throws Exception {
		expense = CFile.opens("medhisexpense@unwinvestigation");
		contact = CFile.opens("contacthospital@unwinvestigation");
		medhist = CFile.opens("medicalhistory@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
	}

	public void makeReport(String[] param) throws Exception {
		String recordCode = param[0];
		String recordVersion = param[1];
		String clearDate = param[2];
		String oper = param[3];
		startSearch(clearDate, oper);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(temp, recordVersion);
		RteRpt.insertReportStatus(recordCode, recordVersion, 1);
		System.out.println("write status report --> complete");
	}

	/**
	 * Column names and widths of the temp file; the two arrays must stay the same length and in
	 * the same order.
	 */
	String[] field = { "orderNo", "name", "hospital", "printDate", "resultDate", "fee", "travel", "other", "clearDate",
			"prvFee" };
	int[] len = { 9, 80, 50, 8, 8, 4, 4, 5, 3, 5 };

	public void startSearch(String clearDate, String oper) throws Exception {
		temp = new TempMasicFile("rptcunw", field, len);
		temp.keyField(true, true, new String[] { "orderNo" });
		temp.buildTemp();
		// Fills the record buffer with '0' before any field is set.
		temp.set('0');
		String medname;
		String refKey;
		// Index 1 of expense is searched by clearDate, and the loop stops at the first row whose
		// clearDate differs.
		expense.start(1);
		contact.start(1);
		boolean canContinue = expense.equal(clearDate);
		while (canContinue && clearDate.compareTo(expense.get("clearDate")) == 0) {
			temp.set("orderNo", expense.get("orderNo"));
			temp.set("fee", expense.get("fee"));
			temp.set("travel", expense.get("travel"));
			temp.set("other", expense.get("othersExpense"));
			boolean hasContact = contact.equal(temp.get("orderNo"));
			while (hasContact && temp.get("orderNo").compareTo(contact.get("orderNo")) == 0) {
				// Only contact rows requested by oper produce a temp row, so an expense row with
				// no such contact produces none.
				if (contact.get("requestedPerson").compareTo(oper) == 0) {
					temp.set("printDate", contact.get("orderDate"));
					temp.set("resultDate", contact.get("resultDate"));
					// Number of days from the contact's resultDate to clearDate, from
					// DateInfo.calDay, stored in three characters.
					temp.set("clearDate", M.setlen(M.itoc(DateInfo.calDay(contact.get("resultDate"), clearDate,
							new byte[3], new byte[3])), 3));
					medname = "";
					String preRefNo = contact.get("referenceNo").trim();
					// When the trimmed referenceNo is 8 characters, one space follows it so the
					// key has the same layout as the medical-history key; other lengths are used
					// as they are.
					if (preRefNo.length() == 8)
						refKey = new StringBuffer().append(contact.get("requestDate")).append(contact.get("referenceNo"))
								.append(" ").append(contact.get("insuredIDNO")).append(contact.get("hospitalCode"))
								.toString();
					else
						refKey = new StringBuffer().append(contact.get("requestDate")).append(contact.get("referenceNo"))
								.append(contact.get("insuredIDNO")).append(contact.get("hospitalCode")).toString();
					if (medhist.equal(refKey))
						temp.set("name", new StringBuffer().append(medhist.get("firstName")).append(" ")
								.append(medhist.get("lastName")).toString());
					else
						temp.set("name", " ");
					// Falls back to the raw hospitalCode when the hospital table has no entry for
					// it.
					if (hospital.equal(contact.get("hospitalCode")))
						temp.set("hospital", hospital.get("name"));
					else
						temp.set("hospital", contact.get("hospitalCode"));
					temp.insert();
				}
				hasContact = contact.next();
			}
			canContinue = expense.next();
		}
		String date = clearDate;
		// Steps back two months, so the window runs from two months before clearDate through
		// clearDate itself.
		for (int i = 0; i < 2; i++)
			date = DateInfo.previousMonth(date);
		System.out.println("clearDate=" + clearDate + "   date=" + date);
		// Switches expense to index 0, which the loop below searches by orderNo.
		expense.start(0);
		canContinue = temp.first();
		while (canContinue) {
			String previousFee = "00000";
			boolean hasPrevious = expense.equal(temp.get("orderNo"));
			while (hasPrevious && expense.get("orderNo").equals(temp.get("orderNo"))) {
				// Both bounds are inclusive, so the entry cleared on clearDate itself is part of
				// prvFee.
				if (M.cmps(expense.get("clearDate"), date) >= 0 && M.cmps(expense.get("clearDate"), clearDate) <= 0) {
					System.out.println(expense.get("orderNo") + "  " + expense.get("clearDate"));
					previousFee = M.addnum(M.addnum(M.addnum(previousFee, expense.get("fee")), expense.get("travel")),
							expense.get("othersExpense"));
				}
				hasPrevious = expense.next();
			}
			temp.set("prvFee", previousFee);
			temp.update();
			canContinue = temp.next();
		}

	}

}
