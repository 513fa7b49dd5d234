/*
 * Reads rows by applicationNo from a bnf table in the cunderwrite schema whose name takes a yymm
 * suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBnfYYMMCunderwrite {
	private final String TABLE  = "bnf";
	private final String SCHEMA = "cunderwrite";
	//----------------------------------------
	// Selector	
	//----------------------------------------
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception { //---------- By Application No
		ByKey  k1  = new ByKey();
		k1.addKey("applicationNo", applicationNo);
		
		Where                w = new Where(k1);
		// yymm is appended to "bnf" unchanged to form the table name, so it must match an existing
		// table's suffix.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,w); 
		XTempList out = sel.select();
		// addKey is called with applicationNo on the returned list before it is handed back.
		out.addKey(new String[]{"applicationNo"});
		return out;
	}
}
