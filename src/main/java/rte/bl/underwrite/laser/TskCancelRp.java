/*
 * Replaces the R/P receipt number of one application with the current running number from
 * takafulrp, and carries that change through the other tables that hold it. result runs the steps
 * in a fixed order: it rewrites the application row, then the policy master chosen by plan type,
 * then logs the old and new numbers in a cancel record. It then moves eligible receipt-control
 * rows from the current and yearly tables to the new number, points existing receipt usage at it
 * and adds a new usage row. Last, it updates or creates the policyissue row. Values read early
 * (oldRp, newRp, planType, policyNo) and the premium total built in the receipt step feed the
 * later steps, and the new R/P is returned.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import layout.bean.adc.DeliveryBean;
import layout.bean.adc.PolicyissueBean;
import layout.bean.adc.PolicyissueRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.CancelrpBean;
import layout.bean.cunderwrite.CancelrpRecord;
import layout.bean.cunderwrite.CreceiptBean;
import layout.bean.cunderwrite.CreceiptRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.ReceiptusageRecord;
import layout.bean.cunderwrite.TakafulrpBean;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.IrctrlYYYYBean;
import layout.bean.receipt.IrctrlYYYYRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;
import layout.bean.receipt.OrctrlYYYYBean;
import layout.bean.receipt.OrctrlYYYYRecord;
import layout.bean.universal.UlrctrlBean;
import layout.bean.universal.UlrctrlRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectReceiptusageCunderwrite;
import rte.bl.underwrite.master.UpdateRP;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.UNW;

/**
 *  ยกเลิกเลขที่ R/P (ของทั้งระบบ + กับระบบ laser)
 */
public class TskCancelRp extends MrteUsr {

	/**
	 * Arguments are regionCode, yymm and applicationNo, optionally followed by cancel status,
	 * cancel reason and employee ID; the whole array goes to result.
	 */
	public static void main(String[] args) throws Exception {
		String regionCode = args[0];
		String yymm = args[1];
		String applicationNo = args[2];
		new TskCancelRp().result(args);
	}

	public boolean paramOK(Object param) {
		// regionCode, yymm, applicationNo
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception {
		System.out.println("---- TskCancelRp EDM ver...");
		String[] data = (String[]) param;
		String regionCode = data[0];
		String yymm = data[1];
		String applicationNo = data[2];
		System.out.println("Cancel for " + yymm + " " + applicationNo + " parameter length=" + data.length);
		// Missing optional arguments default to status C and reason 03; employee ID defaults to
		// 0000000, and a null sixth argument also falls back to 0000000.
		String cancelledStatus = (data.length > 3) ? data[3] : "C";
		String cancelReason = (data.length > 4) ? data[4] : "03";
		String cancelledBy = (data.length > 5) && (data[5] != null) ? data[5] : "0000000";
		String now = DateInfo.sysDate();
		System.out.println("Cancel for " + yymm + " " + applicationNo + " cancelBy:" + cancelledBy);

		CunderwriteCenter center = new CunderwriteCenter();
		// The application row supplies the old rpNo, policyNo, planCode, branch, lifeSum and
		// attachment used by the later steps.
		ApplnYYMMBean applnBean = center.getApplnYYMMByApplicationNo(user, yymm, applicationNo);

		System.out.println("---- applnBean = " + ((applnBean == null) ? "null" : applnBean.getPolicyNo()));
		if (applnBean == null) {
			exit(M.stou("ไม่พบข้อมูลกรมธรรม์"));
		}
		Record applnRecord = ApplnYYMMRecord.getRecord(applnBean);
		TakafulrpBean takarpBean = center.getTakafulrpRunning(user, "001", "*");
		System.out.println("---- takarpBean = " + ((takarpBean == null) ? "null" : takarpBean.getCurrent()));
		if (takarpBean == null) {
			exit(M.stou("ไม่มีช่วงใบรับเงิน"));
		}

		System.out.println("cancel 1");
		// newRp comes from the running takafulrp entry, and oldRp is read from the application
		// before it is overwritten below.
		String newRp = takarpBean.getCurrent();
		String oldRp = applnRecord.get("rpNo");
		String policyNo = applnRecord.get("policyNo");
		String planType = String.valueOf(AppFnc.whichPlanType(applnRecord.get("planCode")));
		System.out.println("cancel 2");

		// [1] update R/P
		applnRecord.set("rpNo", newRp);

		// applnBean still holds the values as read, so the update receives both the old row and
		// the rebuilt one.
		center.updateApplnYYMM(user, yymm, applnBean, ApplnYYMMRecord.getApplnYYMMBean(applnRecord));
		System.out.println("---- updateApplnYYMM OK : " + applnRecord.get("policyNo") + " " + applnRecord.get("rpNo"));
		System.out.println("cancel 3");

		PolicyData policyData = new PolicyData();
		System.out.println("---- planType = " + planType);
		// Only one master table is touched: universallife for U, indmast for I, and ordmast for
		// every other plan type, including P.
		if (planType.compareTo("U") == 0) {
			Record mstRecord = policyData.getUniversallifeRecordByPolicyNo(user, policyNo);

			System.out.println("---- mst = " + ((mstRecord == null) ? "null" : policyNo));
			// The master's rpNo is replaced only when M.numeric rejects it. The bean is built
			// before the set, so the update receives both the old and the new values.
			if ((mstRecord != null) && (!M.numeric(mstRecord.get("rpNo")))) {
				UniversallifeBean mstBean = UniversallifeRecord.getUniversallifeBean(mstRecord);

				mstRecord.set("rpNo", newRp);
				policyData.updateUniversallife(user, mstBean, UniversallifeRecord.getUniversallifeBean(mstRecord));
				System.out.println("---- updateUniversallife OK : " + policyNo + " " + mstRecord.get("rpNo"));
			}
		} else if (planType.compareTo("I") == 0) {
			Record mstRecord = policyData.getIndmastRecordByPolicyNo(user, policyNo);

			System.out.println("---- mst = " + ((mstRecord == null) ? "null" : policyNo));
			if ((mstRecord != null) && (!M.numeric(mstRecord.get("rpNo")))) {
				IndmastBean mstBean = IndmastRecord.getIndmastBean(mstRecord);

				mstRecord.set("rpNo", newRp);
				policyData.updateIndmast(user, mstBean, IndmastRecord.getIndmastBean(mstRecord));
				System.out.println("---- updateIndmast OK : " + policyNo + " " + mstRecord.get("rpNo"));
			}
		} else {
			Record mstRecord = policyData.getOrdmastRecordByPolicyNo(user, policyNo);

			System.out.println("---- mst = " + ((mstRecord == null) ? "null" : policyNo));
			if ((mstRecord != null) && (!M.numeric(mstRecord.get("rpNo")))) {
				OrdmastBean mstBean = OrdmastRecord.getOrdmastBean(mstRecord);

				mstRecord.set("rpNo", newRp);
				policyData.updateOrdmast(user, mstBean, OrdmastRecord.getOrdmastBean(mstRecord));
				System.out.println("---- updateOrdmast OK : " + policyNo + " " + mstRecord.get("rpNo"));
			}
		}

		System.out.println("cancel 4 " + (cancelReason == null) + " " + (cancelledStatus == null));

		// [4] insert cancelrp
		System.out.println("---- planType = " + planType);
		Record cancelrpRecord = null;
		// P plans log the change in cancelrp and all other plan types in creceipt; both records
		// take the same fields below, and the same test picks the insert call.
		if (planType.compareTo("P") == 0) {
			cancelrpRecord = CancelrpRecord.getRecord(CancelrpBean.newInstance());
		} else {
			cancelrpRecord = CreceiptRecord.getRecord(CreceiptBean.newInstance());
		}

		cancelrpRecord.set('0');
		System.out.println("cancel 4.1");
		cancelrpRecord.set("regionCode", regionCode);
		cancelrpRecord.set("cancelDate", now);
		System.out.println("cancel 4.2");
		cancelrpRecord.set("policyNo", applnRecord.get("policyNo"));
		cancelrpRecord.set("yymm", yymm);
		System.out.println("cancel 4.3");
		cancelrpRecord.set("oldReceipt", oldRp);
		System.out.println("cancel 4.4");
		cancelrpRecord.set("newReceipt", newRp);
		System.out.println("cancel 4.5");
		cancelrpRecord.set("cancelStatus", cancelledStatus);
		cancelrpRecord.set("cancelReason", cancelReason);
		System.out.println("cancel 4.6");
		cancelrpRecord.set("employeeID", cancelledBy);
		System.out.println("cancel 4.7");

		if (planType.compareTo("P") == 0) {
			center.insertCancelrp(user, CancelrpRecord.getCancelrpBean(cancelrpRecord));
			System.out.println("---- insertCancelrp OK : " + cancelrpRecord.get("policyNo") + " " +
				cancelrpRecord.get("oldReceipt") + " " + cancelrpRecord.get("newReceipt"));
		} else {
			center.insertCreceipt(user, CreceiptRecord.getCreceiptBean(cancelrpRecord));
			System.out.println("---- insertCreceipt OK : " + cancelrpRecord.get("policyNo") + " " +
				cancelrpRecord.get("oldReceipt") + " " + cancelrpRecord.get("newReceipt"));
		}

		System.out.println("cancel 5");

		// [5] move irctrl / orctrl / ulrctrl records to the new R/P
		String totalPrem = "0";
		BillingCollectionData billing = new BillingCollectionData();
		UpdateRP updateRP = new UpdateRP(user);

		// The first pass uses the sentinel 9999 for the current irctrl or orctrl table, and the
		// second uses the first four characters of now. Later passes use each value M.dec returns,
		// and the loop continues while M.cmps against 2550 is zero or above.
		for (String i = "9999"; M.cmps(i, "2550") >= 0; i = (i.compareTo("9999") == 0) ? now.substring(0, 4) : M.dec(i)) {
			XTempList rctrlList = null;
			if ((planType.compareTo("I") == 0) && (i.compareTo("9999") == 0)) {
				rctrlList = billing.selectIrctrlByPolicyNo(policyNo);
			} else if (planType.compareTo("I") == 0) {
				rctrlList = billing.selectIrctrlYYYYByPolicyNo(i, policyNo);
			} else if (planType.compareTo("U") == 0) {
				// For U plans i plays no part in the query, so ulrctrl is read through this branch
				// on every pass of the year loop.
				rctrlList = policyData.selectUlrctrlByPolicyNo(policyNo);
			} else if (i.compareTo("9999") == 0) {
				rctrlList = billing.selectOrctrlByPolicyNo(policyNo);
			} else {
				rctrlList = billing.selectOrctrlYYYYByPolicyNo(i, policyNo);
			}
			System.out.println("---- receipt " + ((i == "9999") ? "" : i) + " " + policyNo + " size = " + rctrlList.recordSize());
			try {
				Vector rctrlVect = new Vector();
				Record rctrlRecord = null;
				for (boolean ok = rctrlList.first(); ok; ok = rctrlList.next()) {
					// chk starts true when M.numeric rejects rpNo; the substring(0, 8) test below
					// needs a numeric rpNo of at least eight characters.
					boolean chk = !M.numeric(rctrlList.get("rpNo"));
					// I/L: an rpNo that starts with the policy number is moved as well
					if ((!chk) && (planType.compareTo("I") == 0) &&
						(rctrlList.get("rpNo").substring(0, 8).compareTo(policyNo) == 0)) {
						chk = true;
					}
					if (chk) {
						// ตรวจสอบ status ที่จะยกเลิก R/P
						if ("PBE".indexOf(rctrlList.get("currentStatus")) >= 0) {
							// Only rows whose currentStatus occurs in PBE, such as P, B or E,
							// reach here. The branch picks the record layout and delete call for
							// the table the list came from, using plan type and whether i is the
							// 9999 sentinel.
							if ((planType.compareTo("I") == 0) && (i.compareTo("9999") == 0)) { // I/L, new
								rctrlRecord = rctrlList.getRecord(IrctrlRecord.getRecord(IrctrlBean.newInstance()));
								// Each record is copied before its row is deleted, so it can be
								// reinserted under the new rpNo. If an insert fails after the
								// delete, the catch prints the error and throws it on.
								rctrlVect.add(rctrlRecord.copy());

								// The current irctrl row is deleted by policyNo, payPeriod and
								// rpNo, while the yearly delete below uses only the year and rpNo.
								billing.deleteIrctrl(user, policyNo, rctrlList.get("payPeriod"), rctrlList.get("rpNo"));

								System.out.println("---- deleteIrctrl OK : " + rctrlList.get("policyNo") + " " +
									rctrlList.get("payPeriod") + " " + rctrlList.get("rpNo"));
							} else if (planType.compareTo("I") == 0) { // I/L, old
								rctrlRecord = rctrlList.getRecord(IrctrlYYYYRecord.getRecord(IrctrlYYYYBean.newInstance()));
								rctrlVect.add(rctrlRecord.copy());

								billing.deleteIrctrlYYYY(user, i, rctrlList.get("rpNo"));

								System.out.println("---- deleteIrctrl" + i + " OK : " + rctrlList.get("policyNo") + " " +
									rctrlList.get("payPeriod") + " " + rctrlList.get("rpNo"));
							} else if (planType.compareTo("U") == 0) { // U/L, new&old
								rctrlRecord = rctrlList.getRecord(UlrctrlRecord.getRecord(UlrctrlBean.newInstance()));
								rctrlVect.add(rctrlRecord.copy());

								policyData.deleteUlrctrlByPolicyNo(user, rctrlList.get("policyNo"), rctrlList.get("payPeriod"), rctrlList.get("rpNo"));

								System.out.println("---- deleteUlrctrlByPolicyNo OK : " + rctrlList.get("policyNo") + " " +
									rctrlList.get("payPeriod") + " " + rctrlList.get("rpNo"));
							} else if (i.compareTo("9999") == 0) { // O/L, new
								rctrlRecord = rctrlList.getRecord(OrctrlRecord.getRecord(OrctrlBean.newInstance()));
								rctrlVect.add(rctrlRecord.copy());

								billing.deleteOrctrlByPolicyNo(user, rctrlList.get("policyNo"), rctrlList.get("payPeriod"), rctrlList.get("rpNo"));

								System.out.println("---- deleteOrctrlByPolicyNo OK : " + rctrlList.get("policyNo") + " " +
									rctrlList.get("payPeriod") + " " + rctrlList.get("rpNo"));
							} else { // O/L, old
								rctrlRecord = rctrlList.getRecord(OrctrlYYYYRecord.getRecord(OrctrlYYYYBean.newInstance()));
								rctrlVect.add(rctrlRecord.copy());

								billing.deleteOrctrlYYYY(user, i, rctrlList.get("rpNo"));

								System.out.println("---- deleteOrctrl" + i + " OK : " + rctrlList.get("policyNo") + " " +
									rctrlList.get("payPeriod") + " " + rctrlList.get("rpNo"));
							}
						}
					}
				}

				// Inserts start only after the scan of rctrlList has finished, and they work from
				// the copies, so the deleted rows' values survive.
				for (int j = 0; j < rctrlVect.size(); j++) {
					rctrlRecord = (Record) rctrlVect.get(j);

					totalPrem = M.addnum(totalPrem, rctrlRecord.get("premium"));
					rctrlRecord.get("rpNo");
					// The new rpNo joins newRp from its fifth character onward with the old rpNo
					// from its ninth: newRp 000012345678 and old rpNo 8765432101 give 12345678 +
					// 01 = 1234567801.
					rctrlRecord.set("rpNo", newRp.substring(4) + rctrlRecord.get("rpNo").substring(8));

					// Each copy is inserted into the same table it was deleted from, chosen by the
					// same plan type and sentinel tests as the delete.
					if ((planType.compareTo("I") == 0) && (i.compareTo("9999") == 0)) { // I/L, new
						billing.insertIrctrl(user, IrctrlRecord.getIrctrlBean(rctrlRecord));

						System.out.println("---- insertIrctrl OK : " + rctrlRecord.get("policyNo") + " " +
							rctrlRecord.get("payPeriod") + " " + rctrlRecord.get("rpNo"));
					} else if (planType.compareTo("I") == 0) { // I/L, old
						billing.insertIrctrlYYYY(user, i, IrctrlYYYYRecord.getIrctrlYYYYBean(rctrlRecord));

						System.out.println("---- insertIrctrl" + i + " OK : " + rctrlRecord.get("policyNo") + " " +
							rctrlRecord.get("payPeriod") + " " + rctrlRecord.get("rpNo"));
					} else if (planType.compareTo("U") == 0) { // U/L, new&old
						policyData.insertUlrctrl(user, UlrctrlRecord.getUlrctrlBean(rctrlRecord));

						System.out.println("---- insertUlrctrl OK : " + rctrlRecord.get("policyNo") + " " +
							rctrlRecord.get("payPeriod") + " " + rctrlRecord.get("rpNo"));
					} else if (i.compareTo("9999") == 0) { // O/L, new
						billing.insertOrctrl(user, OrctrlRecord.getOrctrlBean(rctrlRecord));

						System.out.println("---- insertOrctrl OK : " + rctrlRecord.get("policyNo") + " " +
							rctrlRecord.get("payPeriod") + " " + rctrlRecord.get("rpNo"));
					} else { // O/L, old
						billing.insertOrctrlYYYY(user, i, OrctrlYYYYRecord.getOrctrlYYYYBean(rctrlRecord));

						System.out.println("---- insertOrctrl" + i + " OK : " + rctrlRecord.get("policyNo") + " " +
							rctrlRecord.get("payPeriod") + " " + rctrlRecord.get("rpNo"));
					}
				}

				// An application row under yymm 0000 whose number is S followed by policyNo sets
				// chkFormat, which is passed to updateByPolicyNo; this lookup and update run on
				// every pass of the year loop.
				Record formatApplnRecord = center.getApplnYYMMRecordByApplicationNo(user, "0000", "S" + policyNo);
				System.out.println("----- appln 0000 = " + ((formatApplnRecord == null) ? "null" : formatApplnRecord.get("applicationNo")));
				boolean chkFormat = false;
				if (formatApplnRecord != null) {
					chkFormat = true;
				}
				boolean upd = updateRP.updateByPolicyNo(policyNo, chkFormat);
				System.out.println("----- update rprider format " + chkFormat + " : policyNo = " + policyNo + " (" + planType + ")" + " --- update -->> " + upd);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		System.out.println("cancel 6");
		// [6] update receiptusage
		XTempList usageList = new SelectReceiptusageCunderwrite().searchBykeyPolicyNo(policyNo);
		System.out.println("-- " + policyNo + " receiptusage size = " + usageList.recordSize());
		for (boolean ok = usageList.first(); ok; ok = usageList.next()) {
			Record usageRecord = usageList.getRecord(ReceiptusageRecord.getRecord(ReceiptusageBean.newInstance()));

			ReceiptusageBean usageBean = ReceiptusageRecord.getReceiptusageBean(usageRecord);

			usageRecord.set("latest", newRp);
			center.updateReceiptusage(user, usageBean, ReceiptusageRecord.getReceiptusageBean(usageRecord));

			System.out.println("---- updateReceiptusage OK : " + usageRecord.get("policyNo") + " " +
				usageRecord.get("receiptNo") + " " + usageRecord.get("latest"));
		}

		System.out.println("cancel 7");
		// [7] insert receiptusage
		Record usageRecord = ReceiptusageRecord.getRecord(ReceiptusageBean.newInstance());

		usageRecord.set(' ');
		usageRecord.set("regionCode", regionCode);
		usageRecord.set("policyType", planType);
		usageRecord.set("useDate", now);
		usageRecord.set("receiptNo", newRp);
		usageRecord.set("policyNo", applnRecord.get("policyNo"));
		usageRecord.set("branch", applnRecord.get("branch"));
		usageRecord.set("planCode", applnRecord.get("planCode"));
		usageRecord.set("insuredName", UNW.getFullName(applnRecord));
		usageRecord.set("lifeSum", applnRecord.get("lifeSum"));
		System.out.println("cancel 8");
		// For P plans, lifeSum is replaced by the sum of the DD rider when that rider exists for
		// the application.
		if (planType.compareTo("P") == 0) {
			HridYYMMBean hridBean = center.getHridYYMMByRiderType(user, yymm, applicationNo, "DD");
			if (hridBean != null) {
				usageRecord.set("lifeSum", hridBean.getSum());
			}
		}

		usageRecord.set("totalPrem", totalPrem);
		usageRecord.set("replaced", oldRp);
		usageRecord.set("latest", newRp);
		System.out.println("cancel 9");
		center.insertReceiptusage(user, ReceiptusageRecord.getReceiptusageBean(usageRecord));

		System.out.println("---- insertReceiptusage OK : " + usageRecord.get("policyNo") + " " +
			usageRecord.get("receiptNo") + " " + usageRecord.get("latest"));

		System.out.println("cancel 10");
		// [8] update policyissue@adc
		AdcCenter adcCenter = new AdcCenter();

		// The policyissue step runs only when a delivery row exists for the policy; otherwise it
		// is skipped.
		DeliveryBean deliveryBean = adcCenter.getDeliveryByPolicyNo(user, policyNo);

		if (deliveryBean != null) {
			System.out.println("Update policyissue@adc");
			PolicyissueBean polissueBean = adcCenter.getPolicyissueByPolicyNo(user, deliveryBean.getPolicyNo());
			System.out.println("---- polissueBean = " + ((polissueBean == null) ? "null" : polissueBean.getPolicyNo()));
			if (polissueBean != null) {
				// issueBean is a separate copy built through a record, so polissueBean keeps the
				// values as read for the update call.
				PolicyissueBean issueBean = PolicyissueRecord.getPolicyissueBean(PolicyissueRecord.getRecord(polissueBean));

				// An issue reason starting with D is kept; any other reason becomes I.
				if (polissueBean.getIssueReason().charAt(0) != 'D') {
					issueBean.setIssueReason("I");
				}

				// When M.itis reports the issue date as '0', the reason date, issue date and issue
				// time are stamped with current system values; otherwise only the reissue date and
				// reason change.
				if (M.itis(polissueBean.getIssueDate(), '0')) {
					issueBean.setReasonDate(DateInfo.sysDate());
					issueBean.setIssueDate(DateInfo.sysDate());
					issueBean.setIssueTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
				} else {
					issueBean.setReissueDate(DateInfo.sysDate());
					issueBean.setReissueReason(M.edits(cancelReason));
				}
				issueBean.setEmployeeID(cancelledBy);
				adcCenter.updatePolicyissue(user, polissueBean, issueBean);
				System.out.println("---- updatePolicyissue OK : " + polissueBean.getPolicyNo());
				System.out.println("Update policyissue@adc=====" + issueBean.getPolicyNo());
			} else {
				// When no policyissue row exists, a new one is built from the delivery row, with
				// the bank code taken from its branch.
				polissueBean = PolicyissueBean.newInstance();
				polissueBean.setPolicyNo(deliveryBean.getPolicyNo());
				polissueBean.setBankCode(deliveryBean.getBranch());
				polissueBean.setIssueReason("I");
				polissueBean.setReasonDate(DateInfo.sysDate());
				polissueBean.setIssueDate(DateInfo.sysDate());
				polissueBean.setIssueTime(DateInfo.unformatTime(DateInfo.sysTime(6)));
				polissueBean.setReissueDate("00000000");
				polissueBean.setReissueReason(M.edits(cancelReason));
				// approveBy is U when the application attachment is non-blank and starts with N,
				// and B otherwise, including when the attachment is blank.
				polissueBean.setApproveBy((applnRecord.get("attachment").trim().length() > 0 &&
						applnRecord.get("attachment").charAt(0) == 'N') ? "U" : "B");
				polissueBean.setEmployeeID(cancelledBy);
				adcCenter.insertPolicyissue(user, polissueBean);
				System.out.println("---- insertPolicyissue OK : " + polissueBean.getPolicyNo());
				System.out.println("insert policyissue@adc ====" + polissueBean.getPolicyNo());
			}
		}

		System.out.println("--- return rpNo = " + newRp);
		return newRp;
	}
}
