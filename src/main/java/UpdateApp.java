/*
 * Applies policy-number changes listed in file21845555.txt, one colon-separated line at a time. It
 * only acts on an application record that still holds policyNo 21844610. Such a record gets the
 * new number from field 6. The same number is then copied into the receipt usage, new-business
 * application and queue records. It also gets a firstIssue row and rebuilt impairment rows. The
 * daily report and reinsurance steps run for the same file suffix and key. The four shared files
 * are opened once and reused for every line.
 */
import insure.Insure;

import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.ToReinsurance;
import rte.bl.underwrite.urte.UpdateDailyReport;

import utility.cfile.CFile;

class UpdateApp {
	public static void main(String[] args) {
		try {
			Mrecord firstIssue = Masic.opens("firstissue@mstpolicy");
			Mrecord nbApplication = Masic.opens("nbapplication@cbranch");
			Mrecord receiptUsage = Masic.opens("receiptusage@cunderwrite");
			// start(2) runs once before the loop, so every later equal on receiptUsage by rpNo
			// uses that setting.
			receiptUsage.start(2);
			Mrecord polQueue = Masic.opens("polqueueo@cunderwrite");

			FileInputStream fin = new FileInputStream("file21845555.txt");
			// The whole file is read with one read call into a buffer sized by available(), then
			// split on newlines.
			byte[] b = new byte[fin.available()];
			fin.read(b);
			String[] dds = new String(b).split("\n");
			for (int d = 0; d < dds.length; d++) {
				// Fields used: 1 is the application file suffix, 2 its key, 3 the paidFrom code, 4
				// the queue key prefix and 6 the new number; a line with fewer than seven fields
				// throws and ends the run.
				String[] dd = dds[d].split(":");
				System.out.println("dd = " + dd[1] + " " + dd[2] + " " + dd[6].trim());
				String newPolicyNo = dd[6].trim();

				String paidFrom = dd[3];

				Mrecord appln = Masic.opens("appln" + dd[1] + "@cunderwrite");
				if (appln.equal(dd[2])) {
					// Rows already renumbered no longer match the fixed number, so rerunning the
					// same file leaves them alone.
					if (appln.get("policyNo").compareTo("21844610") == 0) {
						appln.set("policyNo", newPolicyNo);
						// The application is updated first, so every later appln.get("policyNo")
						// returns the new number.
						appln.update();
						// update receiptUsage
						if (receiptUsage.equal(appln.get("rpNo"))) {
							receiptUsage.set("policyNo", appln.get("policyNo"));
							receiptUsage.update();
						}
						// add firstIssue
						firstIssue.set(' ');
						firstIssue.set("policyNo", appln.get("policyNo"));
						firstIssue.set("policyDate", "25530312");
						firstIssue.set("firstPayDate", appln.get("payDate"));
						firstIssue.insert();
						// update nbApplication
						if (nbApplication.equal(appln.get("tempPolicyNo"))) {
							nbApplication.set("policyNo", appln.get("policyNo"));
							nbApplication.update();
						}
						// update dailyReport
						new UpdateDailyReport().result(new String[] { dd[1], dd[2] });
						// update Impairment
						Mrecord impment = CFile.opens("impairment@unwunderwrt");
						Mrecord impmrider = CFile.opens("imp" + dd[1] + "@unwapplication");
						// Deletes consecutive impairment rows whose referenceNo equals the new
						// number and stops at the first one that differs.
						boolean ib = impment.great(appln.get("policyNo"));
						while (ib) {
							if (M.cmps(appln.get("policyNo"), impment.get("referenceNo")) == 0) {
								impment.delete();
								ib = impment.next();
							} else
								break;
						}
						boolean bby = impmrider.great(appln.get("applicationNo"));
						while (bby) {
							if (M.cmps(appln.get("applicationNo"), impmrider.get("applicationNo")) != 0)
								break;
							// impment is reused as the insert buffer, copying each rider row of
							// the same applicationNo with status U.
							impment.set(' ');
							impment.set("referenceNo", appln.get("policyNo"));
							impment.set("riderSequence", impmrider.get("riderSequence"));
							impment.set("effectiveDate", appln.get("effectiveDate"));
							impment.set("messageLine1", impmrider.get("messageLine1"));
							impment.set("messageLine2", impmrider.get("messageLine2"));
							impment.set("messageLine3", impmrider.get("messageLine3"));
							impment.set("status","U");
							impment.insert();
							bby = impmrider.next();
						}

						if (Insure.canReinsure(appln.get("planCode"))) {
							new ToReinsurance().result(new String[] { dd[1], dd[2] });
						}

						// update PolQueue
						if (paidFrom.charAt(0) == 'Q') {
							// The queue key is dd[4] plus rpNo from its fifth character, e.g.
							// prefix "Q1" and rpNo "ABCD1234" give "Q11234".
							if (polQueue.equal(dd[4] + appln.get("rpNo").substring(4))) {
								polQueue.set("policyNo", appln.get("policyNo"));
								polQueue.update();
							}
						}

					}
				}
			}

		} catch (Exception e) {
			// Any exception ends the whole loop; lines already processed keep their updates.
			System.out.println("E - " + e.getMessage());
		}
	}
}
