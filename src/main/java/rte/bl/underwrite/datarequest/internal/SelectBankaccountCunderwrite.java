/*
 * Reads rows from the bankaccount table in the cunderwrite schema that match both a yymm value and
 * an application number. It then calls addKey on the returned list with those same two column
 * names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankaccountCunderwrite {
	private final String TABLE = "bankaccount";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception{
		ByKey key = new ByKey();		
		key.addKey("yymm", yymm);
		key.addKey("applicationNo", applicationNo);
		Where wh = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh); 
		XTempList out = s.select();
		out.addKey(new String[] {"yymm", "applicationNo"});
		
		return out;
	}	
	
}
