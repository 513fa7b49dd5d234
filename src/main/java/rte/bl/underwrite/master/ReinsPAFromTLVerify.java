/*
 * Builds reinsurance records for PA, DM PA, cancer YRT and TE07 policies whose verification rows
 * carry a given submit date, by default yesterday. main reads both verification tables, matches
 * each row to the policy master and looks in orctrl for a paid period. It then either inserts a
 * rekpfile record or, for DM PA renewals, passes a copy to insertDMFile, which writes the renewal
 * row and updates the application file. The ordmast, rekpfile, orctrl and dmMaster cursors are
 * opened once and shared by every row. The process exits 0 on completion and 2 on any exception.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class ReinsPAFromTLVerify {
	public static void main(String[] args) {
		try {
			PublicRte.setRemote(false);
			// The run date defaults to the day before the system date; a first argument replaces
			// it and must have the same form as the submitDate keys.
			String youDate = M.nextdate(DateInfo.sysDate(),-1);
			if (args.length > 0)
				youDate = args[0];
			System.out.println("Run at data = " + youDate);
			String yyyyMmDd = youDate;
			Mrecord rekpfile  = CFile.opens("rekpfile@cunderwrite");
			Mrecord ordMast   = CFile.opens("ordmast@mstpolicy");
			Mrecord orctrl    = CFile.opens("orctrl@receipt");
			orctrl.start(1);
			String tblName[] = { "tlverify@receipt", "tlverifydm@receipt" };
			Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
			for (int i = 0; i < tblName.length;i++) {
				Mrecord tlverify = CFile.opens(tblName[i]);
				tlverify.start(1);
				// Each table is read on key 1 from the run date, and the loop ends at the first
				// row with a different submitDate, so only that date's rows are handled.
				boolean have = tlverify.equal(youDate);
				while (have && tlverify.get("submitDate").compareTo(youDate) == 0) {
					if (ordMast.equal(tlverify.get("policyNo"))) {
						if (PlanType.isPAPlan(ordMast.get("planCode")) ||
								PlanType.isDMPAPlan(ordMast.get("planCode")) ||
								PlanType.isCancerYRT(ordMast.get("planCode")) ||
						    ordMast.get("planCode").compareTo("TE07") == 0) {
							System.out.println("HERE --- ");
							//is validate process
							if (tlverify.get("status").charAt(0) != 'N') {
								have = tlverify.next();
								continue;
							}
							// check have same receipt in ordmast
							if (ordMast.get("rpNo").compareTo(tlverify.get("rpNo")) != 0) {
								System.out.println("VF: not match rp " + ordMast.get("policyNo") + " " + 
										ordMast.get("rpNo") + " " + ordMast.get("payPeriod") + " " + 
										tlverify.get("rpNo") + " " + tlverify.get("payPeriod") +
										ordMast.get("effectiveDate"));
								have = tlverify.next(); continue;
							}
							// An existing rekpfile entry with a blank reserve either already holds
							// this receipt, in which case the row is skipped, or is deleted so a
							// fresh record can be inserted below.
							if (rekpfile.equal(tlverify.get("policyNo"))) {
								if (rekpfile.get("reserve").trim().length() == 0) {
									if (M.cmps(ordMast.get("rpNo"),rekpfile.get("receipt")) == 0) {
										System.out.println("Have Rein = " + rekpfile.get("policyNo") +
												" policyDate = " + rekpfile.get("policyDate"));
										have = tlverify.next();
										continue;
									}
									rekpfile.delete();
								}
							}
							// Check THis period have payment            
							Record copy = null;
							boolean wasOk = false;
							// Positioning after policyNo plus 9999 and stepping back once starts
							// the walk at the policy's highest orctrl key, so the latest entry
							// with current status P, B or E is taken first.
							if (orctrl.great(tlverify.get("policyNo") + "9999"))
								wasOk = orctrl.previous();
							while (wasOk && orctrl.get("policyNo").compareTo(tlverify.get("policyNo")) == 0) {
								if ("PBE".indexOf(orctrl.get("currentStatus")) >= 0) {
									if (PlanType.isPAPlan(ordMast.get("planCode")) ||
											ordMast.get("planCode").compareTo("TE07") == 0 || 
											PlanType.isDMPAPlan(ordMast.get("planCode")) ||
											PlanType.isCancerYRT(ordMast.get("planCode"))) {
										copy = orctrl.copy();
										break;
									}
								}
								wasOk = orctrl.previous();
							}
							if (copy == null) {
								have = tlverify.next();
								continue;
							}

							// paid payPeriod must match ordMast
							if (M.cmps(copy.get("payPeriod"), ordMast.get("payPeriod")) == 0) {
								//insert or update rekpfile
								rekpfile.set('0');
								rekpfile.set("policyNo",ordMast.get("policyNo"));
								rekpfile.set("branch",ordMast.get("branch"));
								//efectiveDate is last payPeriod.
								String res = M.dec(M.addnum(ordMast.get("effectiveDate").substring(0,4),
										ordMast.get("payPeriod").substring(0,2)));
								res = res + ordMast.get("effectiveDate").substring(4);
								// Feb 29 is replaced by the last day of February in the renewal
								// year.
								if (ordMast.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
									int n = DateInfo.daysInMonth(res);
									res = res.substring(0,6) + M.setlen(M.itoc(n),2);
								}
								rekpfile.set("effectiveDate", res);
								rekpfile.set("planCode",ordMast.get("planCode"));
								// Age is derived the same way from insuredAge and the verification
								// row's payPeriod, then fixed at two characters.
								rekpfile.set("age",M.setlen(M.dec(M.addnum(ordMast.get("insuredAge"),tlverify.get("payPeriod").substring(0,2))),2));
								System.out.println(" FN pol = " + rekpfile.get("policyNo") + " " + rekpfile.get("effectiveDate")
										+ " " + rekpfile.get("age"));
								// Special Add for renew dm
								rekpfile.set("premium",tlverify.get("premium"));
								rekpfile.set("flag","N");
								rekpfile.set("receipt",tlverify.get("rpNo"));
								rekpfile.set("reserve","3");
								// DM PA plans are written only when a dmMaster entry exists and
								// the orctrl entry where the walk stopped has period suffix 01; no
								// rekpfile insert is made for them, while all other plans go
								// straight into rekpfile.
								if (PlanType.isDMPAPlan(ordMast.get("planCode"))) {
									if (dmMaster.equal(ordMast.get("policyNo"))) {
										if (orctrl.get("payPeriod").substring(2).compareTo("01") == 0) {
											System.out.println("IS DM RENEW 01 At Branch");
											rekpfile.set("policyDate",orctrl.get("payDate"));
											insertDMFile(rekpfile.copy(),dmMaster.get("referenceNo").substring(0,4));
											dmMaster.set("effectiveDate",rekpfile.get("effectiveDate"));
											dmMaster.update();
										}
									}
								} else {
									rekpfile.insert();
								}
							}// end M.cmps
						}//end PlanTYpe
					}// Ordmast
					have = tlverify.next();
				}
				tlverify.close();
			}
			System.exit(0);
		} catch (Exception ex) {
			System.out.println("Error = " + ex.getMessage());
			System.exit(2);
		}
	}
	
	/**
	 * Opens the renewal file for the current system year and the application file named by yymm on
	 * each call, and closes both before returning.
	 */
	public static void insertDMFile(Record rekp, 
		             String yymm) {
		Mrecord dm = Masic.opens("dmrenewpa" + 
		      DateInfo.sysDate().substring(0,4) + "@cunderwrite");
		Mrecord bt = Masic.opens("dmapplication" + yymm + "@cunderwrite");
		bt.start(1);
		String tag[] = { "policyNo", "policyDate", "branch", "effectiveDate", "planCode", "premium",
		     "flag", "bookNo" };
		dm.set(' ');
		for (int i = 0; i < tag.length; i++)
			dm.set(tag[i],rekp.get(tag[i]));
		dm.set("flag","Y");
		dm.set("pFlag","1");
		dm.set("bookNo","01010");
		dm.set("rpNo",rekp.get("receipt"));
		dm.set("insuredAge",rekp.get("age"));
		dm.set("yymm",yymm);
		dm.insert();
		// The renewal row is inserted either way; the application record's effective date is
		// updated only if the policy exists there.
		if (bt.equal(rekp.get("policyNo"))) {
			bt.set("effectiveDate",rekp.get("effectiveDate"));
			bt.update();
		}
		dm.close();
		bt.close();
	}
}
