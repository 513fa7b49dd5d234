/*
 * Looks up enclosestory rows in the cunderwrite schema that match an employee ID, policy type and
 * doScan value, all placed in one ByKey and run through Where and SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEnclosestoryCunderwrite {

	private final String TABLE = "enclosestory";
	private final String SCHEMA = "cunderwrite";

	public SelectEnclosestoryCunderwrite() {
	}
	public XTempList selectByDoScan(String employeeID, String typeOfPolicy, String doScan) throws Exception {

		ByKey k1 = new ByKey();
		k1.addKey("employeeID", employeeID);
		k1.addKey("typeOfPolicy", typeOfPolicy);
		k1.addKey("doScan", doScan);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// The same three column names, in the order they were added to the key, are registered on
		// the result.
		out.addKey(new String[] {"employeeID","typeOfPolicy","doScan"});
		return out;
	}

}
