/*
 * Reads rows of schema unitlink for one applicationNo and tags the result with that field through
 * addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStrategy_detailYYMMUnitlink {
	
	private final String TABLE = "strategy_detail";
	private final String SCHEMA = "unitlink";

	public XTempList selectByApplicationNo(String yymm,String applicationNo)throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		Where where = new Where(key);
		// The table name is "strategy_detail" with yymm appended unchanged, so a null yymm gives
		// strategy_detailnull.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,where);
		XTempList out = sel.select();
		out.addKey(new String[]{"applicationNo"});
		return out ;
	}

}
