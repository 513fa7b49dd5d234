/*
 * Records the outcome of a reject free-look job in the underwriting record files. execute checks
 * and unpacks a four-part Object array and passes it to insertRejectFreeLookJob, turning normal
 * completion into ("OK", 0) and any exception into its message with -1. With concludeOnly set, the
 * job only upserts the policy's conclusion record and appends two postcomment rows. Otherwise it
 * opens every file first, then updates the post-underwrite status, appends a job-process step, and
 * writes consult or postcomment rows. For a reject it also moves the conclusion into postconclude
 * and creates book, letter and freelook entries.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * For record Reject request job.
 */
public class InsertRejectFreeLookJob implements manit.rte.Task {

	/**
	 * Program entry point.
	 * @param obj   Input parameters.<br>
     *   idx 0   boolean array : [0] conclude only / [1] reject status<br>
     *   idx 1   Conclusion record<br>
     *   idx 2   String argument<br>
     *   idx 3   String array argument<br>
     *   String argument : [0] user id / [1] policyNo / [2] receiveDate / [3] jobNo / [4] commenter / [5] postcomment text / [6] remark text / [7] sumInsured / [8] branch / [9] section / [10] remark<br>
     *   String array argument : [0] address1 / [1] address2 for letterpool<br>
	 * @return result "OK" with code 0, otherwise the error message with code -1
	 */
	public manit.rte.Result execute(Object obj) { 
		manit.rte.Result rs = null;
		Object[] args = null;
		try {
			// A failed parameter check returns -1 before any cast or file access.
			if (!CheckParam.checkObjectArray(obj,4)) {
				return new manit.rte.Result("Invalid Parameter",-1);
			}
			args = (Object[])obj;
			// A wrong element type or a String array shorter than eleven entries throws here; the
			// catch below reports it with code -1.
			boolean[] arg0 = (boolean[])args[0];
			byte[] arg1 = (byte[])args[1];
			String[] arg2 = (String[])args[2];
			String[] arg3 = (String[])args[3];
			this.insertRejectFreeLookJob(arg0[0],arg0[1],arg1,
					arg2[0],arg2[1],arg2[2],arg2[3],arg2[4],arg2[5],arg2[6],arg2[7],
					arg2[8],arg2[9],arg2[10],arg3);
			rs = new manit.rte.Result("OK",0);
		} catch (Exception e) {
			// getMessage() can be null, for example for a NullPointerException, so the Result text
			// may be null.
			rs = new manit.rte.Result(e.getMessage(),-1);
		}
		return rs;
	}
	/**
	 * Task for record Reject request job.
     * @param concludeOnly if true only the conclusion and post comments are recorded, else the job status is changed
	 * @param rejectStatus if true is reject status, else status is set back to proposal
	 * @param cinfData conclusion record in byte array
	 * @param userId user id
	 * @param policyNo policy number
	 * @param receiveDate receive date
	 * @param jobNo job number
	 * @param commenter commenter id for consult/commanderID if not reject status
	 * @param postcommentText for postcomment/detail if not reject status
	 * @param remarkText for postcomment/detail
	 * @param sumInsured for postconclude/sum if reject status
	 * @param branch for ubookyyyy/branch
	 * @param section for ubookyyyy/section
	 * @param remark for postconclude/remark if reject status
	 * @param letterAddress [0]address1 [1]address2 for letterpool/address if reject status
	 * @throws Exception if has any error
	 */
	public void insertRejectFreeLookJob(boolean concludeOnly, boolean rejectStatus, byte[] cinfData, String userId, 
			String policyNo, String receiveDate, String jobNo, String commenter, String postcommentText, String remarkText,
			String sumInsured, String branch, String section, String remark, String[] letterAddress) throws Exception { 
		String today = DateInfo.sysDate();
		// letterNo and bookNo keep these zero strings unless the full path runs with rejectStatus,
		// and only that case writes them anywhere.
		String seq, seq0, letterNo="00000", bookNo="000000", date = null;
		Record record1;
		boolean update;
		Mrecord file0, file1, file2, file3, file4, file5, file6, file7, file8, file9, file10, file11;
		String[] fieldName;
		int i;
		
		// This path reads only cinfData, userId, policyNo, receiveDate, jobNo and remarkText;
		// rejectStatus and the remaining parameters are ignored.
		if (concludeOnly) {
			file4 = CFile.opens("conclude@unwpostconclude");
			if ((file4 == null) || (file4.lastError() != 0)) throw new Exception("Open Fail Conclude");

			file3 = CFile.opens("postcomment@unwpost");
			if ((file3 == null) || (file3.lastError() != 0)) throw new Exception("Open Fail Postcomment");
		
			UnderwrtMsg process = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID");
			
			// The copy takes the conclude file's layout and is filled with the passed bytes, so
			// fields of the incoming conclusion can be read by name.
			record1 = file4.copy(); record1.putBytes(cinfData);

			// On a hit the current record is changed in place; on a miss the buffer is blanked
			// with spaces and keyed, so any field not copied below stays blank in the new row.
			update = file4.equal(policyNo);
			if (!update) {
				file4.set(' ');
				file4.set("policyNo",policyNo);
			}
			// Unlike the full path, concludeType and concludeStatus are not copied here, so an
			// updated row keeps its old values and a new row has spaces.
			file4.set("IC",record1.get("IC"));
			file4.set("cardInd",record1.get("cardInd"));
			file4.set("action",record1.get("action"));
			file4.set("debt",record1.get("debt"));
			file4.set("other",record1.get("other"));
			file4.set("cause",record1.get("cause"));
			file4.set("returnStatus",record1.get("returnStatus"));
			file4.set("causeOther",record1.get("causeOther"));
			file4.set("statusPeople",record1.get("statusPeople"));
			file4.set("typePeople",record1.get("typePeople"));
			file4.set("preName",record1.get("preName"));
			file4.set("firstName",record1.get("firstName"));
			file4.set("lastName",record1.get("lastName"));
			file4.set("claimAmount",record1.get("claimAmount"));
			file4.set("returnAmount",record1.get("returnAmount"));
			file4.set("branchType",record1.get("branchType"));
			file4.set("branch",record1.get("branch"));
			
			if (update) {
				if (!file4.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + file4.lastError());
			} else if (!file4.insert()) {
				throw new Exception("Insert Fail Filename conclude Error No. : " + file4.lastError());
			}

			// The scan walks every postcomment row of this policy and keeps the date and sequence
			// of the last one. If that date is today, the next sequence is derived from it with
			// M.inc; otherwise it restarts at 0001. With no rows, date stays today and seq is
			// M.inc("0000").
			seq = "0000"; date = today;
			if (file3.great(policyNo) && file3.get("policyNo").equals(policyNo))
				do {
					date = file3.get("recordDate");
					seq = file3.get("sequenceNo");
				} while (file3.next() && file3.get("policyNo").equals(policyNo));
			seq = (date.equals(today)) ? M.inc(seq) : "0001";
			// The scan moved the buffer onto other records, so it is blanked before the new row is
			// built.
			file3.set(' ');
			file3.set("policyNo",policyNo);
			file3.set("recordDate",today);
			file3.set("sequenceNo",seq);
			file3.set("receiveDate",receiveDate);
			file3.set("jobNo",jobNo);
			file3.set("processID",ProcessID.CORRECTION);
			file3.set("detail",M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")+process.getTextByID(ProcessID.REJECT_FREE_LOOK));
			file3.set("writeBy",userId);
			if (!file3.insert()) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());
			}
			// The second row reuses the buffer of the first, so only sequence and detail change
			// and all other fields repeat.
			file3.set("sequenceNo",M.inc(seq));
			file3.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+remarkText);
			if (!file3.insert()) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());
			}
		} else {
			// Every file is opened before this method writes anything, so an open failure leaves
			// all records untouched.
			file0 = CFile.opens("postunderwrt@unwpostunderwrite");
			if ((file0 == null) || (file0.lastError() != 0)) throw new Exception("Open Fail Postunderwrt");

			file1 = CFile.opens("unwjobprocess@unwjobprocess");
			if ((file1 == null) || (file1.lastError() != 0)) throw new Exception("Open Fail Unwjobprocess");

			file2 = CFile.opens("consult@unwunderwrt");
			if ((file2 == null) || (file2.lastError() != 0)) throw new Exception("Open Fail Consult");
			
			file4 = CFile.opens("conclude@unwpostconclude");
			if ((file4 == null) || (file4.lastError() != 0)) throw new Exception("Open Fail Conclude");

			file5 = CFile.opens("concludefreelook@unwpostconclude");
			if ((file5 == null) || (file5.lastError() != 0)) throw new Exception("Open Fail Concludefreelook");

			file3 = CFile.opens("postcomment@unwpost");
			if ((file3 == null) || (file3.lastError() != 0)) throw new Exception("Open Fail Postcomment");

			file6 = CFile.opens("postconclude@unwpostconclude");
			if ((file6 == null) || (file6.lastError() != 0)) throw new Exception("Open Fail Postconclude");

			file7 = CFile.opens("postconcludefreelook@unwpostconclude");
			if ((file7 == null) || (file7.lastError() != 0)) throw new Exception("Open Fail Postconcludefreelook");

			// The book file name includes the first four characters of today, so each year has its
			// own file.
			file8 = CFile.opens("ubook"+today.substring(0,4)+"@unwhbo");
			if ((file8 == null) || (file8.lastError() != 0)) throw new Exception("Open Fail Ubook"+today.substring(0,4));

			file9 = CFile.opens("bookpool@unwhbo");
			if ((file9 == null) || (file9.lastError() != 0)) throw new Exception("Open Fail Bookpool");

			file10 = CFile.opens("letterpool@unwhbo");
			if ((file10 == null) || (file10.lastError() != 0)) throw new Exception("Open Fail Letterpool");

			file11 = CFile.opens("freelook@unwpost");
			if ((file11 == null) || (file11.lastError() != 0)) throw new Exception("Open Fail Freelook");
			
			if (rejectStatus) {
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
			}
			
			// The key joins userId, policyNo, receiveDate and jobNo. A missing row aborts the job.
			// Later steps take policy, dates, job number, names and typeOfPolicy from this row
			// rather than from the parameters.
			if (!file0.equal(userId+policyNo+receiveDate+jobNo)) throw new Exception("Get Fail Postunderwrt");
			
			file0.set("postStatus",(rejectStatus? StatusID.REJECT : StatusID.PROPOSAL));
			file0.set("postStatusDate",today);
			if (!file0.update()) {
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + file0.lastError());
			}
			
			// Finds the last job-process step for this policy, receive date and job. seq ends as
			// the seqNo of the last matching row, or stays "00" when none exists, and the new step
			// uses M.inc of it.
			seq = "00";
			if (file1.great(file0.get("policyNo")+" "+file0.get("receiveDate")+file0.get("jobNo")))
				if (M.cmps(file1.get("referenceNo"),file0.get("policyNo")) == 0 &&
					file1.get("receiveDate").equals(file0.get("receiveDate")) &&
					file1.get("jobNo").equals(file0.get("jobNo")))
					do {
						seq = file1.get("seqNo");
					} while (file1.next() && M.cmps(file1.get("referenceNo"),file0.get("policyNo")) == 0 &&
								file1.get("receiveDate").equals(file0.get("receiveDate")) &&
								file1.get("jobNo").equals(file0.get("jobNo")));

			file1.set(' ');
			file1.set("referenceNo",file0.get("policyNo"));
			file1.set("receiveDate",file0.get("receiveDate"));
			file1.set("jobNo",file0.get("jobNo"));
			file1.set("seqNo",M.inc(seq));
			file1.set("processNo",ProcessID.REJECT_FREE_LOOK);
			// sendDate is today only for a reject; the other date fields are always filled from
			// M.clears.
			file1.set("sendDate",(rejectStatus? today : M.clears('0',8)));
			file1.set("psReceiveDate",M.clears('0',8));
			file1.set("returnDate",M.clears('0',8));
			// For a reject, the remark puts the new book and letter numbers between fixed texts.
			if (rejectStatus) file1.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookNo+M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ")+letterNo);
			if (!file1.insert()) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + file1.lastError());
			}

			// Only a non-reject records a consult row, and it carries commenter as commanderID.
			// Its seqNo is read back from file1 after the insert, so it points at the job-process
			// step just added.
			if (!rejectStatus) {
				// This buffer is filled with '0' characters, not spaces, before the fields are
				// set.
				file2.set('0');
				file2.set("referenceNo",file0.get("policyNo"));
				file2.set("consultDate",today);
				file2.set("processNo",ProcessID.REJECT_FREE_LOOK);
				file2.set("preName",file0.get("preName"));
				file2.set("firstName",file0.get("firstName"));
				file2.set("lastName",file0.get("lastName"));
				file2.set("remark",M.clears(' ',80));
				file2.set("commanderID",commenter);
				file2.set("receiveDate",file0.get("receiveDate"));
				file2.set("jobNo",file0.get("jobNo"));
				file2.set("seqNo",file1.get("seqNo"));
				if (!file2.insert()) {
					throw new Exception("Insert Fail Filename consult Error No. : " + file2.lastError());
				}
			}
			
			// Same conclusion upsert as the conclude-only path, but concludeType and
			// concludeStatus are also copied.
			record1 = file4.copy(); record1.putBytes(cinfData);

			update = file4.equal(policyNo);
			if (!update) {
				file4.set(' ');
				file4.set("policyNo",policyNo);
			}
			file4.set("concludeType",record1.get("concludeType"));
			file4.set("concludeStatus",record1.get("concludeStatus"));
			file4.set("IC",record1.get("IC"));
			file4.set("cardInd",record1.get("cardInd"));
			file4.set("action",record1.get("action"));
			file4.set("debt",record1.get("debt"));
			file4.set("other",record1.get("other"));
			file4.set("cause",record1.get("cause"));
			file4.set("returnStatus",record1.get("returnStatus"));
			file4.set("causeOther",record1.get("causeOther"));
			file4.set("statusPeople",record1.get("statusPeople"));
			file4.set("typePeople",record1.get("typePeople"));
			file4.set("preName",record1.get("preName"));
			file4.set("firstName",record1.get("firstName"));
			file4.set("lastName",record1.get("lastName"));
			file4.set("claimAmount",record1.get("claimAmount"));
			file4.set("returnAmount",record1.get("returnAmount"));
			file4.set("branchType",record1.get("branchType"));
			file4.set("branch",record1.get("branch"));
			
			if (update) {
				if (!file4.update())
					throw new Exception("Update Fail Filename conclude Error No. : " + file4.lastError());
			} else if (!file4.insert()) {
				throw new Exception("Insert Fail Filename conclude Error No. : " + file4.lastError());
			}
			
			// A comment is skipped only for a reject that updated an existing conclusion whose
			// reserve does not start with '*'. Example: reject, existing row, reserve "*" →
			// comment written; reserve " " → no comment.
			if (!rejectStatus || !update || (file4.get("reserve").charAt(0) == '*')) {
				// Same last-sequence rule as the conclude-only path, computed separately in seq0
				// so seq, the job-process value, is not disturbed.
				seq0 = "0000"; date = today;
				if (file3.great(policyNo) && file3.get("policyNo").equals(policyNo))
					do {
						date = file3.get("recordDate");
						seq0 = file3.get("sequenceNo");
					} while (file3.next() && file3.get("policyNo").equals(policyNo));
				seq0 = (date.equals(today)) ? M.inc(seq0) : "0001";
				file3.set(' ');
				file3.set("policyNo",file0.get("policyNo"));
				file3.set("recordDate",today);
				file3.set("sequenceNo",seq0);
				file3.set("receiveDate",file0.get("receiveDate"));
				file3.set("jobNo",file0.get("jobNo"));
				file3.set("processID",ProcessID.REJECT_FREE_LOOK);
				file3.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+remarkText);
				file3.set("writeBy",userId);
				if (!file3.insert()) {
					throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());
				}
				// The second row, holding postcommentText in parentheses, is written only for a
				// non-reject, at the sequence after seq0.
				if (!rejectStatus) {
					file3.set("sequenceNo",M.inc(seq0));
					file3.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+postcommentText+")");
					if (!file3.insert()) {
						throw new Exception("Insert Fail Filename postcomment Error No. : " + file3.lastError());
					}
				}
			}
			
			// On reject the conclusion becomes a postconclude row. Keys come from the job-process
			// step just inserted, and typeOfPolicy comes from the post-underwrite row.
			if (rejectStatus) {
				file6.set(' ');
				file6.set("concludeDate",today);
				file6.set("letterNo",letterNo);
				file6.set("bookNo",bookNo);
				file6.set("receiveDate",file1.get("receiveDate"));
				file6.set("jobNo",file1.get("jobNo"));
				file6.set("seqNo",file1.get("seqNo"));
				file6.set("typeOfPolicy",file0.get("typeOfPolicy"));
				file6.set("sum",M.setlen(sumInsured,10));
				// Every conclude field is copied by name, overwriting any same-named value set
				// above. remark is set after the loop, so the parameter wins over a conclude field
				// of that name.
				fieldName = file4.layout().fieldName();
				for (i=0;i<fieldName.length;i++)
					file6.set(fieldName[i],file4.get(fieldName[i]));
				file6.set("remark",remark);
				if (!file6.insert()) {
					throw new Exception("Insert Fail Filename postconclude Error No. : " + file6.lastError());
				}
				// The conclusion is deleted only after postconclude is inserted. Later steps read
				// statusPeople, branch, cause and causeOther from file6, which holds the copied
				// values.
				if (!file4.delete()) {
					throw new Exception("Delete Fail Filename conclude Error No. : " + file4.lastError());
				}
				
				// The bookpool row's year is the first four characters of today, matching the
				// ubook file opened above.
				file9.set(' ');
				file9.set("yyyy",today.substring(0,4));
				file9.set("bookNo",bookNo);
				file9.set("sendDocDate",today);
				file9.set("receiveDocDate",M.clears('0',8));
				file9.set("employeeID",userId);
				file9.set("printStatus","N");
				if (!file9.insert()) {
					throw new Exception("Insert Fail Filename bookpool Error No. : " + file9.lastError());
				}
				
				file8.set(' ');
				file8.set("bookNo",bookNo);
				file8.set("bookType","20");
				file8.set("letterNo",letterNo);
				file8.set("section",section);
				file8.set("referenceNo",file0.get("policyNo"));
				file8.set("preName",file0.get("preName"));
				file8.set("firstName",file0.get("firstName"));
				file8.set("lastName",file0.get("lastName"));
				file8.set("sendDate",today);
				file8.set("employeeID",userId);
				// insuredType is "M" when statusPeople starts with '2', else "N".
				file8.set("insuredType",((file6.get("statusPeople").charAt(0) == '2')? "M" : "N"));
				// Both yymm and portBranch take the conclusion's branch; the branch parameter goes
				// to the branch field.
				file8.set("yymm",file6.get("branch"));
				file8.set("receiveDate",file1.get("receiveDate"));
				file8.set("jobNo",file1.get("jobNo"));
				file8.set("seqNo",file1.get("seqNo"));
				file8.set("status","P");
				file8.set("branch",branch);
				file8.set("portBranch",file6.get("branch"));
				if (!file8.insert()) {
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + file8.lastError());
				}

				file10.set(' ');
				file10.set("yyyy",today.substring(0,4));
				file10.set("letterNo",letterNo);
				file10.set("referenceNo",file0.get("policyNo"));
				// letterAddress needs at least two entries here, or an
				// ArrayIndexOutOfBoundsException ends the job after earlier inserts.
				file10.set("address1",letterAddress[0]);
				file10.set("address2",letterAddress[1]);
				file10.set("sendToInsuredDate",today);
				file10.set("receiveDateFromInsured",M.clears('0',8));
				file10.set("status","1");
				file10.set("printStatus","N");
				file10.set("letterType","03");
				if (!file10.insert()) {
					throw new Exception("Insert Fail Filename letterpool Error No. : " + file10.lastError());
				}
				
				// The freelook row is changed only if one exists for the policy. Its bookNo is
				// always set, but status is set only for a cause starting with '1' ("F"), '2'
				// ("M") or '3' ("C"). For '3', cancelDate is copied from causeOther only when that
				// text has exactly eight characters.
				if (file11.equal(file0.get("policyNo"))) {
					file11.set("bookNo",bookNo);
					if (file6.get("cause").charAt(0) == '1') file11.set("status","F");
					else if (file6.get("cause").charAt(0) == '2') file11.set("status","M");
					else if (file6.get("cause").charAt(0) == '3') {
						file11.set("status","C");
						if (file6.get("causeOther").length() == 8)
							file11.set("cancelDate",file6.get("causeOther"));
					}
					if (!file11.update()) {
						throw new Exception("Update Fail Filename freelook Error No. : " + file11.lastError());
					}
				}
			}
		}
	}
}
