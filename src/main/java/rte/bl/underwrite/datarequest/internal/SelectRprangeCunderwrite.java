/*
 * Searches rprange rows in the cunderwrite schema by port branch and use flag on key number 1. It
 * then calls addKey on the result with those two field names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRprangeCunderwrite
{
	private final String TABLE  ="rprange";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPortBranchUseFlag(String portBranch, String  useFlag) throws Exception{
		ByKey key = new ByKey();
		key.addKey("portBranch", portBranch);
		key.addKey("useFlag", useFlag);		
		// Key number 1 is set after both values. The values are added in the same order as the
		// field list passed to addKey below.
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"portBranch","useFlag"});							
		return out;   
	} // END selectByPortBranchUseFlag
} // Class
