/*
 * Reads the expressqueue table in the cunderwrite schema, either with an empty key or by matching
 * sum, quota and applicationNo together.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExpressqueueCunderwrite {

	private final String TABLE = "expressqueue";
	private final String SCHEMA = "cunderwrite";

	public SelectExpressqueueCunderwrite() {
	}

	public XTempList selectAll() throws Exception {
		// The key has no column/value pair, so the Where names no column, and no key is registered
		// on the result.
		ByKey key = new ByKey();
		Where wh=new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/**
	 *
	 * @param sum String
	 * @param quota String
	 * @param applicationNo String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectBySum(String sum, String quota, String applicationNo) throws Exception {
		// The three fields are added in sum, quota, applicationNo order, and the result is
		// registered with the same three names in that order.
		ByKey key = new ByKey();
		key.addKey("sum", sum);
		key.addKey("quota", quota);
		key.addKey("applicationNo", applicationNo);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"sum", "quota", "applicationNo"});
		return out;
	}

}
