/*
 * Fetches cdsubmit rows in the cbranch schema that match a submit number, with no key number set
 * and no key added to the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCdsubmitCbranch {
private final String TABLE = "cdsubmit";
private final String SCHEMA = "cbranch";

public SelectCdsubmitCbranch() throws Exception{
}

public XTempList selectBySubmitNo(String submitNo) throws Exception{
	ByKey key=new ByKey();
	key.addKey("submitNo",submitNo);
	Where wh = new Where(key);
	XTempList out = new SelectorOneTable(TABLE,SCHEMA,wh).select();
	return out;
}
}
