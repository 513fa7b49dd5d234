/*
 * Looks up rows in the cbranch schema by submit number, from the table named by TABLE. Key number
 * 2 is set on the ByKey before the single SelectorOneTable query runs.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNboldsubmitCbranch {
	private final String TABLE = "nbolddsubmit";
	private final String SCHEMA = "cbranch";

	public XTempList selectBySubmitNo(String submitNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("submitNo", submitNo);
		k.setKeyNumber(2);
		
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
		
	}

}
