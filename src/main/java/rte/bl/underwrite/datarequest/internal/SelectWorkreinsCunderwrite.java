/*
 * Fetches workreins rows in the cunderwrite schema that match one referenceNo and returns the
 * selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWorkreinsCunderwrite {
	private final String TABLE = "workreins";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByReferenceNo(String referenceNo) throws Exception {
	   	 ByKey k1 = new ByKey("referenceNo", referenceNo);
	     // Tags the key with number 1, the same number the xrefuse lookup uses for its referenceNo
	     // key.
	     k1.setKeyNumber(1);
	     Where wh = new Where(k1);
	     SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
	     XTempList out = s.select();
    	 return out;
     }
}
