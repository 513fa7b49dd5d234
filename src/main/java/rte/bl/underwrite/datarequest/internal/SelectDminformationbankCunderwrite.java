/*
 * Selects from the dminformationbank table in the cunderwrite schema by passing two accountNo
 * bounds, both on key number 0, to a Where.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDminformationbankCunderwrite {
	private final String TABLE = "dminformationbank";
	private final String SCHEMA = "cunderwrite";

	public SelectDminformationbankCunderwrite() {
		super();
	}
	
	public XTempList selectAll()throws Exception{
		// range over the lowest and highest possible account numbers
		ByKey wk1 = new ByKey();
		// Each bound is a 20-character string of one repeated digit. The low bound goes into the
		// Where first and the high bound second.
		wk1.addKey("accountNo", "00000000000000000000");
		wk1.setKeyNumber(0);
		ByKey wk2 = new ByKey();
		wk2.addKey("accountNo", "99999999999999999999");
		wk2.setKeyNumber(0);
		Where wh = new Where(wk1,wk2);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}
}
