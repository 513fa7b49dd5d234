/*
 * Reads table mobilephone in schema cuagent through a ByKey with no fields added, and returns the
 * selector's list as it comes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMobilephoneCuagent {

	private final String TABLE = "mobilephone";
	private final String SCHEMA = "cuagent";

	public XTempList selectAll() throws Exception {

		ByKey k = new ByKey();

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, new Where(k));

		return s.select();
	}
}
