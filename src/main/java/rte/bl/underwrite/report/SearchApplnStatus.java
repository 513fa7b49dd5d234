/*
 * Builds a listing of insurance applications with a status message and a seller, and writes it to
 * two colon-separated text files. The constructor does all the work. First it reads six monthly
 * appln files and picks a message, dates and a seller for each application not in status O. Then
 * it reads nbapplication records from the last six months for open branches. Both passes merge
 * into two temp files keyed by applicationNo, so a later month or pass overwrites the fields it
 * sets on an earlier row. findSales fills the seller fields of the current tmp row, so it must run
 * before that row is added or updated; showFileoutput dumps both files at the end.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CText;
import utility.support.DateInfo;

/**
 * หาสถานะการเสนอขายของทุกกรมธรรม์
 */
public class SearchApplnStatus {


	/**
	 * Output streams for the appstatus and sales files, opened only in showFileoutput.
	 */
	FileOutputStream fout = null;
	FileOutputStream fout2 = null;

	/**
	 * tmp holds one status row per application and tsale one seller row per application; both are
	 * read and written by the constructor and findSales.
	 */
	TempFile tmp;
	TempFile tsale;

	//field, length, keyfield
	String[] field1 = {"tempRpNo", "firstName", "lastName", "idNo",
		"tempPolicyNo", "applicationNo", "message", "sales", "receiveDate", "psReceiveDate", "ownerCase"};

	String[] field2 = {"applicationNo", "salesID", "payDate", "ownerCase"};

	/**
	 * Pairs with field1 by index: for example applicationNo, the sixth name, is 9 characters and
	 * message, the seventh, is 100.
	 */
	int[] length1 = {12, 30, 30, 13, 8, 9, 100, 8, 8, 8, 10};

	/**
	 * Pairs with field2 by index: applicationNo 9, salesID 8, payDate 8, ownerCase 10.
	 */
	int[] length2 = {9, 8, 8, 10};

	/**
	 * Both temp files are keyed on applicationNo alone, and the code looks a row up with equal on
	 * that value before it chooses add or update.
	 */
	String[] key1 = {"applicationNo"};
	String[] key2 = {"applicationNo"};

	/**
	 * Runs the whole report; any failing open, lookup or write throws out to main.
	 */
	SearchApplnStatus() throws Exception {

		tmp = new TempFile(field1, length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key1);

		tsale = new TempFile(field2, length2);
		tsale.setNoOfKey(1);
		tsale.setKey(0, key2);

		// Maps preunderwrt jobStatus codes to message text; when getDescByID returns null, the row
		// falls back to getMsg.
		CText text = new CText("utility.underwrite.StatusID", "utility.underwrite.StatusText");
		Mrecord preUnderwrt = CFile.opens("preunderwrt@cunderwrite");
		Mrecord appNo = CFile.opens("appno@cunderwrite");
		Mrecord nbApplication = CFile.opens("nbapplication@cbranch");
		// The appno record keyed 001H gives the yymm of the first month file to read.
		appNo.equal("001H");
		// Selects key 1 of preunderwrt, which the loop searches with an application number.
		preUnderwrt.start(1);
		String yymm = appNo.get("yymm");
		System.out.println(DateInfo.sysTime(4));
		// Reads six month files in turn; after each one, yymm is stepped with
		// DateInfo.previousYYMM, starting from the month named by appno.
		for (int i = 0;i < 6;i++) {
			System.out.println("yymm=" + yymm);
			Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
			boolean fchk = appln.first();
			while (fchk) {
				if (appln.get("status").charAt(0) != 'O') {
					// Clears the buffer first; the row is looked up again below, once it is known
					// that the application will be listed.
					tmp.newRecord();	
					tmp.initRecord(' ');
					String message = "";

					// A preunderwrt job status comes first. getMsg is used when there is no job
					// record or no text for its status, and an empty getMsg result drops the
					// application.
					if (preUnderwrt.equal(appln.get("applicationNo"))) {
						message = text.getDescByID(preUnderwrt.get("jobStatus"));
						if (message == null) {
							System.out.println("getDescByID is null " + appln.get("applicationNo") + " " + preUnderwrt.get("jobStatus"));
							message = getMsg(appln.get("status"), appln.get("policyNo"));
							if (message.trim().length() == 0) {
								fchk = appln.next();
								continue;
							}
						}
					} else {
						message = getMsg(appln.get("status"), appln.get("policyNo"));
						if (message.trim().length() == 0) {
							fchk = appln.next();
							continue;
						}
					}

					// Loads the existing row when the application was already listed from another
					// month, so the sets below overwrite it instead of adding a second row.
					boolean exists = tmp.equal(appln.get("applicationNo"));
					if (!exists) {
						tmp.newRecord();	
						tmp.initRecord(' ');
						tmp.set("applicationNo", appln.get("applicationNo"));
					}

					tmp.set("tempRpNo", appln.get("tempRpNo"));
					tmp.set("firstName", appln.get("firstName"));
					tmp.set("lastName", appln.get("lastName"));
					tmp.set("idNo", appln.get("idNo"));
					tmp.set("tempPolicyNo", appln.get("tempPolicyNo"));
					tmp.set("message", message);
					tmp.set("receiveDate", appln.get("payDate"));

					// Zero-filled defaults, kept when the job file has no record for the
					// application.
					String receiveDate = "00000000";
					String sendDate = M.clears('0', 8);

					// job file
					Mrecord job = CFile.opens("job" + yymm + "@cunderwrite");
					// Positions past the application number and walks that application's job
					// records; the values from the last record read are kept.
					boolean jfchk = job.great(appln.get("applicationNo"));
					while (jfchk) {
						if (M.cmps(job.get("applicationNo"), appln.get("applicationNo")) != 0)
							break;
						receiveDate = job.get("psReceiveDate");
						sendDate = job.get("sendDate");
						jfchk = job.next();
					}

					// Chooses psReceiveDate. A status found in CAZF takes sendDate. Otherwise, a
					// job sent but with a zero-filled receive date also takes sendDate. Otherwise,
					// a P application with a blank attachment takes policyDate, and anything else
					// takes the job receive date. Example: a P application with sendDate set and
					// receiveDate still 00000000 takes the second branch and stores sendDate.
					if ("CAZF".indexOf(appln.get("status")) >= 0)
						tmp.set("psReceiveDate", sendDate);
					else if (!M.itis(sendDate, '0') && M.itis(receiveDate, '0')) {
						tmp.set("psReceiveDate", sendDate);
					} else if (appln.get("status").charAt(0) == 'P' && appln.get("attachment").trim().length() == 0) {
						tmp.set("psReceiveDate", appln.get("policyDate"));
					} else
						tmp.set("psReceiveDate", receiveDate);

					// sales
					if (nbApplication.equal(appln.get("tempPolicyNo"))) {
						findSales(nbApplication.get("payDate"), nbApplication.get("salesID"), appln.get("applicationNo"));
					} else { // sale เก่า
						tmp.set("sales", appln.get("agent"));
						
						// This path updates the tsale row if one already exists for the
						// application, otherwise it adds one.
						boolean saleExists = tsale.equal(appln.get("applicationNo"));
						if (!saleExists) {
							tsale.newRecord();	
							tsale.initRecord(' ');
							tsale.set("applicationNo", appln.get("applicationNo"));
						}
						tsale.set("salesID", appln.get("agent"));
						tsale.set("payDate", appln.get("payDate"));
						if (!saleExists)
							tsale.add();
						else
							tsale.update();
					}

					// Runs only after the seller fields are set above, so they are saved with the
					// row.
					if (!exists) {
						tmp.add();
					} else {
						tmp.update();
					}
				}
				fchk = appln.next();
			}

			yymm = DateInfo.previousYYMM(yymm);
		}

		System.out.println("size appln = " + tmp.fileSize());

		//*********************  NBAPPLICATION ***********************//
		System.out.println("------------------- searchNB ------------------------");
		// The NB pass covers records whose payDate is on or after the date six months before
		// today.
		String sinceDate = DateInfo.nextMonth(DateInfo.sysDate(), -6);

		Mrecord branch = CFile.opens("brafile@commontable");
		Mrecord nbInsured = CFile.opens("nbinsured@cbranch");

		// Key 4 is searched with branch followed by sinceDate, and the loop stops on a branch or
		// date mismatch, so it relies on that key ordering records by owner branch and then by pay
		// date.
		nbApplication.start(4);
		boolean fchk = branch.first();
		while (fchk) {
			// Branches not flagged Y in opened are skipped.
			if (branch.get("opened").charAt(0) != 'Y') {
				fchk = branch.next();
				continue;
			}

			boolean nchk = nbApplication.equalGreat(branch.get("branch") + sinceDate);
			// The loop stops at the end of the file, when the branch changes, or when payDate
			// falls before sinceDate.
			while (nchk && M.cmps(branch.get("branch"), nbApplication.get("caseOwnerBranch")) == 0
					&& M.cmps(nbApplication.get("payDate"), sinceDate) >= 0) {

				// Records with a zero-filled or blank application number cannot be keyed in tmp,
				// so they are skipped.
				if (M.itis(nbApplication.get("applicationNo"), '0') || nbApplication.get("applicationNo").trim().length() == 0) {
					nchk = nbApplication.next();
					continue;
				}

				// Only status P, C or D records are listed, and they overwrite the fields of any
				// row the appln pass built for the same application.
				if ("PCD".indexOf(nbApplication.get("applicationStatus")) >= 0) {

					boolean exists = tmp.equal(nbApplication.get("applicationNo"));
					if (!exists) {
						tmp.newRecord();	
						tmp.initRecord(' ');
						tmp.set("applicationNo", nbApplication.get("applicationNo"));
					}

					// Status P gets one fixed text followed by the policy number; C and D get
					// another fixed text.
					if (nbApplication.get("applicationStatus").charAt(0) == 'P')
						tmp.set("message", M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + nbApplication.get("policyNo"));
					else
						tmp.set("message", M.stou("\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00e9\u00c7"));
					tmp.set("tempRpNo", nbApplication.get("tempRpNo"));

					// Names come from a newly opened nbinsured handle and idNo from the shared
					// one; when no insured record matches, those fields keep their earlier values.
					Mrecord insured = CFile.opens("nbinsured@cbranch");
					if (insured.equal(nbApplication.get("tempPolicyNo"))) {
						tmp.set("firstName", insured.get("firstName"));
						tmp.set("lastName", insured.get("lastName"));
					}
					if (nbInsured.equal(nbApplication.get("tempPolicyNo")))
						tmp.set("idNo", nbInsured.get("idNo"));

					tmp.set("tempPolicyNo", nbApplication.get("tempPolicyNo"));
					tmp.set("receiveDate", nbApplication.get("payDate"));

					// A P record uses policyDate as psReceiveDate; other records use their
					// payDate.
					if (nbApplication.get("applicationStatus").charAt(0) == 'P')
						tmp.set("psReceiveDate", nbApplication.get("policyDate"));
					else
						tmp.set("psReceiveDate", nbApplication.get("payDate"));

					// sales
					findSales(nbApplication.get("payDate"), nbApplication.get("salesID"), nbApplication.get("applicationNo"));

					if (!exists)
						tmp.add();
					else
						tmp.update();
				}
				nchk = nbApplication.next();
			}
			fchk = branch.next();
		}		

		//*********************   end NB  *******************************//

		showFileoutput();
		System.out.println(DateInfo.sysTime(4));
		System.out.println("-------- end -------");
	}

	/**
	 * Resolves the seller for one application and writes it twice. It goes into the current tmp
	 * row, which the caller then adds or updates, and into the tsale row for applicationNo, which
	 * this method adds or updates itself. A person whose highStrid starts with A is replaced by
	 * the struct parent, taken from parentStrid without its first character and its last trimmed
	 * character; for example, a 7-character trimmed value yields characters 1 to 5. payDate is
	 * stored even when no person matches.
	 */
	void findSales(String payDate, String salesId, String applicationNo) throws Exception {
		Mrecord person = CFile.opens("person@sales");
		Mrecord struct = CFile.opens("struct@sales");

		if (person.equal(salesId)) {
			if (person.get("highStrid").charAt(0) != 'A')
				tmp.set("sales", person.get("personID"));
			else {
				if (struct.equal(person.get("highStrid"))) {
					tmp.set("sales", struct.get("parentStrid").substring(1, struct.get("parentStrid").trim().length() - 1));

					tmp.set("ownerCase", person.get("highStrid"));
				}
			}
		}

		// Because tsale is keyed on the application, a repeat call for the same application
		// replaces the earlier seller.
		boolean exists = tsale.equal(applicationNo);
		if (!exists) {
			tsale.newRecord();	
			tsale.initRecord(' ');
			tsale.set("applicationNo", applicationNo);
		}

		if (person.equal(salesId)) {
			if (person.get("highStrid").charAt(0) != 'A')
				tsale.set("salesID", person.get("personID"));
			else {
				if (struct.equal(person.get("highStrid"))) {
					tsale.set("salesID", struct.get("parentStrid").substring(1, struct.get("parentStrid").trim().length() - 1));
					tsale.set("ownerCase", person.get("highStrid"));
				}
			}

			// When salesId is itself a struct key, its strid overrides the ownerCase set from
			// highStrid just above.
			if (struct.equal(salesId)) {
				tsale.set("ownerCase", struct.get("strid"));
			}
		}
		
		tsale.set("payDate", payDate);
		if (!exists)
			tsale.add();
		else
			tsale.update();

	}

	/**
	 * Maps the first character of the status to a fixed message, and P and W also carry the policy
	 * number. Any other status returns an empty string, which the constructor treats as not to be
	 * listed. An empty status string makes charAt throw.
	 */
	String getMsg(String status, String policyNo) {
		if (status.charAt(0) == 'P')
			return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. " + policyNo);
		else if (status.charAt(0) == 'C')
			return M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if (status.charAt(0) == 'A' || status.charAt(0) == 'B')
			return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if (status.charAt(0) == 'Z')
			return M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		else if (status.charAt(0) == 'W')
			return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + policyNo + M.stou(" (\u00e0\u00ba\u00d5\u00c2\u00a2\u00d2\u00b4)");
		else 
			return "";
	}

	/**
	 * Writes every tmp row and then every tsale row as its field values in declared order, each
	 * followed by a colon, with CR LF after each row; both files replace any existing files in the
	 * working directory.
	 */
	void showFileoutput() throws Exception {
		System.out.println("----- showFileoutput -----");

		fout = new FileOutputStream("appstatus");

		boolean mchk = tmp.first();
		while (mchk) {
			String str = "";
			for (int j = 0;j < field1.length;j++)
				 str += tmp.get(field1[j]) + ":";

			fout.write(M.utos(str));
			fout.write((byte) '\r');
			fout.write((byte) '\n');

			mchk = tmp.next();
		}

		fout2 = new FileOutputStream("sales");

		boolean d = tsale.first();
		while (d) {
			String str = "";
			for (int j = 0;j < field2.length;j++)
				 str += tsale.get(field2[j]) + ":";

			fout2.write(M.utos(str));
			fout2.write((byte) '\r');
			fout2.write((byte) '\n');

			d = tsale.next();
		}

	}

	/**
	 * Exits with 0 on success; on any exception it prints only the message and exits with 2.
	 */
	public static void main(String[] args) {
		try {
			new SearchApplnStatus();
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
			System.exit(2);
		}
	}
}
