/*
 * Reads the diffpremium table in the cunderwrite schema by a pair of policy dates, by policyDate
 * with policyNo, or by policyNo alone on key number 1. The first two mark their results with
 * policyDate and policyNo through addKey; the policyNo-only lookup does not.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDiffpremiumCunderwrite {
	private final String TABLE = "diffpremium";
	private final String SCHEMA = "cunderwrite";
	public SelectDiffpremiumCunderwrite() {
	}
	/**
	 * k1 takes sDate and k2 takes lDate, both on policyDate and with no key number set, and they
	 * are passed as a pair to one Where.
	 */
	public XTempList selectByPolicyDate(String sDate,String lDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyDate", sDate);
		ByKey k2 = new ByKey();
		k2.addKey("policyDate", lDate);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyDate","policyNo"});
		return out;
	}
	public XTempList selectByPolicyNo(String policyDate,String policyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyDate", policyDate);
		key.addKey("policyNo", policyNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyDate","policyNo"});
		return out;
	}
	/**
	 * Overloads the two-argument form; with only policyNo it switches to key number 1.
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
