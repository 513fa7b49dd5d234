/*
 * Reassigns receipt numbers that several applications share within a fixed rpNo range. First,
 * applications from the appln file of each argument month are collected into a temp file, together
 * with the policy that receiptusage ties to their rpNo. Then each receipt number in the range is
 * walked. The application whose policy matches is left alone, and every other one gets a new
 * number and a call to InsertReceiptUsage.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetNextReceipt;

import utility.cfile.TempFile;

public class DupReceipt {

	public static void main(String[] args) throws Exception {
		String[] yymm = args;
		String rpStart = "0000B2044826";
		String rpEnd = "0000B2044852";

		String[] slot = {"rpNo", "policyNo", "policyDate", "rpPolicyNo", "yymm", "applicationNo"};
		int[] len = {12, 8, 8, 8, 4, 9};
		TempFile file = new TempFile(slot, len);
		file.setNoOfKey(1);
		file.setKey(0, new String[] {"rpNo", "policyDate", "policyNo"});

		Mrecord rusage = Masic.opens("receiptusage@cunderwrite");
		rusage.start(2);
		for (int i = 0; i < yymm.length; i++) {
			Mrecord appln = Masic.opens("appln" + yymm[i] + "@cunderwrite");
			appln.start(5);
			// Key index 5 is read from rpStart, and the loop stops once M.cmps puts rpNo past
			// rpEnd.
			boolean result = appln.equalGreat(rpStart);
			while (result && M.cmps(appln.get("rpNo"), rpEnd) <= 0) {
				file.newRecord();
				file.initRecord('0');
				file.set("rpNo", appln.get("rpNo"));
				file.set("policyNo", appln.get("policyNo"));
				file.set("policyDate", appln.get("policyDate"));
				file.set("yymm", yymm[i]);
				file.set("applicationNo", appln.get("applicationNo"));
				// rpPolicyNo is set only when receiptusage holds this rpNo and otherwise keeps the
				// value from initRecord. An application with no usage entry therefore fails the
				// later policy comparison and is renumbered.
				if (rusage.equal(appln.get("rpNo"))) 
					file.set("rpPolicyNo", rusage.get("policyNo")); 
			   	file.add();
			
				result = appln.next();
			}
		}
	
		GetNextReceipt rp = new GetNextReceipt();
		String rpNo = rpStart;
		while (M.cmps(rpNo, rpEnd) <= 0) {
			System.out.println(rpNo);
			// rpNo leads the temp key, so great on an rpNo, followed by the equality check, walks
			// only the entries that share that receipt.
			boolean result = file.great(rpNo);
			while (result && file.get("rpNo").compareTo(rpNo) == 0) {
				if (file.get("policyNo").compareTo(file.get("rpPolicyNo")) == 0) {
					System.out.println("*" + file.get("policyNo") + " " + file.get("policyDate"));
				} else {
					Mrecord appln = Masic.opens("appln" + file.get("yymm") + "@cunderwrite");
					if (appln.equal(file.get("applicationNo"))) {
						String newRp = rp.getNextReceipt("P66", "O");
						System.out.println("_" + file.get("policyNo") + " " + file.get("policyDate") + " " + newRp);
						appln.set("rpNo", newRp);
						appln.update();
						String[] appCode = {file.get("yymm"), file.get("applicationNo")};
						InsertReceiptUsage.main(appCode);
					}
				}

				result = file.next();
			}
			rpNo = M.inc(rpNo);
		}

	} // main
		
			
} // class
