/*
 * Approves one underwriting application and issues its policy number, with all work in
 * approveApplication, which result and main both call with a string parameter array. It loads the
 * application from the monthly appln file. For applications with a temporary policy number it runs
 * the bank-channel check (checkBankApplication) and the cheque check (thisChequeCanApprove);
 * either can stop approval by throwing UnwException after recording why. It then takes a reserved
 * or next policy number and a receipt number, marks the application paid or waiting, and updates
 * branch, doctrack, receipt usage, impairment, family policy, first-issue and risk-rating records,
 * then the master file from any transactions. Parameters and flags such as atLaserBranch, newyymm
 * and fromChq live in instance fields shared across these methods, so printAtLaserBranch must run
 * before findRegionCode and the receipt-usage step read atLaserBranch.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.adc.MatchPayment;
import rte.bl.branch.newcase.Adjustment;
import rte.bl.underwrite.application.InsertComment;
import rte.bl.underwrite.checker.UpdateDataRiskScoreByIdNo;
import rte.bl.underwrite.fund.AdjustFund;
import rte.bl.underwrite.master.UpdateFromTransaction;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.adc.Quota;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.ProcessID;

/**
 * Runs as an Mrte service: paramOK validates the argument array and result returns the policy
 * number produced by approveApplication.
 */
public class ApproveApplicationForTR extends Mrte {

	/**
	 * Set by checkBankApplication when a matched waiting payment belongs to another period;
	 * approveApplication then reopens the application file for that yymm before writing the policy
	 * number. An empty or equal value means no switch.
	 */
	String newyymm = "";

	public boolean paramOK(Object param) {
		// Seven string parameters at least; approveApplication reads an eighth element as the
		// cheque marker when one is present.
		return CheckParam.checkStringArray(param, 7);
	}

	/**
	 * Any UnwException thrown by the approval checks passes to the caller unchanged, so a held or
	 * refused application produces no policy number.
	 */
	public Object result(Object param) throws Exception {
		String pol = "";
		String[] args = (String[]) param;
		pol = approveApplication(args);
		return pol;
	}

	/**
	 * Plan flags set from the plan code in approveApplication; isMRTA is set first and decides
	 * whether the reserved-policy file is used and whether receipt, receipt-usage and first-issue
	 * steps are skipped.
	 */
	boolean isTerm = false;
	boolean isGrateful = false;
	boolean isTakaful = false;
	boolean isMRTA = false;

	/**
	 * Filled by printAtLaserBranch: laserBranch keeps the last region branch found, and
	 * atLaserBranch becomes true once the policy date reaches that branch's laser date or the
	 * policy type starts with 'T'.
	 */
	String laserBranch = null;
	boolean atLaserBranch = false;

	boolean fromCheque = false;

	/**
	 * Copies of the request parameters, set at the start of approveApplication and read by the
	 * helper methods; useReceiptAt and yymm can be replaced later in the same run.
	 */
	String regionCode,useReceiptAt,applicationNo,yymm;
	String policyType,hivFlag,empNo;
	/**
	 * Optional eighth parameter; empty when only seven are passed. A non-empty value stops
	 * insertPendingPolicy from turning the pre-underwrite entry into a cheque-approval job.
	 */
	String fromChq = "";

	/**
	 * Command-line entry; the arguments are used directly as the parameter array without the
	 * paramOK check.
	 */
	public static void main(String args[]) throws Exception {
		ApproveApplicationForTR apv = new ApproveApplicationForTR();
		String rs = apv.approveApplication(args);
		System.out.println("POLICYNO = " + rs);
	}

	/**
	 * Parks an application until its cheque clears. The appcheque row, keyed by temporary policy
	 * number plus status 'W', is added only when absent, so repeat calls do not duplicate it,
	 * while a pendingpolicy row with print status "N" is inserted on every call.
	 */
	void insertPendingPolicy(String tempPolicyNo, String branch)
			throws Exception {
		Mrecord pendingPolicy = CFile.opens("pendingpolicy@cunderwrite");
		Mrecord appq = CFile.opens("appcheque@cunderwrite");
		// Index 1 is the key the temporary-policy-plus-status lookup below relies on;
		// insertChequeWarning selects the same index.
		appq.start(1);
		Mrecord preUnderwrite = CFile.opens("preunderwrt@cunderwrite");
		preUnderwrite.start(1);

		if (appq.equal(tempPolicyNo + "W") == false) {
			appq.set("regionCode", regionCode);
			appq.set("sysDate", DateInfo.sysDate());
			appq.set("tempPolicyNo", tempPolicyNo);
			appq.set("branch", branch);
			appq.set("status", "W");
			appq.insert();

			// Only for region "001" with no cheque marker: the pre-underwrite entry is removed,
			// and the APPROVE_BY_CHEQUE job is logged only when that delete succeeds.
			if (regionCode.compareTo("001") == 0 && fromChq.length()==0) {
				if (preUnderwrite.equal(applicationNo)) {
					if (preUnderwrite.delete()) {
						InsertJob.insertJob(yymm, applicationNo,
								ProcessID.APPROVE_BY_CHEQUE, DateInfo
										.sysDate(), DateInfo.sysDate(),
								"00000000", "");
					}
				}
			}
		}

		// Fields not set below remain filled with '0'.
		pendingPolicy.set('0');
		pendingPolicy.set("applicationNo", applicationNo);
		pendingPolicy.set("yymm", yymm);
		pendingPolicy.set("printStatus", "N");
		pendingPolicy.insert();

	}

	/**
	 * Records a fax-approved application still waiting for payment, with transStatus "N"; called
	 * from the bank check when no payment date is present.
	 */
	void insertFaxApprove(String tempPolicyNo) {
		Mrecord faxApprove = Masic.opens("faxApprove@adc");
		faxApprove.set("tempPolicyNo", tempPolicyNo);
		faxApprove.set("approveDate", DateInfo.sysDate());
		faxApprove.set("transStatus", "N");
		faxApprove.insert();
		faxApprove.close();
	}

	/**
	 * Throws when an approval row for the temporary policy already exists, so a preliminary bank
	 * approval is recorded at most once per temporary policy number.
	 */
	void insertBankApprove(String tempPolicyNo, String underwriter,
			String status) throws Exception {
		Mrecord bankApprove = Masic.opens("approveBankApp@adc");

		if (bankApprove.equal(tempPolicyNo)) {
			throw new Exception(M.stou("มีรายการอนุมัติรับประกันแล้ว"));
		}

		bankApprove.set("approveDate", DateInfo.sysDate());
		bankApprove.set("tempPolicyNo", tempPolicyNo);
		bankApprove.set("status", status);
		bankApprove.set("underwriter", underwriter);
		bankApprove.insert();
	}

	/**
	 * Asks the branch GetPayment service about the cheque payment keyed "CHQ" plus the temporary
	 * policy number. A non-zero status rethrows the service message.
	 */
	void thisChequeCanApprove(String tempPolicyNo, String underwriter, String totalPremium, String branch, 
			String agent) throws Exception {
		System.out.println("in thisChequeCanApprove:" + tempPolicyNo);

		Result qr = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayment",
						"CHQ" + tempPolicyNo);
		System.out.println("qr = " + qr.status());
		if (qr.status() != 0) {
			throw new Exception((String) qr.value());
		} else if (qr.status() == 0) {
			Object[] paymentData = (Object[]) qr.value();

			System.out.println("From GetPayment --> "
					+ ((Boolean) paymentData[0]) + " "
					+ ((String) paymentData[1]) + " " + totalPremium);
			// A true first element means the cheque has not cleared: the application is parked
			// with insertPendingPolicy and approval stops with an UnwException. Otherwise any
			// waiting appcheque entry becomes a cheque warning and approval goes on.
			if (((Boolean) paymentData[0])) {
				insertPendingPolicy(tempPolicyNo, branch);
				throw new UnwException(M.stou("อนุมัติกรมธรรม์รอเช็คผ่าน"));
			}
			System.out.println("before insertChequeWarning:" + tempPolicyNo);
			insertChequeWarning(tempPolicyNo, underwriter);
			System.out.println("after insertChequeWarning:" + tempPolicyNo);
		}
	}

	/**
	 * Gatekeeper for applications from ADC branches; other branches return at once. It returns
	 * normally only when loan, original application, payment and amount are all satisfied, and
	 * otherwise records the missing items and throws to stop approval.
	 */
	void checkBankApplication(String yymm, Record apRec) throws Exception {
		if (Branch.isADC(apRec.get("branch")) == false)
			return;
		// The bank code is the first three characters of the agent, so agent "0251234" with
		// temporary policy "T1" looks up bankmovement key "025T1".
		String bankCode = apRec.get("agent").substring(0, 3);
		String tempPolicyNo = apRec.get("tempPolicyNo");

		Mrecord bankMovement = Masic.opens("bankmovement@adc");
		if (bankMovement
				.equal(bankCode + tempPolicyNo) == false) {
			throw new UnwException(M.stou("ไม่พบข้อมูลคำขอใน bankmovement"));
		}

		Mrecord approveBankApp = Masic.opens("approveBankApp@adc");

		Mrecord nbApplication = Masic.opens("nbapplication@cbranch");
		if (nbApplication.equal(tempPolicyNo) == false) {
			throw new UnwException(M.stou("ไม่พบข้อมูลใน nbapplication"));
		}
		Mrecord qtFile = CFile.opens("quotainsure@adc");

		boolean approveForBank = false;
		if (approveBankApp.equal(tempPolicyNo))
			approveForBank = true;

		boolean loanOK = true;

		// A non-blank attachment sends the application down the preliminary-approval path below
		// instead of the plain checks.
		boolean fromUNW = (apRec.get("attachment").trim().length() > 0);

		// Each flag is true unless M.itis reports the bankmovement field as '0', meaning a fax
		// application, a submitted application or a payment date exists.
		boolean fromFax = !M.itis(bankMovement.get("faxApp"), '0');

		boolean appOK = !M.itis(bankMovement.get("submitApp"), '0');

		boolean payOK = !M.itis(bankMovement.get("paymentDate"), '0');

		// Paid must reach premium: totalPaid 9500 against totalPrem 10000 gives amountOK false and
		// a diffPrem of 500 for the shortfall message.
		boolean amountOK = M.cmps(apRec.get("totalPaid"), apRec
				.get("totalPrem")) >= 0;

		String diffPrem = M.subnum(apRec.get("totalPrem"), apRec
				.get("totalPaid"));

		String today = DateInfo.sysDate();

		// Bank MRTA plans need loan approval from the monthly mortgage file: a yymm that M.itis
		// reports as '7' reads table "app777777", any other is prefixed with "25", so yymm "6705"
		// reads "app256705".
		if (PlanType.isBankMRTA(apRec.get("planCode"))) {
			String myyyymm;
			if (M.itis(yymm, '7'))
				myyyymm = "777777";
			else
				myyyymm = "25" + yymm;

			Mrecord mrta = CFile.opens("mortgage", "app" + myyyymm);

			// Loan stays pending unless the mortgage record's filler is "Y"; "N" rejects outright,
			// and a missing record or any other value leaves loanOK false.
			loanOK = false;

			if (mrta.equal(apRec.get("planCode") + "000"
					+ apRec.get("applicationNo"))) {

				if (mrta.get("filler").compareTo("N") == 0)
					throw new UnwException(M.stou("สินเชื่อถูกปฏิเสธ"));

				loanOK = (mrta.get("filler").compareTo("Y") == 0);
			}
		}

		// For the two bank codes tested here, when loan and application are in but no payment date
		// is recorded, waiting matched payments are summed; a non-zero total counts as full
		// payment and the third element becomes newyymm.
		if ((bankCode.compareTo(BankAssure.TOYOTA) == 0 || bankCode
				.compareTo(BankAssure.NISSAN) == 0)
				&& loanOK && appOK && !payOK) {
			MatchPayment searchMatchClass = new MatchPayment();
			System.out.println("searchMatchClass>>1");
			String[] allMatch = searchMatchClass.searchWaitMatch("898",
					bankCode, tempPolicyNo, "A", nbApplication.get("userID"));
			System.out.println("searchMatchClass>>2");

			String pay = M.addnum(allMatch[0], allMatch[1], 0);
			System.out.println("searchMatchClassPAY>>" + pay);

			if (pay.trim().length() != 0 && !M.itis(pay, '0')) {
				payOK = true;
				amountOK = true;
				newyymm = allMatch[2];
			}

		}
		System.out.println("payOK.." + payOK);
		System.out.println("fromUNW.." + fromUNW);

		// Preliminary-approval path: with all four conditions met it returns and approval
		// continues. Otherwise it throws if a bank approval already exists, logs a PRIMARY_APPROVE
		// job with one comment per missing item, requests quota, handles fax cases, records the
		// bank approval with status "N" and throws.
		if (fromUNW) {
			if (loanOK && appOK && payOK && amountOK)
				return;

			if (approveForBank)
				throw new Exception(M.stou("มีรายการอนุมัติรับประกันแล้ว"));

			Masic.opens("bankunderwrt@adc");

			nbApplication.get("userID");

			String jSeq = InsertJob.insertJob(yymm, applicationNo,
					ProcessID.PRIMARY_APPROVE, today, today, "00000000", "");
			Vector<String> comments = new Vector<String>();
			comments.add(M.stou("อนุมัติรับประกันเบื้องต้น"));
			if (!loanOK)
				comments.add(M.stou("- รอสินเชื่ออนุมัติ"));
			if (!appOK) {
				comments.add(M.stou("- รอใบคำขอฉบับจริง"));
			}
			// The shortfall line is added only when payment exists, so a missing payment is never
			// also reported as a short amount.
			if (!payOK) {
				comments.add(M.stou("- รอการชำระเบี้ยประกัน"));
			} else if (!amountOK) {
				comments.add(M.stou("- เบี้ยประกันขาด ") + M.edits(diffPrem)
						+ M.stou(" บาท"));
			}

			InsertComment commentInserter = new InsertComment();
			commentInserter.insertComment(yymm, apRec.get("applicationNo"),
					jSeq, comments);

			Quota.requestQuota(nbApplication.get("tempPolicyNo"), nbApplication
					.get("planCode"), nbApplication.get("totalPremium"));

			// Fax applications with an approved loan: a missing payment logs a fax approval, and a
			// full amount with the original still missing sets issue and approve dates once, while
			// issueDate is still unset, and copies pay date and premium into the quota record
			// keyed by temporary policy plus plan code.
			if (fromFax && loanOK) {
				if (payOK == false)
					insertFaxApprove(tempPolicyNo);

				if (amountOK && appOK == false) {
					if (M.itis(bankMovement.get("issueDate"), '0')) {
						bankMovement.set("issueDate", today);
						bankMovement.set("approveDate", today);
						bankMovement.update();
						InsertJob.insertJob(yymm, applicationNo,
								ProcessID.APPROVE_BY_FAX, today, today,
								"00000000", "Issue Date "
										+ DateInfo.formatDate(1, today));

						if (qtFile.equal(bankMovement.get("tempPolicyNo")
								+ nbApplication.get("planCode"))) {
							qtFile.set("payDate", bankMovement
									.get("paymentDate"));
							qtFile.set("approvePremium", nbApplication
									.get("totalPremium"));
							qtFile.update();
						}
					}
				}
			}

			insertBankApprove(tempPolicyNo, apRec.get("underwriter"), "N");
			throw new UnwException(M.stou("อนุมัติรับประกันเบื้องต้น"));
		}

		System.out.println("ApproveApplication..loanOK   > " + loanOK);
		System.out.println("ApproveApplication..appOK    > " + appOK);
		System.out.println("ApproveApplication..payOK    > " + payOK);
		System.out.println("ApproveApplication..amountOK > " + amountOK);
		// Outside the preliminary path the same comment job is logged whenever any condition
		// fails, before the exceptions below choose the message.
		if (loanOK == false || appOK == false || payOK == false
				|| amountOK == false) {
			String jSeq = InsertJob.insertJob(yymm, applicationNo,
					ProcessID.PRIMARY_APPROVE, today, today, "00000000", "");
			Vector<String> comments = new Vector<String>();
			comments.add(M.stou("อนุมัติรับประกันเบื้องต้น"));
			if (!loanOK)
				comments.add(M.stou("- รอสินเชื่ออนุมัติ"));
			if (!appOK) {
				comments.add(M.stou("- รอใบคำขอฉบับจริง"));
			}
			if (!payOK) {
				comments.add(M.stou("- รอการชำระเบี้ยประกัน"));
			} else if (!amountOK) {
				comments.add(M.stou("- เบี้ยประกันขาด ") + M.edits(diffPrem)
						+ M.stou(" บาท"));
			}

			InsertComment commentInserter = new InsertComment();
			commentInserter.insertComment(yymm, apRec.get("applicationNo"),
					jSeq, comments);
		}
		if (loanOK == false) {
			throw new UnwException(M.stou("รอสินเชื่ออนุมัติ"));
		}

		// Fax path: no payment logs a fax approval and throws, with the message chosen by whether
		// the branch is TLP; a shortfall throws; an original application already in lets approval
		// continue. Otherwise quota is requested, issue and approve dates are set if unset, and
		// approval stops waiting for the original documents.
		if (fromFax) {
			if (payOK == false) {
				insertFaxApprove(tempPolicyNo);
				System.out.println("\u0e3a!PayOK  branch:" + apRec.get("branch"));
				if (Branch.isTLP(apRec.get("branch"))){
					throw new UnwException(M.stou("อนุมัติ FAX App รอการชำระเบี้ยประกัน"));
				}else{
					throw new UnwException(M.stou("อนุมัติ FAX App รอการชำระเบี้ยประกันจาก Bill Payment "));
				}
			}
			if (amountOK == false)
				throw new UnwException(M.stou("เบี้ยประกันขาด ")
						+ M.edits(diffPrem) + M.stou(" บาท"));

			if (appOK)
				return;

			Quota.requestQuota(nbApplication.get("tempPolicyNo"), nbApplication
					.get("planCode"), nbApplication.get("totalPremium"));

			if (M.itis(bankMovement.get("issueDate"), '0')) {
				bankMovement.set("issueDate", DateInfo.sysDate());
				bankMovement.set("approveDate", DateInfo.sysDate());
				bankMovement.update();
				InsertJob.insertJob(yymm, applicationNo,
						ProcessID.APPROVE_BY_FAX, today, today, "00000000",
						"Issue Date " + DateInfo.formatDate(1, today));

				// Here the quota record is looked up by temporary policy number alone, unlike the
				// preliminary path, which appends the plan code.
				if (qtFile.equal(bankMovement.get("tempPolicyNo"))) {
					qtFile.set("payDate", bankMovement.get("paymentDate"));
					qtFile.set("approvePremium", nbApplication
							.get("totalPremium"));
					qtFile.update();
				}
			}
			throw new UnwException(M.stou("อนุมัติรอเอกสารตัวจริง เพื่อ KeyIn I "));
		}

		// The order of these checks decides the message: with both payment and original
		// application missing, the payment message is the one thrown.
		if (payOK == false)
			throw new UnwException(M.stou("ยังไม่มีรายการชำระเบี้ยประกัน"));
		if (amountOK == false)
			throw new UnwException(M.stou("เบี้ยประกันขาด ")
					+ M.edits(diffPrem) + M.stou(" บาท"));
		if (appOK == false)
			throw new UnwException(M.stou("รอใบคำขอฉบับจริง"));
		bankMovement.close();
	}

	/**
	 * Acts only when a waiting ('W') appcheque row exists. The row is replaced by a copy with
	 * status 'A' through delete then insert, and when the branch application is found a cheque
	 * warning is added for the section's 'O' employee (region "001") or for the current
	 * regionCode.
	 */
	void insertChequeWarning(String tempPolicyNo, String underwriter) {
		Mrecord nbApplication = Masic.opens("nbapplication@cbranch");
		Mrecord appq = Masic.opens("appcheque@cunderwrite");
		Mrecord chqw = Masic.opens("chequewarning@cunderwrite");
		appq.start(1);
		System.out.println("in insertChequeWarning:" + tempPolicyNo);

		if (appq.equal(tempPolicyNo + "W") == false)
			return;
		System.out.println("found appcheque@cunderwrite:" + tempPolicyNo);
		Record qrd = appq.copy();
		qrd.set("status", "A");
		System.out.println("delete appcheque = " + appq.delete());
		appq.insert(qrd);

		if (nbApplication.equal(tempPolicyNo)) {
			if (appq.get("regionCode").compareTo("001") == 0)
				chqw.set("employeeID", getPositionO(underwriter));
			else {
				chqw.set("employeeID", regionCode);
			}
			chqw.set("yymm", nbApplication.get("yymm"));
			chqw.set("applicationNo", nbApplication.get("applicationNo"));
			chqw.set("status", "A");
			chqw.insert();
		}
	}

	/**
	 * Looks up the underwriter's section, then on index 1 takes the first key after section plus
	 * "O" if it is still in that section. Returns an empty string when the underwriter is unknown
	 * or no such employee follows.
	 */
	String getPositionO(String employeeID) {
		String empID = "";

		Mrecord emp = Masic.opens("employee@cunderwrite");
		if (emp.equal(employeeID)) {
			String section = emp.get("section");
			emp.start(1);
			if (emp.great(section + "O")
					&& M.cmps(emp.get("section"), section) == 0) {
				empID = emp.get("employeeNo");
			}
		}

		return empID;
	}

	/**
	 * Returns the issued policy number; UnwException with code 1 marks a missing application, an
	 * existing policy number or empty policy or receipt ranges.
	 */
	String approveApplication(String[] param) throws Exception {

		regionCode = param[0];
		useReceiptAt = param[1];
		applicationNo = param[2];
		yymm = param[3];
		policyType = param[4];
		hivFlag = param[5];
		empNo = param[6];

		System.out.println("EmpNo - " + empNo + "ln = " + empNo.length());

		// Exactly eight parameters supply the cheque marker; seven leave fromChq empty.
		if (param.length == 8)
			fromChq = param[7];

		System.out.println("Get Policy No !!!");
		// The application file name carries the period, e.g. yymm "6705" opens
		// "appln6705@unwmainapplication".
		Mrecord appfile = CFile.opens("appln" + yymm //
				+ "@unwmainapplication");
		Mrecord fmatch = CFile.opens("matchapp@cunderwrite");

		fmatch.start(1);

		Mrecord reservedPolicy = null;

		if (appfile.equal(applicationNo) == false)
			throw new UnwException("Application not found!!", 1);

		isMRTA = PlanType.isBankMRTA(appfile.get("planCode"));
		// The reserved-policy file is opened only under the same bank-plan or MRTA condition that
		// later reads it.
		if (PlanType.isBAYPlan(appfile.get("planCode")) || isMRTA) {
			reservedPolicy = CFile.opens("reservedpolicy@adc");
		}

		// Bank and cheque checks apply only to applications with a non-zero temporary policy
		// number that are not ULIP or Balloon plans.
		if (appfile.get("tempPolicyNo").trim().length() != 0
				&& !M.itis(appfile.get("tempPolicyNo"), '0')
				&& !PlanType.isULIP(appfile.get("planCode"))
				&& !PlanType.isBalloon(appfile.get("planCode"))) {

			appfile.set("hivFlag", hivFlag);
			if (empNo != null && !M.itis(empNo, '0'))
				appfile.set("underwriter", empNo);

			// hivFlag and underwriter are stored before the checks, so they persist even when a
			// check throws and approval stops.
			appfile.update();

			checkBankApplication(yymm, appfile.copy());

			// Repositions on the application after the update and bank check so the fields read
			// below come from the stored record.
			appfile.equal(applicationNo);

			System.out.println("before thisChequeCanApprove:"
					+ appfile.get("tempPolicyNo"));

			thisChequeCanApprove(appfile.get("tempPolicyNo"), appfile
					.get("underwriter"), appfile.get("totalPrem"), appfile
					.get("branch"), appfile.get("agent"));

			System.out.println("after thisChequeCanApprove:"
					+ appfile.get("tempPolicyNo"));

		}

		// A non-zero policy number means the application was already issued, so a second approval
		// is refused.
		if (!M.itis(appfile.get("policyNo"), '0'))
			throw new UnwException("PolicyNo Exist", 1);

		M.clears('0', 8);

		String policyNumber = null;

		System.out.println("goto GetNextPolicyNo:"
				+ appfile.get("tempPolicyNo"));

		if (PlanType.isBAYPlan(appfile.get("planCode")) || isMRTA) {
			System.out.println("BAY & MRTA after GetNextPolicyNo:"
					+ appfile.get("tempPolicyNo") + "MRTA:" + isMRTA);

			String bankCode = BankAssure.bankCodeFromPlan(appfile
					.get("planCode"));

			System.out.println("BAY & MRTA after GetNextPolicyNo:"
					+ appfile.get("tempPolicyNo") + "MRTA:" + isMRTA
					+ " bankCode:" + bankCode);

			// A reserved number is used only when the plan's bank code equals BankAssure.BAY and a
			// reserved row exists for the temporary policy; otherwise policyNumber stays null and
			// the next check throws.
			if (bankCode != null
					&& bankCode.compareTo(BankAssure.BAY) == 0
					&& reservedPolicy.equal(appfile.get("tempPolicyNo"))) {
				policyNumber = reservedPolicy.get("policyNo");
			}

		} else {

			System.out.println("!BAY before GetNextPolicyNo:"
					+ appfile.get("tempPolicyNo"));

			GetNextPolicyNo np = new GetNextPolicyNo();

			System.out.println("!BAY after GetNextPolicyNo:"
					+ appfile.get("tempPolicyNo"));
			policyNumber = np.getNextPolicyNo(regionCode, policyType);

		}

		if (policyNumber == null)
			throw new UnwException(UT.EMPTY_POLICY_NO + " " + policyType, 1);

		System.out.println(" Policy Range");

		String receiptNumber = null;

		Mrecord tkfpol = CFile.opens("takafulpolicy@unwpolicy");
		Mrecord cscfpol = CFile.opens("cscpolicy@unwpolicy");

		Mrecord nbfile = CFile.opens("nbapplication@cbranch");

		System.out.println("before isLaserBranch = " + atLaserBranch);
		if (M.itis(appfile.get("policyNo"), '0')) {

			// MRTA applications get no receipt. printAtLaserBranch runs first because
			// atLaserBranch decides both whether a receipt is taken and which series it comes
			// from.
			if (!isMRTA) {
				printAtLaserBranch(DateInfo.sysDate(), appfile.get("branch"),
						appfile.get("planCode"));
				System.out.println("isLaserBranch = " + atLaserBranch);

				// A receipt is needed at a laser branch or for any policy type not starting with
				// 'I'; policy type "I" at a non-laser branch leaves receiptNumber null and rpNo
				// unchanged.
				if (atLaserBranch || policyType.charAt(0) != 'I') {

					if (appfile.equal(applicationNo)) {
						useReceiptAt = findRegionCode(appfile
								.get("applicationNo"), appfile.get("planCode"),
								appfile.get("branch"));
						System.out
								.println("USE RECEIPT = " + useReceiptAt);
					}

					GetNextReceipt nr = new GetNextReceipt();

					System.out.println("========================= 1");
					// Takaful plans (Islam plans other than 799) and laser branches draw from
					// receipt series "T"; all others use the policy type as the series.
					if ((PlanType.isIslamPlan(appfile.get("planCode")) && !PlanType
							.isIslam799(appfile.get("planCode"))) || atLaserBranch) {
						System.out.println("========================= 1.1");

						receiptNumber = nr.getNextReceipt(useReceiptAt, "T");
						System.out.println("RECEIPT NO = " + receiptNumber);
					} else
						receiptNumber = nr.getNextReceipt(useReceiptAt,
								policyType);
					if (receiptNumber == null)
						throw new UnwException(UT.EMPTY_RECEIPT_RANGE + " "
								+ policyType, 1);
				}
			}
			System.out.println(" Receipt Range yymm = " + yymm + " "
					+ applicationNo + " " + receiptNumber);
			Record apprd = null;
			System.out.println("Get OK");

			isTerm = PlanType.isTermPlan(appfile.get("planCode"));
			isGrateful = PlanType.isGratefulPlan(appfile.get("planCode"));
			isTakaful = PlanType.isIslamPlan(appfile.get("planCode"))
					&& !PlanType.isIslam799(appfile.get("planCode"));

			// When the matched payment belongs to another period, the application is reopened from
			// that period's file so the policy number is written there, and yymm stays changed for
			// the later steps.
			if (newyymm.trim().length() > 0
					&& newyymm.compareTo(yymm) != 0) {
				String appNo = appfile.get("applicationNo");
				yymm = newyymm;
				appfile = CFile.opens("appln" + yymm //
						+ "@unwmainapplication");
				appfile.equal(appNo);
			}
			appfile.set("policyNo", policyNumber);
			appfile.set("policyDate", DateInfo.sysDate());

			// Underpaid applications get status "W" in both files and one appstatusw row per
			// temporary policy; fully paid ones get "P".
			if (M.cmps(appfile.get("totalPaid"), appfile.get("totalPrem")) < 0) {
				if (nbfile.equal(appfile.get("tempPolicyNo"))) {
					nbfile.set("applicationStatus", "W");
					nbfile.update();

					appfile.set("status", "W");
					Mrecord fw = Masic.opens("appstatusw@cunderwrite");
					if (fw.equal(nbfile.get("tempPolicyNo")) == false) {
						fw.set("tempPolicyNo", nbfile.get("tempPolicyNo"));
						fw.insert();
					}
				}
			} else {
				appfile.set("status", "P");
				if (nbfile.equal(appfile.get("tempPolicyNo"))) {
					nbfile.set("applicationStatus", "P");
					nbfile.update();
				}

			}

			if(receiptNumber!=null)
				appfile.set("rpNo", receiptNumber);
			
			// The snapshot is taken before the underwriter fill-in; every later step reads from
			// apprd, not from appfile.
			apprd = appfile.copy();
			if (M.itis(apprd.get("underwriter"), '0'))
				appfile.set("underwriter", empNo);

			appfile.update();

			// Create Takaful Policy
			if (PlanType.isIslamPlan(apprd.get("planCode"))
					&& !PlanType.isIslam799(apprd.get("planCode"))) {
				tkfpol.set("policyNo", apprd.get("policyNo"));
				tkfpol.insert();
			}

			// CScheme Policy
			if (Branch.isNonAgent(apprd.get("branch"))) {
				cscfpol.set("policyNo", apprd.get("policyNo"));
				cscfpol.set("salesID", nbfile.get("salesID"));
				cscfpol.set("branchCode", apprd.get("branch"));
				cscfpol.set("salesType", "C");
				cscfpol.insert();
			}

			Mrecord nbtr = Masic.opens("nbtrainee@cbranch");

			if (nbtr.equal(apprd.get("tempPolicyNo"))) {
				cscfpol.set("policyNo", apprd.get("policyNo"));
				cscfpol.set("salesID", nbtr.get("traineeID"));
				cscfpol.set("branchCode", apprd.get("branch"));
				cscfpol.set("salesType", "A");
				cscfpol.insert();
			}

			nbtr.close();

			if (PlanType.isSETPlan(apprd.get("planCode"))) // Add Fund Money
				AdjustFund.updateFund(yymm, applicationNo);

			appfile.close();
			
			System.out.println("UpdateFileForNewCase");
			System.out.println("Aom UpdateToBranch");
			Result toBranchResult = PublicRte.getResult("blbranch",
					"rte.bl.branch.newcase.UpdateToBranch", new String[] {
							"cbranch", apprd.get("tempPolicyNo"), yymm,
							apprd.get("applicationNo") });
			// A failed branch update is only logged; approval still completes.
			if (toBranchResult.status() != 0) {
				System.out.println("UpdateToBranch Err- "
						+ (String) toBranchResult.value());
			}

			if(!isMRTA) {
					System.out.println("InsertReceiptUsage");

					// Each doctrack row for this yymm and application is rewritten with the policy
					// number by delete then insert while walking the key range.
					Mrecord fdoc = CFile.opens("doctrack@cunderwrite");
					boolean dok = fdoc.equalGreat(yymm + applicationNo);
					while (dok
							&& fdoc.get("yymm").compareTo(yymm) == 0
							&& fdoc.get("appno").compareTo(applicationNo) == 0) {

						Record drc = fdoc.copy();
						drc.set("policyNo", apprd.get("policyNo"));
						fdoc.delete();
						fdoc.insert(drc);
						dok = fdoc.next();
					}

					// Receipt usage is recorded under the same condition that allocated a receipt;
					// at a laser branch the region is recomputed with findForRPUsage.
					if (atLaserBranch || policyType.compareTo("I") != 0) {

						if (atLaserBranch) {
							useReceiptAt = findForRPUsage(apprd
									.get("applicationNo"), apprd.get("planCode"),
									apprd.get("branch"));
						}
						System.out.println("ReceiptUsage=" + useReceiptAt + " "
								+ policyType + " " + receiptNumber);
						Mrecord fus = CFile.opens("receiptusage@unwreport");
						fus.set('0');
						fus.set("regionCode", useReceiptAt);
						fus.set("policyType", policyType);
						fus.set("useDate", DateInfo.sysDate());
						fus.set("receiptNo", receiptNumber);
						System.out.println("ReceiptUsage=11111");
						fus.set("policyNo", apprd.get("policyNo"));
						fus.set("branch", apprd.get("branch"));
						fus.set("planCode", apprd.get("planCode"));
						fus.set("insuredName", Prename.getAbb(apprd
								.get("preName"))
								+ apprd.get("firstName")
								+ " "
								+ apprd.get("lastName"));
						fus.set("lifeSum", apprd.get("lifeSum"));
						fus.set("totalPrem", apprd.get("totalPrem"));
						System.out.println("ReceiptUsage=11112");
						// The replaced receipt field is twelve zeros, and latest repeats the
						// current receipt.
						fus.set("replaced", M.clears('0', 12));
						fus.set("latest", receiptNumber);
						fus.insert();
					}

			} 
			
			updateImpairment(apprd, yymm);

			System.out.println("update familypolicy ");
			if (apprd.get("planCode").compareTo("SN") == 0) {
				System.out.println("SN plan");
				updateFamilyPolicy(apprd, yymm);
			}

			System.out.println("UpdateDailyReport");

			// First-issue and risk rating are skipped for MRTA, as receipts are.
			if(!isMRTA)	
				updateFirstIssue(apprd, nbfile.get("payDate"), yymm);

			System.out.println("Finish From ApproveApplication "
					+ toBranchResult.status());

			new NewTransactionClient();
			
			// When transactions already exist for the new policy, the master record is updated
			// from them and its first status set to "D" with a zero date before an Adjustment runs
			// for the temporary policy.
			Vector vHpol = NewTransactionClient.searchOrdByPolicy( "uwclerk", policyNumber);
			
			if (!vHpol.isEmpty()) {
				UpdateFromTransaction uft = new UpdateFromTransaction(false);
				uft.updateMaster('O', vHpol);

				Mrecord fmst = Masic.opens("ordmast@mstpolicy");

				if (fmst.equal(policyNumber)) {
					fmst.set("policyStatus1", "D");
					fmst.set("policyStatusDate1", "00000000");

					fmst.update();

					new Adjustment(false, nbfile
							.get("tempPolicyNo"));
				}		
			}

			return policyNumber;

		} else
			throw new UnwException("PolicyNo Exist", 1);

	}

	void requestRunningFromService(Record pol, String yymm){
	}

	/**
	 * Worked values: 180 gives "A", 250 gives "H", and exactly 100 gives "L" because the warning
	 * band starts above 100.
	 */
	String levelRisk(int score) {
		if (score > 100 && score <= 249)
			return "A"; // Warning
		if (score >= 250)
			return "H"; // High Risk
		return "L";
	}

	/**
	 * Maps one question's score, by its 1-based position, to a rating by exact string match, so
	 * values must already be trimmed; choice 6 with "15" gives "A", choice 5 with "25" falls
	 * through to "L".
	 */
	String levelRiskByChoice(String score, int choice) {
		if (choice == 1) {
			if (score.equals("FREEZE")) {
				return "C";
			} else if (score.equals("250")) {
				return "H";
			}
		}

		else if (choice == 2) {
			if (score.equals("50")) {
				return "H";
			}
		}

		else if (choice == 3) {
			if (score.equals("50")) {
				return "H";
			}
		}

		else if (choice == 4) {
			if (score.equals("50")) {
				return "H";
			}
		}

		else if (choice == 5) {
			if (score.equals("15")) {
				return "A";
			}
		}

		else if (choice == 6) {
			if (score.equals("25")) {
				return "H";
			} else if (score.equals("15")) {
				return "A";

			}
		}

		else if (choice == 7) {
			if (score.equals("50")) {
				return "H";
			} else if (score.equals("30")) {
				return "A";
			}

		}

		return "L";
	}

	/**
	 * Writes the first-issue row for the new policy and updates the person's risk rating from the
	 * application's risk answers. Exceptions in the rating part are only printed, so the
	 * first-issue insert below still happens.
	 */
	void updateFirstIssue(Record pol, String payDate, String yymm) {
		Mrecord fissue = Masic.opens("firstissue@mstpolicy");

		Mrecord frp = Masic.opens("riskrateperson@amlo");
		Mrecord frpd = Masic.opens("riskratedetail@amlo");

		fissue.set(' ');

		fissue.set("policyNo", pol.get("policyNo"));
		fissue.set("policyDate", DateInfo.sysDate());
		fissue.set("firstPayDate", payDate);

		try {
			AppSet appSet = ClientApp
					.getApplication(yymm, pol.get("applicationNo"));
			Vector v = appSet.getRiskAssessment();

			if (v != null && !v.isEmpty()) {
				String score = "0";
				String lrisk = "";

				for (int i = 0; i < v.size(); i++) {
					String score_detail = (String) v.get(i);

					// "FREEZE" counts as 250 and forces rating "C": answers "50", "30", "FREEZE"
					// sum to 330 with rating "C", while "50", "30" alone sum to 80 and levelRisk
					// gives "L".
					if (score_detail.trim().equals("FREEZE")) {
						score_detail = "250";
						lrisk = "C";
					}

					score = M.addnum(score, score_detail);
				}

				if (lrisk.trim().length() == 0)
					lrisk = levelRisk(M.ctoi(score));

				fissue.set("scoreApproved", M.setlen(score, 3));


				// A person already rated is updated only when the new total exceeds the stored
				// score, through UpdateDataRiskScoreByIdNo with a summary vector and one detail
				// record per non-zero answer.
				if (frp.equal(pol.get("idNo"))) {
					frp.copy();

					if (M.cmps(score, frp.get("score")) > 0)
					{
						Vector vr[] = new Vector[2];

						vr[0] = new Vector();
						vr[0].add(new String[] { score, lrisk,
								DateInfo.sysDate() });
						vr[1] = new Vector();

						for (int i = 0; i < v.size(); i++) {
							String sc = ((String) v.get(i)).trim();

							if (!M.itis(sc, '0')) {
								String riskStatus = levelRiskByChoice(sc, i + 1);

								frpd.set(' ');
								frpd.set("idNo", pol.get("idNo"));
								// riskTitle is the 1-based answer position set to length 2 by
								// M.setlen.
								frpd.set("riskTitle", M.setlen(M.itoc(i + 1), 2));
								frpd.set("rating", riskStatus);

								System.out.println("Risk Score ="
										+ frpd.get("riskTitle") + " "
										+ frpd.get("rating"));

								vr[1].add(frpd.getBytes());
							}
						}

						new UpdateDataRiskScoreByIdNo().updateRiskScoreByString(
								pol.get("idNo"), "U", vr);
					}
				} else {
					// A new person gets detail rows inserted directly, then a person row with the
					// policy number as customer ID.
					for (int i = 0; i < v.size(); i++) {
						String sc = ((String) v.get(i)).trim();

						if (!M.itis(sc, '0')) {
							String riskStatus = levelRiskByChoice(sc, i + 1);

							frpd.set(' ');
							frpd.set("idNo", pol.get("idNo"));
							frpd.set("riskTitle", M.setlen(M.itoc(i + 1), 2));
							frpd.set("rating", riskStatus);
							frpd.insert();
						}
					}

					frp.set("customerID", pol.get("policyNo"));

					frp.set("idNo", pol.get("idNo"));
					frp.set("preName", pol.get("preName"));
					frp.set("firstName", pol.get("firstName"));
					frp.set("lastName", pol.get("lastName"));
					frp.set("birthDate", pol.get("birthDate"));
					frp.set("riskRate", lrisk);
					frp.set("score", score);
					frp.set("rateDate", DateInfo.sysDate());
					frp.set("inputSystem", "U");

					frp.insert();

					System.out.println("Insert RiskRate - " + pol.get("idNo")
							+ " lastError - " + frp.lastError());
				}

			}
		} catch (Exception e) {
			System.out.println("Update Firstissue -- " + pol.get("policyNo")
					+ " " + e.getMessage());
		}

		fissue.insert();

		fissue.close();
		frp.close();
		frpd.close();

		// New pension plans also get a pensionpolicy row.
		if (PlanType.isNewPension(pol.get("planCode"))) {
			Mrecord fpsl = Masic.opens("pensionpolicy@mstpolicy");
			fpsl.set("policyNo", pol.get("policyNo"));
			fpsl.set("planCode", pol.get("planCode"));
			fpsl.insert();
			fpsl.close();
		}

	}

	/**
	 * Insureds under age 1 copy the family member stored under application number plus "1" into
	 * familypolicy; all others get an approvedpolicy row instead.
	 */
	void updateFamilyPolicy(Record pol, String yymm) {
		Mrecord ftf = Masic.opens("familypolicy" + yymm + "@cunderwrite");
		Mrecord fp = Masic.opens("familypolicy@mstpolicy");
		Mrecord fap = Masic.opens("approvedpolicy@mstpolicy");

		if (M.ctoi(pol.get("insureAge")) < 1) {

			if (ftf.equal(pol.get("applicationNo") + "1")) {

				fp.set('0');
				fp.set("policyNo", pol.get("policyNo"));
				fp.set("preName", ftf.get("preName"));
				fp.set("firstName", ftf.get("firstName"));
				fp.set("lastName", ftf.get("lastName"));
				fp.set("idNo", ftf.get("idNo"));
				fp.set("relationshipCode", ftf.get("relationshipCode"));

				fp.insert();
			}
		} else {
			fap.set("policyNo", pol.get("policyNo"));
			fap.set("policyDate", pol.get("policyDate"));
			fap.insert();
		}
	}

	/**
	 * Replaces the policy's impairment lines: rows whose referenceNo equals the policy number are
	 * deleted, walking from the first key after it, then each of the application's impairment
	 * lines for this period is inserted with status "U".
	 */
	void updateImpairment(Record pol, String yymm) throws Exception {
		Mrecord impm = CFile
				.opens("impairment@unwunderwrt");
		Mrecord imp = CFile.opens("imp" + yymm + "@unwapplication");

		boolean ok = impm.great(pol.get("policyNo"));
		while (ok
				&& M.cmps(pol.get("policyNo"), impm.get("referenceNo")) == 0) {
			impm.delete();
			ok = impm.next();
		}

		ok = imp.great(pol.get("applicationNo"));
		while (ok
				&& M.cmps(pol.get("applicationNo"), imp.get("applicationNo")) == 0) {
			impm.set(' ');
			impm.set("referenceNo", pol.get("policyNo"));
			impm.set("riderSequence", imp.get("riderSequence"));
			impm.set("effectiveDate", pol.get("effectiveDate"));
			impm.set("messageLine1", imp.get("messageLine1"));
			impm.set("messageLine2", imp.get("messageLine2"));
			impm.set("messageLine3", imp.get("messageLine3"));
			impm.set("status", "U");
			impm.insert();
			ok = imp.next();
		}

	}

	/**
	 * Returns "1" when the period's impairment file has any row for the application, otherwise
	 * "0".
	 */
	String getImpairment(String applicationNo, String yymm) throws Exception {
		Mrecord imp = CFile.opens("imp" + yymm + "@unwapplication");
		System.out.println("getImpairment ----- applNo = "
				+ imp.get("applicationNo") + "  " + applicationNo);
		if (imp.great(applicationNo)
				&& M.cmps(imp.get("applicationNo"), applicationNo) == 0) {
			imp.close();
			return "1";
		}
		imp.close();
		return "0";
	}

	/**
	 * Finds the branch's region in portbook; disability and Takaful plans use region "001". Among
	 * that region's rows marked isRegionBranch "Y", a policy date on or after laserDate sets
	 * atLaserBranch, and a policy type starting with 'T' sets it regardless. The method only ever
	 * sets the flag to true.
	 */
	void printAtLaserBranch(String policyDate, String branch, String planCode)
			throws Exception {
		System.out.println("print at laser branch = " + policyDate + " "
				+ branch);
		Mrecord port = CFile.opens("portbook@unwtable");
		if (port.equal(branch)) {
			String rgCode = port.get("regionCode");

			// Disability and Takaful plans use region 001
			if (PlanType.isDisablePlan(planCode)
					|| (PlanType.isIslamPlan(planCode) && !PlanType.isIslam799(planCode)))
				rgCode = "001";

			port.start(1);
			boolean ok = port.equal(rgCode);
			while (ok && port.get("regionCode").compareTo(rgCode) == 0) {
				if (port.get("isRegionBranch").compareTo("Y") == 0) {
					System.out.println("Found portbranch=" + port.get("branch")
							+ " " + port.get("laserDate"));

					laserBranch = port.get("branch");

					if (M.cmps(policyDate, port.get("laserDate")) >= 0) {
						System.out.println("Change laser= true");
						atLaserBranch = true;
					}
				}
				ok = port.next();
			}
		}

		if (policyType.charAt(0) == 'T') {
			atLaserBranch = true;
		}
	}

	/**
	 * Returns "001" when findForRPUsage already gives "001" or the policy prints at a laser
	 * branch; otherwise the branch's own region from GetRegionCode.
	 */
	String findRegionCode(String applicationNo, String planCode,
			String branchCode) throws Exception {
		if (findForRPUsage(applicationNo, planCode, branchCode)
				.compareTo("001") != 0 && atLaserBranch == false) {
			GetRegionCode gr = new GetRegionCode();
			return gr.getRegionCode(branchCode);
		}
		return "001";

	}

	/**
	 * Disability, SET and Takaful plans, and branches 801, 811, 805 and 803, use region "001"; for
	 * example branch "805" gives "001" for any plan. Every other case uses the branch's region.
	 */
	String findForRPUsage(String applicationNo, String planCode,
			String branchCode) throws Exception {

		if (PlanType.isDisablePlan(planCode) == false
				&& PlanType.isSETPlan(planCode) == false
				&& (PlanType.isIslamPlan(planCode) == false || PlanType
						.isIslam799(planCode))
				&& M.cmps(branchCode, "801") != 0 
				&& M.cmps(branchCode, "811") != 0
				&& M.cmps(branchCode, "805") != 0
				&& M.cmps(branchCode, "803") != 0) {

			GetRegionCode gr = new GetRegionCode();
			return gr.getRegionCode(branchCode);
		}
		return "001";
	}

}
