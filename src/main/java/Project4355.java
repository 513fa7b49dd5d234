/*
 * Counts premium periods and receipts for policies whose numbers run from "90" to "92", for the
 * due-month range given in arg[0] and arg[1]. The first pass finds each active policy's next
 * unpaid period and adds it to an E count when its due month is in range and no receipt for that
 * period is found in the receipt file whose name carries the first four characters of arg[0]. The
 * second pass scans each policy's receipts in that file and then in the general receipt file. Each
 * in-range receipt is counted as A and also as exactly one of B, C or D, by how its payment date
 * compares with its due date. All counts share one TempFile keyed by type, two-digit month and F/R
 * year flag, which is printed at the end.
 */
import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class Project4355 {
  /**
   * arg[0] and arg[1] are compared with the first six characters of due dates, and arg[0] also
   * gives the receipt file names, so it needs at least four characters; with fewer than two
   * arguments this throws at once.
   */
  public static void main(String[] arg) {
		Mrecord orctrl, master, pos, dm;
		Mrecord orctrl2, irctrl, irctrl2;
		TempFile tmp;
		int c;

		dm       = Masic.opens("dmmaster@cunderwrite");
		master = Masic.opens("ordmast@mstpolicy");
    pos = Masic.opens("indmast@mstpolicy");
    
		// DM IND plans read the irctrl files and other plans the orctrl files; each file gets
		// start(1) before the loops position it by policy number.
		orctrl2 = Masic.opens("orctrl"+arg[0].substring(0,4)+"@receipt");
		orctrl2.start(1);
		irctrl2   = Masic.opens("irctrl"+arg[0].substring(0,4)+"@receipt");
    irctrl2.start(1);

		orctrl = Masic.opens("orctrl@receipt");
		orctrl.start(1);
		irctrl = Masic.opens("irctrl@receipt");
    irctrl.start(1);

		// Field widths are type 1, month 2, fy 1 and count 6, and the single key joins the first
		// three, so a lookup key looks like "E" + "03" + "F" = "E03F".
		tmp    = new TempFile(new String[] {"type","month","fy","count"}, new int[] {1,2,1,6});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[] {"type","month","fy"});
		

		c = 0;
		
    // count the unpaid due periods (type E) per month and first/renewal year
    for (boolean p=dm.great("90"); p && M.cmps(dm.get("policyNo").substring(0,2),"92")<=0; p=dm.next()) {
			if (dm.get("policyNo").charAt(0)!='9') continue;
      String planCode = "";
      Vector no = new Vector();
			
      // DM IND policies come from the individual master and step month by month, while other plans
      // come from the ordinary master and use mode-based pay periods.
      if (PlanType.isDMINDPlan(dm.get("planCode"))) {
        if (!pos.equal(dm.get("policyNo"))) continue;
        // "DXW".indexOf takes a String here, so an empty policyStatus1 also returns 0 and the
        // policy is skipped, as are statuses D, X and W.
        if ("DXW".indexOf(pos.get("policyStatus1"))>=0) continue;
        if (pos.get("rpNo").charAt(0)=='D') continue;
        // The period to look for is the month after the last paid payPeriod, and it also serves as
        // the due date for the range test.
        String payPeriod = DateInfo.nextMonth(pos.get("payPeriod"));
        String payDate = payPeriod;
        // effPeriod is the effective month moved 12 months on; a period after it counts as renewal
        // (R), and one equal to or before it counts as first year (F).
        String effPeriod = DateInfo.nextMonth(pos.get("effectiveDate").substring(0, 6), 12);
        // Both ends are inclusive: a due month equal to arg[0] or arg[1] is kept.
        if (M.cmps(payDate.substring(0, 6), arg[0])<0 || M.cmps(payDate.substring(0, 6), arg[1])>0) 
          continue;
        String fy = "" ;
        if (M.cmps(payPeriod, effPeriod)>0)  
          fy="R";
        else 
          fy = "F";

        boolean gotit = false;
        // Walks this policy's receipts and stops at the first one for payPeriod, at the first key
        // of another policy, or at the end of the file.
        for (boolean qxw=irctrl2.great(pos.get("policyNo")); !gotit && qxw && irctrl2.get("policyNo").compareTo(pos.get("policyNo"))==0; qxw=irctrl2.next()) {
          if (irctrl2.get("payPeriod").compareTo(payPeriod)==0) 
            gotit = true;
          }

          if (!gotit) {
						// This pattern repeats for every count: equal positions tmp on the key, a
						// missing key gets a new record starting at one, and an existing one is
						// incremented in place and rewritten.
						if (!tmp.equal("E"+payDate.substring(4,6)+fy)) {
							tmp.newRecord();
							tmp.set("type","E"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","00001");
							tmp.add();
						} else {
							tmp.set("count", M.inc(tmp.get("count"))); tmp.update();
						}
        }
        payPeriod = DateInfo.previousMonth(payPeriod);
      } else {
				if (!master.equal(dm.get("policyNo"))) continue;
				if ("DXW".indexOf(master.get("policyStatus1"))>=0) continue;
				if (master.get("rpNo").charAt(0)=='D') continue;

				// Here the next period comes from Insure.nextPayPeriod by mode, but the due date
				// is the master's stored dueDate, not one derived from that period.
				String payPeriod = Insure.nextPayPeriod(master.get("payPeriod"), master.get("mode"));
				String payDate   = master.get("dueDate");
				if (M.cmps(payDate.substring(0,6),arg[0])<0 || M.cmps(payDate.substring(0,6),arg[1])>0) continue;

				String fy = "";
				// A pay period whose first two characters are "01" counts as F; any other counts
				// as R.
				if (payPeriod.substring(0,2).compareTo("01")==0) fy = "F"; else fy = "R";

				boolean gotit = false;
				// Same scan as for individual policies, run on the ordinary receipt file.
				for (boolean qxw=orctrl2.great(master.get("policyNo")); !gotit && qxw && orctrl2.get("policyNo").compareTo(master.get("policyNo"))==0; qxw=orctrl2.next()) {
					if (orctrl2.get("payPeriod").compareTo(payPeriod)==0) gotit = true;
				}

				if (!gotit) {
					if (!tmp.equal("E"+payDate.substring(4,6)+fy)) {
						tmp.newRecord();
						tmp.set("type","E"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
						tmp.add();
					} else {
						tmp.set("count", M.inc(tmp.get("count"))); tmp.update();
					}
				}

				String payPeriodZ = Insure.prevPayPeriod(payPeriod, master.get("mode"));
				String payDateZ  = Insure.dueDate(master.get("mode"), master.get("effectiveDate"), payPeriodZ);
			}
    }

		// c now counts in-range receipts across both files and all policies, and is printed as
		// "orct" and "Total c".
		c = 0;

		System.out.println("Starting ...");

		// count the paid receipts (A) and split them into on time (B), within 30 days (C) and later (D)
		for (boolean p=dm.great("90"); p && M.cmps(dm.get("policyNo").substring(0,2),"92")<=0; p=dm.next()) {
			System.out.println("Starting --- 1 "+dm.get("policyNo"));

			if (dm.get("policyNo").charAt(0)!='9') continue;
			Mrecord orct1, orct1z;

			// orct1 is the receipt file named from arg[0] and orct1z the general one. Both are
			// scanned below with the same rules. Only the individual path requires the master
			// lookup, because it later reads pos's effectiveDate.
			if (PlanType.isDMINDPlan(dm.get("planCode"))) {
				if (!pos.equal(dm.get("policyNo"))) continue;
				orct1 = irctrl2;
				orct1z = irctrl;
			} else {
				orct1  = orctrl2;
				orct1z = orctrl;
      }

			// great inside this print moves orct1's position; the loop below sets it again with
			// equalGreat before reading.
			System.out.println("Starting ... 2 "+dm.get("policyNo")+" "+orct1.great(dm.get("policyNo")));

			for (boolean p2 = orct1.equalGreat(dm.get("policyNo")); p2 && orct1.get("policyNo").compareTo(dm.get("policyNo"))==0; p2=orct1.next()) {
				String payPeriod = "", payDate = "", fy;
				System.out.println("Receipt : "+orct1.get("rpNo"));
				// Only receipts with status P, B or E are counted; because indexOf takes a String,
				// an empty status passes as well.
				if ("PBE".indexOf(orct1.get("currentStatus"))<0) continue;

				if (PlanType.isDMINDPlan(dm.get("planCode"))) {
					// For individual plans, the first-year limit is the effective month plus 12,
					// checked against the receipt's own payPeriod, and the due date is derived
					// from the receipt's mode, effective date and period.
					String payDateZ = DateInfo.nextMonth(pos.get("effectiveDate").substring(0,6),12);

          if (M.cmps(orct1.get("payPeriod"),payDateZ)>0)
						fy = "R";
          else
						fy = "F";

          payDate = Insure.dueDate(orct1.get("mode"),orct1.get("effectiveDate"),orct1.get("payPeriod"));
				} else {
          // When M.itis holds for the receipt's effectiveDate with '0', the dm record's
          // effectiveDate is used to derive the due date instead.
          if (M.itis(orct1.get("effectiveDate"), '0'))
						payDate = Insure.dueDate(orct1.get("mode"),dm.get("effectiveDate"),orct1.get("payPeriod"));
					else
						payDate = Insure.dueDate(orct1.get("mode"),orct1.get("effectiveDate"),orct1.get("payPeriod"));

          if (orct1.get("payPeriod").substring(0,2).compareTo("01")!=0) 
						fy = "R"; else fy = "F";
        }

        // The upper bound is arg[1] with day 31, so every payDate in the last month falls
        // inside the range.
        if (M.cmps(payDate, arg[0]+"01")>=0 && M.cmps(payDate, arg[1]+"31")<=0 && orct1.get("rpNo").charAt(0)!='D') {
          // Receipts whose rpNo starts with 'D' are neither counted in c nor in any type.
          c++;
					System.out.println("tmp 1 - "+payDate);

					// A counts every qualifying receipt. Paid on or before the due date gives B,
					// paid within 30 days after it gives C, and later gives D. For example, paid
					// 20 days late gives C, and 45 days late gives D.
					if (!tmp.equal("A"+payDate.substring(4,6)+fy)) {
						tmp.newRecord();
						tmp.set("type", "A"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
						tmp.add();

            if (M.cmps(orct1.get("payDate"), payDate)<=0) {
							if (!tmp.equal("B"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","B"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }

						// payDueDate is the due date plus 30 days, so a payment made exactly on
						// that day is still C.
						String payDueDate = M.nextdate(payDate, 30);

            if (M.cmps(orct1.get("payDate"),payDate)>0 && M.cmps(orct1.get("payDate"),payDueDate)<=0) {
							if (!tmp.equal("C"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","C"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
            if (M.cmps(orct1.get("payDate"),payDate)>0 && M.cmps(orct1.get("payDate"),payDueDate)>0) {
							if (!tmp.equal("D"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","D"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
          } else {
						// equal has just found the A key, so tmp is already on that record and its
						// count is raised directly.
						tmp.set("count", M.inc(tmp.get("count"))); tmp.update();

						if (M.cmps(orct1.get("payDate"), payDate)<=0) {
							if (!tmp.equal("B"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","B"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
						String payDueDate = M.nextdate(payDate, 30);

            if (M.cmps(orct1.get("payDate"),payDate)>0 && M.cmps(orct1.get("payDate"),payDueDate)<=0) {
							if (!tmp.equal("C"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","C"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
						if (M.cmps(orct1.get("payDate"),payDate)>0 && M.cmps(orct1.get("payDate"),payDueDate)>0) {
							if (!tmp.equal("D"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","D"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count", M.inc(tmp.get("count"))); tmp.update();
							}
            }
          }
        }
      }

			// orct2554 restarts at zero for each policy and numbers the qualifying receipts found
			// in the general file.
			int orct2554 = 0;
			System.out.println("orct2554 = "+c);
			// Applies the same status, year-flag, due-date, range and A/B/C/D rules to the general
			// receipt file.
			for (boolean p2 = orct1z.equalGreat(dm.get("policyNo")); p2 && orct1z.get("policyNo").compareTo(dm.get("policyNo"))==0; p2=orct1z.next()) {
				String payPeriod = "", payDate = "", fy;
				if ("PBE".indexOf(orct1z.get("currentStatus"))<0) continue;

				if (PlanType.isDMINDPlan(dm.get("planCode"))) {
					String payDateZ = DateInfo.nextMonth(pos.get("effectiveDate").substring(0,6),12);

					if (M.cmps(orct1z.get("payPeriod"),payDateZ)>0)
						fy = "R";
					else
						fy = "F";

          payDate = Insure.dueDate(orct1z.get("mode"),orct1z.get("effectiveDate"),orct1z.get("payPeriod"));
				} else {
          if (M.itis(orct1z.get("effectiveDate"), '0'))
						payDate = Insure.dueDate(orct1z.get("mode"),dm.get("effectiveDate"),orct1z.get("payPeriod"));
					else
						payDate = Insure.dueDate(orct1z.get("mode"),orct1z.get("effectiveDate"),orct1z.get("payPeriod"));

          if (orct1z.get("payPeriod").substring(0,2).compareTo("01")!=0) fy = "R"; else fy = "F";
        }

				if (M.cmps(payDate, arg[0]+"01")>=0 && M.cmps(payDate, arg[1]+"31")<=0 && orct1z.get("rpNo").charAt(0)!='D') {
					c++; orct2554++;
					System.out.println("Receipt 2: "+orct2554+" "+orct1z.get("rpNo")+" "+orct1z.get("payPeriod")+" "+orct1z.get("effectiveDate"));

					System.out.println("tmp 2 - "+payDate);

					if (!tmp.equal("A"+payDate.substring(4,6)+fy)) {
						System.out.println("tmp 2.1 - "+payDate);
						tmp.newRecord();
						tmp.set("type", "A"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
						tmp.add();
            if (M.cmps(orct1z.get("payDate"), payDate)<=0) {
							if (!tmp.equal("B"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","B"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
						String payDueDate = M.nextdate(payDate, 30);
            if (M.cmps(orct1z.get("payDate"),payDate)>0 && M.cmps(orct1z.get("payDate"),payDueDate)<=0) {
							if (!tmp.equal("C"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","C"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
            if (M.cmps(orct1z.get("payDate"),payDate)>0 && M.cmps(orct1z.get("payDate"),payDueDate)>0) {
							if (!tmp.equal("D"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","D"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
          } else {
						tmp.set("count", M.inc(tmp.get("count"))); tmp.update();
						if (M.cmps(orct1z.get("payDate"), payDate)<=0) {
							if (!tmp.equal("B"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","B"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
						String payDueDate = M.nextdate(payDate, 30);

            if (M.cmps(orct1z.get("payDate"),payDate)>0 && M.cmps(orct1z.get("payDate"),payDueDate)<=0) {
							if (!tmp.equal("C"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","C"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count",M.inc(tmp.get("count"))); tmp.update();
							}
            }
						if (M.cmps(orct1z.get("payDate"),payDate)>0 && M.cmps(orct1z.get("payDate"),payDueDate)>0) {
							if (!tmp.equal("D"+payDate.substring(4,6)+fy)) {
								tmp.newRecord();
								tmp.set("type","D"); tmp.set("month",payDate.substring(4,6)); tmp.set("fy",fy); tmp.set("count","000001");
								tmp.add();
							} else {
								tmp.set("count", M.inc(tmp.get("count"))); tmp.update();
							}
            }
          }
        }
      }
    }

		System.out.println("orct = "+c);

		// Prints every count in key order: type, month, fy, count.
		for (boolean p=tmp.first(); p; p=tmp.next())
			System.out.println(tmp.get("type")+" "+tmp.get("month")+" "+tmp.get("fy")+" "+tmp.get("count"));

		System.out.println("Total c = "+c);
		dm.close(); irctrl2.close(); orctrl2.close();
  }
}
