/*
 * Selects customerfund rows in the cunderwrite schema filtered by citizenID, using a one-column
 * ByKey with no key number set, and registers citizenID as the key of the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCustomerfundCunderwrite {

	private final String TABLE = "customerfund";
	private final String SCHEMA = "cunderwrite";
	
	public SelectCustomerfundCunderwrite() {
	}
	

	public XTempList selectByCitizenID(String citizenID) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("citizenID", citizenID);
		
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"citizenID"});
		return out;
		
	}

	
	//end of class
}
