/*
 * Returns rows of the cunderwrite nprv_master table whose parentSalesID equals the given value.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNprv_masterCunderwrite {

	private final String TABLE = "nprv_master";
	private final String SCHEMA = "cunderwrite";

	public SelectNprv_masterCunderwrite() {
	}

	public XTempList selectByParentSalesID(String parentSalesID) throws Exception {

		ByKey k = new ByKey();
		k.addKey("parentSalesID", parentSalesID);
		// Key number 1 is set on this search. Only parentSalesID is searched, and the list comes
		// back with no extra key registered on it.
		k.setKeyNumber(1);

		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList out = s.select();

		return out;
	}
}
