/*
 * Lists receipt numbers in each daily record's start-to-current range that have no receiptusage
 * entry, with nearby receiptusage records, any cancel entry in f2 and any appln file holding the
 * number, then prints the total.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class SkipPolicy {
	public static void main(String argv[]) {
		String f1 = argv[0];
		String f2 = argv[1];
		Mrecord receiptUsage = Masic.opens("receiptusage@cunderwrite");
		Mrecord daily = Masic.opens(f1 + "@cunderwrite");
		Mrecord cancelrp = Masic.opens(f2 + "@cunderwrite");
		cancelrp.start(1);
		// Only these application periods are searched; each file is opened on index 5, which is
		// looked up by receipt number.
		String[] applnNo = { "5204", "5203", "5202", "5201", "5112", "5111", "5110", "5109", "5108", "5107", "5106" };
		Mrecord[] appln = new Mrecord[applnNo.length];
		for (int i = 0; i < appln.length; i++) {
			appln[i] = Masic.opens("appln" + applnNo[i] + "@cunderwrite");
			appln[i].start(5);
		}
		receiptUsage.start(2);
		int cntrp = 0;
		boolean p = daily.first();

		while (p) {
			// Records not flagged with *, or with portBranch ZZZ or 001, are passed over.
			if (daily.get("useFlag").compareTo("*") != 0 || daily.get("portBranch").compareTo("ZZZ") == 0 || daily.get("portBranch").compareTo("001") == 0) {
				p = daily.next();
				continue;
			}
			// The range runs from start up to but not including current, stepped by M.inc; when
			// start equals current nothing is checked.
			for (String rpno = daily.get("start"); M.cmps(rpno, daily.get("current")) < 0; rpno = M.inc(rpno)) {
				if (!receiptUsage.equal(rpno)) {
					cntrp++;
					System.out.println(daily.get("portBranch") + " " + rpno);
					if (receiptUsage.great(rpno))
						System.out.println("\tnext rp " + receiptUsage.get("useDate") + " " + receiptUsage.get("receiptNo") + " " + receiptUsage.get("policyNo"));
					if (receiptUsage.less(rpno))
						System.out.println("\tprevious rp " + receiptUsage.get("useDate") + " " + receiptUsage.get("receiptNo") + " " + receiptUsage.get("policyNo"));
					if (cancelrp.equal(rpno)) {
						System.out.println("\tcancel rp " + cancelrp.get("policyNo") + " " + cancelrp.get("newReceipt"));
					}
					for (int i = 0; i < appln.length; i++) {
						if (appln[i].equal(rpno))
							System.out.println("\t--> in appln " + appln[i].get("policyNo") + " " + applnNo[i] + " " + appln[i].get("applicationNo"));
					}
				}
			}

			p = daily.next();
		}
		System.out.println("Total = " + cntrp);
	}
}
