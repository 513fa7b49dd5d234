/*
 * Returns six display fields for a PA policy: number, insured name, plan name, PA sum, medical
 * expense rider sum and due date. Only policy numbers starting with 8 are accepted, and the policy
 * must exist in ordmast. Each failed check ends in an RteException.
 */
package rte.bl.underwrite.hdcard;

import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.hdcard.RemoteText;

public class GetPADetail extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String policyNo = o.toString();
		return getPADetail(policyNo);
	}
	
	public String[] getPADetail(String policyNo) throws Exception {
		// The 8 prefix is the same test GetReplaceList uses to tell PA policies from life ones.
		if(!policyNo.startsWith("8")) {
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00e0\u00c5\u00a2 \u00a1\u00b8. PA"),9);
		}
		Mrecord policy = CFile.opens("mstpolicy", "ordmast");
		if(!policy.equal(policyNo)) {
			throw new RteException(RemoteText.POLICY_NOT_FOUND,9);
		}
		GetInsuredName gin = new GetInsuredName();
		String insuredName = GetInsuredName.getInsuredName(policyNo); // insuredName
		TLPlan plan = PlanSpec.getPlan(policy.get("planCode"));
		String[] result = new String[6];
		result[0] = policyNo;
		result[1] = insuredName;
		result[2] = plan.name(); // plan name
		result[3] = policy.get("planPA"); // PA sum
		result[4] = getMESum(policyNo);
		result[5] = policy.get("dueDate");
		return result;
	}
	
	// get medical expense sum
	public String getMESum(String policyNo) throws Exception {
		Mrecord rider = CFile.opens("mstpolicy", "rider");
		// The rider key is the policy number followed by a three-character rider code, here ME
		// padded with a space. A policy with no ME rider gives the sum "0".
		if(rider.equal(policyNo+"ME ")) {
			return rider.get("riderSum");
		}
		return "0";
	}
}
