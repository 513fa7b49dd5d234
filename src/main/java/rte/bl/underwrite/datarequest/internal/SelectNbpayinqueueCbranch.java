/*
 * Reads nbpayinqueue rows from schema cbranch that match one branch value. It passes the key
 * through ByKey, Where and SelectorOneTable, and returns the list without calling addKey on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpayinqueueCbranch {
	private final String TABLE = "nbpayinqueue";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectBybranch (String branch)throws Exception{
		ByKey key = new ByKey();
		key.addKey("branch", branch);
		
		Where w = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList list = s.select();

		
		return list;
	}

}
