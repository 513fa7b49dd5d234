/*
 * Selects creditliferpng rows in the cunderwrite schema filtered by partnerCode through a
 * one-column ByKey, Where and SelectorOneTable, then registers partnerCode as the key of the
 * returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCreditliferpngCunderwrite {

	private final String TABLE = "creditliferpng";
	private final String SCHEMA = "cunderwrite";
	
	public SelectCreditliferpngCunderwrite() {
	}

	public XTempList selectByPartnerCode(String partnerCode) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("partnerCode", partnerCode);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		out.addKey(new String[]{"partnerCode"});
		return out;
		
	}

	
//end of class
}
