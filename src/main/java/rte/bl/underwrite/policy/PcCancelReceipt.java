/*
 * Cancels a policy's current receipt and records a replacement receipt number, working from a
 * Vector whose element 0 selects the post-office path. On the post-office path the policy number
 * and old receipt come straight from the Vector. On the other path they are read from the
 * application record, which is then rewritten with a freshly issued number. If the master policy
 * is to be updated, its receipt number is replaced and every live receipt in the receipt control
 * files is re-issued under the new number. The fields are set by result and read later in the same
 * call, and when a new number exists a cancellation row and a receipt-usage row are written.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import layout.underwrite.Rreceiptusage;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.urte.GetNextReceipt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;

public class PcCancelReceipt extends Mrte {
	public boolean paramOK(Object obj)
	{
		return  obj instanceof Vector;
	}

	/**
	 * Per-call state filled in by result, so one instance should serve one call at a time.
	 */
	String regionCode = null, policyNo = null;
	String payDate = null, newRpNo = null, oldRpNo = null;
	String today = null, yymm = null, appno = null;
	char planType;

	public static void main(String[] args) throws Exception {
		Vector vec = new Vector();
		vec.add(new Boolean(true));
		vec.add("33071366");
		vec.add(new Character('O'));
		vec.add("0000B1934726");

		new PcCancelReceipt().result(vec);
	}

	public Object result(Object obj) throws Exception {
		Vector vec = (Vector) obj;
		//0	fromPostOffice ,
		//1	Region no  /  PolicyNo
		//2	YYMM   /  unused
		//3	Application App_No / Old Receipt
		System.out.println("canc 1");
		boolean fromPostOffice, updateMaster;
		// Both flags start from element 0; on the application path updateMaster is later replaced
		// by the application's status.
		fromPostOffice = updateMaster = ((Boolean) vec.get(0)).booleanValue();
		today = DateInfo.sysDate();
		System.out.println("canc 2");
		Rreceiptusage receiptusage = new Rreceiptusage();
		receiptusage.set(' ');
		boolean isLaser = false;
		if (fromPostOffice) {
			System.out.println("POST");
			regionCode = "001";
			yymm = "0000";
			System.out.println("post 1");
			// The application key on this path is "S" plus the policy number, looked up in the
			// appln0000 file.
			appno = "S" + vec.get(1).toString(); // vec.get(1)
			System.out.println("post 2");
			policyNo = vec.get(1).toString(); // vec.get(1)
			System.out.println("post 3 " + policyNo); // vec.get(1)
			Mrecord app = Masic.opens("appln" + yymm + "@cunderwrite");
			isLaser = false;
			// isLaser stays false when no application is found.
			if (app.equal(appno))
				isLaser = new IsLaserBranch().
					isLaserBranch(app.get("branch"), DateInfo.sysDate());
			planType = 'T';
			System.out.println("post 4 " + planType);
			oldRpNo = vec.get(3).toString(); // vec.get(3)
			System.out.println("post 5 " + oldRpNo);
			// Used only as the lower bound of the control-file walk, so here that walk covers the
			// current file and then the 2550 file (2549 falls below the bound).
			payDate = "2550";
		} else {
			regionCode = vec.get(1).toString(); // vec.get(1)
			yymm = vec.get(2).toString(); // vec.get(2)
			appno = vec.get(3).toString(); // vec.get(3)
			Mrecord app = CFile.opens("cunderwrite", "appln" + yymm);
			// Both exits stop processing before any record is changed.
			if (!app.equal(appno))
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
			if (M.itis(app.get("policyNo"), '0'))
				exit(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"));
			policyNo = app.get("policyNo");
			// Islamic plans are handled as plan type 'T'.
			planType = PlanType.isIslamPlan(app.get("planCode")) ?
				'T' : PlanType.planType(app.get("planCode"));
			oldRpNo = app.get("rpNo");

			payDate = app.get("payDate");
			// ******** GET NEW RP
			newRpNo = getNewReceipt(regionCode, oldRpNo.charAt(4), planType);
			// The master policy is updated only when the application status is "M".
			updateMaster = (app.get("status").compareTo("M")==0);
			app.set("rpNo", newRpNo);
			app.update();
			receiptusage.set("branch", app.get("branch"));
			receiptusage.set("planCode", app.get("planCode"));
			receiptusage.set("insuredName", UNW.getFullName(app.copy()));
			receiptusage.set("lifeSum", app.get("lifeSum"));
			// For plan type 'P', the sum comes from the hrid record keyed by appno followed by "DD
			// " when one exists.
			if (planType == 'P') {
				Mrecord child = CFile.opens("cunderwrite", "hrid"+yymm);
				if (child.equal(appno+"DD ")) {
					receiptusage.set("lifeSum", child.get("sum"));
				}
			}
			receiptusage.set("totalPrem", app.get("totalPrem"));
		}

		System.out.println("canc newrp " + (newRpNo == null));
		System.out.println("isLaser " + isLaser + "   planType " + planType);
		// The post-office path sets planType to 'T', so it always reaches this call; the
		// application path has already issued its number.
		if (newRpNo == null && (isLaser || "OTP".indexOf(planType) >= 0))
			newRpNo = getNewReceipt(regionCode, oldRpNo.charAt(4), planType);
		System.out.println("canc newrp2 " + (newRpNo == null));
		System.out.println("canc newrp3 " + newRpNo);
		// ********** UPDATE MASTER POLICY
		if (updateMaster) {
			System.out.println("if updateMaster");
			String mstFile = (planType == 'I') ? "indmast":"ordmast";
			String ctrlFile = (planType == 'I') ? "irctrl":"orctrl";
			System.out.println("mstFile " + mstFile);
			Mrecord master = CFile.opens("mstpolicy", mstFile);
			if (master.equal(policyNo)) {
				// The master receipt is swapped only when it is not numeric, and the replaced
				// value becomes the "replaced" receipt in the usage row.
				if (!M.numeric(master.get("rpNo"))) {
					oldRpNo = master.get("rpNo");
					master.set("rpNo", newRpNo);
					master.update();
				}
				// ******* GET ALL LIVE PREMIUM RECEIPT IN MASTER
				boolean receiptOK = false;
				// Shadows the yymm field; the cancellation row later stores the field, not this
				// loop counter.
				String yymm = "9999";
				// Receipts whose currentStatus is P, B or E count as live.
				String statOK = "PBE";
				String totalPrem = "0";
				// Walks the control files from the current one ("9999", which maps to the file
				// with no suffix) back through dated YYMM files. It stops at the first file with
				// live receipts, or once yymm falls below the pay month; after the current file the
				// walk continues from 2550 downwards.
				while (!receiptOK && M.cmps(yymm,payDate.substring(0,4)) >= 0
					&& (M.cmps(yymm,"9999") == 0 || M.cmps(yymm,"2550") <= 0)) {
					Vector vec1 = new Vector();
					Mrecord status = CFile.opens("receipt",
						(M.cmps(yymm,"9999") == 0) ? ctrlFile : ctrlFile+yymm);
					status.start(1);
					for (boolean more = status.equal(policyNo);
						more && status.get("policyNo").compareTo(policyNo) == 0; more = status.next()) {
						if (M.numeric(status.get("rpNo")))
							continue;
						if (statOK.indexOf(status.get("currentStatus")) >= 0) {
							// Receipt numbers starting with a digit keep the text from index 4 on,
							// others keep their first 8 characters.
							if (oldRpNo != null)
								oldRpNo = Character.isDigit(((String)status.get("rpNo")).charAt(0)) ?
									((String)status.get("rpNo")).substring(4) :
									status.get("rpNo").substring(0,8);
							totalPrem = M.addnum(totalPrem, status.get("premium"));
							vec1.add((Record) status.copy());
							// The live receipt is closed with status C, and a copy under the new
							// number is added below.
							status.set("currentStatus","C");
							status.update();
							receiptOK = true;
						}
					}
					// Inserting after the scan keeps the new rows, which share the policyNo key,
					// out of the cursor walk.
					for (int i=0; i < vec1.size(); i++) {
						Record ar = (Record) vec1.get(i);
						ar.set("rpNo", newRpNo);
						status.insert(ar);
					}
					// "9999" is followed by "2550", then the value counts down by one; for
					// example, a payDate starting "2549" walks 9999, 2550 and 2549.
					yymm = (M.cmps(yymm,"9999") == 0) ? "2550" :
						String.valueOf(Integer.parseInt(yymm) - 1);
				}
				// The post-office path has no application record, so the usage row is filled from
				// the master, the client name file and the summed premium.
				if (fromPostOffice) {
					Mrecord client = CFile.opens("mstperson", "name");
					String clientName = client.equal(master.get("nameID")) ? UNW.getFullName(client) : "";
					receiptusage.set("branch", master.get("branch"));
					receiptusage.set("planCode", master.get("planCode"));
					receiptusage.set("insuredName", clientName);
					receiptusage.set("lifeSum", master.get("sum"));
					receiptusage.set("totalPrem", totalPrem);
				}
			}
		}
		// ******* UPDATE RECEIPT TABLE
		if (newRpNo != null) {
			// Plan type 'P' cancellations go to cancelrp, all others to creceipt.
			String recFile = (planType == 'P') ? "cancelrp":"creceipt";
			receiptusage.set("regionCode", regionCode);
			receiptusage.set("policyType", String.valueOf(planType));
			receiptusage.set("useDate", today);
			receiptusage.set("receiptNo", newRpNo);
			receiptusage.set("policyNo", policyNo);
			receiptusage.set("replaced", oldRpNo);
			receiptusage.set("latest", newRpNo);

			Mrecord status = CFile.opens("cunderwrite", recFile);
			Mrecord usage = CFile.opens("cunderwrite", "receiptusage");
			status.set("regionCode", regionCode);
			status.set("cancelDate", today);
			status.set("policyNo", policyNo);
			status.set("yymm", yymm);
			status.set("oldReceipt", oldRpNo);
			status.set("newReceipt", newRpNo);
			status.set("printDate", "00000000");
			status.insert();

			// The insert comes first so the loop also marks the new row, leaving every usage row
			// of the policy pointing at newRpNo as latest.
			usage.insert(receiptusage); // insert record to receiptusage
			for (boolean more = usage.equal(policyNo);
				more && usage.get("policyNo").compareTo(policyNo) == 0; more = usage.next()) {
				usage.set("latest", newRpNo);
				usage.update();
			}
		}
		return newRpNo;
	}

	/**
	 * Converts plan characters at PLAN_CHAR[5] to [8] to those at [0] to [3] before asking
	 * GetNextReceipt for the next number in the region.
	 */
	private String getNewReceipt(String region, char midChar, char planType)
		throws Exception {

		if (planType == DocumentType.PLAN_CHAR[5].charAt(0))
			planType = DocumentType.PLAN_CHAR[0].charAt(0);
		else if (planType == DocumentType.PLAN_CHAR[6].charAt(0))
			planType = DocumentType.PLAN_CHAR[1].charAt(0);
		else if (planType == DocumentType.PLAN_CHAR[7].charAt(0))
			planType = DocumentType.PLAN_CHAR[2].charAt(0);
		else if (planType == DocumentType.PLAN_CHAR[8].charAt(0))
			planType = DocumentType.PLAN_CHAR[3].charAt(0);

		String planChar = String.valueOf(planType);
		System.out.println("PL TYPE == "+planChar);
		return new GetNextReceipt().getNextReceipt(region, planChar);
	}
}
