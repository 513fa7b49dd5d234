/*
 * Looks up rows of the cbranch newcasebook table through the one-table selector. Each method fills
 * a ByKey with column values, wraps it in a Where and returns the selector's XTempList. The
 * reference lookup also registers a four-column key on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNewcasebookCbranch {

	private final String TABLE = "newcasebook";
	private final String SCHEMA = "cbranch";

	public SelectNewcasebookCbranch() {
	}

	/**
	 * Matches on yyyy, fromSection, bookType and bookNo together, in that order, and sets no key
	 * number.
	 */
	public XTempList selectByYYYY(String yyyy, String fromSection, String bookType, String bookNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("yyyy", yyyy);
		key.addKey("fromSection", fromSection);
		key.addKey("bookType", bookType);
		key.addKey("bookNo", bookNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}
	
	public XTempList selectByBookreference(String bookReference) throws Exception {
		ByKey key = new ByKey();
		key.addKey("bookReference", bookReference);
		// Marks this search with key number 1, which the four-column lookup leaves unset.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		// Registers a key over the same four columns that selectByYYYY searches on, so rows found
		// by reference can be addressed by that column set.
		out.addKey(new String[]{"yyyy", "fromSection", "bookType", "bookNo"});

		return out;
	}
}
