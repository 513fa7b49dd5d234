/*
 * Fetches rows of mstlogfile.referenceid through SelectorOneTable, using a Where built from a
 * ByKey that holds no columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReferenceidMstlogfile {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "referenceid";
	private final String SCHEMA = "mstlogfile";

	/**
	 * SelectReferenceidMstlogfile constructor.
	 */
	public SelectReferenceidMstlogfile() {
		super();
	}
	/**
	 * select rows from table mstlogfile.referenceid.
	 * 
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		// No addKey call is made on this key, so the Where carries no column value to match, and
		// the result gets no key columns either.
		ByKey k1 = new ByKey();
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("referenceid","mstlogfile",w);
		XTempList out = sel.select();
		return out;
	}
}
