/*
 * Records direct-marketing premium payments against policy masters, receipts, loan history and a
 * payment work file, keyed by an 'O' or 'I' policy type. The request entry point hands the file
 * name to doSubmitFile, which always throws, so result() never completes normally. The public
 * methods work on their own. updateReceipt either inserts a new paid receipt for DMPA plans or
 * marks an existing receipt paid and writes the work record, and it calls insertReinsPAFile and
 * getAddressType. updateMaster advances the master's pay period and may call updateLoan. All of
 * them use the inherited user for data access.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.LoanTTTTTTBean;
import layout.bean.mstpolicy.LoanTTTTTTRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteSubmitFile extends MrteUsr {

	final int renewalSubmit = 1, duplicateSubmit = 2, updateGeneralReceipt = 3;
	/**
	 * submitNo and paymentID default to twelve zeros, and those defaults can be replaced through
	 * the setters below.
	 */
	private String submitNo = "000000000000", submitDate = "",
			submitBranch = "", forBranch = "", payStatus = "", payBy = "1",
			typeOfPolicy = "", paymentID = "000000000000", userID = "9003778";

	public BlRteSubmitFile() {
	}

	public boolean paramOK(Object param) {
		// Accepts only an Object array of length three, which result() reads as file name, payment
		// type and Vector.
		return CheckParam.checkObjectArray(param, 3);
	}

	public Object result(Object param) throws Exception {

		System.out.println("Start.....SubmitFile");
		String dsname, paymentType;
		Vector vc;

		Object pa[] = (Object[]) param;
		dsname = (String) pa[0];
		paymentType = (String) pa[1];
		vc = (Vector) pa[2];
		// Only the file name is passed on, and doSubmitFile throws before it returns, so the empty
		// string below is never reached.
		doSubmitFile(dsname);

		return "";
	}

	public void doSubmitFile(String dsname) throws Exception {
		
		throw new Exception(M.stou("ไม่สามารถใช้งานได้ กรุณาติดต่อ it 2563"));
		
		
	}

	/**
	 * Throws AppException when no master is found, which includes any policyType that does not
	 * start with 'O' or 'I'. Nothing is written unless the incoming pay period is later than the
	 * stored one.
	 */
	public void updateMaster(Record dstemp, String policyType, UserInfo user)
			throws Exception {

		System.out.println("Update before payPeriod"
				+ dstemp.get("reference") + "999999");
		PolicyData pol = new PolicyData();
		Record ms = null;
		if (policyType.charAt(0) == 'O') {
			ms = pol.getOrdmastRecordByPolicyNo(user, dstemp.get("reference"));
		} else if (policyType.charAt(0) == 'I') {
			ms = pol.getIndmastRecordByPolicyNo(user, dstemp.get("reference"));
		}
		if (ms != null) {
			// The incoming payPeriod is cut to the stored field's length before comparing. For
			// example, stored "0203" against incoming "0204" compares below zero, so the update
			// runs. An equal or older period leaves the master unchanged.
			if (M.cmps(ms.get("payPeriod"), dstemp.get("payPeriod").substring(
					0, ms.get("payPeriod").length())) < 0) {

				System.out.println("=========== Update Master ===========");

				System.out.println("----- payDate " + dstemp.get("payDate"));

				ms.set("payDate", dstemp.get("payDate"));
				ms.set("payPeriod", dstemp.get("payPeriod"));
				ms.set("rpNo", dstemp.get("rpNo"));

				// For types other than 'I', the due date is recomputed from mode and effective
				// date using the payPeriod that was just set, so this step must stay after that
				// assignment.
				if (dstemp.get("typeOfPolicy").charAt(0) != 'I') {
					ms.set("dueDate", Insure.nextDueDate(ms.get("mode"), ms
							.get("effectiveDate"), ms.get("payPeriod")));
				}

				if (ms.get("policyStatus1").charAt(0) == 'A'
						|| ms.get("policyStatus1").charAt(0) == 'C'
						|| ms.get("policyStatus1").charAt(0) == 'J'
						|| ms.get("policyStatus1").charAt(0) == 'L'
						|| ms.get("policyStatus1").charAt(0) == 'O'
						|| ms.get("policyStatus1").charAt(0) == 'R'
						|| ms.get("policyStatus1").charAt(0) == 'K'
						|| ms.get("policyStatus1").charAt(0) == 'Y') {

					// For status 'Y', the loan history is rewritten before the status is
					// overwritten.
					if (ms.get("policyStatus1").charAt(0) == 'Y') {
						updateLoan(dstemp.get("typeOfPolicy"), ms
								.get("policyNo"));

					}

					// The current status and its date are saved into the old* fields before the
					// status becomes "I", dated at the payment date.
					ms.set("oldPolicyStatus1", ms.get("policyStatus1"));
					ms.set("oldPolicyStatusDate1", ms
							.get("policyStatusDate1"));
					ms.set("policyStatus1", "I");
					ms.set("policyStatusDate1", dstemp.get("payDate"));

				}

				if (policyType.charAt(0) == 'O') {
					// The stored row is read again and passed as the before-image, and the
					// modified record is passed as the new image.
					OrdmastBean obean = pol.getOrdmastByPolicyNo(user, dstemp
							.get("reference"));
					OrdmastBean nbean = OrdmastRecord.getOrdmastBean(ms);
					pol.updateOrdmast(user, obean, nbean);
				} else if (policyType.charAt(0) == 'I') {
					IndmastBean obean = pol.getIndmastByPolicyNo(user, dstemp
							.get("reference"));
					IndmastBean nbean = IndmastRecord.getIndmastBean(ms);
					pol.updateIndmast(user, obean, nbean);
				}
			}
		} else {
			throw new AppException("Submit:" + BranchMsg.OrdNotFound);
		}
	}

	public void updateLoan(String typeOfPolicy, String policyNo)
			throws Exception {

		PolicyData pol = new PolicyData();

		String ttt = "";

		switch (typeOfPolicy.charAt(0)) {
		case 'O':
			ttt = "ordord";
			break;
		case 'I':
			ttt = "indind";
			break;
		case 'W':
			ttt = "whlwhl";
			break;
		}
		XTempList his = pol.selectHisloanTTTTTTByPolicyNo(ttt, policyNo);
		// Finds the nearest entry below policyNo followed by eight nines, which is the policy's
		// highest-keyed loan entry. The policyNo check then rejects an entry from an earlier
		// policy.
		if (his.less(policyNo + "99999999")) {
			if (his.get("policyNo").compareTo(policyNo) == 0) {
				// The entry is deleted by its loanDate and inserted again with status "N", because
				// it is rebuilt as a fresh bean instead of being updated in place.
				pol.deleteHisloanTTTTTT(user, ttt, policyNo, his
						.get("loanDate"));

				his.set("status", "N");
				Record rec = his.getRecord(LoanTTTTTTRecord
						.getRecord(LoanTTTTTTBean.newInstance()));
				LoanTTTTTTBean bean = LoanTTTTTTRecord.getLoanTTTTTTBean(rec);
				pol.insertLoanTTTTTT(user, ttt, bean);
			}
		}
	}

	/**
	 * Throws AppException("...receipt") unless a receipt is inserted on the DMPA path or a
	 * matching receipt is updated. temprp is the payment work file, positioned and written here.
	 */
	public void updateReceipt(Record dstemp, Mrecord temprp, String policyType)
			throws Exception {

		System.out.println("------ Method updateReceipt");

		boolean found = false;
		Mrecord precord = null;
		BillingCollectionData bill = new BillingCollectionData();
		PolicyData pol = new PolicyData();
		Record ms = null;
		Record rp = null;
		if (policyType.charAt(0) == 'I') {
			ms = pol.getIndmastRecordByPolicyNo(user, dstemp.get("reference")
					.trim());
			rp = IrctrlRecord.getRecord(IrctrlBean.newInstance());
		} else if (policyType.charAt(0) == 'O') {
			ms = pol.getOrdmastRecordByPolicyNo(user, dstemp.get("reference")
					.trim());
			rp = OrctrlRecord.getRecord(OrctrlBean.newInstance());
		}

		// DMPA plans get a brand-new receipt with rpNo equal to the trimmed reference plus
		// payPeriod, so no existing receipt is looked up for them.
		if ((ms != null) && (PlanType.isDMPAPlan(ms.get("planCode")))) {

			System.out.println("-------- Update Receipt ----------");

			rp.set("rpNo", dstemp.get("reference").trim()
					+ dstemp.get("payPeriod"));
			rp.set("policyNo", dstemp.get("reference").trim());
			rp.set("effectiveDate", ms.get("effectiveDate"));
			rp.set("payPeriod", dstemp.get("payPeriod"));
			rp.set("payDate", dstemp.get("payDate"));
			rp.set("premium", dstemp.get("premium"));
			rp.set("extraPrem", dstemp.get("extraPrem"));
			rp.set("sysDate", dstemp.get("payDate"));
			rp.set("currentStatus", "P");
			rp.set("originalStatus", "N");
			rp.set("mode", dstemp.get("mode"));
			rp.set("time", "0");
			rp.set("requestDate", "00000000");
			rp.set("submitNo", "000000000000");
			rp.set("gracePeriod", "P");
			rp.set("printedDate", "00000000");
			rp.set("submitBranch", "801");
			rp.set("userID", "");
			rp.set("reasonCode", "00");
			rp.set("moneyOk", "Y");

			if (policyType.charAt(0) == 'I') {
				IrctrlBean bean = IrctrlRecord.getIrctrlBean(rp);
				bill.insertIrctrl(user, bean);
			} else if (policyType.charAt(0) == 'O') {
				OrctrlBean bean = OrctrlRecord.getOrctrlBean(rp);
				bill.insertOrctrl(user, bean);
			}

			// Characters 3 and 4 of payPeriod are the installment within the year. "0301"
			// therefore triggers reinsurance renewal for year 03, while "0302" does not.
			if ((rp.get("payPeriod").trim().substring(2, 4).equals("01"))) {
				insertReinsPAFile(rp.get("policyNo"), rp.get("payPeriod"),
						policyType);
			}

			// Returns before the temprp work file is touched, so DMPA payments never reach that
			// file.
			return;

		} else {
			if (policyType.charAt(0) == 'I') {
				rp = bill.getIrctrlRecordByRpNo(user, dstemp.get("rpNo"));
			} else if (policyType.charAt(0) == 'O') {
				rp = bill.getOrctrlRecordByRpNo(user, dstemp.get("rpNo"));
			}

		}

		System.out.println("========= RPNO ============="
				+ (rp != null ? true : false));
		if (rp != null) {
			System.out.println("--------- " + dstemp.get("reference"));
			System.out.println("--------- " + rp.get("policyNo"));
			System.out.println("--------- " + rp.get("payPeriod"));
			System.out.println("--------- " + dstemp.get("payPeriod"));

			// The receipt must belong to the same policy and period. The reference is compared
			// untrimmed here, unlike the trimmed lookups above.
			if ((dstemp.get("reference").compareTo(rp.get("policyNo")) == 0)
					&& (rp.get("payPeriod").trim().compareTo(dstemp.get("payPeriod").trim()) == 0)) {

				found = true;
				rp.set("payDate", dstemp.get("payDate"));
				rp.set("sysDate", dstemp.get("sysDate"));
				rp.set("currentStatus", "P");
				rp.set("submitNo", dstemp.get("submitNo"));
				rp.set("gracePeriod", dstemp.get("mgrace"));
				rp.set("submitBranch", dstemp.get("submitBranch"));

				rp.set("moneyOk", "Y");

				if (policyType.charAt(0) == 'I') {
					// The before-image is fetched again from storage by rpNo, since rp has already
					// been modified.
					IrctrlBean obean = IrctrlRecord.getIrctrlBean(bill
							.getIrctrlRecordByRpNo(user, dstemp.get("rpNo")));
					IrctrlBean nbean = IrctrlRecord.getIrctrlBean(rp);
					bill.updateIrctrl(user, obean, nbean);
				} else if (policyType.charAt(0) == 'O') {
					OrctrlBean obean = OrctrlRecord.getOrctrlBean(bill
							.getOrctrlRecordByRpNo(user, dstemp.get("rpNo")));
					OrctrlBean nbean = OrctrlRecord.getOrctrlBean(rp);
					bill.updateOrctrl(user, obean, nbean);
				}

				boolean insert = true;
				// equal() positions temprp on the policyNo+payPeriod key. A hit means this payment
				// already has a row, so it is updated instead of inserted.
				if (temprp.equal(rp.get("policyNo") + rp.get("payPeriod"))) {
					insert = false;
				}
				temprp.set("policyNo", rp.get("policyNo"));
				temprp.set("payPeriod", rp.get("payPeriod"));
				temprp.set("rpNo", rp.get("rpNo"));
				temprp.set("effectiveDate", rp.get("effectiveDate"));
				// The 'O' type takes the due date from the master looked up above. Other types use
				// the month after payPeriod and mode "0".
				if (dstemp.get("typeOfPolicy").charAt(0) == 'O') {
					// retrive master
					temprp.set("dueDate", ms.get("dueDate"));
					temprp.set("mode", rp.get("mode"));
				} else {
					temprp.set("dueDate", DateInfo.nextMonth(temprp
							.get("payPeriod")));
					temprp.set("mode", "0");
				}
				temprp.set("premium", rp.get("premium"));
				temprp.set("payDate", rp.get("payDate"));
				temprp.set("addrType", getAddressType(rp.get("policyNo"),
						policyType));
				temprp.set("payBy", dstemp.get("paymentType"));
				temprp.set("sysDate", DateInfo.sysDate());
				temprp.set("reserve", " ");
				if (!insert) {
					if (!temprp.update()) {
						throw new AppException("update Fail:temprppayment");
					}
				} else if (!temprp.insert()) {
					System.out.println("BranchMsg.InsertFail temprppayment");

					throw new AppException(BranchMsg.InsertFail
							+ ":temprppayment");
				} else {
					System.out.println("--------- end insert temprppayment----");
				}
			}
		}

		if (found == false) {
			System.out.println("Submit:" + BranchMsg.UpdateFail + ":receipt");

			throw new AppException("Submit:" + BranchMsg.UpdateFail
					+ ":receipt");

		}
	}

	/**
	 * Writes a renewal row only when both the dmmaster record and the policy master exist.
	 */
	public void insertReinsPAFile(String policyNo, String payPeriod,
			String policyType) throws Exception {
		CunderwriteCenter unw = new CunderwriteCenter();
		PolicyData pol = new PolicyData();
		Record ordmast = null;
		Record dmmast = unw.getDmmasterRecordByPolicyNo(user, policyNo);
		if (policyType.charAt(0) == 'I') {
			ordmast = pol.getIndmastRecordByPolicyNo(user, policyNo);
		} else if (policyType.charAt(0) == 'O') {
			ordmast = pol.getOrdmastRecordByPolicyNo(user, policyNo);
		}
		if (ordmast != null && dmmast != null) {
			System.out.println("-------insert ReinsPA policyNo:" + policyNo
					+ "  payPeriod:" + payPeriod);
			// The first two payPeriod digits give the policy year. The effective date is moved
			// forward by that year minus one, so "0301" shifts it by two years.
			int year = M.ctoi(payPeriod.substring(0, 2));
			year--;
			System.out.println("-------Year:" + year + " EffectiveDate:"
					+ ordmast.get("effectiveDate"));
			String newEff = DateInfo.nextYear(ordmast.get("effectiveDate"),
					year);
			System.out.println("-------new EffDate:" + newEff);

			// The master's insuredAge is used unless both the name and person records exist, in
			// which case age is recomputed from birthDate at the shifted effective date.
			String insAge = ordmast.get("insuredAge");
			Record namefile = pol.getNameRecordByNameID(user, ordmast
					.get("nameID"));

			if (namefile != null) {
				Record personfile = pol.getPersonRecordByPersonID(user,
						namefile.get("personID"));
				if (personfile != null) {
					insAge = Insure.getAge(personfile.get("birthDate"), newEff);
				}
			}

			Record prenew = DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean
					.newInstance());

			// yymm is the first four characters of the dmmaster referenceNo.
			prenew.set("yymm", dmmast.get("referenceNo").substring(0, 4));
			prenew.set("policyNo", policyNo);
			prenew.set("policyDate", DateInfo.sysDate());
			prenew.set("branch", ordmast.get("branch"));
			prenew.set("effectiveDate", newEff);
			prenew.set("planCode", ordmast.get("planCode"));
			prenew.set("insuredAge", insAge);
			prenew.set("premium", DMUtility.getMasterPremium(policyNo,payPeriod));
			prenew.set("flag", "Y");

			prenew.set("bookNo", "01010");

			// Only plans DB, DC and DF carry a real receipt number, policyNo plus payPeriod. Every
			// other plan gets twelve zeros.
			if ((prenew.get("planCode").trim().compareTo("DB") != 0)
					&& (prenew.get("planCode").trim().compareTo("DC") != 0)
					&& (prenew.get("planCode").trim().compareTo("DF") != 0)) {
				prenew.set("rpNo", "000000000000");
			} else {
				prenew.set("rpNo", policyNo + payPeriod);
			}

			prenew.set("pFlag", "1");
			prenew.set("reserve", "");

			DmrenewpaYYYYBean bean = DmrenewpaYYYYRecord
					.getDmrenewpaYYYYBean(prenew);
			// The target table is chosen by the first four characters of the shifted effective
			// date, so renewals land in that year's table.
			unw.insertDmrenewpaYYYY(user, newEff.substring(0, 4), bean);

		}
	}

	/**
	 * Returns "0" when the contact address tumbon is in Bangkok or in the parcel boundary. It
	 * returns "1" otherwise, including when the master or the address is missing.
	 */
	public String getAddressType(String policyNo, String policyType)
			throws Exception {
		String addrType = "1";
		PolicyData pol = new PolicyData();
		Record ms = null;
		if (policyType.charAt(0) == 'I') {
			ms = pol.getIndmastRecordByPolicyNo(user, policyNo);
		} else if (policyType.charAt(0) == 'O') {
			ms = pol.getOrdmastRecordByPolicyNo(user, policyNo);
		}
		if (ms != null) {
			Record addr = pol.getAddressRecordByAddressID(user, ms
					.get("contactAddressID"));
			if (addr != null) {
				if (AddressFnc.itisBangkok(addr.get("tumbon"))
						|| AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))) {
					addrType = "0";
				}
			}
		}

		return addrType;
	}

	public void setUserID(String inUserID) {
		userID = inUserID;
	}

	public String getUserID() {
		return userID;
	}

	public void setPaymentID(String inPaymentID) {
		paymentID = inPaymentID;
	}

	public String getPaymentID() {
		return paymentID;
	}

	public void setSubmitNo(String inSubmitNo) {
		submitNo = inSubmitNo;
	}

	public String getSubmitNo() {
		return submitNo;
	}
}
