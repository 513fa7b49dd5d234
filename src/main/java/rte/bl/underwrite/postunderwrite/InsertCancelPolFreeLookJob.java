package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.AatransYYYYMMBean;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludefreelookBean;
import layout.bean.cunderwrite.ConcludefreelookRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.FreelookBean;
import layout.bean.cunderwrite.FreelookRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.Pch21Bean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludefreelookBean;
import layout.bean.cunderwrite.PostconcludefreelookRecord;
import layout.bean.cunderwrite.PostdebtBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.ReinsureBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.sales.PersonBean;
import layout.unitlink.master.CustomerAccount;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.RefuseNumber;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAatransYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;
import rte.bl.underwrite.servicerequest.external.POSService;
import rte.bl.underwrite.servicerequest.external.PolicyService;
import rte.bl.underwrite.servicerequest.external.ReceiptService;
import rte.bl.underwrite.servicerequest.external.UnitlinkService;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.service.lifefit.LifefitPOS;
import utility.support.BankInfo;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertCancelPolFreeLookJob implements TaskUsr {
	UserInfo user = UserInfo.getInstance();
        
	/**
	 * The parameter must be an Object array of 7 items: flags, conclude bytes, freelook bytes, 26
	 * strings, remark, ncode and address. Any exception, including a short array, is turned into a
	 * status -1 Result carrying the exception message.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {
			if (!CheckParam.checkObjectArray(param, 7)) {
				return new Result("Invalid Parameter", -1);
			}
			Object[] args = (Object[]) param;
			boolean[] flags = (boolean[]) args[0];
                        
			byte[] bcon = (byte[]) args[1];
			byte[] bconf = (byte[]) args[2];
			String[] strs = (String[]) args[3];
			String[] remark = (String[]) args[4];
                        String[] ncode = (String[]) args[5];
                        String[] add = (String[]) args[6];

			insertCancelPolFreeLookJob(flags[0], flags[1], flags[2],
                                            flags[3], flags[4],
                                            bcon, bconf,
						strs[0], strs[1], strs[2], strs[3], strs[4], strs[5], strs[6],
                                                strs[7], strs[8], strs[9], strs[10], strs[11], strs[12], strs[13],
                                                strs[14], strs[15], strs[16], strs[17], strs[18], strs[19], strs[20],
                                                strs[21], strs[22], strs[23], strs[24], strs[25], remark, ncode, add);
			result = new Result("OK", 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * With isCorrection, only the conclude and concludefreelook rows and the comments are
	 * rewritten. Otherwise the job is posted as a proposal (isConclude false) or as a concluded
	 * cancellation, which also moves the conclude data into the post tables and issues book,
	 * letter and refuse records. Each write runs on its own, so a failure part way leaves the
	 * earlier writes in place.
	 */
	public void insertCancelPolFreeLookJob(boolean isCorrection, boolean isConclude, boolean insertRefuse,
                                                boolean haveOldPolicy, boolean haveIC,
                                                byte[] bcon, byte[] bconf,
                                                String employeeID, String policyNo, String receiveDate, String jobID, String commanderID, String commanderName,
                                                String getCause, String getOther, String getPlace,
                                                String premium,
                                                String lifeSum,
                                                String refuseId, String effDate, String plan, String mode, String age, String salesID, String ownbra, String getBranchName,
                                                String firstpm, String nextpm, String section, String planName,
                                                String payPeriod, String rpNo, String story, String[] remark, String[] ncode, String[] add)
			throws Exception {
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
                SalesStructureData salesData = new SalesStructureData();
                PolicyData polData = new PolicyData();
                CbranchCenter cbranch = new CbranchCenter();
                UnitlinkService ulipService = new UnitlinkService();
                PolicyService polService = new PolicyService();
                POSService posService = new POSService();
                ReceiptService receiptService = new ReceiptService();

                SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
                SelectAatransYYYYMMCunderwrite selAatran = new SelectAatransYYYYMMCunderwrite();

		String sysdate = DateInfo.sysDate();
                // The year is shifted by 543 from the first four digits of sysdate, and it names
                // the aatrans table for the month. For example, sysdate 25670315 gives year 2024
                // and table aatrans202403.
                String year = M.subnum(sysdate.substring(0,4), "543");
		// Correction needs only these three tables; the full table list is checked only when not
		// correcting.
		if (isCorrection) {
			if (!DBFactory.isExist("conclude", "cunderwrite")) {
				throw new Exception("Open Fail Conclude");
			} else if (!DBFactory.isExist("concludefreelook", "cunderwrite")) {
				throw new Exception("Open Fail Concludefreelook");
			} else if (!DBFactory.isExist("postcomment", "cunderwrite")) {
				throw new Exception("Open Fail Postcomment");
			}
			UnderwrtMsg Pmsg = new UnderwrtMsg(
					"utility.underwrite.ProcessText",
					"utility.underwrite.ProcessID");

			// ******************** ConcludeBean ********************
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance())
					.copy();
			// bcon must match the conclude record layout, since its fields are read out by name
			// below.
			rcon.putBytes(bcon);

			ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user, policyNo);
			ConcludeBean conBean_new = ConcludeBean.newInstance();
			boolean dataOK = (conBean != null);
			// When no conclude row exists a new one is keyed by policyNo; otherwise the stored row
			// is copied so the fields not set below keep their stored values.
			if (!dataOK) {
				conBean_new.setPolicyNo(policyNo);
			} else {
				conBean_new = ConcludeRecord.getConcludeBean(ConcludeRecord
						.getRecord(conBean));
			}
			conBean_new.setIC(rcon.get("IC"));
			conBean_new.setCardInd(rcon.get("cardInd"));
			conBean_new.setAction(rcon.get("action"));
			conBean_new.setDebt(rcon.get("debt"));
			conBean_new.setOther(rcon.get("other"));
			conBean_new.setCause(rcon.get("cause"));
			conBean_new.setReturnStatus(rcon.get("returnStatus"));
			conBean_new.setCauseOther(rcon.get("causeOther"));
			conBean_new.setStatusPeople(rcon.get("statusPeople"));
			conBean_new.setTypePeople(rcon.get("typePeople"));
			conBean_new.setPreName(rcon.get("preName"));
			conBean_new.setFirstName(rcon.get("firstName"));
			conBean_new.setLastName(rcon.get("lastName"));
			conBean_new.setClaimAmount(rcon.get("claimAmount"));

                        // The return amount is stored net of the LifeFit discount for this rpNo.
                        // For example, a returnAmount of 1500.00 with a discount of 200 is stored
                        // as 1300.00. lifeFitDiscount is called again for the log line, so the
                        // discount search runs twice.
                        System.out.println("*-returnAmount = " + rcon.get("returnAmount") + ", duscountLifeFit = " + lifeFitDiscount(rpNo));
                        // If the stored row already exists, this still overwrites its return
                        // amount with the new net value; the discount is taken off the amount in
                        // bcon, not off the stored one.
                        String returnAmount = M.subnum(rcon.get("returnAmount"),lifeFitDiscount(rpNo));
			conBean_new.setReturnAmount(returnAmount);
                        
			conBean_new.setBranchType(rcon.get("branchType"));
			conBean_new.setBranch(rcon.get("branch"));
			if (dataOK) {
				try {
					// After the write, conBean holds the new values so later steps read what was
					// saved.
					cunderwrite.updateConclude(user, conBean, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(ConcludeRecord
							.getRecord(conBean_new));
				} catch (Exception e) {
					throw new Exception(
							"Update Fail Filename conclude Error No. : "
									+ e.getMessage());
				}
			} else {
				try {
					cunderwrite.insertConclude(user, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(ConcludeRecord
							.getRecord(conBean_new));
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename conclude Error No. : "
									+ e.getMessage());
				}
			}

			// ******************** ConcludefreelookBean ********************
			Record rconf = ConcludefreelookRecord.getRecord(
					ConcludefreelookBean.newInstance()).copy();
			rconf.putBytes(bconf);

			ConcludefreelookBean confBean = cunderwrite.getConcludefreelook(
					user, policyNo);
			ConcludefreelookBean confBean_new = ConcludefreelookBean
					.newInstance();
			boolean debtOK = (confBean != null);
			// A missing freelook conclude row starts from a fresh bean keyed by policyNo.
			if (!debtOK) {
				confBean_new.setPolicyNo(policyNo);
			} else {
				confBean_new = ConcludefreelookRecord
						.getConcludefreelookBean(ConcludefreelookRecord
								.getRecord(confBean));
			}
			confBean_new.setPolicyFree(rconf.get("policyFree"));
			confBean_new.setHealthFree(rconf.get("healthFree"));
			// In this branch the credit fee is read from the field named "creditFree" and the ULIP
			// fee from "ULIPFee", while the other branch reads "creditFee" and "ulipFee".
			confBean_new.setCreditFee(rconf.get("creditFree"));
			confBean_new.setFundValue(rconf.get("fundValue"));
			confBean_new.setUlipFee(rconf.get("ULIPFee"));

                        System.out.println("*-returnAmount = " + rconf.get("returnAmount") + ", duscountLifeFit = " + lifeFitDiscount(rpNo));
                        // Same net-of-discount rule as the conclude row, applied to the amount
                        // carried in bconf.
                        returnAmount = M.subnum(rconf.get("returnAmount"),lifeFitDiscount(rpNo));
			confBean_new.setReturnAmount(returnAmount);

			confBean_new.setDebtStatus(rconf.get("debtStatus"));
			confBean_new.setDay(rconf.get("day"));
			confBean_new.setDebtAmount(rconf.get("debtAmount"));
			confBean_new.setSubmitNo(rconf.get("submitNo"));
			confBean_new.setSubmitDate(rconf.get("submitDate"));
			confBean_new.setUnitName(rconf.get("unitName"));
			confBean_new.setDivisionName(rconf.get("divisionName"));
			if (debtOK) {
				try {
					cunderwrite.updateConcludefreelook(user, confBean,
							confBean_new);
					confBean = ConcludefreelookRecord
							.getConcludefreelookBean(ConcludefreelookRecord
									.getRecord(confBean_new));
				} catch (Exception e) {
					throw new Exception(
							"Update Fail Filename concludefreelook Error No. : "
									+ e.getMessage());
				}
			} else {
				try {
					cunderwrite.insertConcludefreelook(user, confBean_new);
					confBean = ConcludefreelookRecord
							.getConcludefreelookBean(ConcludefreelookRecord
									.getRecord(confBean_new));
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename concludefreelook Error No. : "
									+ e.getMessage());
				}
			}

			// **************** PostcommentBean ****************
			String seqno = "0000";
			String rdate = sysdate;
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
			// The scan stops at the first row with another policy number, so it relies on
			// selectByPolicyNo returning this policy's rows first and in sequence order; the last
			// row read gives the date and number to continue from.
			if (xuwc.first()) {
				if (xuwc.get("policyNo").equals(policyNo)) {
					do {
						rdate = xuwc.get("recordDate");
						seqno = xuwc.get("sequenceNo");
					} while (xuwc.next()
							&& xuwc.get("policyNo").equals(policyNo));
				}
			}
			// The sequence continues only when the latest comment for this policy was written
			// today; otherwise numbering restarts at 0001. For example, a last row of
			// 20240315/0003 on that same day gives 0004.
			seqno = (rdate.equals(sysdate) ? M.inc(seqno) : "0001");
			PostcommentBean uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			uwcBean.setProcessID(ProcessID.CORRECTION);
			uwcBean.setDetail("สรุปผลเป็น"
					+ Pmsg.getTextByID(ProcessID.CANCEL_POLICY_FREELOOK));
			uwcBean.setWriteBy(employeeID);
			try {
				cunderwrite.insertPostcomment(user, uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
			}
			// >>>>>>>>>> ใส่ สาเหตุ
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("สาเหตุ " + getCause);
			try {
				cunderwrite.insertPostcomment(user, uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
			}
			// >>>>>>>>>> ใส่ ข้อมูลอื่นๆ ถ้ามี
			if (getOther.trim().length() > 0) {
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getOther);
				try {
					cunderwrite.insertPostcomment(user, uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
				}
			}
			// >>>>>>>>>> ใส่ ค่าปรับเบี้ยประกัน ถ้ามี
			if (confBean.getDebtStatus().charAt(0) == 'Y') {
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail("ตั้งหนี้ค่าปรับเบี้ยประกัน กรณีส่งมอบกรมธรรม์ล่าช้า  "
								+ M.edits(confBean.getDay()) + " วัน เงินค่าปรับ "
								+ M.edits(confBean.getDebtAmount()) + " บาท");
				try {
					cunderwrite.insertPostcomment(user, uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename underwritercomment Error No. : "
									+ e.getMessage());
				}
			}

		} else {// not isCorrection
			String bookNo = "000000";
			String letterNo = "00000";
			String bookNoDebt = "000000";

                        // Every table used below, including this year's ubook and this month's
                        // aatrans, must exist before anything is written, so a missing table fails
                        // before any change is made.
                        if (!DBFactory.isExist("postunderwrt", "cunderwrite")) {
				throw new Exception("Open Fail Postunderwrt");
			} else if (!DBFactory.isExist("unwjobprocess", "cunderwrite")) {
				throw new Exception("Open Fail Unwjobprocess");
			} else if (!DBFactory.isExist("consult", "cunderwrite")) {
				throw new Exception("Open Fail Consult");
			} else if (!DBFactory.isExist("conclude", "cunderwrite")) {
				throw new Exception("Open Fail Conclude");
			} else if (!DBFactory.isExist("concludefreelook", "cunderwrite")) {
				throw new Exception("Open Fail Concludefreelook");
			} else if (!DBFactory.isExist("postcomment", "cunderwrite")) {
				throw new Exception("Open Fail Postcomment");
			} else if (!DBFactory.isExist("postconclude", "cunderwrite")) {
				throw new Exception("Open Fail Postconclude");
			} else if (!DBFactory.isExist("postconcludefreelook", "cunderwrite")) {
				throw new Exception("Open Fail Postconcludefreelook");
			} else if (!DBFactory.isExist("canconsult", "cunderwrite")) {
				throw new Exception("Open Fail Canconsult");
			} else if (!DBFactory.isExist("pch21", "cunderwrite")) {
				throw new Exception("Open Fail Pch21");
			} else if (!DBFactory.isExist("refuse", "cunderwrite")) {
				throw new Exception("Open Fail Refuse");
			} else if (!DBFactory.isExist(
					"ubook" + sysdate.substring(0, 4), "cunderwrite")) {
				throw new Exception("Open Fail Ubook"
						+ sysdate.substring(0, 4));
			} else if (!DBFactory.isExist("bookpool", "cunderwrite")) {
				throw new Exception("Open Fail Bookpool");
			} else if (!DBFactory.isExist("letterpool", "cunderwrite")) {
				throw new Exception("Open Fail Letterpool");
			} else if (!DBFactory.isExist("freelook", "cunderwrite")) {
				throw new Exception("Open Fail Freelook");
			} else if (!DBFactory.isExist("postdebt", "cunderwrite")) {
				throw new Exception("Open Fail Postdebt");
			} else if (!DBFactory.isExist("reinsure", "cunderwrite")) {
				throw new Exception("Open Fail Reinsure");
			} else if (!DBFactory.isExist("aatrans" + year + sysdate.substring(4,6), "cunderwrite")) {
				throw new Exception("Open Fail aatran" + year + sysdate.substring(4,6));
			}

                        Record rconf = ConcludefreelookRecord.getRecord(ConcludefreelookBean.newInstance()).copy();
			rconf.putBytes(bconf);

			// Book and letter numbers are drawn only when concluding; the proposal path keeps the
			// zero placeholders. A separate book number is drawn for the debt only when the debt
			// flag is Y.
			if (isConclude) {
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
				System.out.println("bookNo=" + bookNo);
				System.out.println("letterNo=" + letterNo);
				if (rconf.get("debtStatus").charAt(0) == 'Y') {
					bookNoDebt = BookNumber.getBookNumber();
				}
                                if (insertRefuse) {
                                    // A refuse number supplied by the caller is replaced by a
                                    // newly drawn one when insertRefuse is set.
                                    refuseId = RefuseNumber.getRefuseNumberForPost();
                                }
			}
			// ================= Postunderwrt
			PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
			// The post underwrite row must already exist for this employee, policy, receive date
			// and job.
			if (postBean == null) {
				throw new Exception("Get Fail Postunderwrt");
			}
			PostunderwrtBean postBean_new = PostunderwrtRecord
					.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean));
			postBean_new
					.setPostStatus(isConclude ? StatusID.CANCEL_POLICY
							: StatusID.PROPOSAL);
			postBean_new.setPostStatusDate(sysdate);
			try {
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
				postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord
								.getRecord(postBean_new));
			} catch (Exception e) {
				throw new Exception(
						"Update Fail Filename postunderwrt Error No. : "
								+ e.getMessage());
			}
			// =============== Unwjobprocess
			String seqno = "00";
			XTempList xpc = selPc.selectByJobNo(postBean
					.getPolicyNo(), postBean.getReceiveDate(), postBean
					.getJobNo());
			if (xpc.first()) {
				if (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
						&& xpc.get("receiveDate").equals(
								postBean.getReceiveDate())
						&& xpc.get("jobNo").equals(postBean.getJobNo())) {
					do {
						seqno = xpc.get("seqNo");
					} while (xpc.next()
							&& M.cmps(xpc.get("referenceNo"),
									postBean.getPolicyNo()) == 0
							&& xpc.get("receiveDate").equals(
									postBean.getReceiveDate())
							&& xpc.get("jobNo").equals(postBean.getJobNo()));
				}
			}
			UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(ProcessID.CANCEL_POLICY_FREELOOK);
			// A send date is set only when concluding; a proposal gets eight zeros.
			pcBean.setSendDate(isConclude ? sysdate
					: M.clears('0', 8));
			pcBean.setPsReceiveDate(M.clears('0', 8));
			pcBean.setReturnDate(M.clears('0', 8));
			if (isConclude) {
				// ================ CANCEL_POLICY_FREELOOK
				if (rconf.get("debtStatus").charAt(0) == 'Y') {
					pcBean
							.setRemark("หนังสือ "
									+ bookNo
									+ " จดหมาย "
									+ letterNo + " ตั้งหนี้ " + bookNoDebt);
				} else {
					pcBean.setRemark("หนังสือ " + bookNo + " จดหมาย "
							+ letterNo);
				}
			}
			try {
				cunderwrite.insertUnwjobprocess(user, pcBean);
			} catch (Exception e) {
				throw new Exception(
						"Insert Fail Filename unwjobprocess Error No. : "
								+ e.getMessage());
			}
			// A proposal also records a consult entry under the same sequence number as the job
			// process row.
			if (!isConclude) {
				// ====================== Consult
				ConsultBean csBean = ConsultBean.newInstance();
				csBean.setReferenceNo(postBean.getPolicyNo());
				csBean.setConsultDate(sysdate);
				csBean.setProcessNo(ProcessID.CANCEL_POLICY_FREELOOK);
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
					throw new Exception("Insert Fail Filename consult Error No. : "+ e.getMessage());
				}
			}
			// ================= สรุปผลยกเลิก
			// >>>>>>>>>>>>>>>>>>>>>>>>>>
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			rcon.putBytes(bcon);

			ConcludeBean conBean = cunderwrite
					.getConcludeBeanByPolicyNo(user, policyNo);
			ConcludeBean conBean_new = ConcludeBean.newInstance();

			boolean dataOK = (conBean != null);
			if (!dataOK) {
				conBean_new.setPolicyNo(policyNo);
			} else {
				conBean_new = ConcludeRecord.getConcludeBean(ConcludeRecord
						.getRecord(conBean));
			}
			// Unlike the correction path, this also copies the conclude type and status from bcon.
			conBean_new.setConcludeType(rcon.get("concludeType"));
			conBean_new.setConcludeStatus(rcon.get("concludeStatus"));
			conBean_new.setIC(rcon.get("IC"));
			conBean_new.setCardInd(rcon.get("cardInd"));
			conBean_new.setAction(rcon.get("action"));
			conBean_new.setDebt(rcon.get("debt"));
			conBean_new.setOther(rcon.get("other"));
			conBean_new.setCause(rcon.get("cause"));
			conBean_new.setReturnStatus(rcon.get("returnStatus"));
			conBean_new.setCauseOther(rcon.get("causeOther"));
			conBean_new.setStatusPeople(rcon.get("statusPeople"));
			conBean_new.setTypePeople(rcon.get("typePeople"));
			conBean_new.setPreName(rcon.get("preName"));
			conBean_new.setFirstName(rcon.get("firstName"));
			conBean_new.setLastName(rcon.get("lastName"));
			conBean_new.setClaimAmount(rcon.get("claimAmount"));

                        System.out.println("*-returnAmount = " + rcon.get("returnAmount") + ", duscountLifeFit = " + lifeFitDiscount(rpNo));
                        String returnAmount = M.subnum(rcon.get("returnAmount"),lifeFitDiscount(rpNo));
			conBean_new.setReturnAmount(returnAmount);
                        
			conBean_new.setBranchType(rcon.get("branchType"));
			conBean_new.setBranch(rcon.get("branch"));
			if (dataOK) {
				try {
					cunderwrite.updateConclude(user, conBean, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
				} catch (Exception e) {
					throw new Exception("Update Fail Filename conclude Error No. : "+ e.getMessage());
				}
			} else {
				try {
					cunderwrite.insertConclude(user, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(ConcludeRecord.getRecord(conBean_new));
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename conclude Error No. : "+ e.getMessage());
				}
			}
			// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
			// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
			ConcludefreelookBean confBean = cunderwrite.getConcludefreelook(
					user, policyNo);
			ConcludefreelookBean confBean_new = ConcludefreelookBean.newInstance();
			boolean debtOK = (confBean != null);
			// A new freelook row gets zero fees, but they are overwritten right after by the rconf
			// values.
			if (!debtOK) {
				confBean_new.setCreditFee("0.00");
				confBean_new.setFundValue("0.00");
				confBean_new.setUlipFee("0.00");
				confBean_new.setPolicyNo(policyNo);
			} else {
				confBean_new = ConcludefreelookRecord.getConcludefreelookBean(ConcludefreelookRecord.getRecord(confBean));
			}
			confBean_new.setPolicyFree(rconf.get("policyFree"));
			confBean_new.setHealthFree(rconf.get("healthFree"));

			confBean_new.setCreditFee(rconf.get("creditFee"));
			confBean_new.setFundValue(rconf.get("fundValue"));
			confBean_new.setUlipFee(rconf.get("ulipFee"));

                        System.out.println("*-returnAmount = " + rconf.get("returnAmount") + ", duscountLifeFit = " + lifeFitDiscount(rpNo));
                        returnAmount = M.subnum(rconf.get("returnAmount"),lifeFitDiscount(rpNo));
			confBean_new.setReturnAmount(returnAmount);

			confBean_new.setDebtStatus(rconf.get("debtStatus"));
			confBean_new.setDay(rconf.get("day"));
			confBean_new.setDebtAmount(rconf.get("debtAmount"));
			confBean_new.setSubmitNo(rconf.get("submitNo"));
			confBean_new.setSubmitDate(rconf.get("submitDate"));
			confBean_new.setUnitName(rconf.get("unitName"));
			confBean_new.setDivisionName(rconf.get("divisionName"));
			if (debtOK) {
				try {
					cunderwrite.updateConcludefreelook(user, confBean, confBean_new);
					confBean = ConcludefreelookRecord.getConcludefreelookBean(ConcludefreelookRecord.getRecord(confBean_new));
				} catch (Exception e) {
					throw new Exception("Update Fail Filename concludefreelook Error No. : "+ e.getMessage());
				}
			} else {
				try {
					cunderwrite.insertConcludefreelook(user, confBean_new);
					confBean = ConcludefreelookRecord.getConcludefreelookBean(ConcludefreelookRecord.getRecord(confBean_new));
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename concludefreelook Error No. : "
									+ e.getMessage());
				}
			}
			// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
			if (!isConclude || !dataOK || conBean.getReserve().charAt(0) == '*') {
				// **************** Postcomment
				seqno = "0000";
				String rdate = sysdate;
				XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
				if (xuwc.first()) {
					if (xuwc.get("policyNo").equals(policyNo)) {
						do {
							rdate = xuwc.get("recordDate");
							seqno = xuwc.get("sequenceNo");
						} while (xuwc.next()
								&& xuwc.get("policyNo").equals(policyNo));
					}
				}

				// Same daily restart rule for the sequence as in the correction path.
				seqno = (rdate.equals(sysdate) ? M.inc(seqno) : "0001");
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno);                                          
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setProcessID(ProcessID.CANCEL_POLICY_FREELOOK);
				uwcBean.setDetail("สาเหตุ " + getCause);                                           
				uwcBean.setWriteBy(employeeID);                                         
				try {
					cunderwrite.insertPostcomment(user, uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
				}
				if (getOther.trim().length() > 0) {                                                                    
					seqno = M.inc(seqno);                                    
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail(getOther);
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
					}
				}
				// Records whether the old policy and the IC were present, as given by the caller's
				// flags.
				String message = (haveOldPolicy ? M.stou("มี กธ.เดิม") : M.stou("ไม่มี กธ. เดิม")) + " , "
							+ (haveIC ? M.stou("มี IC") : M.stou("ไม่มี IC"));
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(message);
				try {
					cunderwrite.insertPostcomment(user, uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
				}
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				// For ULIP plans the refund note is followed by the customer's bank account.
				// Element 1 of the returned list is taken as the CustomerAccount, so the list must
				// hold at least two items.
				if (PlanType.isULIP(plan)) {                                           
					uwcBean.setDetail("จ่ายคืน " + M.edits(premium) + " บาท (ไม่รวมมูลค่าเวนคืนกรมธรรม์");
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
					}
					seqno = M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
                                        ArrayList<Object> csacc = ulipService.getCustomerAccountByPolicyNo(policyNo);
                                        CustomerAccount rcusAcc = (CustomerAccount)csacc.get(1);
					uwcBean.setDetail("\u0e42\u0e2d\u0e19\u0e40\u0e02\u0e49 \u0e32\u0e1a\u0e31\u0e0d\u0e0a\u0e35 \u0e18\u0e19\u0e32\u0e04\u0e32\u0e23 "
										+ BankInfo.getBankName(rcusAcc.getBankCode())
										+ " สาขา " + rcusAcc.getBankBranchName()
										+ " เลขทีบญชี" + rcusAcc.getAccountID());
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
					}
				} else {
					uwcBean.setDetail("จำนวนเงินจ่ายคืน" + M.edits(premium) + " บาท สถานที่จ่ายคืน " + getPlace);
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
					}
				}
				// >>>>>>>>>> ใส่ ค่าปรับเบี้ยประกัน ถ้ามี
				if (rconf.get("debtStatus").charAt(0) == 'Y') {
					seqno = M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail("ตั้งหนี้ค่าปรับเบี้ยประกัน กรณีส่งมอบกรมธรรม์ล่าช้า  "
									+ M.edits(rconf.get("day")) + " วัน เงินค่าปรับ " + M.edits(rconf.get("debtAmount")) + " บาท");
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename underwritercomment Error No. : "+ e.getMessage());
					}
				}
				// Only a proposal adds a note that it was put to the commander.
				if (!isConclude) {
					seqno = M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail("เสนอผู้บังคับบัญชา ("+commanderName+")");
					try {
						cunderwrite.insertPostcomment(user, uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : "+ e.getMessage());
					}
				}
			}		
			// ================ CANCEL_POLICY_FREELOOK
			if (isConclude) {
				// ================= Postconclude
				Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
				// The record is space-filled first so fields not set below are blank rather than
				// left unset.
				pscRec.set(' ');
				pscRec.set("concludeDate", sysdate);
				pscRec.set("letterNo", letterNo);
				pscRec.set("bookNo", bookNo);
				pscRec.set("receiveDate", pcBean.getReceiveDate());
				pscRec.set("jobNo", pcBean.getJobNo());
				pscRec.set("seqNo", pcBean.getSeqNo());
				pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
				// lifeSum is fitted to 10 characters for the sum field.
				pscRec.set("sum",M.setlen(lifeSum,10));
				Record conRec = ConcludeRecord.getRecord(conBean);
				// Every conclude field is copied by name into postconclude, so the postconclude
				// layout must carry the same field names. Values set earlier with these names are
				// overwritten here.
				String[] field = ConcludeRecord.getRecord(ConcludeBean.newInstance()).layout().fieldName();
				for (int i = 0; i < field.length; i++) {
					pscRec.set(field[i], conRec.get(field[i]));
				}
				pscRec.set("refuseID", refuseId);
				pscRec.set("remark", remark[0]);
				PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
				try {
					cunderwrite.insertPostconclude(user, pscBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postconclude Error No. : " + e.getMessage());
				}
				try {
					// The conclude row is removed only after its copy is stored in postconclude.
					cunderwrite.deleteConclude(user, conBean.getPolicyNo());
				} catch (Exception e) {
					throw new Exception("Delete Fail Filename conclude Error No. : " + e.getMessage());
				}

				// ================= Postconcludefreelook
				Record pscfRec = PostconcludefreelookRecord
						.getRecord(PostconcludefreelookBean
								.newInstance());
				pscfRec.set(' ');
				pscfRec.set("concludeDate", pscBean.getConcludeDate());
				pscfRec.set("concludeType", pscBean.getConcludeType());
				Record confRec = ConcludefreelookRecord
						.getRecord(confBean);
				String[] fieldf = ConcludefreelookRecord
						.getRecord(ConcludefreelookBean.newInstance()).layout().fieldName();
				for (int i = 0; i < fieldf.length; i++) {
					pscfRec.set(fieldf[i], confRec.get(fieldf[i]));
				}
				PostconcludefreelookBean pscfBean = PostconcludefreelookRecord
						.getPostconcludefreelookBean(pscfRec);
				try {
					cunderwrite.insertPostconcludefreelook(user, pscfBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postconcludefreelook Error No. : " + e.getMessage());
				}
				try {
					// Likewise, the freelook conclude row is removed only after its copy is
					// stored.
					cunderwrite.deleteConcludefreelook(user, confBean.getPolicyNo());
				} catch (Exception e) {
					throw new Exception("Delete Fail Filename concludefreelook Error No. : " + e.getMessage());
				}
				// ================= Canconsult (SALES_ADVICE)
				if (pscBean.getAction().charAt(0) == 'Y') {
					CanconsultBean canBean = cunderwrite.getCanconsult(
							user, pscBean.getPolicyNo(), ProcessID.SALES_ADVICE);
					if (canBean != null) {
						CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean));
						canBean_new.setRecordDate(sysdate);
						try {
							cunderwrite.updateCanconsult(user, canBean, canBean_new);
							canBean = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean_new));
						} catch (Exception e) {
							throw new Exception("Update Fail Filename canconsult Error No. : "+ e.getMessage());
						}
					} else {
						canBean = CanconsultBean.newInstance();
						canBean.setPolicyNo(pscBean.getPolicyNo());
						canBean.setProcessNo(ProcessID.SALES_ADVICE);
						canBean.setRecordDate(sysdate);
						try {
							cunderwrite.insertCanconsult(user, canBean);
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename canconsult Error No. : "+ e.getMessage());
						}
					}
				}
				// ================= Canconsult (BENEFIT_ADVICE)
				if (pscBean.getDebt().charAt(0) == 'Y') {
					CanconsultBean canBean = cunderwrite.getCanconsult(
							user, pscBean.getPolicyNo(), ProcessID.BENEFIT_ADVICE);
					if (canBean != null) {
						CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean));
						canBean_new.setRecordDate(sysdate);
						try {
							cunderwrite.updateCanconsult(user, canBean, canBean_new);
							canBean = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean_new));
						} catch (Exception e) {
							throw new Exception("Update Fail Filename canconsult Error No. : "+ e.getMessage());
						}
					} else {
						canBean = CanconsultBean.newInstance();
						canBean.setPolicyNo(pscBean.getPolicyNo());
						canBean.setProcessNo(ProcessID.BENEFIT_ADVICE);
						canBean.setRecordDate(sysdate);
						try {
							cunderwrite.insertCanconsult(user, canBean);
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename canconsult Error No. : "+ e.getMessage());
						}
					}
				}

                                String unitCode = "";
                                String divisionCode = "";
                                String mstName = "";
                                // ================ ข้อมูลปฏิเสธ
                                if (insertRefuse) {
                                    PersonBean psBean = salesData.getPersonBySalesID(user, salesID);
                                    RefuseBean rfBean = RefuseBean.newInstance();
                                    if (psBean != null) {
                                        unitCode = psBean.getPersonID();
                                    }

                                    // The policy type letter picks both the refuse policy type
                                    // code and the master file. Any other letter leaves mstName
                                    // empty, so no master record is read.
                                    if (postBean.getTypeOfPolicy().charAt(0) == 'I') {
                                        rfBean.setPolicyType("1");
                                        mstName = "indmast@mstpolicy";
                                    } else if (postBean.getTypeOfPolicy().charAt(0) == 'O') {
                                        rfBean.setPolicyType("2");
                                        mstName = "ordmast@mstpolicy";
                                    } else if (postBean.getTypeOfPolicy().charAt(0) == 'U') {
                                        rfBean.setPolicyType("4");
                                        mstName = "universallife@universal";
                                    } else if (postBean.getTypeOfPolicy().charAt(0) == 'L') {
                                        rfBean.setPolicyType("5");
                                        mstName = "unitlink@unitlink";
                                    }

                                    Record msRec = null;
                                    if (mstName.equals("indmast@mstpolicy")) {
                                        msRec = polData.getMstRecord(user, postBean.getPolicyNo(), "I");
                                    } else if (mstName.equals("ordmast@mstpolicy")) {
                                        msRec = polData.getMstRecord(user, postBean.getPolicyNo(), "O");
                                    } else if (mstName.equals("universallife@universal")) {
                                        msRec = polData.getMstRecord(user, postBean.getPolicyNo(), "U");
                                    } else if (mstName.equals("unitlink@unitlink")) {
                                        msRec = polData.getMstRecord(user, postBean.getPolicyNo(), "L");
                                    }

                                    if (msRec != null) {
                                        DistributorBean disBean = cunderwrite.getDistributorBySalesID(user, msRec.get("salesID"));
                                        // Only branch 804 policies with an application record, and
                                        // a distributor parent code of 022 in positions 1 to 3,
                                        // take their unit and division codes from the distributor
                                        // structure.
                                        if ((disBean != null) && (msRec.get("branch").compareTo("804") == 0)) {
                                            NbapplicationBean nbBean = cbranch.getNbapplicationByPolicyNo(user, msRec.get("policyNo"));
                                            if ((nbBean != null) && (disBean.getParentStrID().substring(1,4).compareTo("022") == 0)) {
                                                // Characters 1 to 8 of the parent structure ID are
                                                // used as the unit code.
                                                unitCode = disBean.getParentStrID().substring(1,9);
                                                String un = disBean.getParentStrID();

                                                disBean = cunderwrite.getDistributorByStrID(user, un);
                                                if (disBean != null) {
                                                    divisionCode = disBean.getParentStrID().substring(1,9);
                                                }

                                                // A failure of the memo call is only logged; the
                                                // cancellation goes on.
                                                Result irs = PublicRte.getResult("tlblcimb", "rte.bl.cimb.InsertMemo", new String[]{nbBean.getTempPolicyNo(), employeeID, "อนุมัติการใช้สิทธิ์ยกเลิกกรมธรรม์"});
                                                if (irs.status() != 0) {
                                                    System.out.println("Insert CIMB Memo - " + (String) irs.value());
                                                }
                                            }
                                        }
                                        System.out.println("Before Insert Refuse ");
                                    }

                                    rfBean.setFlag("2");
                                    rfBean.setRefuseId(refuseId);
                                    rfBean.setPreName(postBean.getPreName());
                                    rfBean.setFirstName(postBean.getFirstName());
                                    rfBean.setLastName(postBean.getLastName());

                                    rfBean.setReferenceNo(postBean.getPolicyNo());
                                    rfBean.setEffectiveDate(effDate);
                                    rfBean.setPlanCode(plan);
                                    rfBean.setTotalPremium(M.setlen(firstpm,9));
                                    // The ncode entries are taken by position: 2 and 3 are
                                    // premiums, 4 and 5 are the unit and division names, 6 is the
                                    // temp receipt number, and 7 and 8 are the pay date and submit
                                    // number. So ncode must hold at least 9 items.
                                    rfBean.setSpPremium(M.setlen(ncode[2],5));
                                    rfBean.setNextYearPrem(M.setlen(nextpm,9));
                                    rfBean.setMode(mode);
                                    rfBean.setStatus("#");
                                    rfBean.setTempRpNo(ncode[6]);
                                    rfBean.setUnitCode(unitCode);
                                    rfBean.setUnitName(ncode[4].trim());
                                    rfBean.setDivisionCode(divisionCode);
                                    rfBean.setDivisionName(ncode[5].trim());
                                    rfBean.setBranchCode(ownbra);
                                    rfBean.setYyyy(sysdate.substring(0,4));
                                    rfBean.setBookNo(bookNo);
                                    rfBean.setSysDate(sysdate);
                                    rfBean.setCancelDate(sysdate);
                                    rfBean.setPayDate(ncode[7]);
                                    rfBean.setSubmitNo(ncode[8]);
                                    rfBean.setPaymentType("2");
                                    // Four zeros are appended to the age.
                                    rfBean.setCommission(age + M.clears('0', 4));
                                    rfBean.setVipPremium(M.setlen(ncode[3], 6));
                                    // remark[2], when not blank, is used as the IC card; otherwise
                                    // the refuse ID is used. remark must hold at least 3 items.
                                    if (remark[2].trim().length()>0) {
                                        rfBean.setIcCard(remark[2]);
                                    } else {
                                        rfBean.setIcCard(refuseId);
                                    }
                                    try {
                                        cunderwrite.insertRefuse(user, rfBean);
                                    } catch (Exception e) {
                                        throw new Exception(
                                                        "Insert Fail Filename refuse Error No. : "+ e.getMessage());
                                    }

                                    // Update Master File and Insert POS Change
                                    Record mstfile = null;
                                    Vector d = new Vector();
                                    d.add(new String[]{"policyStatus1", "#"});
                                    d.add(new String[]{"policyStatusDate1",sysdate});
                                    // The old status is recorded from the master record, or left
                                    // empty when none was read.
                                    d.add(new String[]{"oldPolicyStatus1",(msRec!=null?msRec.get("policyStatus1"):"")});
                                    // With an empty mstName the master update is still called with
                                    // that empty name.
                                    polService.processMasterAndLog(mstName,
                                            new String[]{postBean.getTypeOfPolicy(), postBean.getPolicyNo(), postBean.getPolicyNo(),"C"},
                                            "U",d,employeeID,"A");

                                    posService.processHistChange(postBean.getTypeOfPolicy(), postBean.getPolicyNo(), sysdate, "M","P", "N", "U", sysdate);

                                    // Reserved receipts are cancelled for every type except L; U
                                    // uses the universal receipt service.
                                    if (postBean.getTypeOfPolicy().charAt(0) != 'L') {
                                        Vector pol = new Vector();
                                        pol.add(postBean.getPolicyNo());
                                        if (postBean.getTypeOfPolicy().charAt(0) != 'U') {
                                            receiptService.cancelReservedBranchReceipt(postBean.getTypeOfPolicy(), pol, "12", employeeID);
                                        } else {
                                            receiptService.cancelReservedUniversalReceipt(postBean.getTypeOfPolicy(), pol, "12", employeeID);
                                        }
                                    }
                                }
                                // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
                                // =============== เก็บ bookpool ของ หนังสือ
				System.out.println("Insert Boolpool  Book No - " + bookNo);
				BookpoolBean bpBean = BookpoolBean.newInstance();
				bpBean.setYyyy(sysdate.substring(0, 4));
				bpBean.setBookNo(bookNo);
				bpBean.setSendDocDate(sysdate);
				bpBean.setReceiveDocDate(M.clears('0', 8));
				bpBean.setEmployeeID(employeeID);
				bpBean.setPrintStatus("N");
				try {
					cunderwrite.insertBookpool(user, bpBean);
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename bookpool Error No. : "
									+ e.getMessage());
				}
				// =============== เก็บ ubookYYYY ของ หนังสือ
				UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
				ubkBean.setBookNo(bookNo);
				ubkBean.setBookType("20");
				ubkBean.setLetterNo(letterNo);
				ubkBean.setSection(section);
				ubkBean.setReferenceNo(postBean.getPolicyNo());
				ubkBean.setPreName(postBean.getPreName());
				ubkBean.setFirstName(postBean.getFirstName());
				ubkBean.setLastName(postBean.getLastName());
				ubkBean.setSendDate(sysdate);
				ubkBean.setEmployeeID(employeeID);
				// A statusPeople of 2 marks the insured type as M; anything else is N.
				ubkBean.setInsuredType(pscBean.getStatusPeople().charAt(0) == '2' ? "M" : "N");
				ubkBean.setYymm(pscBean.getBranch());
				ubkBean.setReceiveDate(pcBean.getReceiveDate());
				ubkBean.setJobNo(pcBean.getJobNo());
				ubkBean.setSeqNo(pcBean.getSeqNo());
				// A debt flag of Y leaves the book at status P instead of W.
				if (pscBean.getDebt().charAt(0) == 'Y') {
					ubkBean.setStatus("P");
				} else {
					ubkBean.setStatus("W");
				}
				ubkBean.setBranch(ownbra);
				ubkBean.setPortBranch(pscBean.getBranch());
				try {
					cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename ubookYYYY Error No. : "
									+ e.getMessage());
				}
				// ================= เก็บ letterpool ของ หนังสือ
				LetterpoolBean lpBean = LetterpoolBean.newInstance();
				lpBean.setYyyy(sysdate.substring(0, 4));
				lpBean.setLetterNo(letterNo);
				lpBean.setReferenceNo(postBean.getPolicyNo());
				lpBean.setAddress1(add[0]);
				lpBean.setAddress2(add[1]);
				lpBean.setSendToInsuredDate(sysdate);
				lpBean.setReceiveDateFromInsured(M.clears('0', 8));
				lpBean.setStatus("1");
				lpBean.setPrintStatus("N");
				lpBean.setLetterType("03");
                                if (remark[2].trim().length() > 0) {
                                        lpBean.setForAr(remark[2]);
                                } else {
                                        lpBean.setForAr(refuseId);
                                }
				try {
					cunderwrite.insertLetterpool(user, lpBean);
				} catch (Exception e) {
					throw new Exception(
							"Insert Fail Filename letterpool Error No. : "
									+ e.getMessage());
				}

				// ================= Pch21 (กรณีคืนเงิน และไม่ใช่ ULIP)
				if (!PlanType.isULIP(plan) && pscBean.getReturnStatus().charAt(0) == 'Y') {
					Pch21Bean pchBean = Pch21Bean.newInstance();
					pchBean.setPolicyNo(postBean.getPolicyNo());
					pchBean.setBookNo(bookNo);
					pchBean.setBranch(ownbra);
                                        pchBean.setRefuseID(refuseId);
                                        pchBean.setSendDate(sysdate);
                                        pchBean.setInsuredName(postBean.getPreName() + postBean.getFirstName() + " " + postBean.getLastName());
                                        pchBean.setPlanName(planName);
                                        if (postBean.getTypeOfPolicy().charAt(0) == 'I') {
                                            pchBean.setFirstPeriod(effDate.substring(4,6) + "/" + effDate.substring(0,4));
                                            pchBean.setLastPeriod(payPeriod.substring(4) + "/" + payPeriod.substring(0,4));
                                        } else {
                                            pchBean.setFirstPeriod("01/01");
                                            // Other types take payPeriod as the two digits before
                                            // and the digits after position 2.
                                            pchBean.setLastPeriod(payPeriod.substring(0,2) + "/" + payPeriod.substring(2));
                                        }
                                        // The voucher amount is the refund plus the claim, with 2
                                        // decimals. For example, 1300.00 plus 200.00 gives
                                        // 1500.00.
                                        pchBean.setAmount(M.addnum(pscBean.getReturnAmount(), pscBean.getClaimAmount(), 2));
                                        pchBean.setTempRpNo(rpNo);
                                        pchBean.setCause(story);
                                        pchBean.setRemark((remark[1]));
                                        pchBean.setFlagFLP("Y");
                                        pchBean.setNumOfPrint("00");
                                        if (PlanType.isIslamPlan(plan)) {
                                            pchBean.setReserve("Y");
                                        }
					try {
						cunderwrite.insertPch21(user, pchBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename pch21 Error No. : " + e.getMessage());
					}
				}
                                // An existing freelook row is marked with status A and linked to
                                // the book and refuse numbers; no row is inserted when none
                                // exists.
                                FreelookBean freeBean = cunderwrite.getFreelookByPolicyNo(user, policyNo);
                                if (freeBean != null) {
                                   FreelookBean freeBean_new = FreelookRecord.getFreelookBean(FreelookRecord.getRecord(freeBean));
                                   freeBean_new.setBookNo(bookNo);
                                   freeBean_new.setRefuseId(refuseId);
                                   freeBean_new.setStatus("A");
                                   try {
                                                cunderwrite.updateFreelook(user, freeBean, freeBean_new);
                                                freeBean = FreelookRecord.getFreelookBean(FreelookRecord.getRecord(freeBean_new));
                                    } catch (Exception e) {
                                                throw new Exception("Update Fail Filename freelook Error No. : " + e.getMessage());
                                    }
                                }
                                
				// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
				if (pscfBean.getDebtStatus().charAt(0) == 'Y') {                                           
					// ===================== เก็บ bookpool ของ ตั้งหนี้
					bpBean = BookpoolBean.newInstance();
					bpBean.setYyyy(sysdate.substring(0, 4));
					bpBean.setBookNo(bookNoDebt);
					bpBean.setSendDocDate(sysdate);
					bpBean.setReceiveDocDate(M.clears('0', 8));
					bpBean.setEmployeeID(employeeID);
					bpBean.setPrintStatus("N");
					try {
						cunderwrite.insertBookpool(user, bpBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename bookpool Error No. : "+ e.getMessage());
					}
					// ================ เก็บ ubookYYYY ของ ตั้งหนี้
					ubkBean = UbookYYYYBean.newInstance();
					ubkBean.setBookNo(bookNoDebt);
					ubkBean.setBookType("17");
					ubkBean.setSection(section);
					ubkBean.setReferenceNo(postBean.getPolicyNo());
					ubkBean.setPreName(postBean.getPreName());
					ubkBean.setFirstName(postBean.getFirstName());
					ubkBean.setLastName(postBean.getLastName());
					ubkBean.setSendDate(sysdate);
					ubkBean.setEmployeeID(employeeID);
					ubkBean.setInsuredType("N");
					ubkBean.setYymm(pscBean.getBranch());
					ubkBean.setReceiveDate(pcBean.getReceiveDate());
					ubkBean.setJobNo(pcBean.getJobNo());
					ubkBean.setSeqNo(pcBean.getSeqNo());
					ubkBean.setStatus("W");
					ubkBean.setBranch(ownbra);
					ubkBean.setPortBranch(ownbra);
					try {
						cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
					} catch (Exception e) {
						throw new Exception(
								"Insert Fail Filename ubookYYYY Error No. : "
										+ e.getMessage());
					}
					// ================ เก็บ postdebt
					PostdebtBean pdBean = PostdebtBean.newInstance();
					pdBean.setSendDate(sysdate);
					pdBean.setPolicyNo(postBean.getPolicyNo());
					pdBean.setPreName(postBean.getPreName());
					pdBean.setFirstName(postBean.getFirstName());
					pdBean.setLastName(postBean.getLastName());
					pdBean.setBranchCode(ownbra);
					pdBean.setSubmitNo(pscfBean.getSubmitNo());
					pdBean.setPayDate(pscfBean.getSubmitDate());
					// The debt amount is fitted to 8 characters for the commission field.
					pdBean.setCommission(M.setlen(pscfBean.getDebtAmount(),8));
					pdBean.setUnitName(pscfBean.getUnitName().trim() + "("+unitCode+")");
					pdBean.setDivisionName(pscfBean.getDivisionName().trim());
					pdBean.setEmployeeID(employeeID);
					pdBean.setBranchName(getBranchName);
					pdBean.setBookNo(bookNoDebt);
					pdBean.setResult("08");
					try {
						cunderwrite.insertPostdebt(user, pdBean);
					} catch (Exception e) {
						throw new Exception(
								"Insert Fail Filename postDebt Error No. : "
										+ e.getMessage());
					}
				}

                                // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
                                // >>>> update AA Trans >>> 
                                if (PlanType.isAgentMRTA(plan)) {
                                     try {
                                         TRToMRTAReinsure.insertMRTAAATrans("C", plan, policyNo, effDate);
                                         // Returns at once after the MRTA insert, so the LifeFit
                                         // cancellation at the end of this method is never reached
                                         // for agent MRTA plans.
                                         return;
                                     } catch (Exception e) {
                                         throw new Exception("Insert Fail Filename mrtaaatrans Error No. : "+e.getMessage());
                                     }
                                } else {
                                    String cardCode = "5CC";

                                    ReinsureBean reinBean = cunderwrite.getReinsureByPolicyNo(user, policyNo);
                                    // An aatrans row is written only when a reinsure row exists.
                                    // Its sequence continues from the last 5CC entry for this
                                    // policy in this month's table, so the first one is 1.
                                    if (reinBean != null) {
                                        seqno = "0";
                                        XTempList xaatran = selAatran.selectByPolicyNoCardCode(year + sysdate.substring(4,6), policyNo, cardCode);
                                            if (xaatran.first()) {
                                                if ((xaatran.get("policyNo").equals(policyNo)) && xaatran.get("cardCode").equals(cardCode)) { 
                                                        do {
                                                                  seqno = xaatran.get("sequence");
                                                        } while (xaatran.next() && xaatran.get("policyNo").equals(policyNo) && xaatran.get("cardCode").equals(cardCode));
                                                }

                                            }
                                        seqno = M.inc(seqno);

                                        // The effective year is shifted by 543 in the same way as
                                        // the system year.
                                        String eff = M.subnum(effDate.substring(0,4),"543") + effDate.substring(4); 
                                        AatransYYYYMMBean aatranBean = AatransYYYYMMBean.newInstance();
                                        aatranBean.setPolicyNo(policyNo);
                                        aatranBean.setCardCode(cardCode);
                                        aatranBean.setSequence(seqno);
                                        aatranBean.setTransDate(year + sysdate.substring(4));
                                        aatranBean.setDummy(eff);

                                        try {
                                            cunderwrite.insertAatransYYYYMM(user, year+sysdate.substring(4,6), aatranBean);
                                        } catch (Exception e) {
                                            throw new Exception("Insert Fail Filename aatrans Error No. : "+e.getMessage());
                                        }
                                   }	
                                }
                            }
                    }
                    // Runs for every path that gets here: correction, proposal and conclusion
                    // alike, except the agent MRTA return above.
                    boolean isLifeFit = LifefitPOS.isPolicyLifefit(policyNo);
                    if (isLifeFit) {
                        LifefitPOS.cancelLifefitPolicy(policyNo,DateInfo.sysDate(),user.getUserID().toString());
                    }
	}

    /**
     * Returns the discount found for rpNo as a string. A non-string result throws
     * ClassCastException, which fails the whole job.
     */
    public static String lifeFitDiscount(String rpNo) throws Exception{
        System.out.println("lifeFitDiscount "+rpNo);
        String discount = "0";
        RteSearchLifeFitDiscountByRpNo discountSearch = new RteSearchLifeFitDiscountByRpNo();
        Object discountValue = discountSearch.result(rpNo);
        discount = (String)discountValue;
        System.out.println("discount = "+discount);
        return discount;
    }


	public Result execute(Object rteParam) {

		Result rteReturn;

		int STATUS_OK = 0;

		int STATUS_ERR = -1;

		String debug = null;

		try {
			/* check parts of Object Array */
			if (!CheckParam.checkObjectArray(rteParam, 7))
				return (new Result("Invalid Parameter", STATUS_ERR));

			// check parts of each parameter
			Object[] param = (Object[]) rteParam;
			boolean par[] = (boolean[]) param[0];
			byte[] conclude = (byte[]) param[1];
			byte[] freelook = (byte[]) param[2];
			String[] choice = (String[]) param[3];
			String[] remarks = (String[]) param[4];
			String[] value = (String[]) param[5];
			String[] valueMailing = (String[]) param[6];

			insertCancelPolFreeLookJob( par[0],par[1],par[2],par[3],par[4],conclude,freelook,
				choice[0], choice[1], choice[2], choice[3], choice[4],
				choice[5], choice[6], choice[7], choice[8], choice[9], choice[10],
				choice[11], choice[12], choice[13], choice[14], choice[15], choice[16],
				choice[17], choice[18], choice[19], choice[20], choice[21], choice[22],
				choice[23], choice[24], choice[25],remarks,value,valueMailing);

			rteReturn = new Result("OK", STATUS_OK);

		} catch (Exception e) {
			rteReturn = new Result(e.getMessage(), STATUS_ERR);
		}

		return rteReturn;
	}
}
