/*
 * Reads rows from the monthly dmapplication table in the cunderwrite schema, named dmapplication
 * followed by yymm. Lookups go by policyNo under key number 1, by appRefNo under key number 2, by
 * a policyNo range, or with no key at all.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmapplicationYYMMCunderwrite {
	private final String TABLE = "dmapplication";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Takes no policy number; instead it uses the fixed range 00000000 to 99999999 on policyNo.
	 * Only policyNo values sorting between those two strings are returned, the same as
	 * selectBetweenPolicyNo called with those bounds.
	 */
	public XTempList selectAllByPolicyNo(String yymm) throws Exception {
		ByKey k = new ByKey();
		k.addKey("policyNo", "00000000");
		k.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", "99999999");
		k2.setKeyNumber(1);
		Where wh = new Where(k,k2);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,wh).select();
	}
	
	public XTempList selectByPolicyNo(String yymm, String policyNo)
			throws Exception {
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(1);
		Where wh = new Where(k);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,wh).select();
	}

	public XTempList selectByAppRefNo(String yymm, String appRefNo)
			throws Exception {
		ByKey k2 = new ByKey();
		k2.addKey("appRefNo", appRefNo);
		k2.setKeyNumber(2);
		Where wh = new Where(k2);
		return new SelectorOneTable(TABLE + yymm, SCHEMA, wh)
				.select();
	}

	// selects every record of the month's table (no key values)
	public XTempList selectByAll(String yymm) throws Exception {
		ByKey k = new ByKey();
		Where wh = new Where(k);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,wh).select();
	}

	/**
	 * sPolicyNo is the lower key and ePolicyNo the upper. Both use key number 1, the same as the
	 * single policyNo lookup.
	 */
	public XTempList selectBetweenPolicyNo(String yymm, String sPolicyNo,
			String ePolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("policyNo", sPolicyNo);
		k.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", ePolicyNo);
		k2.setKeyNumber(1);
		
		Where wh = new Where(k,k2);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,wh).select();
	}

}
