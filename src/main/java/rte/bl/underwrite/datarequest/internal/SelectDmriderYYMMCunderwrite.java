/*
 * Reads rider rows by applicationNo from the cunderwrite table named dmrider plus the caller's
 * yymm suffix, returning the selector's list without setting a key on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmriderYYMMCunderwrite
{

	public SelectDmriderYYMMCunderwrite()
	{}

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		Where w = new Where(key);
		return new SelectorOneTable("dmrider" + yymm, "cunderwrite", w).select();
	}
}
