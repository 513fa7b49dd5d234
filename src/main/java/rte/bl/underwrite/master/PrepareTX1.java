package rte.bl.underwrite.master;

import insure.PlanType;

import java.io.FileInputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Reads policy numbers from TX1.txt, one per line with fields split by ';' and the policy number
 * first. It writes reinsurance rows for PA policies. For each policy found in ordmast, the newest
 * orctrl row with moneyOk 'Y' is taken. The existing rekpfile row is then kept, or replaced by a
 * new row built from that receipt. Errors are printed and the method returns without an exit code.
 */
class PrepareTX1 {
	public static void main(String[] args) {
		new PrepareTX1().reinsPAPolicy();
	}

	void reinsPAPolicy() {
		try {
			Mrecord rein = CFile.opens("rekpfile@cunderwrite");
      		Mrecord pol  = CFile.opens("ordmast@mstpolicy");
 			Mrecord ord  = CFile.opens("orctrl@receipt");
			ord.start(1);

			FileInputStream fis = new FileInputStream("TX1.txt");
		    // The whole file is read in one call sized by available().
		    byte[] buffer = new byte[fis.available()];
		    fis.read(buffer);
		    String[] waitList = (new String(buffer)).split("\n");
		    int cnt = 0;
			for (int k=0; k < waitList.length; k++) {
				String[] rk = waitList[k].split(";");
				System.out.println("pol = "+rk[0]);
				Record tord = null;
				boolean ok = false;
				if (pol.equal(rk[0])) {
					if (ord.great(rk[0]+"9999"))
						ok = ord.previous();
					while (ok && ord.get("policyNo").compareTo(rk[0]) == 0) {
						if (ord.get("moneyOk").charAt(0) == 'Y')
							if (PlanType.isPAPlan(pol.get("planCode"))) {
								tord = ord.copy();
								break;
							}
						ok = ord.previous();
					}
					// search if PA
					if (tord != null) {
						if (rein.equal(tord.get("policyNo"))) {
							// An existing row is kept only when its receipt equals both the policy
							// rpNo and the chosen receipt's rpNo; otherwise it is deleted and
							// rebuilt.
							if (rein.get("receipt").compareTo(pol.get("rpNo")) == 0 &&
									rein.get("receipt").compareTo(tord.get("rpNo")) == 0) {
								continue;
							} else {
								rein.delete();
							}
						}

						rein.set('0');
						rein.set("policyNo", rk[0]);
						rein.set("branch",pol.get("branch"));
						// Unlike the policy-based build elsewhere, the date here comes from the
						// receipt's effectiveDate and payPeriod.
						String eff = M.dec(M.addnum(tord.get("effectiveDate").substring(0,4),
							tord.get("payPeriod").substring(0,2)))+tord.get("effectiveDate").substring(4);

						if (tord.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
							int leap = DateInfo.daysInMonth(eff);
							eff = eff.substring(0,6) + M.setlen(M.itoc(leap),2);
						}
						rein.set("effectiveDate",eff);
						rein.set("planCode",  pol.get("planCode"));
						rein.set("age", M.setlen(M.dec(M.addnum(pol.get("insuredAge"), tord.get("payPeriod").substring(0,2))),2));
						rein.set("premium", tord.get("premium"));
						rein.set("flag","N");
						rein.set("receipt",tord.get("rpNo"));
						rein.set("reserve","3");
						// cnt counts only successful inserts whose payPeriod begins with "02", and
						// it is printed after each policy.
						if (rein.insert() && tord.get("payPeriod").substring(0,2).compareTo("02") == 0) {
							System.out.println("rein = "+pol.get("branch")+" "+tord.get("policyNo")+" "+tord.get("payPeriod")+" "+pol.get("effectiveDate")+" "+eff);
							cnt++;
						}
						System.out.println("insR - "+cnt);
					}
				}
			}
		} catch (Exception e) { System.out.println("Error = "+e.getMessage()); }
	}
}
