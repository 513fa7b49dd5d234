/*
 * Fetches rows of groupreinsurance.reinsurer through SelectorOneTable, using a Where that holds
 * two ByKey objects.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReinsurerGroupreinsurance {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "reinsurer";
	private final String SCHEMA = "groupreinsurance";

	/**
	 * SelectReinsurerGroupreinsurance constructor.
	 */
	public SelectReinsurerGroupreinsurance() {
		super();
	}
	/**
	 * select rows from table groupreinsurance.reinsurer.
	 * 
	 * @return XTempList
	 */
	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		// Both keys stay empty. selectBetweenPrintdate and selectByDepartmentBetweenSequence use
		// this same two-key Where form with a start and an end value.
		ByKey k2 = new ByKey();
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable("reinsurer","groupreinsurance",w);
		XTempList out = sel.select();
		return out;
	}
}
