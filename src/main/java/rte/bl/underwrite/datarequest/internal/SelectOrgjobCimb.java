/*
 * Returns cimb orgjob rows for one section code. It uses a single-column key with no key number
 * and passes the selector's list straight back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOrgjobCimb {

	private final String TABLE = "orgjob";
	private final String SCHEMA = "cimb";

	public SelectOrgjobCimb() {
	}

	public XTempList selectBySectionCode(String sectionCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("sectionCode", sectionCode);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
	
}
