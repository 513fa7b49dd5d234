/*
 * Runs one query on the xprintlife table of the cunderwrite schema using a ByKey built with no
 * field, and returns the selector's list with no further changes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectXprintlifeCunderwrite {
	private final String TABLE = "xprintlife";
	private final String SCHEMA = "cunderwrite";

	public SelectXprintlifeCunderwrite() {
	}

	public XTempList selectAll() throws Exception {
	    ByKey k1 = new ByKey();
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
	    XTempList out = s.select();
    
	    return out;
	}	
}
