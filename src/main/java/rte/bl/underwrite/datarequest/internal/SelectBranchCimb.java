/*
 * Reads the branch table in the cimb schema by branchName or by branchCode, or reads it with an
 * empty key in selectAll.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchCimb {
private final String TABLE  = "branch";
private final String SCHEMA = "cimb";
//======================================================================================================================
//By BranchName
//======================================================================================================================
public XTempList selectByBranchName (String branchName) throws Exception {
	ByKey k = new ByKey();
	k.addKey("branchName",branchName);
	// branchName uses key number 1, while selectByBranchCode sets no key number.
	k.setKeyNumber(1);
	return new SelectorOneTable( TABLE, SCHEMA, new Where( k ) ).select();
}

public XTempList selectByBranchCode (String branchCode) throws Exception { //---------- By BranchCode
	ByKey k = new ByKey();
	k.addKey("branchCode",branchCode);
	return new SelectorOneTable( TABLE, SCHEMA, new Where( k ) ).select();
}

public XTempList selectAll() throws Exception { //---------- select All Condition
	// A ByKey with no fields added is passed to Where, the same form SelectBranchmapCimb.selectAll
	// uses.
	return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey())).select();
}

}
