/*
 * Takes a reference policy date followed by policy or application keys. It returns the latest
 * policy date among those records that is not after the reference date, or the initial min value
 * when none is.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class FamilyPolicyDate extends Mrte {
	public boolean paramOK(Object obj) {
		return obj instanceof Vector;
	}

	public Object result(Object obj) throws Exception {
		Vector idnos = (Vector) obj;
		String policyDate = idnos.get(0).toString();
		// Despite its name, min keeps the greatest date so far that is not after policyDate, and a
		// date must beat it strictly to replace it.
		String min=M.clears('0',8);
		Mrecord appPolicy = CFile.opens("mstpolicy", "approvedpolicy");
		for(int i=1;i<idnos.size();i++) {
			String p = (String) idnos.get(i);
			// Eight-character keys are approved policies; other keys are split into a
			// four-character part that picks the appln table and the rest, which is the record
			// key.
			if(p.length()==8) {
				if(appPolicy.equal(p)) {
					if(M.cmps(appPolicy.get("policyDate"),policyDate)<=0&&
						 M.cmps(appPolicy.get("policyDate"),min)>0) {
					min=appPolicy.get("policyDate");
				   }
				}				
			}
			else {
				// yymm followed by the application number
				Mrecord appln = CFile.opens("cunderwrite", "appln"+p.substring(0,4));
				if(appln.equal(p.substring(4))) {
					if(M.cmps(appln.get("policyDate"),policyDate)<=0&&
						 M.cmps(appln.get("policyDate"),min)>0) {
					    min=appln.get("policyDate");					
				   }
				}				
			}
		}
		return min;
	}
}
