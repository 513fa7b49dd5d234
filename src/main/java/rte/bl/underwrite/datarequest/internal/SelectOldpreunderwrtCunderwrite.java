/*
 * Reads the cunderwrite oldpreunderwrt table either by application number alone or by employee and
 * application number together.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOldpreunderwrtCunderwrite {
	
	private final String TABLE = "oldpreunderwrt";
	private final String SCHEMA = "cunderwrite";
	
	public SelectOldpreunderwrtCunderwrite() {
	}

	public XTempList selectByApplicationNo(String applicationNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		// Key number 1 is set only for this single-column search; the two-column search below
		// leaves it unset.
		key.setKeyNumber(1);

		Where w = new Where(key);

		return new SelectorOneTable(TABLE, SCHEMA, w).select();
	}
	
	/**
	 * employeeID is added before applicationNo, so a row must match both. The list is returned as
	 * the selector builds it.
	 */
	public XTempList selectByEmployeeID(String employeeID, String applicationNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		
		return sel.select();
	}
}
