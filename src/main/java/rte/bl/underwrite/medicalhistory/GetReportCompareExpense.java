/*
 * Builds a month-by-month report of investigation cases and their summed expenses, from a start
 * key up to an end year. makeReport reads six parameters and calls startSearch. startSearch walks
 * contact-hospital records in orderDate order, drops those failing the result, section and
 * operator filters, totals each kept case's expense rows and writes one temp row per month. The
 * temp rows are then copied under the report version and the status is recorded, so startSearch
 * must run first because it creates temp.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetReportCompareExpense implements UnwRpt {
	Mrecord cont;
	/**
	 * Opened at field initialisation, before the constructor opens the other three files.
	 */
	Mrecord medexp = CFile.opens("medhisexpense@unwinvestigation");
	Mrecord med;
	Mrecord hospital;
	TempMasicFile temp;

	public GetReportCompareExpense() throws Exception {
		cont = CFile.opens("contacthospital@unwinvestigation");
		med = CFile.opens("medicalhistory@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
	}

	public void makeReport(String[] param) throws Exception {
		String recordCode = param[0];
		String recordVersion = param[1];
		String stDate = param[2];
		String endDate = param[3];
		String section = param[4];
		String oper = param[5];
		// param[2] is the start key passed to cont.great, while param[3] is the last year (yyyy)
		// still included.
		startSearch(stDate, endDate, M.ctoi(section), oper);
		RteRpt.recToTemp(temp, recordVersion);
		RteRpt.insertReportStatus(recordCode, recordVersion, 1);
		System.out.println("write status report --> complete");
	}

	public void startSearch(String yyyymm, String endYY, int section, String oper) throws Exception {
		String[] rptField = { "mm", "yyyy", "case", "expense" };
		int[] rptLen = { 2, 4, 6, 9 };
		temp = new TempMasicFile("rptcunw", rptField, rptLen);
		temp.keyField(true, true, new String[] { "mm", "yyyy" });
		temp.buildTemp();
		String expense = "000000000";
		int caseNo = 0;
		String mm;
		// Index 3 is read in orderDate order, and both loops below depend on that order to detect
		// month and year boundaries.
		cont.start(3);
		boolean canContinue = cont.great(yyyymm);
		// Only the first four characters are compared, so every month of the end year is included.
		while (canContinue && endYY.compareTo(cont.get("orderDate").substring(0, 4)) >= 0) {
			caseNo = 0;
			expense = "000000000";
			mm = cont.get("orderDate").substring(0, 6);
			while (canContinue && mm.compareTo(cont.get("orderDate").substring(0, 6)) == 0) {
				// Records whose result starts with a blank are skipped and not counted.
				if ((cont.get("result").charAt(0)) == ' ') {
					canContinue = cont.next();
					continue;
				}

				// Section 2 keeps only section 1310 and section 1 keeps everything else; any other
				// value applies no section filter.
				if (section == 2 && "1310".compareTo(cont.get("requestedSection")) != 0) {
					canContinue = cont.next();
					continue;
				}
				if (section == 1 && "1310".compareTo(cont.get("requestedSection")) == 0) {
					canContinue = cont.next();
					continue;
				}
				// An oper of "0000000" turns the operator filter off.
				if ("0000000".compareTo(oper) != 0 && oper.compareTo(cont.get("requestedPerson")) != 0) {
					canContinue = cont.next();
					continue;
				}
				caseNo++;

				String refNo = cont.get("referenceNo");
				// Pads refNo with spaces to nine characters, so an 8-character referenceNo gets
				// one space.
				int len = 9 - refNo.length();
				String temp = "";
				if (len > 0)
					temp = M.clears(' ', len);
				String refKey;
				refKey = new StringBuffer().append(cont.get("requestDate")).append(refNo).append(temp)
						.append(cont.get("insuredIDNO")).toString();
				boolean hasMed = medexp.equal(cont.get("orderNo"));
				// Adds fee, travel and othersExpense of every expense row with this orderNo into
				// one running total for the whole month.
				while (hasMed && cont.get("orderNo").compareTo(medexp.get("orderNo")) == 0) {
					String feeSum = M.addnum(medexp.get("fee"), expense);
					String travelSum = M.addnum(medexp.get("travel"), feeSum);
					expense = M.addnum(medexp.get("othersExpense"), travelSum);
					hasMed = medexp.next();
				}
				canContinue = cont.next();
			}
			// A month with no kept case writes no row.
			if (caseNo != 0) {
				// For a month key yyyymm, "mm" gets characters 4-5 and "yyyy" gets the first four.
				temp.set("mm", mm.substring(4));
				temp.set("yyyy", mm.substring(0, 4));
				temp.set("case", M.setlen(M.itoc(caseNo), 6));
				temp.set("expense", expense);
				temp.insert();
			}
		}
		// Returns cont to index 0 after the scan.
		cont.start(0);
	}

}
