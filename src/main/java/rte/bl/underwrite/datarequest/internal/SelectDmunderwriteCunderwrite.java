/*
 * Reads dmunderwrite in schema cunderwrite either by employeeID together with applicationNo, or by
 * applicationNo alone under key number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmunderwriteCunderwrite {

	private final String TABLE = "dmunderwrite";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByEmployeeIDApplicationNo(String employeeID, String applicationNo)
		throws Exception {
		ByKey key = new ByKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);

		Where wh = new Where(key);

		// Returns the selector's list directly, without setting key columns, unlike
		// selectByApplicationNo.
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByApplicationNo(String applicationNo)
		throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		// The applicationNo-only lookup sets key number 1 and keys its result on applicationNo.
		key.setKeyNumber(1);

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] { "applicationNo" });

		return out;
	}

}
