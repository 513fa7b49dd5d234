/*
 * Looks up rows by applicationNo in a mother table of schema cunderwrite whose name is the base
 * name followed directly by the yymm argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMotherYYMMCunderwrite {

	private final String TABLE = "mother";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo (String yymm, String applicationNo) throws Exception {

		ByKey k = new ByKey();

		k.addKey("applicationNo", applicationNo);

		SelectorOneTable t = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k));

		return t.select();
	}
}
