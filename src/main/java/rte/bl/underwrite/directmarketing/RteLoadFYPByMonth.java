/*
 * Produces a report of premium receipts for one sales channel and month. The constructor opens the
 * ordinary master and dmmaster files. makeReport takes app server, file name, channel code and
 * YYMM from args 0 to 3 and runs startSearch, which builds the temp file and fills it through
 * searchPremium. It then copies the rows to the report file and records status 1, or status 2 when
 * nothing was found. tmp exists only after startSearch, so makeReport depends on that order.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteLoadFYPByMonth implements UnwRpt {
	Mrecord ordmast, dmmast;
	TempMasicFile tmp;
	String[] field = { "policyNo", "planCode", "effectiveDate", "mode",
			"payPeriod", "premium", "status", "statusDate", "payDate", "rpNo" };
	/**
	 * Lengths pair with field by index, for example policyNo 8 and rpNo 12, for 65 characters per
	 * row.
	 */
	int flen[] = { 8, 4, 8, 1, 6, 9, 1, 8, 8, 12 };
	boolean remote = false;

	public RteLoadFYPByMonth() throws Exception {
		ordmast = CFile.opens("ordmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		ordmast.start(0);
		dmmast.start(0);

	}

	public void makeReport(String[] args) throws Exception {

		String appserv = args[0];
		System.out.println(" appserv : " + appserv);
		String filename = args[1];
		System.out.println(" filename : " + filename);
		System.out.println(" ------------------  RteLoadFYPByMonth ------------- ");
		System.out.println(" Date :  " + DateInfo.sysDate());
		for (int i = 0; i < args.length; i++) {
			System.out.println(" args[ " + i + " ] = " + args[i]);
		}
		startSearch(args[2], args[3]);
		System.out.println("End startSearch process! ");
		// The status is written only after the rows are copied, so status 1 always follows a
		// completed copy.
		if (tmp.fileSize() != 0) {
			RteRpt.recToTemp(tmp, filename);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println("write status report --> complete"+tmp.fileSize());
		} else {
			RteRpt.insertReportStatus(appserv, filename, 2);
		}
	}

	public void startSearch(String channelCode, String YYMM) throws Exception {
		tmp = new TempMasicFile("dmapp", field, flen);
		tmp.keyField(true, true, new String[] { "planCode", "payDate",
				"policyNo" });
		tmp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		searchPremium(channelCode, YYMM);
		System.out.println(" tmp.fileSize() = " + tmp.fileSize());
	}

	public void searchPremium(String channelCode, String YYMM) throws Exception {
		System.out.println(" YYMM : " + YYMM);
		dmmast.start(0);
		// Only the one application file for YYMM is read.
		Mrecord dmapp = CFile.opens("dmapplication"+ YYMM+ "@cunderwrite");
		boolean dt = dmapp.first();
		while (dt) {
			// dmmast.equal positions dmmast, so the later planCode, effectiveDate and mode reads
			// come from that policy's record.
			if (channelCode.compareTo(dmapp.get("channelCode").trim()) == 0
					&& dmmast.equal(dmapp.get("policyNo"))) {
				// The result of this lookup is printed and checked; the fields below are read
				// from ordmast only when the policy was found.
				boolean ok = ordmast.equal(dmapp.get("policyNo"));
				System.out.println(" ok : " + ok);
				System.out.println(" ------------------>>> policyStatusDate : "+ ordmast.get("policyStatusDate1"));
				if (ok && "#".compareTo(ordmast.get("policyStatus1").trim()) != 0) {
					System.out.println(" ------------------>>> before : policyNo : "+ dmapp.get("policyNo"));
					Vector vResult = new Vector();
					// Plan "DN" policies search receipts as type "I"; every other plan uses "O".
					if (dmmast.get("planCode").trim().compareTo("DN") == 0) {
						vResult = SearchReceipt.searchReceipt("I", dmapp
								.get("policyNo"), "999");
					} else {
						vResult = SearchReceipt.searchReceipt("O", dmapp
								.get("policyNo"), "999");
					}
					System.out.println(" policyNo : " + ordmast.get("policyNo")+ " size = " + vResult.size());
					for (int i = 0; i < vResult.size(); i++) {
						String rp[] = (String[]) vResult.elementAt(i);
						System.out.println(" rp[7] : " + rp[7] + " con : "+ (rp[7].indexOf("PBE") < 0));
						// A receipt qualifies when rp[7] contains any of P, B or E. Each
						// qualifying receipt becomes its own row, so one policy can give several
						// rows.
						if (rp[7].indexOf("P") >= 0 || rp[7].indexOf("B") >= 0
								|| rp[7].indexOf("E") >= 0) {
							tmp.set("policyNo", ordmast.get("policyNo"));
							tmp.set("planCode", dmmast.get("planCode"));
							tmp.set("effectiveDate", dmmast.get("effectiveDate"));
							tmp.set("mode", dmmast.get("mode"));
							// From each receipt, rp[0] is the pay period, rp[1] the pay date,
							// rp[2] the receipt number and rp[4] the premium.
							tmp.set("payPeriod", rp[0]);
							tmp.set("payDate", rp[1]);
							tmp.set("rpNo", rp[2]);
							tmp.set("premium", rp[4]);
							tmp.set("status", ordmast.get("policyStatus1"));
							tmp.set("statusDate", ordmast.get("policyStatusDate1"));
							tmp.insert();
							System.out.println(" insert : " + tmp.fileSize());
						}
					}
				}
			}
			dt = dmapp.next();
		}
	}
}
