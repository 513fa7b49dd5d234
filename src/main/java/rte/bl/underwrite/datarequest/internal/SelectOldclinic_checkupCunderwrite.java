/*
 * Reads the table named "oicoldclinic_checkup" in the cunderwrite schema, using a search that
 * names no columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOldclinic_checkupCunderwrite {
	
	private final String TABLE = "oicoldclinic_checkup";
	private final String SCHEMA = "cunderwrite";
	
	public SelectOldclinic_checkupCunderwrite() {
	}

	public XTempList selectAll() throws Exception {

		// No column is added to this key, so the Where carries no value conditions. Which rows
		// come back depends on how the selector handles an empty key.
		ByKey k1 = new ByKey();

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();

		return out;
	}

}
