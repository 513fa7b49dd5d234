/*
 * Reads the dmrpinterest table in the cunderwrite schema by policyNo, alone or with payDate,
 * leaving the key number unset and the result list without an added key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrpinterest
//===============================================
public class SelectDmrpinterestCunderwrite
{

	public SelectDmrpinterestCunderwrite()
	{}

	public XTempList selectByPolicyNo(String policyNo, String payDate) throws Exception
	{
		// policyNo comes before payDate; the one-argument overload supplies only the leading
		// policyNo.
		ByKey k0 = new ByKey();
		k0.addKey("policyNo", policyNo);
		k0.addKey("payDate", payDate);
		Where wh = new Where(k0);
		SelectorOneTable s = new SelectorOneTable("dmrpinterest", "cunderwrite", wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k0 = new ByKey();
		k0.addKey("policyNo", policyNo);
		Where wh = new Where(k0);
		return new SelectorOneTable("dmrpinterest", "cunderwrite", wh).select();
	}
}
