/*
 * Selects from ncpayrun in schema cunderwrite using a ByKey that has no columns added and whose
 * key number is set to 0 before the Where is built; the list is returned without addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNcpayrunCunderwrite {
	private final String TABLE = "ncpayrun";
	private final String SCHEMA = "cunderwrite";		
	
	public XTempList selectAll ()throws Exception{
		ByKey key = new ByKey();
		key.setKeyNumber(0);
		Where where = new Where(key);		
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList tempList = s.select();
		
		return tempList;
	}
	
}
