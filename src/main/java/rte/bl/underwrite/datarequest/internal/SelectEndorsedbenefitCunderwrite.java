/*
 * Fetches endorsedbenefit rows from the cunderwrite schema matching both a policy number and an
 * endorsement number, then registers those two columns on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsedbenefitCunderwrite {

	private final String TABLE = "endorsedbenefit";
	private final String SCHEMA = "cunderwrite";
	public SelectEndorsedbenefitCunderwrite() {
	}
	/**
	 *@param policyNo String ,endorseNo String
	 *@return XTempList
	 */
	public XTempList selectByEndorseNo(String policyNo, String endorseNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("endorseNo", endorseNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// Column names are registered in the same order they were added to the key.
		out.addKey(new String[] {"policyNo", "endorseNo"});
		return out;
	}

}
