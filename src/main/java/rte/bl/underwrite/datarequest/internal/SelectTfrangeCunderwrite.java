/*
 * Returns the "tfrange" rows of schema "cunderwrite" that SelectorOneTable gives for a ByKey with
 * no columns. Key number 0 is set explicitly rather than left at the default.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTfrangeCunderwrite {
    private final String TABLE = "tfrange";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectAllBykey0(	)throws java.lang.Exception{

		ByKey key = new ByKey(); 
		key.setKeyNumber(0);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(key)).select();
	}
	//end select
}
