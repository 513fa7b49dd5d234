/*
 * Fetches branchremark rows in the cimb schema for one branchCode, with no key number set and no
 * addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchremarkCimb {
private final String TABLE  = "branchremark";
private final String SCHEMA = "cimb";

public XTempList selectByBranchCode(String branchCode) throws Exception { //---------- By BranchCode
	ByKey  k = new ByKey();
	k.addKey("branchCode",branchCode);
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
	return sel.select();
}

}
