/*
 * Runs SelectorOneTable.select on the contentrun table of the cunderwrite schema with a Where
 * around an empty ByKey, no columns or key number added, and returns the list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectContentrunCunderwrite {
	
	private final String TABLE = "contentrun";
	private final String SCHEMA = "cunderwrite";
	
	public SelectContentrunCunderwrite() {
	}
	
	public XTempList selectAll( ) throws Exception {
		
		ByKey k = new ByKey();

		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	// end of class
	
}
