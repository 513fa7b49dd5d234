/*
 * Reads sellerposition rows in the cimb schema, either all rows through an empty ByKey or rows for
 * one position on key number 1. Each select result is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSellerpositionCimb {
	private final String TABLE = "sellerposition";
	private final String SCHEMA = "cimb";
	
	public SelectSellerpositionCimb() {
	}
	
	public XTempList selectAll() throws Exception {
		return new SelectorOneTable(TABLE, SCHEMA,
				new Where(new ByKey())).select();
	}
	
	public XTempList selectByPosition(String position) throws Exception {
		
		ByKey k = new ByKey();
		k.addKey("position", position);
		// Key number 1 carries position.
		k.setKeyNumber(1);
		
		return new SelectorOneTable(TABLE, SCHEMA,
				new Where(k)).select();
	}

}
