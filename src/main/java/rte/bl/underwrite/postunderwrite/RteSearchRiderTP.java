/*
 * Decides whether a policy may take one particular rider. result returns Boolean true only when
 * the policy is in one of the ordmast, indmast or whlmast files, the plan's rider list contains
 * the fixed rider code used in both checks, and the rider file holds no rider with that code for
 * the policy. A plan lacking the code, or an existing rider with it, returns false at once.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanSpec;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchRiderTP extends Mrte {

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}
	

	public Object result(Object obj) throws Exception {
		String policyNo = (String) obj;

		Mrecord rider = CFile.opens("rider@mstpolicy");				
		String[] prefix = {"ord","ind","whl"};
		boolean inMast = false;
		for (int i=0; i<prefix.length; i++) {
			// Each pass opens the master file for its own prefix.
			Mrecord mast = CFile.opens(prefix[i]+"mast@mstpolicy");
			// A policy missing from every master file gives false.
			if (!mast.equal(policyNo)) {continue;}
			inMast = true;
			
			String[] riderType = PlanSpec.getPlan(mast.get("planCode")).riderType();
			// A plan with no rider list is passed over, so if every matching master has none, the
			// result is still true.
			if (riderType==null) {continue;}
			
			boolean found = false;
			for (int j=0; j<riderType.length; j++) {
				// Codes are compared after trimming, so padded rider types still match.
				if (M.cmps(M.stou("\u00b7\u00be"),riderType[j].trim())==0) {
					found = true;
					break;
				}
			}
			if (!found) {return new Boolean(false);}
			
			// Scans only this policy's rider records; a rider with the same code already present
			// means false.
			boolean rok = rider.great(policyNo);
			while (rok && rider.get("policyNo").equals(policyNo)) {
				if (M.cmps(M.stou("\u00b7\u00be"), rider.get("riderType").trim())==0) {
					return new Boolean(false);
				}
				rok = rider.next();
			}
		}
		if (!inMast) {return new Boolean(false);}
		return new Boolean(true);
	}
}
