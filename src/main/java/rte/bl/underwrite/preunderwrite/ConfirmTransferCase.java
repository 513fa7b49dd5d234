/*
 * Settles a case transfer between two underwriters. Accepting marks the transfer record Y, moves
 * the application's score from the giver's quota to the receiver's, re-keys the pre-underwriting
 * entry to the receiver and logs a receive job. Rejecting deletes the transfer record, points the
 * last-name pedigree at the giver, resets the entry to pending and logs a reject job. yymm must be
 * set before openFile runs. A fixed message is returned only when the counted writes succeed;
 * otherwise the result is an empty string.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.Translator;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class ConfirmTransferCase extends Mrte {

	/**
	 * openFile opens these handles and closeAllFile releases them; fpre may be replaced by a BD or
	 * DM file during acceptance.
	 */
	Mrecord fpre, ftrn, fwho, fjob, fped, fipol, femp, fbd, fdm;
	String yymm;

	public boolean paramOK(Object param) {

		return CheckParam.checkObjectArray(param, 2);

	}

	public Object result(Object obj) throws Exception {

		Object[] tmpx = (Object[]) obj;
		// The Vector carries yymm2 and referenceNo, which key the transfer record, and then the
		// yymm that names the job file.
		boolean statusTransfer = ((Boolean) tmpx[0]).booleanValue();
		Vector vector = (Vector) tmpx[1];

		return this.transferCase(statusTransfer, vector);

	}

	boolean haveCase = false;

	void openFile() throws Exception {

		fpre = CFile.opens("preunderwrt@cunderwrite");
		ftrn = CFile.opens("transfercase@cunderwrite");
		fwho = CFile.opens("whowork@cunderwrite");
		fjob = CFile.opens("job" + yymm + "@cunderwrite");
		fped = CFile.opens("pedigree@cunderwrite");
		femp = CFile.opens("employee@cunderwrite");

	}

	void closeAllFile() {

		fpre.close();
		ftrn.close();
		fwho.close();
		fjob.close();
		fped.close();
		femp.close();

	}

	public String transferCase(boolean statusTransfer, Vector vector) throws Exception {

		String yymm2 = (String) vector.elementAt(0);
		String referenceNo = (String) vector.elementAt(1);
		yymm = (String) vector.elementAt(2);
		Mrecord whowork = CFile.opens("whowork@cunderwrite");
		String rt = "";
		openFile();

		if (statusTransfer == true) {

			boolean needAnswer = false;

			// Without a transfer record nothing changes and an empty string is returned.
			if (ftrn.equal(yymm2 + referenceNo)) {
				ftrn.set("status", "Y");
				needAnswer = ftrn.update();
			} else {
				closeAllFile();
				return rt;
			}

			// The month and keys below are read from the transfer record found above.
			Mrecord app = CFile.opens("appln" + ftrn.get("yymm") + "@cunderwrite");
			// If the application is missing, score stays "0" for both quota edits.
			String score = "0";

			if (app.equal(ftrn.get("applicationNo")))
				score = app.get("score");

			// whowork keys are "01" plus the employee ID. The receiver gains the score and the
			// giver loses it, each quota cut to three characters. The receiver update replaces
			// needAnswer, and later writes are ANDed into it.
			if (whowork.equal("01" + ftrn.get("receiveID"))) {
				whowork.set("quota", M.setlen(M.addnum(whowork.get("quota"), score), 3));
				needAnswer = whowork.update();
			}

			if (whowork.equal("01" + ftrn.get("transferID"))) {
				whowork.set("quota", M.setlen(M.subnum(whowork.get("quota"), score), 3));
				needAnswer = whowork.update() && needAnswer;
			}

			if (Branch.isBD(app.get("branch"))) {
				fpre = CFile.opens("bdunderwrite@cunderwrite");
			} else if (Branch.isDM(app.get("branch"))) {
				fpre = CFile.opens("dmunderwrite@cunderwrite");
			}

			// The employee ID is part of the key, so the entry is moved by deleting it and
			// inserting a copy under the receiver with PENDING_RECORD status.
			if (fpre.equal(ftrn.get("transferID") + ftrn.get("applicationNo"))) {
				Record tmp = fpre.copy();
				tmp.set("employeeID", ftrn.get("receiveID"));
				tmp.set("jobStatus", StatusID.PENDING_RECORD);
				fpre.delete();
				needAnswer = fpre.insert(tmp) && needAnswer;
			}

			System.out.println("yymm=" + ftrn.get("yymm"));
			// The underwriter change does not affect needAnswer.
			if (app.equal(ftrn.get("applicationNo"))) {
				app.set("underwriter", ftrn.get("receiveID"));
				app.update();

			}

			app.close();
			String remark = M.stou("\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00a4\u00d8\u00b3");
			String namee = "";

			if (femp.equal(ftrn.get("transferID"))) {
				namee = femp.get("firstName") + " " + femp.get("lastName");
			}

			remark = remark + namee;
			// The job goes under the transfer's own month and application number, with the
			// transfer date, today, eight zeros, and the remark plus a slash and the giver's ID.
			new InsertJob().result(new String[] { ftrn.get("yymm"), ftrn.get("applicationNo"),
					ProcessID.RECEIVE_TRANSFER_CASE, ftrn.get("transferDate"), DateInfo.sysDate(),
					M.clears('0', 8), remark + "/" + ftrn.get("transferID") });

			if (needAnswer) {
				rt = M.stou("\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9\u00e0\u00a4\u00ca\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 ");
			}

		} else {

			if (ftrn.equal(yymm2 + referenceNo)) {
				// needAnswer becomes the result of the delete, and each later write is attempted
				// only while it is still true.
				boolean needAnswer = true;

				if (needAnswer == true) {

					if (ftrn.delete()) {
						needAnswer = true;
					} else {
						needAnswer = false;
					}

				}

				Record app = null;

				Mrecord app2 = CFile.opens("appln" + ftrn.get("yymm") + "@cunderwrite");
				if (app2.equal(referenceNo)) {
					app = app2.copy();
				}

				// The pedigree group is the third character of the giver's section, or X if the
				// giver is not in the employee file.
				String whichPed = "X";

				if (femp.equal(ftrn.get("transferID"))) {
					whichPed = femp.get("section").substring(2, 3);
				}

				// The pedigree key is the group character plus the last name padded to 30; without
				// the application there is no last name, and the pedigree is left alone.
				if (app == null) {
				} else if (fped.equal(whichPed + Translator.padding(30, app.get("lastName").trim(), ' '))) {
					fped.set("employeeNo", ftrn.get("transferID"));
					if (needAnswer == true) {
						if (fped.update())
							needAnswer = true;
						else
							needAnswer = false;
					}
				} else {
					fped.set("whichUnderwrt", whichPed);
					fped.set("lastName", app.get("lastName"));
					fped.set("startDate", DateInfo.sysDate());
					fped.set("employeeNo", ftrn.get("transferID"));

					if (needAnswer == true) {
						if (fped.insert())
							needAnswer = true;
						else
							needAnswer = false;
					}

				}

				// The copy is taken after the delete from the record still held, so the entry
				// keeps the giver's key and only jobStatus changes; the insert is skipped if an
				// earlier write failed.
				if (fpre.equal(ftrn.get("transferID") + ftrn.get("applicationNo"))) {

					fpre.delete();
					Record tmp = fpre.copy();
					tmp.set("jobStatus", StatusID.PENDING_RECORD);

					if (needAnswer == true) {
						if (fpre.insert(tmp))
							needAnswer = true;
						else
							needAnswer = false;
					}

				}

				String namee = "";

				if (femp.equal(ftrn.get("receiveID"))) {
					namee = femp.get("firstName") + " " + femp.get("lastName");
				}

				String remark = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00a4\u00d8\u00b3") + namee;

				new InsertJob().result(new String[] { ftrn.get("yymm"), ftrn.get("applicationNo"),
						ProcessID.REJECT_RECEIVE_CASE, ftrn.get("transferDate"), DateInfo.sysDate(),
						M.clears('0', 8), remark });
				if (needAnswer) {
					rt = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9\u00e0\u00a4\u00ca\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
				}

			}

		}

		closeAllFile();
		return rt;

	}

}
