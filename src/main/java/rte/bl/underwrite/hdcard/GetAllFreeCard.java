/*
 * Collects the free card items for a policy. A CRM card comes first when the policy's
 * hdcard_card2543 row has CRM set to an asterisk. It is followed by one item per replacement
 * request on index 1 that is not cancelled and passes the zero-receipt test, each built by
 * SearchBySequence.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.hdcard.HdCardRequest;

public class GetAllFreeCard extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String policyNo = o.toString();
		return getAllFreeCard(policyNo);
	}
	
	public Vector getAllFreeCard(String policyNo) throws Exception {
		Mrecord card2543 = CFile.opens("cunderwrite","hdcard_card2543");
		// A policy with no card record has no CRM card.
		boolean hasCard = card2543.equal(policyNo);
		Vector v = new Vector();
		// hasCard is tested first, so CRM is only read from a row that was actually found.
		if(hasCard && card2543.get("CRM").compareTo("*") == 0) {
			GetInsuredName gin = new GetInsuredName();
			HdCardRequest crm = HdCardRequest.getCRMRequest(policyNo, GetInsuredName.getInsuredName(policyNo));
			v.addElement(crm.getDataItem());
		}
		
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		replace.start(1);
        boolean loop = replace.equal(policyNo);
		// The loop moves on with next() for as long as rows still carry this policy number.
		while(loop && replace.get("policyNo").compareTo(policyNo) == 0) {
			// Only rows that are not cancelled and pass M.itis on receiptNo with '0' are added as
			// free cards.
			if(replace.get("status").compareTo("C") != 0 && M.itis(replace.get("receiptNo"),'0') ) {
					// get free card
					v.addElement(SearchBySequence.search(replace.get("sequenceNo")));
			}
			loop = replace.next();
		}
		return v;
	}
}
