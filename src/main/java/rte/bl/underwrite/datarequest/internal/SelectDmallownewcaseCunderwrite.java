/*
 * Reads rows of the dmallownewcase table in the cunderwrite schema that match a channel code and
 * two reference numbers together. It then calls addKey with those same three column names on the
 * XTempList before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmallownewcaseCunderwrite {
	private final String TABLE = "dmallownewcase";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByChannelCode(String channelCode,
			String referenceNo1, String referenceNo2)throws Exception {

		ByKey k1 = new ByKey();
		k1.addKey("channelCode", channelCode);
		k1.addKey("referenceNo1", referenceNo1);
		k1.addKey("referenceNo2", referenceNo2);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {
				"channelCode", "referenceNo1", "referenceNo2" });
		return out;
	}
	
}
