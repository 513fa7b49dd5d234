/*
 * Counts investigation cases per month from a start key onward, splitting them by result and by
 * reference-number length, and sums their fees and other expenses. makeReport passes the start
 * key, section and operator to startSearch. startSearch scans contact-hospital records in
 * orderDate order, skips filtered ones and reads each kept case's expense rows by orderNo. It
 * writes one temp row for each month that has a kept case, and those rows are then copied under
 * the report version and the status is recorded.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetReportMedHistExpense implements UnwRpt {
	Mrecord cont;
	Mrecord medexp = CFile.opens("medhisexpense@unwinvestigation");
	Mrecord med;
	Mrecord hospital;
	TempMasicFile temp;

	public GetReportMedHistExpense() throws Exception {
		cont = CFile.opens("contacthospital@unwinvestigation");
		med = CFile.opens("medicalhistory@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
	}

	public void makeReport(String[] param) throws Exception {
		String recordCode = param[0];
		String recordVersion = param[1];
		String stDate = param[2];
		String section = param[3];
		String oper = param[4];
		startSearch(stDate, M.ctoi(section), oper);
		RteRpt.recToTemp(temp, recordVersion);
		RteRpt.insertReportStatus(recordCode, recordVersion, 1);
		System.out.println("write status report --> complete");
	}

	public void startSearch(String yyyymm, int section, String oper) throws Exception {
		String[] rpt = { "yyyymm", "have", "notHave", "pre", "post", "fee", "other" };
		int[] rptlen = { 6, 6, 6, 6, 6, 9, 9 };
		temp = new TempMasicFile("rptcunw", rpt, rptlen);
		temp.keyField(true, true, new String[] { "yyyymm" });
		temp.buildTemp();
		int ok;
		int il;
		int fail;
		int success;
		String expense;
		String other;
		String mm;
		String keyex;
		boolean canContinue;
		cont.start(3);
		canContinue = cont.great(yyyymm);
		// There is no end bound, so the scan runs until cont has no more records.
		while (canContinue) {
			ok = 0;
			il = 0;
			fail = 0;
			success = 0;
			expense = "000000000";
			other = "000000000";
			mm = cont.get("orderDate").substring(0, 6);
			while (canContinue && mm.compareTo(cont.get("orderDate").substring(0, 6)) == 0) {
				// Records whose result starts with a blank are skipped and not counted.
				if ((cont.get("result").charAt(0)) == ' ') {
					canContinue = cont.next();
					continue;
				}
				// "0000000" means any operator. The section filter matches the comparison report:
				// 2 keeps only 1310, 1 excludes it, and other values keep all.
				if ("0000000".compareTo(oper) != 0 && oper.compareTo(cont.get("requestedPerson")) != 0) {
					canContinue = cont.next();
					continue;
				}
				if (section == 2 && "1310".compareTo(cont.get("requestedSection")) != 0) {
					canContinue = cont.next();
					continue;
				}
				if (section == 1 && "1310".compareTo(cont.get("requestedSection")) == 0) {
					canContinue = cont.next();
					continue;
				}

				// A result starting with 'Y' counts toward "have", and any other non-blank result
				// counts toward "notHave".
				if ((cont.get("result").charAt(0)) == 'Y') {
					il++;
				} else {
					ok++;
				}
				// A referenceNo of exactly 8 characters counts toward "post", and any other length
				// counts toward "pre".
				if (cont.get("referenceNo").length() == 8)
					success++;
				else
					fail++;
				keyex = cont.get("orderNo");
				boolean hasMed = medexp.equal(keyex);
				while (hasMed && cont.get("orderNo").compareTo(medexp.get("orderNo")) == 0) {
					// fee accumulates into "fee", while othersExpense and travel are both added
					// into "other".
					expense = M.addnum(medexp.get("fee"), expense);
					other = M.addnum(medexp.get("othersExpense"), other);
					other = M.addnum(medexp.get("travel"), other);
					hasMed = medexp.next();
				}
				canContinue = cont.next();
			}
			// The printed year is the start key, not the month just finished.
			System.out.println("year === " + yyyymm + "    " + fail + "     " + success);
			// A month whose records were all skipped writes no row.
			if (il + ok != 0) {
				temp.set("yyyymm", mm);
				temp.set("have", M.setlen(M.itoc(il), 6));
				temp.set("notHave", M.setlen(M.itoc(ok), 6));
				temp.set("pre", M.setlen(M.itoc(fail), 6));
				temp.set("post", M.setlen(M.itoc(success), 6));
				temp.set("fee", expense);
				temp.set("other", other);
				temp.insert();
			}
		}
		cont.start(0);
	}

}
