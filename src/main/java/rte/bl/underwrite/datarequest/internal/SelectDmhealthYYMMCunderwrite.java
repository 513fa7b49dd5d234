/*
 * Fetches rows for one applicationNo from the monthly dmhealth table in the cunderwrite schema,
 * whose name is picked by the yymm argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmhealthYYMMCunderwrite {
	
	private final String TABLE = "dmhealth";
	private final String SCHEMA ="cunderwrite";

	public SelectDmhealthYYMMCunderwrite() {
		super();
	}
	
	public XTempList selectByApplicationNo(String yymm, String applicationNo)throws Exception{
		
		ByKey key1 = new ByKey();
		key1.addKey("applicationNo", applicationNo);
		// The table name is dmhealth with yymm appended as given. The ByKey carries no key number,
		// and no key is registered on the result.
		XTempList out = new SelectorOneTable(TABLE+yymm, SCHEMA, new Where(key1)).select();
		return out;
		
	}

}
