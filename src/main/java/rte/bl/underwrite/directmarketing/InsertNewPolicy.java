/*
 * Approves one direct-marketing application into a policy. result opens the month's files (names
 * suffixed with yymm) and the shared ones, and picks the print-queue and payment files from the
 * application number's first letter. It then positions appFile on the application and runs
 * checkApplication before approvePolicy. approvePolicy draws a policy number from the locked
 * counter in getPolicyNo and, through updateApplicationFile, writes it, the dates and a receipt
 * number into the application. It then builds the master record and, depending on payment type and
 * plan, credit card, bank account or premium payment rows. Every helper reads the same positioned
 * appFile row and shares the record handles held in fields; rejections raise an Exception with a
 * message, while SMS problems only set the returned remark.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class InsertNewPolicy extends Mrte {

	// Declare field names
	Mrecord appFile,addFile,phoneFile,payerFile,credit,mreceipt,dmmast;
	/**
	 * Receipt range record: approvePolicy requires its "*" key to exist, and updateApplicationFile
	 * draws the next receipt number from its "D" key.
	 */
	Mrecord rprange;
	/**
	 * printpol and rpFile depend on the application's first letter, and rpFile is not opened for
	 * 'I' applications; printpol is filled only by the insertPrint methods.
	 */
	Mrecord printpol,rpFile,nbpFile,rnPayFile,acc,family;
	/**
	 * Set from the request parameters in result; filerange names the receipt range file and is
	 * "pfrange" in every branch.
	 */
	String yymm = "",appNo="",filerange = "";
	/**
	 * result overwrites effDate with the third parameter; remark is assigned only on the SMS
	 * branches of insertDMMaster and is returned as the fourth result element.
	 */
	String effDate = DateInfo.sysDate(), remark = "";

	/**
	 * Looked up from planCode in result; insertPrintLife reloads it, and insertPrintInd reads it
	 * for the endowment term.
	 */
	TLPlan tlplan;

	/**
	 * result casts the parameter to String[] and reads indexes 0 to 2 (yymm, application number,
	 * effective date), which is what the count of 3 here matches.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		String[] str = (String[]) param;
		yymm = str[0];
		appNo = str[1];
		// effDate needs at least eight characters in yyyymmdd layout, because
		// updateApplicationFile takes its characters 6 to 7 as the day and later code treats
		// positions 0 to 3 as the year.
		effDate=str[2];

		// Open File
		appFile = CFile.opens("dmapplication" + yymm + "@cunderwrite");
		addFile = CFile.opens("dmaddress" + yymm + "@cunderwrite");
		phoneFile = CFile.opens("dmphone" + yymm + "@cunderwrite");
		payerFile = CFile.opens("dmpayer" + yymm + "@cunderwrite");
		credit = CFile.opens("dmcreditcard@cunderwrite");
		mreceipt = CFile.opens("nbmarketreceipt@cunderwrite");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		nbpFile = CFile.opens("dmnbpremium" + yymm + "@cunderwrite");
		rnPayFile = CFile.opens("dmrnpayment" + yymm + "@cunderwrite");
		acc = CFile.opens("dmaccpremium@cunderwrite");
		family = CFile.opens("dmfamily@cunderwrite");
		// The family file is switched to key order 2, which the lookups by yymm + applicationNo in
		// checkApplication and insertDMMaster rely on.
		family.start(2);
		// Check print policy file
		filerange = "pfrange";

		if (appNo.charAt(0) == 'T' || appNo.charAt(0) == 'E') {
			printpol = CFile.opens("printlife@cunderwrite");
			rpFile = CFile.opens("dmrppayment@cunderwrite");
		} else if (appNo.charAt(0) == 'I') {
			printpol = CFile.opens("dmindprintq@cunderwrite");
		} else {
			filerange = "pfrange";
			printpol = CFile.opens("paprintq@cunderwrite");
			rpFile = CFile.opens("papayment@cunderwrite");
		}
		rprange = CFile.opens(filerange + "@cunderwrite");

		// The application must exist before anything is written, and this lookup leaves appFile
		// positioned on the row that every later get, set and update uses.
		if (!appFile.equal(appNo)) {
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49"));
		}

		// First get the plan
		tlplan = PlanSpec.getPlan(appFile.get("planCode"));

		System.out.println("before checkApplication");
		// The checks run before approvePolicy, so a rejected application advances no counter and
		// writes no record.
		checkApplication();

		return approvePolicy();
	}

	/**
	 * Rejects an application whose policyNo fails the M.itis test with '0', or that has no address
	 * row under applicationNo + "1"; for plans DC3, DE3 and DE4 it also checks the parent named in
	 * the family record.
	 */
	void checkApplication() throws Exception {
		/** A. Check Application File */
		// 1. Not have policy no
		if (!M.itis(appFile.get("policyNo"), '0')) {
			throw new Exception(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49 \u0e43\u0e2b\u0e49\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27"));
		}
		// 2. Have address record
		if (!addFile.equal(appFile.get("applicationNo") + "1")) {
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49"));
		}
		/* Family plans: the parent application must already have a policy */
		if (appFile.get("planCode").trim().compareTo("DC3") == 0 ||
				appFile.get("planCode").trim().compareTo("DE3") == 0 || appFile.get("planCode").trim().compareTo("DE4") == 0) {
			System.out.println("Check Family");
			// Only family plans that have a family row are checked; a DC3, DE3 or DE4 application
			// without one passes.
			if(family.equal(yymm + appFile.get("applicationNo"))) {
				// Key order 1 looks dmmast up by referenceNo, the yymm + applicationNo form that
				// parentApplicationNo also uses; order 0 is restored at the end.
				dmmast.start(1);
				System.out.println("Have Family:" + family.get("parentApplicationNo"));
				if(!dmmast.equal(family.get("parentApplicationNo"))) {
					throw new Exception(M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c Family \u0e19\u0e35\u0e49\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c\u0e02\u0e2d\u0e07\u0e43\u0e1a\u0e04\u0e33\u0e02\u0e2d"));
				}
				System.out.println("Check Have PolicyNo:" + dmmast.get("policyNo"));
				if(M.itis(dmmast.get("policyNo"),'0')) {
					// The message appends parentApplicationNo without its first four characters,
					// which drops the yymm prefix it shares with referenceNo.
					throw new Exception(M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e19\u0e35\u0e49\u0e40\u0e1b\u0e47\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e04\u0e23\u0e2d\u0e1a\u0e04\u0e23\u0e31\u0e27 \u0e15\u0e49\u0e2d\u0e07\u0e2d\u0e19\u0e39\u0e21\u0e31\u0e15\u0e34\u0e04\u0e33\u0e02\u0e2d") + family.get("parentApplicationNo").substring(4) + M.stou(" \u0e01\u0e48\u0e2d\u0e19"));
				}
				dmmast.start(0);
			}
		}
	}

	/**
	 * Status must be 'N', the "*" range record must exist and approve must not be 'R'; all three
	 * are tested before getPolicyNo, so these rejections consume no policy number.
	 */
	String[] approvePolicy() throws Exception {
		String[] sReturn = { "", "", "", "" };

		if (appFile.get("status").charAt(0) != 'N') {
			throw new Exception(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49 \u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
		}

		// receipt number range must exist
		if (!rprange.equal("*")) {
			throw new Exception(M.stou("\u0e0a\u0e48\u0e27\u0e07\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e07\u0e27\u0e14\u0e41\u0e23\u0e01\u0e2b\u0e21\u0e14"));
		}

		// Approve status = R
		if (appFile.get("approve").charAt(0) == 'R') {
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e2b\u0e49\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49"));
		}

		// getPolicyNo returns "00000000" when the counter is too short or its update fails, and
		// the check below turns that into an exception.
		String policyNo = getPolicyNo();

		if (M.itis(policyNo, '0')) {
			throw new Exception(M.stou("\u0e40\u0e25\u0e02\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c \u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"));
		}
		
		/** Update Application Record */
		if (!updateApplicationFile(policyNo)) {
			throw new Exception(M.stou("Update File Error: APPLICATION"));
		}
		
		String paymentType = "";
		// Application paymentType '3' maps to "2" and anything else to "1"; a dmrnpayment record
		// for the application overrides this, and only that override can yield "3".
		paymentType = appFile.get("paymentType").charAt(0) == '3' ? "2" : "1";

		/** Payment type from rnpayment if present */
		if(rnPayFile.equal(appFile.get("applicationNo"))) {
			paymentType = rnPayFile.get("paymentType");
		}

		/** Insert dmmaster */
		if (!insertDMMaster(policyNo, paymentType)) {
			throw new Exception(M.stou("Insert File Error: DMMASTER"));
		}

		// Insert Credit Card File
		if (paymentType.charAt(0) == '1') {
			if (!insertCreditCardFile(policyNo)) {
				throw new Exception(M.stou("Insert File Error: CreditCard"));
			}
		}
		if (paymentType.charAt(0) == '3') {
			if (!insertAccountNoFile(policyNo)) {
				throw new Exception(M.stou("Insert File Error: AccountPremium"));
			}
		}
		// PA plans also get premium payment rows in rpFile, which is dmrppayment or papayment as
		// chosen in result.
		if (DMUtility.dmPAPlan(appFile.get("planCode"))) {
			if (!insertPAMaster(policyNo)) {
				throw new Exception("Insert Fail Filename dmrppayment,papayment");
			}
		}

		// Success
		sReturn[0] = appFile.get("applicationNo");
		sReturn[1] = appFile.get("policyNo");
		sReturn[2] = DMUtility.preNameFormat(appFile.get("preName")) + appFile.get("firstName") + " "
				+ appFile.get("lastName");
		sReturn[3] = remark;

		return sReturn;
	}

	/**
	 * Stamps policyNo and effDate into the application, sets status "F", computes the next due
	 * date and takes a receipt number. appFile itself is written only by the final update, after
	 * the nbpremium and range records have been updated.
	 */
	boolean updateApplicationFile(String policyNo) throws Exception {
		
		appFile.set("policyNo", policyNo);
		appFile.set("effectiveDate", effDate);
		appFile.set("policyDate", effDate);
		// Characters 6 to 7 of effDate are its day part.
		appFile.set("sysDate", effDate.substring(6,8));
		
		/** Update approve date in DM NB premium file */
		if(nbpFile.equal(appFile.get("channelCode") + appFile.get("appRefNo"))) {
			// The effectiveDate copied here is still effDate, because the move to day 01 for 'I'
			// applications happens afterwards.
			nbpFile.set("approveDate",appFile.get("effectiveDate"));
			nbpFile.update();
		}

		// effective day = "01"
		if (appFile.get("applicationNo").charAt(0) == 'I') {
			// For 'I' applications the day is replaced by "01"; for example, a date ending in 15
			// becomes the first of the same month.
			appFile.set("effectiveDate", appFile.get("effectiveDate").substring(0, 6) + "01");
		}

		// Update Next due date
		String payPeriod = appFile.get("mode").charAt(0) == '0' ? appFile.get("dueDate").trim() : "01";
		payPeriod = "01" + payPeriod;

		appFile.set("dueDate", Insure.nextDueDate(appFile.get("mode"), appFile.get("effectiveDate"), payPeriod));
		appFile.set("status", "F");
		
		String planCode = appFile.get("planCode").trim();

		// The "D" record is checked, then locked and read again so the current value comes from
		// the locked read; if that second read fails, rpno keeps twelve zeros and the range is not
		// advanced. Without a "D" record the method throws.
		if (rprange.equal("D")) {

			String rpno = "000000000000";
			rprange.lock();
			if (rprange.equal("D")) {
				// The receipt number is current without its first four characters, and current is
				// replaced by M.inc of itself.
				rpno = rprange.get("current").substring(4);
				rprange.set("current", M.inc(rprange.get("current")));
				rprange.update();
			}
			rprange.release();
			appFile.set("rpNo", rpno);

			if (!appFile.update()) {
				return false;
			}
		} else {
			throw new Exception(M.stou("\u0e0a\u0e48\u0e27\u0e07\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e07\u0e27\u0e14\u0e41\u0e23\u0e01\u0e2b\u0e21\u0e14"));
		}
		return true;
	}

	/**
	 * Writes the master record keyed by yymm + applicationNo, links family policies and
	 * repositions dmmast by policy number. Phone and SMS problems only set remark; false comes
	 * only from a failed master insert or update.
	 */
	boolean insertDMMaster(String policyNo, String paymentType) {

		String mobilePhone = "";
		/** Get Phone No for MobilePhone */
		if (phoneFile.equalGreat(appFile.get("applicationNo") + "M")
				&& M.cmps(appFile.get("applicationNo"), phoneFile.get("applicationNo")) == 0) {
			if (phoneFile.get("phoneNo").trim().length() < 10) {
				remark = M.stou("\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07:" + phoneFile.get("phoneNo"));
			} else {
				// Only the first ten characters are stored and sent.
				mobilePhone = phoneFile.get("phoneNo").substring(0, 10);
				String message = M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e04\u0e27\u0e32\u0e21\u0e04\u0e38\u0e49\u0e21\u0e04\u0e23\u0e2d\u0e07\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e04\u0e37\u0e2d") + policyNo;
				// The SMS fields are the phone, an empty field, code "DM01", DateInfo.nextDay of
				// the system date, the text ending with the policy number, and the insured's name;
				// they are forwarded with Integer 4 to rte.search.sms.InsertShortMsg on
				// searchcunderwrite.
				String[] smsField = new String[] { mobilePhone, "", "DM01", DateInfo.nextDay(DateInfo.sysDate(), 1),
						message, appFile.get("firstName") + " " + appFile.get("lastName") };
				Object[] obj = new Object[] { "searchcunderwrite", "rte.search.sms.InsertShortMsg",
						new Object[] { new Integer(4), smsField } };

				Result result = PublicRte.getResult("blcunderwrite", "rte.ForwardRequest", obj);

				// A non-zero status puts the returned value into remark, and approvePolicy returns
				// remark as the fourth element.
				if (result.status() != 0) {
					remark = (String) result.value();
				}
			}
		} else {
			remark = M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e25\u0e02\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e2a\u0e48\u0e07 SMS");
		}

		/** Insert Master File */
		dmmast.start(1);
		// Order 1 finds an existing master by referenceNo, so a repeat run for the same
		// application updates that row instead of inserting a second one.
		boolean stapp = dmmast.equal(yymm + appFile.get("applicationNo"));

		dmmast.set("policyNo", appFile.get("policyNo"));
		dmmast.set("idNo", appFile.get("idNo"));
		dmmast.set("referenceNo", yymm + appFile.get("applicationNo"));
		dmmast.set("preName", appFile.get("preName"));
		dmmast.set("firstName", appFile.get("firstName"));
		dmmast.set("lastName", appFile.get("lastName"));
		dmmast.set("engPreName", appFile.get("engPreName"));
		dmmast.set("engFirstName", appFile.get("engFirstName"));
		dmmast.set("engLastName", appFile.get("engLastName"));
		dmmast.set("mobilePhone", mobilePhone);
		// receiveDate is zero-filled, and approveDate is the system date rather than effDate.
		dmmast.set("receiveDate", "00000000");
		dmmast.set("approveDate", DateInfo.sysDate());
		dmmast.set("effectiveDate", appFile.get("effectiveDate"));
		dmmast.set("channelCode", appFile.get("channelCode"));
		dmmast.set("agent", appFile.get("agent"));
		dmmast.set("appRefNo", appFile.get("appRefNo"));
		dmmast.set("paymentType", paymentType);
		dmmast.set("remark", "");
		dmmast.set("payStatus", "P");
		dmmast.set("payStatusDate", appFile.get("effectiveDate"));

		dmmast.set("planCode", appFile.get("planCode"));
		dmmast.set("planType", appFile.get("planType"));
		dmmast.set("mode", appFile.get("mode"));
		dmmast.set("reserve", "");

		if (stapp) {
			if (!dmmast.update()) {
				return false;
			}
		} else {
			if (!dmmast.insert()) {
				return false;
			}
		}

		/** Link policy numbers in the family record */
		if (dmmast.get("planCode").trim().compareTo("DC3") == 0 ||
				dmmast.get("planCode").trim().compareTo("DE3") == 0 || dmmast.get("planCode").trim().compareTo("DE4") == 0) {
			// The family row takes this policy number. If dmmast then finds the parent by
			// parentApplicationNo, dmmast is on the parent's row, so parentPolicyNo gets the
			// parent's policyNo; the family row is updated either way.
			if(family.equal(dmmast.get("referenceNo"))) {
				family.set("policyNo",dmmast.get("policyNo"));
				if(dmmast.equal(family.get("parentApplicationNo")))
					family.set("parentPolicyNo",dmmast.get("policyNo"));
				family.update();
			}
		}

		// The family lookup may have left dmmast on the parent's row; order 0 with policyNo puts
		// it back on the new policy's master.
		dmmast.start(0);
		dmmast.equal(policyNo);

		return true;
	}

	/**
	 * Card details come from the dmrnpayment record when one exists. Otherwise they come from the
	 * application, with the owner name built from the payer's English name when a payer row
	 * exists, else from the insured's, passing 50 to moveCardHolderName.
	 */
	boolean insertCreditCardFile(String policyNo) {

		String ownerName = DMUtility.moveCardHolderName(DMUtility.preNameFormat(appFile.get("engPreName")),
				appFile.get("engFirstName"), appFile.get("engLastName"), 50);

		if (payerFile.equal(appFile.get("applicationNo"))) {
			ownerName = DMUtility.moveCardHolderName(DMUtility.preNameFormat(payerFile.get("ePreName")), payerFile
					.get("eFirstName"), payerFile.get("eLastName"), 50);
		}
		credit.set("policyNo", policyNo);
		// requestDate drops the first four characters, the year, of the effective date.
		credit.set("requestDate", appFile.get("effectiveDate").substring(4));
		credit.set("reserve", " ");
		
		/** Card details from rnpayment if present */
		if(rnPayFile.equal(appFile.get("applicationNo"))) {
			credit.set("cardType", rnPayFile.get("cardType"));
			credit.set("creditNo", rnPayFile.get("creditNo"));
			credit.set("ownerName", rnPayFile.get("ownerName"));
			credit.set("expiryDate", rnPayFile.get("expiryDate"));
			credit.set("bankCode", rnPayFile.get("bankCode"));
		} else {
			credit.set("cardType", appFile.get("paymentType"));
			credit.set("creditNo", appFile.get("creditNo"));
			credit.set("ownerName", ownerName);
			credit.set("expiryDate", appFile.get("expiryDate"));
			credit.set("bankCode", appFile.get("bankCode"));
		}

		if (!credit.insert()) {
			return false;
		}
		return true;
	}

	/**
	 * A bank account row is written only from a dmrnpayment record; without one, or when the
	 * insert fails, the method returns false and approvePolicy throws.
	 */
	boolean insertAccountNoFile(String policyNo) {
		
		if(rnPayFile.equal(appFile.get("applicationNo"))) {
			acc.set("policyNo", policyNo);
			acc.set("accountNo", rnPayFile.get("accountNo"));
			acc.set("accountName", rnPayFile.get("ownerName"));
			acc.set("bankCode", rnPayFile.get("bankCode"));
			acc.set("bankBranch", rnPayFile.get("bankBranch"));
			acc.set("transDate", DateInfo.sysDate());
			
			if (acc.insert()) {
				return true;
			}
			
		}
		
		return false;
	}

	/**
	 * Called by insertPrintLife for totalPaid. It combines lifePremium and riderPremium through
	 * M.addnum and applies M.multiply with a period count derived from Insure.calPolicyAge between
	 * the effective date and due date; the result is set to nine characters.
	 */
	String getTotalPremium() {

		String tPrem = "000000000";
		tPrem = M.addnum(appFile.get("lifePremium"), appFile.get("riderPremium"));
		String polAge = Insure.calPolicyAge(appFile.get("effectiveDate"), appFile.get("dueDate"));

		String noPeriod = "00";

		// The policy age from position 4 decides between "00" and "01"; mode '0' combines that
		// with characters 2 to 3 of the age, and any other mode fixes "01" whatever the age holds.
		if (!M.itis(polAge.substring(4), '0')) {
			noPeriod = "01";
		}
		if (appFile.get("mode").charAt(0) == '0') {
			noPeriod = M.setlen(M.addnum(polAge.substring(2, 4), noPeriod), 2);
		} else {
			noPeriod = "01";
		}

		tPrem = M.multiply(noPeriod, tPrem, 0);

		return M.setlen(tPrem, 9);
	}

	// Insert PA Master
	boolean insertPAMaster(String policyNo) {

		// Plans DB and DC write 12 rows when the mode is '1' and 2 otherwise, always recording
		// mode "0". Other plans write 2 rows for mode '0' and 1 row for any other mode, keeping
		// the application's mode. Both branches use riderPremium, so the lifePremium start value
		// is always replaced.
		int times = 2;
		String mode = appFile.get("mode");
		String premium = appFile.get("lifePremium");

		if (appFile.get("planCode").trim().compareTo("DB") == 0 || appFile.get("planCode").trim().compareTo("DC") == 0) {
			if (appFile.get("mode").charAt(0) == '1') {
				times = 12;
			}
			mode = "0";
			premium = appFile.get("riderPremium");
		} else {
			if (appFile.get("mode").charAt(0) != '0') {
				times = 1;
			}
			premium = appFile.get("riderPremium");
		}

		// Each row's payPeriod is M.inc of the previous one, starting from "0100", and its due
		// date comes from Insure.dueDate for that period.
		String paypd = "0100";

		System.out.println("times:" + times);
		for (int i = 1; i <= times; i++) {
			paypd = M.inc(paypd);

			rpFile.set("policyNo", appFile.get("policyNo"));
			rpFile.set("payPeriod", paypd);
			rpFile.set("rpNo", appFile.get("rpNo"));
			rpFile.set("effectiveDate", appFile.get("effectiveDate"));
			rpFile.set("dueDate", Insure.dueDate(mode, appFile.get("effectiveDate"), paypd));
			rpFile.set("premium", premium);
			rpFile.set("mode", mode);

			rpFile.set("payDate", appFile.get("effectiveDate"));
			rpFile.set("accountDate", appFile.get("effectiveDate"));
			rpFile.set("modifiedDate", appFile.get("effectiveDate"));

			rpFile.set("status", "P");
			rpFile.set("transferFlag", "T");

			// A failed insert stops at that row, and rows already written remain.
			if (!rpFile.insert()) {
				return false;
			}

		}
		return true;
	}

	boolean insertPrintPolicy(String policyNo) {
		// The second character of policyNo selects the layout: '0' life, '2' individual, anything
		// else PA.
		if (policyNo.charAt(1) == '0') {
			return insertPrintLife(policyNo);
		} else if (policyNo.charAt(1) == '2') {
			return insertPrintInd(policyNo);
		} else {
			return insertPrintPA(policyNo);
		}
	}

	boolean insertPrintLife(String policyNo) {
		// Address, tumbon and zip code are formatted into two lines, which are trimmed into
		// address1 and address2.
		String address[] = AddressFnc.format2LineAddress(addFile.get("address"), addFile.get("tumbon"), addFile
				.get("zipCode"));

		// Policy Detail
		printpol.set("policyFlag", "1");
		printpol.set("receiptNo", appFile.get("rpNo"));
		printpol.set("policyNo", appFile.get("policyNo"));
		printpol.set("cardFlag", "0");
		printpol.set("cvFlag", "1");
		printpol.set("branch", appFile.get("branch"));

		// Name Address
		printpol.set("insuredName", DMUtility.preNameFormat(appFile.get("preName")) + appFile.get("firstName") + " "
				+ appFile.get("lastName"));
		printpol.set("insuredAge", appFile.get("insuredAge"));
		printpol.set("sex", appFile.get("sex"));

		System.out.println("address1" + address[0]);
		System.out.println("address2" + address[1]);
		printpol.set("address1", address[0].trim());
		printpol.set("address2", address[1].trim());

		// Plan file
		printpol.set("planCode", appFile.get("planCode"));
		tlplan = PlanSpec.getPlan(appFile.get("planCode"));

		printpol.set("planName", tlplan.name());
		printpol.set("interest", tlplan.interestRate());
		printpol.set("insYear", tlplan.endowmentYear(appFile.get("insuredAge")));
		printpol.set("payYear", tlplan.payYear(appFile.get("insuredAge")));

		// Insure
		printpol.set("effectiveDate", appFile.get("effectiveDate"));
		// matureDate joins M.addnum of the first four characters of the effective date and payYear
		// to the effective date's month and day.
		printpol.set("matureDate", M.addnum(appFile.get("effectiveDate").substring(0, 4), printpol.get("payYear"), 0)
				+ appFile.get("effectiveDate").substring(4));
		printpol.set("payDate", appFile.get("effectiveDate"));
		printpol.set("policyDate", appFile.get("effectiveDate"));

		printpol.set("mode", appFile.get("mode"));
		printpol.set("lifeSum", M.setlen(appFile.get("lifeSum"), 9));
		printpol.set("lifePremium", M.setlen(appFile.get("lifePremium"), 9));

		// firstPay is "002" for mode '0' and "001" for any other mode.
		printpol.set("firstPay", appFile.get("mode").charAt(0) == '0' ? "002" : "001");
		printpol.set("totalPrem", printpol.get("lifePremium"));

		// Agent etc.
		printpol.set("agentCode", appFile.get("agent"));
		printpol.set("licenseNo", appFile.get("licenseNo"));
		printpol.set("saleName", appFile.get("saleName"));
		printpol.set("tempRpNo", "00000000");
		printpol.set("attachment", "");
		printpol.set("class", "N");

		printpol.set("totalPaid", getTotalPremium());

		// Rider
		printpol.set("tempPolicyNo", "");
		printpol.set("applicationNo", appFile.get("applicationNo"));

		printpol.set("dueDate", appFile.get("dueDate"));
		printpol.set("parentName", "");
		printpol.set("parentAge", "00");
		printpol.set("parentSex", "");

		printpol.set("bankName", M.clears(' ', 30));
		printpol.set("bankBranch", M.clears(' ', 30));
		printpol.set("chequeNo", M.clears('0', 7));
		printpol.set("chequeDate", M.clears('0', 8));

		printpol.set("idNo", appFile.get("idNo"));
		printpol.set("medical", " ");
		printpol.set("occupationType", "2");
		printpol.set("hivFlag", "N");
		printpol.set("yymm", yymm);
		printpol.set("payer", " ");
		printpol.set("spouseAge", "XX");
		printpol.set("childrenAge", "XX");

		printpol.set("soundApp", appFile.get("soundApp"));

		if (!printpol.insert()) {
			return false;
		}

		return true;
	}

	boolean insertPrintInd(String policyNo) {

		printpol.set("planCode", appFile.get("planCode"));
		printpol.set("policyNo", appFile.get("policyNo"));
		printpol.set("applicationNo", appFile.get("applicationNo"));
		printpol.set("yymm", yymm);

		printpol.set("effectiveDate", appFile.get("effectiveDate"));
		// Maturity here uses the plan's endowment term for the insured's age.
		String endow = tlplan.endowmentYear(appFile.get("insuredAge"));
		printpol.set("matureDate", M.addnum(appFile.get("effectiveDate").substring(0, 4), endow, 0)
				+ appFile.get("effectiveDate").substring(4));
		printpol.set("preName", appFile.get("preName"));
		printpol.set("firstName", appFile.get("firstName"));
		printpol.set("lastName", appFile.get("lastName"));

		String polAge = Insure.calPolicyAge(appFile.get("effectiveDate"), appFile.get("dueDate"));

		// The policy age from position 4 chooses "00" or "01"; mode '0' combines that with
		// characters 2 to 3 of the age, mode '1' fixes "12", and other modes keep the "00" or "01"
		// choice.
		String noPeriod = "00";

		if (!M.itis(polAge.substring(4), '0')) {
			noPeriod = "01";
		}
		if (appFile.get("mode").charAt(0) == '0') {
			noPeriod = M.setlen(M.addnum(polAge.substring(2, 4), noPeriod), 2);
		} else if (appFile.get("mode").charAt(0) == '1') {
			noPeriod = "12";
		}

		printpol.set("firstPay", noPeriod);
		printpol.set("sum", appFile.get("lifeSum"));
		printpol.set("premium", appFile.get("lifePremium"));
		printpol.set("reserve", "");

		if (!printpol.insert()) {
			return false;
		}

		return true;
	}

	/**
	 * The PA print row carries fixed flags, policy year "01" and the receipt number taken in
	 * updateApplicationFile.
	 */
	boolean insertPrintPA(String policyNo) {
		printpol.set("planCode", appFile.get("planCode"));
		printpol.set("policyNo", appFile.get("policyNo"));
		printpol.set("applicationNo", appFile.get("applicationNo"));
		printpol.set("yymm", yymm);

		printpol.set("cflag", "0");
		printpol.set("pflag", "1");
		printpol.set("tflag", "0");
		printpol.set("rflag", "Y");

		printpol.set("year", "01");
		printpol.set("receiptNo", appFile.get("rpNo"));

		if (!printpol.insert()) {
			return false;
		}

		return true;
	}

	/** Takes the next policy number for the application's type and advances the counter */
	String getPolicyNo() throws Exception {

		// The counter file is opened per call and locked while its value is read and advanced;
		// every return path releases the lock and closes the file.
		Mrecord filePolno = CFile.opens("dmpolicy@cunderwrite");
		filePolno.lock();
		filePolno.first();

		String polNo = "00000000";
		String polTemp = "00000000";
		if (appFile.get("applicationNo").charAt(0) == 'T' || appFile.get("applicationNo").charAt(0) == 'E') {
			polTemp = filePolno.get("ordPolicyNo");
		} else if (appFile.get("applicationNo").charAt(0) == 'P') {
			polTemp = filePolno.get("paPolicyNo");
		} else if (appFile.get("applicationNo").charAt(0) == 'I') {
			polTemp = filePolno.get("indPolicyNo");
		}
		polNo = polTemp;
		// A counter value shorter than eight characters returns "00000000" without an update, and
		// approvePolicy rejects that value.
		if (polTemp.length() < 8) {
			filePolno.release();
			filePolno.close();
			return "00000000";
		}

		// The counter is stored as M.inc of the value read, while the value read is what the
		// method returns.
		polTemp = M.inc(polTemp);
		if (appFile.get("applicationNo").charAt(0) == 'T' || appFile.get("applicationNo").charAt(0) == 'E') {
			filePolno.set("ordPolicyNo", polTemp);
		} else if (appFile.get("applicationNo").charAt(0) == 'P') {
			filePolno.set("paPolicyNo", polTemp);
		} else if (appFile.get("applicationNo").charAt(0) == 'I') {
			filePolno.set("indPolicyNo", polTemp);
		}

		// When the update fails the method returns "00000000", so a number is handed out only
		// after its advance is saved.
		if (!filePolno.update()) {
			filePolno.release();
			filePolno.close();
			return "00000000";
		}

		filePolno.release();
		filePolno.close();

		return polNo;
	}

}
