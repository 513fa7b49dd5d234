/*
 * Fetches all "tlfund" rows in schema "cunderwrite" that SelectorOneTable returns for a ByKey with
 * no columns and key number 0. This is the same shape as the tfrange and tlapplication select-all
 * lookups.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlfundCunderwrite {
    private final String TABLE = "tlfund";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectAll(	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.setKeyNumber(0);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
