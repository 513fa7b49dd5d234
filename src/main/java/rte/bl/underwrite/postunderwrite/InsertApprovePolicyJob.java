/*
 * Runs a post-underwriting approval job as a task. execute unpacks a three-element parameter array
 * into two flags, a byte image of a conclude record and nine strings, calls
 * insertApprovePolicyJob, and wraps either its boolean or the exception message in a Result. In
 * correction mode the job only appends one postcomment row. Otherwise it updates the postunderwrt
 * status, appends an unwjobprocess step, writes consult and conclude rows and adds postcomment
 * entries. When concluding it also handles duplicate-policy letters and reinstatement rows, writes
 * a postconclude row and deletes the conclude row. The user field set by execute is passed to
 * every CunderwriteCenter call.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.DuppolicyletterBean;
import layout.bean.cunderwrite.DuppolicyletterRecord;
import layout.bean.cunderwrite.InnerconsultBean;
import layout.bean.cunderwrite.InnerconsultRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.TabianicsvBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDuppolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInnerconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertApprovePolicyJob implements TaskUsr {
	/**
	 * Caller identity stored by execute; insertApprovePolicyJob reads this field rather than
	 * taking a parameter, so it holds whatever the last execute call on this instance set.
	 */
	UserInfo user;

	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		Boolean bObject = null;

		try {
			// The three-element check runs before any cast; a failure returns code -1 with a fixed
			// message.
			if (!CheckParam.checkObjectArray(param, 3))
				return new Result("Invalid Parameter", -1);

			// Positional contract: flags[0] is correction mode, flags[1] is conclude mode,
			// params[1] is the raw conclude record, and strs[0] to strs[8] map in order onto
			// employeeID through employeeFName. A wrong element type or short array throws, and
			// the catch below turns that into a -1 Result.
			Object[] params = (Object[]) param;
			boolean[] flags = (boolean[]) params[0];
			byte[] conBytes = (byte[]) params[1];
			String[] strs = (String[]) params[2];

			bObject = new Boolean(insertApprovePolicyJob(flags[0], flags[1], conBytes, strs[0],
					strs[1], strs[2], strs[3], strs[4], strs[5], strs[6], strs[7], strs[8]));
			result = new Result(bObject, 0);
		} catch (Exception e) {
			// Every exception, whether a bad cast or a failed write, is reported through its
			// message with code -1.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	@SuppressWarnings("boxing")
	public boolean insertApprovePolicyJob(boolean isCorrection,
								  boolean isConclude, byte[] bcon,
								  String employeeID, String policyNo,
								  String receiveDate, String jobID,
								  String processNo, String commanderID,
								  String commanderName, String lifeSum,
								  String employeeFName)
			throws Exception {
		String seqno;
		String rdate;
		// The date is read once, so every row written in one call carries the same date.
		String sysdate = DateInfo.sysDate();
		boolean warning = false;
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();

		// The correction branch writes a single postcomment row, and warning stays false.
		if (isCorrection) {
			if (!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");

			UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",
											   "utility.underwrite.ProcessID");
			seqno = "0000";
			rdate = sysdate;
			// Walks the rows selected for this policy while policyNo still matches, keeping the
			// recordDate and sequenceNo of the last matching row. With no match, rdate stays
			// sysdate and seqno stays "0000".
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
			if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
				do {
					rdate = xuwc.get("recordDate");
					seqno = xuwc.get("sequenceNo");
				}
				while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
			}
			// Numbering continues only if the last comment was recorded today; otherwise it
			// restarts at "0001". For example, a last row from an earlier date with seqno "0005"
			// gives "0001". With no rows, rdate equals sysdate, so seqno becomes M.inc("0000").
			seqno = rdate.equals(sysdate) ? M.inc(seqno) :
					"0001";
			PostcommentBean uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			uwcBean.setProcessID(ProcessID.CORRECTION);
			// The detail is a fixed prefix followed by the process text that Pmsg returns for
			// processNo.
			uwcBean.setDetail("สรุปผลเป็น" + Pmsg.getTextByID(processNo));
			uwcBean.setWriteBy(employeeID);
			try {
				cunderwrite.insertPostcomment(user, uwcBean);

			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " +
									e.getMessage());
			}
		}
		else {
			// All nine tables are checked first, so a missing one aborts before any row is
			// changed.
			if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
				throw new Exception("Open Fail Postunderwrt");
			if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
				throw new Exception("Open Fail Unwjobprocess");
			if (!DBFactory.isExist("consult", "cunderwrite"))
				throw new Exception("Open Fail Consult");
			if (!DBFactory.isExist("conclude", "cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			if (!DBFactory.isExist("postconclude", "cunderwrite"))
				throw new Exception("Open Fail Postconclude");
			if (!DBFactory.isExist("duppolicy", "cunderwrite"))
				throw new Exception("Open Fail Duppolicy");
			if (!DBFactory.isExist("duppolicyletter", "cunderwrite"))
				throw new Exception("Open Fail Duppolicyletter");
			if (!DBFactory.isExist("tabianicsv", "cunderwrite"))
				throw new Exception("Open Fail Tabianicsv");

			SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
			SelectDuppolicyCunderwrite selDup = new SelectDuppolicyCunderwrite();
			SelectInnerconsultCunderwrite selIn = new SelectInnerconsultCunderwrite();

			// The job's existing postunderwrt row is required; null aborts before any write.
			PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user,
					employeeID, policyNo, receiveDate, jobID);
			if (postBean == null)
				throw new Exception("Get Fail Postunderwrt");
			// The record round-trip yields a separate bean, so postBean keeps the old values and
			// serves as the before image for updatePostunderwrt.
			PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(
					PostunderwrtRecord.getRecord(postBean));
			// The status is APPROVED when concluding and PROPOSAL when proposing to a commander.
			postBean_new.setPostStatus(
				  isConclude ? StatusID.APPROVED : StatusID.PROPOSAL);
			postBean_new.setPostStatusDate(sysdate);
			try {
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
				// postBean is replaced with a copy of the new values, so later reads see the
				// updated status.
				postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(
						postBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename postunderwrt Error No. : " +
									e.getMessage());
			}

			seqno = "00";
			// The policy number is passed with a trailing space, and the rows read back are
			// matched with it by M.cmps. The loop leaves seqno at the last step of
			// this job, or "00" if there is none.
			XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo() + " ",
												postBean.getReceiveDate(),
												postBean.getJobNo());
			if (xpc.first() &&
				M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
				xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
				xpc.get("jobNo").equals(postBean.getJobNo())) {
				do {
					seqno = xpc.get("seqNo");
				}
				while (xpc.next() &&
					   M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
					   xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
					   xpc.get("jobNo").equals(postBean.getJobNo()));
			}
			UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			// The new step number is M.inc applied to the last seqNo found, which is "00" when the
			// job has no steps yet.
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(processNo);
			// The send date is today only when concluding; otherwise it takes the value of
			// M.clears('0', 8), as the other two dates do.
			pcBean.setSendDate(isConclude ? sysdate : M.clears('0', 8));
			pcBean.setPsReceiveDate(M.clears('0', 8));
			pcBean.setReturnDate(M.clears('0', 8));
			try {
				cunderwrite.insertUnwjobprocess(user, pcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " +
									e.getMessage());
			}
			// A consult row is written only when proposing. It is linked to the new step by the
			// same receiveDate, jobNo and seqNo.
			if (!isConclude) {
				ConsultBean csBean = ConsultBean.newInstance();
				csBean.setReferenceNo(postBean.getPolicyNo());
				csBean.setConsultDate(sysdate);
				csBean.setProcessNo(processNo);
				csBean.setPreName(postBean.getPreName());
				csBean.setFirstName(postBean.getFirstName());
				csBean.setLastName(postBean.getLastName());
				csBean.setRemark(M.clears(' ', 80));
				csBean.setCommanderID(commanderID);
				csBean.setReceiveDate(postBean.getReceiveDate());
				csBean.setJobNo(postBean.getJobNo());
				csBean.setSeqNo(pcBean.getSeqNo());
				try {
					cunderwrite.insertConsult(user, csBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename consult Error No. : " +
										e.getMessage());
				}
			}
			// A copied blank conclude record is filled from the caller's bytes. bcon must follow
			// the conclude layout, because the field reads below depend on it.
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).
						  copy();
			rcon.putBytes(bcon);

			ConcludeBean conBean = ConcludeBean.newInstance();

			// Whether a stored conclude row exists decides between update and insert. A new row is
			// filled with ' ' and keyed by policyNo.
			Record conRec = cunderwrite.getConcludeRecordByPolicyNo(user, policyNo);
			boolean dataOK = (conRec != null);
			if (dataOK)
				conBean = ConcludeRecord.getConcludeBean(conRec);
			else if (!dataOK) {
				conRec = ConcludeRecord.getRecord(conBean);
				conRec.set(' ');
				conRec.set("policyNo", policyNo);
			}

			// Only the fields listed here come from the caller's bytes. Any other field keeps its
			// stored value, or stays blank for a new row.
			conRec.set("concludeType", rcon.get("concludeType"));
			conRec.set("concludeStatus", rcon.get("concludeStatus"));
			conRec.set("IC", rcon.get("IC"));
			conRec.set("cardInd", rcon.get("cardInd"));
			conRec.set("action", rcon.get("action"));
			conRec.set("debt", rcon.get("debt"));
			conRec.set("other", rcon.get("other"));
			conRec.set("cause", rcon.get("cause"));
			conRec.set("returnStatus", rcon.get("returnStatus"));
			conRec.set("causeOther", rcon.get("causeOther"));
			conRec.set("statusPeople", rcon.get("statusPeople"));
			conRec.set("typePeople", rcon.get("typePeople"));
			conRec.set("preName", rcon.get("preName"));
			conRec.set("firstName", rcon.get("firstName"));
			conRec.set("lastName", rcon.get("lastName"));
			conRec.set("claimAmount", rcon.get("claimAmount"));
			conRec.set("returnAmount", rcon.get("returnAmount"));
			conRec.set("branchType", rcon.get("branchType"));
			conRec.set("branch", rcon.get("branch"));

			if (dataOK) {
				try {
					// For an update, conBean still holds the stored row read earlier, which serves
					// as the before image; afterwards it is rebuilt from conRec.
					ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.updateConclude(user, conBean, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(conRec);
				} catch (Exception e) {
					throw new Exception("Update Fail Filename conclude Error No. : " +
										e.getMessage());
				}
			}
			else { // Insert
				try {
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user, conBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename conclude Error No. : " +
										e.getMessage());
				}
			}
			// Comment rows are written when proposing, when no conclude row existed before, or
			// when the reserve field of the written conclude row starts with '*'. Reserve is not
			// among the copied fields, so its value comes from the stored row.
			if (!isConclude || !dataOK || conBean.getReserve().charAt(0) == '*') {
				seqno = "0000";
				rdate = sysdate;
				// This uses the same numbering rule as the correction branch: continue today's
				// sequence or restart at "0001".
				XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
				if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
					do {
						rdate = xuwc.get("recordDate");
						seqno = xuwc.get("sequenceNo");
					}
					while (xuwc.next() && xuwc.get("policyNo").equals(policyNo));
				}
				seqno = rdate.equals(sysdate) ? M.inc(seqno) :
						"0001";
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setDetail("อนุมัติ");
				uwcBean.setWriteBy(employeeID);
				try {
					cunderwrite.insertPostcomment(user, uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : " +
										e.getMessage());
				}
				// When proposing, a second comment naming the commander takes the next number. The
				// same bean is reused, so every other field is unchanged.
				if (!isConclude) {
					seqno = M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail("เสนอผู้บังคับบัญชา (" + commanderName + ")");
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception(
								"Insert Fail Filename postcomment Error No. : " +
								e.getMessage());
					}
				}
			}
			if (isConclude) {
				XTempList xdup = selDup.selectByPolicyNo(policyNo);
				// Duplicate-policy letters are processed only for APPROVE_REPLACE_POLICY with job
				// "21".
				if (M.cmps(processNo, ProcessID.APPROVE_REPLACE_POLICY) == 0 &&
					M.cmps(jobID, "21") == 0) {
					// Each letter found by registerNo is skipped until one with a non-blank
					// totalPrint appears. That letter is updated and the loop stops via break.
					if (xdup.first()) {
						do {
							DuppolicyletterBean duplBean = cunderwrite.getDuppolicyletterByRegisterNo(
									user, xdup.get("registerNo"));
							if (duplBean != null &&
								duplBean.getTotalPrint().charAt(0) != ' ') {
								// The warning is raised when the letter's status starts with '8'
								// and policyPrint is not 'Y'. It is the only source of the
								// method's true return.
								if ("8".indexOf(duplBean.getDupPolicyStatus().
										charAt(0)) >= 0
									&&
									duplBean.getPolicyPrint().charAt(0) != 'Y') {
									warning = true;
								}
								DuppolicyletterBean duplBean_new = DuppolicyletterRecord.
										getDuppolicyletterBean(
												DuppolicyletterRecord.getRecord(
														duplBean));
								// The letter is marked status "9" with today's date and both print
								// flags set to "Y".
								duplBean_new.setDupPolicyStatus("9");
								duplBean_new.setDupPolicyStatusDate(sysdate);
								duplBean_new.setPolicyPrint("Y");
								duplBean_new.setTotalPrint("Y");
								try {
									cunderwrite.updateDuppolicyletter(user, duplBean,
											duplBean_new);
								} catch (Exception e) {
									throw new Exception(
											"Update Fail Filename duppolicyletter Error No. : " +
											e.getMessage());
								}
								break;
							}
						}
						while (xdup.next() && xdup.get("policyNo").equals(policyNo));
					}
				}
				// For reinstatement approval, any existing tabianicsv row with flag "2" for the
				// policy is deleted before a fresh one is inserted, so at most one such row
				// remains.
				if (M.cmps(processNo, ProcessID.APPROVE_REIN_POLICY) == 0) {
					TabianicsvBean tbBean = cunderwrite.getTabianicsv(user, "2",
							postBean.getPolicyNo());
					if (tbBean != null) {
						cunderwrite.deleteTabianicsv(
								user, tbBean.getFlagicsv(), tbBean.getPolicyNo());
					}
					tbBean = TabianicsvBean.newInstance();
					tbBean.setFlagicsv("2");
					tbBean.setPolicyNo(postBean.getPolicyNo());
					tbBean.setPreName(postBean.getPreName());
					tbBean.setFirstName(postBean.getFirstName());
					tbBean.setLastName(postBean.getLastName());
					tbBean.setPrintDate(M.clears('0', 6));
					tbBean.setEmployeeName(employeeFName);
					try {
						cunderwrite.insertTabianicsv(user, tbBean);
					} catch (Exception e) {
						throw new Exception(
								"Insert Fail Filename tabianicsv Error No. : " +
								e.getMessage());
					}
					// Walks the innerconsult rows while policyNo matches, rebuilding each row as a
					// bean through getRecord.
					XTempList xin = selIn.selectByPolicyNo(postBean.getPolicyNo());
					boolean ok = xin.first();
					while (ok &&
						   xin.get("policyNo").compareTo(postBean.getPolicyNo()) == 0) {
						Record inRec = InnerconsultRecord.getRecord(InnerconsultBean.
								newInstance());
						inRec = getRecord(inRec, xin);

						InnerconsultBean inBean = InnerconsultRecord.getInnerconsultBean(
								inRec);
						// received but not yet sent back: stamp today's send date
						if (!M.itis(inBean.getReceiveDate(), '0') &&
							M.itis(inBean.getSendDate(), '0')) {
							InnerconsultBean inBean_new = InnerconsultRecord.
									getInnerconsultBean(inRec);
							inBean_new.setSendDate(DateInfo.sysDate());
							cunderwrite.updateInnerconsult(user, inBean, inBean_new);
						}
						ok = xin.next();
					}
				}
				// bookNo and letterNo are written as fixed zero-filled values.
				String bookNo = "000000";
				String letterNo = "00000";
				Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
				pscRec.set(' ');
				pscRec.set("concludeDate", sysdate);
				pscRec.set("letterNo", letterNo);
				pscRec.set("bookNo", bookNo);
				pscRec.set("receiveDate", pcBean.getReceiveDate());
				pscRec.set("jobNo", pcBean.getJobNo());
				pscRec.set("seqNo", pcBean.getSeqNo());
				pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
				// The sum is stored as M.setlen(lifeSum, 10).
				pscRec.set("sum", M.setlen(lifeSum, 10));

				// This runs after the fixed assignments, so any field name shared by both layouts
				// takes the conclude record's value.
				String[] field = conRec.layout().fieldName();
				for (int i = 0; i < field.length; i++) {
					pscRec.set(field[i], conRec.get(field[i]));
				}
				try {
					PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(
							pscRec);
					cunderwrite.insertPostconclude(user, pscBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postconclude Error No. : " +
										e.getMessage());
				}
				try {
					// The conclude row is deleted only after the postconclude row is inserted, so
					// a failed insert leaves it in place.
					cunderwrite.deleteConclude(user, conBean.getPolicyNo());
				} catch (Exception e) {
					throw new Exception("Delete Fail Filename conclude Error No. : " +
										e.getMessage());
				}
			}
		}
		// The result is false unless the duplicate-letter check raised the warning.
		return warning;
	}

	/**
	 * Copies each default field of the row that out currently points at into the field of the same
	 * name in rd, and returns rd itself.
	 */
	Record getRecord(Record rd, XTempList out) {
		ArrayList<String> field = out.getDefaultFields();
		for (String f : field) {
			rd.set(f, out.get(f));
		}
		return rd;
	}
}
