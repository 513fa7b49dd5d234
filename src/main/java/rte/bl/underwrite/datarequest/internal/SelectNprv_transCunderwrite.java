/*
 * Looks up cunderwrite nprv_trans rows by salesID, transDate and sequence, all held in one
 * combined key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNprv_transCunderwrite {

	private final String TABLE = "nprv_trans";
	private final String SCHEMA = "cunderwrite";

	public SelectNprv_transCunderwrite() {
	}

	/**
	 * Each of the three arguments becomes a column condition in the order given. No key number is
	 * set and no key is added to the result, so the list is returned exactly as the selector
	 * builds it.
	 */
	public XTempList selectBySalesID(String salesID, String transDate, String sequence) throws Exception {

		ByKey key = new ByKey();
		key.addKey("salesID", salesID);
		key.addKey("transDate", transDate);
		key.addKey("sequence", sequence);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

}
