/*
 * Applies a printed underwriting order to the policy master files for one policy number. The
 * constructor does all the work: it loads the order row, stops unless jobOK finds a qualifying
 * job, then compares the industrial or ordinary master with the order and sends the differences to
 * ProcessMasterAndLog. It also writes guardian, name and person data from the vec argument,
 * reissues receipt rows, and syncs rider rows with the order's riders. jobOK leaves postunderwrt
 * on the matching job row, and the constructor later reads employeeID from that row, so jobOK must
 * run first.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class UpdateFaceSheet {
	Mrecord postunderwrt;
	int sTot = 9;

	public static void main(String args[]) {
		new UpdateFaceSheet(args[0], new Vector());
	}

    /**
     * Scans the policy's postunderwrt rows from the first key at or after polNo. It returns true
     * on the first row whose jobNo is one of the four listed values and leaves the cursor on that
     * row. It returns false once the policy number changes or the file ends.
     */
    boolean jobOK(String polNo){
        boolean b = postunderwrt.great(polNo);
        while(b && postunderwrt.get("policyNo").compareTo(polNo)==0){
            if(postunderwrt.get("jobNo").compareTo("12")==0 ||
                postunderwrt.get("jobNo").compareTo("26")==0 ||
                postunderwrt.get("jobNo").compareTo("14")==0 ||
                postunderwrt.get("jobNo").compareTo("13")==0)
                return true;
            b = postunderwrt.next();
        }
        return false;
    }

	/**
	 * Builds a YYYYMM period by moving the effective date's month forward firstPay times. For
	 * example, effective 20231115 with firstPay 3 steps the month 11→12→1 (year 2024)→2. Year and
	 * month are then sized to 4 and 2 characters by M.setlen.
	 */
	String findPayperiod(String effective, String firstPay) {
		// When M.itis reports firstPay as '0', the effective year and month are returned
		// unchanged.
		if (M.itis(firstPay, '0'))
			return effective.substring(0, 6);
		int i = M.ctoi(firstPay);
		int year = M.ctoi(effective.substring(0, 4));
		int month = M.ctoi(effective.substring(4, 6));
		for (; i > 0; i--) {
			if (++month > 12) {
				month = 1;
				year++;
			}
		}
		return M.setlen(M.itoc(year), 4) + M.setlen(M.itoc(month), 2);

	}

	UpdateFaceSheet(String polNo, Vector vec) {
		Mrecord printordz = Masic.opens("printordz@cunderwrite");
		printordz.start(1);
		Mrecord printordrider = Masic.opens("printordriderz@cunderwrite");
		Mrecord orctrl = Masic.opens("orctrl@receipt");
		orctrl.start(1);
		Mrecord rider = Masic.opens("rider@mstpolicy");
		Mrecord indrider = Masic.opens("indrider@mstpolicy");
		Mrecord orctrlyyyy = Masic.opens(new StringBuffer().append("orctrl").append(DateInfo.sysDate().substring(0, 4)).append("@receipt").toString());
		orctrlyyyy.start(1);

		postunderwrt = Masic.opens("postunderwrt@cunderwrite");
		postunderwrt.start(2);
		Mrecord person = Masic.opens("person@mstperson");
		Mrecord name = Masic.opens("name@mstperson");
		Mrecord guardian = Masic.opens("guardian@mstpolicy");
		Mrecord general = Masic.opens("generalinfo@mstpolicy");

		// Without an order row for the policy there is nothing to apply, so the method returns
		// before any master is opened.
		if (!printordz.equal(polNo)) {
			printordz.close();
			orctrl.close();
			return;
		}
		Mrecord master = null;
		String type;
        String masterName;
        String reason = "";
        String change = "";
		if(!jobOK(polNo))
            return;
		// Industrial plans use indmast and the narrower sum width; all other plans use ordmast
		// with the default width.
		if (PlanType.isIndustrialPlan(printordz.get("planCode"))) {
			master = Masic.opens("indmast@mstpolicy");
			masterName = "indmast@mstpolicy";
			type = "I";
			sTot = 6;
		} else {
			master = Masic.opens("ordmast@mstpolicy");
			masterName = "ordmast@mstpolicy";
			type = "O";
		}

		Vector vecAlter = new Vector();
		if (master.equal(polNo)) {
			if (M.cmps(master.get("insuredAge"), printordz.get("age")) != 0) {
				vecAlter.add(new String[] { "insuredAge", printordz.get("age")});
			}
			// A changed effective date also carries the order's due date. A generalinfo row is
			// inserted with the master's effective date as it stands before the update.
			if (M.cmps(master.get("effectiveDate"), printordz.get("effectiveDate")) != 0) {
				vecAlter.add(new String[] { "effectiveDate", printordz.get("effectiveDate") });
				vecAlter.add(new String[] { "dueDate", printordz.get("dueDate") });
				general.set(' ');
				general.set("policyType", PlanType.isIndustrialPlan(printordz.get("planCode")) ? "I" : "O");
				general.set("effectiveDate", master.get("effectiveDate"));
				general.insert();

			}
			// Occupation type is compared only for ordinary masters, and only by its first
			// character.
			if (type.charAt(0) == 'O' && master.get("occupationType").charAt(0) != printordz.get("occupationType").charAt(0)) {
				vecAlter.add(new String[] { "occupationType", printordz.get("occupationType")});
			}
			if (master.get("planCode").compareTo(printordz.get("planCode")) != 0) {
				vecAlter.add(new String[] { "planCode", printordz.get("planCode")});
			}
			if (M.cmps(master.get("lifePremium"), printordz.get("lifePremium")) != 0) {
				vecAlter.add(new String[] { "lifePremium", printordz.get("lifePremium")});
			}
			if (M.cmps(master.get("sum"), printordz.get("lifeSum")) != 0) {
				vecAlter.add(new String[] { "sum", printordz.get("lifeSum").substring(9 - sTot)});
			}
			// the master's receipt number is replaced only when it carries a status letter
			if ((master.get("rpNo").indexOf("A") >= 0 || master.get("rpNo").indexOf("B") >= 0 || master.get("rpNo").indexOf("C") >= 0) && M.cmps(master.get("rpNo"), printordz.get("receiptNo")) != 0) {
                vecAlter.add(new String[] { "rpNo", printordz.get("receiptNo") });
			}
			// A mode change on an ordinary master adds a recalculated payPeriod, but only when the
			// master and order due dates are equal.
			if (type.charAt(0) == 'O' && master.get("mode").charAt(0) != printordz.get("mode").charAt(0)) {
				if (M.cmps(master.get("dueDate"), printordz.get("dueDate")) == 0) {
					vecAlter.add(new String[] { "payPeriod", findPayperiod(printordz.get("effectiveDate"), printordz.get("firstPay"))});
				}
				vecAlter.add(new String[] { "mode", printordz.get("mode")});

			}

			if(!vec.isEmpty()){
				// The first element of vec is a Vector holding a {prename, first, last} String
				// array, then birth date, age and sex strings, which together form one guardian
				// row.
				Vector vecTemp = (Vector)vec.elementAt(0);
				if(!vecTemp.isEmpty()){
					String gname[] = (String [])vecTemp.elementAt(0);
					guardian.set(' ');
					guardian.set("policyNo",printordz.get("policyNo"));
					guardian.set("preName",gname[0].trim());
					guardian.set("firstName",gname[1].trim());
					guardian.set("lastName",gname[2].trim());
					guardian.set("birthDate",(String)vecTemp.elementAt(1));
					guardian.set("parentAge",(String)vecTemp.elementAt(2));
					guardian.set("parentSex",(String)vecTemp.elementAt(3));
					guardian.set("parentClass","N");
					guardian.set("parentIdNo","N00000000000");
					guardian.insert();
				}
			}
			// The update needs the whole chain to match: master nameID to a name row, then that
			// row's personID to a person row. vec's second element is laid out as {birthDate,
			// prename text, first, last}.
			if (!vec.isEmpty() && name.equal(master.get("nameID")) && person.equal(name.get("personID"))) {
				String gname[] = (String[]) vec.elementAt(1);
					name.set("preName", Prename.getCode(gname[1]));
					name.set("firstName", gname[2]);
					name.set("lastName", gname[3]);
					name.update();

					person.set("birthDate", gname[0]);
					person.set("sex", printordz.get("sex"));
					person.update();
				}
			System.out.println("Owner Case is ---> "+postunderwrt.get("employeeID")+" "+vecAlter.size()+" "+type);
			// employeeID comes from the postunderwrt row that jobOK left current.
			if(!vecAlter.isEmpty())
                PublicRte.getResult("searchmaster","rte.search.master.log.ProcessMasterAndLog",new Object[]{masterName,new String[]{type,master.get("policyNo"),master.get("policyNo"),"C"},"U",vecAlter,postunderwrt.get("employeeID"),"A"});
			// The scan starts only when the first orctrl row at or after the key has a receipt
			// number different from the order's. In each row of the policy whose rpNo contains
			// "B", the row is set to currentStatus "C". A copy is then inserted whose rpNo is the
			// order receipt number without its first four characters, followed by that row's
			// payPeriod.
			if(orctrl.great(polNo) && orctrl.get("rpNo").compareTo(printordz.get("receiptNo"))!=0){
					boolean bFind = orctrl.great(polNo);
					while(bFind && orctrl.get("policyNo").compareTo(polNo)==0){
						if(orctrl.get("rpNo").indexOf("B") >= 0){
							Record record = orctrl.copy();
							orctrl.set("currentStatus","C");
							orctrl.update();
							record.set("rpNo",printordz.get("receiptNo").substring(4)+orctrl.get("payPeriod"));
							orctrl.insert(record);
						}
						bFind = orctrl.next();
					}
			}
			System.out.println("rp = "+orctrlyyyy.equal(polNo));

			// The same reissue runs on the current year's orctrl file, which is positioned with
			// equal rather than great.
			if(orctrlyyyy.equal(polNo) && orctrlyyyy.get("rpNo").compareTo(printordz.get("receiptNo"))!=0){
					boolean bFind = orctrlyyyy.equal(polNo);
					while(bFind && orctrlyyyy.get("policyNo").compareTo(polNo)==0){
						if(orctrlyyyy.get("rpNo").indexOf("B") >= 0){
							Record record = orctrlyyyy.copy();
							orctrlyyyy.set("currentStatus","C");
							orctrlyyyy.update();
							record.set("rpNo",printordz.get("receiptNo").substring(4)+orctrlyyyy.get("payPeriod"));
							orctrlyyyy.insert(record);
						}
						bFind = orctrlyyyy.next();
					}
			}

				// Industrial plans always get these two fixed rider rows, with the sum and premium
				// taken from the table and dated at the order's effective date.
				if (PlanType.isIndustrialPlan(printordz.get("planCode"))) {
					String str[][] = { { M.stou("\u00cd01"), "100000", "0027" },
							{ M.stou("\u00c3\u00be"), "000500", "0053" } };
					for (int i = 0; i < str.length; i++) {
						indrider.set(' ');
						indrider.set("policyNo", printordz.get("policyNo"));
						indrider.set("riderType", str[i][0]);
						indrider.set("riderSum", str[i][1]);
						indrider.set("riderPremium", str[i][2]);
						indrider.set("riderStatus", "N");
						indrider.set("riderStatusDate", printordz.get("effectiveDate"));
						indrider.set("effectiveDate", printordz.get("effectiveDate"));
						indrider.insert();
					}
				}

				boolean bSpChk = false;
				boolean bVipChk = false;
				boolean bTrChk = false;
				String kTemp = "";
				// Each non-TP rider on the order updates the rider row keyed by policy number plus
				// rider type, or inserts a new one with status "N" and the master's effective
				// date.
				boolean b = printordrider.great(master.get("policyNo"));
				while (b && M.cmps(printordrider.get("policyNo"), master.get("policyNo")) == 0) {
					if (!RiderType.isTp(printordrider.get("riderType"))) {
						if (RiderType.isAnySP(printordrider.get("riderType")))
							bSpChk = true;
						else if (RiderType.isVip(printordrider.get("riderType")))
							bVipChk = true;
						else if (RiderType.isAnyTr(printordrider.get("riderType")))
							bTrChk = true;

						if (rider.equal(new StringBuffer().append(master.get("policyNo")).append(printordrider.get("riderType")).toString())) {
							rider.set("riderSum", printordrider.get("riderSum"));
							rider.set("riderPremium", printordrider.get("riderPrem"));
							rider.update();
						} else {
							rider.set(' ');
							rider.set("policyNo", printordrider.get("policyNo"));
							rider.set("riderType", printordrider.get("riderType"));
							rider.set("riderSum", printordrider.get("riderSum"));
							rider.set("riderPremium", printordrider.get("riderPrem"));
							rider.set("riderStatus", "N");
							rider.set("riderStatusDate", master.get("effectiveDate"));
							rider.set("effectiveDate", master.get("effectiveDate"));
							rider.insert();
						}
					}
					b = printordrider.next();
				}

				// Any rider row for the policy that has no matching order rider is deleted, so the
				// rider file ends up matching the order.
				b = rider.great(master.get("policyNo"));
				while (b && rider.get("policyNo").compareTo(master.get("policyNo")) == 0) {
					if (!printordrider.equal(new StringBuffer().append(rider.get("policyNo")).append(rider.get("riderType")).toString()))
						rider.delete();
					b = rider.next();
				}

				// When any SP, VIP or TR rider was seen, the same delete pass runs a second time
				// over the policy's rider rows.
				if (bSpChk || bVipChk || bTrChk) {
					b = rider.great(master.get("policyNo"));
					while (b && M.cmps(rider.get("policyNo"), master.get("policyNo")) == 0) {
						if (!printordrider.equal(new StringBuffer().append(rider.get("policyNo")).append(rider.get("riderType")).toString()))
							rider.delete();
						b = rider.next();
					}
				}
		}
		printordz.close();
		orctrl.close();
    }
}
