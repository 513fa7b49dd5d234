/*
 * For a year given as args[0], tallies dmmaster policies of channel 919 approved in that year into
 * two report rows. The polType 1 row counts those policies with their in-force and lapsed numbers.
 * The polType 2 row counts those whose customer held an earlier in-force or lapsed policy. Each
 * policy is found in indmast or ordmast by plan type, that same master file is rescanned by nameID
 * for the customer's other policies, and the rows are printed at the end.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class Project551218 {
	public static void main(String[] args) {
		Mrecord dm = Masic.opens("dmmaster@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		Mrecord indmast = Masic.opens("indmast@mstpolicy");
		
		TempFile report = new TempFile(new String[] { "yyyy","polType","total","inforce","lapse" },new int[] { 4,1,6,5,5 });
		report.setNoOfKey(1);
		report.setKey(0,new String[] { "yyyy","polType" });
		
		boolean eof = dm.first();
		while (eof) {
			
			Mrecord master = null;
			
			if (dm.get("channelCode").compareTo("919")==0) {
				if (dm.get("approveDate").substring(0,4).compareTo(args[0])==0) {
					if (PlanType.isIndustrialPlan(dm.get("planCode"))) master = indmast;
					else master = ordmast;
					
					if (master.equal(dm.get("policyNo"))) {
						String cutomerID = master.get("nameID");
						
						if (!report.equal(args[0]+"1")) {
							report.newRecord(); 
							// initRecord('0') zero-fills new rows, so a first policy with status L
							// stores total 000001, lapse 00001 and inforce 00000.
							report.initRecord('0');
							
							report.set("yyyy",args[0]);
							report.set("total","000001");
							report.set("polType","1");
							// A status counts as in force when it occurs in the string IAEUR and
							// as lapsed when it starts with L, and any other status only raises
							// total.
							if ("IAEUR".indexOf(master.get("policyStatus1")) >= 0) {
								report.set("inforce","00001");
							} else if (master.get("policyStatus1").charAt(0)=='L') {
								report.set("lapse","00001");
							}
							report.add();
						} else {
							report.set("total",M.inc(report.get("total")));
							if ("IAEUR".indexOf(master.get("policyStatus1")) >= 0) {
								report.set("inforce",M.inc(report.get("inforce")));
							} else if (master.get("policyStatus1").charAt(0)=='L') {
								report.set("lapse",M.inc(report.get("lapse")));
							}
							report.update();
						}
						
						// earlier policies of the same customer
						int count = 0;
						int inforceCount = 0;
						int lapseCount = 0;
						// Key 1 is searched by the customer's nameID, and the loop stops at the
						// first record of another customer.
						master.start(1);
						boolean eom = master.equal(cutomerID);
						while (eom && master.get("nameID").compareTo(cutomerID)==0) {
							if (M.cmps(master.get("effectiveDate"),dm.get("effectiveDate")) < 0) {
								count++;
								if ("IAEUR".indexOf(master.get("policyStatus1")) >= 0) {
									inforceCount++;
								} else if (master.get("policyStatus1").charAt(0)=='L') {
									lapseCount++;
								}
							}
							eom = master.next();
						}
						if (inforceCount > 0 || lapseCount > 0) {
							if (!report.equal(args[0]+"2")) {
								report.newRecord(); 
								report.initRecord('0');
								
								report.set("yyyy",args[0]);
								report.set("polType","2");
								report.set("total","000001");
								// A customer with both earlier lapsed and earlier in-force
								// policies is counted once, as lapse.
								if (lapseCount > 0) {
									report.set("lapse","00001");
								} else if (inforceCount > 0) {
									report.set("inforce","00001");
								}
								report.add();
							} else {
								report.set("total",M.inc(report.get("total")));
								if (lapseCount > 0) {
									report.set("lapse",M.inc(report.get("lapse")));
								} else if (inforceCount > 0) {
									report.set("inforce",M.inc(report.get("inforce")));
								}
								report.update();
							}
						}
						// Restoring key 0 is needed because the next dm record looks master up by
						// policyNo.
						master.start(0);
					}
				}
			}
			
			eof = dm.next();
		}
		
		eof = report.first();
		while (eof) {
			System.out.println(report.get("yyyy")+" "+report.get("polType")+" "+report.get("total")+" "+report.get("inforce")+" "+report.get("lapse"));
			eof = report.next();
		}
		dm.close();
	}
}
