/*
 * Rejects one post-underwrite case. It sets the postunderwrt status to the reject code, adds a new
 * unwjobprocess step after the job's last sequence number, and rewrites the tabianicsv row for the
 * given flag and policy. execute checks for seven string parameters and maps success to "OK"/0 and
 * any exception to its message/-1. The postunderwrt, unwjobprocess and tabianicsv tables must all
 * exist, or nothing is read or written. The steps run in a fixed order, and each write wraps its
 * failure in a message naming its table.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.TabianicsvBean;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.StatusID;

public class RejectCaseICJob implements TaskUsr {
	/**
	 * Replaced by the caller's user in execute before any data call is made.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {
			if (!CheckParam.checkStringArray(param, 7))
				return new Result("Invalid Parameter", -1);
			String[] params = (String[]) param;
			// Parameter order: employee ID, policy number, receive date, job ID, tabianicsv flag,
			// process number, employee name.
			rejectCaseICJob(params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
			result = new Result("OK", 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void rejectCaseICJob(String employeeID, String policyNo, String receiveDate, String jobID, String flag,
			String processNo, String employeeFName) throws Exception {
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		String sysdate = DateInfo.sysDate();
		if (DBFactory.isExist("postunderwrt", "cunderwrite")) {
			if (DBFactory.isExist("unwjobprocess", "cunderwrite")) {
				if (DBFactory.isExist("tabianicsv", "cunderwrite")) {
					PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo,
							receiveDate, jobID);
					if (postBean != null) {
						PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord
								.getRecord(postBean));
						postBean_new.setPostStatus(StatusID.REJECT_CASE);
						postBean_new.setPostStatusDate(sysdate);
						try {
							cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
							// postBean is rebuilt from the updated copy, so the steps below read
							// the values as they now stand.
							postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
						} catch (Exception e) {
							throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
						}

						// unwjobProcess
						String seqno = "00";
						XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean
								.getJobNo());
						// Walks consecutive rows that match policy, receive date and job number,
						// keeping the seqNo of the last one. The walk stops at the first row that
						// does not match, so it relies on the row order selectByJobNo returns.
						if (xpc.first()) {
							if (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
									&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
									&& xpc.get("jobNo").equals(postBean.getJobNo())) {
								do {
									seqno = xpc.get("seqNo");
								} while (xpc.next() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
										&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
										&& xpc.get("jobNo").equals(postBean.getJobNo()));
							}
						}
						UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
						pcBean.setReferenceNo(postBean.getPolicyNo());
						pcBean.setReceiveDate(postBean.getReceiveDate());
						pcBean.setJobNo(postBean.getJobNo());
						pcBean.setSeqNo(M.inc(seqno));
						pcBean.setProcessNo(processNo);
						pcBean.setSendDate(sysdate);
						pcBean.setPsReceiveDate(M.clears('0', 8));
						pcBean.setReturnDate(M.clears('0', 8));
						try {
							cunderwrite.insertUnwjobprocess(user, pcBean);
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
						}

						// Any existing row for this flag and policy is deleted first, so after the
						// insert only the new row remains for that pair.
						TabianicsvBean tbBean = cunderwrite.getTabianicsv(user, flag, postBean.getPolicyNo());
						if (tbBean != null) {
							cunderwrite.deleteTabianicsv(user, tbBean.getFlagicsv(), tbBean.getPolicyNo());
						}
						tbBean = TabianicsvBean.newInstance();
						tbBean.setFlagicsv(flag);
						tbBean.setPolicyNo(postBean.getPolicyNo());
						tbBean.setPreName(postBean.getPreName());
						tbBean.setFirstName(postBean.getFirstName());
						tbBean.setLastName(postBean.getLastName());
						// The print date is left zero-filled and the names come from the
						// postunderwrt record, not from the parameters.
						tbBean.setPrintDate(M.clears('0', 6));
						tbBean.setEmployeeName(employeeFName);
						try {
							cunderwrite.insertTabianicsv(user, tbBean);
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename tabianicsv Error No. : " + e.getMessage());
						}
					} else
						throw new Exception("Get Fail Postunderwrt");
				} else
					throw new Exception("Open Fail Tabianicsv");
			} else
				throw new Exception("Open Fail Unwjobprocess");
		} else
			throw new Exception("Open Fail Postunderwrt");
	}
}
