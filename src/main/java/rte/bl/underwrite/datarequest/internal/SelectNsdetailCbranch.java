/*
 * Reads cbranch nsdetail rows that match yyyy, fromSection and bookNo together.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNsdetailCbranch {

	private final String TABLE = "nsdetail";
	private final String SCHEMA = "cbranch";

	public SelectNsdetailCbranch() {
	}

	/**
	 * The three values go into one ByKey in the order yyyy, fromSection, bookNo; unlike the
	 * newcasebook lookup, there is no bookType column. The result is returned with no extra key
	 * and no key number.
	 */
	public XTempList selectByKey0(String yyyy, String fromSection, String bookNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("yyyy", yyyy);
		key.addKey("fromSection", fromSection);
		key.addKey("bookNo", bookNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

}
