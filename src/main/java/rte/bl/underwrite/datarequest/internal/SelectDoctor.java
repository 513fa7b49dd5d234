/*
 * Reads the doctor table in schema cunderwrite, either with no key column under key number 0 or by
 * doctorCode, and both methods return the selector's list as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDoctor {

	private final String TABLE = "doctor";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll() throws Exception {
		ByKey key = new ByKey();
		// Key number 0 is set explicitly here, while SelectDoctorCunderwrite.selectAll leaves it
		// unset.
		key.setKeyNumber(0);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

	public XTempList selectByDoctorCode(String doctorCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("doctorCode", doctorCode);
		Where wh = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}

}
