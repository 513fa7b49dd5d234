/*
 * Queries the endorsed table in the cunderwrite schema by policy number, endorsement number, both
 * together, or endorsement date. Every method builds one ByKey, wraps it in Where and runs
 * SelectorOneTable.select. The endorseNo and endorseDate searches also set a key number and
 * register the searched column on the result with addKey; the policyNo searches return the result
 * as selected.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsedCunderwrite {
	private final String TABLE = "endorsed";
	private final String SCHEMA = "cunderwrite";

	public SelectEndorsedCunderwrite() {
	}

	/**
	 *
	 * @param policyNo String
	 * @param endorseNo String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByPolicyNoEndorseNo(String policyNo, String endorseNo) throws Exception {
		// Both fields go into one key, policyNo first, with no key number set.
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("endorseNo", endorseNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/**
	 *
	 * @param policyNo String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/**
	 *
	 * @param endorseNo String
	 * @return XTempList
	 */
	public XTempList selectByEndorseNo(String endorseNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("endorseNo", endorseNo);
		// Key number 1 for the endorseNo search; the endorseDate search below uses 2.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"endorseNo"});
		return out;
	}

	public XTempList selectByEndorseDate(String endorseDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("endorseDate", endorseDate);
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"endorseDate"});
		return out;
	}

}
