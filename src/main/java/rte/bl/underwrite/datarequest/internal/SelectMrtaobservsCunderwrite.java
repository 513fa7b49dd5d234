/*
 * Looks up rows in the fixed table mrtaobservs of schema cunderwrite with the keyLine field set to
 * the argument, using one selector built on each call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtaobservsCunderwrite {

	private final String TABLE = "mrtaobservs";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Select by keyLine
	 */
	public XTempList selectByKeyLine(String keyLine) throws Exception {

		ByKey k = new ByKey();

		k.addKey("keyLine", keyLine);

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, new Where(k));

		return s.select();
	}

}
