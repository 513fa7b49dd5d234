/*
 * Looks up rows by applicationNo in a memo table of schema cunderwrite whose name is built on each
 * call from a yymm suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMemoYYMMCunderwrite {

	private final String TABLE = "memo";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(String yymm, String applicationNo)
			throws Exception {

		ByKey k = new ByKey();

		k.addKey("applicationNo", applicationNo);

		// The suffix is appended with no separator, so a null yymm gives the table name memonull.
		SelectorOneTable t = new SelectorOneTable(TABLE + yymm, SCHEMA,
				new Where(k));

		return t.select();
	}

}
