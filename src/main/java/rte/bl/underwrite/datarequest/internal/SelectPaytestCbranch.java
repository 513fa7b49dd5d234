/*
 * Queries the paytest table in the cbranch schema either by policy number on key 1 or with a pair
 * of payDate keys on key 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaytestCbranch 
{
	private final String TABLE = "paytest";
	private final String SCHEMA = "cbranch";
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo" , policyNo);
		k.setKeyNumber(1);
		return new SelectorOneTable( TABLE, SCHEMA, new Where(k)).select();
	}
	public XTempList selectBetweenPayDate(String startDate, String endDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("payDate", startDate);
		k.setKeyNumber(2);
		ByKey k2 = new ByKey();
		k2.addKey("payDate", endDate);
		k2.setKeyNumber(2);
		// The start and end dates go into separate ByKey objects with the same key number, and
		// both are passed to the two-argument Where.
		Where w = new Where(k,k2);
		return new SelectorOneTable( TABLE, SCHEMA, w).select();
	}
}
