/*
 * Fetches rows from the contentemail table of the adc schema matching both an id and a group
 * value, built as one two-column ByKey and returned straight from SelectorOneTable.select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectContentemailAdc {
	
	private final String TABLE = "contentemail";
	private final String SCHEMA = "adc";
	
	public SelectContentemailAdc() {
	}
	
	public XTempList selectByGroup(String id, String group) throws Exception {
		
		ByKey k = new ByKey();
		k.addKey("id", id);
		k.addKey("group", group);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
	
	// end of class
	
}
