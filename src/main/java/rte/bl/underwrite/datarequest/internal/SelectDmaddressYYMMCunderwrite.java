/*
 * Reads dmaddress rows for one applicationNo from the monthly table named dmaddress followed by
 * yymm, in the cunderwrite schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmaddressYYMMCunderwrite {
	private final String TABLE = "dmaddress";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(String yymm, String applicationNo)
			throws Exception {
		
		// The lower and upper keys hold the same applicationNo, so the range covers that one value
		// only.
		ByKey key1 = new ByKey();
		key1.addKey("applicationNo",applicationNo);
		ByKey key2 = new ByKey();
		key2.addKey("applicationNo",applicationNo);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,
				new Where(key1,key2)
		).select();
	}
	

}
