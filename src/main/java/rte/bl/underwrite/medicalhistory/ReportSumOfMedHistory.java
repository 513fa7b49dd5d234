/*
 * Lists one operator's hospital requests placed on a single date, leaving out section 1310, with
 * the insured's name, the hospital and the underwriter. makeReport reads the operator and the
 * date. startSearch then scans contact-hospital records with that orderDate, builds the
 * medical-history key for each kept record and writes one temp row per order. Finally the rows are
 * copied under the report version and the status is recorded.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;

public class ReportSumOfMedHistory implements UnwRpt {
	Mrecord conthospital = CFile.opens("contacthospital@unwinvestigation");
	Mrecord medjob = CFile.opens("medicalhistory@unwinvestigation");
	Mrecord hospital = CFile.opens("hospital@unwtable");
	Mrecord hospitalreq = CFile.opens("hospitalrequest@unwtable");
	Mrecord province = CFile.opens("area@unwtable");
	TempMasicFile temp;

	public ReportSumOfMedHistory() throws Exception {
		// The instance is not kept, so only the effects of constructing it matter before
		// EmployeePosition.getEmployeeName is called below.
		new EmployeePosition();
	}

	public void makeReport(String[] param) throws Exception {
		String recordCode = param[0];
		String recordVersion = param[1];
		// The date comes from param[3] and the operator from param[2].
		String yyyymmdd = param[3];
		String oper = param[2];
		startSearch(oper, yyyymmdd);
		RteRpt.recToTemp(temp, recordVersion);
		RteRpt.insertReportStatus(recordCode, recordVersion, 1);
		System.out.println("write status report --> complete");
	}

	private void startSearch(String oper, String yyyymmdd) throws Exception {
		String[] rpt = { "orderNo", "requestDate", "insureName", "hospital", "underwrt" };
		int[] rptLen = { 9, 8, 80, 50, 30 };
		temp = new TempMasicFile("rptcunw", rpt, rptLen);
		temp.keyField(true, true, new String[] { "orderNo" });
		temp.buildTemp();
		boolean canContinue;
		String refKey;
		String orderDate = "00000000000000000";
		String mm = "";
		conthospital.start(3);
		canContinue = conthospital.equal(yyyymmdd);
		// The whole orderDate must equal yyyymmdd, and the loop ends at the first record with
		// another date.
		while (canContinue && yyyymmdd.compareTo(conthospital.get("orderDate")) == 0) {
			// Section 1310 is always excluded here, and only records requested by exactly oper are
			// kept.
			if (conthospital.get("requestedSection").compareTo("1310") == 0) {
				canContinue = conthospital.next();
				continue;
			}
			if (conthospital.get("requestedPerson").compareTo(oper) != 0) {
				canContinue = conthospital.next();
				continue;
			}
			temp.set("requestDate", conthospital.get("requestDate"));
			temp.set("orderNo", conthospital.get("orderNo"));
			String refNo = conthospital.get("referenceNo");
			// referenceNo is padded with spaces to nine characters, then insuredIDNO and
			// hospitalCode are appended to form the medical-history key.
			int len = 9 - refNo.length();
			String temp2 = "";
			if (len > 0)
				temp2 = M.clears(' ', len);
			refKey = new StringBuffer().append(conthospital.get("requestDate")).append(refNo).append(temp2)
					.append(conthospital.get("insuredIDNO")).append(conthospital.get("hospitalCode")).toString();
			System.out.println(new StringBuffer().append("ref = ").append(refKey).toString());
			if (medjob.equal(refKey)) {
				String pre = medjob.get("preName");
				temp.set("insureName", new StringBuffer().append(pre).append(medjob.get("firstName")).append(" ")
						.append(medjob.get("lastName")).toString());
				temp.set("underwrt", EmployeePosition.getEmployeeName(medjob.get("underwriter"), false, true));

				// When hospitalCode characters 2-5 are "0000", the name comes from dummyLocation
				// instead of the hospital table; an unknown code leaves a blank.
				if ("0000".compareTo(conthospital.get("hospitalCode").substring(2, 6)) == 0)
					temp.set("hospital", conthospital.get("dummyLocation"));
				else if (hospital.equal(conthospital.get("hospitalCode")))
					temp.set("hospital", hospital.get("name"));
				else
					temp.set("hospital", " ");
			} else {
				temp.set("insureName", " ");
				temp.set("underwrt", " ");
				temp.set("hospital", " ");
			}
			// The row is inserted even when no medical-history match exists, with name,
			// underwriter and hospital left blank.
			temp.insert();
			canContinue = conthospital.next();
		}
		// Returns conthospital to index 0 after the scan.
		conthospital.start(0);

	}

}
