/*
 * Reads rows whose policyNo lies between two caller-given values from the cunderwrite table named
 * dmrpno plus a yymm suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmrpnoYYMMCunderwrite
{

	public SelectDmrpnoYYMMCunderwrite()
	{}

	public XTempList selectBetweenPolicyNo(String yymm, String sPolicyNo, String ePolicyNo) throws Exception
	{
		// sPolicyNo forms the start bound and ePolicyNo the end bound; neither key sets a key
		// number.
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", sPolicyNo);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", ePolicyNo);
		Where w = new Where(k1, k2);
		return new SelectorOneTable("dmrpno" + yymm, "cunderwrite", w).select();
	}
}
