/*
 * Declares the field layout of an underwriting record for payment. It has fewer amount fields than
 * the accounting layout, and every 'N' field here uses a zero fourth argument.
 */
package rte.bl.underwrite.ul;

import utility.cfile.RRecord;

public class Rulunwtopay extends RRecord{
	public void defineLayout(){
		field("branch",'T',3,0);
		field("policyType",'T',1,0);
		field("approveType",'T',1,0);
		field("accountDate",'T',8,0);
		field("policyNo",'T',8,0);
		field("premiumType",'T',1,0);
		field("seqNo", 'T', 2,0);
		field("submitNo",'T',12,0);
		field("rpNo",'T',12,0);
		field("name",'T',60,0);
		field("sum",'N',9,0);
		field("overPremium",'N',9,0);
		field("transferPremium",'N',9,0);
		field("accountFlag",'T',1,0);
		field("tempPolicyNo",'T',8,0);
		field("documentDate",'T',8,0);
		field("documentNo",'T',5,0);
		field("approvePlace",'T',1,0);
		field("forAny",'T',1,0);
		field("forBranch",'T',3,0);
		// This reserve field has width 1, while the other layouts use width 2.
		field("reserve",'T',1,0);
	}
}
