/*
 * Selects from earlywarning in schema cunderwrite using a Where with no key fields, then calls
 * addKey with stdDate on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEarlywarningCunderwrite {
	private final String TABLE = "earlywarning";
	private final String SCHEMA = "cunderwrite";

	public SelectEarlywarningCunderwrite() {
		super();
	}
	
	public XTempList selectAll()  throws Exception {
		// No key fields are added to k1, so no caller value narrows the Where.
		ByKey k1 = new ByKey();
		
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA , wh);
		XTempList out = s.select();
		out.addKey(new String[] {"stdDate"});
		return out;		
	}
}
