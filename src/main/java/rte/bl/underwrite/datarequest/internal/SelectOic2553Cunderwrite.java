/*
 * Searches the cunderwrite oic2553 table for rows whose firstName matches the given name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOic2553Cunderwrite {

	private final String TABLE = "oic2553";
	private final String SCHEMA = "cunderwrite";

	public SelectOic2553Cunderwrite() {
	}

	public XTempList selectByFirstName(String firstName) throws Exception {
		// The column and value go straight into the ByKey constructor instead of through addKey,
		// and key number 1 is set on the key.
		ByKey k1 = new ByKey("firstName", firstName);
		k1.setKeyNumber(1);

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();

		return out;
	}
}
