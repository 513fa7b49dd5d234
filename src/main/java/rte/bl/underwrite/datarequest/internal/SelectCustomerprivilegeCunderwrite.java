/*
 * Reads rows of the customerprivilege table in the cunderwrite schema through SelectorOneTable,
 * one lookup per method. Each method fills a ByKey with field values and a key number, wraps it in
 * a Where, runs select, and calls addKey on the result with the field it searched by.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCustomerprivilegeCunderwrite {
	private final String TABLE = "customerprivilege";
	private final String SCHEMA = "cunderwrite";
	public SelectCustomerprivilegeCunderwrite() {
	}
	public XTempList selectAllByReferenceNo() throws Exception
	{
		// No field value is added to this key, only key number 0, so the search carries no
		// referenceNo value.
		ByKey key = new ByKey();
		key.setKeyNumber(0);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"referenceNo"});
		return out;
	}
	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("referenceNo", referenceNo);
		key.setKeyNumber(0);
		Where w = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = s.select();
		out.addKey(new String[]{"referenceNo"});
		return out;
	}
	/**
	 * Uses key number 1 rather than 0, and marks the result with movieNo instead of referenceNo.
	 */
	public XTempList selectByMovieNo(String movieNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("movieNo", movieNo);
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = s.select();
		out.addKey(new String[]{"movieNo"});
		return out;
	}
}
