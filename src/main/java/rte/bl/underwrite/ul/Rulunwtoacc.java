/*
 * Declares the field layout of an underwriting record for accounting. Each call gives a name, a
 * type letter, a width and a fourth count, and declaration order fixes field positions. Premium
 * amounts use 12 with 2, and account values use 13 with 4.
 */
package rte.bl.underwrite.ul;

import utility.cfile.RRecord;

public class Rulunwtoacc extends RRecord{
	public void defineLayout(){
		field("branch",'T',3,0);
		field("typeOfPolicy",'T',1,0);
		field("approveType",'T',1,0);
		field("policyNo",'T',8,0);
		field("premiumYear",'T',1,0);
		field("seqNo", 'T', 2,0);
		field("submitNo",'T',12,0);
		field("rpNo",'T',12,0);
		field("name",'T',60,0);
		field("totalSum",'N',9,0);
		// Premium amounts in this layout carry a fourth argument of 2, so they differ from the
		// whole-number sums.
		field("totalPremium",'N',12,2);
		field("approvePremium",'N',12,2);
		field("overPremium",'N',12,2);
		field("transferPremium",'N',12,2);
		field("accountFlag",'T',1,0);
		field("tempPolicy",'T',8,0);
		field("documentDate",'T',8,0);
		field("documentNo",'T',5,0);
		field("approvePlace",'T',1,0);
		field("approveDate",'T',8,0);
		field("forAny",'T',1,0);
		field("forBranch",'T',3,0);
		field("topupPrem",'N',12,2);
		field("regularPrem",'N',12,2);
		field("extraPrem",'N',12,2);
		field("riderPrem",'N',12,2);
		// The four account fields use width 13 with 4, finer than the premium fields.
		field("regularPHAccount",'N',13,4);
		field("regularULAccount",'N',13,4);
		field("topupPHAccount",'N',13,4);
		field("topupULAccount",'N',13,4);
		field("payBy",'T',1,0);
		field("adjustFlag",'T',1,0);
		field("linkSeqNo",'T',2,0);
		field("reserve",'T',2,0);
	}
}
