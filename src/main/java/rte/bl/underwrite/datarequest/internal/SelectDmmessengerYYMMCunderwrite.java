/*
 * Fetches rows for one applicationNo from the monthly dmmessenger table in the cunderwrite schema,
 * whose name is picked by the yymm argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmmessengerYYMMCunderwrite {

	private final String TABLE = "dmmessenger";
	private final String SCHEMA = "cunderwrite";
	
	public SelectDmmessengerYYMMCunderwrite() {
		super();
	}
	
	public XTempList selectByApplicationNo(String yymm, String applicationNo)throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		// The table is dmmessenger followed by yymm exactly as passed. No key number is set, and
		// no key is registered on the result.
		return new SelectorOneTable(TABLE+yymm, SCHEMA, new Where(key)).select();
		
	}

}
