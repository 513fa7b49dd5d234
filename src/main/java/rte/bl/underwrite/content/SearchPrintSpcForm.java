/*
 * Builds a report of document records in a key range, one temp-file row per document, then records
 * whether any rows were written. makeReport calls startSearch, which builds the keyed temp file
 * and then runs searchData. searchData fills each row from several sources: a remote master-field
 * call or a monthly application file for branch and effective date, the portbook file for region,
 * the employee file, and getPolicyNo for a policy number. Open files and the temp file live in
 * fields, so the constructor must run first and startSearch before searchData.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchPrintSpcForm implements UnwRpt {

	Mrecord docFile;
	Mrecord empFile;
	Mrecord pbkFile;
	Mrecord hpolFile;
	TempMasicFile temp;

	/**
	 * Column names for the temp file, paired by position with tlen, so both arrays must keep the
	 * same order and length: documentNo at position 1 gets 15 characters, borrowNo at position 2
	 * gets 8.
	 */
	String[] tfield = new String[] { /* 0 */"documentType", /* 1 */
			"documentNo", /* 2 */
			"borrowNo", /* 3 */
			"preName", /* 4 */
			"firstName", /* 5 */
			"lastName", /* 6 */
			"borrowDate", /* 7 */
			"employeeID", /* 8 */
			"empfirstName", /* 9 */
			"emplastName", /* 10 */
			"remark", /* 11 */
			"branch", /* 12 */
			"effectiveDate", /* 13 */
			"regionCode", /* 14 */
			"jobNo", /* 15 */
			"returnStatus",/* 16 */
			"section", /* 17 */
			"policyNo", /* 18 */
			"extendedNo",

	};

	int[] tlen = new int[] { 1, /* 0 */
			15, /* 1 */
			 8, /* 2 */
			20, /* 3 */
			30, /* 4 */
			30, /* 5 */
			 8, /* 6 */
			 7, /* 7 */
			30, /* 8 */
			30, /* 9 */
			50, /* 10 */
			 3, /* 11 */
			 8, /* 12 */
			 3, /* 13 */
			 2, /* 14 */
			 1, /* 15 */
			 4, /* 16 */
			 9, /* 17 */
			 4, /* 18 */};

	String[] tfd = new String[] {
			/* 0 */"documentType",
			/* 1 */"order",
			/* 2 */"documentNo",
			/* 3 */"policyName",};

	int[] tln = new int[] {
			/* 0 */1,
			/* 1 */4,
			/* 2 */15,
			/* 3 */80,};

	/**
	 * Selects key 0 on portbook and key 2 on the document file; the range scan and the region
	 * lookups in searchData seek on these keys.
	 */
	public SearchPrintSpcForm() throws Exception {
		docFile = CFile.opens("document@unwunderwrt");
		empFile = CFile.opens("employee@unwtable");
		pbkFile = CFile.opens("portbook@unwtable");
		pbkFile.start(0);
		docFile.start(2);
	}

	/**
	 * Needs at least four arguments: report number, run number, then the start and end of the
	 * search range.
	 */
	public void makeReport(String[] args) throws Exception {

		String reportNo = args[0];
		String runno = args[1];
		System.out.println("Hello arg");
		System.out.println(args[2]);
		System.out.println("args");

		startSearch(args[2], args[3]);

		System.out.println("End startSearch process! ");

		// A non-empty temp file is copied out under the run number and the report gets status 1;
		// an empty result gets status 2 and nothing is copied.
		if (temp.fileSize() != 0) {
			RteRpt.recToTemp(temp, runno);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(reportNo, runno, 1);

		} else {
			RteRpt.insertReportStatus(reportNo, runno, 2);
		}

		System.out.println("write status report --> complete");

	}

	private void startSearch(String docFrom, String docTo) throws Exception {

		System.out.println("before bulid Temp");
		temp = new TempMasicFile("rptcunw", tfield, tlen);
		// Rows are keyed on documentNo, documentType and borrowDate, and the file must be built
		// before searchData sets any column.
		temp
				.keyField(false, false, new String[] { "documentNo",
						"documentType", "borrowDate" });
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");

		searchData(docFrom, docTo);

		System.out.println(" temp size = " + temp.fileSize());

	}

	public void searchData(String docFrom, String docTo) throws Exception {

		Result rs;

		String blank = "";

		// Starts at the first record whose key 2 is equal to or above docFrom; the loop ends at
		// the first record whose borrowNo compares above docTo, or when next reports the end of
		// the file.
		boolean fkey = docFile.equalGreat(docFrom);

		while (fkey && M.cmps(docFile.get("borrowNo"), docTo) <= 0) {

			System.out.println("++++++++++++++++++" + docFile.get("documentNo"));
			System.out.println("++++++++++++++++++" + docFile.get("borrowNo"));
			System.out.println("++++++++++++++++++" + docFile.get("status"));
			String empId = docFile.get("employeeID");

			temp.set("documentType", docFile.get("documentType"));
			temp.set("documentNo", docFile.get("documentNo"));
			temp.set("preName", docFile.get("preName"));
			temp.set("firstName", docFile.get("firstName"));
			temp.set("lastName", docFile.get("lastName"));
			temp.set("borrowNo", docFile.get("borrowNo"));
			temp.set("borrowDate", docFile.get("borrowDate"));
			temp.set("employeeID", empId);
			temp.set("jobNo", docFile.get("jobNo"));
			temp.set("remark", docFile.get("remark"));

			// Type 1 documents take branch and effective date from a remote lookup by document
			// number; every other type goes through the application file for its reference
			// number's month.
			if (docFile.get("documentType").charAt(0) == '1') {
				rs = new RemoteTask("searchcunderwrite")
						.exec(
								"rte.search.underwrite.master.GetMasterField",
								new String[] { docFile.get("documentNo"),
										"branch",
										"effectiveDate", });
				// Status 2 aborts the whole report; any status other than 0 or 2 leaves branch,
				// effective date and region unset here for this record.
				if (rs.status() == 2)
					throw new Exception("Error---->" + rs.value());
				if (rs.status() == 0) {
					String[] fvalue = (String[]) rs.value();
					System.out.println(fvalue[0]);
					System.out.println(fvalue[1]);

					// The returned array follows the order of the requested names, so position 0
					// is branch and 1 is effective date; the branch then keys the portbook lookup,
					// and a miss gives region "000".
					temp.set("branch", fvalue[0]);
					temp.set("effectiveDate", fvalue[1]);

					/*------------------region---------------------*/
					if (pbkFile.equal(fvalue[0])) {
						temp.set("regionCode", pbkFile.get("regionCode"));
					} else {
						temp.set("regionCode", "000");
					}

				}
			} else {
				String sysdate = DateInfo.sysDate().substring(2, 6);
				System.out.println(sysdate);
				rs = PublicRte
						.getResult(
								"searchcunderwrite",
								"rte.search.underwrite.application.WhichYYMM",
								docFile.get("referenceNo"));

				if (rs.status() != 0) {
					throw new Exception(rs.value().toString());
				}
				String yymm = "";

				// A null lookup result leaves the month unknown. A 9-character reference yields a
				// single value; any other length yields an array whose first element is the month.
				if (rs.value() == null) {
					yymm = null;
				} else if (docFile.get("referenceNo").trim().length() == 9) {
					yymm = rs.value().toString();
				} else {
					yymm = ((String[]) rs.value())[0];

				}

				System.out.println(yymm + "yymm");

				// A missing month falls back to zero-filled values matching the column widths: 3
				// for branch, 8 for effective date and 3 for region.
				if (yymm == null) {
					temp.set("branch", "000");
					temp.set("effectiveDate", "00000000");
					temp.set("regionCode", "000");
				} else {
					// The file name embeds the month, so yymm "6501" opens
					// appln6501@unwmainapplication. It is opened and closed anew for each such
					// record, and a reference number not found in it gets the same zero defaults.
					hpolFile = CFile.opens("appln" + yymm
							+ "@unwmainapplication");
					if (hpolFile.equal(docFile.get("referenceNo"))) {
						System.out.println("hpol "
								+ hpolFile.get("branch"));
						System.out.println("hpol "
								+ hpolFile.get("effectiveDate"));
						temp.set("branch", hpolFile.get("branch"));
						temp.set("effectiveDate", hpolFile
								.get("effectiveDate"));

						/*-------------region----------*/

						if (pbkFile.equal(hpolFile.get("branch"))) {
							temp.set("regionCode", pbkFile
									.get("regionCode"));
						} else {
							temp.set("regionCode", "000");
						}
					} else {
						temp.set("branch", "000");
						temp.set("effectiveDate", "00000000");
						temp.set("regionCode", "000");
					}
					hpolFile.close();
				}
			}
			/*-------search employee detail------**/
			if (empFile.equal(empId)) {
				// A missing employee ID leaves a single space in the employee name and section
				// columns.
				temp.set("empfirstName", empFile.get("firstName"));
				temp.set("emplastName", empFile.get("lastName"));
				temp.set("section", empFile.get("section"));

			} else {
				temp.set("empfirstName", " ");
				temp.set("emplastName", " ");
				temp.set("section", " ");
			}

			/*------set policyNo--------*/

			temp.set("policyNo", getPolicyNo(docFile.get("documentType"),
					docFile.get("documentNo"), docFile.get("lastName"), docFile
							.get("firstName")));



			temp.insert();

			fkey = docFile.next();

		}
	}

	/**
	 * Returns a policy number for a type "2" document. An 8-character document number is returned
	 * as is. Otherwise the holder is matched by trimmed last and first name, and that holder's
	 * nameID is looked up in ordmast, then indmast, then whlmast. Any other type, an unmatched
	 * name or a nameID in none of the three files returns a single space. The four files are
	 * opened on every call and closed on both return paths.
	 */
	public String getPolicyNo(String typeDoc, String docNo, String LastName,
			String firstName) throws Exception {

		System.out.println("------ before openfile --------");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
		Mrecord name = CFile.opens("name@mstperson");

		System.out.println("------ before startKey -------");
		name.start(3);
		ordmast.start(1);
		indmast.start(1);
		whlmast.start(1);

		// "9" marks that no name matched; the policy files are searched only once nameID holds
		// something else.
		String nameID = "9";
		String policyNo = " ";

		System.out.println("---- typeDoc ------ " + typeDoc);
		if (M.cmps(typeDoc, "2") == 0) {

			System.out.println("----- docNo ------- " + docNo.length());
			if (docNo.length() == 8) {
				name.close();
				ordmast.close();
				indmast.close();
				whlmast.close();
				return docNo;
			}

			System.out.println("------ LastName ------ " + LastName + "99");
			System.out.println("------ firstName ------ " + firstName + "99");

			// Seeks the trimmed last name on key 3 and walks forward while it still matches,
			// stopping at the first record whose first name also matches, so several holders
			// sharing a last name are checked one by one.
			boolean found_name = name.equal(LastName.trim());
			System.out.println(found_name);
			System.out.println(LastName.trim());
			System.out.println(name.get("lastName").trim());

			while (found_name
					&& LastName.trim().equals(name.get("lastName").trim())) {
				System.out.println(" --- loop name ----");
				if (firstName.trim().equals(name.get("firstName").trim())) {
					nameID = name.get("nameID");
					break;
				}

				found_name = name.next();
			}
			System.out.println("nameID=" + nameID);

			// The first policy file that holds the nameID wins, so a hit in ordmast hides any in
			// indmast or whlmast.
			if (M.cmps(nameID, "9") != 0) {
				if (ordmast.equal(nameID)) {
					policyNo = ordmast.get("policyNo");
				} else if (indmast.equal(nameID)) {
					policyNo = indmast.get("policyNo");
				} else if (whlmast.equal(nameID)) {
					policyNo = whlmast.get("policyNo");
				}
			}
		}
		System.out.println("------ policyNo ------ " + policyNo);

		name.close();
		ordmast.close();
		indmast.close();
		whlmast.close();

		return policyNo;
	}
}
