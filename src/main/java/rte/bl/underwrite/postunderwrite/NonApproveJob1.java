/*
 * Records a non-approval of an underwriting job. It first checks that the unwjobprocess, consult,
 * conclude and postcomment tables exist in cunderwrite. It then flips the reserve flag on the
 * matching consult row and sets its commander. For eight-character policy numbers it also appends
 * postcomment lines, one per detail entry plus a closing line naming the supervisor, and flips
 * reserve on a conclude row whose concludeType matches the consult row's processNo. execute
 * unpacks the task parameter into these values and maps success to status 0 and any exception to
 * -1.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtMsg;

public class NonApproveJob1 implements TaskUsr {
	UserInfo user;

	/**
	 * param must be a two-element Object array: a String[] of at least seven values (policyNo,
	 * receiveDate, jobID, seqNo, employeeID, superID, superName) and a String[] of detail lines; a
	 * cast or index error is caught below like any other failure.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result=null;

		try {
			if (!CheckParam.checkObjectArray(param, 2))
				return new Result("Invalid Parameter", -1);
			Object[] args = (Object[]) param;
			String[] fields = (String[]) args[0];
			String[] details = (String[]) args[1];
			nonApproveJob1(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], details);
			result=new Result("OK", 0);
		} catch (Exception e) {
			result=new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void nonApproveJob1(String policyNo, String receiveDate, String jobID, String seqNo, String employeeID,
			String superID, String superName, String[] detail) throws Exception {

		String sysdate = DateInfo.sysDate();
		if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");
		if (!DBFactory.isExist("consult", "cunderwrite"))
			throw new Exception("Open Fail Consult");
		if (!DBFactory.isExist("conclude", "cunderwrite"))
			throw new Exception("Open Fail Conclude");
		if (!DBFactory.isExist("postcomment", "cunderwrite"))
			throw new Exception("Open Fail Postcomment");

		new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");
		CunderwriteCenter cunwCenter = new CunderwriteCenter();

		/*
		 * consult section
		 */
		ConsultBean conBean = cunwCenter.getConsultBeanBySeqNo(user,
			policyNo + M.clears(' ',9-policyNo.length()), receiveDate, jobID, seqNo);
		Record conRec = ConsultRecord.getRecord(conBean);
		ConsultBean conNewBean = ConsultRecord.getConsultBean(conRec);
		if (conNewBean != null) {
			// The flag toggles: a first character of 'N' becomes "Y", anything else becomes "N";
			// an empty reserve value would throw here.
			if (conRec.get("reserve").charAt(0) == 'N')
				conNewBean.setReserve("Y");
			else
				conNewBean.setReserve("N");

			conNewBean.setCommanderID(superID);

			try {
				cunwCenter.updateConsult(user,conBean, conNewBean);
			} catch (Exception e) {
				throw new Exception("Update Fail Filename consult Error No. : " + e.getMessage());
			}
		}

		/*
		 * postcomment section (only insert record)
		 */
		if (policyNo.length() == 8) {
			String seqno="0000";
			String rdate=sysdate;
			SelectPostcommentCunderwrite uwcSel=new SelectPostcommentCunderwrite();
			XTempList xtUwc=uwcSel.selectByPolicyNo(policyNo);
			if (xtUwc.first()) {
				// The first row is always read, then later rows only while their policyNo still
				// equals this policy, so rdate and seqno end up holding the last matching row's
				// values (or the defaults when there are no rows).
				do {
					rdate=xtUwc.get("recordDate");
					seqno=xtUwc.get("sequenceNo");
				} while (xtUwc.next() && xtUwc.get("policyNo").equals(policyNo));
			}
			// Numbering continues from M.inc of the last sequence number when that row was
			// recorded today; otherwise it restarts at "0001".
			seqno=rdate.equals(sysdate)?M.inc(seqno):"0001";

			// Fields not set below keep whatever the record from xtUwc.getRecord carries; only
			// policy, dates, job, process, writer, sequence and detail are overwritten.
			Record uwcRec=xtUwc.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()));
			PostcommentBean uwcBean = PostcommentRecord.getPostcommentBean(uwcRec);
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			uwcBean.setProcessID(ProcessID.NON_APPROVE);
			uwcBean.setWriteBy(employeeID);

			for (int i = 0; i < detail.length; i++) {
				// Entries for which M.itis(detail, ' ') holds are skipped and do not consume a
				// sequence number.
				if (!M.itis(detail[i], ' ')) {
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail(detail[i]);
					try {
						cunwCenter.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Update Fail Filename consult Error No. : " + e.getMessage());
					}
					seqno = M.inc(seqno);
				}
			}

			// The closing line takes the sequence number after the last inserted detail line.
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (") + superName + ")");
			try {
				cunwCenter.insertPostcomment(user, uwcBean);
			} catch (Exception e) {
				throw new Exception("Update Fail Filename consult Error No. : " + e.getMessage());
			}

			/*
			 * conclude section
			 */
			ConcludeBean concludeBean = cunwCenter.getConcludeBeanByPolicyNo(user, policyNo);
			Record concludeRec = ConcludeRecord.getRecord(concludeBean);
			ConcludeBean concludeNewBean = ConcludeRecord.getConcludeBean(concludeRec);
			// The conclude row is changed only when M.cmps reports its concludeType equal to the
			// consult record's processNo.
			if (concludeNewBean != null && M.cmps(concludeRec.get("concludeType"), conRec.get("processNo")) == 0) {
				if (concludeRec.get("reserve").charAt(0) == 'N')
					concludeNewBean.setReserve("Y");
				else
					concludeNewBean.setReserve("N");

				try {
					cunwCenter.updateConclude(user,concludeBean, concludeNewBean);
				} catch (Exception e) {
					throw new Exception("Update Fail Filename consult Error No. : " + e.getMessage());
				}
			}
		}
	}

}
