/*
 * Builds a report temp file of approved medical-history requests that are still waiting to be sent
 * to a hospital. The constructor lays out the temp record and its key. makeReport runs startSearch
 * to fill the file, then hands it to RteRpt and records the report status. startSearch walks every
 * medicalhistory record and joins each approved one to its contacthospital rows by a composite
 * key. It then adds data from the hospital, area and hospitalrequest tables before inserting each
 * kept row. One medwork buffer is reused for every row.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchMedicalhistoryForClaimByFile implements UnwRpt {
	//	this class use for find data report
	Mrecord medjob = CFile.opens("medicalhistory@unwinvestigation");
	Mrecord conthospital = CFile.opens("contacthospital@unwinvestigation");
	Mrecord hospital = CFile.opens("hospital@unwtable");
	Mrecord hospitalreq = CFile.opens("hospitalrequest@unwtable");
	Mrecord orderno = CFile.opens("orderno@unwinvestigation");
	Mrecord province = CFile.opens("area@unwtable");
	TempMasicFile medwork;
	
	//	construct of class use for set-up format of report
	public SearchMedicalhistoryForClaimByFile() throws Exception {
		// Sixteen columns; each size in fieldsSize belongs to the field at the same position, so
		// the two arrays must be changed together.
		String[] fields =
			{
				"insuredIDNO",
				"requestDate",
				"referenceNo",
				"hospitalCode",
				"insuredName",
				"document",
				"requestedPerson",
				"underwriter",
				"whoOrder",
				"remark",
				"dummy",
				"payType",
				"letter",
				"hospitalname",
				"location",
				"feeAmount" };
		int[] fieldsSize = { 13, 8, 9, 6, 80, 3, 7, 7, 1, 100, 80, 1, 1, 50, 40, 4 };
		medwork = new TempMasicFile("rptcunw", fields, fieldsSize);
		// Temp rows are keyed by insured ID, then request date.
		medwork.keyField(true, true, new String[] { "insuredIDNO", "requestDate" });
		medwork.buildTemp();
		System.out.println("can build TempMasicFile!!");

	}
	
	//	mathod for call process of class
	public void makeReport(String[] para) throws Exception {
		// para must hold at least the program id and the run date; the run date is also the date
		// passed to recToTemp.
		String progId = para[0];
		String runDate = para[1];
		String today = runDate;

		System.out.println(" = before StartSearch() =");
		this.startSearch();
		System.out.println("medwork = " + medwork.fileSize());
		System.out.println("End StartSearch Success !!!");
		// The temp file must be filled by startSearch before recToTemp copies it, and the status
		// row is written only after both calls return, since any exception ends makeReport first.
		RteRpt.recToTemp(medwork, today);
		System.out.println("write temp --> complete");
		RteRpt.insertReportStatus(progId, runDate, 1);
		System.out.println(" # end of SearchMedicalhistoryForCliamByFile # ");
	}

	//	method for collecting approved records into the report temp file
	public void startSearch() throws Exception {
		String fullkey = "00000000000000000";
		System.out.println("in --- startSearch() --");
		//	loop to read all record in file medicalhistory
		for (boolean sucmh = medjob.first(); sucmh; sucmh = medjob.next()) {
			// Reset for each medical-history record so padding from a previous record does not
			// carry into this key.
			String space = "";
			//	find data for approve only
			if (medjob.get("approveStatus").charAt(0) == 'Y') {
				System.out.println("## in loop ##");
				medwork.set("referenceNo", medjob.get("referenceNo"));
				// preName and firstName are joined with no space between them; lastName follows
				// after one space.
				medwork.set("insuredName", medjob.get("preName") + medjob.get("firstName") + " " + medjob.get("lastName"));
				medwork.set("insuredIDNO", medjob.get("insuredIDNO"));
				medwork.set("underwriter", medjob.get("underwriter"));
				medwork.set("whoOrder", medjob.get("whoOrder"));
				medwork.set("hospitalCode", medjob.get("hospitalCode"));
				System.out.println("*********************");

				//	reference number is padded with spaces to 9 characters in the key
				String refkey = medjob.get("referenceNo");
				// For a referenceNo of "1234567", spl is 2, so two spaces are added; a reference
				// of 9 or more characters gets no padding.
				int spl = 9 - refkey.length();
				if (spl > 0)
					space = M.clears(' ', spl);
				// The key has the contacthospital layout: requestDate, padded referenceNo, insured
				// ID, hospital code.
				String ref =
					medjob.get("requestDate")
						+ refkey
						+ space
						+ medwork.get("insuredIDNO")
						+ medwork.get("hospitalCode");
				System.out.println("ref = " + ref);
				boolean found = conthospital.equal(ref);

				// Walks the contacthospital rows whose rebuilt key still equals ref, so every
				// contact row of this one request is examined; the first row with a different key,
				// or the end of the file, stops the loop.
				while (found
					&& ref.compareTo(
						conthospital.get("requestDate")
							+ conthospital.get("referenceNo")
							+ space
							+ conthospital.get("insuredIDNO")
							+ conthospital.get("hospitalCode"))
						== 0) {
					System.out.println(
							"key = "
								+ conthospital.get("requestDate")
								+ conthospital.get("referenceNo")
								+ space
								+ conthospital.get("insuredIDNO")
								+ conthospital.get("hospitalCode"));
						
					//	only requests from section 1310
					if ("1310".compareTo(conthospital.get("requestedSection"))
						== 0) {
						System.out.println(
							"requestedSection = "
								+ conthospital.get("requestedSection"));
						System.out.println(
							"orderNo = " + conthospital.get("orderNo"));
						//	find orderno that not send to hospital yet 
						//	and without a result
						if ("000000000"
							.compareTo(conthospital.get("orderNo"))
						== 0 && (conthospital.get("result").charAt(0) == ' ')) {
						
							System.out.println("Step 4 ");
							medwork.set("remark", conthospital.get("remark"));
							medwork.set(
								"requestDate",
								conthospital.get("requestDate"));
							// A hospital code whose last four characters are 0000, or whose first
							// two are 10, takes its name from the contact row's dummyLocation; for
							// example 250000 and 101234 both do, and 251234 does not. substring(2,
							// 6) needs a code of at least six characters.
							if ("0000"
							.compareTo(
								medwork.get("hospitalCode").substring(
									2,
									6))
								== 0
							|| "10"
								.compareTo(
									medwork
										.get("hospitalCode")
										.substring(
											0,
											2))
									== 0) {
								medwork.set(
									"dummy",
									conthospital
										.get("dummyLocation"));
							}

							// The name and location are worked out from the tables only when the
							// hospital table has this code.
							if (hospital.equal(medwork.get("hospitalCode"))) {
								if ("0000"
									.compareTo(
										medwork
											.get("hospitalCode")
											.substring(2, 6))
								== 0
								|| "10"
									.compareTo(
										medwork
											.get("hospitalCode")
										.substring(
											0,
											2)) == 0) {
									medwork.set(
										"hospitalname",
										medwork.get("dummy"));
								} else {
									medwork.set(
										"hospitalname",
										hospital.get("name"));
								}
								// Location is the hospital's amphur, followed by the province name
								// when the area table has the code's first two characters.
								String locate = hospital.get("amphur");
								if (province.equal(medwork.get("hospitalCode").substring(0, 2))) {
									locate += " " + province.get("provinceName");
								}
								medwork.set("location", locate);
							} else {
								// With no hospital record the code itself stands in as the name,
								// and location is left blank.
								medwork.set("hospitalname", medwork.get("hospitalCode"));
								medwork.set("location", "");
							}
							// medwork is not cleared between rows, so when there is no
							// hospitalrequest match the pay fields are blanked here.
							if (hospitalreq.equal(medwork.get("hospitalCode"))) {
								medwork.set("payType", hospitalreq.get("payType"));
								medwork.set("letter", hospitalreq.get("letter"));
								medwork.set("feeAmount", hospitalreq.get("feeAmount"));
							} else {
								medwork.set("payType", "");
								medwork.set("letter", "");
								medwork.set("feeAmount", "");
							}
							medwork.set("document", conthospital.get("document"));
							medwork.set("requestedPerson", conthospital.get("requestedPerson"));
							// One temp row is inserted for each qualifying contact row, so a
							// request with several pending contacts gives several rows.
							medwork.insert();
							
						}
					}

					found = conthospital.next();
				}
			}
		}

	}

}
