/*
 * Returns the rows of a table named lapse plus the yyyymm argument in schema cbranch, passing
 * Where a ByKey with no column values set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectLapseYYYYMMCbranch {
	private final String TABLE = "lapse";
	private final String SCHEMA = "cbranch";

	public XTempList selectAll(String yyyymm) throws Exception {


		ByKey k1 = new ByKey();
		System.out.println(yyyymm);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm, SCHEMA, new Where(k1));
		XTempList l = sel.select();

		return l;

	}
}
