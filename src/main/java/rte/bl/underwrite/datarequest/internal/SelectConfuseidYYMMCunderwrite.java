/*
 * Reads rows from month-suffixed confuseID tables in the cunderwrite schema. Each method builds a
 * ByKey of column/value pairs, wraps it in a Where, runs SelectorOneTable.select against the
 * chosen table, and registers the filter columns as keys on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConfuseidYYMMCunderwrite {

	/**
	 * Base name only; every query appends the caller's yymm text to it before selecting.
	 */
	private final String TABLE = "confuseID";
	private final String SCHEMA = "cunderwrite";

	
	public SelectConfuseidYYMMCunderwrite() {
	}

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		Where w = new Where(key);
		// The suffix is joined with no separator, so yymm "X1" targets table "confuseIDX1", and a
		// null yymm becomes "confuseIDnull" under Java string concatenation.
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = s.select();
		out.addKey(new String[]{"applicationNo"});
		return out;
		
	}
	
	public XTempList selectByReferenceNo(String yymm, String applicationNo, String referenceNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("referenceNo", referenceNo);
		Where w = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = s.select();
		out.addKey(new String[]{"applicationNo","referenceNo"});
		return out;
		
	}
}
