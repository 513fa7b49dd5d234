/*
 * Records an underwriting conclusion for one policy as a task that takes a packed parameter array
 * and returns a boolean inside a Result. With the first flag set, it upserts the policy's conclude
 * record from a raw byte image, replaces all its concludecause rows with buffered images and
 * appends one postcomment. Otherwise it also updates the job's postunderwrt status, appends an
 * unwjobprocess step, and may add a consult row and comment lines. On reject it moves the conclude
 * and cause rows into the post tables, sometimes updating duplicate-policy letter, tabianicsv and
 * inner consult files too. Every file write shares the sysDate value taken once at the start.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Task entry point whose execute unpacks the parameter array and delegates to
 * insertRejectPolicyJob.
 */
public class InsertRejectPolicyJob implements Task {

	/**
	 * The parameter must pass CheckParam.checkObjectArray with five elements, or a -1 Result is
	 * returned. The elements are a boolean[] holding two flags, the conclude byte image, a Vector
	 * of cause byte images, a Vector of comment strings and a String[] of ten values. Any
	 * exception, including a bad cast or a short array, becomes a -1 Result carrying the exception
	 * message.
	 */
	public Result execute(Object param) {
		boolean flag;
		Result rs = null;

		try {
			if (!CheckParam.checkObjectArray(param, 5))
				return new Result("Invalid Parameter", -1);

			Object[] list = (Object[]) param;
			boolean[] condition = (boolean[]) list[0];
			byte[] tmp1 = (byte[]) list[1];
			Vector tmp2 = (Vector) list[2];
			Vector tmp3 = (Vector) list[3];
			String[] data = (String[]) list[4];

			// The data indices are positional, so callers must fill the String[] in exactly this
			// order.
			flag = insertRejectPolicyJob(condition[0], condition[1], 
														tmp1, tmp2, tmp3, 
														data[0], // userID 
														data[1], // policyNo
														data[2], // receiveDate
														data[3], // jobNo
														data[4], // processNo
														data[5], // commanderID
														data[6], // reason
														data[7], // sum 
														data[8], // contractType
														data[9]  // employeeName
														);
			// Code 0 marks success; the wrapped flag is true only in the duplicate-policy letter
			// case further down.
			rs = new Result(new Boolean(flag), 0);

		} catch (Exception ex) {
			rs = new Result(ex.getMessage(), -1);

		}
		return rs;
	}

	/**
	 * Both branches throw on the first failed open, read or write, naming the file and its
	 * lastError. Writes made before the failure are not undone here. The return value is false
	 * unless the reject path finds a matching duplicate-policy letter.
	 */
	public boolean insertRejectPolicyJob(boolean IsConclude, boolean isReject, byte[] byte_conclude, Vector causeBuffer, 
			Vector commentBuffer, String userID, String policyNo, String receiveDate, String jobNo,
			String processNo, String commanderID, String reason, String sum, String contractType, String employeeName) throws Exception { 

		Mrecord conclude = null, tmp;
		Mrecord concludeCause = null, tmpCause;
		Record concludeRr = null, concludeCauseRr = null;
		Mrecord postComment = null;
		Mrecord postUnderwrt = null;
		Mrecord unwjobprocess = null;
		Mrecord consult = null;
		Mrecord postConclude = null;
		Mrecord postConcludeCause = null;
		Mrecord dupPolicy = null, dupPolicyLetter = null;
		Mrecord tabianIcsv = null;

		Mrecord innerConsult = null;
		Mrecord concludeForService = null;

		boolean isFound;
		boolean isExist = false;
		boolean isSuccess = false;
		// Taken once so every date field and the comment sequence check use the same day.
		String sDate = DateInfo.sysDate();
		
		String postDate = null;
		String seq = null;
		String[] fieldName = null;
	
		// The conclude-only branch opens just the three files it writes and checks each open
		// before any change.
		if (IsConclude) {
			conclude = CFile.opens("conclude@unwpostconclude");			
			if (conclude == null || conclude.lastError() != 0)
				throw new Exception("Open Fail Conclude");
			concludeCause = CFile.opens("concludecause@unwpostconclude");			
			if (concludeCause == null || concludeCause.lastError() != 0)
				throw new Exception("Open Fail Concludecause");
			postComment = CFile.opens("postcomment@unwpost");			
			if (postComment == null || postComment.lastError() != 0)
				throw new Exception("Open Fail Postcomment");
			
			UnderwrtMsg msg = new UnderwrtMsg(
						"utility.underwrite.ProcessText",
						"utility.underwrite.ProcessID"
						);
			
			//CONCLUDE or CONCLUDECAUSE 
			//	** update
			concludeRr = conclude.copy();
			// Loading the caller's image into a copy with the conclude layout lets its fields be
			// read by name without disturbing the open file's current record.
			concludeRr.putBytes(byte_conclude);
			tmp = conclude;
			// When a row with this policyNo key exists, the buffer holds it and the selected
			// fields are overwritten and updated. Otherwise the buffer is blanked and keyed for an
			// insert, so no fields from an earlier read leak in.
			isExist = conclude.equal(policyNo);
			if (!isExist) {
				tmp.set(' ');
				tmp.set("policyNo", policyNo);
			}			
			// Only these fields come from the image; in this branch concludeType and
			// concludeStatus are left as stored, or blank for a new row.
			tmp.set("IC", concludeRr.get("IC"));
			tmp.set("cardInd", concludeRr.get("cardInd"));
			tmp.set("action", concludeRr.get("action"));
			tmp.set("debt", concludeRr.get("debt"));
			tmp.set("other", concludeRr.get("other"));
			tmp.set("cause", concludeRr.get("cause"));			
			tmp.set("returnStatus", concludeRr.get("returnStatus"));
			tmp.set("causeOther", concludeRr.get("causeOther"));
			tmp.set("statusPeople", concludeRr.get("statusPeople"));
			tmp.set("typePeople", concludeRr.get("typePeople"));
			tmp.set("preName", concludeRr.get("preName"));
			tmp.set("firstName", concludeRr.get("firstName"));
			tmp.set("lastName", concludeRr.get("lastName"));
			tmp.set("claimAmount", concludeRr.get("claimAmount"));
			tmp.set("returnAmount", concludeRr.get("returnAmount"));

			tmp.set("branchType", concludeRr.get("branchType"));
			tmp.set("branch", concludeRr.get("branch"));
			
			if (isExist) {
				if (!tmp.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + tmp.lastError());
			} else {
			if (!tmp.insert())				
				throw new Exception("Insert Fail Filename conclude Error No. : " + tmp.lastError());
			}
			
			tmpCause = concludeCause;	
			// Deletes every existing cause row while the policyNo still matches, so the buffered
			// causes below fully replace the old set.
			isFound = tmpCause.great(policyNo);
			while (isFound
					&& M.cmps(policyNo, tmpCause.get("policyNo")) == 0) {
				if (!tmpCause.delete())
					throw new Exception("Delete Fail Filename concludecause Error No. : " + tmpCause.lastError());
				isFound = tmpCause.next();
			}
		
			// Each buffer element is a whole concludecause record image inserted as-is; an empty
			// Vector leaves the policy with no cause rows.
			concludeCauseRr = tmpCause.copy();
			for (int i = 0; i < causeBuffer.size(); i++) {			
				concludeCauseRr.putBytes((byte[]) causeBuffer.elementAt(i));
				if (!tmpCause.insert(concludeCauseRr))
					throw new Exception("Insert Fail Filename concludecause Error No. : " + tmpCause.lastError());
			}
			
			//POST COMMENT 
			//  ** insert
			postDate = "0000";
			// Despite the names, seq ends up with the last comment's recordDate and postDate with
			// its sequenceNo. The new sequence continues the last one only if that comment is
			// dated today; otherwise it restarts at "0001". With no prior comment, seq stays sDate
			// and "0000" is advanced.
			seq = sDate;
			if (postComment.great(policyNo) && postComment.get("policyNo").equals(policyNo)) {
				while (true) {
					seq = postComment.get("recordDate");
					postDate = postComment.get("sequenceNo");
					if (!postComment.next() || !postComment.get("policyNo").equals(policyNo))
						break;
				} 
			}
			postDate = seq.equals(sDate) ? M.inc(postDate) : "0001";
			postComment.set(' ');
			postComment.set("policyNo", policyNo);
			postComment.set("recordDate", sDate);
			postComment.set("sequenceNo", postDate);
			postComment.set("receiveDate", receiveDate);
			postComment.set("jobNo", jobNo);
			// The processID is fixed to CORRECTION, while the processNo passed in only selects the
			// message text appended to the detail.
			postComment.set("processID", ProcessID.CORRECTION);
			// The detail is a fixed prefix converted by M.stou followed by the UnderwrtMsg text
			// for processNo.
			postComment.set("detail", M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9") + msg.getTextByID(processNo));
			postComment.set("writeBy", userID);
			if (!postComment.insert())
				throw new Exception("Insert Fail Filename postcomment Error No. : " + postComment.lastError());
		} else {
			
			// This branch opens eleven files and checks each before the first write, so an open
			// failure changes nothing.
			postUnderwrt = CFile.opens("postunderwrt@unwpostunderwrite");			
			if (postUnderwrt == null || postUnderwrt.lastError() != 0)
				throw new Exception("Open Fail Postunderwrt");
			unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");			
			if (unwjobprocess == null || unwjobprocess.lastError() != 0)
				throw new Exception("Open Fail Unwjobprocess");
			consult = CFile.opens("consult@unwunderwrt");			
			if (consult == null || consult.lastError() != 0)
				throw new Exception("Open Fail Consult");
			conclude = CFile.opens("conclude@unwpostconclude");			
			if (conclude == null || conclude.lastError() != 0)
				throw new Exception("Open Fail Conclude");
			concludeCause = CFile.opens("concludecause@unwpostconclude");			
			if (concludeCause == null || concludeCause.lastError() != 0)
				throw new Exception("Open Fail Concludecause");
			postComment = CFile.opens("postcomment@unwpost");			
			if (postComment == null || postComment.lastError() != 0)
				throw new Exception("Open Fail Postcomment");
			postConclude = CFile.opens("postconclude@unwpostconclude");			
			if (postConclude == null || postConclude.lastError() != 0)
				throw new Exception("Open Fail Postconclude");
			postConcludeCause = CFile.opens("postconcludecause@unwpostconclude");			
			if (postConcludeCause == null || postConcludeCause.lastError() != 0)
				throw new Exception("Open Fail Postconcludecause");
			dupPolicy = CFile.opens("duppolicy@unwduplicatedpolicy");			
			if (dupPolicy == null || dupPolicy.lastError() != 0)
				throw new Exception("Open Fail Duppolicy");
			// Selects key 1 on duppolicy for the later equal(policyNo) and next() scan.
			dupPolicy.start(1);
			dupPolicyLetter = CFile.opens("duppolicyletter@unwduplicatedpolicy");			
			if (dupPolicyLetter == null || dupPolicyLetter.lastError() != 0)
				throw new Exception("Open Fail Duppolicyletter");
			tabianIcsv = CFile.opens("tabianicsv@unwpost");
			if (tabianIcsv == null || tabianIcsv.lastError() != 0)
				throw new Exception("Open Fail Tabianicsv");
			//POST UNDERWRT 
			//  ** update
			if (!postUnderwrt.equal(userID + policyNo + receiveDate + jobNo)) {
				throw new Exception("Get Fail Postunderwrt");
			}

			// The job's postunderwrt row was found under userID+policyNo+receiveDate+jobNo. Its
			// buffer stays loaded and supplies policyNo, names, receiveDate and jobNo to every
			// later write.
			postUnderwrt.set("postStatus",
					isReject ? StatusID.REJECT : StatusID.PROPOSAL);
			postUnderwrt.set("postStatusDate", sDate);
			if (!postUnderwrt.update()) {

				throw new Exception("Update Fail Filename postunderwrt Error No. : " + postUnderwrt.lastError());
			}			
			//UNWJOBPROCESS 
			//  ** insert
			// Get pkey from record which referenceNo == policyNo
			seq = "00";
			// Scans unwjobprocess rows whose referenceNo, receiveDate and jobNo all match this job
			// and keeps the last seqNo. The key is built with one space after policyNo. If none
			// match, seq stays "00" and the new step gets the number after it.
			if (unwjobprocess.great(postUnderwrt.get("policyNo") + " " + 
					postUnderwrt.get("receiveDate") + postUnderwrt.get("jobNo")) && 
					M.cmps(unwjobprocess.get("referenceNo"),postUnderwrt.get("policyNo")) == 0 &&
					unwjobprocess.get("receiveDate").equals(postUnderwrt.get("receiveDate")) &&
					unwjobprocess.get("jobNo").equals(postUnderwrt.get("jobNo"))) {
				while (true) {
					seq = unwjobprocess.get("seqNo"); 
					if (!unwjobprocess.next() ||
							M.cmps(unwjobprocess.get("referenceNo"),postUnderwrt.get("policyNo")) != 0 ||
							!unwjobprocess.get("receiveDate").equals(postUnderwrt.get("receiveDate")) ||
							!unwjobprocess.get("jobNo").equals(postUnderwrt.get("jobNo")))
						break;
				}	
			} 
			// The record is blanked, then keyed. sendDate is today only on reject, and the other
			// dates are eight zero characters.
			unwjobprocess.set(' ');
			unwjobprocess.set("referenceNo", postUnderwrt.get("policyNo"));
			unwjobprocess.set("receiveDate", postUnderwrt.get("receiveDate"));
			unwjobprocess.set("jobNo", postUnderwrt.get("jobNo"));
			unwjobprocess.set("seqNo", M.inc(seq));	
			unwjobprocess.set("processNo", processNo);
			unwjobprocess.set("sendDate", isReject ? sDate : M.clears('0', 8));
			unwjobprocess.set("psReceiveDate", M.clears('0', 8));
			unwjobprocess.set("returnDate", M.clears('0', 8));
			if (!unwjobprocess.insert())
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + unwjobprocess.lastError());
			
			//CONSULT
			//  ** insert
			if (!isReject) {
				// Filled with '0' rather than blanks. seqNo is read back from the unwjobprocess
				// buffer, so the consult row points at the step just inserted.
				consult.set('0');
				consult.set("referenceNo", postUnderwrt.get("policyNo"));
				consult.set("consultDate", sDate);
				consult.set("processNo", processNo);
				consult.set("preName", postUnderwrt.get("preName") );
				consult.set("firstName", postUnderwrt.get("firstName"));
				consult.set("lastName", postUnderwrt.get("lastName"));
				consult.set("remark", M.clears(' ', 80));
				consult.set("commanderID", commanderID);
				consult.set("receiveDate", postUnderwrt.get("receiveDate"));			
				consult.set("jobNo", postUnderwrt.get("jobNo"));			
				consult.set("seqNo", unwjobprocess.get("seqNo"));			
				if (!consult.insert()) 
					throw new Exception("Insert Fail Filename consult Error No. : " + consult.lastError());
			}
			//CONCLUDE or CONCLUDECAUSE 
			//	** update
			concludeRr = conclude.copy();
			concludeRr.putBytes(byte_conclude);
			tmp = conclude;
			isExist = conclude.equal(policyNo);
			if (!isExist) {
				tmp.set(' ');
				tmp.set("policyNo", policyNo);
			}			
			// Unlike the conclude-only branch, this path also takes concludeType and
			// concludeStatus from the image.
			tmp.set("concludeType", concludeRr.get("concludeType"));
			tmp.set("concludeStatus", concludeRr.get("concludeStatus"));
			tmp.set("IC", concludeRr.get("IC"));
			tmp.set("cardInd", concludeRr.get("cardInd"));
			tmp.set("action", concludeRr.get("action"));
			tmp.set("debt", concludeRr.get("debt"));
			tmp.set("other", concludeRr.get("other"));
			tmp.set("cause", concludeRr.get("cause"));			
			tmp.set("returnStatus", concludeRr.get("returnStatus"));
			tmp.set("causeOther", concludeRr.get("causeOther"));
			tmp.set("statusPeople", concludeRr.get("statusPeople"));
			tmp.set("typePeople", concludeRr.get("typePeople"));
			tmp.set("preName", concludeRr.get("preName"));
			tmp.set("firstName", concludeRr.get("firstName"));
			tmp.set("lastName", concludeRr.get("lastName"));
			tmp.set("claimAmount", concludeRr.get("claimAmount"));
			tmp.set("returnAmount", concludeRr.get("returnAmount"));

			tmp.set("branchType", concludeRr.get("branchType"));
			tmp.set("branch", concludeRr.get("branch"));
			
			if (isExist) {
				if (!tmp.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + tmp.lastError());
			} else {
			if (!tmp.insert())				
				throw new Exception("Insert Fail Filename conclude Error No. : " + tmp.lastError());
			}
			
			tmpCause = concludeCause;	
			isFound = tmpCause.great(policyNo);
			while (isFound
					&& M.cmps(policyNo, tmpCause.get("policyNo")) == 0) {
				if (!tmpCause.delete())
					throw new Exception("Delete Fail Filename concludecause Error No. : " + tmpCause.lastError());
				isFound = tmpCause.next();
			}
		
			concludeCauseRr = tmpCause.copy();
			for (int i = 0; i < causeBuffer.size(); i++) {			
				concludeCauseRr.putBytes((byte[]) causeBuffer.elementAt(i));
				if (!tmpCause.insert(concludeCauseRr))
					throw new Exception("Insert Fail Filename concludecause Error No. : " + tmpCause.lastError());
			}
			
			// The conclude buffer now holds the just-written record. Comments are skipped only
			// when rejecting a policy whose conclude row already existed and whose reserve field
			// does not start with '*'.
			if (!(isReject && isExist && conclude.get("reserve").charAt(0) != '*')) {
				//POST COMMENT 
				//  ** insert
				postDate = "0000";
				seq = sDate;
				if (postComment.great(policyNo) && postComment.get("policyNo").equals(policyNo)) {
					while (true) {
						seq = postComment.get("recordDate");
						postDate = postComment.get("sequenceNo");
						if (!postComment.next() || !postComment.get("policyNo").equals(policyNo))
							break;
					} 
				}
				// Same today-or-restart sequence rule as the conclude-only branch.
				postDate = seq.equals(sDate) ? M.inc(postDate) : "0001";
				
				// Each buffered comment gets the next consecutive sequenceNo, and processID is the
				// caller's processNo here.
				for (int i = 0; i < commentBuffer.size(); i++) {			
					postComment.set(' ');
					postComment.set("policyNo", postUnderwrt.get("policyNo"));
					postComment.set("recordDate", sDate);
					postComment.set("sequenceNo", postDate);
					postComment.set("receiveDate", postUnderwrt.get("receiveDate"));
					postComment.set("jobNo", postUnderwrt.get("jobNo"));
					postComment.set("processID", processNo);
					postComment.set("detail", (String) commentBuffer.elementAt(i));
					postComment.set("writeBy", userID);
					if (!postComment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + postComment.lastError());
					
					postDate = M.inc(postDate);				
				}				
				// After the loop, postDate is already one past the last buffered comment. The note
				// wraps reason in parentheses after a fixed prefix.
				if (!isReject) {
					// The proposal note carries the same fields as the buffered comments, with
					// its own sequence and detail.
					postComment.set(' ');
					postComment.set("policyNo", postUnderwrt.get("policyNo"));
					postComment.set("recordDate", sDate);
					postComment.set("sequenceNo", postDate);
					postComment.set("receiveDate", postUnderwrt.get("receiveDate"));
					postComment.set("jobNo", postUnderwrt.get("jobNo"));
					postComment.set("processID", processNo);
					postComment.set("writeBy", userID);
					postComment.set("detail", M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (") + reason + ")");
					if (!postComment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : " + postComment.lastError());					
				}
			}
			
			// Reject only: optional duplicate-policy and tabianicsv updates, then the conclude and
			// cause rows are moved into the post tables.
			if (isReject) {
				//DUPPOLICYLETTER
				//  ** update dupPolicyLetter
				if (M.cmps(processNo,ProcessID.REJECT_REPLACE_POLICY) == 0 && 
						M.cmps(jobNo, "21") == 0 && dupPolicy.equal(policyNo)) {
					// Runs only for REJECT_REPLACE_POLICY on job "21" with a duppolicy row for the
					// policy. Each duppolicy row's registerNo is looked up in duppolicyletter, and
					// the first letter with a non-blank totalPrint is updated before the loop
					// stops.
					while (true) {
						if ((dupPolicyLetter.equal(dupPolicy.get("registerNo")) && 
								dupPolicyLetter.get("totalPrint").charAt(0) != ' ')){
							// "9".indexOf(c) >= 0 holds only for c == '9'. So isSuccess becomes
							// true when the status starts with 9 and policyPrint was not already
							// 'Y', checked before the fields are overwritten.
							if (("9".indexOf(dupPolicyLetter.get("dupPolicyStatus").charAt(0)) >= 0) &&
									dupPolicyLetter.get("policyPrint").charAt(0) != 'Y'){
								isSuccess = true;
							} 
							// The letter is marked regardless of whether isSuccess was set.
							dupPolicyLetter.set("dupPolicyStatus", "8");
							dupPolicyLetter.set("dupPolicyStatusDate", sDate);
							dupPolicyLetter.set("policyPrint", "Y");
							dupPolicyLetter.set("totalPrint", "S");
							// update
							if (!dupPolicyLetter.update()){
								throw new Exception("Update Fail Filename duppolicyletter Error No. : " + dupPolicyLetter.lastError());							
							}
							
							break;
						}
						if (!dupPolicy.next() || !dupPolicy.get("policyNo").equals(policyNo))
							break;
					}
				}//if
				// For REJECT_REIN_POLICY, any tabianicsv row keyed "2"+policyNo is deleted, so the
				// fresh row inserted next replaces it.
				if (M.cmps(processNo, ProcessID.REJECT_REIN_POLICY) == 0) {
					if (tabianIcsv.equal("2" + postUnderwrt.get("policyNo")))
						tabianIcsv.delete();
					
					tabianIcsv.set(' ');
					tabianIcsv.set("flagicsv", "2");
					tabianIcsv.set("policyNo", postUnderwrt.get("policyNo"));
					tabianIcsv.set("preName", postUnderwrt.get("preName"));
					tabianIcsv.set("firstName", postUnderwrt.get("firstName"));
					tabianIcsv.set("lastName", postUnderwrt.get("lastName"));			
					tabianIcsv.set("printDate", M.clears('0', 6));			
					tabianIcsv.set("employeeName", employeeName);	
					
					if(!tabianIcsv.insert())
						throw new Exception("Insert Fail Filename tabianicsv Error No. : " + tabianIcsv.lastError());
								
					// Every inner consult row for the policy with a non-zero receiveDate and an
					// all-zero sendDate gets today as sendDate. consultDate keeps the last such
					// row's consultDate, or seven zeros if none matched.
					innerConsult = CFile.opens("innerconsult@cunderwrite");
					innerConsult.start(1);
					concludeForService = CFile.opens(
							"concludeforservice@cunderwrite");
					String consultDate = M.clears('0', 7);
					isFound = innerConsult.equal(postUnderwrt.get("policyNo"));
					while (isFound && 
							innerConsult.get("policyNo").compareTo(postUnderwrt.get("policyNo"))==0) {
						if (!M.itis(innerConsult.get("receiveDate"), '0') && 
								M.itis(innerConsult.get("sendDate"), '0')) {
							innerConsult.set("sendDate", DateInfo.sysDate());
							innerConsult.update();
							consultDate = innerConsult.get("consultDate");
						}				
						isFound = innerConsult.next();
					}
					// Starting from consultDate+policyNo, every following concludeforservice row
					// with the same policyNo gets serviceStatus "X".
					isFound = concludeForService.great(consultDate + postUnderwrt.get("policyNo"));
					while (isFound && 
							concludeForService.get("policyNo").compareTo(postUnderwrt.get("policyNo"))==0) {
						concludeForService.set("serviceStatus", "X");
						concludeForService.update();				
						isFound = concludeForService.next();
					}
				}//if
				
				// The fixed zero book and letter numbers and the job keys from the new
				// unwjobprocess row are set first, with sum padded to ten by M.setlen.
				String bookNo = "000000";
				String letterNo = "00000";
				postConclude.set(' ');
				postConclude.set("concludeDate", sDate);
				postConclude.set("letterNo", letterNo);
				postConclude.set("bookNo", bookNo);
				postConclude.set("receiveDate", unwjobprocess.get("receiveDate"));
				postConclude.set("jobNo", unwjobprocess.get("jobNo"));
				postConclude.set("seqNo", unwjobprocess.get("seqNo"));
				postConclude.set("typeOfPolicy", postUnderwrt.get("typeOfPolicy"));
				postConclude.set("sum", M.setlen(sum, 10));
				
				// Conclude fields are copied by name after the fixed fields, so any conclude field
				// sharing a name overwrites them. The conclude row is then deleted, which moves it
				// into postconclude.
				fieldName = conclude.layout().fieldName();
				for (int i = 0; i < fieldName.length; i++)
					postConclude.set(fieldName[i], conclude.get(fieldName[i]));
				if (!postConclude.insert())
					throw new Exception("Insert Fail Filename postconclude Error No. : " + postConclude.lastError());
				if (!conclude.delete())
					throw new Exception("Delete Fail Filename conclude Error No. : " + conclude.lastError());
				
				// Each cause row is copied into postconcludecause stamped with postConclude's
				// concludeDate and concludeType, then deleted. The scan ends at the first row with
				// another policyNo.
				fieldName = concludeCause.layout().fieldName();
				isFound = concludeCause.great(policyNo);
				while (isFound
						&& M.cmps(policyNo, concludeCause.get("policyNo")) == 0) {
					postConcludeCause.set(' ');
					postConcludeCause.set("concludeDate", postConclude.get("concludeDate"));
					postConcludeCause.set("concludeType", postConclude.get("concludeType"));
					for (int i = 0; i < fieldName.length; i++)
						postConcludeCause.set(fieldName[i], concludeCause.get(fieldName[i]));
					if (!postConcludeCause.insert())
						throw new Exception("Insert Fail Filename postconcludecause Error No. : " + postConcludeCause.lastError());
					if (!concludeCause.delete())
						throw new Exception("Delete Fail Filename concludecause Error No. : " + concludeCause.lastError());
					isFound = concludeCause.next();
				}
			}//isReject
		}		
		// Only the duplicate-policy letter check on the reject path can have set this to true.
		return isSuccess;
	}	
}
