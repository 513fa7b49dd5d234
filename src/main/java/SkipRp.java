/*
 * Renumbers the receipts from frpno to lrpno so that used ones become consecutive from frpno, and
 * holds the steps that apply the new numbers. makeArrangeFile writes one fixed-width line per
 * renumbered receipt to TXT_FILE; the other methods read those lines back to update receipt,
 * receiptusage, daily report and appln data, or delete by range. main runs only makeArrangeFile.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.UpdateFromTransaction;
import rte.bl.underwrite.urte.UpdateDailyReport;

// This class for auto search and correct skip rp
public class SkipRp {
	/**
	 * Each line is 45 characters, sliced as 12+12+8+4+9, plus the CR and LF written after it,
	 * giving 47.
	 */
	private static int REC_LEN = 47;
	private static String regionCode = "571";
	private static String TXT_FILE = "skip" + regionCode + ".save";

	/**
	 * The range is inclusive at both ends; methods keyed by the shorter receipt form drop the
	 * first four characters.
	 */
	private static String frpno = "0000B2063499";
	private static String lrpno = "0000B2063585";

	public static void main(String argv[]) throws Exception {
		// Make file arrange from receiptusage and daily polfile
		makeArrangeFile();
	}

	private static void clearPrintQueue() throws Exception {
		Mrecord queue = Masic.opens("polqueueo@cunderwrite");
		// Starts at regionCode plus the last eight characters of frpno and deletes each following
		// queue record whose regionCode matches, with no stop at lrpno.
		for (boolean p = queue.great(regionCode + frpno.substring(4)); p && (queue.get("regionCode").compareTo(regionCode) == 0); p = queue.next()) {
			queue.delete();
		}
	}

	/**
	 * For each line, the appln record and its hkbn, hrid, hdpd and extra records for the same
	 * application are copied and passed together to updateOrdReceipt.
	 */
	private static void insertMasterReceipt() throws Exception {
		UpdateFromTransaction u = new UpdateFromTransaction(true);
		FileInputStream in = new FileInputStream(TXT_FILE);
		byte buf[] = new byte[REC_LEN];
		while (in.read(buf) == REC_LEN) {
			String line = new String(buf);
			String rpno = line.substring(0, 12);
			String receiptno = line.substring(12, 24);
			String policyno = line.substring(24, 32);
			String applnno = line.substring(32, 36);
			String appno = line.substring(36, 45);
			Mrecord appln = Masic.opens("appln" + applnno + "@cunderwrite");
			Mrecord hkbn = Masic.opens("hkbn" + applnno + "@cunderwrite");
			Mrecord hrid = Masic.opens("hrid" + applnno + "@cunderwrite");
			Mrecord hdpd = Masic.opens("hdpd" + applnno + "@cunderwrite");
			Mrecord extra = Masic.opens("extra" + applnno + "@cunderwrite");
			if (appln.equal(appno)) {
				Record rhkbn = null;
				Vector rhrid = new Vector();
				Vector rhdpd = new Vector();
				Vector rextra = new Vector();
				if (hkbn.equal(appno))
					rhkbn = hkbn.copy();
				// These files can hold several records per application; great positions at the
				// first and each loop ends once applicationNo changes.
				boolean p = hrid.great(appno);
				while (p && (hrid.get("applicationNo").compareTo(appno) == 0)) {
					rhrid.add(hrid.copy());
					p = hrid.next();
				}
				p = hdpd.great(appno);
				while (p && (hdpd.get("applicationNo").compareTo(appno) == 0)) {
					rhdpd.add(hdpd.copy());
					p = hdpd.next();
				}
				p = extra.great(appno);
				while (p && (extra.get("applicationNo").compareTo(appno) == 0)) {
					rextra.add(extra.copy());
					p = extra.next();
				}
				u.updateOrdReceipt(appln.copy(), rhkbn, rhrid, rhdpd, rextra);
			}

		}
	}

	private static void deleteMasterReceipt() throws Exception {
		Mrecord orc = Masic.opens("orctrl@receipt");
		String start = frpno.substring(4);
		String end = lrpno.substring(4);
		// Each short number is matched against the first eight characters of rpNo, so every orctrl
		// record sharing that prefix is deleted.
		for (String rpno = start; M.cmps(rpno, end) <= 0; rpno = M.inc(rpno)) {
			boolean p = orc.great(rpno);
			while (p && (orc.get("rpNo").substring(0, 8).compareTo(rpno) == 0)) {
				System.out.println("Delete " + orc.get("rpNo"));
				orc.delete();
				p = orc.next();
			}
		}
	}

	private static void deleteReceiptUsage() throws Exception {
		Mrecord rpu = Masic.opens("receiptusage@cunderwrite");
		// Index 2 is looked up by receipt number, and at most one record per number is deleted.
		rpu.start(2);
		for (String rpno = frpno; M.cmps(rpno, lrpno) <= 0; rpno = M.inc(rpno)) {
			if (rpu.equal(rpno)) {
				rpu.delete();
			}
		}
	}

	private static void updateReceiptUsage() throws Exception {
		FileInputStream in = new FileInputStream(TXT_FILE);
		byte buf[] = new byte[REC_LEN];
		while (in.read(buf) == REC_LEN) {
			String line = new String(buf);
			String rpno = line.substring(0, 12);
			String receiptno = line.substring(12, 24);
			String policyno = line.substring(24, 32);
			String applnno = line.substring(32, 36);
			String appno = line.substring(36, 45);
			// Only the period and application number of each line are passed on, as the two
			// arguments.
			InsertReceiptUsage.main(new String[] { applnno, appno });
		}
	}

	private static void updateDailyReport() throws Exception {
		FileInputStream in = new FileInputStream(TXT_FILE);
		UpdateDailyReport u = new UpdateDailyReport();
		byte buf[] = new byte[REC_LEN];
		while (in.read(buf) == REC_LEN) {
			String line = new String(buf);
			String rpno = line.substring(0, 12);
			String receiptno = line.substring(12, 24);
			String policyno = line.substring(24, 32);
			String applnno = line.substring(32, 36);
			String appno = line.substring(36, 45);
			u.updateDailyReport(applnno, appno);
		}
	}

	private static void updateAppln() throws Exception {
		FileInputStream in = new FileInputStream(TXT_FILE);
		byte buf[] = new byte[REC_LEN];
		while (in.read(buf) == REC_LEN) {
			String line = new String(buf);
			String frp = line.substring(0, 12);
			// The second field is the new consecutive number, which is stored as rpNo on the
			// matching appln record.
			String rpno = line.substring(12, 24);
			String policyno = line.substring(24, 32);
			String applnno = line.substring(32, 36);
			String appno = line.substring(36, 45);
			Mrecord appln = Masic.opens("appln" + applnno + "@cunderwrite");
			if (appln.equal(appno)) {
				appln.set("rpNo", rpno);
				appln.update();
			} else
				System.out.println("appno not found " + appno);
		}
	}

	/**
	 * Writes the old number, the next new number, policyNo, yymm and applicationNo for each
	 * receipt that has a receiptusage entry whose policy is in daily255205. start advances only
	 * when a line is written, so if 3499 has no entry and 3500 has one, 3500 is paired with 3499.
	 */
	private static void makeArrangeFile() throws Exception {
		FileOutputStream out = new FileOutputStream(TXT_FILE, false);
		Mrecord rpu = Masic.opens("receiptusage@cunderwrite");
		Mrecord daily = Masic.opens("daily255205@cunderwrite");
		rpu.start(2);
		daily.start(1);
		String start = frpno;
		int cnt = 0;
		for (String rpno = frpno; M.cmps(rpno, lrpno) <= 0; rpno = M.inc(rpno)) {
			if (rpu.equal(rpno)) {
				if (daily.equal(rpu.get("policyNo"))) {
					out.write((rpno + start + rpu.get("policyNo") + daily.get("yymm") + daily.get("applicationNo")).getBytes());
					out.write((int) 13);
					out.write((int) 10);
					start = M.inc(start);
					cnt++;
				}
			}
		}
		System.out.println("COUNT = " + cnt);
	}

	private static void readFile() throws Exception {
		FileInputStream in = new FileInputStream(TXT_FILE);
		byte buf[] = new byte[REC_LEN];
		while (in.read(buf) == REC_LEN) {
			String line = new String(buf);
			String rpno = line.substring(0, 12);
			String receiptno = line.substring(12, 24);
			String policyno = line.substring(24, 32);
			String applnno = line.substring(32, 36);
			String appno = line.substring(36, 45);
		}
	}
}
