/*
 * Records cancellations of direct-marketing policies. For each input row it writes or updates a
 * canceldmpolicy row keyed by policy number, taking plan code and issue date from ordmast, or else
 * from indmast. When dmmaster holds the policy, that row is marked with payStatus # and today's
 * date. In that case the cancel row also gets the channel code, a transDate built from
 * referenceNo, and the plan type from the matching dmapplication file. execute checks the
 * parameter and turns saveFile's overall flag into the Result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveCancelDMPolicyByPolicy implements Task {

	Mrecord canceldmpol;
	Mrecord dmmast;
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord dmapp;

	/**
	 * Returns code 1 with TRUE if every row was saved, and code 0 with a message otherwise. An
	 * exception's -1 result is always overwritten below.
	 */
	public Result execute(Object obj) {
		System.out.println("Hello rte");
		Result result = null;
		boolean chkBoolean = false;
		Object[] param = (Object[]) obj;
		Vector info = new Vector();

		try {

			if (!(param[0] instanceof Vector)) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			info = (Vector) param[0];
			chkBoolean = saveFile(info);

		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}

		// An empty info vector makes saveFile return false, so it ends here with code 0.
		if (chkBoolean) {
			result = new Result(new Boolean(true), 1);
		} else {
			result = new Result(M.stou("ไม่สามารถบันทึกข้อมูลได้"), 0);
		}
		return result;

	}

	/**
	 * Each row is {policyNo, insName, cancelStatus, paymentMode, remark}. Status and mode keep
	 * only their first character, and an empty string throws. Returns true only if every row's
	 * write succeeded.
	 */
	boolean saveFile(Vector info) throws Exception {

		boolean chk = false;
		boolean stCC = false;
		canceldmpol = CFile.opens("canceldmpolicy@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");

		if (canceldmpol == null || canceldmpol.lastError() != 0) {
			throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์canceldmpolicy"));
		}

		for (int i = 0; i < info.size(); i++) {
			String[] row = (String[]) info.elementAt(i);
			// stCC records whether a cancel row already exists for this policy; it decides update
			// versus insert at the end of the row.
			stCC = canceldmpol.equal(row[0]);

			if (canceldmpol.equal(row[0])) {

				// If dmmaster lacks the policy, channelCode, transDate and planType keep whatever
				// the record already holds.
				if (dmmast.equal(row[0])) {
					dmmast.set("payStatus", "#");
					dmmast.set("payStatusDate", DateInfo.sysDate());
					dmmast.update();

					// dmapplication is opened again for each matched policy, named by the first
					// four characters of referenceNo.
					dmapp = CFile.opens("dmapplication"
							+ dmmast.get("referenceNo").substring(0, 4)
							+ "@cunderwrite");

					dmapp.start(1);

					// transDate is "25" followed by the first four characters of referenceNo, so
					// referenceNo 6403000456 gives 256403.
					canceldmpol.set("transDate", "25"
							+ dmmast.get("referenceNo").substring(0, 4));
					canceldmpol.set("channelCode",dmmast.get("channelCode"));
					if (dmapp.equal(row[0])) {
						canceldmpol.set("planType",
								dmapp.get("planType"));
					}
				}

				canceldmpol.set("policyNo", row[0]);
				// indmast is consulted only when ordmast has no row; with neither, planCode and
				// issuedDate keep their earlier values.
				if (ordmast.equal(row[0])) {
					canceldmpol.set("planCode",
							ordmast.get("planCode"));
					canceldmpol.set("issuedDate",
							ordmast.get("effectiveDate"));
				} else if (indmast.equal(row[0])) {
					canceldmpol.set("planCode",
							indmast.get("planCode"));
					canceldmpol.set("issuedDate",
							indmast.get("effectiveDate"));
				}

				canceldmpol.set("insName", row[1]);
				canceldmpol.set("cancelDate", DateInfo.sysDate());
				String cStatus = row[2];
				// An exception here ends saveFile mid-loop, and rows written for earlier entries
				// stay in the file.
				cStatus = cStatus.substring(0, 1);
				canceldmpol.set("cancelStatus", cStatus);
				String payMode = row[3];
				payMode = payMode.substring(0, 1);
				canceldmpol.set("paymentMode", payMode);
				canceldmpol.set("remark", row[4]);
				canceldmpol.set("reserve", "");

				if (stCC) {
					// chk restarts from the first row's result and is ANDed after that, so write
					// results true, false, true leave chk false.
					chk = canceldmpol.update() && (i == 0 || chk);
				} else {
					chk = canceldmpol.insert() && (i == 0 || chk);
				}

			} else {
				// With no cancel row found, these fields are blanked first so that values left in
				// the record from an earlier row are not carried into the insert when the lookups
				// below miss.
				canceldmpol.set("channelCode", "");
				canceldmpol.set("transDate", "");
				canceldmpol.set("planType", "");
				canceldmpol.set("planCode", "");
				canceldmpol.set("issuedDate", "");
				if (dmmast.equal(row[0])) {
					dmmast.set("payStatus", "#");
					dmmast.set("payStatusDate", DateInfo.sysDate());
					dmmast.update();

					dmapp = CFile.opens("dmapplication"
							+ dmmast.get("referenceNo").substring(0, 4)
							+ "@cunderwrite");
					dmapp.start(1);

					canceldmpol.set("transDate", "25"
							+ dmmast.get("referenceNo").substring(0, 4));
					canceldmpol.set("channelCode",dmmast.get("channelCode"));
					if (dmapp.equal(row[0])) {
						canceldmpol.set("planType",
								dmapp.get("planType"));
					}
				}

				canceldmpol.set("policyNo", row[0]);
				if (ordmast.equal(row[0])) {
					canceldmpol.set("planCode",
							ordmast.get("planCode"));
					canceldmpol.set("issuedDate",
							ordmast.get("effectiveDate"));
				} else if (indmast.equal(row[0])) {
					canceldmpol.set("planCode",
							indmast.get("planCode"));
					canceldmpol.set("issuedDate",
							indmast.get("effectiveDate"));
				}

				canceldmpol.set("insName", row[1]);
				canceldmpol.set("cancelDate", DateInfo.sysDate());
				String cStatus = row[2];
				cStatus = cStatus.substring(0, 1);
				canceldmpol.set("cancelStatus", cStatus);
				String payMode = row[3];
				payMode = payMode.substring(0, 1);
				canceldmpol.set("paymentMode", payMode);
				canceldmpol.set("remark", row[4]);
				canceldmpol.set("reserve", "");

				if (stCC) {
					chk = canceldmpol.update() && (i == 0 || chk);
				} else {
					chk = canceldmpol.insert() && (i == 0 || chk);
				}
			}
		}
		return chk;
	}

}
