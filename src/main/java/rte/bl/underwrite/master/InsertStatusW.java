/*
 * Walks every appstatusw row and finds its nbapplication by temp policy number. A case qualifies
 * when its status is 'P', it has no "W" cheque, and its appln row is 'P' with totalPaid at least
 * totalPrem. Qualifying cases are sent as industrial or ordinary through UpdateFromTransaction. A
 * success sets the appln row to 'M' at once but is only collected in appv. A second pass removes
 * the collected rows and updates nbapplication.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

/**
 * Moves fully paid applications waiting in appstatusw into the master and
 * removes them from the waiting list.
 */
 
class InsertStatusW {
	InsertStatusW() {
		try {
			LogFile.setOutputTo("insertStatusW"+DateInfo.sysDate(),true);
			startUpdateProcess();
			System.exit(0); 
		} catch (Exception e) {
			System.out.println("Error Exception="+e.getMessage());
			System.exit(2);
		}
	 }
	void startUpdateProcess() throws Exception {
		NewTransactionClient client = new NewTransactionClient(); 
		UpdateFromTransaction updateOrd = new UpdateFromTransaction(false) ;
		Mrecord stw 	   = Masic.opens("appstatusw@cunderwrite");
		Mrecord nbappln   = Masic.opens("nbapplication@cbranch");
		Mrecord appch	   = Masic.opens("appcheque@cunderwrite") ;
		// Index 1 of appcheque is the one probed with the temp policy number plus "W".
		appch.start(1);
		Vector appv = new Vector() ;
		boolean entry = stw.first();
		while (entry) {
			System.out.println("tempPolicy = "+stw.get("tempPolicyNo"));
			boolean eof = nbappln.equal(stw.get("tempPolicyNo")) ;
			if (eof && nbappln.get("applicationStatus").charAt(0) == 'P') {
				// For example, temp policy "T001" is checked as "T001W"; a match skips the entry
				// entirely.
				String chqLast = nbappln.get("tempPolicyNo")+"W" ;
				if (appch.equal(chqLast)) {
					entry = stw.next() ; 
					continue;
				}
				Mrecord appln = Masic.opens("appln"+nbappln.get("yymm")+"@cunderwrite") ;
				if (appln.equal(nbappln.get("applicationNo")) && appln.get("status").charAt(0) == 'P' && 
				    M.cmps(appln.get("totalPaid"),appln.get("totalPrem")) >= 0 ) {
						System.out.println("equal = "+appln.get("policyNo")+" "+appln.get("totalPaid")+" "+appln.get("totalPrem"));
						boolean updateOk = false ;
						if (PlanType.isIndustrialPlan(appln.get("planCode"))) {
							try {
								Vector packager = client.searchIndByPolicy("batchuser",appln.get("policyNo"));
								updateOrd.updateMaster('I',packager);
								System.out.println("Ind PolicyNo="+appln.get("policyNo"));
								updateOk = true ;
							} catch (Exception e) {
								System.out.println("Ind Error="+e.getMessage());
							}
						} else {
							try {
								Vector packager = client.searchOrdByPolicy("batchuser",appln.get("policyNo"));
								Record master = (Record)packager.elementAt(1);
								System.out.println("app="+master.get("applicationNo") +" policyNo="+master.get("policyNo"));
								updateOrd.updateMaster('O',packager);
								updateOk = true ;
							} catch (Exception e) {
								System.out.println("Ord Error="+e.getMessage());
							}	
						}
						// Only a successful master update marks the application and queues the
						// entry for removal.
						if (updateOk) {
							appln.set("status","M");
							appln.update();
							appv.add(new String[] {
										stw.get("tempPolicyNo"),appln.get("policyNo"),appln.get("policyDate")
									   } 
					 		);
						}
				}
			}
			entry = stw.next();
		}
		// Removal happens after the walk, so the stw cursor driving first and next is not
		// repositioned by equal and delete mid-scan.
		for (int i=0 ; i < appv.size(); i++) {
			String[] in = (String[])appv.elementAt(i) ;
			if (stw.equal(in[0])) {
				stw.delete();
				// nbapplication is updated only when its appstatusw row was still found and
				// deleted.
				if (nbappln.equal(in[0])) {
					nbappln.set("applicationStatus","M");
					nbappln.set("policyNo",in[1]);
					nbappln.set("policyDate",in[2]);
					nbappln.update();
				}
			}
		}
	}
	public static void main(String[] args) {
		InsertStatusW run = new InsertStatusW() ;
	}
}
