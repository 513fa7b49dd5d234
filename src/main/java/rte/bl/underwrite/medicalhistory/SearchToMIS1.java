/*
 * Measures how long hospitals took to return results, writing one temp row per answered contact
 * with province, amphur, hospital code and a day count capped at 90. makeReport passes the date
 * range and requester id from para[2] to para[4] to startSearch. startSearch creates the temp file
 * itself, so it must run before recToTemp.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchToMIS1 implements UnwRpt {
	Mrecord medhis;
	Mrecord conthos;
	Mrecord hospital;
	Mrecord province;
	TempMasicFile temp;

	public SearchToMIS1() throws Exception {

		medhis = CFile.opens("medicalhistory@unwinvestigation");
		conthos = CFile.opens("contacthospital@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
		province = CFile.opens("area@unwtable");

	}

	public void makeReport(String[] para) throws Exception {
		String progId = para[0];
		String runDate = para[1];

		this.startSearch(para[2], para[3], para[4]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(temp, runDate);
		RteRpt.insertReportStatus(progId, runDate, 1);
		System.out.println("write status report --> complete");
	}

	/**
	 * Sizes pair with names by position; the temp key is province, amphur, hospitalCode.
	 */
	String[] fields = { "province", "amphur", "hospitalCode", "time" };
	int[] fieldslen = { 2, 30, 6, 3 };

	public void startSearch(String frdate, String todate, String idcode) throws Exception {

		temp = new TempMasicFile("rptcunw", fields, fieldslen);
		temp.keyField(true, true, new String[] { "province", "amphur", "hospitalCode" });
		temp.buildTemp();
		// Index 2 is read from frdate onward via equalGreat; start(0) at the end switches back to
		// index 0.
		conthos.start(2);
		for (boolean sucm = conthos.equalGreat(frdate); sucm; sucm = conthos.next()) {
			if (conthos.get("result").charAt(0) != ' ') {
				// The scan stops at the first answered row whose resultDate's first six characters
				// sort after todate.
				if (todate.compareTo(conthos.get("resultDate").substring(0, 6)) < 0) {
					break;
				}
				//	"0000000" selects every requested person
				if ("0000000".compareTo(idcode) == 0 || idcode.compareTo(conthos.get("requestedPerson")) == 0) {
					// Province is the first two characters of the hospital code; amphur is set
					// only when the hospital table has the code.
					temp.set("province", conthos.get("hospitalCode").substring(0, 2));
					if (hospital.equal(conthos.get("hospitalCode"))) {
						temp.set("amphur", hospital.get("amphur"));
					}
					temp.set("hospitalCode", conthos.get("hospitalCode"));
					// Days are calDay between the request and result dates plus one, written in 3
					// characters; a calDay of 120 gives 121, which the check below caps to 090.
					String day =
						M.setlen(
							M.itoc(
								DateInfo.calDay(
									conthos.get("requestDate"),
									conthos.get("resultDate"),
									new byte[3],
									new byte[3]) +1),
							3);
					temp.set("time", day);
					if (M.ctoi(temp.get("time")) > 90)
						temp.set("time", "090");
					temp.insert();
				}
			}
		}
		conthos.start(0);
	}
}
