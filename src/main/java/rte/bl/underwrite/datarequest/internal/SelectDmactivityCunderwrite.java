/*
 * Reads rows of the dmactivity table in the cunderwrite schema by activityType under key number 1.
 * It then calls addKey with activityType on the returned XTempList before handing it back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmactivityCunderwrite {
	private final String TABLE = "dmactivity";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByActivityType(String activityType)
			throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("activityType", activityType);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "activityType" });
		return out;
	}
	
}
