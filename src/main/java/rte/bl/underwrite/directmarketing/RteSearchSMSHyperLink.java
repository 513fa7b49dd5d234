/*
 * Builds the payment details for one policy number. getPremium loads the policy master record and
 * its DM master record, applies the status and unlock-window rules, and returns the premium, next
 * pay period, insured name, due date and policy type. result turns that into a 14-element response
 * array with references, formatted dates, barcode and QR text, and file contents read back from
 * /tmp after launching separate Java processes. result must run before getPremium because it
 * creates the three data-access fields that getPremium uses. Any exception, including a null
 * return from getPremium, ends in the fixed 40001 response.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteSearchSMSHyperLink extends MrteUsr {

	/**
	 * These data-access helpers are recreated on every call to result. getPremium reads all three,
	 * so it works only after result has set them.
	 */
	CunderwriteCenter unw;
	PolicyData pol;
	BillingCollectionData billc;

	public boolean paramOK(Object param) {
		return (param instanceof String);
	}

	/**
	 * Calls result directly on args[0] and skips paramOK. With no argument, the resulting
	 * ArrayIndexOutOfBoundsException is caught and printed.
	 */
	public static void main(String[] args) {
		try {
			RteSearchSMSHyperLink rte = new RteSearchSMSHyperLink();
			rte.result(args[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each row is {code, text}, and the text is passed through M.stou.
	 */
	String msgList[][] = { { "00000", M.stou("สามารถชำระเบี้ยประกันภัยได้") },
			{ "10001", M.stou("กรมธรรม์ของท่านอยู่นอกเหนือเงื่อนไขให้ท่านติดต่อสาขาหรือสำนักงานใหญ่บริษัทตัวอย่าง") },
			{ "10002", M.stou("ข้อมูลกรมธรรม์ไม่สัมพันธ์กับข้อมูลหลัก เช่น ชำระเบี้ยงวดนี้ไปเรียบร้อยแล้ว") },
			{ "40001", M.stou("ไม่พบข้อมูลกรมธรรม์") } };

	/**
	 * Linear lookup in msgList. An unknown code is returned unchanged as its own message.
	 */
	private String getTextMsg(String code) {
		for (int i = 0; i < msgList.length; i++) {
			if (code.equals(msgList[i][0])) {
				return msgList[i][1];
			}
		}
		return code;
	}

	@Override
	public Object result(Object param) {
		try {
			unw = new CunderwriteCenter();
			pol = new PolicyData();
			billc = new BillingCollectionData();

			String policyNo = (String) param;
			// res is {premium, payPeriod, name, dueDate, policyType}, or null when there are no
			// premium rows. A null makes res[0] throw, and the catch turns that into the 40001
			// response.
			String[] res = getPremium(policyNo);

			String responseCode = "00000";
			// Every rejection path in getPremium, including a policy missing from both masters,
			// returns "0" as the premium, which is the value this branch tests with M.itis.
			if (M.itis(res[0], '0')) {
				responseCode = "10001";
				// Keeps the same 14-element shape as the success array, blank except for the code
				// and the message.
				return new Object[] { responseCode, "", "", "", "", "", "", "", "", "", "", "", "", getTextMsg(responseCode) };
			} else {
				System.out.println("payPeriod " + res[1]);
				String taxid = "0107555000104";
				String suffix = "02";
				// For policy 1234567 this gives 80112345670.
				String reference1 = "801" + policyNo + "0";
				// Joins the untrimmed pay period and due date, so 256104 and 25610331 give
				// 25610425610331.
				String reference2 = res[1] + res[3];

				String dueDate = res[3].trim();
				String insuredName = res[2].trim();
				String payPeriod = res[1].trim();
				String premiumAmnt = res[0].trim();

				// The payment expiry is 31 days after the due date.
				String expireDate = DateInfo.nextDay(dueDate, 31);
				String message = getTextMsg(responseCode);

				// Both helpers receive the premium with "00" appended and passed through M.setlen
				// at width 9, the same amount string used in the text codes below.
				String qrcodeBase64 = getQRcodeBase64("801", policyNo, payPeriod, dueDate,
						M.setlen(premiumAmnt + "00", 9));
				String barCodeBase64 = getBarcodeBase64("801", policyNo, payPeriod, dueDate,
						M.setlen(premiumAmnt + "00", 9));

				// QR code text: biller id (tax id + suffix), reference 1, reference 2, amount
				String qrCodeText = "|" + taxid + suffix + reference1 + reference2 + M.setlen(premiumAmnt + "00", 9);
				// Barcode text: biller id (tax id + suffix), reference 1, reference 2, amount
				String barCodeText = "|" + taxid + suffix + reference1 + reference2 + M.setlen(premiumAmnt + "00", 9);

				// Success layout: code, policy, formatted period, name, due and expiry dates in
				// DateInfo.formatDate style 1, edited premium, both references, barcode and QR
				// text, barcode and QR file contents, and the message.
				return new Object[] { responseCode, policyNo, formatPeriod(payPeriod), insuredName,
						DateInfo.formatDate(1, dueDate), DateInfo.formatDate(1, expireDate), M.edits(premiumAmnt),
						reference1, reference2, barCodeText, qrCodeText, barCodeBase64, qrcodeBase64, message };

			}
		} catch (Exception e) {
			System.out.println("==> Error RteSearchSMSHyperLink");
			e.printStackTrace();
		}
		// Reached only after an exception was caught above.
		return new Object[] { "40001", "", "", "", "", "", "", "", "", "", "", "", "", getTextMsg("40001") };
	}

	/**
	 * Rejected cases return premium "0" with "-" placeholders and due date "00000000". A policy
	 * with no premium rows returns null.
	 */
	private String[] getPremium(String policyNo) throws Exception {

		String payDate = DateInfo.sysDate();
		String policyType = "O";
		String totalPremium = "0";
		String premium = "0";
		String interest = "0";
		String mode = "0";
		String name = "";

		Record ms = null;
		// Both masters are queried. The ordmast record wins when both exist, and only that path
		// reads mode, so indmast policies keep mode "0" and type "I".
		Record ord = pol.getOrdmastRecordByPolicyNo(super.user, policyNo);
		Record ind = pol.getIndmastRecordByPolicyNo(super.user, policyNo);

		if (ord != null) {
			ms = ord;
			mode = ms.get("mode");
		} else if (ind != null) {
			ms = ind;
			policyType = "I";
		} else
			return new String[] { premium, "-", "-", "00000000", policyType };

		System.out.println("eq ms " + ms.get("branch"));

		// The policy also needs a DM master row, which supplies the insured name.
		Record dmmaster = unw.getDmmasterRecordByPolicyNo(super.user, policyNo);
		if (dmmaster == null) {
			return new String[] { premium, "-", "-", "00000000", policyType };
		}

		name = Prename.getAbb(dmmaster.get("preName")) + " " + dmmaster.get("firstName").trim() + " "
				+ dmmaster.get("lastName").trim();

		// statuses other than I and J are payable only for L, R or A within 60 days of the latest unlock approval
		if ("IJ".indexOf(ms.get("policyStatus1")) < 0) {
			boolean check = true;
			if ("LRA".indexOf(ms.get("policyStatus1")) >= 0) {
				String unlockDate = "00000000";
				XTempList lock = billc.selectDmunlockpaymentByPolicyNo(ms.get("policyNo"));
				// Walks the rows while policyNo still matches and keeps the approveDate of the
				// last one read. With no rows, unlockDate stays "00000000", the window check is
				// skipped, and check stays true.
				for (boolean w = lock.first(); w && ms.get("policyNo").equals(lock.get("policyNo")); w = lock
						.next()) {
					unlockDate = lock.get("approveDate");
				}

				if (!M.itis(unlockDate, '0')) {
					// The window is inclusive at both ends. An unlock date of 25610301 gives
					// lockDate 25610430, and any payDate from 25610301 through 25610430 is
					// accepted.
					String lockDate = DateInfo.nextDay(unlockDate, 60);
					if (M.cmps(payDate, unlockDate) >= 0 && M.cmps(payDate, lockDate) <= 0) {
						check = false;

					}

				}
			}

			if (check) {
				return new String[] { premium, "-", "-", "00000000", policyType };
			}
		}

		if (ms.get("policyStatus1").compareTo("N") == 0)
			return new String[] { "0", "-", "-", "00000000", policyType };

		// Only the first premium row is used, and its fourth field s[3] is the amount.
		Vector vPremium = DMUtility.getAllPremium(policyType, policyNo, payDate);

		if (vPremium != null && vPremium.size() > 0) {
			System.out.println("vPremium : " + vPremium.size());
			if (PlanType.isDMINDPlan(ms.get("planCode")) && dmmaster.get("mode").compareTo("0") != 0) {
				String[] s = (String[]) vPremium.get(0);
				premium = M.setlen(s[3], 9);
				// month after the current pay period
				String nextPayPeriod = DateInfo.nextMonth(ms.get("payPeriod") + "01");
				// substring(0, 6) keeps the year and month, so payPeriod 256103 becomes 256104.
				return new String[] { premium, nextPayPeriod.substring(0, 6), name, ms.get("dueDate"), policyType };

			} else if (DMUtility.dmPAPlan(ms.get("planCode")) && ms.get("mode").charAt(0) == '0'
					&& dmmaster.get("mode").charAt(0) != '0') {

				// This branch and the final one compute the same result: the first premium row,
				// plus the period from Insure.nextPayPeriod with the ordmast mode ("0" for indmast
				// policies).
				String[] s = (String[]) vPremium.get(0);
				premium = M.setlen(s[3], 9);
				return new String[] {
						premium,
						Insure.nextPayPeriod(ms.get("payPeriod"), mode), name, ms.get("dueDate"), policyType };

			} else {
				String[] s = (String[]) vPremium.get(0);
				premium = M.setlen(s[3], 9);
				return new String[] { premium, Insure.nextPayPeriod(ms.get("payPeriod"), mode), name, ms.get("dueDate"),
						policyType };
			}

		} else {
			return null;
		}
	}

	/**
	 * A 4-character value splits two and two, so 0361 gives 03/61. A 6-character value becomes
	 * month/year, so 256104 gives 04/2561. Any other length passes through unchanged.
	 */
	private String formatPeriod(String period) {
		if (period.trim().length() == 4) {
			return period.substring(0, 2) + "/" + period.substring(2, 4);
		} else if (period.trim().length() == 6) {
			return period.substring(4, 6) + "/" + period.substring(0, 4);
		}
		return period;
	}

	/**
	 * Canonicalizes /tmp/<prefix><policyNo>.txt. If the result is not directly inside /tmp, for
	 * example because policyNo contains a separator or "..", it throws IOException.
	 */
	private static File tempFile(String prefix, String policyNo) throws IOException {
		File base = new File("/tmp").getCanonicalFile();
		File f = new File(base, prefix + policyNo + ".txt").getCanonicalFile();
		if (!base.equals(f.getParentFile())) {
			throw new IOException("Invalid policy number: " + policyNo);
		}
		return f;
	}

	private String getBarcodeBase64(String branch, String policyNo, String payPeriod, String dueDate, String premium)
			throws Exception {
		// This path is read below, so it must match the file that the launched CreateBarcode
		// process writes for these arguments.
		File path = tempFile("barcode", policyNo);
		String[] cmd = { "java", "-cp",
				"/c:/c/utility/peripheral/comm.jar:/c/utility/qrcode/qrgen-1.0.jar:"
						+ "/c/utility/qrcode/zxing-core-1.7.jar:/c/utility/qrcode/zxing-j2se-1.7.jar:"
						+ "/c/utility/e-payment/sun.misc.base64decoder.jar:"
						+ "/c/utility/e-payment/barcode4j-2.1.jar",
				"rte.bl.billingcollection.epayment.CreateBarcode", branch.trim(), policyNo.trim(), payPeriod.trim(),
				dueDate.trim(), premium.trim() };
		Runtime rt = Runtime.getRuntime();
		// The process is started but not waited for, so the fixed 2.5 second sleep is the only
		// ordering between launch and read.
		rt.exec(cmd);

		Thread.sleep(2500);

		// Opening in rw mode creates the file if it does not exist yet, and an empty file yields
		// an empty string. Lines are joined with CRLF, with no trailing line break.
		RandomAccessFile ra = new RandomAccessFile(path, "rw");
		String t = "";
		String bff = ra.readLine();
		boolean first = true;
		while (bff != null) {
			t += bff;
			bff = ra.readLine();
			if (bff != null) {
				t += "\r\n";
			}
		}
		ra.close();

		return t;
	}

	private String getQRcodeBase64(String branch, String policyNo, String payPeriod, String dueDate, String premium)
			throws Exception {
		// Follows the same flow as getBarcodeBase64, using CreateQRcode and a file prefixed QRcode
		// in /tmp.
		File path = tempFile("QRcode", policyNo);
		String[] cmd = { "java", "-cp",
				"/c:/c/utility/peripheral/comm.jar:/c/utility/qrcode/qrgen-1.0.jar:"
						+ "/c/utility/qrcode/zxing-core-1.7.jar:/c/utility/qrcode/zxing-j2se-1.7.jar:"
						+ "/c/utility/e-payment/sun.misc.base64decoder.jar:"
						+ "/c/utility/e-payment/barcode4j-2.1.jar",
				"rte.bl.billingcollection.epayment.CreateQRcode", branch.trim(), policyNo.trim(), payPeriod.trim(),
				dueDate.trim(), premium.trim() };
		Runtime rt = Runtime.getRuntime();
		rt.exec(cmd);

		Thread.sleep(2500);

		RandomAccessFile ra = new RandomAccessFile(path, "rw");
		String t = "";
		String bff = ra.readLine();
		boolean first = true;
		while (bff != null) {
			t += bff;
			bff = ra.readLine();
			if (bff != null) {
				t += "\r\n";
			}
		}
		ra.close();

		return t;
	}

}
