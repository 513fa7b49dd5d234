/*
 * Reads rows from a month-suffixed nbchange table in the cbranch schema. The physical table name
 * is the base name with the caller's yyyymm text appended. Each method builds a ByKey, wraps it in
 * a Where and runs one SelectorOneTable query, and no state is shared between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbchangeYYYYMMCbranch {
	private final String TABLE = "nbchange";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String yyyymm, String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		Where wh = new Where(key);
		// yyyymm is concatenated as given, with no check, so a null argument yields the table name
		// nbchangenull.
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	public XTempList selectBySubmitNo(String yyyymm, String submitNo) throws Exception {
		ByKey key = new ByKey("submitNo", submitNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	/**
	 * No fields are added to the ByKey here, so no field value narrows the Where.
	 */
	public XTempList selectAll(String yyyymm) throws Exception {
		return new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(new ByKey())).select();
	}

}
