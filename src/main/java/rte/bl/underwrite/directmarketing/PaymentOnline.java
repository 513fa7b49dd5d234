/*
 * Handles online premium payments for direct-marketing policies, dispatched by an operation code
 * in the first element of the Object array passed to execute. Code "0" checks whether a reference
 * maps to a policy in branch 801, 802 or 803. Code "1" computes the premium due and compares it
 * with the bank's figure. Code "2" recomputes the amount and, when it matches, records the payment
 * across several tables. Code "3" cancels the payments recorded for a bank and pay date. execute
 * builds the shared data helpers and stores the user first, and every private method relies on
 * them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.DmbillinterestBean;
import layout.bean.cunderwrite.DmbillinterestRecord;
import layout.bean.cunderwrite.DmbillonlineBean;
import layout.bean.cunderwrite.DmbillonlineRecord;
import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;
import layout.bean.receipt.TlverifydmBean;
import layout.bean.receipt.TlverifydmRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.rteutility.PublicRte;
import utility.support.BankInfo;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Runs as a runtime task: the framework calls execute with the calling user and an Object array
 * whose first element selects the operation.
 */
public class PaymentOnline implements TaskUsr {

	/**
	 * Set by execute and passed to every master, bill and insert call in the private methods.
	 */
	UserInfo user;

	/**
	 * These helpers are replaced on each execute call; the private methods use them without null
	 * checks, so they work only after execute has run.
	 */
	CunderwriteCenter unw;
	PolicyData pol;
	BillingCollectionData billc;

	/**
	 * Result statuses by operation. "0" returns a Boolean with status 0. "1" returns 0 when the
	 * amounts match, 1 with the computed premium when they differ, and 2 with a message on
	 * failure. "2" returns 0 with a Vector. "3" returns 0, or 3 with a message. Any other
	 * exception, including every failure in approve, gives -1. An unrecognised code returns null.
	 */
	public Result execute(UserInfo user, Object ob) {
		Result result = null;
		try {
			// The system date and time in the file names give each run its own output and error
			// log.
			LogFile.setOutputTo("/logfile/underwrite/DM_Payonline"
					+ DateInfo.sysDate() + "_" + M.systime() + ".log", false);
			LogFile.setErrorTo("/logfile/underwrite/DM_Payonline"
					+ DateInfo.sysDate() + "_" + M.systime() + ".err", false);

			this.user = user;

			unw = new CunderwriteCenter();
			pol = new PolicyData();
			billc = new BillingCollectionData();

			// A non-array argument or a missing element raises an exception that the outer catch
			// turns into status -1.
			Object[] obj = (Object[]) ob;
			String op = (String) obj[0];

			if (op.compareTo("0") == 0) {
				// check policy No

				result = new Result(new Boolean(isDMPolicy((String) obj[1])),
						0);

			} else if (op.compareTo("1") == 0) {
				System.out.println("check premium");
				String policyNo = (String) obj[1];
				System.out.println("policyNo " + policyNo);
				String premiumBank = (String) obj[2];
				System.out.println("premiumBank : " + premiumBank);

				try {

					String premiumTL = getPremium(policyNo);
					// getPremium returns "0" when the policy has no master or direct-marketing
					// record, so that case is reported as a failure with status 2.
					if (M.cmps(premiumTL, "0") <= 0) {
						throw new Exception(M.stou("หาเบี้ยประกันไม่ได้"));
					}
					System.out.println("premiumTL : " + premiumTL);
					// M.cmps compares strings, so the bank amount must be written in the same form
					// as the computed total to count as equal.
					if (M.cmps(premiumTL, premiumBank) == 0) {

						result = new Result(premiumTL, 0);
					} else {
						result = new Result(premiumTL, 1);
					}
				} catch (Exception e) {
					result = new Result(e.getMessage(), 2);
				}

			} else if (op.compareTo("2") == 0) {
				System.out.println("approve online");

				String policyNo = (String) obj[1];
				System.out.println("policyNo : " + policyNo);
				String amount = (String) obj[2];
				System.out.println("amount : " + amount);
				String bankCode = (String) obj[3];
				System.out.println("bankCode" + bankCode);

				String tranDateTime = "";
				// The transaction date-time is optional. When absent it stays empty, and approve
				// then skips updating the verification record.
				if (obj.length == 5) {
					tranDateTime = (String) obj[4];
				}

				// "CTS" is mapped to bank code "000", which approve later labels as Counter
				// Service in the sale-service note.
				if (bankCode.trim().equals("CTS")) {
					bankCode = "000";
				}

				System.out.println("bankCode" + bankCode);
				Vector vReceipt = approve(policyNo, amount, bankCode,
						tranDateTime);
				System.out.println("vReceipt : " + vReceipt.size());
				result = new Result(vReceipt, 0);

			} else if (op.compareTo("3") == 0) {
				System.out.println("reverse online");

				String policyNo = (String) obj[1];
				System.out.println("policyNo : " + policyNo);
				String amount = (String) obj[2];
				System.out.println("amount : " + amount);
				String bankCode = (String) obj[3];
				if (bankCode.trim().equals("CTS")) {
					bankCode = "000";
				}
				System.out.println("bankCode : " + bankCode);
				// Must match the pay date stored on the online bill rows, because reverse selects
				// by bank code and this date.
				String payDate = (String) obj[4];
				System.out.println("payDate : " + payDate);

				try {
					String detail = reverse(policyNo, amount, bankCode, payDate);
					result = new Result(detail, 0);
				} catch (Exception e) {
					result = new Result(e.getMessage(), 3);
				}
			}
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Works in two passes: it totals what was collected, requires that total to equal the amount,
	 * and only then cancels. A mismatch therefore cancels nothing. A cancellation that fails
	 * mid-way leaves the earlier ones in place.
	 */
	private String reverse(String policyNo, String amount, String bankCode,
			String payDate) throws Exception {
		String totalPrem = "0";
		XTempList bill = unw
				.selectDMbillonlineByBankCode(bankCode, payDate);
		// The loop stops at the first row whose bank code or pay date differs, so it relies on the
		// selected list starting at and grouping the matching rows.
		for (boolean x = bill.first(); x && bill.get("bankCode").equals(bankCode)
				&& bill.get("payDate").equals(payDate); x = bill.next()) {

			// Rows whose status starts with 'C' are skipped in both passes. A row with premium
			// 1000, interest 20 and discount 50 adds 970 to the total.
			if (bill.get("status").charAt(0) != 'C') {
				String premium = M.addnum(bill.get("premium"), bill
						.get("interest"));

				premium = M.subnum(premium, bill.get("discount"));

				totalPrem = M.addnum(totalPrem, premium);

			}
		}

		// Both values are brought to nine characters with M.setlen before the string comparison.
		// The thrown message reaches the caller as status 3.
		if (M.cmps(M.setlen(totalPrem, 9), M.setlen(amount, 9)) != 0) {
			throw new Exception(M.stou("เบี้ยไม่เท่ากัน ไม่สามารถ Reverse ได้ กรุณาติดต่อเจ้าหน้าที่"));
		}

		for (boolean x = bill.first(); x && bill.get("bankCode").equals(bankCode)
				&& bill.get("payDate").equals(payDate); x = bill.next()) {
			if (bill.get("status").charAt(0) != 'C') {

				Vector vRemark = new Vector();
				vRemark.add(M.stou("ยกเลิกการชำระเบี้ย จากการชำระเบี้ย online ประจำวันที่ ")
						+ DateInfo.formatDate(1, payDate));

				// Cancellation is delegated to the BlRteCancelPremium task, once for each
				// non-cancelled row, with the given policy number, the dated remark and a fixed
				// login value. A non-zero status is rethrown with the task's message.
				Result result = PublicRte.getResult("blcunderwrite",
						"rte.bl.underwrite.directmarketing.BlRteCancelPremium",
						new Object[] { policyNo, vRemark, "9003778" });
				if (result.status() != 0) {
					throw new Exception((String) result.value());
				}
			}
		}
		return "Succuess";
	}

	private boolean isDMPolicy(String ref1) throws Exception {
		System.out.println("isDMPolicy " + ref1);
		String policyNo = ref1.trim();

		// A 12-character reference yields its characters 3 to 10 as the eight-character policy
		// number, so "ABC12345678X" gives "12345678". Any length other than 8 or 12 is rejected.
		if (policyNo.length() == 12) {
			policyNo = policyNo.substring(3, 11);
		} else if (policyNo.length() != 8) {
			return false;
		}

		System.out.println("policyNo : " + policyNo);
		Record ms = null;
		Record ord = pol.getOrdmastRecordByPolicyNo(user, policyNo);
		Record ind = pol.getIndmastRecordByPolicyNo(user, policyNo);

		// The ordinary master takes precedence when both masters exist. The same order is used in
		// getPremium and approve.
		if (ord != null) {
			ms = ord;
		} else if (ind != null) {
			ms = ind;
		} else {
			return false;
		}
		System.out.println("eq ms " + ms.get("branch"));
		if (ms.get("branch").compareTo("801") != 0
				&& ms.get("branch").compareTo("802") != 0
				&& ms.get("branch").compareTo("803") != 0) {
			return false;
		}

		return true;
	}

	/**
	 * Returns the total to collect now. A direct-marketing individual plan with a non-zero mode
	 * gets a discounted multi-period total. A PA plan with a non-zero direct-marketing mode gets a
	 * fixed number of periods. Otherwise every outstanding period is summed. The date and status
	 * rules match approve, so both compute the same figure.
	 */
	private String getPremium(String policyNo) throws Exception {

		// check policy status
		// get premium
		String payDate = DateInfo.sysDate();
		String policyType = "O";
		String totalPremium = "0";
		String premium = "0";
		String interest = "0";

		Record ms = null;
		Record ord = pol.getOrdmastRecordByPolicyNo(user, policyNo);
		Record ind = pol.getIndmastRecordByPolicyNo(user, policyNo);
		if (ord != null) {
			ms = ord;
		} else if (ind != null) {
			ms = ind;
			policyType = "I";
		} else {
			return premium;
		}
		System.out.println("eq ms " + ms.get("branch"));

		Record dmmaster = unw.getDmmasterRecordByPolicyNo(user, policyNo);
		if (dmmaster == null) {
			return premium;
		}

		if ("IJ".indexOf(ms.get("policyStatus1")) < 0) {

			boolean check = true;

			if ("LRA".indexOf(ms.get("policyStatus1")) >= 0) {

				String unlockDate = "00000000";

				XTempList lock = billc
						.selectDmunlockpaymentByPolicyNo(ms.get("policyNo"));
				// Keeps the approveDate of the last matching unlock row, so the latest row in list
				// order decides the window.
				for (boolean w = lock.first();
				w && ms.get("policyNo").equals(lock.get("policyNo"));
				w = lock.next()) {
					unlockDate = lock.get("approveDate");
				}

				// payment is allowed within 60 days after the last unlock approval
				if (!M.itis(unlockDate, '0')) {
					// The window runs from the unlock approval date through 60 days later, both
					// ends included. An all-zero date means no approval and leaves payment
					// blocked.
					String lockDate = DateInfo.nextDay(unlockDate, 60);

					if (M.cmps(payDate, unlockDate) >= 0
							&& M.cmps(payDate, lockDate) <= 0) {
						check = false;
					}
				}
			}

			if (check) {
				throw new Exception(
						M.stou("สถานะกรมธรรม์ ไม่สามารถชำระเบี้ยได้ กรุณา ติดต่อเจ้าหน้าที่"));
			}
		}

		if (ms.get("policyStatus1").compareTo("N") == 0) {
			return M.stou("สถานะกรมธรรม์ ไม่ถูกต้อง N ");
		}

		// Each entry is a String[] holding due date at index 0, pay period at 1, premium at 3 and
		// interest at 4.
		Vector vPremium = DMUtility.getAllPremium(policyType, policyNo,
				payDate);
		if (vPremium == null || vPremium.size() <= 0) {
			return null;
		}

		System.out.println("vPremium : " + vPremium.size());

		// The number of prepaid periods depends on plan and mode. DN with mode 1 gives 12. DN2
		// gives 12 for mode 1, 6 for mode 2, and 24 for mode 5 with factor 0.90 instead of 0.95.
		// Other combinations give 0, so the total stays "0".
		if (PlanType.isDMINDPlan(ms.get("planCode"))
				&& dmmaster.get("mode").compareTo("0") != 0) {

			int count = 0;
			String discount = "0.95";
			if (ms.get("planCode").trim().compareTo("DN") == 0) {
				if (dmmaster.get("mode").compareTo("1") == 0) {
					count = 12;
				}
			} else if (ms.get("planCode").trim().compareTo("DN2") == 0) {
				if (dmmaster.get("mode").charAt(0) == '1') {
					count = 12;
				} else if (dmmaster.get("mode").charAt(0) == '2') {
					count = 6;
				} else if (dmmaster.get("mode").charAt(0) == '5') {
					discount = "0.90";
					count = 24;
				}
			}

			// Periods past the outstanding list reuse the last premium without interest. Example:
			// DN2 mode 2 with two outstanding periods of premium 1000 and interest 10 gives 2 ×
			// 960 plus 4 × 950, which is 5720.
			for (int i = 0; i < count; i++) {
				if (i < vPremium.size()) {
					String[] s = (String[]) vPremium.get(i);

					premium = M.setlen(s[3], 9);
					interest = M.setlen(s[4], 9);

					totalPremium = M.setlen(M.addnum(totalPremium, M.addnum(M
							.multiply(premium, discount, 0), interest)), 9);

				} else {
					interest = "0";

					totalPremium = M.addnum(totalPremium, M.multiply(premium,
							discount, 0));
				}
			}

			return totalPremium;

		} else if (DMUtility.dmPAPlan(ms.get("planCode"))
				&& ms.get("mode").charAt(0) == '0'
				&& dmmaster.get("mode").charAt(0) != '0') {
			System.out.println("PA mode mode !=0");
			int count = 0;
			if (dmmaster.get("mode").charAt(0) == '4') {
				count = 3;
			} else if (dmmaster.get("mode").charAt(0) == '2') {
				count = 6;
			} else if (dmmaster.get("mode").charAt(0) == '1'
					&& (ms.get("planCode").compareTo("DB") == 0 || ms.get(
							"planCode").compareTo("DC") == 0)) {
				count = 12;
			}
			if (count > 0) {

				for (int i = 0; i < count; i++) {
					if (i < vPremium.size()) {
						String[] s = (String[]) vPremium.get(i);

						premium = M.setlen(s[3], 9);
						interest = M.setlen(s[4], 9);

						totalPremium = M.setlen(M.addnum(totalPremium, M
								.addnum(premium, interest)), 9);
					} else {
						interest = "0";
						totalPremium = M.setlen(M.addnum(totalPremium, M
								.addnum(premium, interest)), 9);
					}
				}

				return totalPremium;

			}
		}

		// The default path charges premium plus interest for every outstanding entry, with no
		// discount.
		for (int i = 0; i < vPremium.size(); i++) {
			String[] s = (String[]) vPremium.get(i);

			premium = M.setlen(s[3], 9);
			interest = M.setlen(s[4], 9);

			totalPremium = M.setlen(M.addnum(totalPremium, M
					.addnum(premium, interest)), 9);
		}

		return totalPremium;

	}

	/**
	 * Builds one online-bill row per period in a TempFile and recomputes the amount from the rows.
	 * Nothing is written until that amount equals the bank's figure. After that it inserts bills,
	 * payment details and interest, updates the master through BlApproveRenewalPremium, sets the
	 * receipt number on the verification record, and adds a sale-service note. Every failure is
	 * thrown.
	 */
	private Vector approve(String policyNo, String amount, String bankCode,
			String tranDateTime) throws Exception {
		System.out.println("approve policyNo : " + policyNo + " amount "
				+ amount + " bankCode : " + bankCode + " tranDateTime : "
				+ tranDateTime);
		String sumDiscount = "0";
		Record ms = null;
		String policyType = "O";
		String payDate = DateInfo.sysDate();
		Record ord = pol.getOrdmastRecordByPolicyNo(user, policyNo);
		Record ind = pol.getIndmastRecordByPolicyNo(user, policyNo);

		if (ord != null) {
			ms = ord;
		} else if (ind != null) {
			ms = ind;
			policyType = "I";
		} else {
			throw new Exception("not eq master");
		}

		Record dmmaster = unw.getDmmasterRecordByPolicyNo(user, ms
				.get("policyNo"));
		if (dmmaster == null) {
			throw new Exception("not eq dmmaster");
		}

		// Same status gate and 60-day unlock window as in getPremium.
		if ("IJ".indexOf(ms.get("policyStatus1")) < 0) {

			boolean check = true;

			if ("LRA".indexOf(ms.get("policyStatus1")) >= 0) {

				String unlockDate = "00000000";

				XTempList lock = billc
						.selectDmunlockpaymentByPolicyNo(ms.get("policyNo"));
				for (boolean w = lock.first();
				w && ms.get("policyNo").equals(lock.get("policyNo"));
				w = lock.next()) {
					unlockDate = lock.get("approveDate");
				}

				// payment is allowed within 60 days after the last unlock approval
				if (!M.itis(unlockDate, '0')) {
					String lockDate = DateInfo.nextDay(unlockDate, 60);

					if (M.cmps(payDate, unlockDate) >= 0
							&& M.cmps(payDate, lockDate) <= 0) {
						check = false;
					}
				}

			}

			if (check) {
				throw new Exception(
						M.stou("สถานะกรมธรรม์ ไม่สามารถชำระเบี้ยได้ กรุณา ติดต่อเจ้าหน้าที่"));
			}
		}

		if (ms.get("policyStatus1").compareTo("N") == 0) {
			throw new Exception(M.stou("สถานะกรมธรรม์ ไม่ถูกต้อง N "));
		}

		Vector vPremium = DMUtility.getAllPremium(policyType, policyNo,
				payDate);
		if (vPremium == null || vPremium.size() <= 0) {
			throw new Exception("found premium");
		}

		// Uses rates 0.05 and 0.10, the complements of getPremium's 0.95 and 0.90. Charging
		// premium minus the accumulated discount therefore equals getPremium's discounted total.
		if (PlanType.isDMINDPlan(ms.get("planCode"))
				&& dmmaster.get("mode").compareTo("0") != 0) {
			System.out.println("IDN mode !=0");
			int count = 0;
			String discount = "0.05";
			if (ms.get("planCode").trim().compareTo("DN") == 0) {
				if (dmmaster.get("mode").compareTo("1") == 0) {
					count = 12;
				}
			} else if (ms.get("planCode").trim().compareTo("DN2") == 0) {

				if (dmmaster.get("mode").charAt(0) == '1') {
					count = 12;
				} else if (dmmaster.get("mode").charAt(0) == '2') {
					count = 6;
				} else if (dmmaster.get("mode").charAt(0) == '5') {
					discount = "0.10";
					count = 24;
				}

			}

			// Period i is i months after the master's pay period, cut to six characters. Its due
			// date is one month after the first day of that period.
			String msPeriod = ms.get("payPeriod");
			String payPeriod = "000000";
			String dueDate = "00000000";

			// Every generated period uses the premium of the first outstanding entry. The list is
			// then emptied and refilled with {dueDate, payPeriod, discount} arrays. A count of 0
			// leaves it empty.
			String[] s = (String[]) vPremium.get(0);
			String premium = M.setlen(s[3], 9);
			vPremium.removeAllElements();
			// the accumulated discount is carried on the last period only
			for (int i = 1; i <= count; i++) {
				payPeriod = DateInfo.nextMonth(msPeriod, i).substring(0, 6);
				dueDate = DateInfo.nextMonth(payPeriod + "01", 1);
				sumDiscount = M
						.addnum(sumDiscount, M.multiply(premium, discount, 0));

				if (i == count) {
					vPremium.add(new String[] { dueDate, payPeriod, sumDiscount });
				} else {
					vPremium.add(new String[] { dueDate, payPeriod, "0" });
				}
			}
		}

		// Keeps the due date and period of each outstanding entry and extends the list with
		// Insure.nextPayPeriod and Insure.dueDate. Extension continues from the last outstanding
		// period. With a count of 0 the list is left as it was.
		if (DMUtility.dmPAPlan(ms.get("planCode"))
				&& ms.get("mode").charAt(0) == '0'
				&& dmmaster.get("mode").charAt(0) != '0') {
			System.out.println("PA mode mode !=0");

			int count = 0;
			if (dmmaster.get("mode").charAt(0) == '4') {
				count = 3;
			} else if (dmmaster.get("mode").charAt(0) == '2') {
				count = 6;
			} else if (dmmaster.get("mode").charAt(0) == '1'
					&& (ms.get("planCode").compareTo("DB") == 0 || ms.get(
							"planCode").compareTo("DC") == 0)) {
				count = 12;
			}

			Vector vData = new Vector();
			String dueDate = "00000000";
			String payPeriod = "0000";

			if (count > 0) {

				for (int i = 0; i < count; i++) {
					if (i < vPremium.size()) {
						String[] s = (String[]) vPremium.get(i);
						dueDate = s[0];
						payPeriod = s[1];
						vData.add(new String[] { dueDate, payPeriod, "0" });
					} else {

						payPeriod = Insure.nextPayPeriod(payPeriod, ms
								.get("mode"));
						dueDate = Insure.dueDate(ms.get("mode"), ms
								.get("effectiveDate"), payPeriod);

						vData.add(new String[] { dueDate, payPeriod, "0" });

					}
				}

				vPremium = vData;
			}
		}

		// A staging file keyed by policy number, pay period and pay date. Rows stay here until the
		// amount check passes.
		TempFile temp = new TempFile(DmbillonlineRecord
				.getRecord(DmbillonlineBean.newInstance()));
		temp.setNoOfKey(1);
		temp.setKey(0, new String[] { "policyNo", "payPeriod", "payDate" });
		Vector vReceipt = new Vector();
		for (int i = 0; i < vPremium.size(); i++) {
			String[] data = (String[]) vPremium.get(i);
			// A bill already recorded for the same policy, six-character period, mode and today's
			// date aborts the whole payment before any insert, so a repeat on the same day fails.
			Record bill = unw.getDmbillonlineRecordByPolicyNo(user, policyNo,
					TextUtility.fillString(data[1], 6, false),
					dmmaster.get("mode"), payDate);

			if (bill != null) {
				throw new Exception("Dup Payment");
			}

			temp.newRecord();
			temp.set("policyNo", policyNo);
			temp.set("payPeriod", data[1]);
			temp.set("dueDate", data[0]);
			temp.set("payDate", payDate);
			temp.set("bankCode", bankCode);
			temp.set("mode", dmmaster.get("mode"));
			temp.set("accFlag", "N");
			temp.set("status", "P");
			temp.set("discount", "0");
			// Only direct-marketing individual plans take a discount from index 2. Other paths
			// keep "0", since for them index 2 does not hold a discount.
			if (PlanType.isDMINDPlan(ms.get("planCode"))) {
				temp.set("discount", data[2]);
			}

			temp.add();

		}

		String amountTL = "0";
		// Fills premium, interest and coverage dates per period from getDetailPayPremium, then
		// totals premium plus interest minus discount. Rows of 1000/0/0 and 1000/0/100 give 1900.
		for (boolean st = temp.first(); st; st = temp.next()) {

			String[] detail = DMUtility.getDetailPayPremium(policyType,
					policyNo, temp.get("payPeriod"), payDate);

			temp.set("premium", detail[3]);
			temp.set("interest", detail[4]);
			temp.set("fromDate", detail[9]);
			temp.set("toDate", detail[10]);

			temp.update();

			System.out.println("payPeriod " + temp.get("payPeriod") + " "
					+ temp.get("premium") + " " + temp.get("interest"));

			amountTL = M.subnum(M.addnum(temp.get("premium"), M.addnum(amountTL,
					temp.get("interest"))), temp.get("discount"));

		}

		System.out.println("amountTL : " + amountTL + " amountBank : " + amount);

		// Compared as strings with the bank's amount. A mismatch falls to the final throw without
		// writing anything.
		if (M.cmps(amountTL, amount) == 0) {
			// update dm billonline
			// update master

			Vector vSave = new Vector();
			// Ends as the policy number of the last staged row, which is the same policy on every
			// row. It keys the sale-service sequence lookup.
			String sPolicyNo = "00000000";

			// The whole accumulated discount goes on the first detail row only and stays "0" for
			// non-individual plans. The bill rows instead carry it on their last period.
			boolean upDiscount = true;
			for (boolean st = temp.first(); st; st = temp.next()) {

				sPolicyNo = temp.get("policyNo");

				String[] sData = { temp.get("policyNo"),
						temp.get("payPeriod"), temp.get("premium"),
						temp.get("payDate") };

				vSave.add(sData);

				// The bank amount, passed through M.addnum and M.setlen, is written unchanged on
				// every detail row.
				String amountOK = M.setlen(M.addnum(amount, "0", 0), 9);

				DmbillonlineBean billBean = DmbillonlineRecord
						.getDmbillonlineBean(temp.tempRecord());
				unw.insertDmbillonline(user, billBean);
				// insert bill detail
				Record billdetail = DmbillpaymentdetailRecord
						.getRecord(DmbillpaymentdetailBean.newInstance());
				billdetail.set("policyNo", temp.get("policyNo"));
				billdetail.set("payPeriod", temp.get("payPeriod"));
				billdetail.set("payDate", temp.get("payDate"));
				billdetail.set("bankCode", bankCode);
				billdetail.set("accountNo", "");
				billdetail.set("amount", amountOK); // total amount received, same on every row
				billdetail.set("premium", temp.get("premium"));
				billdetail.set("err", "0");
				billdetail.set("errDetail", "");
				billdetail.set("discount", "0");
				if (upDiscount) {
					billdetail.set("discount", sumDiscount);
					upDiscount = false;
				}

				billdetail.set("accFlag", "N");
				billdetail.set("status", "P");

				DmbillpaymentdetailBean billdetailBean = DmbillpaymentdetailRecord
						.getDmbillpaymentdetailBean(billdetail);
				unw.insertDmbillpaymentdetail(user, billdetailBean);

				// impl interest
				if (!M.itis(temp.get("interest"), '0')) {
					Record billint = unw.getDmbillinterestRecordByPaymentType(
							user, "2", temp.get("policyNo"),
							temp.get("payDate"), temp.get("fromDate"));

					if (billint != null) {

						// The old bean is taken before the interest changes, so the update
						// receives both the old and new values.
						DmbillinterestBean obean = DmbillinterestRecord
								.getDmbillinterestBean(billint);
						billint.set("interest", M.addnum(billint
								.get("interest"), temp.get("interest")));
						DmbillinterestBean nbean = DmbillinterestRecord
								.getDmbillinterestBean(billint);

						unw.updateDmbillinterestRecordByPaymentType(user,
								obean, nbean);

					} else {
						billint = DmbillinterestRecord
								.getRecord(DmbillinterestBean.newInstance());
						billint.set("paymentType", "2");
						billint.set("policyNo", temp.get("policyNo"));
						billint.set("payDate", temp.get("payDate"));
						billint.set("bankCode", bankCode);
						billint.set("accountNo", "");
						billint.set("interest", temp.get("interest"));
						billint.set("fromDate", temp.get("fromDate"));
						billint.set("toDate", temp.get("toDate"));
						billint.set("accFlag", "N");
						DmbillinterestBean bean = DmbillinterestRecord
								.getDmbillinterestBean(billint);
						unw.insertDmbillinterest(user, bean);
					}

				}
			}

			// vSave holds {policyNo, payPeriod, premium, payDate} for each bill. The Boolean
			// returned by the master update decides whether the remaining steps run.
			Object[] para = { "0000000", "3", vSave, temp.get("payDate"),
					bankCode };

			BlApproveRenewalPremium update = new BlApproveRenewalPremium();
			System.out.println();
			Object obj = update.result(para);
			boolean updateMaster = ((Boolean) obj).booleanValue();
			if (updateMaster) {
				System.out.println("UPDATE MASTER");

				// The master is read again here instead of reusing ms, so the receipt number
				// copied to the verification record is the one present after the master update.
				if (tranDateTime.trim().length() != 0) {

					ord = pol.getOrdmastRecordByPolicyNo(user, policyNo);
					if (ord != null) {

						Record tldm = billc.getTlverifydmRecordByPolicyNo(user,
								policyNo, "0000", tranDateTime);
						if (tldm != null) {
							TlverifydmBean obean = TlverifydmRecord
									.getTlverifydmBean(tldm);
							tldm.set("rpNo", ord.get("rpNo"));
							TlverifydmBean nbean = TlverifydmRecord
									.getTlverifydmBean(tldm);
							billc.updateTlverifydm(user, obean, nbean);
						}

					} else {
						ind = pol.getIndmastRecordByPolicyNo(user, policyNo);
						if (ind != null) {
							Record tldm = billc.getTlverifydmRecordByPolicyNo(
									user, policyNo, "0000", tranDateTime);
							if (tldm != null) {
								TlverifydmBean obean = TlverifydmRecord
										.getTlverifydmBean(tldm);
								tldm.set("rpNo", ind.get("rpNo"));
								TlverifydmBean nbean = TlverifydmRecord
										.getTlverifydmBean(tldm);
								billc.updateTlverifydm(user, obean, nbean);
							}
						}
					}

				}

				// insert sale service
				System.out.println("PaymentOnline---SaleService");
				String bankName = "";
				if (bankCode.trim().equals("000")) {
					bankName = M.stou("Counter Service");
				} else {
					bankName = BankInfo.getBankName(bankCode);
				}
				// The new note takes the last sequence number found for the policy, passed through
				// M.inc and set to three characters. With no earlier notes the seed "000" is used.
				String seq = "000";
				XTempList xsale = unw.selectSaleserviceByPolicyNo(sPolicyNo);
				for (boolean st = xsale.first();
				st && sPolicyNo.compareTo(xsale.get("policyNo")) == 0;
				st = xsale.next()) {
					seq = xsale.get("sequenceNo");
				}
				String remark1 = M
						.stou("มีการชำระเงินสดผ่านช่องทาง Online วันที่ "
						+ DateInfo.formatDate(1, DateInfo.sysDate()));
				// States the recomputed amount, formatted by M.edits, followed by the bank or
				// Counter Service name.
				String remark2 = M.stou("จำนวน ") + M.edits(amountTL)
				+ M.stou("บาท ");
				String remark3 = bankName;

				Record sale = SaleserviceRecord
						.getRecord(SaleserviceBean.newInstance());
				sale.set("policyNo", sPolicyNo);
				sale.set("sequenceNo", M.setlen(M.inc(seq), 3));
				sale.set("loginName", "9003778");
				sale.set("workDate", DateInfo.sysDate());
				sale.set("workTime", DateInfo.unformatTime(DateInfo
						.sysTime(6)));
				sale.set("policyDetail1", remark1);
				sale.set("policyDetail2", remark2);
				sale.set("policyDetail3", remark3);
				sale.set("policyDetail4", "");
				sale.set("policyDetail5", "");
				sale.set("reserve", "");
				SaleserviceBean saleBean = SaleserviceRecord
						.getSaleserviceBean(sale);
				unw.insertSaleservice(user, saleBean);

				System.out.println("insert sale service success!!! : "
						+ sPolicyNo);
				return vReceipt;
			}
				throw new Exception("not update master");

		}
			throw new Exception(M.stou("amount not math"));

	}

	/**
	 * Command-line driver for operations 0, 1 and 2. It passes the arguments through unchanged.
	 * Operation 2 gets no transaction date-time, so approve skips the verification-record update.
	 */
	public static void main(String[] args) {

		try {

			PaymentOnline pay = new PaymentOnline();
			if (args[0].compareTo("0") == 0) {
				Object para = new Object[] { args[0], args[1] };
				Result res = pay.execute(UserInfo.getInstance(), para);
				System.out.println("status : " + res.status());
				boolean check = ((Boolean) res.value()).booleanValue();
				System.out.println("isDMPolicy " + check);
			} else if (args[0].compareTo("1") == 0) {
				Object para = new Object[] { args[0], args[1], args[2] };
				Result res = pay.execute(UserInfo.getInstance(), para);
				System.out.println("status : " + res.status());
				System.out.println("value " + (String) res.value());
			} else if (args[0].compareTo("2") == 0) {
				Object para = new Object[] { args[0], args[1], args[2], args[3] };
				Result res = pay.execute(UserInfo.getInstance(), para);
				System.out.println("status : " + res.status());
				System.out.println("value "
						+ ((Vector) res.value()).size());
			}

		} catch (Exception e) {
			System.out.println("ERR " + e.getMessage());
		}
	}

}
