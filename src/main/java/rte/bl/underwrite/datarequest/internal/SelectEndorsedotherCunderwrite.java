/*
 * Fetches endorsedother rows from the cunderwrite schema matching both policyNo and endorseNo,
 * returning the selector's result without registering any key on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsedotherCunderwrite {

	private final String TABLE = "endorsedother";
	private final String SCHEMA = "cunderwrite";

	public SelectEndorsedotherCunderwrite() {
	}

	/**
	 *
	 * @param policyNo String
	 * @param endorseNo String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByEndorseNo(String policyNo, String endorseNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("endorseNo", endorseNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}

}
