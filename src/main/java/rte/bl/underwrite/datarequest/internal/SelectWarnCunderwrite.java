/*
 * Reads warn rows in the cunderwrite schema by employee, by warn number, or by employee plus warn
 * date. The first two searches add their searched column as a key on the returned XTempList, while
 * the date search returns the list without added keys.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarnCunderwrite {
	private final String TABLE = "warn";
	private final String SCHEMA = "cunderwrite";
	public SelectWarnCunderwrite(){
		super();
	}

	public XTempList selectByEmployeeID(String employeeID) throws Exception {
		ByKey key = new ByKey();
		key.addKey("employeeID",employeeID);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable (TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"employeeID"});
		return out;
	}

	public XTempList selectByWarnNo(String warnNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnNo",warnNo);
		// warnNo is searched with key number 2, as SelectWarnsalesCunderwrite also does for the
		// same column.
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"warnNo"});
		return out;
	}

	public XTempList selectByWarnDate(String employeeID, String warnDate) throws Exception {
		ByKey key = new ByKey();
		key.addKey("employeeID",employeeID);
		key.addKey("warnDate",warnDate);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}
}
