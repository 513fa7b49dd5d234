/*
 * Fetches branchblacklist rows in the cunderwrite schema for one branchCode. No key number is set,
 * and the select result is returned as it comes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchblacklistCunderwrite {
private final String TABLE = "branchblacklist";
private final String SCHEMA = "cunderwrite";

public XTempList selectByBranchCode(String branchCode) throws Exception{ //---------- By BranchCode
	ByKey  wk = new ByKey();
	wk.addKey("branchCode",branchCode);
	Where  wh = new Where(wk);
	SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
	XTempList tmp = s.select();
	return tmp;
}
}
