/*
 * Reads rows of the dmaddressload table in the adc schema that match both a lotID and an
 * applicationNo, so the same application number in another lot is not returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmaddressloadAdc {
	private final String TABLE = "dmaddressload";
	private final String SCHEMA = "adc";

	public XTempList selectByApplicationNo(String lotID, String applicationNo)
			throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("lotID", lotID);
		k1.addKey("applicationNo", applicationNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k1)).select();
	}
}
