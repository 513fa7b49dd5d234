/*
 * Returns the raw bytes of a post-underwriting record for a policy number when one of its
 * job-process entries has processNo "04" and a psReceiveDate passing the M.itis test against '0'.
 * Otherwise it returns null.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetPostDetail extends Mrte{

	public boolean paramOK(Object param01) {
		return (param01 instanceof String);
	}


	public Object result(Object param01) throws Exception {
		return searchPost((String) param01);
	}

	byte[] searchPost (String polNo) throws Exception {
		boolean chk1;
		Mrecord fPo = Masic.opens("postunderwrt@cunderwrite");
		fPo.start(2);
		Mrecord fPs = Masic.opens("unwjobprocess@cunderwrite");
		// fPo is positioned through index 2. The job-process scan then covers only records whose
		// referenceNo equals that post record's policyNo, and it returns at the first qualifying
		// entry.
		if (fPo.great(polNo)){
			for (chk1 = fPs.great(fPo.get("policyNo")); chk1 && M.cmps(fPo.get("policyNo"), fPs.get("referenceNo")) == 0;
					chk1 = fPs.next()) 
				if (fPs.get("processNo").compareTo("04") == 0 && M.itis(fPs.get("psReceiveDate"), '0'))
					return fPo.copy().getBytes();
					
		}
	return null;
	}
	
}
