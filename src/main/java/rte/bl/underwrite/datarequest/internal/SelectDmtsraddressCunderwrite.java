/*
 * Fetches dmtsraddress rows in schema cunderwrite for one idNo, and returns them with idNo and
 * addressType set as key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsraddressCunderwrite {

	private final String TABLE = "dmtsraddress";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByIdNo(String idNo) throws Exception {
	ByKey k1 = new ByKey();
	k1.addKey("idNo", idNo);
	
	Where wh = new Where(k1);
	
	SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
	XTempList out = sel.select(); 
	// addressType, not seq, completes the key here, unlike the other idNo lookups.
	out.addKey(new String[] { "idNo", "addressType" });
	
	return out;
	
	}


}
