/*
 * Selects rows by month from a misscoring table in schema cunderwrite. The yyyy argument picks the
 * table and the month argument is the only key field.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMisscoringYYYYCunderwrite {

	private final String TABLE = "misscoring";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByMonth(String yyyy, String month) throws Exception {

		ByKey k1 = new ByKey();

		k1.addKey("month", month);

		Where w = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);

		XTempList out = sel.select();

		return out;

	}

}
