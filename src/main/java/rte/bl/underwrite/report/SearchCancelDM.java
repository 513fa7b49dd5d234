/*
 * Builds a colon-separated listing of cancelled policies in canceldm.txt. The constructor makes
 * three passes over one temp file keyed by seqNo and then policyNo. First it adds a seqNo 01 row
 * for each cancelled policy whose cancelDate lies in a fixed range and that has dmmaster and
 * dmapplication records. Next it adds rider details for PA plans, and then it copies receipt
 * details onto the 01 rows. showFileoutput writes the result last.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchCancelDM {


	/**
	 * Lookup handles shared by the passes; orctrl and irctrl are switched to key 1 before the
	 * receipt pass searches them by policy number.
	 */
	Mrecord rider;
	Mrecord dmsale;
	Mrecord orctrl;
	Mrecord irctrl;



	/**
	 * Keyed by seqNo and then policyNo, so in key order every 01 row comes before any 02 row.
	 */
	TempFile tmp;
	FileOutputStream fout = null;


	//field, length, keyfield
	String[] field = {"seqNo",
		"appNo", "policyDate", "policyNo", "status", "preName", "firstName", "lastName", "idNo",
		"idExp", "brithDate", "insuredAge", "sex",	
		"marriageStatus", "planCode", "effectiveDate", "dueDate", "endow",
		"lifeSum", "premium", "riderType", "riderSum", "riderPremium", "riderP",
		"preNameS", "firstNameS", "lastNameS", "licenseNo", "outsource",
		"mode", "effDate", "bankCode", "creditNo", "rpNo", "effectiveRp",
		"statusRp", "premiumRp", "cancelDate", "cancelStatus", "paymentMode", "remark"};

	/**
	 * Pairs with field by index: for example seqNo is 2 characters, appNo 6 and remark 50.
	 */
	int[] length = {2, 6, 8, 8, 1, 30, 30, 30, 13, 8, 8, 2,
		1, 1, 4, 8, 8, 2, 9,
		9, 3, 9, 9, 9, 30, 30, 30, 10, 3,
		1, 8, 3, 20, 12, 8,
		1, 9, 8, 1, 1, 50};

	String[] key1 = {"seqNo", "policyNo"};



	SearchCancelDM() throws Exception {

		tmp = new TempFile(field, length);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key1);

		int x = 0;
		// The output file is created before any record is read, so it is emptied even when a later
		// step throws.
		fout = new FileOutputStream("canceldm.txt");
		rider =  CFile.opens("rider@mstpolicy");
		orctrl = CFile.opens("orctrl@receipt");
		irctrl = CFile.opens("irctrl@receipt");

		dmsale = CFile.opens("dmsalename@cunderwrite");

		Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");

		Mrecord cancelPolicy = CFile.opens("canceldmpolicy@cunderwrite");
		orctrl.start(1);
		irctrl.start(1);
		boolean cchk = cancelPolicy.first();
		while (cchk) {
			// Only cancellations whose cancelDate string falls in the fixed range, both ends
			// included, are listed.
			if (M.cmps(cancelPolicy.get("cancelDate"), "25530901") >= 0 && M.cmps(cancelPolicy.get("cancelDate"), "25531130") <= 0) {

				if (!dmMaster.equal(cancelPolicy.get("policyNo"))) {
					cchk = cancelPolicy.next();
					continue;
				}

				//DMMASTER
				String year = dmMaster.get("referenceNo").substring(0, 4);

				// The first four characters of referenceNo choose the yearly dmapplication file;
				// that handle is opened for each policy and closed after use.
				Mrecord dmApp = CFile.opens("dmapplication" + year + "@cunderwrite");
				dmApp.start(1);
				if (dmApp.equal(cancelPolicy.get("policyNo"))) {

					TLPlan plan = PlanSpec.getPlan(dmApp.get("planCode"));

					tmp.newRecord();
					tmp.initRecord(' ');
					// Every first-pass row starts as seqNo 01, and rider rows are later derived
					// from it.
					tmp.set("seqNo", "01");
					tmp.set("appNo", dmApp.get("applicationNo"));
					tmp.set("policyDate", dmApp.get("policyDate"));

					tmp.set("policyNo", cancelPolicy.get("policyNo"));
					tmp.set("status", dmApp.get("status"));
					tmp.set("preName", dmApp.get("preName"));
					tmp.set("firstName", dmApp.get("firstName"));
					tmp.set("lastName", dmApp.get("lastName"));
					tmp.set("idNo", dmApp.get("idNo"));
					tmp.set("idExp", dmApp.get("idExpiryDate"));

					tmp.set("brithDate", dmApp.get("birthDate"));
					tmp.set("insuredAge", dmApp.get("insuredAge"));
					tmp.set("sex", dmApp.get("sex"));

					tmp.set("marriageStatus", dmApp.get("marriageStatus"));
					tmp.set("planCode", cancelPolicy.get("planCode"));
					tmp.set("effectiveDate", dmMaster.get("effectiveDate"));
					tmp.set("dueDate", dmApp.get("dueDate"));

					tmp.set("endow", plan.endowmentYear(dmApp.get("insuredAge")));

					tmp.set("lifeSum", dmApp.get("lifeSum"));

					// The seller fields stay blank when the agent is not in dmsalename.
					if (dmsale.equal(dmApp.get("agent"))) {
						tmp.set("preNameS", dmsale.get("preName"));
						tmp.set("firstNameS", dmsale.get("firstName"));
						tmp.set("lastNameS", dmsale.get("lastName"));
						tmp.set("licenseNo", dmsale.get("licenseNo"));
						tmp.set("outsource", dmsale.get("channelCode"));
					}

					tmp.set("mode", dmApp.get("mode"));
					tmp.set("effDate", dmMaster.get("effectiveDate"));
					tmp.set("bankCode", dmApp.get("bankCode"));
					tmp.set("creditNo", dmApp.get("creditNo"));

					tmp.set("cancelDate", cancelPolicy.get("cancelDate"));
					tmp.set("cancelStatus", cancelPolicy.get("cancelStatus"));
					tmp.set("paymentMode", cancelPolicy.get("paymentMode"));
					tmp.set("remark", cancelPolicy.get("remark"));

					tmp.add();

				}
				dmApp.close();
			}

			cchk = cancelPolicy.next();

		}

		System.out.println("tmp.size()=" + tmp.fileSize());

		boolean fchk = tmp.first();
		while (fchk) {

			// Only the 01 rows of PA plans get riders. For each of the plan's rider types found in
			// rider under policyNo plus the type, the first match updates the 01 row. Each further
			// match is added with the next seqNo and carries the same policy fields. Example:
			// matches for two types update 01 and add 02.
			if (PlanType.isPAPlan(tmp.get("planCode")) && M.cmps(tmp.get("seqNo"), "01") == 0) {
				TLPlan plan = PlanSpec.getPlan(tmp.get("planCode"));
				String[] riders = plan.riderType();
				for (int i = 0;i < riders.length;i++) {

					if (rider.equal(tmp.get("policyNo") + riders[i])) {

						tmp.set("riderType", riders[i]);
						// The row's premium is taken from M.addnum over the rider's sum and
						// premium, not from the application.
						tmp.set("premium", M.addnum(rider.get("riderSum"), rider.get("riderPremium")));

						tmp.set("riderSum", rider.get("riderSum"));
						tmp.set("riderPremium", rider.get("riderPremium"));
						tmp.set("riderP", rider.get("riderPremium"));

						if (M.cmps(tmp.get("seqNo"), "01") == 0)
							tmp.update();
						else
							tmp.add();
						// Moves seqNo on in the buffer, so the next match is added as a new row
						// instead of overwriting 01.
						tmp.set("seqNo", M.inc(tmp.get("seqNo")));
					}
				}
				// An added row is the current one: the walk goes back to the policy's "01" row.
				tmp.equal("01" + tmp.get("policyNo"));
			}
			// The rows added above lie after every 01 row in key order; the walk reaches them
			// later and the seqNo test skips them.
			fchk = tmp.next();
		}

		System.out.println("----- rider -----");
		fchk = tmp.first();
		while (fchk) {
			System.out.println("policyNo=" + tmp.get("policyNo"));

			// ichk records whether orctrl filled the 01 row, and irctrl is searched only when it
			// did not; when several receipts match, the last one read stays.
			boolean ichk = false;
			boolean ochk = orctrl.great(tmp.get("policyNo"));
			while (ochk) {
				if (M.cmps(orctrl.get("policyNo"), tmp.get("policyNo")) != 0)	
					break;

				// Only 01 rows receive receipt details; rider rows keep them blank.
				if (M.cmps(tmp.get("seqNo"), "01") == 0) {
					tmp.set("rpNo", orctrl.get("rpNo"));
					tmp.set("effectiveRp", orctrl.get("effectiveDate"));
					tmp.set("statusRp", orctrl.get("currentStatus"));
					tmp.set("premiumRp", orctrl.get("premium"));

					tmp.update();
					ichk = true;
				}
				ochk = orctrl.next();
			}

			if (!ichk) {
				ochk = irctrl.great(tmp.get("policyNo"));
				while (ochk) {
					if (M.cmps(irctrl.get("policyNo"), tmp.get("policyNo")) != 0)	
						break;

					if (M.cmps(tmp.get("seqNo"), "01") == 0) {
						tmp.set("rpNo", irctrl.get("rpNo"));
						tmp.set("effectiveRp", irctrl.get("effectiveDate"));
						tmp.set("statusRp", irctrl.get("currentStatus"));
						tmp.set("premiumRp", irctrl.get("premium"));
						tmp.update();
					}
					ochk = irctrl.next();
				}
			}

			fchk = tmp.next();

		}

		System.out.println("tmp.size()=" + tmp.fileSize());

		showFileoutput();
	}

	/**
	 * Writes each row in key order, with field names taken from the record layout; each value is
	 * followed by a colon and each row ends with CR LF.
	 */
	void showFileoutput() throws Exception {
		boolean mchk = tmp.first();
		while (mchk) {
			Record rec = tmp.tempRecord();
			String[] field = rec.layout().fieldName();
			String str = "";
			for (int i = 0;i < field.length;i++) {
				str += rec.get(field[i]) + ":";
			}

			fout.write(M.utos(str));
			fout.write((byte) '\r');
			fout.write((byte) '\n');

			mchk = tmp.next();
		}
	}

	public static void main(String[] args) {
		try {
			// Any exception prints only its message.
			SearchCancelDM o = new SearchCancelDM();
	  	} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
