/*
 * Queries the fixed table mrtareinsure in schema cunderwrite in five ways: no key fields, nameID
 * under key number 1, policyNo alone, policyNo with certNo, or a pair of policyNo bounds. Each
 * method builds its own ByKey, Where and selector, so no state is shared between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtareinsureCunderwrite {

	private final String TABLE = "mrtareinsure";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll() throws Exception {

		ByKey k = new ByKey();

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByNameID(String nameID) throws Exception {

		ByKey k = new ByKey();

		k.addKey("nameID", nameID);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyNo", policyNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByPolicyNo(String policyNo, String certNo)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("policyNo", policyNo);
		k.addKey("certNo", certNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectBetweenPolicyNo(String sPolicyNo, String ePolicyNo)
			throws Exception {

		ByKey k1 = new ByKey();
		k1.addKey("policyNo", sPolicyNo);

		ByKey k2 = new ByKey();
		k2.addKey("policyNo", ePolicyNo);

		// The start value goes in the first ByKey and the end value in the second, so swapping the
		// arguments swaps their places in the Where.
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2)).select();
	}
}
