/*
 * Reads employee rows of schema cimb either by branchCode or by a firstName prefix range,
 * returning what SelectorOneTable.select() yields.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmployeeCimb {
	private final String TABLE = "employee";
	private final String SCHEMA = "cimb";

	public SelectEmployeeCimb() {
		super();
	}
	
	public XTempList selectBranchCode(String branchCode) throws Exception {
		ByKey k = new ByKey();
		k.addKey("branchCode", branchCode);
		// The branchCode lookup uses key number 2, while both firstName bounds use key number 1.
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k)).select();	
	}
	
	public XTempList selectFirstName(String firstName) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("firstName" , firstName);
		// upper bound of the prefix range: every name starting with firstName
		ByKey k2 = new ByKey();
		k2.addKey("firstName" , firstName + (char) 65535);
		k1.setKeyNumber(1);
		k2.setKeyNumber(1);
		return new SelectorOneTable(TABLE , SCHEMA , new Where(k1 , k2)).select();
	}
}
