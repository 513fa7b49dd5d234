/*
 * Selects controldistribute rows in the cunderwrite schema filtered by the underwrt column, with
 * no key number set on the ByKey, and registers underwrt as the key of the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectControldistributeCunderwrite {

	private final String TABLE = "controldistribute";
	private final String SCHEMA = "cunderwrite";
	
	public SelectControldistributeCunderwrite(){
		
	}

	public XTempList selectByUnderwrt(String underwrt) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("underwrt", underwrt);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"underwrt"});
		return out;
		
	}

	
}
