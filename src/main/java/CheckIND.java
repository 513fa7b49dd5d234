/*
 * Checks daily policies whose numbers start with '4' and rebuilds their receipt records when
 * needed. It counts each policy's existing receipts whose rpNo contains B or C. When that count
 * differs from firstPay, it reads the application from the appln file named by the record's yymm
 * and passes it to updateReceipt. updateReceipt deletes the old receipts, inserts one receipt per
 * period, and stamps the last receipt and period onto indmast. Both methods share the ircfile and
 * ind cursors.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class CheckIND {
	Mrecord ircfile,ind;

	public static void main(String[] args) {
		new CheckIND(args[0]);
	}

	CheckIND(String code) {
		Mrecord nb = Masic.opens("daily"+code+"@cunderwrite");
		nb.start(1);
		ircfile = Masic.opens("irctrl@receipt");
		ircfile.start(1);
		ind = Masic.opens("indmast@mstpolicy");
		Mrecord application = Masic.opens("nbapplication@cbranch");
		application.start(3);
		int nb2 = 0;
		// Starts at the first key from "4" and breaks at the first policyNo not starting with '4',
		// so only that block of keys is read.
		for (boolean b1=nb.great("4");b1;b1 = nb.next()) {
			if (nb.get("policyNo").charAt(0)!='4') break;
			boolean b2 = ind.equal(nb.get("policyNo"));
			if (b2) {
				int count=0;
				b2 = ircfile.great(nb.get("policyNo"));
				for (;b2 && ircfile.get("policyNo").compareTo(nb.get("policyNo"))==0;b2 = ircfile.next()) {
					int x1 = ircfile.get("rpNo").indexOf("B");
					if (ircfile.get("rpNo").indexOf("C")>=0 || x1>=0)
						count++;
				}
				// Only policies whose receipt count differs from firstPay are rebuilt; nb2 counts
				// the rebuilds actually passed to updateReceipt.
				if (M.ctoi(nb.get("firstPay")) != count) {
					Mrecord appln = Masic.opens("appln"+nb.get("yymm")+"@cunderwrite");
					if (appln.equal(nb.get("applicationNo"))) {
						System.out.println(nb.get("policyNo")+" "+application.get("firstPay")+" "+nb.get("firstPay")+" "+count+" policyDate - "+nb.get("policyDate")+" "+count);
						updateReceipt(appln.copy());
						nb2++;
					}
				}
			}
		}
		System.out.println("Not mat - "+nb2);
		ircfile.close();
		ind.close();
		application.close();
	}

// find payPeriod
	String findPayperiod(String d1,String p1) {
		int y,m;
		// Adds p1 months to the year and month of d1, carrying into the year. For example, d1
		// "20201115" with p1 "3" steps the month 11, 12, 1 (year 2021), 2 and returns year 2021
		// and month 2, each part sized to 4 and 2 by M.setlen.
		if (M.itis(p1,'0')) return d1.substring(0,6);
		else {
		 	int pp = M.ctoi(p1);
			y = M.ctoi(d1.substring(0,4));
			m = M.ctoi(d1.substring(4,6));
			while (pp-->0) {
				m++; if (m>12) { m=1; y++;}
			}
		} 
		return M.setlen(M.itoc(y),4)+M.setlen(M.itoc(m),2);
	}

	void updateReceipt(Record rcd) {
		ircfile.start(1);
		boolean b1 = ircfile.great(rcd.get("policyNo"));
		for (;b1 && M.cmps(ircfile.get("policyNo"),rcd.get("policyNo"))==0;b1=ircfile.next()) {
			int x1 = ircfile.get("rpNo").indexOf("B");
			int x2 = ircfile.get("rpNo").indexOf("C");
			// A receipt is removed when its rpNo holds B or C, or when its first eight characters
			// equal the policyNo, so receipts made by an earlier run are cleared before the
			// inserts.
			boolean b2 = ircfile.get("rpNo").substring(0,8).compareTo(rcd.get("policyNo"))==0;
			if (x1>=0 || x2>=0 || b2) ircfile.delete();
		}
		int i = 0;
		try{
			ircfile.set('0');
			ircfile.set("policyNo",rcd.get("policyNo"));
			ircfile.set("effectiveDate",rcd.get("effectiveDate"));
			ircfile.set("payDate",rcd.get("payDate"));
			ircfile.set("premium",rcd.get("lifePremium").substring(5));
			ircfile.set("sysDate",rcd.get("payDate"));
			ircfile.set("currentStatus","P");
			ircfile.set("originalStatus","N");
			ircfile.set("time","0");
			ircfile.set("gracePeriod"," ");
			ircfile.set("submitBranch",rcd.get("branch"));
			ircfile.set("submitNo",rcd.get("submitNo"));
			ircfile.set("moneyOk","Y");
			int ix = 0,p=1;
			String rp = "",period="";
			String receiptP = rcd.get("firstPay");
			// A numeric, non-blank docMedical overrides firstPay as the number of receipts to
			// insert.
			if (rcd.get("docMedical").trim().length()>0 && M.numeric(rcd.get("docMedical")))
				receiptP = rcd.get("docMedical");
			while (ix < M.ctoi(receiptP)) {
				// ix 0 gives the effective month itself, ix 1 the next month, and so on.
				ircfile.set("payPeriod",findPayperiod(rcd.get("effectiveDate"),M.itoc(ix)));
				if (M.itis(rcd.get("rpNo"),'0'))
					rp = ircfile.get("policyNo")+M.setlen(M.itoc(p),4);
				else
					rp = rcd.get("rpNo").substring(4) + M.setlen(M.itoc(p),4);
				ircfile.set("rpNo",rp);
				if (!ircfile.insert())
					System.out.println("Insert Ind receipt Fail= "+ircfile.get("policyNo")+ircfile.get("payPeriod"));
				System.out.println("Insert = "+ircfile.get("policyNo")+" "+ircfile.get("payPeriod"));
				ix++;p++;
				period = ircfile.get("payPeriod");
			}
			// indmast gets the last rpNo and payPeriod inserted; with zero receipts both stay
			// empty strings.
			b1 = ind.equal(rcd.get("policyNo"));
			if (b1) {
				ind.set("rpNo",rp);
				ind.set("payDate",rcd.get("payDate"));
				ind.set("payPeriod",period);
				ind.update();
			}
		}catch (Exception e) { System.out.println("Error - "+e.getMessage());}
	}
}
