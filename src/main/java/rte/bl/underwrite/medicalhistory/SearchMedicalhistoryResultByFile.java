/*
 * Builds a report temp file of the hospital contacts under one order number, with their summed
 * expenses and request details. makeReport takes the order number from para[2], runs startSearch,
 * then passes the filled file to RteRpt and records the report status. startSearch switches
 * contacthospital to index 1 and walks the rows whose orderNo equals the given one. For each row
 * it totals the medhisexpense rows of that order. It inserts a temp row only when the matching
 * medicalhistory record is found, and switches back to index 0 at the end.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchMedicalhistoryResultByFile implements UnwRpt {

	Mrecord medjob = CFile.opens("medicalhistory@unwinvestigation");
	Mrecord conthospital = CFile.opens("contacthospital@unwinvestigation");
	Mrecord hospital = CFile.opens("hospital@unwtable");
	Mrecord hospitalreq = CFile.opens("hospitalrequest@unwtable");
	Mrecord hisexp = CFile.opens("medhisexpense@unwinvestigation");
	Mrecord province = CFile.opens("area@unwtable");

	TempMasicFile medwork;

	public SearchMedicalhistoryResultByFile() throws Exception {
		System.out.println("opens file finish!!!!");
		String[] fields =
			{
				"insuredIDNO",
				"requestDate",
				"referenceNo",
				"hospitalCode",
				"insuredName",
				"orderDate",
				"requestedPerson",
				"underwriter",
				"orderNo",
				"remark1",
				"remark2",
				"receiveDate",
				"jobNo",
				"seqno",
				"whoOrder",
				"document",
				"result",
				"resultDate",
				"clearDate",
				"fee",
				"otherExpense",
				"travel" };

		// Sizes pair with fields by position; each array has 22 entries.
		int[] fieldsSize = { 13, 8, 9, 6, 80, 8, 7, 7, 9, 100, 100, 8, 2, 2, 1, 3, 1, 8, 8, 4, 5, 4 };

		medwork = new TempMasicFile("rptcunw", fields, fieldsSize);
		medwork.keyField(true, true, new String[] { "insuredIDNO", "requestDate" });
		medwork.buildTemp();
		System.out.println("can bulid Temp success !!");

	}

	public void makeReport(String[] para) throws Exception {
		String progId = para[0];
		String runDate = para[1];
		String today = runDate;
		this.startSearch(para[2]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(medwork, today);
		System.out.println("write temp --> complete");
		RteRpt.insertReportStatus(progId, runDate, 1);
		System.out.println("write status report --> complete");
	}

	public void startSearch(String orderNo) throws Exception {
		// The loop expects index 1 to be ordered by orderNo: it starts with equal(orderNo) and
		// stops at the first row with a different orderNo.
		conthospital.start(1);
		String fee, reject;
		fee = reject = "";
		for (boolean sucmhos = conthospital.equal(orderNo);
			sucmhos
				&& orderNo.compareTo(
					conthospital.get("orderNo"))
					== 0;
			sucmhos = conthospital.next())
		{

			// Only clearDate depends on this default, because fee, travel and otherExpense are
			// always overwritten below; clearDate stays 00000000 when the order has no expense
			// record.
			medwork.set("clearDate", "00000000");
			medwork.set("fee", "0000");
			medwork.set("travel", "0000");
			medwork.set("otherExpense", "00000");
			medwork.set("requestDate", conthospital.get("requestDate"));
			medwork.set("referenceNo", conthospital.get("referenceNo"));
			medwork.set("hospitalCode", conthospital.get("hospitalCode"));
			medwork.set("orderDate", conthospital.get("orderDate"));
			medwork.set("result", conthospital.get("result"));
			medwork.set("resultDate", conthospital.get("resultDate"));
			medwork.set("orderNo", conthospital.get("orderNo"));
			medwork.set("requestedPerson", conthospital.get("requestedPerson"));
			medwork.set("remark1", conthospital.get("remark"));
			medwork.set("document", conthospital.get("document"));
			medwork.set("remark2", conthospital.get("dummyLocation"));
			// clearDate comes from the first expense record found for the order.
			boolean foundgrandtotal = hisexp.equal(medwork.get("orderNo"));

			if (foundgrandtotal) {
				medwork.set("clearDate", hisexp.get("clearDate"));
			}
			//	sum all expense records of this order
			String totalfee, totaltravel, totalothers;
			totalfee = "0000";
			totaltravel = "00000";
			totalothers = "00000";
			// Each expense record with the same orderNo adds to the three running totals; two
			// records with fees of 100 and 250 give a fee total of 350. The totals are then fixed
			// to widths 4, 4 and 5 to match the temp fields.
			while (foundgrandtotal && medwork.get("orderNo").compareTo(hisexp.get("orderNo")) == 0) {

				totalfee = M.addnum(totalfee, hisexp.get("fee"));
				totaltravel = M.addnum(totaltravel, hisexp.get("travel"));
				totalothers = M.addnum(totalothers, hisexp.get("othersExpense"));
				foundgrandtotal = hisexp.next();
			}
			medwork.set("fee", M.setlen(totalfee, 4));
			medwork.set("travel", M.setlen(totaltravel, 4));
			medwork.set("otherExpense", M.setlen(totalothers, 5));

			//	reference number is padded with spaces to 9 characters in the key
			int spl = 9 - conthospital.get("referenceNo").length();
			String space = "";
			if (spl > 0)
				space = M.clears(' ', spl);
			String insid = conthospital.get("insuredIDNO");
			// Uses the medicalhistory key layout: requestDate, referenceNo padded to 9, insured
			// ID, hospital code; a contact with no medicalhistory record yields no temp row.
			if (medjob.equal(
				conthospital.get("requestDate")
					+ conthospital.get("referenceNo")
					+ space
					+ insid
					+ conthospital.get("hospitalCode"))) {
				medwork.set("receiveDate", medjob.get("receiveDate"));
				medwork.set("jobNo", medjob.get("jobNo"));
				medwork.set("seqno", medjob.get("seqNo"));
				medwork.set("whoOrder", medjob.get("whoOrder"));
				// insuredIDNO is part of the temp key, so it is set here, just before the insert.
				medwork.set("insuredIDNO", insid);
				medwork.set("underwriter", medjob.get("underwriter"));
				medwork.set("insuredName", medjob.get("preName") + medjob.get("firstName") + " " + medjob.get("lastName"));
				medwork.insert();
			}

		}
		conthospital.start(0);
	}
}
