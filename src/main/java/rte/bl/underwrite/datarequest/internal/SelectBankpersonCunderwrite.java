/*
 * Reads bankperson rows in the cunderwrite schema with an empty key, then calls addKey on the
 * returned list with the class and lastperson columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankpersonCunderwrite {
	private final String TABLE = "bankperson";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectAll() throws Exception{
		ByKey key = new ByKey();
		
		Where wh = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh); 
		XTempList out = s.select();
		out.addKey(new String[] {"class", "lastperson"});
		
		return out;
	}	
}
