/*
 * Fetches rows from table movie_benefit in schema cunderwrite by the pair referenceNo and movieNo,
 * added in that order, with key number 0 set on the key before the Where is built.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMovie_benefitCunderwrite {

	private final String TABLE = "movie_benefit";

	private final String SCHEMA = "cunderwrite";

	public XTempList selectByKey0(String referenceNo, String movieNo)
			throws Exception {

		ByKey key0 = new ByKey();

		key0.addKey("referenceNo", referenceNo);
		key0.addKey("movieNo", movieNo);

		key0.setKeyNumber(0);

		Where w = new Where(key0);

		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);

		XTempList out = sel.select();

		return out;
	}

}
