/*
 * Reads rows for one month from a cunderwrite operservice table whose name carries a year suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOperserviceYYYYCunderwrite {

	private final String TABLE = "operservice";
	private final String SCHEMA = "cunderwrite";

	public SelectOperserviceYYYYCunderwrite() {
	}

	public XTempList selectByMonth(String yyyy, String month) throws Exception {

		ByKey k = new ByKey();
		k.addKey("month", month);

		Where w = new Where(k);
		// yyyy is appended straight onto "operservice" to pick the table, so the year is never a
		// column condition. Only month is matched within that table.
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);
		XTempList out = sel.select();

		return out;
	}
	
}
