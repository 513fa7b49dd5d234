/*
 * Fetches dmtsremergency rows in schema cunderwrite for one idNo, and returns the selector's list
 * keyed on idNo and seq.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsremergencyCunderwrite {

	private final String TABLE = "dmtsremergency";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByIdNo(String idNo) throws Exception {
	ByKey k1 = new ByKey();
	k1.addKey("idNo", idNo);
	
	Where wh = new Where(k1);
	
	SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
	XTempList out = sel.select(); 
	// Key columns are set on the list after select() returns, not on the filter.
	out.addKey(new String[] { "idNo", "seq" });
	
	return out;
	
	}


}
