/*
 * Scans tlverify receipt records in key 1 order, stopping at the first whose submitDate is not
 * below a fixed cutoff. It handles only policies found in ordmast whose number starts with '8' and
 * whose verify status is 'N'. When the verify rpNo differs from the policy's, a line is printed.
 * Otherwise the newest orctrl row for the policy with status P, B or E on a PA or cancer YRT plan
 * is looked up. If its payPeriod matches the policy's, a rekpfile reinsurance row is written. The
 * rein, pol and ord cursors stay where each equal or great call leaves them.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

class ListVF {
	public static void main(String[] args) {
		try {
			
			Mrecord rein = CFile.opens("rekpfile@cunderwrite");
			Mrecord pol  = CFile.opens("ordmast@mstpolicy");
			Mrecord ord  = CFile.opens("orctrl@receipt");
			ord.start(1);
			
			Mrecord tvf  = CFile.opens("tlverify@receipt");
			tvf.start(1);
			boolean ok = tvf.first();
			while (ok && M.cmps(tvf.get("submitDate"),"25570303") < 0) {
				if (pol.equal(tvf.get("policyNo")) && pol.get("policyNo").charAt(0) == '8') {
					System.out.println("HERE --- ");
					if (tvf.get("status").charAt(0) == 'N') {
						if (pol.get("rpNo").compareTo(tvf.get("rpNo")) != 0) {
							System.out.println("VF: not match rp "+pol.get("policyNo")+" "+pol.get("rpNo")+" "+pol.get("payPeriod")+" "+tvf.get("rpNo")+" "+tvf.get("payPeriod")+pol.get("effectiveDate")+" "+tvf.get("effectiveDate"));
						} else {
							// A reinsurance row with blank reserve whose receipt already equals
							// the policy's rpNo is kept and the record skipped; otherwise that row
							// is deleted when a new one is built.
							boolean dropRein = false;
							// Rows this program inserts carry reserve "3", so this branch only
							// sees rekpfile rows written without a reserve.
							if (rein.equal(tvf.get("policyNo")) && rein.get("reserve").trim().length() == 0) {
								if (M.cmps(pol.get("rpNo"),rein.get("receipt")) == 0) {
									System.out.println("Have Rein = "+rein.get("policyNo")+" policyDate = "+rein.get("policyDate"));
									ok = tvf.next();
									continue;
								}
								dropRein = true;
							} 

							Record tord = null;
							// The outer loop flag is reused for the receipt scan; every path out
							// of this block sets it again from tvf.next() before the loop test.
							ok = false;
							// Searching for the policy number plus "9999" and stepping back lands
							// on the policy's highest-keyed orctrl row, and the loop walks down
							// from there. If no greater key exists, nothing is found.
							if (ord.great(tvf.get("policyNo")+"9999"))
								ok = ord.previous();
							while (ok && ord.get("policyNo").compareTo(tvf.get("policyNo")) == 0) {
								if ("PBE".indexOf(ord.get("currentStatus")) >= 0) {
									if (PlanType.isPAPlan(pol.get("planCode")) || PlanType.isCancerYRT(pol.get("planCode"))) {
										tord = ord.copy();
										break;
									}
								}
								ok = ord.previous();
							}
							// search if PA
							if (tord == null || M.cmps(tord.get("payPeriod"),pol.get("payPeriod")) != 0) {
								ok = tvf.next();
								continue;
							}
							// rein still sits on the row matched above, so delete removes exactly
							// that row before its replacement is inserted.
							if (dropRein)
								rein.delete();

							rein.set('0');
							rein.set("policyNo", pol.get("policyNo"));
							rein.set("branch",pol.get("branch"));
							// The year is built from the policy effectiveDate's first four digits
							// and payPeriod's first two, through addnum and dec; month and day are
							// kept.
							String eff = M.dec(M.addnum(pol.get("effectiveDate").substring(0,4),
									pol.get("payPeriod").substring(0,2)))+pol.get("effectiveDate").substring(4);

							// A 29 February effective date is replaced by the last day of that
							// month in the target year.
							if (pol.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
								int leap = DateInfo.daysInMonth(eff);
								eff = eff.substring(0,6) + M.setlen(M.itoc(leap),2);
							}
							rein.set("effectiveDate",eff);
							rein.set("planCode",  pol.get("planCode"));
							// The age comes from insuredAge and the verify payPeriod's first two
							// digits, padded to two characters.
							rein.set("age", M.setlen(M.dec(M.addnum(pol.get("insuredAge"), tvf.get("payPeriod").substring(0,2))),2));
							System.out.println(" FN pol = "+rein.get("policyNo")+" "+rein.get("effectiveDate")+" "+rein.get("age"));
							rein.set("premium", tvf.get("premium"));
							rein.set("flag","N");
							rein.set("receipt",tvf.get("rpNo"));
							rein.set("reserve","3");
							rein.insert();
						}
					}
				}
				ok = tvf.next();
			}
			tvf.close();
			System.exit(0);
		} catch (Exception e) { System.out.println("Error = "+e.getMessage()); System.exit(2); }
	}
}
