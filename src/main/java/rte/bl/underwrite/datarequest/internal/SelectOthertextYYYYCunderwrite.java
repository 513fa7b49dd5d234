/*
 * Reads cunderwrite othertext rows from a table named with a year suffix, either by book number
 * alone or by book number and message type. Each method registers a key on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOthertextYYYYCunderwrite {

	private final String TABLE = "othertext";
	private final String SCHEMA = "cunderwrite";

	public SelectOthertextYYYYCunderwrite() {
	}

	/**
	 * yyyy is appended to "othertext" to pick the table, so it is never matched as a column. This
	 * result is keyed on message, not on the bookNo it searched by.
	 */
	public XTempList selectByBookNo(String yyyy, String bookNo) throws Exception {

		ByKey key = new ByKey();
		key.addKey("bookNo", bookNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"message"});

		return out;
	}

	public XTempList selectByMessageType(String yyyy, String bookNo, String messageType) throws Exception {

		ByKey key = new ByKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, wh);
		XTempList out = sel.select();
		// This result is keyed on the same two columns that the search matched.
		out.addKey(new String[]{"bookNo", "messageType"});

		return out;
	}

}
