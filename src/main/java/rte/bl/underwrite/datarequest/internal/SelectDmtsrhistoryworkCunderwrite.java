/*
 * Fetches dmtsrhistorywork rows in schema cunderwrite for one idNo, and returns them keyed on
 * idNo, type and seq.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrhistoryworkCunderwrite {

	private final String TABLE = "dmtsrhistorywork";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByIdNo(String idNo) throws Exception {
	ByKey k1 = new ByKey();
	k1.addKey("idNo", idNo);
	
	Where wh = new Where(k1);
	
	SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
	XTempList out = sel.select(); 
	// Three key columns are named, but only idNo is used to filter.
	out.addKey(new String[] { "idNo", "type", "seq" });
	
	return out;
	
	}

}
