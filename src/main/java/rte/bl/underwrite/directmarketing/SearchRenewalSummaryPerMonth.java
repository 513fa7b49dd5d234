/*
 * Builds a per-day, per-channel summary of direct-marketing collections for one month and returns
 * it as a Vector of String[] {day, type, count, net amount}. result first fills a keyed temp file
 * with a zero row for every channel in the input and every day up to the month's day count.
 * checkBranch then adds branch receipts as CSC or BTL rows, and checkDMPayment adds amounts from
 * the bill, over and interest files. Totals only land on rows that already exist, so the temp file
 * must be built before either pass runs.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.Branch;
import utility.support.DateInfo;

public class SearchRenewalSummaryPerMonth extends Mrte {
	/**
	 * Record handles opened in result and shared with checkBranch and checkDMPayment; rpc is
	 * reopened for each year file inside checkBranch.
	 */
	Mrecord ord, ind, rpc, mas, bill, over, interest;
	/**
	 * Temp file keyed by day plus type, filled by createTempFile and read back at the end of
	 * result.
	 */
	TempFile tmp;

	public boolean paramOK(Object o) {
		return (o instanceof Vector);
	}

	/**
	 * Expects a Vector whose element 0 is a Vector of String[] channel rows (code in index 0) and
	 * whose element 1 is the month as yyyymm, which must match the six-character payDate prefix
	 * compared later.
	 */
	public Object result(Object o) throws Exception {
		Vector vparam = (Vector) o, vch, vpol, vSend;
		vch = (Vector) vparam.get(0);
		String toDate = (String) vparam.get(1);
		createTempFile(vch, toDate);
		vSend = new Vector();
		mas = CFile.opens("dmmaster@cunderwrite");
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		bill = CFile.opens("dmbillpaymentdetail@cunderwrite");
		over = CFile.opens("dmbillover@cunderwrite");
		interest = CFile.opens("dmbillinterest@cunderwrite");
		// Index 1 is selected so that the seeks in checkDMPayment, on bank code followed by month,
		// land on the first record of that channel and month.
		bill.start(1);
		over.start(1);
		interest.start(1);

		vpol = new Vector();
		System.out.println("> ord <");
		// Scans policy numbers from 90000000 while they start with 9, keeping only those that have
		// a dmmaster entry whose paymentType starts with 2.
		for (boolean x = ord.equalGreat("90000000"); x
				&& ord.get("policyNo").charAt(0) == '9'; x = ord.next()) {
			if (mas.equal(ord.get("policyNo"))
					&& mas.get("paymentType").charAt(0) == '2') {
				vpol.add(ord.get("policyNo"));
			}
		}
		checkBranch(vpol, toDate, "O");

		System.out.println("> ind <");
		vpol = new Vector();
		for (boolean x = ind.equalGreat("92000000"); x
				&& ind.get("policyNo").charAt(0) == '9'; x = ind.next()) {
			if (mas.equal(ind.get("policyNo"))
					&& mas.get("paymentType").charAt(0) == '2') {
				vpol.add(ind.get("policyNo"));
			}
		}
		checkBranch(vpol, toDate, "I");

		// Bank-side amounts are added after both branch passes; the files this reads must still be
		// open, so the closes come after it.
		checkDMPayment(vch, toDate);

		ord.close();
		ind.close();
		mas.close();
		bill.close();
		over.close();
		interest.close();

		for (boolean w = tmp.first(); w; w = tmp.next()) {
			// The net amount is premium + interest + over + err - discount, e.g. 1000 + 10 + 5 + 2
			// - 50 = 967.
			String premium = M.addnum(M.addnum(tmp.get("premium"), tmp
					.get("interest")), tmp.get("over"));
			premium = M.subnum(M.addnum(premium, tmp.get("err")), tmp
					.get("discount"));
			System.out.println("-- " + tmp.get("day") + " "
					+ tmp.get("type") + " " + tmp.get("premium") + " "
					+ tmp.get("discount") + " " + tmp.get("interest") + " "
					+ tmp.get("over") + " -- " + premium);
			vSend.add(new String[] { tmp.get("day"), tmp.get("type"),
					tmp.get("amount"), premium });
		}

		return vSend;
	}

	public void createTempFile(Vector vch, String toDate) throws Exception {
		String[] field = new String[] { "day", "type", "amount", "premium",
				"discount", "err", "interest", "over" };
		int[] len = new int[] { 2, 3, 9, 12, 12, 12, 12, 12 };
		tmp = new TempFile(field, len);
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[] { "day", "type" });
		int day = DateInfo.dayOfMonth(toDate);
		String[] arr;
		for (int x = 0; x < vch.size(); x++) {
			arr = (String[]) vch.get(x);
			// Creates one zero row per channel for each day from 1 up to the value from
			// DateInfo.dayOfMonth, so every day appears in the output even when it has no
			// payments.
			for (int y = 1; y <= day; y++) {
				tmp.newRecord();
				// The day is stored as two digits, matching payDate.substring(6, 8) used in the
				// lookups.
				tmp.set("day", M.setlen(M.itoc(y), 2));
				tmp.set("type", arr[0]);
				tmp.set("amount", "0");
				tmp.set("premium", "0");
				tmp.set("discount", "0");
				tmp.set("err", "0");
				tmp.set("interest", "0");
				tmp.set("over", "0");
				tmp.add();
			}
		}
	}

	/**
	 * Adds one payment to an existing day+type row and increments its count; a key with no
	 * pre-created row is ignored.
	 */
	public void addTempFile(String day, String type, String premium,
			String discount, String err) throws Exception {
		if (tmp.equal(day + type)) {
			tmp.set("amount", M.addnum(tmp.get("amount"), "1"));
			tmp.set("premium", M.addnum(tmp.get("premium"), premium));
			tmp.set("discount", M.addnum(tmp.get("discount"), discount));
			tmp.set("err", M.addnum(tmp.get("err"), err));
			tmp.update();
		}
	}

	public void checkBranch(Vector vpol, String toDate, String policyType)
			throws Exception {// O = Ord , I = Ind
		String fileName, policyNo, yyyy;
		boolean ww;
		// Tries the year of toDate and the year after it, stopping once past the system year; the
		// current year's file is opened without a year suffix.
		yyyy = toDate.substring(0, 4);
		for (int i = 0; i <= 1; i++) {
			yyyy = M.addnum(yyyy, M.itoc(i));
			if (M.cmps(yyyy, DateInfo.sysDate().substring(0, 4)) > 0)
				break;
			if (M.cmps(yyyy, DateInfo.sysDate().substring(0, 4)) == 0)
				yyyy = "";

			fileName = "orctrl" + yyyy + "@receipt";
			if (policyType.charAt(0) == 'I')
				fileName = "irctrl" + yyyy + "@receipt";
			if (CFile.isFileExist(fileName)) {
				System.out.println("open " + i + " : " + fileName);
				rpc = CFile.opens(fileName);
				rpc.start(1);
				for (int x = 0; x < vpol.size(); x++) {
					policyNo = (String) vpol.get(x);
					for (ww = rpc.equalGreat(policyNo); ww
							&& policyNo.equals(rpc.get("policyNo")); ww = rpc
							.next()) {
						// Counts only receipts whose status is not C, that were paid in the
						// requested month, and whose submit branch does not start with 801 or 000
						// and is either not a finance branch or starts with 002.
						if (rpc.get("currentStatus").charAt(0) != 'C'
								&& rpc.get("payDate").substring(0, 6).equals(
										toDate)
								&& !rpc.get("submitBranch").startsWith("801")
								&& !rpc.get("submitBranch").startsWith("000")
								&& (!Branch.isFinanceBranch(rpc
										.get("submitBranch")) || rpc.get(
										"submitBranch").startsWith("002"))) {
							// Non-agent branches go to the CSC row and all others to BTL; discount
							// and err stay 0 for branch receipts.
							if (Branch.isNonAgent(rpc.get("submitBranch")))
								addTempFile(rpc.get("payDate").substring(6, 8),
										"CSC", rpc.get("premium"), "0", "0");
							else
								addTempFile(rpc.get("payDate").substring(6, 8),
										"BTL", rpc.get("premium"), "0", "0");
						}
					}
				}
				rpc.close();
			}
		}
	}

	public void checkDMPayment(Vector vch, String toDate) throws Exception {
		String[] arr;
		boolean x;
		for (int i = 0; i < vch.size(); i++) {
			arr = (String[]) vch.get(i);
			// Each scan stops at the first record with another bank code or another month.
			for (x = bill.equalGreat(arr[0] + toDate); x
					&& bill.get("bankCode").equals(arr[0])
					&& toDate.equals(bill.get("payDate").substring(0, 6)); x = bill
					.next()) {
				addTempFile(bill.get("payDate").substring(6, 8), bill
						.get("bankCode"), bill.get("premium"), bill
						.get("discount"), bill.get("err"));
			}
			for (x = over.equalGreat(arr[0] + toDate); x
					&& over.get("bankCode").equals(arr[0])
					&& toDate.equals(over.get("payDate").substring(0, 6)); x = over
					.next()) {
				// The over and interest amounts are added to their own columns without changing
				// the row count.
				if (tmp.equal(over.get("payDate").substring(6, 8)
						+ over.get("bankCode"))) {
					tmp.set("over", M.addnum(tmp.get("over"), over.get("over")));
					tmp.update();
				}
			}
			for (x = interest.equalGreat(arr[0] + toDate); x
					&& interest.get("bankCode").equals(arr[0])
					&& toDate.equals(interest.get("payDate").substring(0, 6)); x = interest
					.next()) {
				if (tmp.equal(interest.get("payDate").substring(6, 8)
						+ interest.get("bankCode"))) {
					tmp.set("interest", M.addnum(tmp.get("interest"), interest
							.get("interest")));
					tmp.update();
				}
			}
		}
	}
}
