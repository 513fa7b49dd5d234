/*
 * Returns what SelectorOneTable selects from dsateamhead in schema adc, using a Where built on a
 * ByKey with no key fields added.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsaTeamHeadAdc {
	/**
	 * These fields are public final, so callers can read the table and schema names.
	 */
	public final String TABLE = "dsateamhead";
	public final String SCHEMA = "adc";

	public SelectDsaTeamHeadAdc() {
		super();
	}

	public XTempList selectAll() throws Exception {
		ByKey k = new ByKey();
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();	
	}
}
