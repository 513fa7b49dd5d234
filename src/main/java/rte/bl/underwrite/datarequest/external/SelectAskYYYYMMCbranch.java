/*
 * Reads from a per-period ask table in the cbranch schema, since the caller's yyyymm is appended
 * to ask and each period is a separate table.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAskYYYYMMCbranch {
public final String TABLE = "ask";
public final String SCHEMA = "cbranch";

public SelectAskYYYYMMCbranch() throws Exception{
}

/**
 * yyyymm goes only into the table name and never into the key; branch and rpNo are paired with key
 * number 2.
 */
public XTempList selectByBranchRpNo(String yyyymm,String branch, String rpNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("branch",branch);
	k.addKey("rpNo",rpNo);
	k.setKeyNumber(2);
	Where wh = new Where(k);
	SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
	XTempList out = sel.select();
	return out;
}

}
