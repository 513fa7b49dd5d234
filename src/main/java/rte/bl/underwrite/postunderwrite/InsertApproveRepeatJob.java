/*
 * Records a repeat approval on an underwriting policy job across several record files, steered by
 * two flags. execute unpacks a five-part parameter array into insertApproveRepeatJob and turns any
 * exception into a failure Result. When consultApproveFlag is set, the method rewrites the
 * policy's working conclude, health and additional-premium records from caller-supplied byte
 * images and appends comment lines. Otherwise it also sets the post-underwriting status and
 * appends a job-process step. It then either records a consultation (not approved) or, when
 * approved, moves the working conclude records into their post* files and registers a book number.
 * Each step throws on the first failed open, read, insert, update or delete, so no later step
 * runs.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * The InsertApproveRepeatJob class is used to record a repeated approval job:
 * it updates conclude data and post underwriting detail.
 * 
 */
public class InsertApproveRepeatJob implements Task {

	public InsertApproveRepeatJob() {
	}

	/**
	 * Entry point for the task framework. It returns code 0 with "OK" only when
	 * insertApproveRepeatJob completes without throwing, and -1 otherwise.
	 */
	public Result execute(Object obj) {

		Result result = null;
		Object error = null;

		try {
			// The parameter must pass CheckParam's five-element object-array check before any cast
			// is attempted. A failure returns -1 with a fixed message and touches no file.
			if (!CheckParam.checkObjectArray(obj, 5))
				return new Result("Invalid Parameter", -1);

			// Expected layout: [0] boolean[] {consultApproveFlag, approveFlag}, [1] conclude
			// record bytes, [2] concludehealth record bytes, [3] String[] of at least twelve
			// values, [4] Vector of byte[] additional-premium rows.
			Object objArray[] = (Object[]) obj;

				// The twelve strings of objArray[3] map in order to employeeId, policyNo,
				// receiveDate, jobNo, commanderId, text, text2, text3, sum, branch, section and
				// bookRemark. A shorter array or a wrong element type throws here and is reported
				// through the catch below.
				insertApproveRepeatJob(
					((boolean[]) objArray[0])[0],
					((boolean[]) objArray[0])[1],
					(byte[]) objArray[1],
					(byte[]) objArray[2],
					((String[]) objArray[3])[0],
					((String[]) objArray[3])[1],
					((String[]) objArray[3])[2],
					((String[]) objArray[3])[3],
					((String[]) objArray[3])[4],
					((String[]) objArray[3])[5],
					((String[]) objArray[3])[6],
					((String[]) objArray[3])[7],
					((String[]) objArray[3])[8],
					((String[]) objArray[3])[9],
					((String[]) objArray[3])[10],
					((String[]) objArray[3])[11],
					((Vector) objArray[4]));


			result = new Result("OK", 0);
		} catch (Exception e) {
			// Every exception from the unpacking or the file work lands here, so the caller sees
			// only the message and -1, not which step failed.
			result = new Result(e.getMessage(), -1);
		}

		return result;
	}

	/**
	 * Callers must pass a non-null text3, because it is trimmed in both branches, and a non-null
	 * concludeAddPrem, which is iterated in both branches. Every record written in one call
	 * carries the same date read once at the start.
	 */
	public void insertApproveRepeatJob(
		boolean consultApproveFlag,
		boolean approveFlag,
		byte[] conclude,
		byte[] concludeHealth,
		String employeeId,
		String policyNo,
		String receiveDate,
		String jobNo,
		String commanderId,
		String text,
		String text2,
		String text3,
		String sum,
		String branch,
		String section,
		String bookRemark,
		Vector concludeAddPrem)
		throws Exception {

		// The same date string is reused for record dates, the yearly book file name and the
		// monthly transaction file name, so one call never mixes two dates. For example,
		// "25670315" gives "2567" here and 2567 - 543 = "2024" below.
		String yyyyMMdd = DateInfo.sysDate();
		// Buddhist era year converted to Christian era year
		String yyyyCE = M.subnum(yyyyMMdd.substring(0, 4), "543");

		// The consult branch only refreshes the working conclude data and comments. The other
		// branch also changes the job's status and may archive and book it.
		if (consultApproveFlag) {

			// Open conclude files
			Mrecord conclude_conclude = CFile.opens("conclude@unwpostconclude");
			// Every file is opened and checked before any write, so an open failure in this branch
			// leaves all files unchanged.
			if (conclude_conclude == null || conclude_conclude.lastError() != 0)
				throw new Exception("Open Fail " + "Conclude");
			Mrecord concludehealth_concludehealth =
				CFile.opens("concludehealth@unwpostconclude");
			if (concludehealth_concludehealth == null
				|| concludehealth_concludehealth.lastError() != 0)
				throw new Exception("Open Fail " + "Concludehealth");
			Mrecord concludeaddprem_concludeaddprem =
				CFile.opens("concludeaddprem@unwpostconclude");
			if (concludeaddprem_concludeaddprem == null
				|| concludeaddprem_concludeaddprem.lastError() != 0)
				throw new Exception("Open Fail " + "Concludeaddprem");
			Mrecord postcomment_postcomment = CFile.opens("postcomment@unwpost");
			if (postcomment_postcomment == null
				|| postcomment_postcomment.lastError() != 0)
				throw new Exception("Open Fail " + "Postcomment");

			// This message lookup is used only for the first comment line written below.
			UnderwrtMsg textMsg =
				new UnderwrtMsg(
					"utility.underwrite.ProcessText",
					"utility.underwrite.ProcessID");

			// A scratch record with the file's own layout is loaded from the caller's raw bytes so
			// that fields can be read by name. Only the fields listed below are taken from it, and
			// any other field of an existing record keeps its stored value.
			Record conclude_conclude2 = conclude_conclude.copy();
			conclude_conclude2.putBytes(conclude);

			/****************************************
			**  Update conclude
			****************************************/

			boolean resultGreat = conclude_conclude.equal(policyNo);
			// When no record exists for the policy, the buffer is blanked with spaces and keyed
			// first. This stops the insert from carrying over field values left in the buffer from
			// an earlier read.
			if (!resultGreat) {
				// New record
				conclude_conclude.set(' ');
				conclude_conclude.set("policyNo", policyNo);
			}

			// Unlike the other branch, concludeType and concludeStatus are not copied here, so a
			// found record keeps its stored values and a new one keeps the blanks.
			conclude_conclude.set("IC", conclude_conclude2.get("IC"));
			conclude_conclude.set("cardInd", conclude_conclude2.get("cardInd"));
			conclude_conclude.set("action", conclude_conclude2.get("action"));
			conclude_conclude.set("debt", conclude_conclude2.get("debt"));
			conclude_conclude.set("other", conclude_conclude2.get("other"));
			conclude_conclude.set("cause", conclude_conclude2.get("cause"));
			conclude_conclude.set("returnStatus", conclude_conclude2.get("returnStatus"));
			conclude_conclude.set("causeOther", conclude_conclude2.get("causeOther"));
			conclude_conclude.set("statusPeople", conclude_conclude2.get("statusPeople"));
			conclude_conclude.set("typePeople", conclude_conclude2.get("typePeople"));
			conclude_conclude.set("preName", conclude_conclude2.get("preName"));
			conclude_conclude.set("firstName", conclude_conclude2.get("firstName"));
			conclude_conclude.set("lastName", conclude_conclude2.get("lastName"));
			conclude_conclude.set("claimAmount", conclude_conclude2.get("claimAmount"));
			conclude_conclude.set("returnAmount", conclude_conclude2.get("returnAmount"));
			conclude_conclude.set("branchType", conclude_conclude2.get("branchType"));
			conclude_conclude.set("branch", conclude_conclude2.get("branch"));

			// The equal() result from before the field copy decides between update and insert.
			// This keeps the choice tied to whether the policy already had a record.
			if (resultGreat) {
				// Update
				if (!conclude_conclude.update()) {
					throw new Exception(
						"Update Fail "
							+ "Filename "
							+ "conclude "
							+ "Error No. : "
							+ Integer.toString(conclude_conclude.lastError()));
				}
			} else {
				// Insert
				if (!conclude_conclude.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "conclude "
							+ "Error No. : "
							+ Integer.toString(conclude_conclude.lastError()));
				}
			}

			/****************************************
			**  Update Health
			****************************************/
			Record concludehealth_concludehealth2 = concludehealth_concludehealth.copy();
			// Same pattern as conclude, but only the two message lines come from the caller's
			// health bytes.
			concludehealth_concludehealth2.putBytes(concludeHealth);

			resultGreat = concludehealth_concludehealth.equal(policyNo);
			if (!resultGreat) {
				// New record
				concludehealth_concludehealth.set(' ');
				concludehealth_concludehealth.set("policyNo", policyNo);
			}

			concludehealth_concludehealth.set(
				"messageLine1",
				concludehealth_concludehealth2.get("messageLine1"));
			concludehealth_concludehealth.set(
				"messageLine2",
				concludehealth_concludehealth2.get("messageLine2"));

			if (resultGreat) {
				// Update
				if (!concludehealth_concludehealth.update()) {
					throw new Exception(
						"Update Fail "
							+ "Filename "
							+ "concludehealth "
							+ "Error No. : "
							+ Integer.toString(concludehealth_concludehealth.lastError()));
				}
			} else {
				// Insert

				if (!concludehealth_concludehealth.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "concludehealth "
							+ "Error No. : "
							+ Integer.toString(concludehealth_concludehealth.lastError()));
				}
			}

			/****************************************
			**  Delete concludeaddprem
			****************************************/
			resultGreat = concludeaddprem_concludeaddprem.great(policyNo);
			// great() can land on a record of a different policy, or on none, so the key
			// comparison ends the loop. Every row for the policy is deleted in key order. For
			// example, three rows for the policy are removed and the loop stops at the next
			// policy's first row or at the end of the file.
			while (resultGreat
				&& M.cmps(
					policyNo,
					concludeaddprem_concludeaddprem.get("policyNo"))
					== 0) {
				if (!concludeaddprem_concludeaddprem.delete()) {
					throw new Exception(
						"Delete Fail "
							+ "Filename "
							+ "concludeaddprem "
							+ "Error No. : "
							+ Integer.toString(concludeaddprem_concludeaddprem.lastError()));
				}

				resultGreat = concludeaddprem_concludeaddprem.next();
			}

			/****************************************
			**  Insert concludeaddprem
			****************************************/
			Record concludeaddprem_concludeaddprem2 =
				concludeaddprem_concludeaddprem.copy();

			// The caller's rows replace the deleted ones one for one. An empty Vector leaves the
			// policy with no additional-premium rows, and a non-byte[] element throws a
			// ClassCastException after earlier rows have already been written.
			for (int ad = 0; ad < concludeAddPrem.size(); ad++) {
				concludeaddprem_concludeaddprem2.putBytes(
					(byte[]) concludeAddPrem.elementAt(ad));

				if (!concludeaddprem_concludeaddprem.insert(
					concludeaddprem_concludeaddprem2)) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "concludeaddprem "
							+ "Error No. : "
							+ Integer.toString(concludeaddprem_concludeaddprem.lastError()));
				}
			} //ad

			/****************************************
			**  Update postcomment
			**   (policyNo, recordDate, sequenceNo)
			****************************************/

			String mSeqStr = "0000";

			// These defaults stand when the policy has no comment yet. recordDate_str equals
			// today, so "0000" is advanced to become the first sequence number.
			String recordDate_str = yyyyMMdd;

			// Comments are keyed by policy, record date and sequence number. Walking forward while
			// the policy matches therefore leaves the latest date and highest sequence in the two
			// variables.
			resultGreat = postcomment_postcomment.great(policyNo);

			if (resultGreat
				&& postcomment_postcomment.get("policyNo").equals(policyNo)) {
				// Move pointer to the last comment of the policy
				do {
					recordDate_str = postcomment_postcomment.get("recordDate");
					mSeqStr = postcomment_postcomment.get("sequenceNo");
				} while (postcomment_postcomment.next()
					&& postcomment_postcomment.get("policyNo").equals(policyNo));
			}

			// Numbering continues only within the same day. For example, if the last comment was
			// recorded today with 0003, the lines written below get 0004, 0005 and, with text3,
			// 0006. If the last comment is from an earlier day, numbering restarts at 0001.
			if (recordDate_str.equals(yyyyMMdd)) {
				// continue today's sequence number
				mSeqStr = M.inc(mSeqStr);
			} else {
				// start a new sequence number
				mSeqStr = "0001";
			}

			// Insert message
			postcomment_postcomment.set(' ');
			// The buffer is blanked before keying so that no field from the last comment read in
			// the scan leaks into the new line.
			postcomment_postcomment.set("policyNo", policyNo);
			postcomment_postcomment.set("recordDate", yyyyMMdd);
			postcomment_postcomment.set("sequenceNo", mSeqStr);
			postcomment_postcomment.set("receiveDate", receiveDate);
			postcomment_postcomment.set("jobNo", jobNo);
			// The process id stored on these lines is CORRECTION, while the comment block in the
			// other branch stores APPROVE_REPEAT.
			postcomment_postcomment.set("processID", ProcessID.CORRECTION);
			postcomment_postcomment.set(
				"detail",
				M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")
					+ textMsg.getTextByID(ProcessID.APPROVE_REPEAT));
			postcomment_postcomment.set("writeBy", employeeId);

			if (!postcomment_postcomment.insert()) {
				throw new Exception(
					"Insert Fail "
						+ "Filename "
						+ "postcomment "
						+ "Error No. : "
						+ Integer.toString(postcomment_postcomment.lastError()));
			}

			// The second line reuses every other field still set in the buffer and changes only
			// the sequence and detail. This depends on the preceding insert leaving those values
			// in place.
			mSeqStr = M.inc(mSeqStr);

			postcomment_postcomment.set("sequenceNo", mSeqStr);
			postcomment_postcomment.set(
				"detail",
				M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8\u00a2\u00cd\u00b7\u00ba\u00b7\u00c7\u00b9 ") + text2);
			if (!postcomment_postcomment.insert())
				throw new Exception(
						"Insert Fail "
						+ "Filename "
						+ "postcomment "
						+ "Error No. : "
						+ Integer.toString(postcomment_postcomment.lastError()));

			// Optional extra comment
			if (text3.trim().length() > 0) {
				// A blank or all-space text3 adds no third line, so the next comment numbering
				// continues from the second line.
				mSeqStr = M.inc(mSeqStr);
				postcomment_postcomment.set("sequenceNo", mSeqStr);
				postcomment_postcomment.set("detail", text3);
				if (!postcomment_postcomment.insert())
					throw new Exception(
							"Insert Fail "
							+ "Filename "
							+ "postcomment "
							+ "Error No. : "
							+ Integer.toString(postcomment_postcomment.lastError()));
			}

		} else {

			// bookNum keeps this all-zero value unless approveFlag is set. captText is written
			// unchanged as the letter number on the archived conclude and the book record.
			String bookNum = "000000";
			String captText = "00000";

			Mrecord postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");
			if (postunderwrt == null || postunderwrt.lastError() != 0)
				throw new Exception("Open Fail " + "Postunderwrt");
			Mrecord unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");
			if (unwjobprocess == null || unwjobprocess.lastError() != 0)
				throw new Exception("Open Fail " + "Unwjobprocess");
			Mrecord consult = CFile.opens("consult@unwunderwrt");
			if (consult == null || consult.lastError() != 0)
				throw new Exception("Open Fail " + "Consult");
			Mrecord conclude_conclude = CFile.opens("conclude@unwpostconclude");
			if (conclude_conclude == null || conclude_conclude.lastError() != 0)
				throw new Exception("Open Fail " + "Conclude");
			Mrecord concludehealth_concludehealth =
				CFile.opens("concludehealth@unwpostconclude");
			if (concludehealth_concludehealth == null
				|| concludehealth_concludehealth.lastError() != 0)
				throw new Exception("Open Fail " + "Concludehealth");
			Mrecord concludeaddprem_concludeaddprem =
				CFile.opens("concludeaddprem@unwpostconclude");
			if (concludeaddprem_concludeaddprem == null
				|| concludeaddprem_concludeaddprem.lastError() != 0)
				throw new Exception("Open Fail " + "Concludeaddprem");
			Mrecord postcomment_postcomment = CFile.opens("postcomment@unwpost");
			if (postcomment_postcomment == null
				|| postcomment_postcomment.lastError() != 0)
				throw new Exception("Open Fail " + "Postcomment");
			Mrecord postconclude_postconclude = CFile.opens("postconclude@unwpostconclude");
			if (postconclude_postconclude == null
				|| postconclude_postconclude.lastError() != 0)
				throw new Exception("Open Fail " + "Postconclude");
			Mrecord posthealth_posthealth = CFile.opens("posthealth@unwpostconclude");
			if (posthealth_posthealth == null
				|| posthealth_posthealth.lastError() != 0)
				throw new Exception("Open Fail " + "Posthealth");
			Mrecord postconcludeaddprem_postconcludeaddprem =
				CFile.opens("postconcludeaddprem@unwpostconclude");
			if (postconcludeaddprem_postconcludeaddprem == null
				|| postconcludeaddprem_postconcludeaddprem.lastError() != 0)
				throw new Exception("Open Fail " + "Postconcludeaddprem");
			Mrecord canconsult_canconsult = CFile.opens("canconsult@unwpost");
			if (canconsult_canconsult == null
				|| canconsult_canconsult.lastError() != 0)
				throw new Exception("Open Fail " + "Canconsult");
			// The yearly book file name uses the first four characters of the date string, so the
			// date "25670315" opens ubook2567@unwhbo.
			Mrecord ubook_ubookyyyy = CFile.opens("ubook" + yyyyMMdd.substring(0, 4) + "@unwhbo");
			if (ubook_ubookyyyy == null || ubook_ubookyyyy.lastError() != 0)
				throw new Exception("Open Fail " + "Ubook" + yyyyMMdd.substring(0, 4));
			Mrecord bookpool_bookpool = CFile.opens("bookpool@unwhbo");
			if (bookpool_bookpool == null || bookpool_bookpool.lastError() != 0)
				throw new Exception("Open Fail " + "Bookpool");

			// Assign Book No.
			if (approveFlag) {
				// The book number is obtained before any record in this branch is written, so the
				// same number is used for the job step remark, postconclude, bookpool and the
				// yearly book file.
				bookNum = BookNumber.getBookNumber();
			}

			/****************************************
			**  Update postunderwrite
			****************************************/
			if (!postunderwrt
				.equal(employeeId + policyNo + receiveDate + jobNo)) {
				// The job must already exist under the composite key of employee, policy, receive
				// date and job number. Without it, this branch writes nothing.
				throw new Exception("Get Fail " + "Postunderwrt");
			} else {
				// The status becomes APPROVED or PROPOSAL depending on approveFlag. The status
				// date is set to today in both cases.
				postunderwrt.set(
					"postStatus",
					approveFlag ? StatusID.APPROVED : StatusID.PROPOSAL);
				postunderwrt.set("postStatusDate", yyyyMMdd);
				if (!postunderwrt.update()) {
					throw new Exception(
						"Update Fail "
							+ "Filename "
							+ "postunderwrt "
							+ "Error No. : "
							+ Integer.toString(postunderwrt.lastError()));
				}
			} //if

			/****************************************
			**  Insert unwjobprocess
			****************************************/
			String seqCur = "00";

			// The job-process key starts with the policy number, a space, then receive date and
			// job number, so great() positions at this job's first step, if any.
			boolean sisGreat =
				unwjobprocess.great(
					postunderwrt.get("policyNo")
						+ " "
						+ postunderwrt.get("receiveDate")
						+ postunderwrt.get("jobNo"));

			// Find the last sequence number of this job
			while (sisGreat
				&& M.cmps(unwjobprocess.get("referenceNo"),
					postunderwrt.get("policyNo")) == 0
				&& unwjobprocess.get("receiveDate").equals(
					postunderwrt.get("receiveDate"))
				&& unwjobprocess.get("jobNo").equals(
					postunderwrt.get("jobNo"))) {
				// After the loop, seqCur holds the job's highest step number, or "00" when the job
				// has no steps yet.
				seqCur = unwjobprocess.get("seqNo");
				sisGreat = unwjobprocess.next();
			} // while


			// The new step takes the next number after seqCur, so its seqNo ties the consult,
			// postconclude and book records below to this step.
			unwjobprocess.set(' ');
			unwjobprocess.set("referenceNo", postunderwrt.get("policyNo"));
			unwjobprocess.set("receiveDate", postunderwrt.get("receiveDate"));
			unwjobprocess.set("jobNo", postunderwrt.get("jobNo"));
			unwjobprocess.set("seqNo", M.inc(seqCur));
			unwjobprocess.set("processNo", ProcessID.APPROVE_REPEAT);
			// Only an approved job gets a send date. Otherwise the send date, like the PS receive
			// date and the return date, is eight zeros.
			unwjobprocess.set("sendDate", approveFlag ? yyyyMMdd : M.clears('0', 8));
			unwjobprocess.set("psReceiveDate", M.clears('0', 8));
			unwjobprocess.set("returnDate", M.clears('0', 8));
			// The remark is written only on approval and carries the book number obtained above.
			if (approveFlag)
				unwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookNum);

			if (!unwjobprocess.insert()) {
				throw new Exception(
					"Insert Fail "
						+ "Filename "
						+ "unwjobprocess "
						+ "Error No. : "
						+ Integer.toString(unwjobprocess.lastError()));
			}

			// A consultation record is added only when approval was not given. It is filled with
			// '0' before the fields are set, and its seqNo is read back from the step just
			// inserted.
			if (!approveFlag) {
				/****************************************
				**  Insert consult
				****************************************/
				consult.set('0');
				consult.set("referenceNo", postunderwrt.get("policyNo"));
				consult.set("consultDate", yyyyMMdd);
				consult.set("processNo", ProcessID.APPROVE_REPEAT);
				consult.set("preName", postunderwrt.get("preName"));
				consult.set("firstName", postunderwrt.get("firstName"));
				consult.set("lastName", postunderwrt.get("lastName"));
				consult.set("remark", M.clears(' ', 80));
				consult.set("commanderID", commanderId);
				consult.set("receiveDate", postunderwrt.get("receiveDate"));
				consult.set("jobNo", postunderwrt.get("jobNo"));
				consult.set("seqNo", unwjobprocess.get("seqNo"));

				if (!consult.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "consult "
							+ "Error No. : "
							+ Integer.toString(consult.lastError()));
				}
			}

			/****************************************
			**  Update conclude
			****************************************/
			Record conclude_conclude2 = conclude_conclude.copy();
			// Same merge as the consult branch, but concludeType and concludeStatus are also taken
			// from the caller's bytes.
			conclude_conclude2.putBytes(conclude);

			// The found flag is kept separately because it later decides whether the comment block
			// runs.
			boolean concludeFound = conclude_conclude.equal(policyNo);
			if (!concludeFound) {
				// New record
				conclude_conclude.set(' ');
				conclude_conclude.set("policyNo", policyNo);
			}

			conclude_conclude.set("concludeType", conclude_conclude2.get("concludeType"));
			conclude_conclude.set("concludeStatus", conclude_conclude2.get("concludeStatus"));
			conclude_conclude.set("IC", conclude_conclude2.get("IC"));
			conclude_conclude.set("cardInd", conclude_conclude2.get("cardInd"));
			conclude_conclude.set("action", conclude_conclude2.get("action"));
			conclude_conclude.set("debt", conclude_conclude2.get("debt"));
			conclude_conclude.set("other", conclude_conclude2.get("other"));
			conclude_conclude.set("cause", conclude_conclude2.get("cause"));
			conclude_conclude.set("returnStatus", conclude_conclude2.get("returnStatus"));
			conclude_conclude.set("causeOther", conclude_conclude2.get("causeOther"));
			conclude_conclude.set("statusPeople", conclude_conclude2.get("statusPeople"));
			conclude_conclude.set("typePeople", conclude_conclude2.get("typePeople"));
			conclude_conclude.set("preName", conclude_conclude2.get("preName"));
			conclude_conclude.set("firstName", conclude_conclude2.get("firstName"));
			conclude_conclude.set("lastName", conclude_conclude2.get("lastName"));
			conclude_conclude.set("claimAmount", conclude_conclude2.get("claimAmount"));
			conclude_conclude.set("returnAmount", conclude_conclude2.get("returnAmount"));
			conclude_conclude.set("branchType", conclude_conclude2.get("branchType"));
			conclude_conclude.set("branch", conclude_conclude2.get("branch"));

			if (concludeFound) {
				// Update
				if (!conclude_conclude.update()) {
					throw new Exception(
						"Update Fail "
							+ "Filename "
							+ "conclude "
							+ "Error No. : "
							+ Integer.toString(conclude_conclude.lastError()));
				}
			} else {
				// Insert
				if (!conclude_conclude.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "conclude "
							+ "Error No. : "
							+ Integer.toString(conclude_conclude.lastError()));
				}
			}

			/****************************************
			**  Update Health
			****************************************/
			Record concludehealth_concludehealth2 = concludehealth_concludehealth.copy();
			concludehealth_concludehealth2.putBytes(concludeHealth);

			// Health merge: only the two message lines change on an existing record, and a new
			// record is blanked and keyed first.
			boolean resultGreat = concludehealth_concludehealth.equal(policyNo);
			if (!resultGreat) {
				// New record
				concludehealth_concludehealth.set(' ');
				concludehealth_concludehealth.set("policyNo", policyNo);
			}

			concludehealth_concludehealth.set(
				"messageLine1",
				concludehealth_concludehealth2.get("messageLine1"));
			concludehealth_concludehealth.set(
				"messageLine2",
				concludehealth_concludehealth2.get("messageLine2"));

			if (resultGreat) {
				// Update
				if (!concludehealth_concludehealth.update()) {
					throw new Exception(
						"Update Fail "
							+ "Filename "
							+ "concludehealth "
							+ "Error No. : "
							+ Integer.toString(concludehealth_concludehealth.lastError()));
				}
			} else {
				// Insert
				if (!concludehealth_concludehealth.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "concludehealth "
							+ "Error No. : "
							+ Integer.toString(concludehealth_concludehealth.lastError()));
				}
			}

			/****************************************
			**  Delete concludeaddprem
			****************************************/
			resultGreat = concludeaddprem_concludeaddprem.great(policyNo);
			// Clears every additional-premium row for the policy before the caller's rows are
			// inserted, as in the consult branch.
			while (resultGreat
				&& M.cmps(
					policyNo,
					concludeaddprem_concludeaddprem.get("policyNo"))
					== 0) {
				if (!concludeaddprem_concludeaddprem.delete()) {
					throw new Exception(
						"Delete Fail "
							+ "Filename "
							+ "concludeaddprem "
							+ "Error No. : "
							+ Integer.toString(concludeaddprem_concludeaddprem.lastError()));
				}

				resultGreat = concludeaddprem_concludeaddprem.next();
			}

			/****************************************
			**  Insert concludeaddprem
			****************************************/
			Record concludeaddprem_concludeaddprem2 =
				concludeaddprem_concludeaddprem.copy();

			// After this loop the file holds exactly the caller's rows for the policy, which the
			// approval step below re-reads and moves.
			for (int ad = 0; ad < concludeAddPrem.size(); ad++) {
				concludeaddprem_concludeaddprem2.putBytes(
					(byte[]) concludeAddPrem.elementAt(ad));

				if (!concludeaddprem_concludeaddprem.insert(
					concludeaddprem_concludeaddprem2)) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "concludeaddprem "
							+ "Error No. : "
							+ Integer.toString(concludeaddprem_concludeaddprem.lastError()));
				}
			} //ad

			/****************************************
			**  Update postcomment
			**   (policyNo, recordDate, sequenceNo)
			****************************************/
			if (!approveFlag
				|| !concludeFound
				|| conclude_conclude.get("reserve").charAt(0) == '*') {

				// This block runs when approval was not given, when the conclude record was newly
				// inserted, or when the stored reserve field starts with '*'. reserve is not among
				// the copied fields, so a found record's own value decides. An empty reserve value
				// would throw on charAt(0).
				String mSeqStr = "0000";
				String recordDate_str = yyyyMMdd;

				resultGreat = postcomment_postcomment.great(policyNo);

				if (resultGreat
					&& postcomment_postcomment.get("policyNo").equals(policyNo)) {
					// Move pointer to the last comment of the policy
					do {
						recordDate_str = postcomment_postcomment.get("recordDate");
						mSeqStr = postcomment_postcomment.get("sequenceNo");
					} while (postcomment_postcomment.next()
						&& postcomment_postcomment.get("policyNo").equals(policyNo));
				}

				// Same-day continuation rule as in the consult branch. A policy whose latest
				// comment is from an earlier day restarts at 0001.
				if (recordDate_str.equals(yyyyMMdd)) {
					// continue today's sequence number
					mSeqStr = M.inc(mSeqStr);
				} else {
					// start a new sequence number
					mSeqStr = "0001";
				}

				// Blanking before keying keeps fields from the scanned comment out of the new
				// line. The policy, receive date and job number come from the post-underwriting
				// record read above.
				postcomment_postcomment.set(' ');
				postcomment_postcomment.set("policyNo", postunderwrt.get("policyNo"));
				postcomment_postcomment.set("recordDate", yyyyMMdd);
				postcomment_postcomment.set("sequenceNo", mSeqStr);
				postcomment_postcomment.set("receiveDate", postunderwrt.get("receiveDate"));
				postcomment_postcomment.set("jobNo", postunderwrt.get("jobNo"));
				postcomment_postcomment.set("processID", ProcessID.APPROVE_REPEAT);
				postcomment_postcomment.set(
					"detail",
					M.stou("\u00ca\u00d1\u00ad\u00ad\u00d2\u00b7\u00d5\u00e8\u00a2\u00cd\u00b7\u00ba\u00b7\u00c7\u00b9 ") + text2);
				postcomment_postcomment.set("writeBy", employeeId);

				if (!postcomment_postcomment.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "postcomment "
							+ "Error No. : "
							+ Integer.toString(postcomment_postcomment.lastError()));
				}

				// Optional extra comment
				if (text3.trim().length() > 0) {
					// Numbering continues from the text2 line, so text3 takes the next sequence
					// number only when it is non-blank.
					mSeqStr = M.inc(mSeqStr);
					postcomment_postcomment.set("sequenceNo", mSeqStr);
					postcomment_postcomment.set("detail", text3);
					if (!postcomment_postcomment.insert())
						throw new Exception(
								"Insert Fail "
								+ "Filename "
								+ "postcomment "
								+ "Error No. : "
								+ Integer.toString(postcomment_postcomment.lastError()));
				}

				// When not approved, one more line carrying text is written after the others. For
				// example, text2 at 0004 and text3 at 0005 put it at 0006, and without text3 it
				// goes to 0005. The incremented value is not stored back into mSeqStr.
				if (!approveFlag) {
					postcomment_postcomment.set("sequenceNo", M.inc(mSeqStr));
					postcomment_postcomment.set(
						"detail",
						M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")
							+ text
							+ ")");
					if (!postcomment_postcomment.insert())
						throw new Exception(
								"Insert Fail "
								+ "Filename "
								+ "postcomment "
								+ "Error No. : "
								+ Integer.toString(postcomment_postcomment.lastError()));
				}
			}

			// On approval, each working record for the policy is copied into its post* file and
			// then deleted from the working file.
			if (approveFlag) {

				/****************************************
				**  Move conclude to postconclude
				****************************************/
				postconclude_postconclude.set(' ');
				// The conclude date, letter number, book number, job step keys, policy type and
				// the sum, set to length 10, are placed first. The field loop below can overwrite
				// any of them that share a name with a conclude field.
				postconclude_postconclude.set("concludeDate", yyyyMMdd);
				postconclude_postconclude.set("letterNo", captText);
				postconclude_postconclude.set("bookNo", bookNum);
				postconclude_postconclude.set("receiveDate", unwjobprocess.get("receiveDate"));
				postconclude_postconclude.set("jobNo", unwjobprocess.get("jobNo"));
				postconclude_postconclude.set("seqNo", unwjobprocess.get("seqNo"));
				postconclude_postconclude.set("typeOfPolicy", postunderwrt.get("typeOfPolicy"));
				postconclude_postconclude.set("sum", M.setlen(sum, 10));

				// Every field of the just-written conclude record is copied by name. This is why
				// remark is set after the loop, so that bookRemark rather than the conclude value
				// is kept.
				String[] concludeFields = conclude_conclude.layout().fieldName();
				for (int fd = 0; fd < concludeFields.length; fd++) {
					postconclude_postconclude.set(
						concludeFields[fd],
						conclude_conclude.get(concludeFields[fd]));
				}
				postconclude_postconclude.set("remark", bookRemark);

				if (!postconclude_postconclude.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "postconclude "
							+ "Error No. : "
							+ Integer.toString(postconclude_postconclude.lastError()));
				}
				// The delete relies on the conclude file still being positioned on the record
				// updated or inserted above. Nothing in between moves it.
				if (!conclude_conclude.delete()) {
					throw new Exception(
						"Delete Fail "
							+ "Filename "
							+ "conclude "
							+ "Error No. : "
							+ Integer.toString(conclude_conclude.lastError()));
				}

				/****************************************
				**  Move concludehealth to posthealth
				****************************************/
				posthealth_posthealth.set(' ');
				// concludeType is taken from the archived conclude so that the health archive
				// matches it. The field loop then copies the health record's own fields.
				posthealth_posthealth.set("concludeDate", yyyyMMdd);
				posthealth_posthealth.set(
					"concludeType",
					postconclude_postconclude.get("concludeType"));

				String[] healthFields = concludehealth_concludehealth.layout().fieldName();
				for (int fd = 0; fd < healthFields.length; fd++) {
					posthealth_posthealth.set(
						healthFields[fd],
						concludehealth_concludehealth.get(healthFields[fd]));
				}

				if (!posthealth_posthealth.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "posthealth "
							+ "Error No. : "
							+ Integer.toString(posthealth_posthealth.lastError()));
				}
				// Same ordering as the conclude move: insert the archive first, then delete the
				// working record. A failed delete leaves both the archive copy and the working
				// record.
				if (!concludehealth_concludehealth.delete()) {
					throw new Exception(
						"Delete Fail "
							+ "Filename "
							+ "concludehealth "
							+ "Error No. : "
							+ Integer.toString(concludehealth_concludehealth.lastError()));
				}

				/****************************************
				**  Move concludeaddprem to postconcludeaddprem
				****************************************/
				String[] addPremFields = concludeaddprem_concludeaddprem.layout().fieldName();
				// The rows re-scanned here are the ones inserted from the caller's Vector above.
				// Each row is archived with the conclude date and type and then deleted, until the
				// key no longer matches.
				resultGreat = concludeaddprem_concludeaddprem.great(policyNo);
				while (resultGreat
					&& M.cmps(
						policyNo,
						concludeaddprem_concludeaddprem.get("policyNo"))
						== 0) {
					postconcludeaddprem_postconcludeaddprem.set(' ');
					postconcludeaddprem_postconcludeaddprem.set(
						"concludeDate",
						postconclude_postconclude.get("concludeDate"));
					postconcludeaddprem_postconcludeaddprem.set(
						"concludeType",
						postconclude_postconclude.get("concludeType"));
					for (int fd = 0; fd < addPremFields.length; fd++) {
						postconcludeaddprem_postconcludeaddprem.set(
							addPremFields[fd],
							concludeaddprem_concludeaddprem.get(addPremFields[fd]));
					}

					if (!postconcludeaddprem_postconcludeaddprem.insert()) {
						throw new Exception(
							"Insert Fail "
								+ "Filename "
								+ "postconcludeaddprem "
								+ "Error No. : "
								+ Integer.toString(postconcludeaddprem_postconcludeaddprem.lastError()));
					}
					if (!concludeaddprem_concludeaddprem.delete()) {
						throw new Exception(
							"Delete Fail "
								+ "Filename "
								+ "concludeaddprem "
								+ "Error No. : "
								+ Integer.toString(concludeaddprem_concludeaddprem.lastError()));
					}

					resultGreat = concludeaddprem_concludeaddprem.next();
				}

				/****************************************
				**  Update canconsult
				****************************************/
				if (postconclude_postconclude.get("action").charAt(0) == 'Y') {
					// Reached only when the archived action field starts with 'Y'. The record
					// keyed by the policy plus the sales-advice process id gets today's date,
					// updated in place if present or inserted otherwise.
					if (canconsult_canconsult.equal(
						postconclude_postconclude.get("policyNo")
							+ ProcessID.SALES_ADVICE)) {
						canconsult_canconsult.set("recordDate", yyyyMMdd);
						if (!canconsult_canconsult.update()) {
							throw new Exception(
								"Update Fail "
									+ "Filename "
									+ "canconsult "
									+ "Error No. : "
									+ Integer.toString(canconsult_canconsult.lastError()));
						}
					} else {
						// A new record is blanked first, so only the policy, process number and
						// date are non-blank.
						canconsult_canconsult.set(' ');
						canconsult_canconsult.set(
							"policyNo",
							postconclude_postconclude.get("policyNo"));
						canconsult_canconsult.set("processNo", ProcessID.SALES_ADVICE);
						canconsult_canconsult.set("recordDate", yyyyMMdd);
						if (!canconsult_canconsult.insert()) {
							throw new Exception(
								"Insert Fail "
									+ "Filename "
									+ "canconsult "
									+ "Error No. : "
									+ Integer.toString(canconsult_canconsult.lastError()));
						}
					}
				}

				/****************************************
				**  Insert bookpool
				****************************************/
				bookpool_bookpool.set(' ');
				// The book pool entry is keyed by the era year and the book number. It starts with
				// zero document dates and print status "N".
				bookpool_bookpool.set("yyyy", yyyyMMdd.substring(0, 4));
				bookpool_bookpool.set("bookNo", bookNum);
				bookpool_bookpool.set("sendDocDate", M.clears('0', 8));
				bookpool_bookpool.set("receiveDocDate", M.clears('0', 8));
				bookpool_bookpool.set("employeeID", employeeId);
				bookpool_bookpool.set("printStatus", "N");
				if (!bookpool_bookpool.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "bookpool "
							+ "Error No. : "
							+ Integer.toString(bookpool_bookpool.lastError()));
				}

				/****************************************
				**  Insert ubookYYYY
				****************************************/
				ubook_ubookyyyy.set(' ');
				ubook_ubookyyyy.set("bookNo", bookNum);
				ubook_ubookyyyy.set("bookType", "19");
				ubook_ubookyyyy.set("letterNo", captText);
				// The yymm field receives the archived conclude's branch value, the same value
				// written to portBranch below.
				ubook_ubookyyyy.set("yymm", postconclude_postconclude.get("branch"));
				ubook_ubookyyyy.set("section", section);
				ubook_ubookyyyy.set("referenceNo", postunderwrt.get("policyNo"));
				ubook_ubookyyyy.set("preName", postunderwrt.get("preName"));
				ubook_ubookyyyy.set("firstName", postunderwrt.get("firstName"));
				ubook_ubookyyyy.set("lastName", postunderwrt.get("lastName"));
				ubook_ubookyyyy.set("sendDate", M.clears('0', 8));
				ubook_ubookyyyy.set("employeeID", employeeId);
				// The insured type is "M" when the archived statusPeople starts with '2', and "N"
				// in every other case, including a blank value.
				ubook_ubookyyyy.set(
					"insuredType",
					postconclude_postconclude.get("statusPeople").charAt(0) == '2' ? "M" : "N");
				ubook_ubookyyyy.set("receiveDate", unwjobprocess.get("receiveDate"));
				ubook_ubookyyyy.set("jobNo", unwjobprocess.get("jobNo"));
				ubook_ubookyyyy.set("seqNo", unwjobprocess.get("seqNo"));
				// The yearly book record starts with zero send date and status "P", and carries
				// the job step keys so it can be traced back to the step inserted above.
				ubook_ubookyyyy.set("status", "P");
				ubook_ubookyyyy.set("branch", branch);
				ubook_ubookyyyy.set("portBranch", postconclude_postconclude.get("branch"));
				if (!ubook_ubookyyyy.insert()) {
					throw new Exception(
						"Insert Fail "
							+ "Filename "
							+ "ubookYYYY "
							+ "Error No. : "
							+ Integer.toString(ubook_ubookyyyy.lastError()));
				}

				/****************************************
				**  Open reinsurance files
				****************************************/
				Mrecord reinsure = CFile.opens("reinsure@unwreinsmaster");
				// Same open check as the other files. This file is opened only on the approval
				// path and after all the writes above.
				if (reinsure == null || reinsure.lastError() != 0)
					throw new Exception("Open Fail " + "Reinsure");
				reinsure.start(1);

				// The monthly file name joins the converted year with the month digits at
				// positions 4–6 of the date. For example, "25670315" opens
				// aatrans202403@unwreinstrans.
				Mrecord aatrans =
					CFile.opens("aatrans" + yyyyCE + yyyyMMdd.substring(4, 6) + "@unwreinstrans");
				if (aatrans == null || aatrans.lastError() != 0)
					throw new Exception("Open Fail " + "aatran" + yyyyCE + yyyyMMdd.substring(4, 6));
			}
		}
	}

}
