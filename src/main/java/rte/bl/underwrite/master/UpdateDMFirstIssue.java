/*
 * Backfills firstissue from the direct-marketing master. Each dmmaster row whose policy passes the
 * status check gets policyDate and firstPayDate set to its approveDate and payRiderComm cleared,
 * either by updating an existing firstissue row or by inserting a new one. Any exception prints
 * its message and ends the pass.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateDMFirstIssue {
	
	UpdateDMFirstIssue() {
		try {
			Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
			Mrecord ordMast = CFile.opens("ordmast@mstpolicy");
			Mrecord indMast = CFile.opens("indmast@mstpolicy");
			Mrecord firstIssue = CFile.opens("firstissue@mstpolicy");
			
			boolean next = true; 
			for(next = dmMaster.first(); next; next = dmMaster.next()) {
				
				// Rows for which M.itis holds on the policy number with '0' are skipped.
				if (M.itis(dmMaster.get("policyNo"), '0'))
					continue;
				
				Mrecord master = ordMast;
				// Policy numbers starting with 92 are read from indmast; all others from ordmast.
				if (dmMaster.get("policyNo").startsWith("92"))
					master = indMast;
				
				if (master.equal(dmMaster.get("policyNo"))) {
					// Statuses contained in "DNX#*" are left alone; because contains matches
					// substrings, an empty status also counts as contained and is skipped.
					if (!"DNX#*".contains(master.get("policyStatus1"))) {
						if (firstIssue.equal(dmMaster.get("policyNo"))) {
							firstIssue.set("policyDate", dmMaster.get("approveDate"));
							firstIssue.set("firstPayDate", dmMaster.get("approveDate"));
							firstIssue.set("payRiderComm", "");
							firstIssue.update();
						}
						else {
							firstIssue.set("policyNo", dmMaster.get("policyNo"));
							firstIssue.set("policyDate", dmMaster.get("approveDate"));
							firstIssue.set("firstPayDate", dmMaster.get("approveDate"));
							firstIssue.set("payRiderComm", "");
							firstIssue.set("reserve", "");
							boolean result = firstIssue.insert();
							System.out.println("result : " + result + "  policyNo : " + dmMaster.get("policyNo"));
						}						
					}				
				}
			}
			
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
	
	public static void main(String[] args) {
		UpdateDMFirstIssue updateDMFirstIssue = new UpdateDMFirstIssue();
	}

}
