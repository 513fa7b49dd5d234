/*
 * Reads rows of the dmactivitydetail table in the cunderwrite schema whose activityCode equals the
 * given value, using a single ByKey with no key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmactivitydetailCunderwrite {
	private final String TABLE = "dmactivitydetail";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByActivityCode(String activityCode) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("activityCode",activityCode);
		return new SelectorOneTable(TABLE,SCHEMA,
				new Where(key1)
		).select();
	}	
	
}
