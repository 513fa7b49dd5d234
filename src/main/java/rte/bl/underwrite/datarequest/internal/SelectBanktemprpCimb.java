/*
 * Reads banktemprp rows in the cimb schema for one tempPolicyNo, using key number 1 on that
 * column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBanktemprpCimb {
	private final String TABLE ="banktemprp";
	private final String SCHEMA = "cimb";
	
	public SelectBanktemprpCimb(){
		//default constructor
	}
	
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		k.setKeyNumber(1);
		
		// The Where is built inline and handed straight to the selector.
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,new Where(k));
		XTempList out = sel.select();
		
		return out;
	}
}
