/*
 * Fills a temporary report file with consultation cases and marks the report as done. makeReport
 * runs startSearch, which builds the keyed temp file and calls searchConsult, then copies the rows
 * with RteRpt.recToTemp, writes the status and closes the file. searchConsult scans two consult
 * files and filters their records. It fills names through getInsuredName or DMUtility and the
 * underwriter through getUnderwriter. The files opened in the constructor are shared fields, and
 * callers read their positions right after each other's lookups.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.Client;
import utility.underwrite.DMUtility;

public class RteGetTempConsult implements UnwRpt {
	/**
	 * csFile is reopened for each consult file and also read by getInsuredName, so it always holds
	 * the record being reported.
	 */
	Mrecord csFile, emFile, prFile, psFile, trnFile;
	TempMasicFile temp;
	/**
	 * tfield and tlen are parallel, with each field's width at the same index, so both arrays must
	 * change together.
	 */
	String[] tfield = { "reference", "processNo", "policyfirstName",
			"policylastName", "consultDate", "sendDate", "receiveDate",
			"depart", "underwriter", "remark", "unwname", "rdate", "jno","sno" };
	int[] tlen = { 9, 2, 50, 50, 8, 8, 8, 4, 7, 80, 60, 8, 2, 2 };

	public RteGetTempConsult() throws Exception {
		emFile = CFile.opens("employee@cunderwrite");
		prFile = CFile.opens("preunderwrt@cunderwrite");
		psFile = CFile.opens("postunderwrt@cunderwrite");
		trnFile = CFile.opens("transfercase@cunderwrite");
		prFile.start(1);
		psFile.start(2);
		trnFile.start(1);
	}

	/**
	 * param needs at least three entries: the report code, the report key and the name of the
	 * consult field that drives the search.
	 */
	public void makeReport(String[] param) throws Exception {
		String rptCode = param[0];
		String reportKey = param[1];
		System.out.println("before into startSearch process");
		startSearch(param[2]);
		System.out.println("End startSearch process! ");
		RteRpt.recToTemp(temp, reportKey);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(rptCode, reportKey, 1);
		System.out.println("write status report --> complete");
		temp.close();
	}

	private void startSearch(String strConsult) throws Exception {
		temp = new TempMasicFile("rptcunw", tfield, tlen);
		temp.keyField(false, false, new String[] { "reference", "processNo",
				"consultDate" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		searchConsult(strConsult);
		System.out.println(" temp size = " + temp.fileSize());
	}

	public void searchConsult(String strConsult) throws Exception {
		// Both files are scanned one after the other with the same rules into the same temp file.
		String[] fileName = new String[] { "consult@cunderwrite", "consultphysician@cunderwrite" };
		int j = 1;
		System.out.println("strConsult  " + strConsult);
		for (int i = 0; i < fileName.length; i++) {
			csFile = CFile.opens(fileName[i]);
			// With "toConsultDate" the scan uses key 3 and j stays 1. Any other field name uses
			// key 4 and sets j to 0, which switches the skip rule below.
			if (strConsult.equals("toConsultDate"))
				csFile.start(3);
			else {
				csFile.start(4);
				j = 0;
			}

			boolean chk = csFile.first();
			// The scan goes on only while the field named by strConsult tests as all '0' or all '
			// ' by M.itis. It stops at the first record that fails both tests.
			while (chk && (M.itis(csFile.get(strConsult), '0') || M.itis(csFile.get(strConsult), ' '))) {

				System.out
						.println("+++++++++++++++++++++++First++++++++++++++++++++");
				System.out.println("refercenceNo " + csFile.get("referenceNo"));
				System.out.println("refercenceNo "
						+ csFile.get("referenceNo").trim().length());
				System.out
						.println("toConsultDate" + csFile.get("toConsultDate"));
				System.out.println("toConsultDate"
						+ M.itis(csFile.get("toConsultDate"), '0'));
				System.out.println("toConsultDate empty"
						+ M.itis(csFile.get("toConsultDate"), ' '));

				System.out.println("processNo" + csFile.get("processNo"));
				// When searching on another field, records whose toConsultDate is still zero or
				// blank are skipped.
				if (j == 0	&& (M.itis(csFile.get("toConsultDate"), '0') || M
								.itis(csFile.get("toConsultDate"), ' '))) {
					System.out.println("first Choci");
					chk = csFile.next();
					continue;
				} 
				else if ((j != 0)
						&& (csFile.get("referenceNo").trim().length() == 8)
						&& (M.itis(csFile.get("returnDate"), '0') || M.itis(csFile.get("returnDate"), ' '))) {
					System.out.println("second Choci");
					chk = csFile.next();
					continue;
				} 
				else {
					System.out.println("ttttt--------------------------- >> "+ csFile.get("referenceNo"));
					if (strConsult.equals("fromConsultant"));

					// Only records whose processNo starts with one of these nine codes go on; all
					// others move to the next record.
					if (M.match(2, csFile.get("processNo") , 0, "A1", 0)
							|| M.match(2, csFile.get("processNo"), 0, "04", 0)
							|| M.match(2, csFile.get("processNo"), 0, "05", 0)
							|| M.match(2, csFile.get("processNo"), 0, "07", 0)
							|| M.match(2, csFile.get("processNo"), 0, "08", 0)
							|| M.match(2, csFile.get("processNo"), 0, "09", 0)
							|| M.match(2, csFile.get("processNo"), 0, "28", 0)
							|| M.match(2, csFile.get("processNo"), 0, "29", 0)
							|| M.match(2, csFile.get("processNo"), 0, "C1", 0)) {
					} else {
						chk = csFile.next();
						continue;
					}

					System.out.println(csFile.get("referenceNo") + "referenceNo behide");

					temp.set("reference", csFile.get("referenceNo"));
					temp.set("processNo", csFile.get("processNo"));
					System.out.println("before");
					System.out.println(csFile.get("referenceNo").length());
					System.out.println(csFile.get("referenceNo").length() == 9);
					// A nine-character reference takes its names from getInsuredName and falls
					// back to the consult record when either name is null. Other references use
					// elements 1 and 2 of the master name vector.
					if (csFile.get("referenceNo").length() == 9) {
						System.out.println("referenceNo first");
						String[] name = getInsuredName(csFile
								.get("referenceNo"));
						if ((name[0] != null) && (name[1] != null)) {
							temp.set("policyfirstName", name[0]);
							temp.set("policylastName", name[1]);
						} else {
							temp.set("policyfirstName", csFile.get("firstName"));
							temp.set("policylastName", csFile.get("lastName"));
						}
					} else {
						Vector v = DMUtility.getMasterNameVector(csFile
								.get("referenceNo"));
						// When the master vector is empty, the consult record's own names are
						// used.
						if (!(v.isEmpty())) {
							if (((String) v.elementAt(1) == null)
									&& ((String) v.elementAt(2) == null)) {
								temp.set("policyfirstName", csFile
										.get("firstName"));
								temp.set("policylastName", csFile
										.get("lastName"));
							} else {
								temp.set("policyfirstName", (String) v
										.elementAt(1));
								temp.set("policylastName", (String) v
										.elementAt(2));
							}
						} else {
							temp.set("policyfirstName", csFile.get("firstName"));
							temp.set("policylastName", csFile.get("lastName"));
						}
					}
					System.out.println("end");
					temp.set("consultDate", csFile.get("consultDate"));

					// A zero or blank toConsultDate is replaced by today's date as the send date.
					if (!M.itis(csFile.get("toConsultDate"), '0')
							&& !M.itis(csFile.get("toConsultDate"), ' '))
						temp.set("sendDate", csFile.get("toConsultDate"));
					else
						temp.set("sendDate", DateInfo.sysDate());

					if (M.itis(csFile.get("fromConsultant"), ' '))
						temp.set("receiveDate", "00000000");
					else
						temp.set("receiveDate", csFile.get("fromConsultant"));
					
					temp.set("rdate", csFile.get("receiveDate"));
					temp.set("jno", csFile.get("jobNo"));
					temp.set("sno", csFile.get("seqNo"));
					// These defaults stay when no underwriter is resolved.
					temp.set("depart", "0000");
					temp.set("underwriter", "0000000");
					temp.set("unwname", "");
					// Nine-character references are looked up in the pre-underwriting file by
					// reference alone. Eight-character ones are looked up in the post-underwriting
					// file by reference plus receiveDate plus jobNo.
					if (csFile.get("referenceNo").trim().length() == 9) {
						if (prFile.equal(csFile.get("referenceNo"))) {
							// The raw employeeID is kept even if getUnderwriter fails. On success
							// emFile sits on the resolved employee, which is why its fields are
							// read next.
							temp.set("underwriter", prFile.get("employeeID"));
							if (getUnderwriter(prFile.get("employeeID"),
									csFile.get("referenceNo"))) {
								temp.set("depart", emFile.get("section"));
								temp.set("underwriter", emFile.get("employeeNo"));
								temp.set("unwname", emFile.get("firstName") + " "
												+ emFile.get("lastName"));
							}
						}
					} else if (csFile.get("referenceNo").trim().length() == 8) {
						System.out.println("++++Test++referenceNo+++"+ csFile.get("referenceNo"));
						System.out.println("++++Test++receiveDate+++"+ csFile.get("receiveDate"));
						System.out.println("++++Test++jobNo+++"+ csFile.get("jobNo"));
						psFile.start(2);
						System.out.println(" Equal "
							+ psFile.equal(csFile.get("referenceNo")+ 
									csFile.get("receiveDate")+csFile.get("jobNo")));
						
						if (psFile.equal(csFile.get("referenceNo")+ 
								csFile.get("receiveDate")+csFile.get("jobNo"))) {
							
							temp.set("underwriter", psFile.get("employeeID"));
							if (getUnderwriter(psFile.get("employeeID"), csFile.get("referenceNo"))) {
								temp.set("depart", emFile.get("section"));
								temp.set("underwriter", emFile.get("employeeNo"));
								temp.set("unwname", emFile.get("firstName") + " "+ emFile.get("lastName"));
							}
						}
					}
					temp.set("remark", csFile.get("remark").trim());
					temp.insert();
				}
				chk = csFile.next();
			}
			// Resets the key of the consult file just scanned before the next file is opened.
			csFile.start(0);
		}
	}

	/**
	 * Positions emFile on empID and returns whether it was found. If that employee's reserve field
	 * starts with 'R', the transfer records for ref are walked, and the receiveID with the latest
	 * transferDate wins. emFile is then repositioned on that employee, or on "0000000" when no
	 * transfer record qualifies.
	 */
	boolean getUnderwriter(String empID, String ref) {
		boolean value = emFile.equal(empID);
		if (value && emFile.get("reserve").charAt(0) == 'R') {
			String empID1 = "0000000";
			String empDate = "00000000";
			boolean check = trnFile.equal(ref);
			while (check) {
				// Stops at the first transfer record that belongs to another application.
				if (!(M.cmps(ref, trnFile.get("applicationNo")) == 0))
					break;
				if (!(M.cmps(empDate, trnFile.get("transferDate")) < 0)) {
					check = trnFile.next();
					continue;
				}
				empDate = trnFile.get("transferDate");
				empID1 = trnFile.get("receiveID");
				check = trnFile.next();
			}
			value = emFile.equal(empID1);
		}
		return value;
	}

	/**
	 * Positions prFile with csFile's referenceNo, not the parameter, so it must run while csFile
	 * holds the current record. Characters 2 to 5 of inYYMM pick the period, so "ccyymm" gives
	 * "yymm". GetAppHeader is tried first and supplies elements 1 and 2 as the names. Any other
	 * status falls back to that period's appln file.
	 */
	public String[] getInsuredName(String referenceNo) throws Exception {
		String[] value = new String[2];
		try {
			System.out.println("Hello  getInsuredName");
			prFile.start(1);
			System.out.println(prFile.equal(csFile.get("referenceNo"))+ "++++chkpre");
			if (prFile.equal(csFile.get("referenceNo"))) {
				System.out.println( "inYYMM"+ prFile.get("inYYMM").substring(2, 6));
				// call getData from Business Layer Use EDM Interface //
				Result result = Client.getBL("application.GetAppHeader", new String[] { prFile.get("inYYMM").substring(2, 6),referenceNo });
				// get result status //
				System.out.println("result++" + result.status());
				// get result value //
				System.out.println("result" + result.value());
				if (result.status() == 0) {
					String[] appHeader = (String[]) result.value();
					value[0]=appHeader[1];
					value[1]=appHeader[2];
				} else { // OLD SEEKMFA //
					System.out.println( "inYYMM"+ prFile.get("inYYMM").substring(2, 6));
					Mrecord df = CFile.opens("appln"+ prFile.get("inYYMM").substring(2, 6)+"@cunderwrite");
					if (df.equal(referenceNo)) {
						value[0] = df.get("firstName").trim();
						value[1] = df.get("lastName").trim();
						
					}
				}
				System.out.println("endNewTran");
			}
		} catch (Exception e) {
			return value;
		}
		return value;
	}
}
