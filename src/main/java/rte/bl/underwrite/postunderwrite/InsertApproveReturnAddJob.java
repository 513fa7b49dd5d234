/*
 * Records an underwriting decision for one policy. execute unpacks a seven-slot parameter array
 * and passes it to insertApproveReturnAddJob, which writes to record files opened through CFile.
 * When conclude is true, it saves only the caller's conclude and concludeconfirm images for the
 * policy and appends dated postcomment lines. Otherwise it also sets the postunderwrt job to
 * StatusID.APPROVED or StatusID.PROPOSAL and appends a job-process step. On approval it also
 * copies the conclusion into the post files, deletes the originals and adds book, letter and
 * related records. Every failed open, read or write throws, and execute turns any exception into a
 * Result with code -1.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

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
 * Keeps no fields, so one instance can run execute any number of times and calls share no state.
 */
public class InsertApproveReturnAddJob implements Task{

	public InsertApproveReturnAddJob()
	{
	}

	/**
	 * Unpacks arg in a fixed order. Slot 0 is a boolean[] with at least four flags, and slots 1
	 * and 2 are the byte images of the conclude and concludeconfirm records. Slot 3 is a String[]
	 * of at least 18 values, followed by the remark, refuse-reference and address arrays. A wrong
	 * element type or a short array fails inside the try, so it comes back as a -1 Result rather
	 * than an exception.
	 */
	public Result execute(Object arg){
		Result result;
		Object[] param;
		try
		{
			// Stops before any cast unless CheckParam.checkObjectArray accepts arg with a count of
			// 7.
			if(!CheckParam.checkObjectArray(arg, 7))
				return result = new Result("Invalid Parameter", -1);
			param = (Object[]) arg;

			boolean[] ma_boolean = (boolean[]) param[ 0 ];
			byte[] ma_conclusion = (byte[]) param[ 1 ];
			byte[] ma_confirmation = (byte[]) param[ 2 ];
			String[] ma_string = (String[]) param[ 3 ];
			String[] ma_remark = (String[]) param[ 4 ];
			String[] ma_refuse = (String[]) param[ 5 ];
			String[] ma_address = (String[]) param[ 6 ];

			// Positions in ma_string map one-to-one onto the String parameters, from index 0
			// (followUnit) to 17 (receiptNo). Reordering either side shifts every value without
			// any error.
			insertApproveReturnAddJob(ma_boolean[ 0 ], ma_boolean[ 1 ], ma_boolean[ 2 ], ma_boolean[ 3 ], ma_conclusion, ma_confirmation, ma_string[ 0 ], ma_string[ 1 ], ma_string[ 2 ], ma_string[ 3 ], ma_string[ 4 ], ma_string[ 5 ], ma_string[ 6 ], ma_string[ 7 ], ma_string[ 8 ], ma_string[ 9 ], ma_string[ 10 ], ma_string[ 11 ], ma_string[ 12 ], ma_string[ 13 ], ma_string[ 14 ], ma_string[ 15 ], ma_string[ 16 ], ma_string[ 17 ], ma_remark, ma_refuse, ma_address);

			// Reached only when every read and write in the call below has completed.
			result = new Result("OK", 0);
		} catch (Exception e)
		{
			// Every failure path below throws, so the exception message becomes the caller's error
			// text. Writes made before the throw are not undone in this method.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Works in one of two modes, chosen by conclude. The trailing comments give each parameter's
	 * slot in the execute array. remark[0], remark[1], freference[0], faddress[0] and faddress[1]
	 * are read only on the approve path, and each only when its guarding field matches, so those
	 * arrays may be shorter otherwise. Results live entirely in the files: nothing is returned and
	 * failure is reported by exception.
	 */
	public void insertApproveReturnAddJob(	boolean conclude,		    // boolean[0]
						                  	boolean approve,            // boolean[1]
						                  	boolean refDoc,             // boolean[2]
						                  	boolean refIC,              // boolean[3]
						                  	byte[] conclusion,			// param[1]
						                  	byte[] confirmation,		// param[2]
											String followUnit,			// String[0]
											String policyNumber,		// String[1]
											String receiveDate,			// String[2]
											String jobNumber,			// String[3]
											String underwritter,		// String[4]
											String refNo,				// String[5]
											String replyDetail,			// String[6]
											String agentName,			// String[7]
											String agentCommission,		// String[8]
											String claimAmount,			// String[9]
											String policySum,			// String[10]
											String dateFrom,			// String[11]
											String planCode,			// String[12]
											String branch,				// String[13]
											String dName,				// String[14]
											String planName,			// String[15]
											String dateTo,				// String[16]
											String receiptNo,			// String[17]
											String[] remark,			// String[0-1]
	                      	                String[] freference,		// String[0]
	                      	                String[] faddress) throws Exception			// String[0-1]
	{
		// Read once, so every date field and every same-day sequence check in this call uses the
		// same string. Its first four characters also name the ubook file and fill the yyyy
		// fields.
		String today = DateInfo.sysDate();
		// Conclude-only mode touches conclude, concludeconfirm and postcomment and leaves the
		// postunderwrt status and job process as they are.
		if (conclude)
		{
			// open file
			Mrecord rconclude = CFile.opens("conclude@unwpostconclude");					// Input File
			// Each file must open with lastError 0, and the first one that does not stops the call
			// before anything is written.
			if ((rconclude == null) || (rconclude.lastError() != 0))			throw new Exception("Open Fail Conclude");
			Mrecord rconcludeconfirm = CFile.opens("concludeconfirm@unwpostconclude");		// Input File
			if ((rconcludeconfirm == null) || (rconcludeconfirm.lastError() != 0))	throw new Exception("Open Fail Concludeconfirm");
			Mrecord rcomment = CFile.opens("postcomment@unwpost");							// Output File
			if ((rcomment == null) || (rcomment.lastError() != 0))					throw new Exception("Open Fail Postcomment");

			// Used only for the text of the ProcessID.APPROVE_RETURN_ADD entry in the comment
			// detail below.
			UnderwrtMsg msg = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");
			boolean lock;
			String comSeq;
			String processDate;
			Record temp;


			// The caller's image goes into a copy of the record buffer so its fields can be read
			// by name. Only the fields listed below reach the stored record, so every other stored
			// field keeps its value; in this mode concludeType and concludeStatus are not copied.
			temp = rconclude.copy();
			temp.putBytes(conclusion);
			// A true result from equal is treated as an existing record for the policy, which is
			// then updated. Otherwise the buffer is reset, keyed by policyNumber and inserted.
			lock = rconclude.equal(policyNumber);
			if (!lock)
			{
				rconclude.set(' ');
				rconclude.set("policyNo", policyNumber);
			}
			rconclude.set("IC", temp.get("IC"));
			rconclude.set("cardInd", temp.get("cardInd"));
			rconclude.set("action", temp.get("action"));
			rconclude.set("debt", temp.get("debt"));
			rconclude.set("other", temp.get("other"));
			rconclude.set("cause", temp.get("cause"));
			rconclude.set("returnStatus", temp.get("returnStatus"));
			rconclude.set("causeOther", temp.get("causeOther"));
			rconclude.set("statusPeople", temp.get("statusPeople"));
			rconclude.set("typePeople", temp.get("typePeople"));
			rconclude.set("preName", temp.get("preName"));
			rconclude.set("firstName", temp.get("firstName"));
			rconclude.set("lastName", temp.get("lastName"));
			rconclude.set("claimAmount", temp.get("claimAmount"));
			rconclude.set("returnAmount", temp.get("returnAmount"));
			rconclude.set("branchType", temp.get("branchType"));
			rconclude.set("branch", temp.get("branch"));
			// The same lock flag that chose between reset and keep now chooses update or insert,
			// and the error number is kept in the message.
			if (lock)
			{
				if (!rconclude.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + rconclude.lastError());
			}
			else
			{
				if (!rconclude.insert())
					throw new Exception("Insert Fail Filename conclude Error No. : " + rconclude.lastError());
			}

			// Same partial merge for the confirmation image: only the reconsider, cause, enclose,
			// PCH, letter-status and old book, story and letter fields are taken from the caller.
			temp = rconcludeconfirm.copy();
			temp.putBytes(confirmation);
			lock = rconcludeconfirm.equal(policyNumber);
			if (!lock)
			{
				rconcludeconfirm.set(' ');
				rconcludeconfirm.set("policyNo", policyNumber);
			}
			rconcludeconfirm.set("reconsiderType", temp.get("reconsiderType"));
			rconcludeconfirm.set("reconsiderPreName", temp.get("reconsiderPreName"));
			rconcludeconfirm.set("reconsiderFirstName", temp.get("reconsiderFirstName"));
			rconcludeconfirm.set("reconsiderLastName", temp.get("reconsiderLastName"));
			rconcludeconfirm.set("causeConfirm", temp.get("causeConfirm"));
			rconcludeconfirm.set("encloseType", temp.get("encloseType"));
			rconcludeconfirm.set("encloseOther", temp.get("encloseOther"));
			rconcludeconfirm.set("typeOfPCH", temp.get("typeOfPCH"));
			rconcludeconfirm.set("sendLetterStatus", temp.get("sendLetterStatus"));
			rconcludeconfirm.set("oldBookNo", temp.get("oldBookNo"));
			rconcludeconfirm.set("oldStory", temp.get("oldStory"));
			rconcludeconfirm.set("oldLetterNo", temp.get("oldLetterNo"));
			if (lock)
			{
				if (!rconcludeconfirm.update())
					throw new Exception("Update Fail Filename concludeconfirm Error No. : " + rconcludeconfirm.lastError());
			}
			else
			{
				if (!rconcludeconfirm.insert())
					throw new Exception("Insert Fail Filename concludeconfirm Error No. : " + rconcludeconfirm.lastError());
			}

			// change sequence no
			if (rcomment.great(policyNumber) && rcomment.get("policyNo").equals(policyNumber))
			{
				// Starting at the first record great finds, walks every postcomment record of this
				// policy and keeps the recordDate and sequenceNo of the last one. The loop ends at
				// the first record of another policy or when next fails.
				do
				{
					processDate = rcomment.get("recordDate");
					comSeq = rcomment.get("sequenceNo");
				} while(rcomment.next() && rcomment.get("policyNo").equals(policyNumber));
			}
			else
			{
				// With no comments yet, a today-dated sequence of 0000 lets the next line treat
				// the policy like any same-day sequence.
				processDate = today;
				comSeq = "0000";
			}
			// Numbering continues from the last comment only if that comment was recorded today. A
			// comment from an earlier day restarts it at 0001, so recordDate plus sequenceNo stays
			// distinct within each day.
			comSeq = processDate.equals(today) ? M.inc(comSeq) : "0001";

			// One buffer serves up to three inserts: the fields set here carry over, and only
			// sequenceNo and detail change between inserts.
			rcomment.set(' ');
			rcomment.set("policyNo", policyNumber);
			rcomment.set("recordDate", today);
			rcomment.set("sequenceNo", comSeq);
			rcomment.set("receiveDate", receiveDate);
			rcomment.set("jobNo", jobNumber);
			// Comments in this mode are tagged ProcessID.CORRECTION, while their detail names the
			// APPROVE_RETURN_ADD process through msg.
			rcomment.set("processID", ProcessID.CORRECTION);
			// The detail is a fixed prefix text followed by msg's text for APPROVE_RETURN_ADD.
			rcomment.set("detail", M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")+msg.getTextByID(ProcessID.APPROVE_RETURN_ADD));
			rcomment.set("writeBy", followUnit);
			if (rcomment.insert())
			{
				// The reply text gets its own comment line only if it is not blank after trimming.
				// Otherwise the closing line takes the sequence number right after the first.
				if (replyDetail.trim().length() > 0)
				{
					comSeq = M.inc(comSeq);
					rcomment.set("sequenceNo", comSeq);
					rcomment.set("detail", replyDetail);
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
				}
				// Takes the number after whichever line was inserted last; comSeq itself is not
				// advanced here.
				rcomment.set("sequenceNo", M.inc(comSeq));
				// The first character of typeOfPCH, as just stored in concludeconfirm, picks one
				// of two fixed detail texts.
				if (rconcludeconfirm.get("typeOfPCH").charAt(0) == '1')
					rcomment.set("detail", M.stou("\u00cd\u00cd\u00a1 \u00bb\u00aa.21 \u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1"));
				else
					rcomment.set("detail", M.stou("\u00cd\u00cd\u00a1\u00e3\u00cb\u00c1\u00e8 (\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1 \u00bb\u00aa.21 \u00e3\u00ba\u00e0\u00a1\u00e8\u00d2)"));
				if (!rcomment.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
			}
			else
				throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());

		}
		else
		{
			// Full mode also sets the postunderwrt status and appends a job-process step. A
			// returned job gets a consult record, and an approved job has its conclusion copied
			// into the post files along with new book and letter records.
			boolean lock;
			String comSeq;
			String processDate;
			String jobSeq;
			// On approval, letterNo keeps this default whenever oldLetterNo fails the M.itis test
			// below, and the default is then what postconclude and ubook receive.
			String bookNo = "000000";
			String letterNo= "00000";

			// open file
			Mrecord rpostunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");			// Input File
			if ((rpostunderwrt == null) || (rpostunderwrt.lastError() != 0))		throw new Exception("Open Fail Postunderwrt");
			Mrecord runwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");	        // Output File
			if ((runwjobprocess == null) || (runwjobprocess.lastError() != 0))		throw new Exception("Open Fail Unwjobprocess");
			Mrecord rconsult = CFile.opens("consult@unwunderwrt");			                // Output File
			if ((rconsult == null) || (rconsult.lastError() != 0))					throw new Exception("Open Fail Consult");
			Mrecord rconclude = CFile.opens("conclude@unwpostconclude");					// Input File
			if ((rconclude == null) || (rconclude.lastError() != 0))				throw new Exception("Open Fail Conclude");
			Mrecord rconcludeconfirm = CFile.opens("concludeconfirm@unwpostconclude");		// Input File
			if ((rconcludeconfirm == null) || (rconcludeconfirm.lastError() != 0))	throw new Exception("Open Fail Concludeconfirm");
			Mrecord rcomment = CFile.opens("postcomment@unwpost");							// Output File
			if ((rcomment == null) || (rcomment.lastError() != 0))					throw new Exception("Open Fail Postcomment");
			Mrecord rpostconclude = CFile.opens("postconclude@unwpostconclude");			// Output File
			if ((rpostconclude == null) || (rpostconclude.lastError() != 0))		throw new Exception("Open Fail Postconclude");
			Mrecord rpostconcludeconfirm = CFile.opens("postconcludeconfirm@unwpostconclude");	// Output File
			if ((rpostconcludeconfirm == null) || (rpostconcludeconfirm.lastError() != 0))		throw new Exception("Open Fail Postconcludeconfirm");
			Mrecord rcanconsult = CFile.opens("canconsult@unwpost");						// Output File
			if ((rcanconsult == null) || (rcanconsult.lastError() != 0))			throw new Exception("Open Fail Canconsult");
			Mrecord rpch21 = CFile.opens("pch21@unwpost");									// Output File
			if ((rpch21 == null) || (rpch21.lastError() != 0))						throw new Exception("Open Fail Pch21");
			// The file name includes the first four characters of today, so each such prefix has
			// its own ubook file.
			Mrecord rubook = CFile.opens("ubook"+today.substring(0,4)+"@unwhbo");			// Output File
			if ((rubook == null) || (rubook.lastError() != 0))						throw new Exception("Open Fail Ubook"+today.substring(0,4));
			Mrecord rbookpool = CFile.opens("bookpool@unwhbo");								// Output File
			if ((rbookpool == null) || (rbookpool.lastError() != 0))				throw new Exception("Open Fail Bookpool");
			Mrecord rletterpool = CFile.opens("letterpool@unwhbo");							// Output File
			if ((rletterpool == null) || (rletterpool.lastError() != 0))			throw new Exception("Open Fail Letterpool");

			// Decoded ahead of any write because its oldLetterNo decides whether a letter number
			// is drawn, and is tested again for the job remark and the letterpool record.
			Record temp = rconcludeconfirm.copy();
			temp.putBytes(confirmation);
			// Book and letter numbers are drawn from BookNumber only on approval.
			if (approve)
			{
				// call book number
				bookNo = BookNumber.getBookNumber();
				// A letter number is drawn only when M.itis does not accept oldLetterNo with ' '.
				// The same test guards the remark text and the letterpool insert, so all three
				// stay in step.
				if (!M.itis(temp.get("oldLetterNo"), ' '))
					letterNo = BookNumber.getLetterNumber();
			}

			// change status of underwrite
			if (!rpostunderwrt.equal(followUnit + policyNumber + receiveDate + jobNumber))		throw new Exception("Get Fail Postunderwrt");
			// The job record was found by followUnit, policyNumber, receiveDate and jobNumber
			// joined with no separator. Its stored policyNo, receiveDate and jobNo, not the
			// parameters, key the job-process, consult and comment records that follow. Both
			// outcomes are stamped with today.
			rpostunderwrt.set("postStatus", approve ? StatusID.APPROVED : StatusID.PROPOSAL);
			rpostunderwrt.set("postStatusDate", today);
			if (!rpostunderwrt.update())
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + rpostunderwrt.lastError());



			// change sequence no
			if (runwjobprocess.great(rpostunderwrt.get("policyNo") + " " + rpostunderwrt.get("receiveDate") + rpostunderwrt.get("jobNo"))
		                    && M.cmps(runwjobprocess.get("referenceNo"),rpostunderwrt.get("policyNo")) == 0
		                    && runwjobprocess.get("receiveDate").equals(rpostunderwrt.get("receiveDate"))
		                    && runwjobprocess.get("jobNo").equals(rpostunderwrt.get("jobNo")))
			{
				// The job-process search key is policyNo, one space, receiveDate and jobNo. From
				// the first record great finds, the loop keeps the seqNo of the last step of the
				// same job, matching referenceNo through M.cmps and the other two fields exactly.
				do
				{
					jobSeq = runwjobprocess.get("seqNo");
				} while(runwjobprocess.next() && M.cmps(runwjobprocess.get("referenceNo"),rpostunderwrt.get("policyNo")) == 0
					                             && runwjobprocess.get("receiveDate").equals(rpostunderwrt.get("receiveDate"))
				  	                             && runwjobprocess.get("jobNo").equals(rpostunderwrt.get("jobNo")));
			}
			else
			{
				// A job with no steps yet starts from 00, so its first step gets M.inc of that
				// value.
				jobSeq = "00";
			}
		// add unwjobprocess
			runwjobprocess.set(' ');
			runwjobprocess.set("referenceNo", rpostunderwrt.get("policyNo"));
			runwjobprocess.set("receiveDate", rpostunderwrt.get("receiveDate"));
			runwjobprocess.set("jobNo", rpostunderwrt.get("jobNo"));
			// The new step follows the last one found and is tied to the job by referenceNo,
			// receiveDate and jobNo.
			runwjobprocess.set("seqNo", M.inc(jobSeq));
			runwjobprocess.set("processNo", ProcessID.APPROVE_RETURN_ADD);
			// sendDate carries today only on approval; psReceiveDate and returnDate are always
			// written from M.clears('0', 8) in this step.
			runwjobprocess.set("sendDate", approve ? today : M.clears('0', 8));
			runwjobprocess.set("psReceiveDate", M.clears('0', 8));
			runwjobprocess.set("returnDate", M.clears('0', 8));
			// On approval the remark shows the book number, with the letter number added only when
			// one was drawn. A returned job's step gets no remark beyond what set(' ') left.
			if (approve)
			{
				if (!M.itis(temp.get("oldLetterNo"), ' '))
					runwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo+M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ")+letterNo);
				else
					runwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo);
			}
			if (!runwjobprocess.insert())
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + runwjobprocess.lastError());
		// add consult
			if (!approve)
			{
				rconsult.set('0');
				rconsult.set("referenceNo", rpostunderwrt.get("policyNo"));
				rconsult.set("consultDate", today);
				rconsult.set("processNo", ProcessID.APPROVE_RETURN_ADD);
				rconsult.set("preName", rpostunderwrt.get("preName"));
				rconsult.set("firstName", rpostunderwrt.get("firstName"));
				rconsult.set("lastName", rpostunderwrt.get("lastName"));
				rconsult.set("remark", M.clears(' ', 80));
				rconsult.set("commanderID", underwritter);
				rconsult.set("receiveDate", rpostunderwrt.get("receiveDate"));
				rconsult.set("jobNo", rpostunderwrt.get("jobNo"));
				rconsult.set("seqNo", runwjobprocess.get("seqNo"));
				if (!rconsult.insert())
					throw new Exception("Insert Fail Filename consult Error No. : " + rconsult.lastError());
			}
		// change conclude information
			Record tempConclude = rconclude.copy();
			// Same partial merge as the conclude-only mode, but here concludeType and
			// concludeStatus also come from the caller's image. lock1 is kept apart from lock
			// because it later decides whether comments are written.
			tempConclude.putBytes(conclusion);
			boolean lock1 = rconclude.equal(policyNumber);
			if (!lock1)
			{
				rconclude.set(' ');
				rconclude.set("policyNo", policyNumber);
			}
			rconclude.set("concludeType", tempConclude.get("concludeType"));
			rconclude.set("concludeStatus", tempConclude.get("concludeStatus"));
			rconclude.set("IC", tempConclude.get("IC"));
			rconclude.set("cardInd", tempConclude.get("cardInd"));
			rconclude.set("action", tempConclude.get("action"));
			rconclude.set("debt", tempConclude.get("debt"));
			rconclude.set("other", tempConclude.get("other"));
			rconclude.set("cause", tempConclude.get("cause"));
			rconclude.set("returnStatus", tempConclude.get("returnStatus"));
			rconclude.set("causeOther", tempConclude.get("causeOther"));
			rconclude.set("statusPeople", tempConclude.get("statusPeople"));
			rconclude.set("typePeople", tempConclude.get("typePeople"));
			rconclude.set("preName", tempConclude.get("preName"));
			rconclude.set("firstName", tempConclude.get("firstName"));
			rconclude.set("lastName", tempConclude.get("lastName"));
			rconclude.set("claimAmount", tempConclude.get("claimAmount"));
			rconclude.set("returnAmount", tempConclude.get("returnAmount"));
			rconclude.set("branchType", tempConclude.get("branchType"));
			rconclude.set("branch", tempConclude.get("branch"));
			if (lock1)
			{
				if (!rconclude.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + rconclude.lastError());
			}
			else
			{
				if (!rconclude.insert())
					throw new Exception("Insert Fail Filename conclude Error No. : " + rconclude.lastError());
			}
		// change concludeconfirm information
			lock = rconcludeconfirm.equal(policyNumber);
			// Reuses temp, decoded before the writes. equal is called again so the update or
			// insert applies to the concludeconfirm record of policyNumber.
			if (!lock)
			{
				rconcludeconfirm.set(' ');
				rconcludeconfirm.set("policyNo", policyNumber);
			}
			rconcludeconfirm.set("reconsiderType", temp.get("reconsiderType"));
			rconcludeconfirm.set("reconsiderPreName", temp.get("reconsiderPreName"));
			rconcludeconfirm.set("reconsiderFirstName", temp.get("reconsiderFirstName"));
			rconcludeconfirm.set("reconsiderLastName", temp.get("reconsiderLastName"));
			rconcludeconfirm.set("causeConfirm", temp.get("causeConfirm"));
			rconcludeconfirm.set("encloseType", temp.get("encloseType"));
			rconcludeconfirm.set("encloseOther", temp.get("encloseOther"));
			rconcludeconfirm.set("typeOfPCH", temp.get("typeOfPCH"));
			rconcludeconfirm.set("sendLetterStatus", temp.get("sendLetterStatus"));
			rconcludeconfirm.set("oldBookNo", temp.get("oldBookNo"));
			rconcludeconfirm.set("oldStory", temp.get("oldStory"));
			rconcludeconfirm.set("oldLetterNo", temp.get("oldLetterNo"));
			if (lock)
			{
				if (!rconcludeconfirm.update())
					throw new Exception("Update Fail Filename concludeconfirm Error No. : " + rconcludeconfirm.lastError());
			}
			else
			{
				if (!rconcludeconfirm.insert())
					throw new Exception("Insert Fail Filename concludeconfirm Error No. : " + rconcludeconfirm.lastError());
			}
		// add postcomment
			if ((!approve) || (!lock1) || (rconclude.get("reserve").charAt(0) == '*'))
			{
				// Comments are written only when the job is returned, when no conclude record
				// existed before this call, or when the stored reserve field starts with '*'. An
				// approval that updates an existing unmarked conclude record adds no comment
				// lines. The scan below is the same as in the conclude-only mode.
				boolean bool = rcomment.great(policyNumber);
				if (bool && rcomment.get("policyNo").equals(policyNumber))
				{
					do
					{
						processDate = rcomment.get("recordDate");
						comSeq = rcomment.get("sequenceNo");
					} while(rcomment.next() && rcomment.get("policyNo").equals(policyNumber));
				}
				else
				{
					processDate = today;
					comSeq = "0000";
				}
				comSeq = processDate.equals(today) ? M.inc(comSeq) : "0001";

				// Policy, receive date and job number here come from the postunderwrt record, not
				// from the parameters.
				rcomment.set(' ');
				rcomment.set("policyNo", rpostunderwrt.get("policyNo"));
				rcomment.set("recordDate", today);
				rcomment.set("sequenceNo", comSeq);
				rcomment.set("receiveDate", rpostunderwrt.get("receiveDate"));
				rcomment.set("jobNo", rpostunderwrt.get("jobNo"));
				rcomment.set("processID", ProcessID.APPROVE_RETURN_ADD);
				rcomment.set("writeBy", followUnit);

			// add comment commander
				if (replyDetail.trim().length() > 0)
				{
					// Unlike the conclude-only mode, a non-blank reply takes the first number and
					// the detail lines follow it. For example, with a reply and a last comment
					// 0002 dated today, the reply takes M.inc of 0002 and the next line takes
					// M.inc of that.
					rcomment.set("sequenceNo", comSeq);
					rcomment.set("detail", replyDetail);
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
					comSeq = M.inc(comSeq);
				}
			// add comment
				rcomment.set("sequenceNo", comSeq);
				// A typeOfPCH starting with '1' gives a document and IC line followed by a
				// commission line. Any other value takes the else branch, whose second line
				// depends on agentCommission.
				if (rconcludeconfirm.get("typeOfPCH").charAt(0) == '1')
				{
					// refDoc and refIC each pick one of two fixed texts, and the two are joined by
					// " , ".
					rcomment.set("detail",
								(refDoc ? M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1")    : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1"))
								+" , "
								+(refIC ? M.stou("\u00c1\u00d5 IC")     : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC")));
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
					comSeq = M.inc(comSeq);
					rcomment.set("sequenceNo", comSeq);
					// The commission amount is passed through M.edits, and agentName closes the
					// text.
					rcomment.set("detail", M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 ")+M.edits(agentCommission)+
					                       M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+agentName);
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
				}
				else
				{
					rcomment.set("detail",
								(refDoc ? M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1")    : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1"))
								+" , "
								+(refIC ? M.stou("\u00c1\u00d5 IC") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC")
								+" , "
								+(M.ctoi(claimAmount) > 0 ? M.stou("\u00c1\u00d5 Claim ")+M.edits(claimAmount)+M.stou(" \u00ba\u00d2\u00b7") : M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 Claim"))));
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
					comSeq = M.inc(comSeq);
					rcomment.set("sequenceNo", comSeq);
					// When M.ctoi gives zero or less for agentCommission, a fixed text naming
					// agentName replaces the amount line.
					if (M.ctoi(agentCommission) <= 0)
						rcomment.set("detail", M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00be\u00d4\u00c1\u00be\u00ec \u00bb\u00aa.21 ")+agentName);
					else
						rcomment.set("detail", M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+M.edits(agentCommission)+M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+agentName);
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
				}
			// add comment reject
				if (!approve)
				{
					// The reject line takes the number after the last detail line and shows refNo
					// in parentheses.
					rcomment.set("sequenceNo", M.inc(comSeq));
					rcomment.set("detail", M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+refNo+")");
					if (!rcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + rcomment.lastError());
				}
			}
			// Approval copies conclude into postconclude and concludeconfirm into
			// postconcludeconfirm, then deletes both originals. It then adds canconsult, bookpool,
			// ubook, letterpool and pch21 records as their conditions allow.
			if (approve)
			{
			// add postconclude
				rpostconclude.set(' ');
				// The job identifiers come from the step just inserted, so the postconclude record
				// points at the approving step.
				rpostconclude.set("concludeDate", today);
				rpostconclude.set("letterNo", letterNo);
				rpostconclude.set("bookNo", bookNo);
				rpostconclude.set("receiveDate", runwjobprocess.get("receiveDate"));
				rpostconclude.set("jobNo", runwjobprocess.get("jobNo"));
				rpostconclude.set("seqNo", runwjobprocess.get("seqNo"));
				rpostconclude.set("typeOfPolicy", rpostunderwrt.get("typeOfPolicy"));
				rpostconclude.set("sum", M.setlen(policySum,10));

				// Copies every conclude field by name, so any field set above that also exists in
				// the conclude layout takes the conclude value. remark is set after the loop, so
				// remark[0] wins either way.
				String[] cName = rconclude.layout().fieldName();	// field List
				for (int i=0; i<cName.length; i++)
					rpostconclude.set(cName[i], rconclude.get(cName[i]));
				rpostconclude.set("remark",remark[0]);

				if (!rpostconclude.insert())
					throw new Exception("Insert Fail Filename postconclude Error No. : " + rpostconclude.lastError());
				// The conclude record is deleted only after postconclude is stored, so a failed
				// insert leaves it in place.
				if (!rconclude.delete())
					throw new Exception("Delete Fail Filename conclude Error No. : " + rconclude.lastError());

			// add postconclusionconfirm
				rpostconcludeconfirm.set(' ');
				// Both values are read back from postconclude, where concludeType arrived through
				// the layout copy.
				rpostconcludeconfirm.set("concludeDate" , rpostconclude.get("concludeDate"));
				rpostconcludeconfirm.set("concludeType" , rpostconclude.get("concludeType"));
				cName = rconcludeconfirm.layout().fieldName();	// field List
				for (int i=0; i<cName.length; i++)
					rpostconcludeconfirm.set(cName[i], rconcludeconfirm.get(cName[i]));
				if (!rpostconcludeconfirm.insert())
					throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : " + rpostconcludeconfirm.lastError());
				// As with conclude, deletion comes only after the copy is stored.
				if (!rconcludeconfirm.delete())
					throw new Exception("Delete Fail Filename concludeconfirm Error No. : " + rconcludeconfirm.lastError());

			// add can consult Advice
				if (rpostconclude.get("action").charAt(0) == 'Y')
				{
					// An action starting with 'Y' ensures a SALES_ADVICE canconsult record exists
					// for the policy. An existing record, keyed by policyNo plus
					// ProcessID.SALES_ADVICE, only has its recordDate refreshed; otherwise a new
					// one is inserted.
					if (rcanconsult.equal(rpostconclude.get("policyNo") + ProcessID.SALES_ADVICE))
					{
						rcanconsult.set("recordDate", today);
						if (!rcanconsult.update())
							throw new Exception("Update Fail Filename canconsult Error No. : " + rcanconsult.lastError());
					}
					else
					{
						rcanconsult.set(' ');
						rcanconsult.set("policyNo", rpostconclude.get("policyNo"));
						rcanconsult.set("processNo", ProcessID.SALES_ADVICE);
						rcanconsult.set("recordDate", today);
						if (!rcanconsult.insert())
							throw new Exception("Insert Fail Filename canconsult Error No. : " + rcanconsult.lastError());
					}
				}

			// add book number
				rbookpool.set(' ');
				// Filed under the first four characters of today, the same prefix that picked the
				// ubook file.
				rbookpool.set("yyyy", today.substring(0,4));
				rbookpool.set("bookNo", bookNo);
				rbookpool.set("sendDocDate", today);
				rbookpool.set("receiveDocDate", M.clears('0', 8));
				rbookpool.set("employeeID", followUnit);
				rbookpool.set("printStatus", "N");
				if (!rbookpool.insert())
					throw new Exception("Insert Fail Filename bookpool Error No. : " + rbookpool.lastError());
			// add ubook
				rubook.set(' ');
				// Uses the same bookNo and letterNo as postconclude; letterNo may still be the
				// 00000 default.
				rubook.set("bookNo", bookNo);
				rubook.set("bookType", "20");
				rubook.set("letterNo", letterNo);
				rubook.set("section", dName);
				rubook.set("referenceNo", rpostunderwrt.get("policyNo"));
				rubook.set("preName", rpostunderwrt.get("preName"));
				rubook.set("firstName", rpostunderwrt.get("firstName"));
				rubook.set("lastName", rpostunderwrt.get("lastName"));
				rubook.set("sendDate", today);
				rubook.set("employeeID", followUnit);
				// insuredType is M when statusPeople starts with '2', and N otherwise.
				rubook.set("insuredType", rpostconclude.get("statusPeople").charAt(0) == '2' ? "M" : "N");
				// yymm and portBranch both take the branch stored in the conclusion, while the
				// branch field takes the branch parameter.
				rubook.set("yymm", rpostconclude.get("branch"));
				rubook.set("receiveDate", runwjobprocess.get("receiveDate"));
				rubook.set("jobNo", runwjobprocess.get("jobNo"));
				rubook.set("seqNo", runwjobprocess.get("seqNo"));
				rubook.set("status", "W");
				rubook.set("branch", branch);
				rubook.set("portBranch", rpostconclude.get("branch"));
				if (!rubook.insert())
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + rubook.lastError());
			// add letterpool
				if (!M.itis(temp.get("oldLetterNo"), ' '))
				{
					// Inserted only when a letter number was drawn, by the same oldLetterNo test,
					// and it reads two entries from faddress.
					rletterpool.set(' ');
					rletterpool.set("yyyy", today.substring(0,4));
					rletterpool.set("letterNo", letterNo);
					rletterpool.set("referenceNo", rpostunderwrt.get("policyNo"));
					rletterpool.set("address1",faddress[0]);
					rletterpool.set("address2",faddress[1]);
					rletterpool.set("sendToInsuredDate", today);
					rletterpool.set("receiveDateFromInsured", M.clears('0', 8));
					rletterpool.set("status","1");
					rletterpool.set("printStatus","N");
					rletterpool.set("letterType", "03");
					if (!rletterpool.insert())
						throw new Exception("Insert Fail Filename letterpool Error No. : " + rletterpool.lastError());
				}
			// add pch21
				if(rpostconclude.get("returnStatus").charAt(0) == 'Y')
				{
					// A returnStatus starting with 'Y' adds a pch21 record. refuseID comes from
					// freference[0] and remark from remark[1], so both arrays must be long enough
					// on this path.
					rpch21.set(' ');
					rpch21.set("policyNo", rpostunderwrt.get("policyNo"));
					rpch21.set("bookNo", bookNo);
					rpch21.set("branch", branch);
					rpch21.set("refuseID", freference[0]);
					rpch21.set("sendDate", today);
					// preName and firstName are joined directly, with one space before lastName.
					rpch21.set("insuredName", rpostunderwrt.get("preName")+rpostunderwrt.get("firstName")+" "+rpostunderwrt.get("lastName"));
					rpch21.set("planName", planName);
					if (rpostunderwrt.get("typeOfPolicy").charAt(0) == 'I')
					{
						// For typeOfPolicy starting with 'I', each period is characters 5 to 6, a
						// slash, then characters 1 to 4; for example, 12345678 becomes 56/1234.
						// Both dates need at least six characters.
						rpch21.set("firstPeriod", dateFrom.substring(4,6)+"/"+dateFrom.substring(0,4));
						rpch21.set("lastPeriod", dateTo.substring(4,6)+"/"+dateTo.substring(0,4));
					}
					else
					{
						// Other policy types use a fixed first period and split dateTo after two
						// characters, so 1234 becomes 12/34; dateFrom is not read here.
						rpch21.set("firstPeriod", "01/01");
						rpch21.set("lastPeriod", dateTo.substring(0,2)+"/"+dateTo.substring(2));
					}
					// Both amounts are read from postconclude, where they arrived through the
					// layout copy from the conclusion.
					rpch21.set("amount", M.addnum(rpostconclude.get("returnAmount"), rpostconclude.get("claimAmount"), 2));
					rpch21.set("tempRpNo", receiptNo);
					rpch21.set("cause", rpostconcludeconfirm.get("oldStory"));
					rpch21.set("remark", remark[1]);
					rpch21.set("numOfPrint", "00");
					// reserve becomes Y only when PlanType.isIslamPlan accepts planCode; otherwise
					// it keeps what set(' ') gave it.
					if (PlanType.isIslamPlan(planCode))		rpch21.set("reserve", "Y");
					if (!rpch21.insert())
						throw new Exception("Insert Fail Filename pch21 Error No. : " + rpch21.lastError());
				}
			}
		}

	}
}
