/*
 * Keeps the payment records of direct-marketing new cases across keyed record files: the case
 * file, recurring card charges, bank transfers and counter-service pay codes, plus files for
 * duplicates, error receipts, cancellations, daily receipts and a pay-code sequence. result opens
 * every shared handle into fields, stamps sysDate, then runs one handler chosen by the first
 * character of the op code. Most handlers key a case by channelCode plus referenceNo1 and
 * referenceNo2 padded to eight, then walk its rows until the first row of another case. Handlers
 * and helpers share these handles, so a start call on a handle sets the key index that later
 * lookups on that handle use within the same call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.underwrite.Rdmcounterservice;
import layout.underwrite.Rdmnewcasepayment;
import layout.underwrite.Rdmtransferbanknewcase;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Holds open record handles and sysDate in fields, so one call's handlers and helpers share cursor
 * positions and key index choices; result assigns all of them again at the start of every call.
 */
public class ProcessNewCasePayment2 extends Mrte {
	static final long serialVersionUID = 25550720001l;
	/**
	 * Handles named after the files result opens into them; dmapp is assigned only by the
	 * three-argument isUnw, while the other methods that read application files use local
	 * variables of the same name instead.
	 */
	Mrecord ncpay, recuring, banktrans, dmcs, csseq, csdup, dmapp, cserr,
			dmbank, csdaily;
	/**
	 * Set once per call in result and written as the stamp for receive, send and approve dates;
	 * getPayCode slices it up to index 8, so it must hold at least eight characters.
	 */
	String sysDate;
	/**
	 * Column names of the upload file layout that insertPayment builds; each name pairs by
	 * position with the width at the same index of tlen, so the two arrays must grow and shrink
	 * together.
	 */
	String[] tfield = { "referenceNo1", "referenceNo2", "planCode",
			"firstName", "lastName", "idNo", "creditNo", "holderFirstName",
			"holderLastName", "expiryDate", "amountOS", "mode", "sex",
			"birthDate", "channelCode", "planType", "sum", "mobilePhone",
			"spouse", "periodOfPayment", "occupationClass", "paymentType",
			"inBound", "birthDateGuardian", "idNoGuardian",
			"firstNameGuardian", "lastNameGuardian", "sexGuardian",
			"appRefNo", "idNoAgent", "amount", "payDate", "referenceNo",
			"sendDate", "totalAmount", "amountTL", "status", "statusDetail",
			"follow", "remark" };
	/**
	 * Widths for tfield; the channelCode width of 3 and the two reference widths of 8 add up to
	 * the 19-character ref column that insertPayment's cspay index is sized for.
	 */
	int[] tlen = { 8, 8, 4, 30, 30, 13, 16, 30, 30, 4, 9, 1, 1, 8, 3, 1, 9, 10,
			1, 2, 1, 1, 1, 8, 13, 30, 30, 1, 8, 13, 9, 8, 20, 8, 9, 9, 1, 10,
			1, 100 };

	/**
	 * result reads obj[0] as the op code, obj[1] as the handler argument and obj[2] as the user
	 * ID, hence the count of 3 passed to the check.
	 */
	@Override
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}

	/**
	 * Dispatches on op.charAt(0) alone, so trailing characters are ignored and an empty op throws;
	 * a character with no case, such as 'N' or 'Q', returns the bare Object made below. Handlers
	 * whose work yields nothing report Boolean true, and 'K', 'M' and 'P' wrap their handler's
	 * boolean.
	 */
	@Override
	public Object result(Object ob) throws Exception {
		System.out.println("ProcessPaymentNewCase");
		// Captured before any handler runs, so every row written in this call carries the same
		// date.
		sysDate = DateInfo.sysDate();
		Object res = new Object();
		Object[] obj = (Object[]) ob;
		String op = (String) obj[0];
		String userID = (String) obj[2];
		// Opened before dispatch because handlers and helpers reach these files only through the
		// fields; the allowance, cancel-pay, application and shortmsg files are opened locally by
		// the methods that need them.
		dmbank = CFile.opens("dminformationbank@cunderwrite");
		ncpay = CFile.opens("dmnewcasepayment@cunderwrite");
		recuring = CFile.opens("dmrecuringnewcase@cunderwrite");
		banktrans = CFile.opens("dmtransferbanknewcase@cunderwrite");
		dmcs = CFile.opens("dmcounterservice@cunderwrite");
		csseq = CFile.opens("paycodeseq@cunderwrite");
		csdup = CFile.opens("dmcounterservicedup@cunderwrite");
		cserr = CFile.opens("dmcounterserviceerr@cunderwrite");
		csdaily = CFile.opens("dmcounterservicedaily@cunderwrite");
		switch (op.charAt(0)) {
		case '0':
			res = insertPayment((String) obj[1], userID);
			break;
		case '1':
			res = getRecord((String) obj[1]);
			break;
		case '2':
			res = searchPayment((String[]) obj[1]);
			break;
		case '3':
			saveRecuringOutput((Object[]) obj[1], userID);
			res = new Boolean(true);
			break;
		case '4':
			insertDMAllow((String[]) obj[1], userID);
			res = new Boolean(true);
			break;
		case '5':
			approvePayment((Object[]) obj[1], userID);
			res = new Boolean(true);
			break;
		case '6':
			updateDMAllow((String[]) obj[1], userID);
			res = new Boolean(true);
			break;
		case '7':
			res = sendPayCode((Object[]) obj[1], userID);
			break;
		case '8':
			res = getDetailPayCode((String) obj[1]);
			break;
		case '9':
			res = saveCounterService((Object[]) obj[1], userID);
			break;
		case 'A':
			res = searchAllowNewCase((String[]) obj[1]);
			break;
		case 'B':
			res = checkSMSStatus((String) obj[1]);
			break;
		case 'C':
			res = searchDataCreateFile((String[]) obj[1]);
			break;
		case 'D':
			updateSendFile((Vector) obj[1]);
			res = new Boolean(true);
			break;
		case 'E':
			res = searchCS5Day((String) obj[1]);
			break;
		case 'F':
			res = searchPaymentByName((String[]) obj[1]);
			break;
		case 'G':
			res = searchCSRePay((String) obj[1]);
			break;
		case 'H':
			res = searchStatistic((String[]) obj[1]);
			break;
		case 'I':
			res = searchApprove((String) obj[1]);
			break;
		case 'J':
			res = searchCancelPay((String) obj[1]);
			break;
		case 'K':
			res = new Boolean(cancelPayment((Vector) obj[1], userID));
			break;
		case 'L':
			updateAllApprove((String[]) obj[1]);
			res = new Boolean(true);
			break;
		case 'M':
			res = new Boolean(isUnw((String[]) obj[1]));
			break;
		case 'O':
			res = searchApproveExpress((Object[]) obj[1], userID);
			break;
		case 'P':
			res = new Boolean(approveTransfer((Vector) obj[1]));
			break;
		case 'R':
			res = new Boolean(cancelNCPAY((String[]) obj[1], userID));
			res = new Boolean(true);
			break;
		}
		return res;
	}

	/**
	 * Sets one case to status D and appends the caller's status character to statusDetail; data[0]
	 * to data[3] supply channel, both references and that status. The key is joined as given, so
	 * the caller must already pad the references to eight characters. Returns false when the case
	 * is not found.
	 */
	boolean cancelNCPAY(String[] data, String userID) throws Exception {
		String channelCode = data[0];
		String ref1 = data[1];
		String ref2 = data[2];
		String status = data[3];
		String comment = data[4];
		if (ncpay.equal(channelCode + ref1 + ref2)) {
			ncpay.set("status", "D");
			// Trimming before appending keeps the earlier characters together: a stored "12"
			// followed by padding, plus "3", becomes "123".
			ncpay.set("statusDetail", ncpay.get("statusDetail").trim() + status);
			ncpay.update();
			return true;
		}
		return false;
	}

	/**
	 * Replaces every bank-transfer row of one case with the records sent, each an
	 * Rdmtransferbanknewcase byte image. Only the first image decides which case is cleared, so
	 * all entries must belong to that case. An empty vector makes get(0) throw before anything is
	 * deleted, and the method returns true whatever the inserts report.
	 */
	boolean approveTransfer(Vector vData) throws Exception {
		System.out.println("approveTransfer");
		Record rd = new Rdmtransferbanknewcase();
		rd.putBytes((byte[]) vData.get(0));
		boolean st = banktrans.equalGreat(rd.get("channelCode")
				+ rd.get("referenceNo1") + rd.get("referenceNo2"));
		// Deletes while the cursor stays on the same channel and references; next is read after
		// each delete, so the walk ends at the first row of another case.
		while (st
				&& (banktrans.get("channelCode").compareTo(rd.get("channelCode")) == 0
						&& banktrans.get("referenceNo1").compareTo(
								rd.get("referenceNo1")) == 0 && banktrans.get(
						"referenceNo2").compareTo(rd.get("referenceNo2")) == 0)) {
			System.out.println("delete : " + banktrans.get("payDate"));
			banktrans.delete();
			st = banktrans.next();
		}
		// rd is refilled from each byte image in turn, the first included, so every sent record is
		// inserted after the old rows are gone; insert results are only printed.
		for (int i = 0; i < vData.size(); i++) {
			rd.putBytes((byte[]) vData.get(i));
			System.out.println("insert : " + banktrans.insert(rd) + " ref1 "
					+ rd.get("referenceNo1") + " " + rd.get("referenceNo2")
					+ rd.get("payDate"));
		}
		return true;
	}

	/**
	 * para[0] carries the search values and para[1] the mode: "0" gathers counter-service rows for
	 * cases found by exact first and last name, "1" fetches one row by its pay code, and any other
	 * mode returns an empty vector. Every result is a byte image of a counter-service row.
	 */
	Vector searchApproveExpress(Object[] para, String userID) throws Exception {
		System.out.println("searchApproveExpress");
		Vector vReturn = new Vector();
		String[] key = (String[]) para[0];
		String searchBy = (String) para[1];
		System.out.println("searchBy : " + searchBy);
		if (searchBy.compareTo("0") == 0) {
			System.out.println("search by Name");
			String firstName = key[0];
			String lastName = key[1];
			System.out.println("firstName : " + firstName + " lastName : "
					+ lastName);
			// Key index 3 is searched by last name alone, so the walk covers every case with that
			// trimmed last name and filters first name inside the loop; both names must match
			// exactly after trimming.
			ncpay.start(3);
			boolean st = ncpay.equalGreat(lastName);
			System.out.println("st : " + st);
			Vector v = new Vector();
			while (st && ncpay.get("lastName").trim().equals(lastName)) {
				System.out.println("f : " + ncpay.get("firstName") + " l : "
						+ ncpay.get("lastName"));
				// Only paymentType 2 cases have counter-service rows to offer here.
				if (ncpay.get("firstName").trim().equals(firstName)
						&& ncpay.get("paymentType").compareTo("2") == 0) {
					String k = ncpay.get("channelCode")
							+ TextUtility.fillString(ncpay.get("referenceNo1"),
									8, false)
							+ TextUtility.fillString(ncpay.get("referenceNo2"),
									8, false);
					boolean b = dmcs.equalGreat(k);
					boolean pass = false;
					// References are compared trimmed, so a stored padded reference still matches
					// the case's own field.
					while (b
							&& dmcs.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& dmcs.get("referenceNo1").trim()
									.compareTo(ncpay.get("referenceNo1").trim()) == 0
							&& dmcs.get("referenceNo2").trim()
									.compareTo(ncpay.get("referenceNo2").trim()) == 0) {
						// pass turns true on any row of the case, even one the status filter below
						// drops, so a placeholder is built only when the case has no
						// counter-service rows at all.
						pass = true;
						System.out.println("ref1 " + dmcs.get("referenceNo1")
								+ " ref2 : " + dmcs.get("referenceNo2"));
						System.out.println("payStatus : "
								+ dmcs.get("payStatus") + "  "
								+ "BEGH".indexOf(dmcs.get("payStatus")));
						// Rows whose payStatus is B, E, G or H are left out; an empty payStatus is
						// left out too, because indexOf of an empty string is 0.
						if ("BEGH".indexOf(dmcs.get("payStatus")) < 0)
							vReturn.add(dmcs.copy().getBytes());
						b = dmcs.next();
					}
					if (!pass) {
						// The placeholder starts from a copy of whatever the dmcs buffer holds,
						// then takes the case's keys, amountTL and mobile phone, status A and the
						// caller's user ID; it is only returned and never written to the file.
						Record rd = dmcs.copy();
						rd.set("channelCode", ncpay.get("channelCode"));
						rd.set("referenceNo1", ncpay.get("referenceNo1"));
						rd.set("referenceNo2", ncpay.get("referenceNo2"));
						rd.set("payCodeSend", "00000000000000000");
						rd.set("payCodePay", "0000000000000000");
						rd.set("totalPremium", ncpay.get("amountTL"));
						rd.set("amountSend", "000000000");
						rd.set("amountReceive", "000000000");
						rd.set("payDate", "00000000");
						rd.set("payStatus", "A");
						rd.set("sendDate", "00000000");
						rd.set("receiveDate", "00000000");
						rd.set("mobilePhone", ncpay.get("mobilePhone"));
						rd.set("comment", "");
						rd.set("userID", userID);
						vReturn.add(rd.copy().getBytes());
					}
				}
				st = ncpay.next();
			}
		} else if (searchBy.compareTo("1") == 0) {
			System.out.println("search by Pay Code");
			String payCode = key[0];
			System.out.println("payCode : " + payCode);
			// Key index 1 is looked up with a whole pay code; getDetailPayCode and
			// saveCounterService use the same index for payCodeSend.
			dmcs.start(1);
			if (dmcs.equal(payCode)) {
				vReturn.add(dmcs.copy().getBytes());
			}
		}
		System.out.println("vReturn size : " + vReturn.size());
		return vReturn;
	}

	/**
	 * Reports whether the application appRefNo on the given channel has a policy number or an
	 * effective date, searching the monthly application files for the month before receiveDate,
	 * its own month and the month after, in that order. A month whose file does not exist is
	 * skipped and the first hit returns true. Unlike the three-argument overload it accepts an
	 * effective date alone and tries appRefNo only in the form given.
	 */
	boolean isUnw(String[] para) throws Exception {
		System.out.println("isUnw");
		String receiveDate = para[0];
		String appRefNo = para[1];
		String channelCode = para[2];
		for (int i = -1; i < 2; i++) {
			// Characters 2 to 5 of the shifted date form the four-character suffix of the monthly
			// file name.
			String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
			if (CFile.isFileExist("dmapplication" + yymm + "@cunderwrite")) {
				Mrecord dmapp = CFile.opens("dmapplication" + yymm
						+ "@cunderwrite");
				// Index 2 is looked up by appRefNo and the channel is checked after the match, so
				// an application with the same number on another channel answers false for that
				// month.
				dmapp.start(2);
				if (dmapp.equal(appRefNo)
						&& channelCode.compareTo(dmapp.get("channelCode")) == 0
						&& (!M.itis(dmapp.get("policyNo"), '0') || !M.itis(
								dmapp.get("effectiveDate"), '0'))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Applies an approved amount to one of three files chosen by para[4]: A draws on the
	 * dmcounterserviceerr row keyed by payDate plus pay code, E restates every counter-service row
	 * of the case, and F draws on the cancel-pay row keyed the same way as A. Any other status
	 * changes nothing. A and F throw when their row is missing, E when the case row keyed with the
	 * pay code is missing.
	 */
	void updateAllApprove(String[] para) throws Exception {
		System.out.println("updateAllApprove");
		String channelCode = para[0];
		String ref1 = TextUtility.fillString(para[1], 8, false);
		String ref2 = TextUtility.fillString(para[2], 8, false);
		String amountPay = para[3];
		System.out.println("amountPay : " + amountPay);
		String status = para[4];
		System.out.println("status : " + status);
		String payDate = para[5];
		String payCode = para[6];
		if (status.compareTo("A") == 0) {
			if (!cserr.equal(payDate + payCode))
				throw new Exception(
						M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterserviceerr@cunderwrite"));
			// When M.cmps reports the amounts equal, the balance becomes the literal "0";
			// otherwise it becomes M.subnum of the stored balance and amountPay.
			if (M.cmps(amountPay, cserr.get("balance")) == 0)
				cserr.set("balance", "0");
			else
				cserr.set("balance", M.subnum(cserr.get("balance"), amountPay));
			cserr.update();
		} else if (status.compareTo("E") == 0) {
			String key = channelCode + ref1 + ref2 + payCode;
			System.out.println("key : " + key);
			if (!dmcs.equal(key))
				throw new Exception(M.stou("not eq dmcounterservice@cunderwrite key : "+key));
			String payStatus = "";
			// Both derived values come from the single row keyed with the pay code: amountC from
			// its amountReceive and totalPremium, and the new amountReceive from its amountReceive
			// and amountPay, padded to 9. The status is B when amountPay equals amountC and E
			// otherwise.
			String amountC = M.subnum(dmcs.get("amountReceive"),
					dmcs.get("totalPremium"));
			String amountReceive = M.setlen(M.subnum(
					dmcs.get("amountReceive"), amountPay), 9);
			System.out.println("amountPay : " + amountPay + " amountC : "
					+ amountC + " cmps : " + M.cmps(amountPay, amountC));
			if (M.cmps(amountPay, amountC) == 0)
				payStatus = "B";
			else
				payStatus = "E";
			// Every row of the case then takes that status and that amountReceive, not only the
			// pay-code row, so all rows of one case carry the same received value afterwards.
			boolean st = dmcs.equalGreat(channelCode + ref1 + ref2);
			while (st
					&& dmcs.get("channelCode").equals(channelCode)
					&& ref1.trim().equals(dmcs.get("referenceNo1").trim())
					&& ref2.trim().equals(dmcs.get("referenceNo2").trim())) {
				dmcs.set("payStatus", payStatus);
				dmcs.set("amountReceive", amountReceive);
				dmcs.update();
				st = dmcs.next();
			}
		} else if (status.compareTo("F") == 0) {
			Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
			if (!cancel.equal(payDate + payCode))
				throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmcounterservicecancelpay@cunderwrite"));
			cancel.set("balance",M.subnum(cancel.get("balance"), amountPay));
			cancel.update();
		}
	}

	/**
	 * Each String[] entry gives channel, references, pay code, comment and received amount. The
	 * payment made with that pay code moves to the cancel-pay file, its counter-service row is
	 * cleared and set to F, and the other rows of the case are restated from what is still paid.
	 * Returns true once every entry is processed.
	 */
	boolean cancelPayment(Vector vData, String userID) throws Exception {
		System.out.println("cancelPayment");
		Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
		for (int i = 0; i < vData.size(); i++) {
			String[] data = (String[]) vData.get(i);
			String channelCode = data[0];
			String ref1 = TextUtility.fillString(data[1], 8, false);
			String ref2 = TextUtility.fillString(data[2], 8, false);
			String payCodePay = data[3];
			String comment = data[4];
			String amountReceive = data[5];
			// This walk both cancels the matching row and totals amountReceive over the other rows
			// whose status is B, D or E; rows already in F fall outside that set and add nothing.
			boolean st = dmcs.equalGreat(channelCode + ref1 + ref2);
			String amountPay = "0";
			String totalPremium = "0";
			while (st && channelCode.equals(dmcs.get("channelCode"))
					&& ref1.compareTo(dmcs.get("referenceNo1")) == 0
					&& ref2.compareTo(dmcs.get("referenceNo2")) == 0) {
				if (dmcs.get("payCodePay").compareTo(payCodePay) == 0) {
					// A cancel-pay row already keyed by this payment's payDate and pay code takes
					// the caller's amountReceive onto its balance; otherwise a new row records the
					// counter-service row's own amountReceive as both amountPay and balance.
					if (cancel.equal(dmcs.get("payDate") + dmcs.get("payCodePay"))) {
						cancel.set("balance", M.addnum(cancel.get("balance"), amountReceive));
						cancel.update();
					} else {
						cancel.set("channelCode", dmcs.get("channelCode"));
						cancel.set("referenceNo1", dmcs.get("referenceNo1"));
						cancel.set("referenceNo2", dmcs.get("referenceNo2"));
						cancel.set("payCode", dmcs.get("payCodeSend"));
						cancel.set("amountPay", dmcs.get("amountReceive"));
						cancel.set("balance" , M.setlen(dmcs.get("amountReceive"),9));
						cancel.set("payDate", dmcs.get("payDate"));
						cancel.set("comment", comment);
						cancel.set("userID", userID);
						cancel.insert();
					}
					// totalPremium is kept from the cancelled row for the status decision below;
					// when no row carries the pay code it stays "0", and the remaining rows are
					// judged against that.
					totalPremium = dmcs.get("totalPremium");
					// The pay fields go back to their placeholder values, so later searches by pay
					// code or pay date no longer find this payment on the row.
					dmcs.set("payCodePay","0000000000000000");
					dmcs.set("amountReceive","00000000");
					dmcs.set("payDate","00000000");
					dmcs.set("receiveDate","00000000");
					dmcs.set("payStatus","F");
					dmcs.update();
				} else if ("BDE".indexOf(dmcs.get("payStatus")) >= 0){
					amountPay = M.addnum(amountPay,dmcs.get("amountReceive"));
				}
				st = dmcs.next();
			}
			System.out.println("amountPay : "+amountPay+" totalPremium : "+totalPremium);
			String payStatus = "";
			// M.cmps of totalPremium against the remaining paid total picks B at 0, E below 0 and
			// D otherwise.
			if (M.cmps(totalPremium,amountPay)==0)
				payStatus = "B";
			else if (M.cmps(totalPremium,amountPay)<0)
				payStatus = "E";
			else
				payStatus = "D";
			System.out.println("payStaus : "+payStatus);
			// A second walk is needed because the status depends on the total gathered in the
			// first; rows in F keep that status.
			st = dmcs.equalGreat(channelCode+ref1+ref2);
			while (st && channelCode.equals(dmcs.get("channelCode")) && ref1.compareTo(dmcs.get("referenceNo1")) == 0
					&& ref2.compareTo(dmcs.get("referenceNo2")) == 0) {
				if (dmcs.get("payStatus").compareTo("F")!=0){
					dmcs.set("payStatus",payStatus);
					dmcs.update();
				}
				st = dmcs.next();
			}
		}
		return true;
	}

	/**
	 * Lists the rows paid with payCode that are not in status F, read through index 2, which is
	 * positioned by payCodePay.
	 */
	Vector searchCancelPay(String payCode) throws Exception {
		System.out.println("searchCancelPay : "+payCode);
		Vector vData = new Vector();
		dmcs.start(2);
		boolean st = dmcs.equal(payCode);
		while (st && dmcs.get("payCodePay").equals(payCode)) {
			System.out.println("payCodePay : "+dmcs.get("payCodePay"));
			if (dmcs.get("payStatus").compareTo("F")!=0) vData.add(dmcs.copy().getBytes());
			st = dmcs.next();
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}

	/**
	 * Gathers what is still open for one payDate and returns three vectors in fixed order: error
	 * receipts with a positive balance as {payCode, amount, payDate}, counter-service rows in
	 * status E as byte images, and cancel-pay rows with a positive balance as nine-field String
	 * arrays. Callers read them by position.
	 */
	Vector searchApprove(String payDate) throws Exception {
		Vector vReturn = new Vector();
		System.out.println("searchApprove : "+payDate);
		Vector vData = new Vector();
		Mrecord cancel = CFile.opens("dmcounterservicecancelpay@cunderwrite");
		// cserr and cancel are positioned with payDate alone, the leading part of the payDate plus
		// pay code key used for both elsewhere in this class.
		boolean st = cserr.equalGreat(payDate);
		while (st && cserr.get("payDate").compareTo(payDate) == 0) {
			if (M.cmps(cserr.get("balance"), "0") > 0) {
				vData.add(new String[] { cserr.get("payCode"),
						cserr.get("amount"), cserr.get("payDate") });
			}
			st = cserr.next();
		}
		System.out.println("1 vData : " + vData.size());
		vReturn.add(vData);

		// Index 3 is positioned by payDate here and by payDate plus channel in searchCS5Day and
		// searchDataCreateFile.
		dmcs.start(3);
		vData = new Vector();
		st = dmcs.equalGreat(payDate);
		while (st && dmcs.get("payDate").compareTo(payDate) == 0) {
			if (dmcs.get("payStatus").compareTo("E") == 0)
				vData.add(dmcs.copy().getBytes());
			st = dmcs.next();
		}
		System.out.println("2 vData : " + vData.size());
		vReturn.add(vData);
		
		vData = new Vector();
		st = cancel.equalGreat(payDate);
		while (st && cancel.get("payDate").compareTo(payDate) == 0) {
			if (M.cmps(cancel.get("balance"),"0")>0){
				vData.add(new String[]{cancel.get("channelCode"),cancel.get("referenceNo1"),cancel.get("referenceNo2"),
						cancel.get("payCode"),cancel.get("amountPay"),cancel.get("balance"),
						cancel.get("payDate"),cancel.get("comment"),cancel.get("userID")});
			}
			st = cancel.next();
		}
		System.out.println("3 vData : " + vData.size());
		vReturn.add(vData);
		return vReturn;
	}

	/**
	 * Builds a report per receive date and plan: submitted, paid, unw and not-unw counts with
	 * their premium totals from getPremiumYear, split by payment kind. para gives channel, start
	 * date, end date and an inBound filter, where "1" and "2" map to the stored Y and N and "0"
	 * keeps both. A channelCode for which M.itis holds with '0' matches every channel.
	 */
	Vector searchStatistic(String[] para) throws Exception {
		System.out.println("searchStatistic");
		String channelCode = para[0];
		String startDate = para[1];
		String endDate = para[2];
		String inBound = para[3];
		if (inBound.compareTo("1") == 0)
			inBound = "Y";
		if (inBound.compareTo("2") == 0)
			inBound = "N";
		System.out.println(channelCode + " " + startDate + " " + endDate + " "
				+ inBound);
		// These local arrays shadow the class fields tfield and tlen and define the report record;
		// counters start at index 2, after the two key columns.
		String[] tfield = { "receiveDate", "planCode", "submitCreditCase",
				"submitCreditAFYP", "submitCashCase", "submitCashAFYP",
				"submitTotalCase", "submitTotalAFYP", "payCreditCase",
				"payCreditAFYP", "payCashCase", "payCashAFYP", "payTotalCase",
				"payTotalAFYP", "unwCreditCase", "unwCreditAFYP",
				"unwCashCase", "unwCashAFYP", "unwTotalCase", "unwTotalAFYP",
				"noCreditCase", "noCreditAFYP", "noCashCase", "noCashAFYP",
				"noTotalCase", "noTotalAFYP" };
		int[] tlen = { 8, 4, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
				9, 9, 9, 9, 9, 9, 9 };
		TempFile temp = new TempFile(tfield, tlen);
		temp.setNoOfKey(1);
		temp.setKey(0, new String[] { "receiveDate", "planCode" });
		ncpay.start(1);
		Vector vData = new Vector();
		// The walk starts at startDate on index 1 but does not stop at endDate, so every later
		// case is still read and dropped by the range test.
		boolean st = ncpay.equalGreat(startDate);
		while (st) {
			if (M.cmps(ncpay.get("receiveDate"), startDate) >= 0
					&& M.cmps(ncpay.get("receiveDate"), endDate) <= 0
					&& (ncpay.get("channelCode").equals(channelCode) || M
							.itis(channelCode, '0'))
					&& (inBound.compareTo(ncpay.get("inBound")) == 0 || inBound
							.compareTo("0") == 0)) {
				// afyp and unw are computed once per case before the temp record is touched,
				// because both feed several counters below.
				String afyp = getPremiumYear(ncpay.copy());
				boolean unw = isUnw(ncpay.get("receiveDate"),
						ncpay.get("appRefNo"), ncpay.get("channelCode"));
				// A new temp record is zeroed, added and left current, so the payment counters
				// below and the update at the end of the block apply to it just as they do to a
				// found one.
				if (!temp.equal(ncpay.get("receiveDate")
						+ TextUtility.fillString(ncpay.get("planCode"), 4,
								false))) {
					temp.newRecord();
					for (int f = 2; f < tfield.length; f++) {
						temp.set(tfield[f], "0");
					}
					temp.set("receiveDate", ncpay.get("receiveDate"));
					temp.set("planCode", ncpay.get("planCode").trim());
					if (ncpay.get("paymentType").compareTo("1") == 0) {
						temp.set("submitCreditCase", M.addnum(
								temp.get("submitCreditCase"), "1"));
						temp.set("submitCreditAFYP", M.addnum(
								temp.get("submitCreditAFYP"), afyp));
					} else {
						temp.set("submitCashCase", M.addnum(
								temp.get("submitCashCase"), "1"));
						temp.set("submitCashAFYP", M.addnum(
								temp.get("submitCashAFYP"), afyp));
					}
					temp.set("submitTotalCase",
							M.addnum(temp.get("submitTotalCase"), "1"));
					temp.set("submitTotalAFYP",
							M.addnum(temp.get("submitTotalAFYP"), afyp));
					temp.add();
				} else {
					if (ncpay.get("paymentType").compareTo("1") == 0) {
						temp.set("submitCreditCase", M.addnum(
								temp.get("submitCreditCase"), "1"));
						temp.set("submitCreditAFYP", M.addnum(
								temp.get("submitCreditAFYP"), afyp));
					} else {
						temp.set("submitCashCase", M.addnum(
								temp.get("submitCashCase"), "1"));
						temp.set("submitCashAFYP", M.addnum(
								temp.get("submitCashAFYP"), afyp));
					}
					temp.set("submitTotalCase",
							M.addnum(temp.get("submitTotalCase"), "1"));
					temp.set("submitTotalAFYP",
							M.addnum(temp.get("submitTotalAFYP"), afyp));
					temp.update();
				}
				String key = ncpay.get("channelCode")
						+ TextUtility.fillString(ncpay.get("referenceNo1"), 8,
								false)
						+ TextUtility.fillString(ncpay.get("referenceNo2"), 8,
								false);
				// For each payment kind only the first row found after the case key is examined,
				// and it counts as paid when its payStatus is B, D or E; the unw counters depend
				// on the isUnw result alone.
				if (ncpay.get("paymentType").compareTo("1") == 0) {
					recuring.equalGreat(key);
					if (recuring.get("channelCode").equals(
							ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").trim()
									.equals(ncpay.get("referenceNo1").trim())
							&& recuring.get("referenceNo2").trim()
									.equals(ncpay.get("referenceNo2").trim())
							&& "BDE".indexOf(recuring.get("payStatus")) >= 0) {
						temp.set("payCreditCase",
								M.addnum(temp.get("payCreditCase"), "1"));
						temp.set("payCreditAFYP",
								M.addnum(temp.get("payCreditAFYP"), afyp));
						temp.set("payTotalCase",
								M.addnum(temp.get("payTotalCase"), "1"));
						temp.set("payTotalAFYP",
								M.addnum(temp.get("payTotalAFYP"), afyp));
					}
					if (unw) {
						temp.set("unwCreditCase",
								M.addnum(temp.get("unwCreditCase"), "1"));
						temp.set("unwCreditAFYP",
								M.addnum(temp.get("unwCreditAFYP"), afyp));
						temp.set("unwTotalCase",
								M.addnum(temp.get("unwTotalCase"), "1"));
						temp.set("unwTotalAFYP",
								M.addnum(temp.get("unwTotalAFYP"), afyp));
					} else {
						temp.set("noCreditCase",
								M.addnum(temp.get("noCreditCase"), "1"));
						temp.set("noCreditAFYP",
								M.addnum(temp.get("noCreditAFYP"), afyp));
						temp.set("noTotalCase",
								M.addnum(temp.get("noTotalCase"), "1"));
						temp.set("noTotalAFYP",
								M.addnum(temp.get("noTotalAFYP"), afyp));
					}
				} else if (ncpay.get("paymentType").compareTo("2") == 0) {
					dmcs.equalGreat(key);
					if (dmcs.get("channelCode").equals(
							ncpay.get("channelCode"))
							&& dmcs.get("referenceNo1").trim()
									.equals(ncpay.get("referenceNo1").trim())
							&& dmcs.get("referenceNo2").trim()
									.equals(ncpay.get("referenceNo2").trim())
							&& "BDE".indexOf(dmcs.get("payStatus")) >= 0) {
						temp.set("payCashCase",
								M.addnum(temp.get("payCashCase"), "1"));
						temp.set("payCashAFYP",
								M.addnum(temp.get("payCashAFYP"), afyp));
						temp.set("payTotalCase",
								M.addnum(temp.get("payTotalCase"), "1"));
						temp.set("payTotalAFYP",
								M.addnum(temp.get("payTotalAFYP"), afyp));
					}
					if (unw) {
						temp.set("unwCashCase",
								M.addnum(temp.get("unwCashCase"), "1"));
						temp.set("unwCashAFYP",
								M.addnum(temp.get("unwCashAFYP"), afyp));
						temp.set("unwTotalCase",
								M.addnum(temp.get("unwTotalCase"), "1"));
						temp.set("unwTotalAFYP",
								M.addnum(temp.get("unwTotalAFYP"), afyp));
					} else {
						temp.set("noCashCase",
								M.addnum(temp.get("noCashCase"), "1"));
						temp.set("noCashAFYP",
								M.addnum(temp.get("noCashAFYP"), afyp));
						temp.set("noTotalCase",
								M.addnum(temp.get("noTotalCase"), "1"));
						temp.set("noTotalAFYP",
								M.addnum(temp.get("noTotalAFYP"), afyp));
					}
				} else if (ncpay.get("paymentType").compareTo("3") == 0) {
					banktrans.equalGreat(key);
					if (banktrans.get("channelCode").equals(
							ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").trim()
									.equals(ncpay.get("referenceNo1").trim())
							&& banktrans.get("referenceNo2").trim()
									.equals(ncpay.get("referenceNo2").trim())
							&& "BDE".indexOf(banktrans.get("payStatus")) >= 0) {
						temp.set("payCashCase",
								M.addnum(temp.get("payCashCase"), "1"));
						temp.set("payCashAFYP",
								M.addnum(temp.get("payCashAFYP"), afyp));
						temp.set("payTotalCase",
								M.addnum(temp.get("payTotalCase"), "1"));
						temp.set("payTotalAFYP",
								M.addnum(temp.get("payTotalAFYP"), afyp));
					}
					if (unw) {
						temp.set("unwCreditCase",
								M.addnum(temp.get("unwCreditCase"), "1"));
						temp.set("unwCreditAFYP",
								M.addnum(temp.get("unwCreditAFYP"), afyp));
						temp.set("unwTotalCase",
								M.addnum(temp.get("unwTotalCase"), "1"));
						temp.set("unwTotalAFYP",
								M.addnum(temp.get("unwTotalAFYP"), afyp));
					} else {
						temp.set("noCreditCase",
								M.addnum(temp.get("noCreditCase"), "1"));
						temp.set("noCreditAFYP",
								M.addnum(temp.get("noCreditAFYP"), afyp));
						temp.set("noTotalCase",
								M.addnum(temp.get("noTotalCase"), "1"));
						temp.set("noTotalAFYP",
								M.addnum(temp.get("noTotalAFYP"), afyp));
					}
				}
				// One update writes every payment and unw counter set for this case.
				temp.update();
			}
			st = ncpay.next();
		}
		System.out.println("temp size : " + temp.fileSize());
		// Records come back in temp key order, receiveDate then planCode.
		st = temp.first();
		while (st) {
			System.out.println(temp.get("receiveDate") + " "
					+ temp.get("planCode"));
			vData.add(temp.tempRecord().getBytes());
			st = temp.next();
		}
		System.out.println("vData : " + vData.size());
		return vData;
	}

	/**
	 * Reports whether an application for the case has a policy number, trying the month before
	 * receiveDate, its own month and the month after. Unlike the String[] overload it also tries
	 * appRefNo passed through M.ctoi, ignores effectiveDate, and leaves the last opened handle in
	 * the dmapp field.
	 */
	boolean isUnw(String receiveDate, String appRefNo, String channelCode)
			throws Exception {
		for (int i = -1; i < 2; i++) {
			String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
			System.out.println("yymm : " + yymm);
			if (CFile.isFileExist("dmapplication" + yymm + "@cunderwrite")) {
				dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
				dmapp.start(2);
				if ((dmapp.equal(appRefNo) || dmapp.equal(M.ctoi(appRefNo)
						+ ""))
						&& channelCode.equals(dmapp.get("channelCode"))
						&& !M.itis(dmapp.get("policyNo"), '0'))
					return true;
			}
		}
		return false;
	}

	/**
	 * Lists duplicate counter-service payments whose payDate falls in the month yyyymm, each as
	 * ten strings: channel, both references, pay code, amount, payDate, insured name, policy
	 * number, effective date and plan code. When the case or its application is missing, name and
	 * plan stay empty and policy number and effective date stay at their eight-character
	 * placeholder.
	 */
	Vector searchCSRePay(String yyyymm) throws Exception {
		System.out.println("searchCSRePay : " + yyyymm);
		Vector vData = new Vector();
		csdup.start(2);
		String name = "", policyNo = "", effectiveDate = "",planCode="";
		// Index 2 is positioned by payDate; starting at day 01 and stopping when the first six
		// characters change limits the walk to one month.
		boolean st = csdup.equalGreat(yyyymm + "01");
		while (st && csdup.get("payDate").substring(0, 6).equals(yyyymm)) {
			name = "";
			policyNo = "00000000";
			effectiveDate = "00000000";
			planCode = "";
			String key = csdup.get("channelCode")
					+ TextUtility
							.fillString(csdup.get("referenceNo1"), 8, false)
					+ TextUtility
							.fillString(csdup.get("referenceNo2"), 8, false);
			if (ncpay.equal(key)) {
				name = ncpay.get("firstName") + " " + ncpay.get("lastName");
				planCode = ncpay.get("planCode");
				Record dmapp = getApp(ncpay.get("channelCode"),
						ncpay.get("appRefNo"), ncpay.get("receiveDate"));
				if (dmapp != null) {
					policyNo = dmapp.get("policyNo");
					effectiveDate = dmapp.get("effectiveDate");
				}
			}
			vData.add(new String[] { csdup.get("channelCode"),
					csdup.get("referenceNo1"), csdup.get("referenceNo2"),
					csdup.get("payCodePay"), csdup.get("amount"),
					csdup.get("payDate"), name, policyNo, effectiveDate,planCode });
			st = csdup.next();
		}
		System.out.println("vData : " + vData.size());
		return vData;
	}

	/**
	 * Returns a copy of the first application appRefNo on the channel, searching the month before
	 * receiveDate, its own month and the month after; null when none of the existing files holds
	 * it. No policy or effective-date test is made.
	 */
	Record getApp(String channelCode, String appRefNo, String receiveDate)
			throws Exception {
		for (int i = -1; i < 2; i++) {
			String yymm = DateInfo.nextMonth(receiveDate, i).substring(2, 6);
			if (CFile.isFileExist("dmapplication" + yymm + "@cunderwrite")) {
				Mrecord dmapp = CFile.opens("dmapplication"
						+ yymm + "@cunderwrite");
				dmapp.start(2);
				if (dmapp.equal(appRefNo)
						&& channelCode.compareTo(dmapp.get("channelCode")) == 0)
					return dmapp.copy();
			}
		}
		return null;
	}

	/**
	 * Lists every case with the exact trimmed first and last name, of any payment type, as byte
	 * images; index 3 is searched by last name and first name is filtered inside the loop.
	 */
	Vector searchPaymentByName(String[] para) throws Exception {
		System.out.println("searchPaymentByName");
		String firstName = para[0];
		String lastName = para[1];
		ncpay.start(3);
		Vector vData = new Vector();
		boolean st = ncpay.equalGreat(lastName);
		System.out.println("st : " + st);
		while (st && ncpay.get("lastName").trim().equals(lastName)) {
			System.out.println("f : " + ncpay.get("firstName") + " l : "
					+ ncpay.get("lastName"));
			if (ncpay.get("firstName").trim().equals(firstName)) {
				vData.add(ncpay.copy().getBytes());
			}
			st = ncpay.next();
		}
		System.out.println("vData size : " + vData.size());
		return vData;
	}

	/**
	 * Finds pay codes of one channel still unpaid and in status C, sent five or more days before
	 * sysDate, and returns [cases, rows]. The walk starts on index 3 at the unpaid placeholder
	 * payDate plus channel, and ends at another channel or at a payDate that fails the '0' test.
	 * The vectors are not aligned: a row whose case is missing adds nothing to the first, and a
	 * case with two such rows appears twice.
	 */
	Vector searchCS5Day(String channelCode) throws Exception {
		System.out.println("searchCS5Day " + channelCode);
		dmcs.start(3);
		Vector vData = new Vector(), vNcpay = new Vector(), vDmcs = new Vector();
		String key = "";
		boolean st = dmcs.equal("00000000" + channelCode);
		while (st && dmcs.get("channelCode").equals(channelCode)
				&& M.itis(dmcs.get("payDate"), '0')) {
			if (dmcs.get("payStatus").compareTo("C") == 0) {
				if (DateInfo.calDay(dmcs.get("sendDate"), sysDate) >= 5) {
					vDmcs.add(dmcs.copy().getBytes());
					key = dmcs.get("channelCode")
							+ TextUtility.fillString(dmcs.get("referenceNo1"),
									8, false)
							+ TextUtility.fillString(dmcs.get("referenceNo2"),
									8, false);
					if (ncpay.equal(key))
						vNcpay.add(ncpay.copy().getBytes());
				}
			}
			st = dmcs.next();
		}
		System.out.println("vNcpay : " + vNcpay.size() + "  vDmcs : "
				+ vDmcs.size());
		vData.add(vNcpay);
		vData.add(vDmcs);
		return vData;
	}

	/**
	 * Stamps sysDate as sendDate on each case whose key, a String in vData, is found; absent keys
	 * are skipped without notice. Keys must take the channel plus padded references form that
	 * ncpay.equal is given elsewhere in this class.
	 */
	void updateSendFile(Vector vData) throws Exception {
		for (int i = 0; i < vData.size(); i++) {
			String key = (String) vData.get(i);
			if (ncpay.equal(key)) {
				ncpay.set("sendDate", sysDate);
				ncpay.update();
			}
		}
	}

	/**
	 * Collects data for an output file as [cases, recurring rows, counter-service rows, bank
	 * rows]. para gives channel, searchBy, date and paymentType, where type "0" takes all three
	 * kinds. searchBy "0" selects cases received on date and then their payment rows; any other
	 * searchBy selects payment rows paid on date and then the case of each row.
	 */
	Vector searchDataCreateFile(String[] para) throws Exception {
		System.out.println("searchDataCreateFile");
		Vector vNcpay = new Vector(), vBank = new Vector(), vCounter = new Vector(), vRecuring = new Vector();
		Vector vReturn = new Vector();
		String channelCode = para[0];
		String searchBy = para[1];
		String date = para[2];
		String paymentType = para[3];
		boolean allPay = paymentType.compareTo("0") == 0;
		if (searchBy.compareTo("0") == 0) {
			ncpay.start(1);
			boolean st = ncpay.equalGreat(date + channelCode);
			while (st && ncpay.get("channelCode").compareTo(channelCode) == 0
					&& ncpay.get("receiveDate").compareTo(date) == 0) {
				String key = channelCode
						+ TextUtility.fillString(ncpay.get("referenceNo1"), 8,
								false)
						+ TextUtility.fillString(ncpay.get("referenceNo2"), 8,
								false);
				// With allPay every case pulls rows from all three payment files, whatever its own
				// paymentType.
				if (ncpay.get("paymentType").compareTo(paymentType) == 0
						|| allPay) {
					vNcpay.add(ncpay.copy().getBytes());
					if (ncpay.get("paymentType").compareTo("1") == 0 || allPay) {
						boolean b = recuring.equalGreat(key);
						while (b
								&& recuring.get("channelCode").equals(
										channelCode)
								&& ncpay.get("referenceNo1").trim()
										.equals(recuring.get("referenceNo1").trim())
								&& ncpay.get("referenceNo2").trim()
										.equals(recuring.get("referenceNo2").trim())) {
							vRecuring.add(recuring.copy().getBytes());
							b = recuring.next();
						}
					}
					if (ncpay.get("paymentType").compareTo("2") == 0 || allPay) {
						boolean b = dmcs.equalGreat(key);
						while (b
								&& dmcs.get("channelCode").equals(
										ncpay.get("channelCode"))
								&& dmcs.get("referenceNo1").equals(
										ncpay.get("referenceNo1"))
								&& dmcs.get("referenceNo2").equals(
										ncpay.get("referenceNo2"))) {
							vCounter.add(dmcs.copy().getBytes());
							b = dmcs.next();
						}
					}
					if (ncpay.get("paymentType").compareTo("3") == 0 || allPay) {
						boolean b = banktrans.equalGreat(key);
						while (b
								&& banktrans.get("channelCode").equals(
										ncpay.get("channelCode"))
								&& banktrans.get("referenceNo1").equals(
										ncpay.get("referenceNo1"))
								&& banktrans.get("referenceNo2").equals(
										ncpay.get("referenceNo2"))) {
							vBank.add(banktrans.copy().getBytes());
							b = banktrans.next();
						}
					}
				}
				st = ncpay.next();
			}
		} else {
			// In this branch a case is added once per payment row, so a case with two rows paid on
			// date appears twice in vNcpay.
			if (paymentType.compareTo("1") == 0 || allPay) {
				recuring.start(1); // channelCode + payDate
				boolean b = recuring.equalGreat(channelCode + date);
				while (b && recuring.get("channelCode").equals(channelCode)
						&& recuring.get("payDate").compareTo(date) == 0) {
					vRecuring.add(recuring.copy().getBytes());
					String key = channelCode
							+ TextUtility
									.fillString(recuring.get("referenceNo1"),
											8, false)
							+ TextUtility
									.fillString(recuring.get("referenceNo2"),
											8, false);
					if (ncpay.equal(key))
						vNcpay.add(ncpay.copy().getBytes());
					b = recuring.next();
				}
			}
			if (paymentType.compareTo("2") == 0 || allPay) {
				dmcs.start(3); // paydate + channelCode
				boolean b = dmcs.equalGreat(date + channelCode);
				System.out.println("equ : " + b);
				while (b && dmcs.get("channelCode").equals(channelCode)
						&& date.compareTo(dmcs.get("payDate")) == 0) {
					vCounter.add(dmcs.copy().getBytes());
					String key = channelCode
							+ TextUtility.fillString(dmcs.get("referenceNo1"),
									8, false)
							+ TextUtility.fillString(dmcs.get("referenceNo2"),
									8, false);
					if (ncpay.equal(key))
						vNcpay.add(ncpay.copy().getBytes());
					b = dmcs.next();
				}
			}
			if (paymentType.compareTo("3") == 0 || allPay) {
				banktrans.start(1); // channelCode + payDate
				boolean b = banktrans.equalGreat(channelCode + date);
				while (b
						&& banktrans.get("channelCode").equals(channelCode)
						&& banktrans.get("payDate").compareTo(date) == 0) {
					vBank.add(banktrans.copy().getBytes());
					String key = channelCode
							+ TextUtility.fillString(banktrans
									.get("referenceNo1"), 8, false)
							+ TextUtility.fillString(banktrans
									.get("referenceNo2"), 8, false);
					if (ncpay.equal(key))
						vNcpay.add(ncpay.copy().getBytes());
					b = banktrans.next();
				}
			}
		}
		System.out.println("vNcpay : " + vNcpay.size() + " vRecuring : "
				+ vRecuring.size() + " vCounter : " + vCounter + " vBank : "
				+ vBank.size());
		vReturn.add(vNcpay);
		vReturn.add(vRecuring);
		vReturn.add(vCounter);
		vReturn.add(vBank);
		return vReturn;
	}

	/**
	 * Returns A when no message for the pay code is found, B when its smsId passes the '0' test of
	 * M.itis, and C otherwise. The first five characters are dropped before the lookup, matching
	 * the five fixed characters getPayCode puts at the front; a pay code shorter than five
	 * characters throws.
	 */
	String checkSMSStatus(String payCode) throws Exception {
		System.out.println("checkSMSStatus payCode : " + payCode);
		Mrecord shortmsg = CFile.opens("shortmsg@cusms");
		shortmsg.start(3);
		String send = "A";
		if (shortmsg.equal(payCode.substring(5))) {
			send = M.itis(shortmsg.get("smsId"), '0') ? "B" : "C";
		}
		return send;
	}

	/**
	 * obj[0] holds counter-service byte images and obj[1] String arrays of payDate, amount and pay
	 * code for error receipts. Error receipts are inserted first; then each record is skipped when
	 * G, sent to the duplicate file when H, applied to the row with the same payCodeSend, or
	 * inserted. Returns {num, amountApprove, vErr}: the count and amount of updated rows ending in
	 * B or E, plus one-letter markers, D for a repeat and E for a failed update, that carry no
	 * record identity.
	 */
	Object[] saveCounterService(Object[] obj, String userID) throws Exception {
		System.out.println("saveCounterservice");
		Vector vData = (Vector) obj[0];
		System.out.println("vData size : "+vData.size());
		Vector vPayErr = (Vector) obj[1];
		System.out.println("vPayErr : "+vPayErr.size());
		Vector vErr = new Vector();
		String num = "0";
		String amountApprove = "0";
		for (int i = 0; i < vPayErr.size(); i++) {
			String[] detail = (String[]) vPayErr.get(i);
			// The balance starts equal to the amount, so the receipt is wholly open until
			// updateAllApprove draws on it.
			cserr.set("payCode", detail[2]);
			cserr.set("amount", detail[1]);
			cserr.set("balance", detail[1]);
			cserr.set("payDate", detail[0]);
			cserr.set("balance", detail[1]);
			cserr.set("userID", userID);
			cserr.insert();
		}
		for (int i = 0; i < vData.size(); i++) {
			Record rDmcs = new Rdmcounterservice();
			rDmcs.putBytes((byte[]) vData.get(i));
			System.out.println("payCode : "+rDmcs.get("payCodeSend")+"  "+rDmcs.get("payStatus"));
			if (rDmcs.get("payStatus").compareTo("G") == 0)
				continue;
			if (rDmcs.get("payStatus").compareTo("H") == 0) {
				System.out.println("paydup");
				csdup.set("channelCode", rDmcs.get("channelCode"));
				csdup.set("referenceNo1", rDmcs.get("referenceNo1"));
				csdup.set("referenceNo2", rDmcs.get("referenceNo2"));
				csdup.set("payCodePay", rDmcs.get("payCodePay"));
				csdup.set("amount", rDmcs.get("amountReceive"));
				csdup.set("payDate", rDmcs.get("payDate"));
				csdup.set("userID", rDmcs.get("userID"));
				csdup.insert();
				continue;
			}
			// Index 1 must be chosen again on every pass, because updateAllStatusCS leaves dmcs on
			// index 0.
			dmcs.start(1);
			// A payCodeSend for which M.itis holds with '0' is never matched, so such records
			// always take the insert branch.
			if (dmcs.equal(rDmcs.get("payCodeSend"))
					&& !M.itis(rDmcs.get("payCodeSend"), '0')) {
				System.out.println("eq");
				// Same payDate and amountReceive as the stored row means the receipt was already
				// applied, so only a D marker is recorded.
				if (dmcs.get("payDate").compareTo(rDmcs.get("payDate")) == 0
						&& dmcs.get("amountReceive").compareTo(
								rDmcs.get("amountReceive")) == 0) {
					vErr.add(new String[] { "D" });
				} else {
					dmcs.set("payCodePay", rDmcs.get("payCodePay"));
					dmcs.set("payDate", rDmcs.get("payDate"));
					dmcs.set("amountReceive", rDmcs.get("amountReceive"));
					dmcs.set("payStatus", rDmcs.get("payStatus"));
					dmcs.set("receiveDate", rDmcs.get("receiveDate"));
					// The update branch keeps the incoming record's userID, while the insert
					// branch stamps the caller's userID.
					dmcs.set("userID", rDmcs.get("userID"));
					if (dmcs.update()) {
						if (dmcs.get("payStatus").compareTo("B") == 0
								|| dmcs.get("payStatus").compareTo("E") == 0) {
							num = M.addnum(num, "1");
							amountApprove = M.addnum(amountApprove,rDmcs.get("amountReceive"));
						}
						// Spreads the new status to every row of the case, this one included.
						updateAllStatusCS(rDmcs.get("payStatus"),
								dmcs.get("channelCode"),
								dmcs.get("referenceNo1"),
								dmcs.get("referenceNo2"));
					} else
						vErr.add(new String[] { "E" });
				}
			} else {
				System.out.println("new");
				dmcs.set("channelCode", rDmcs.get("channelCode"));
				dmcs.set("referenceNo1", rDmcs.get("referenceNo1"));
				dmcs.set("referenceNo2", rDmcs.get("referenceNo2"));
				dmcs.set("payCodeSend", rDmcs.get("payCodeSend"));
				dmcs.set("payCodePay", rDmcs.get("payCodePay"));
				dmcs.set("totalPremium", rDmcs.get("totalPremium"));
				dmcs.set("amountSend", rDmcs.get("amountSend"));
				dmcs.set("amountReceive", rDmcs.get("amountReceive"));
				dmcs.set("payDate", rDmcs.get("payDate"));
				dmcs.set("payStatus", rDmcs.get("payStatus"));
				dmcs.set("sendDate", rDmcs.get("sendDate"));
				dmcs.set("receiveDate", rDmcs.get("receiveDate"));
				dmcs.set("mobilePhone", rDmcs.get("mobilePhone"));
				dmcs.set("comment", rDmcs.get("comment"));
				dmcs.set("userID", userID);
				// A failed insert throws and ends the whole call, whereas a failed update only
				// adds an E marker.
				if (!dmcs.insert())
					throw new Exception("Error : " + dmcs.lastError());
			}
		}
		return new Object[] { num, amountApprove, vErr };
	}

	/**
	 * Sets one payStatus on every counter-service row of a case through index 0; references are
	 * padded for positioning and compared trimmed, so either stored form matches.
	 */
	void updateAllStatusCS(String status, String channelCode, String ref1,
			String ref2) throws Exception {
		dmcs.start(0);
		boolean st = dmcs.equalGreat(channelCode
				+ TextUtility.fillString(ref1, 8, false)
				+ TextUtility.fillString(ref2, 8, false));
		while (st && dmcs.get("channelCode").equals(channelCode)
				&& ref1.trim().equals(dmcs.get("referenceNo1").trim())
				&& ref2.trim().equals(dmcs.get("referenceNo2").trim())) {
			dmcs.set("payStatus", status);
			dmcs.update();
			st = dmcs.next();
		}
	}

	/**
	 * Returns the row with payCodeSend first, then every row of its case through index 0, so that
	 * row appears a second time among the rest. An unknown pay code gives an empty vector.
	 */
	Vector getDetailPayCode(String payCodeSend) throws Exception {
		System.out.println("getDetailPayCode : "+payCodeSend);
		Vector vData = new Vector();
		dmcs.start(1);
		if (dmcs.equal(payCodeSend)) {
			vData.add(dmcs.copy().getBytes());
			String channelCode = dmcs.get("channelCode");
			String ref1 = TextUtility.fillString(dmcs.get("referenceNo1"), 8,
					false);
			String ref2 = dmcs.get("referenceNo2");
			dmcs.start(0); // channelCode + referenceNo1 + referenceNo2 + payCodeSend
			boolean st = dmcs.equalGreat(channelCode + ref1 + ref2);
			while (st
					&& channelCode.equals(dmcs.get("channelCode"))
					&& dmcs.get("referenceNo1").trim().compareTo(ref1.trim()) == 0
					&& dmcs.get("referenceNo2").trim()
							.compareTo(ref2.trim()) == 0) {
				System.out.println("AAA");
				vData.add(dmcs.copy().getBytes());
				st = dmcs.next();
			}
		}
		System.out.println("vData size : " + vData.size());
		return vData;
	}

	/**
	 * o[1] holds case records whose amountTL, status and statusDetail are copied onto the stored
	 * cases; o[0] holds cases that need pay codes. For each of those, the premium not yet received
	 * is split into chunks capped at the 30000 literal, and each chunk reuses an unpaid code of
	 * the case or takes a new one from getPayCode. Returns byte images of every row written.
	 */
	Vector sendPayCode(Object[] o, String userID) throws Exception {
		Vector vReturn = new Vector();
		System.out.println("sendPayCode");
		Vector vSend = (Vector) o[0];
		Vector vData = (Vector) o[1];
		System.out.println("vSend : " + vSend.size() + " vData : "
				+ vData.size());
		Record rd;
		for (int i = 0; i < vData.size(); i++) {
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[]) vData.get(i));
			String channelCode = rd.get("channelCode");
			String ref1 = TextUtility.fillString(rd.get("referenceNo1"), 8,
					false);
			String ref2 = TextUtility.fillString(rd.get("referenceNo2"), 8,
					false);
			String key = channelCode + ref1 + ref2;
			System.out.println("update ncpay : " + key);
			if (ncpay.equal(key)) {
				ncpay.set("amountTL", rd.get("amountTL"));
				ncpay.set("status", rd.get("status"));
				ncpay.set("statusDetail", rd.get("statusDetail"));
				ncpay.update();
			}
		}
		for (int i = 0; i < vSend.size(); i++) {
			System.out.println("save payCode");
			rd = new Rdmnewcasepayment();
			rd.putBytes((byte[]) vSend.get(i));
			System.out.println(rd.get("channelCode") + " "
					+ rd.get("referenceNo1") + " " + rd.get("referenceNo2"));
			String payCode = "";
			boolean s = dmcs.equalGreat(rd.get("channelCode")
					+ TextUtility.fillString(rd.get("referenceNo1"), 8, false)
					+ TextUtility.fillString(rd.get("referenceNo2"), 8, false));
			Vector vPay = new Vector();
			Vector vNot = new Vector();
			String payStatus = "";
			String oldPremium = "0";
			// oldPremium totals amountReceive over all rows of the case, payStatus ends as the
			// last row's status, and vNot keeps rows whose receiveDate and payDate both pass the
			// '0' test, the codes never paid.
			while (s && dmcs.get("channelCode").equals(rd.get("channelCode"))
					&& dmcs.get("referenceNo1").equals(rd.get("referenceNo1"))
					&& dmcs.get("referenceNo2").equals(rd.get("referenceNo2"))) {
				oldPremium = M.setlen(M.addnum(oldPremium,
						dmcs.get("amountReceive")), 9);
				payStatus = dmcs.get("payStatus");
				vPay.add(dmcs.copy());
				if (M.itis(dmcs.get("receiveDate"), '0')
						&& M.itis(dmcs.get("payDate"), '0'))
					vNot.add(dmcs.copy());
				s = dmcs.next();
			}
			System.out.println("all sendPay = " + vPay.size() + " not pay : "
					+ vNot.size());
			System.out.println("old pay = " + oldPremium + " totalPremium : "
					+ rd.get("amountTL"));
			// premium is M.subnum of amountTL and oldPremium, padded to 9; the loop below runs
			// only while M.cmps puts it above "0", so a fully received case gets no codes.
			String premium = M.setlen(M.subnum(rd.get("amountTL"), oldPremium),
					9);
			System.out.println("newAmount : " + premium);
			String amountSend = "0";
			int count = 0;
			while (M.cmps(premium, "0") > 0) {
				payCode = "";
				System.out.println("premium : " + premium);
				// A chunk above the cap sends exactly the cap and keeps the rest for the next
				// pass; otherwise the whole remainder is sent in this pass.
				if (M.cmps(premium, "30000") > 0) {
					amountSend = "000030000";
					premium = M.setlen(M.subnum(premium, amountSend), 9);
				} else {
					amountSend = premium;
					premium = M.setlen(M.subnum(premium, amountSend), 9);
				}
				// Unpaid codes are reused in the order the walk met them, before any new code is
				// made.
				if (vNot.size() > 0 && count < vNot.size()) {
					payCode = ((Record) vNot.get(count)).get("payCodeSend");
					count++;
					// This key joins the raw references with the pay code, unlike the padded key
					// used for the walk above.
					if (dmcs.equal(rd.get("channelCode") + rd.get("referenceNo1")
							+ rd.get("referenceNo2") + payCode)) {
						dmcs.set("payCodePay", "0000000000000000");
						dmcs.set("totalPremium", rd.get("amountTL"));
						dmcs.set("amountSend", amountSend);
						dmcs.set("amountReceive", "000000000");
						dmcs.set("payDate", "00000000");
						// A case with no earlier rows starts in status C; otherwise new and reused
						// rows take the last row's status.
						dmcs.set("payStatus", vPay.size() == 0 ? "C" : payStatus);
						dmcs.set("sendDate", sysDate);
						dmcs.set("receiveDate", "00000000");
						dmcs.set("mobilePhone", rd.get("mobilePhone"));
						dmcs.set("comment", "");
						dmcs.set("userID", userID);
						if (dmcs.update())
							vReturn.add(dmcs.copy().getBytes());
						// A reused code is rewritten in place, so the insert below is skipped.
						continue;
					}
				}
				count++;
				payCode = getPayCode(sysDate, rd.get("channelCode"));
				dmcs.set("channelCode", rd.get("channelCode"));
				dmcs.set("referenceNo1", rd.get("referenceNo1"));
				dmcs.set("referenceNo2", rd.get("referenceNo2"));
				dmcs.set("payCodeSend", payCode);
				dmcs.set("payCodePay", "0000000000000000");
				dmcs.set("totalPremium", rd.get("amountTL"));
				dmcs.set("amountSend", amountSend);
				dmcs.set("amountReceive", "000000000");
				dmcs.set("payDate", "00000000");
				dmcs.set("payStatus", vPay.size() == 0 ? "C" : payStatus);
				dmcs.set("sendDate", sysDate);
				dmcs.set("receiveDate", "00000000");
				dmcs.set("mobilePhone", rd.get("mobilePhone"));
				dmcs.set("comment", "");
				dmcs.set("userID", userID);
				if (dmcs.insert())
					vReturn.add(dmcs.copy().getBytes());
			}
		}
		return vReturn;
	}

	/**
	 * para holds the case record, payDate, pay amount, payStatus and a detail array. The stored
	 * case first takes amountTL, status and statusDetail from the record. A recurring case then
	 * gets a new charge row, and a bank case has all its transfer rows restated with amountTL and
	 * payStatus; each kind is refused when a row with the given code already exists. Other payment
	 * types stop after the case update.
	 */
	void approvePayment(Object[] para, String userID) throws Exception {
		System.out.println("approveRecuring");
		Record rd = new Rdmnewcasepayment();
		rd.putBytes((byte[]) para[0]);
		String channelCode = rd.get("channelCode");
		String ref1 = TextUtility.fillString(rd.get("referenceNo1"), 8, false);
		String ref2 = TextUtility.fillString(rd.get("referenceNo2"), 8, false);
		String key = channelCode + ref1 + ref2;
		System.out.println("key : " + key);
		String payDate = (String) para[1];
		String payAmount = (String) para[2];
		String payStatus = (String) para[3];
		String[] detail = (String[]) para[4];
		if (ncpay.equal(key)) {
			ncpay.set("amountTL", rd.get("amountTL"));
			ncpay.set("status", rd.get("status"));
			ncpay.set("statusDetail", rd.get("statusDetail"));
			if (!ncpay.update())
				throw new Exception(
						M
								.stou("update ข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite ไม่สำเร็จ Err : ")
								+ ncpay.lastError());
			if (ncpay.get("paymentType").compareTo("1") == 0) {
				// detail[3] is the approve code, so the same approval cannot be recorded twice for
				// one case.
				if (recuring.equal(key + detail[3]))
					throw new Exception(M.stou("อนุมัติรายนี้แล้ว วันที่ "
							+ DateInfo.formatDate(1, recuring.get("payDate"))));
				// Status C, read from the case just updated, moves every earlier charge to F
				// before the new one is added.
				if (ncpay.get("status").compareTo("C") == 0) {
					boolean st = recuring.equalGreat(key);
					System.out.println("approve D " + st);
					while (st
							&& recuring.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& recuring.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						System.out.println("status F");
						recuring.set("payStatus", "F");
						recuring.update();
						st = recuring.next();
					}
				}
				// detail[0], [1] and [2] fill bankCode, feeAmount and vatAmount, and both sendDate
				// and receiveDate take sysDate.
				recuring.set("channelCode", rd.get("channelCode"));
				recuring.set("referenceNo1", rd.get("referenceNo1"));
				recuring.set("referenceNo2", rd.get("referenceNo2"));
				recuring.set("creditNo", rd.get("creditNo"));
				recuring.set("expiryDate", rd.get("expiryDate"));
				recuring.set("holderFirstName", rd.get("holderFirstName"));
				recuring.set("holderLastName", rd.get("holderLastName"));
				recuring.set("amount", payAmount);
				recuring.set("feeAmount", detail[1]);
				recuring.set("vatAmount", detail[2]);
				recuring.set("bankCode", detail[0]);
				recuring.set("approveCode", detail[3]);
				recuring.set("payDate", payDate);
				recuring.set("payStatus", payStatus);
				recuring.set("sendDate", sysDate);
				recuring.set("receiveDate", sysDate);
				recuring.set("userID", userID);
				if (!recuring.insert())
					throw new Exception(M
							.stou("insert ข้อมูลในแฟ้ม dmrecuringnewcase@cunderwrite ไม่สำเร็จ Err : ")
							+ recuring.lastError());
			} else if (ncpay.get("paymentType").compareTo("3") == 0) {
				if (banktrans.equal(key + detail[2]))
					throw new Exception(M.stou("อนุมัติรายนี้แล้ว"));
				if (ncpay.get("status").compareTo("C") == 0) {
					boolean st = banktrans.equalGreat(key);
					while (st
							&& banktrans.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						banktrans.set("totalPremium", rd.get("amountTL"));
						banktrans.set("payStatus", payStatus);
						banktrans.update();
						st = banktrans.next();
					}
				}
				boolean st = banktrans.equalGreat(key);
				while (st
						&& banktrans.get("channelCode").equals(
								ncpay.get("channelCode"))
						&& banktrans.get("referenceNo1").equals(
								ncpay.get("referenceNo1"))
						&& banktrans.get("referenceNo2").equals(
								ncpay.get("referenceNo2"))) {
					banktrans.set("totalPremium", rd.get("amountTL"));
					banktrans.set("payStatus", payStatus);
					banktrans.update();
					st = banktrans.next();
				}
			}
		} else
			throw new Exception(
					M
							.stou("ไม่พบข้อมูลในแฟ้ม dmnewcasepayment@cunderwrite key = "
									+ key));
	}

	/**
	 * Returns bookNo, detail1 and detail2 of the first allowance row in status Y for the case, or
	 * null when none; insertDMAllow leaves only its newest row in status Y.
	 */
	String[] searchAllowNewCase(String[] data) throws Exception {
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		String channelCode = data[0];
		String ref1 = TextUtility.fillString(data[1], 8, false);
		String ref2 = TextUtility.fillString(data[2], 8, false);
		boolean st = dmallow.equalGreat(channelCode + ref1 + ref2);
		while (st && dmallow.get("channelCode").equals(channelCode)
				&& dmallow.get("referenceNo1").equals(ref1)
				&& dmallow.get("referenceNo2").equals(ref2)) {
			if (dmallow.get("status").compareTo("Y") == 0) {
				return new String[] { dmallow.get("bookNo"),
						dmallow.get("detail1"), dmallow.get("detail2") };
			}
			st = dmallow.next();
		}
		return null;
	}

	/**
	 * param gives channel, references, detail3, detail4, approveDate, amountTL, statusDetail and
	 * the book number in param[8]. The channel is padded to 3 and references to 8, and one key is
	 * looked up in both the case and allowance files. Only when the allowance update succeeds does
	 * the case get status A with the new statusDetail and amountTL; a missing case or allowance
	 * throws.
	 */
	void updateDMAllow(String[] param, String userID) throws Exception {
		System.out.println("updateDMAllow");
		String channelCode = TextUtility.fillString(param[0], 3, false);
		String ref1 = TextUtility.fillString(param[1], 8, false);
		String ref2 = TextUtility.fillString(param[2], 8, false);
		String key = channelCode + ref1 + ref2 + param[8];
		System.out.println("key : " + key);
		String detail3 = param[3];
		String detail4 = param[4];
		String approveDate = param[5];
		String amountTL = param[6];
		String statusDetail = param[7];
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		if (ncpay.equal(key)) {
			if (dmallow.equal(key)) {
				dmallow.set("receiveDate", sysDate);
				dmallow.set("approveDate", approveDate);
				dmallow.set("detail3", detail3);
				dmallow.set("detail4", detail4);
				dmallow.set("userID", userID);
				if (dmallow.update()) {
					ncpay.set("status", "A");
					ncpay.set("statusDetail", statusDetail);
					ncpay.set("amountTL", amountTL);
					ncpay.update();
				}
			} else
				throw new Exception(M.stou("ไม่พบข้อมูลการอนุโลม"));
		} else
			throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")
					+ " dmnewcasepayment@cunderwrite");
	}

	/**
	 * Records a new allowance request for a case under book number param[3]. A book number already
	 * on file for the case throws; otherwise every earlier allowance row of the case is set to N
	 * and the new row goes in with status Y and placeholder policy number and dates.
	 */
	void insertDMAllow(String[] param, String userID) throws Exception {
		System.out.println("insertDMAllow");
		String channelCode = TextUtility.fillString(param[0], 3, false);
		String ref1 = TextUtility.fillString(param[1], 8, false);
		String ref2 = TextUtility.fillString(param[2], 8, false);
		String bookNo = param[3];
		String detail1 = param[4];
		String detail2 = param[5];
		Mrecord dmallow = CFile.opens("dmallownewcase@cunderwrite");
		String key = channelCode + ref1 + ref2 + bookNo;
		System.out.println("key : " + key);
		if (ncpay.equal(key)) {
			if (dmallow.equal(key)) {
				throw new Exception(M.stou("ระบุเลขที่หนังสือซ้ำ"));
			}
			// Earlier rows are demoted before the insert, so this walk never meets the new row and
			// cannot set it to N.
			boolean st = dmallow.equalGreat(channelCode + ref1 + ref2);
			while (st && dmallow.get("channelCode").equals(channelCode)
					&& dmallow.get("referenceNo1").equals(ref1)
					&& dmallow.get("referenceNo2").equals(ref2)) {
				dmallow.set("status", "N");
				dmallow.update();
				st = dmallow.next();
			}
			dmallow.set("referenceNo1", ref1);
			dmallow.set("referenceNo2", ref2);
			dmallow.set("channelCode", channelCode);
			dmallow.set("policyNo", "00000000");
			dmallow.set("bookNo", bookNo);
			dmallow.set("sendDate", sysDate);
			dmallow.set("receiveDate", "00000000");
			dmallow.set("approveDate", "00000000");
			dmallow.set("detail1", detail1);
			dmallow.set("detail2", detail2);
			dmallow.set("detail3", "");
			dmallow.set("detail4", "");
			dmallow.set("userID", userID);
			dmallow.set("status", "Y");
			dmallow.insert();
		} else
			throw new Exception(M.stou("ไม่พบข้อมูล ในแฟ้ม ")
					+ " dmnewcasepayment@cunderwrite");
	}

	/**
	 * o[0] holds case records whose amountTL, status and statusDetail are copied to the stored
	 * cases, o[1] the bank code, o[2] cases sent for card charging. A missing case throws and
	 * stops the rest. Each sent case either resets its existing charge row, allowed only while
	 * that row is still in status C, or gets a new row in status C with zero fees and placeholder
	 * approve code and dates.
	 */
	void saveRecuringOutput(Object[] o, String userID) throws Exception {
		System.out.println("saveRecuring");
		Vector vData = (Vector) o[0];
		String bankCode = (String) o[1];
		Vector vSend = (Vector) o[2];
		System.out.println("vData size : " + vData.size() + "  " + bankCode);
		System.out.println("vSend : " + vSend.size());
		for (int i = 0; i < vData.size(); i++) {
			Record rd = new Rdmnewcasepayment();
			rd.putBytes((byte[]) vData.get(i));
			// The key joins the references as stored in the record, without padding.
			String key = rd.get("channelCode") + rd.get("referenceNo1")
					+ rd.get("referenceNo2");
			if (ncpay.equal(key)) {
				ncpay.set("amountTL", rd.get("amountTL"));
				ncpay.set("status", rd.get("status"));
				ncpay.set("statusDetail", rd.get("statusDetail"));
				ncpay.update();
			} else
				throw new Exception("not eq ncpay");
		}
		for (int i = 0; i < vSend.size(); i++) {
			Record rd = new Rdmnewcasepayment();
			rd.putBytes((byte[]) vSend.get(i));
			String key = rd.get("channelCode") + rd.get("referenceNo1")
					+ rd.get("referenceNo2");
			if (recuring.equal(key)) {
				if (recuring.get("payStatus").compareTo("C") != 0) {
					throw new Exception(M
							.stou("พบข้อมูลการตัดเงินนี้แล้ว key : ")
							+ key
							+ M.stou("  สถานะ ")
							+ recuring.get("status")
							+ M.stou(" วันที่ชำระ : ")
							+ DateInfo.formatDate(1, recuring.get("payDate")));
				}
				recuring.set("creditNo", rd.get("creditNo"));
				recuring.set("amount", rd.get("amountTL"));
				recuring.set("approveCode", "000000");
				recuring.set("expiryDate", rd.get("expiryDate"));
				recuring.set("holderFirstName", rd.get("holderFirstName"));
				recuring.set("holderLastName", rd.get("holderLastName"));
				recuring.set("feeAmount", "0.00");
				recuring.set("vatAmount", "0.00");
				recuring.set("bankCode", bankCode);
				recuring.set("payDate", "00000000");
				recuring.set("payStatus", "C");
				recuring.set("sendDate", sysDate);
				recuring.set("receiveDate", "00000000");
				recuring.update();
			} else {
				recuring.set("channelCode", rd.get("channelCode"));
				recuring.set("referenceNo1", rd.get("referenceNo1"));
				recuring.set("referenceNo2", rd.get("referenceNo2"));
				recuring.set("approveCode", "000000");
				recuring.set("creditNo", rd.get("creditNo"));
				recuring.set("amount", rd.get("amountTL"));
				recuring.set("expiryDate", rd.get("expiryDate"));
				recuring.set("holderFirstName", rd.get("holderFirstName"));
				recuring.set("holderLastName", rd.get("holderLastName"));
				recuring.set("feeAmount", "0.00");
				recuring.set("vatAmount", "0.00");
				recuring.set("bankCode", bankCode);
				recuring.set("payDate", "00000000");
				recuring.set("payStatus", "C");
				recuring.set("sendDate", sysDate);
				recuring.set("receiveDate", "00000000");
				recuring.set("userID", userID);
				recuring.insert();
			}
		}
	}

	/**
	 * Lists the cases of one channel received on one date and of one payment type, dropping those
	 * already settled. Recurring cases drop on a B row whose amount covers amountTL (status C), or
	 * on a B or E row, or on one sent but not received. Bank cases drop when the first row is B or
	 * E.
	 */
	Vector searchPayment(String[] param) throws Exception {
		Vector vReturn = new Vector();
		String channelCode = param[0];
		String receiveDate = param[1];
		String paymentType = param[2];
		System.out.println("searchPayment " + channelCode + " " + receiveDate
				+ " " + paymentType);
		ncpay.start(1);
		// Index 1 is positioned by receiveDate then channel, so the walk covers exactly one day
		// and one channel.
		boolean st = ncpay.equalGreat(receiveDate + channelCode);
		while (st && ncpay.get("receiveDate").compareTo(receiveDate) == 0
				&& ncpay.get("channelCode").compareTo(channelCode) == 0) {
			String key = ncpay.get("channelCode")
					+ TextUtility.fillString(ncpay.get("referenceNo1"), 8,
							false)
					+ TextUtility.fillString(ncpay.get("referenceNo2"), 8,
							false);
			System.out.println("key : " + key);
			// Cases of another paymentType are skipped; type 2 cases pass without any payment
			// check.
			if (paymentType.compareTo(ncpay.get("paymentType")) == 0) {
				if (paymentType.compareTo("1") == 0) {
					boolean b = recuring.equalGreat(key);
					String pay = "Y";
					String oldPay = "000000000";
					System.out.println("eqg recuring : " + b);
					while (b
							&& recuring.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& recuring.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						System.out.println("status : " + ncpay.get("status"));
						if (ncpay.get("status").compareTo("C") == 0) { // status C
							System.out.println("status D");
							if (recuring.get("payStatus").compareTo("B") == 0) {
								System.out.println("status B "
										+ M.cmps(ncpay.get("amountTL"),
												recuring.get("amount")));
								if (M.cmps(ncpay.get("amountTL"), recuring
										.get("amount")) <= 0) {
									pay = "N";
									break;
								}
							}
						} else {
							if (recuring.get("payStatus").compareTo("B") == 0
									|| recuring.get("payStatus").compareTo("E") == 0) {
								pay = "N";
								break;
							}
							if (!M.itis(recuring.get("sendDate"), '0')
									&& M.itis(recuring.get("receiveDate"), '0')) {
								pay = "N";
								break;
							}
						}
						b = recuring.next();
					}
					System.out.println("pay : " + pay);
					// A settled case advances the cursor here, because continue bypasses the next
					// call at the end of the loop.
					if (pay.compareTo("N") == 0) {
						st = ncpay.next();
						continue;
					}
				}
				if (paymentType.compareTo("3") == 0) {
					boolean b = banktrans.equalGreat(key);
					if (b
							&& banktrans.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						if (ncpay.get("status").compareTo("C") == 0) {
							if (banktrans.get("payStatus").compareTo("B") == 0
									|| banktrans.get("payStatus").compareTo(
											"E") == 0) {
								st = ncpay.next();
								continue;
							}
						} else {
							if (banktrans.get("payStatus").compareTo("B") == 0
									|| banktrans.get("payStatus").compareTo(
											"E") == 0) {
								st = ncpay.next();
								continue;
							}
						}
					}
				}
				vReturn.add(ncpay.copy().getBytes());
			}
			st = ncpay.next();
		}
		return vReturn;
	}

	/**
	 * Returns the case for key followed by its rows from the payment file of its type; key is used
	 * as given, and an unknown key gives an empty vector.
	 */
	Vector getRecord(String key) throws Exception {
		System.out.println("getRecord : "+key);
		Vector vData = new Vector();
		if (ncpay.equal(key)) {
			vData.add(ncpay.copy().getBytes());
			if (ncpay.get("paymentType").compareTo("1") == 0) {
				boolean st = recuring.equalGreat(key);
				while (st
						&& recuring.get("channelCode").equals(
								ncpay.get("channelCode"))
						&& recuring.get("referenceNo1").equals(
								ncpay.get("referenceNo1"))
						&& recuring.get("referenceNo2").equals(
								ncpay.get("referenceNo2"))) {
					vData.add(recuring.copy().getBytes());
					st = recuring.next();
				}
			} else if (ncpay.get("paymentType").compareTo("2") == 0) {
				boolean st = dmcs.equalGreat(key);
				while (st
						&& dmcs.get("channelCode").equals(
								ncpay.get("channelCode"))
						&& dmcs.get("referenceNo1").equals(
								ncpay.get("referenceNo1"))
						&& dmcs.get("referenceNo2").equals(
								ncpay.get("referenceNo2"))) {
					vData.add(dmcs.copy().getBytes());
					st = dmcs.next();
				}
			} else if (ncpay.get("paymentType").compareTo("3") == 0) {
				boolean st = banktrans.equalGreat(key);
				while (st
						&& banktrans.get("channelCode").equals(
								ncpay.get("channelCode"))
						&& banktrans.get("referenceNo1").equals(
								ncpay.get("referenceNo1"))
						&& banktrans.get("referenceNo2").equals(
								ncpay.get("referenceNo2"))) {
					System.out.println("add ");
					vData.add(banktrans.copy().getBytes());
					st = banktrans.next();
				}
			}
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}

	/**
	 * Loads the upload file tempName into the case file and reconciles each case with its payment
	 * rows. Counter-service receipts in the upload are first indexed by case in cspay. Then each
	 * upload row, apart from those marked 9 and repeats of a case already handled, updates or
	 * inserts its case and restates its payments. Returns String arrays of case key and message
	 * for failed writes; counter-service problems are written as remarks instead.
	 */
	public Vector insertPayment(String tempName, String userID)
			throws Exception {
		Mrecord cscheck = CFile.opens("dmcounterservice@cunderwrite");
		CFile.opens("dmnewcasepayment@cunderwrite");
		cscheck.start(2);
		Vector vErr = new Vector();
		System.out.println("insertPayment");
		Layout layout = new Layout();
		// Widths come from tlen by position, so the order of tfield decides how the temp file's
		// records are laid out.
		for (int i = 0; i < tfield.length; i++) {
			layout.field(tfield[i], 'T', tlen[i]);
		}
		Mrecord temp = Masic.opent(tempName, layout);
		System.out.println("open temp " + temp.fileSize());
		Rdmnewcasepayment rc = new Rdmnewcasepayment();
		String[] fname = new Rdmnewcasepayment().fieldName();
		String[] csfield = { "ref", "payCode", "payDate", "amountPay",
				"totalAmount" };
		int[] cslen = { 19, 17, 8, 9, 9 };
		TempFile cspay = new TempFile(csfield, cslen);
		cspay.setNoOfKey(1);
		cspay.setKey(0, new String[] { "ref" });
		// First pass: only paymentType 2 rows are indexed, by ref, so the second pass can fetch
		// every receipt of a case through cspay.
		boolean st = temp.first();
		while (st) {
			if (temp.get("paymentType").compareTo("2") == 0) {
				cspay.newRecord();
				// ref joins the three fields without trimming; its 19-character width equals 3
				// plus 8 plus 8.
				cspay.set(
						"ref",
						temp.get("channelCode") + temp.get("referenceNo1")
								+ temp.get("referenceNo2"));
				cspay.set("payCode", temp.get("referenceNo"));
				cspay.set("payDate", temp.get("payDate"));
				cspay.set("amountPay", temp.get("amount"));
				cspay.set("totalAmount", temp.get("totalAmount"));
				cspay.add();
			}
			st = temp.next();
		}
		System.out.println("cspay size : " + cspay.fileSize());
		Record rd;
		boolean b;
		String amountTL, payStatus, bankCode = "", branchName = "";
		Vector vCheck = new Vector();
		st = temp.first();
		while (st) {
			// Rows with status 9, or with 9 anywhere in statusDetail, are left untouched.
			if (temp.get("status").compareTo("9") == 0
					|| temp.get("statusDetail").indexOf("9") >= 0) {
				st = temp.next();
				continue;
			}
			String key = temp.get("channelCode")
					+ TextUtility.fillString(temp.get("referenceNo1"), 8, false)
					+ TextUtility
							.fillString(temp.get("referenceNo2"), 8, false);
			// vCheck makes the first upload row of a case the only one processed; later rows for
			// the same key are skipped.
			if (vCheck.contains(key)) {
				st = temp.next();
				continue;
			}
			vCheck.add(key);
			System.out.println("key : " + key);
			if (ncpay.equal(key)) { // update ncpay
				System.out.println("eq ncpay");
				System.out.println("update ncpay");
				// An existing case keeps its channel, references and appRefNo; receiveDate is
				// reset to sysDate and sendDate to its placeholder, so the case falls under
				// today's receive date in searchPayment and searchDataCreateFile.
				ncpay.set("firstName", temp.get("firstName"));
				ncpay.set("lastName", temp.get("lastName"));
				ncpay.set("idNo", temp.get("idNo"));
				ncpay.set("sex", temp.get("sex"));
				ncpay.set("mode", temp.get("mode"));
				ncpay.set("receiveDate", sysDate);
				ncpay.set("sendDate", "00000000");
				ncpay.set("birthDate", temp.get("birthDate"));
				ncpay.set("planCode", temp.get("planCode"));
				ncpay.set("planType", temp.get("planType"));
				ncpay.set("sum", temp.get("sum"));
				ncpay.set("spouse", temp.get("spouse"));
				ncpay.set("amountTL", temp.get("amountTL"));
				ncpay.set("amountOS", temp.get("amountOS"));
				ncpay.set("status", temp.get("status"));
				ncpay.set("statusDetail", temp.get("statusDetail"));
				ncpay.set("paymentType", temp.get("paymentType"));
				ncpay.set("periodOfPayment", temp.get("periodOfPayment"));
				ncpay.set("occupationClass", temp.get("occupationClass"));
				ncpay.set("birthDateGuardian", temp.get("birthDateGuardian"));
				ncpay.set("idNoGuardian", temp.get("idNoGuardian"));
				ncpay.set("firstNameGuardian", temp.get("firstNameGuardian"));
				ncpay.set("lastNameGuardian", temp.get("lastNameGuardian"));
				ncpay.set("sexGuardian", temp.get("sexGuardian"));
				ncpay.set("inBound", temp.get("inBound"));
				ncpay.set("follow", temp.get("follow"));
				ncpay.set("userID", userID);
				ncpay.set("creditNo", temp.get("creditNo"));
				ncpay.set("holderFirstName", temp.get("holderFirstName"));
				ncpay.set("holderLastName", temp.get("holderLastName"));
				ncpay.set("expiryDate", temp.get("expiryDate"));
				ncpay.set("mobilePhone", temp.get("mobilePhone"));
				ncpay.set("idNoAgent", temp.get("idNoAgent"));
				if (!ncpay.update()) {
					vErr.add(new String[] {
							temp.get("channelCode") + temp.get("referenceNo1")
									+ temp.get("referenceNo2"),
							M.stou("not update dmnewcasepayment") });
				}
				// amountTL comes from the plan through getPremiumTL, oldPay from the rows already
				// on file, and payStatus from those two through getPayStatus, all before any
				// payment row changes.
				amountTL = getPremiumTL(temp.copy());
				System.out.println("amountTL : " + amountTL);
				String oldPay = getOldPay(temp.get("channelCode"), temp
						.get("referenceNo1"), temp.get("referenceNo2"), temp
						.get("paymentType"));
				System.out.println("oldPay : " + oldPay);
				payStatus = getPayStatus(amountTL, oldPay);
				System.out.println("new payStatus : " + payStatus);
				// Every recurring row of the case takes the new status; amounts stay as they are.
				if (temp.get("paymentType").compareTo("1") == 0) { // update recuring
					b = recuring.equalGreat(key);
					while (b
							&& recuring.get("channelCode").equals(ncpay.get("channelCode"))
							&& recuring.get("referenceNo1").equals(ncpay.get("referenceNo1"))
							&& recuring.get("referenceNo2").equals(ncpay.get("referenceNo2"))) {
						recuring.set("payStatus", payStatus);
						if (!recuring.update()) {
							vErr.add(new String[] { temp.get("channelCode")
									+ temp.get("referenceNo1")
									+ temp.get("referenceNo2"),
									M.stou("not update dmrecuringnewcase") });
						}
						b = recuring.next();
					}
				} else if (temp.get("paymentType").compareTo("3") == 0) { // update bank
					bankCode = "";
					branchName = "";
					// The upload's referenceNo is looked up as an account in dmbank to find the
					// bank code and branch.
					if (dmbank.equal(temp.get("referenceNo"))) {
						bankCode = dmbank.get("bankCode");
						branchName = dmbank.get("branch");
					}
					// Index 1 serves only the duplicate check on channel, payDate and bankCode;
					// start(0) below switches back before the case's rows are walked.
					banktrans.start(1); // channelCode + payDate + bankCode
					System.out.println("bankCode : "
							+ bankCode
							+ " "
							+ banktrans.equal(temp.get("channelCode")
									+ temp.get("payDate") + bankCode));
					// No transfer row is added when the account has no bank on file or a row
					// already exists for that channel, payDate and bank.
					if (bankCode.trim().length() > 0
							&& !banktrans.equal(temp.get("channelCode")
									+ temp.get("payDate") + bankCode)) {
						banktrans.set("channelCode", temp.get("channelCode"));
						banktrans.set("referenceNo1", temp.get("referenceNo1"));
						banktrans.set("referenceNo2", temp.get("referenceNo2"));
						banktrans.set("accountNo", temp.get("referenceNo"));
						banktrans.set("bankCode", bankCode);
						banktrans.set("refNo", "");
						banktrans.set("branchName", branchName);
						banktrans.set("totalPremium", temp.get("amountTL"));
						banktrans.set("amountReceive", temp.get("amount"));
						banktrans.set("payStatus", "C");
						banktrans.set("payDate", temp.get("payDate"));
						banktrans.set("userID", userID);
						banktrans.set("sysDate", sysDate);
						if (!banktrans.insert()) {
							vErr.add(new String[] {
									temp.get("channelCode")
											+ temp.get("referenceNo1")
											+ temp.get("referenceNo2"),
									M.stou("not insert dmtransferbanknewcase") });
						}
					}
					banktrans.start(0);
					b = banktrans.equalGreat(key);
					while (b
							&& banktrans.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& banktrans.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& banktrans.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						banktrans.set("totalPremium", amountTL);
						banktrans.set("payStatus", payStatus);
						if (!banktrans.update()) {
							vErr.add(new String[] { temp.get("channelCode")
									+ temp.get("referenceNo1")
									+ temp.get("referenceNo2"),
									M.stou("not update dmrecuringnewcase") });
						}
						b = banktrans.next();
					}
				} else if (temp.get("paymentType").compareTo("2") == 0) {
					System.out.println("update cs oldAmount : " + oldPay);
					// Rows whose payCodeSend and amountReceive both pass the '0' test are deleted;
					// the rest take the new amountTL and payStatus.
					b = dmcs.equalGreat(key);
					while (b
							&& dmcs.get("channelCode").equals(
									ncpay.get("channelCode"))
							&& dmcs.get("referenceNo1").equals(
									ncpay.get("referenceNo1"))
							&& dmcs.get("referenceNo2").equals(
									ncpay.get("referenceNo2"))) {
						System.out.println("update cs");
						if (M.itis(dmcs.get("payCodeSend"), '0')
								&& M.itis(dmcs.get("amountReceive"), '0'))
							dmcs.delete();
						else {
							dmcs.set("totalPremium", amountTL);
							dmcs.set("payStatus", payStatus);
							dmcs.update();
						}
						b = dmcs.next();
					}
					boolean check = true;
					// The accepted total starts from oldPay, so receipts already on file count
					// towards amountTL.
					String amountPay = oldPay;
					Vector vPay = new Vector();
					b = cspay.equal(key);
					// Each receipt must exist in csdaily under payDate, channel and pay code, must
					// not be used up, must not exceed its balance, and must have no approveDate or
					// one not before sysDate. The first failing receipt writes a remark to both
					// the case and the upload row and ends the check.
					while (b && cspay.get("ref").equals(key)) {
						System.out.println("ref : " + cspay.get("ref"));
						if (!csdaily.equal(cspay.get("payDate")
								+ temp.get("channelCode")
								+ cspay.get("payCode"))) {
							check = false;
							ncpay.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ " ยังไม่ชำระ"));
							temp.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ " ยังไม่ชำระ"));
							temp.update();
							ncpay.update();
							break;
						}
						System.out.println("eq csdaily");
						if (csdaily.get("status").compareTo("Y") == 0
								&& csdaily.get("balance").compareTo("0") <= 0) {
							check = false;
							ncpay.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ "ใช้ชำระแล้ว"));
							temp.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ "ใช้ชำระแล้ว"));
							temp.update();
							ncpay.update();
							break;
						}
						if (M.cmps(cspay.get("amountPay"), csdaily
								.get("balance")) > 0) {
							check = false;
							ncpay.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ "จำนวนเงินไม่พอชำระ"));
							temp.set(
									"remark",
									M.stou("payCode "
											+ cspay.get("payCode")
											+ "จำนวนเงินไม่พอชำระ"));
							temp.update();
							ncpay.update();
							break;
						} else {
							if (M.itis(csdaily.get("approveDate"), '0')
									|| csdaily.get("approveDate")
											.compareTo(sysDate) >= 0) {
								amountPay = M
										.addnum(amountPay, cspay
												.get("amountPay"));
								vPay.add(cspay.tempRecord());
								b = cspay.next();
								continue;
							} else {
								check = false;
								ncpay.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.set("remark",M.stou("payCode "+cspay.get("payCode")+"payCode ใช้ชำระแล้ว"));
								temp.update();
								ncpay.update();
								break;
							}
						}
					}
					System.out.println("check : " + check + "  amountPay : "
							+ amountPay);
					if (check) {
						payStatus = "B";
						// When M.cmps puts the accepted total below amountTL, a remark is written
						// and the next upload row follows; a total above it gives E instead of B.
						if (M.cmps(amountPay, temp.get("amountTL")) < 0) {
							ncpay.set("remark", M.stou("ยอดเงินไม่พอชำระ"));
							temp.set("remark", M.stou("ยอดเงินไม่พอชำระ"));
							temp.update();
							ncpay.update();
							st = temp.next();
							continue;
						}
						if (M.cmps(amountPay, temp.get("amountTL")) > 0)
							payStatus = "E";
						System.out
								.println("payStatus : " + payStatus);
						// Each accepted receipt is drawn from its csdaily balance, marked Y with
						// sysDate as approveDate, and recorded on a counter-service row.
						for (int i = 0; i < vPay.size(); i++) {
							rd = (Record) vPay.get(i);
							if (csdaily.equal(rd.get("payDate")
									+ temp.get("channelCode")
									+ rd.get("payCode"))) {
								csdaily.set("balance", M.subnum(csdaily
										.get("balance"), rd.get("amountPay")));
								csdaily.set("status", "Y");
								csdaily.set("approveDate", sysDate);
								csdaily.update();
								System.out.println("update csdaily");
							}
							dmcs.set("payCodePay", rd.get("payCode"));
							dmcs.set("totalPremium", ncpay.get("amountTL"));
							dmcs.set("amountSend", rd.get("totalAmount"));
							dmcs.set("amountReceive", rd.get("amountPay"));
							dmcs.set("payDate", rd.get("payDate"));
							dmcs.set("payStatus", payStatus);
							dmcs.set("sendDate", temp.get("sendDate"));
							dmcs.set("receiveDate", sysDate);
							dmcs.set("mobilePhone", ncpay.get("mobilePhone"));
							dmcs.set("comment", "");
							dmcs.set("userID", userID);
							if (dmcs.equal(dmcs.get("channelCode") + dmcs.get("referenceNo1")
									+ dmcs.get("referenceNo2") + dmcs.get("payCodeSend"))) {
								System.out.println("update cs : "+ dmcs.update());
							} else {
								dmcs.set("channelCode", ncpay.get("channelCode"));
								dmcs.set("referenceNo1", ncpay.get("referenceNo1"));
								dmcs.set("referenceNo2", ncpay.get("referenceNo2"));
								dmcs.set("payCodeSend", rd.get("payCode"));
								dmcs.insert();
								System.out.println("insert cs");
							}
							// The remark is cleared once a receipt has been recorded for the case.
							ncpay.set("remark","");
							ncpay.update();
						}
						// update all status
						b = dmcs.equalGreat(key);
						while (b
								&& dmcs.get("channelCode").equals(
										ncpay.get("channelCode"))
								&& dmcs.get("referenceNo1").equals(
										ncpay.get("referenceNo1"))
								&& dmcs.get("referenceNo2").equals(
										ncpay.get("referenceNo2"))) {
							System.out.println("update cs");
							dmcs.set("totalPremium", amountTL);
							dmcs.set("payStatus", payStatus);
							dmcs.update();
							b = dmcs.next();
						}
					}
				}
			} else { // new Record
				System.out.println("new Record");
				// A new case also stores appRefNo and an empty remark, which the field copy of the
				// update branch does not set.
				ncpay.set("channelCode", temp.get("channelCode"));
				ncpay.set("referenceNo1", temp.get("referenceNo1"));
				ncpay.set("referenceNo2", temp.get("referenceNo2"));
				ncpay.set("firstName", temp.get("firstName"));
				ncpay.set("lastName", temp.get("lastName"));
				ncpay.set("idNo", temp.get("idNo"));
				ncpay.set("sex", temp.get("sex"));
				ncpay.set("mode", temp.get("mode"));
				ncpay.set("receiveDate", sysDate);
				ncpay.set("sendDate", "00000000");
				ncpay.set("birthDate", temp.get("birthDate"));
				ncpay.set("planCode", temp.get("planCode"));
				ncpay.set("planType", temp.get("planType"));
				ncpay.set("sum", temp.get("sum"));
				ncpay.set("spouse", temp.get("spouse"));
				ncpay.set("amountTL", temp.get("amountTL"));
				ncpay.set("amountOS", temp.get("amountOS"));
				ncpay.set("status", temp.get("status"));
				ncpay.set("statusDetail", temp.get("statusDetail"));
				ncpay.set("paymentType", temp.get("paymentType"));
				ncpay.set("periodOfPayment", temp.get("periodOfPayment"));
				ncpay.set("occupationClass", temp.get("occupationClass"));
				ncpay.set("birthDateGuardian", temp.get("birthDateGuardian"));
				ncpay.set("idNoGuardian", temp.get("idNoGuardian"));
				ncpay.set("firstNameGuardian", temp.get("firstNameGuardian"));
				ncpay.set("lastNameGuardian", temp.get("lastNameGuardian"));
				ncpay.set("sexGuardian", temp.get("sexGuardian"));
				ncpay.set("appRefNo", temp.get("appRefNo"));
				ncpay.set("inBound", temp.get("inBound"));
				ncpay.set("follow", temp.get("follow"));
				ncpay.set("remark", "");
				ncpay.set("userID", userID);
				ncpay.set("creditNo", temp.get("creditNo"));
				ncpay.set("holderFirstName", temp.get("holderFirstName"));
				ncpay.set("holderLastName", temp.get("holderLastName"));
				ncpay.set("expiryDate", temp.get("expiryDate"));
				ncpay.set("mobilePhone", temp.get("mobilePhone"));
				ncpay.set("idNoAgent", temp.get("idNoAgent"));
				if (!ncpay.insert()) {
					vErr.add(new String[] {
							temp.get("channelCode") + temp.get("referenceNo1")
									+ temp.get("referenceNo2"),
							M.stou("not insert newcasepayment") });
				} else {
					System.out.println("insert ncpay");
					// A new case has no earlier payments, so the accepted total starts at "0"; the
					// receipt checks are the same as in the update branch.
					if (temp.get("paymentType").compareTo("2") == 0) {
						boolean check = true;
						String amountPay = "0";
						Vector vPay = new Vector();
						b = cspay.equal(key);
						while (b && cspay.get("ref").trim().equals(key.trim())) {
							System.out.println("ref : " + cspay.get("ref"));
							if (!csdaily.equal(cspay.get("payDate")
									+ temp.get("channelCode")
									+ cspay.get("payCode"))) {
								check = false;
								ncpay.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ " ยังไม่ชำระ"));
								temp.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ " ยังไม่ชำระ"));
								temp.update();
								ncpay.update();
								break;
							}
							if (csdaily.get("status").compareTo("Y") == 0
									&& csdaily.get("balance").compareTo("0") <= 0) {
								check = false;
								ncpay.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ "ใช้ชำระแล้ว"));
								temp.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ "ใช้ชำระแล้ว"));
								temp.update();
								ncpay.update();
								break;
							}
							if (M.cmps(cspay.get("amountPay"), csdaily
									.get("balance")) > 0) {
								check = false;
								ncpay.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ "จำนวนเงินไม่พอชำระ"));
								temp.set(
										"remark",
										M.stou("payCode "
												+ cspay.get("payCode")
												+ "จำนวนเงินไม่พอชำระ"));
								temp.update();
								ncpay.update();
								break;
							} else {
								if (M.itis(csdaily.get("approveDate"), '0')
										|| csdaily.get("approveDate")
												.compareTo(sysDate) >= 0) {
									amountPay = M.addnum(amountPay, cspay
											.get("amountPay"));
									vPay.add(cspay.tempRecord());
									b = cspay.next();
									continue;
								} else {
									check = false;
									ncpay.set(
											"remark",
											M.stou("payCode "
													+ cspay.get("payCode")
													+ "payCode ใช้ชำระแล้ว"));
									temp.set(
											"remark",
											M.stou("payCode "
													+ cspay.get("payCode")
													+ "payCode ใช้ชำระแล้ว"));
									temp.update();
									ncpay.update();
									break;
								}
							}
						}
						System.out.println("check : " + check
								+ "  amountPay : " + amountPay);
						payStatus = "B";
						// Any failed receipt sends the loop straight to the next upload row,
						// leaving only the remark written.
						if (!check) {
							st = temp.next();
							continue;
						}
						if (M.cmps(amountPay, temp.get("amountTL")) < 0) {
							ncpay.set(
									"remark",
									M.stou("ยอดเงินไม่พอชำระ"));
							temp.set(
									"remark",
									M.stou("ยอดเงินไม่พอชำระ"));
							temp.update();
							ncpay.update();
							st = temp.next();
							continue;
						}
						if (M.cmps(amountPay, temp.get("amountTL")) > 0)
							payStatus = "E";
						System.out
								.println("payStatus : " + payStatus);
						for (int i = 0; i < vPay.size(); i++) {
							rd = (Record) vPay.get(i);
							if (csdaily.equal(rd.get("payDate")
									+ temp.get("channelCode")
									+ rd.get("payCode"))) {
								csdaily.set("balance", M.subnum(csdaily
										.get("balance"), rd.get("amountPay")));
								csdaily.set("status", "Y");
								csdaily.set("approveDate", sysDate);
								csdaily.update();
								System.out.println("update csdaily");
							}
							// Each accepted receipt becomes a new counter-service row whose
							// payCodeSend and payCodePay both hold the receipt's pay code.
							dmcs.set("channelCode", ncpay.get("channelCode"));
							dmcs
									.set("referenceNo1", ncpay
											.get("referenceNo1"));
							dmcs
									.set("referenceNo2", ncpay
											.get("referenceNo2"));
							dmcs.set("payCodeSend", rd.get("payCode"));
							dmcs.set("payCodePay", rd.get("payCode"));
							dmcs.set("totalPremium", ncpay.get("amountTL"));
							dmcs.set("amountSend", rd.get("totalAmount"));
							dmcs.set("amountReceive", rd.get("amountPay"));
							dmcs.set("payDate", rd.get("payDate"));
							dmcs.set("payStatus", payStatus);
							dmcs.set("sendDate", temp.get("sendDate"));
							dmcs.set("receiveDate", sysDate);
							dmcs.set("mobilePhone", ncpay.get("mobilePhone"));
							dmcs.set("comment", "");
							dmcs.set("userID", userID);
							dmcs.insert();
							System.out.println("insert cs");
						}
					} else if (temp.get("paymentType").compareTo("3") == 0) { // insert bank transfer
						// A new bank case always gets a transfer row in status C, even when dmbank
						// has no bank for the account.
						bankCode = "";
						branchName = "";
						if (dmbank.equal(temp.get("referenceNo"))) {
							bankCode = dmbank.get("bankCode");
							branchName = dmbank.get("branch");
						}
						banktrans.set("channelCode", temp.get("channelCode"));
						banktrans.set("referenceNo1", temp.get("referenceNo1"));
						banktrans.set("referenceNo2", temp.get("referenceNo2"));
						banktrans.set("accountNo", temp.get("referenceNo"));
						banktrans.set("bankCode", bankCode);
						banktrans.set("refNo", "");
						banktrans.set("branchName", branchName);
						banktrans.set("totalPremium", temp.get("amountTL"));
						banktrans.set("amountReceive", temp.get("amount"));
						banktrans.set("payStatus", "C");
						banktrans.set("payDate", temp.get("payDate"));
						banktrans.set("userID", userID);
						banktrans.set("sysDate", sysDate);
						if (!banktrans.insert()) {
							vErr.add(new String[] {
									temp.get("channelCode")
											+ temp.get("referenceNo1")
											+ temp.get("referenceNo2"),
									M.stou("not insert dmtransferbanknewcase") });
						}
					}
				}
			}
			st = temp.next();
		}
		return vErr;
	}

	/**
	 * Builds a pay code from five fixed characters, characters 4 to 7 and then 2 to 3 of sysDate,
	 * the three-character sequence from getSeq, a channel digit and a two-character check value.
	 * The channel digit is 1 for "905", 2 for "919" and 3 for any other channel.
	 */
	String getPayCode(String sysDate, String channel) {
		// getSeq writes the next sequence number, so each call uses up one number even if the code
		// is never stored.
		String idx = getSeq(sysDate, channel);
		String outs = "3";
		if (channel.compareTo("905") == 0)
			outs = "1";
		else if (channel.compareTo("919") == 0)
			outs = "2";
		// The two empty strings add nothing when joined, so fifteen characters precede the check
		// value, giving the 17-character width of the payCodeSend placeholder and of cspay's
		// payCode column.
		String[] buffer = { "1", "0", "7", "0", "3", sysDate.substring(4, 5),
				sysDate.substring(5, 6), sysDate.substring(6, 7),
				sysDate.substring(7, 8), sysDate.substring(2, 3),
				sysDate.substring(3, 4), idx.substring(0, 1),
				idx.substring(1, 2), idx.substring(2), outs, "", "" };
		// Weights 7, 5 and 3 repeat in that order across the fifteen positions.
		String[] chk = { M.multiply(buffer[0], "7", 0),
				M.multiply(buffer[1], "5", 0), M.multiply(buffer[2], "3", 0),
				M.multiply(buffer[3], "7", 0), M.multiply(buffer[4], "5", 0),
				M.multiply(buffer[5], "3", 0), M.multiply(buffer[6], "7", 0),
				M.multiply(buffer[7], "5", 0), M.multiply(buffer[8], "3", 0),
				M.multiply(buffer[9], "7", 0), M.multiply(buffer[10], "5", 0),
				M.multiply(buffer[11], "3", 0),
				M.multiply(buffer[12], "7", 0),
				M.multiply(buffer[13], "5", 0), M.multiply(buffer[14], "3", 0) };
		String chkDigit = "";
		for (int i = 0; i < chk.length; i++) {
			chkDigit = M.addnum(chkDigit, chk[i]);
		}
		// Only the last digit of the weighted sum is kept, through % 10, before M.multiply with
		// "7" and M.addnum with "11" give the value that setlen pads to two characters.
		chkDigit = M.itoc(M.ctoi(chkDigit) % 10);
		chkDigit = M.multiply(chkDigit, "7", 0);
		chkDigit = M.addnum(chkDigit, "11", 0);
		String payCode = "";
		for (int i = 0; i < buffer.length; i++)
			payCode += buffer[i];
		payCode += M.setlen(chkDigit, 2);
		return payCode;
	}

	/**
	 * Keeps one counter row per sysDate and channel: the first call of a day inserts the row
	 * holding "002" and returns "001", and later calls advance the stored number with M.inc, pad
	 * it to three and return it.
	 */
	String getSeq(String sysDate, String channel) {
		if (csseq.equal(sysDate + channel)) {
			csseq.set("seqNo", M.setlen(M.inc(csseq.get("seqNo")), 3));
			csseq.update();
			return csseq.get("seqNo");
		}
		csseq.set("sysDate", sysDate);
		csseq.set("outsource", channel);
		csseq.set("seqNo", "002");
		csseq.insert();
		return "001";
	}

	/**
	 * Returns the case premium scaled by a factor chosen from mode, padded to 9, or "0" when
	 * DMUtility.getPremium gives null. Mode "0" multiplies the quoted premium by 12, "2" by 2 and
	 * "4" by 3; any other mode keeps it as quoted.
	 */
	String getPremiumYear(Record rd) throws Exception {
		System.out.println("getPremiumYear");
		boolean spouse = rd.get("spouse").compareTo("Y") == 0;
		String age = Insure.getAge(rd.get("birthDate"), sysDate);
		String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"), sysDate);
		String typeOfPlan = "1";
		// typeOfPlan is 2 when M.cmps puts sum at or above "030000", otherwise 1; getPremiumTL
		// applies the same rule, so the two must change together.
		if (M.cmps(rd.get("sum"), "030000") >= 0)
			typeOfPlan = "2";
		String premium = DMUtility.getPremium(rd.get("planCode"), rd
				.get("planType"), typeOfPlan, rd.get("mode"), spouse, rd
				.get("sex"), age, rd.get("sum"), rd.get("occupationClass"),
				ageGuardian, rd.get("sexGuardian"));
		System.out.println("premium : " + premium + "  mode : "
				+ rd.get("mode"));
		if (premium == null)
			return "0";
		if (rd.get("mode").compareTo("0") == 0)
			premium = M.multiply(premium, "12", 0);
		else if (rd.get("mode").compareTo("2") == 0)
			premium = M.multiply(premium, "2", 0);
		else if (rd.get("mode").compareTo("4") == 0)
			premium = M.multiply(premium, "3", 0);
		System.out.println("premiumY : " + premium);
		return M.setlen(premium, 9);
	}

	/**
	 * Total premium owed is the modal premium times periodOfPayment. For example, 1500 over 3
	 * periods gives 4500, padded to 9 digits. As in getPremiumYear, the guardian sex is taken from
	 * sexGuardian.
	 */
	String getPremiumTL(Record rd) throws Exception {
		boolean spouse = rd.get("spouse").compareTo("Y") == 0;
		String age = Insure.getAge(rd.get("birthDate"), sysDate);
		String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"), sysDate);
		String typeOfPlan = "1";
		if (M.cmps(rd.get("sum"), "030000") >= 0)
			typeOfPlan = "2";
		String premium = DMUtility.getPremium(rd.get("planCode"), rd
				.get("planType"), typeOfPlan, rd.get("mode"), spouse, rd
				.get("sex"), age, rd.get("sum"), rd.get("occupationClass"),
				ageGuardian, rd.get("sexGuardian"));
		if (premium == null)
			return "0";
		premium = M.multiply(premium, rd.get("periodOfPayment"), 0);
		return M.setlen(premium, 9);
	}

	/**
	 * Compares what is owed with what was paid: B when M.cmps reports them equal, D when amount is
	 * above payAmount, E when below. The starting A is kept only if none of the three comparisons
	 * holds.
	 */
	String getPayStatus(String amount, String payAmount) {
		String payStatus = "A";
		if (M.cmps(amount, payAmount) == 0)
			payStatus = "B";
		else if (M.cmps(amount, payAmount) > 0)
			payStatus = "D";
		else if (M.cmps(amount, payAmount) < 0)
			payStatus = "E";
		return payStatus;
	}

	/**
	 * Totals what a case has paid so far in the file for its paymentType: recurring amount over
	 * rows in status B, D or E, counter-service amountReceive over rows whose receiveDate fails
	 * the '0' test, and transfer amountReceive over every row. Any other type gives "0".
	 */
	String getOldPay(String channelCode, String ref1, String ref2,
			String paymentType) throws Exception {
		// References are padded here and the loops compare them padded and untrimmed, so stored
		// references must have full width to be counted.
		ref1 = TextUtility.fillString(ref1, 8, false);
		ref2 = TextUtility.fillString(ref2, 8, false);
		String key = channelCode + ref1 + ref2;
		String old = "0";
		if (paymentType.compareTo("1") == 0) {
			boolean st = recuring.equalGreat(key);
			while (st && recuring.get("channelCode").equals(channelCode)
					&& recuring.get("referenceNo1").equals(ref1)
					&& recuring.get("referenceNo2").equals(ref2)) {
				if ("BDE".indexOf(recuring.get("payStatus")) >= 0)
					old = M.addnum(old, recuring.get("amount"));
				st = recuring.next();
			}
		} else if (paymentType.compareTo("2") == 0) {
			boolean st = dmcs.equalGreat(key);
			while (st && dmcs.get("channelCode").equals(channelCode)
					&& dmcs.get("referenceNo1").equals(ref1)
					&& dmcs.get("referenceNo2").equals(ref2)) {
				if (M.itis(dmcs.get("receiveDate"), '0')) {
					st = dmcs.next();
					continue;
				}
				old = M.addnum(old, dmcs.get("amountReceive"));
				st = dmcs.next();
			}
		}
		if (paymentType.compareTo("3") == 0) { // bank transfer
			boolean st = banktrans.equalGreat(key);
			while (st && banktrans.get("channelCode").equals(channelCode)
					&& banktrans.get("referenceNo1").equals(ref1)
					&& banktrans.get("referenceNo2").equals(ref2)) {
				old = M.addnum(old, banktrans.get("amountReceive"));
				st = banktrans.next();
			}
		}
		return old;
	}
}
